/*
 * Lists device videos in a three-column grid with a spinner that filters by folder. Tapping a cell
 * opens VideoPreviewActivity on that file. currentVideos and the adapter's list are kept as the
 * same list, so click positions index the videos shown. For the two request codes,
 * onActivityResult returns the chosen video as a one-element Uri array under "videos" in the
 * launching intent, then finishes.
 */
package com.app.goumiaomu.video;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Size;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.goumiaomu.R;
import com.app.goumiaomu.activity.BaseActivity;
import com.app.goumiaomu.chooseImg.GalleryInfo;
import com.app.goumiaomu.chooseImg.PhotoChooseUtils;
import com.app.goumiaomu.databinding.ActivityVideoSelectBinding;
import com.app.goumiaomu.mbase.app.AppInfo;
import com.app.goumiaomu.utils.GlideUtils;
import com.app.goumiaomu.utils.MyTimeZoneUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class VideoSelectActivity extends BaseActivity {
    private static final String TAG = "VideoSelectActivity";
    /**
     * The two request codes differ in how the result carries "videoURL": inside the extras Bundle
     * or as a direct string extra.
     */
    private static final int REQUEST_VIDEO_CLIP = 1;
    private static final int REQUEST_VIDEO_CLIP_LOCAL = 2;

    private ActivityVideoSelectBinding binding;
    private GalleryInfo galleryInfo;
    private ArrayList<VideoInfo> currentVideos = new ArrayList<>();
    private ImagesAdapter imagesAdapter;
    private Uri selectUri;
    /**
     * Defaults to VideoUtils.VIDEO_MAX_TIME and is overridden by the "duration" extra.
     */
    private int maxClipTime = VideoUtils.VIDEO_MAX_TIME;
    private int clipType;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView((binding = ActivityVideoSelectBinding.inflate(getLayoutInflater())).getRoot());
        initData();
        initListener();
    }

    private void initData() {
        Intent intent = getIntent();
        if (null != intent) {
            maxClipTime = intent.getIntExtra("duration", VideoUtils.VIDEO_MAX_TIME);
            clipType = intent.getIntExtra("clipType", 0);
        }
        // galleryInfo holds the full video list plus folder paths; the grid starts on the full
        // list.
        galleryInfo = PhotoChooseUtils.getVideoGalleryInfo(this);
        currentVideos = galleryInfo.videosInfo;
        initRecyclerView();
        // The spinner is set up after the adapter exists, because its selection callback calls
        // updateData, which finishes the activity when imagesAdapter is null.
        initFolderSpinner();
    }

    private void initListener() {
        binding.ivBack.setOnClickListener(v -> finish());
    }

    private void initRecyclerView() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this,
                3, LinearLayoutManager.VERTICAL, false);
        binding.rvMain.setLayoutManager(gridLayoutManager);
        imagesAdapter = new ImagesAdapter(this, currentVideos,
                binding.emptyView, onItemClickClass);
        binding.rvMain.setAdapter(imagesAdapter);
    }

    ImagesAdapter.OnItemClickClass onItemClickClass = new ImagesAdapter.OnItemClickClass() {
        @Override
        public void OnItemClick(View v, int position) {
            // position indexes currentVideos, which updateData keeps as the same list the adapter
            // binds.
            VideoInfo videoInfo = currentVideos.get(position);

            // The path is passed under "video-path", the key VideoPreviewActivity reads.
            VideoSelectActivity.this.startActivity(new Intent(VideoSelectActivity.this, VideoPreviewActivity.class).putExtra("video-path", videoInfo.filePath));
            VideoSelectActivity.this.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        }
    };

    private void initFolderSpinner() {
        List<String> names = new ArrayList<>();
        // Entry 0 is the all-videos label and folder i sits at spinner position i + 1, which
        // onItemSelected undoes with position - 1.
        names.add(getResources().getString(R.string.all_videos));
        for (int i = 0; i < galleryInfo.folders.size(); i++) {
            String folder = galleryInfo.folders.get(i);
            // Only the last path segment is shown, e.g. "/storage/x/DCIM/Camera" becomes "Camera".
            String segments[] = folder.split("/");
            names.add(segments[segments.length - 1]);
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, names);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.spinner.setAdapter(adapter);
        binding.spinner.setOnItemSelectedListener(new android.widget.AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) {
                    updateData(galleryInfo.videosInfo);
                } else if (position <= galleryInfo.folders.size()) {
                    updateData(PhotoChooseUtils.listVideos(VideoSelectActivity.this, galleryInfo.folders.get(position - 1)));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * With a null adapter or null data the screen closes instead of rebinding.
     */
    private void updateData(ArrayList<VideoInfo> data) {
        if (null != imagesAdapter && null != data) {
            currentVideos = data;
            imagesAdapter.updateData(currentVideos);
        } else {
            finish();
        }
    }

    @Override
    public void finish() {
        // Once this is null, any later spinner selection takes updateData's finish branch.
        imagesAdapter = null;
        super.finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Back finishes at once and returns true, so the event is consumed here.
            case KeyEvent.KEYCODE_BACK:
                finish();
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_VIDEO_CLIP) {
            if (resultCode == RESULT_OK) {
                Bundle bundle = data.getExtras();
                if (null != bundle) {
                    String videoPath = bundle.getString("videoURL");
                    executeUpload(videoPath);
                }
            }
        } else if (requestCode == REQUEST_VIDEO_CLIP_LOCAL) {
            if (resultCode == RESULT_OK) {
                String videoPath = data.getStringExtra("videoURL");
                executeUpload(videoPath);
            }
        }
        // Called after this handling, so the result is acted on first.
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void executeUpload(String videoPath) {
        if (TextUtils.isEmpty(videoPath)) {
            return;
        }
        // The single path is parsed into a Uri and wrapped in a one-element array.
        Uri uri = Uri.parse(videoPath);
        List<Uri> uris = new ArrayList<>();
        uris.add(uri);
        executeUpload(uris.toArray(new Uri[uris.size()]));
    }


    private void executeUpload(Parcelable[] fileUris) {
        // The launching intent is reused as the result, so its original extras return to the
        // caller along with "videos".
        Intent intent = getIntent();
        intent.putExtra("videos", fileUris);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Binds VideoInfo items to VideoItemHolder cells and reports clicks through OnItemClickClass.
     * It switches the empty view's visibility whenever the item count is queried.
     */
    public static class ImagesAdapter extends
            RecyclerView.Adapter<VideoItemHolder> {
        private List<VideoInfo> imgList;
        private Context context;
        private OnItemClickClass onItemClickClass;
        private View emptyView;

        public interface OnItemClickClass {
            void OnItemClick(View v, int position);
        }

        public ImagesAdapter(Context context, List<VideoInfo> imgList,
                             View emptyView, OnItemClickClass onItemClickClass) {
            this.context = context;
            this.imgList = imgList;
            this.emptyView = emptyView;
            this.onItemClickClass = onItemClickClass;
        }

        /**
         * Swaps the list reference and rebinds every cell.
         */
        public void updateData(List<VideoInfo> data) {
            this.imgList = data;
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            if (imgList.size() > 0) {
                emptyView.setVisibility(View.GONE);
            } else {
                emptyView.setVisibility(View.VISIBLE);
            }
            return imgList.size();
        }

        @Override
        public VideoItemHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.video_imgsitem, null);
            return new VideoItemHolder(view);
        }

        @Override
        public void onBindViewHolder(VideoItemHolder holder, int position) {
            VideoInfo videoInfo = imgList.get(position);
            // Milliseconds are turned into whole seconds before formatting, e.g. 65000 becomes 65.
            holder.tvDuration.setText(MyTimeZoneUtil.convertSecondsToTime(videoInfo.duration / 1000));
            // On Android Q and later, a 200x200 thumbnail is loaded from the content Uri. An
            // IOException leaves the cell's previous image in place.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                try {
                    Bitmap thumbnail = AppInfo.getApplication().getContentResolver().loadThumbnail(videoInfo.uri, new Size(200, 200), null);
                    holder.imageView.setImageBitmap(thumbnail);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else {
                // On older versions, a saved thumbnail path is preferred; otherwise the first
                // frame is read from the file. The retriever is released in finally even when it
                // was never given a source.
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                try {
                    if (!TextUtils.isEmpty(videoInfo.thumbPath)) {
                        holder.imageView.setImageURI(Uri.fromFile(new File(videoInfo.thumbPath)));
                        GlideUtils.displayNativeWithUrl(holder.imageView,
                                Uri.fromFile(new File(videoInfo.thumbPath)).toString());
                    } else if (!TextUtils.isEmpty(videoInfo.filePath)) {
                        retriever.setDataSource(videoInfo.filePath);
                        // 获取视频的第一帧画面
                        Bitmap bitmap = retriever.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                        if (bitmap != null) {
                            holder.imageView.setImageBitmap(bitmap);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    try {
                        retriever.release();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            // The position is captured at bind time and is refreshed on each rebind.
            holder.itemView.setOnClickListener(new OnPhotoClick(position));
        }

        /**
         * Forwards a cell click with its bound position to the activity's callback, if one is set.
         */
        class OnPhotoClick implements View.OnClickListener {
            int position;

            public OnPhotoClick(int position) {
                this.position = position;
            }

            @Override
            public void onClick(View v) {
                if (onItemClickClass != null)
                    onItemClickClass.OnItemClick(v, position);
            }
        }
    }
}
