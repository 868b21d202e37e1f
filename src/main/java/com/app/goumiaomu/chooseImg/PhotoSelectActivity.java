/*
 * Shows device images in a four-column grid, lets the user tick up to maxSelect of them, and
 * returns the ticked Uris to the caller as the "images" extra with RESULT_OK. initData reads the
 * intent extras and the gallery scan from PhotoChooseUtils, then builds the grid and the folder
 * spinner. The spinner swaps the list held in currentImages, and the adapter shows that list. The
 * adapter reads the activity's selectUris to set each checkbox and passes taps to
 * onItemClickClass, which edits both selection lists together and refreshes the button count.
 * Ticks are keyed by Uri, not grid position, so they stay shown after switching folders.
 */
package com.app.goumiaomu.chooseImg;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.app.goumiaomu.R;
import com.app.goumiaomu.activity.BaseActivity;
import com.app.goumiaomu.databinding.ActivityPhotoSelectBinding;
import com.app.goumiaomu.utils.GlideUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PhotoSelectActivity extends BaseActivity {

    private static final String TAG = "PhotoSelectActivity";
    /**
     * Upper bound on ticked images, taken from the "maxSelect" extra (1 when absent); enforced in
     * OnItemClick and shown in the confirm button text.
     */
    int maxSelect;
    /**
     * Ticked Uris in tick order; this list becomes the result array and decides each checkbox
     * state on bind.
     */
    private ArrayList<Uri> selectUris = new ArrayList<>();
    /**
     * Kept in step with selectUris: every add or remove on one is matched on the other, and
     * confirm needs both to be non-empty.
     */
    private ArrayList<ImageInfo> selectImageInfos = new ArrayList<>();
    /**
     * The list the grid is bound to; OnItemClick indexes it by adapter position, so it must always
     * be the same list last handed to the adapter.
     */
    private ArrayList<ImageInfo> currentImages = new ArrayList<>();

    private GalleryInfo galleryInfo;
    private ImagesAdapter imagesAdapter;
    private ActivityPhotoSelectBinding binding;
    private String watermark;
    /**
     * Stays null when the watermark extra is empty or is not valid JSON, because the parse
     * exception is caught and dropped.
     */
    private JSONObject watermaskJson;
    private boolean isWaterMark;
    private ArrayList<Uri> selectWaterUris = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityPhotoSelectBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // binding must already be set, because initData writes to its button, grid and spinner.
        initData();
        initListener();
    }

    private void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            maxSelect = intent.getIntExtra("maxSelect", 1);
            watermark = intent.getStringExtra("watermark");
            // True for any non-null, non-empty watermark string.
            isWaterMark = !TextUtils.isEmpty(watermark);
            if (isWaterMark) {
                try {
                    watermaskJson = JSON.parseObject(watermark);
                } catch (Exception e) {
                }
            }
        }
        galleryInfo = PhotoChooseUtils.getImgGalleryInfo(this);
        // The grid starts on the whole-gallery list, which matches spinner position 0.
        currentImages = galleryInfo.imageInfo;
        updateChooseButtonText();
        initRecyclerView();
        initFolderSpinner();
    }

    private void initListener() {
        binding.ivBack.setOnClickListener(view -> finish());
        binding.btnConfirm.setOnClickListener(view -> {
            // An empty selection gets a toast asking for one image, and the activity stays open.
            if (selectUris.size() > 0 && selectImageInfos.size() > 0) {
                uploadResult(selectUris);
            } else {
                Toast.makeText(this, "请选择一张图片", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void initRecyclerView() {
        binding.rvMain.setLayoutManager(new GridLayoutManager(this, 4, RecyclerView.VERTICAL,
                false));
        // The adapter holds the same list reference as currentImages, so positions from taps index
        // the list on screen.
        imagesAdapter = new ImagesAdapter(this, currentImages, binding.emptyView, onItemClickClass);
        binding.rvMain.setAdapter(imagesAdapter);
    }

    private void initFolderSpinner() {
        ArrayList<String> folders = new ArrayList<>();
        // Entry 0 is "all photos", which shifts each folder in galleryInfo.folders to spinner
        // position index + 1.
        folders.add(getResources().getString(R.string.all_photos));
        for (int i = 0; i < galleryInfo.folders.size(); i++) {
            // Only the last path segment is shown, so a folder "a/b/Camera" appears as "Camera".
            String[] split = galleryInfo.folders.get(i).split("/");
            folders.add(split[split.length - 1]);
        }
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(this,
                android.R.layout.simple_spinner_item, folders);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.spinner.setAdapter(arrayAdapter);
        binding.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long
                    id) {
                if (position == 0) {
                    updateData(galleryInfo.imageInfo);
                } else if (position <= galleryInfo.folders.size()) {
                    updateData(PhotoChooseUtils.listImageWithPath(PhotoSelectActivity.this,
                            galleryInfo.folders.get(position - 1)));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Rebinds the grid to a new list; after finish has cleared the adapter, or on a null list, it
     * closes the activity instead.
     */
    private void updateData(ArrayList<ImageInfo> imageInfo) {
        if (imagesAdapter != null && imageInfo != null) {
            // currentImages is reassigned before the adapter refreshes, so the next tap position
            // indexes the newly shown list.
            currentImages = imageInfo;
            imagesAdapter.updateData(currentImages);
        } else {
            finish();
        }
    }

    @Override
    public void finish() {
        // Clearing the adapter makes any later spinner callback go down the finish branch of
        // updateData instead of rebinding the grid.
        imagesAdapter = null;
        super.finish();
    }

    private void updateChooseButtonText() {
        // With 2 ticked and maxSelect 9 the button reads "确定(2/9)".
        binding.btnConfirm.setText("确定(" + selectUris.size() + "/" + maxSelect + ")");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Back closes without calling setResult, so the caller gets the default canceled
                // result and no images.
                finish();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void uploadResult(ArrayList<Uri> selectArray) {
        Uri[] resultArray = new Uri[selectArray.size()];
        Intent intent = getIntent();
        // The result goes back on the launching intent, so its original extras return alongside
        // "images".
        intent.putExtra("images", selectArray.toArray(resultArray));
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    public static class ImagesAdapter extends RecyclerView.Adapter<PhotoItemHolder> {
        private Context context;
        private List<ImageInfo> imgList;
        private View emptyView;
        private OnItemClickClass onItemClickClass;

        public ImagesAdapter(@NonNull Context context, List<ImageInfo> imgList, View
                emptyView, OnItemClickClass onItemClickClass) {
            this.context = context;
            this.imgList = imgList;
            this.emptyView = emptyView;
            this.onItemClickClass = onItemClickClass;
        }

        public void updateData(List<ImageInfo> imgList) {
            this.imgList = imgList;
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            // The empty view is hidden or shown on every count query, so it follows each
            // notifyDataSetChanged.
            emptyView.setVisibility(imgList.size() > 0 ? View.GONE : View.VISIBLE);
            return imgList.size();
        }

        @Override
        public PhotoItemHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout
                    .camera_imgsitem, null);
            return new PhotoItemHolder(v);
        }

        @Override
        public void onBindViewHolder(PhotoItemHolder holder, int position) {
            Uri uri = imgList.get(position).uri;
            GlideUtils.displayNativeWithUrl(holder.imageView, uri.toString());
            // The context must be a PhotoSelectActivity, or this cast throws; ticks are read
            // straight from its selectUris.
            PhotoSelectActivity activity = (PhotoSelectActivity) context;
            boolean contains = activity.selectUris.contains(uri);
            // Holders are recycled, so the tick is reset on every bind from the current selection
            // rather than left from an earlier image.
            if (contains) {
                holder.checkBox.setChecked(true);
            } else {
                holder.checkBox.setChecked(false);
            }
            // A new listener per bind captures this bind's position and checkbox.
            holder.itemView.setOnClickListener(new OnPhotoClick(position, holder.checkBox));
        }

        class OnPhotoClick implements View.OnClickListener {
            int position;
            CheckBox checkBox;

            public OnPhotoClick(int pos, CheckBox checkBox) {
                position = pos;
                this.checkBox = checkBox;
            }

            @Override
            public void onClick(View view) {
                if (onItemClickClass != null) {
                    onItemClickClass.OnItemClick(view, position, checkBox);
                }
            }
        }

        public interface OnItemClickClass {
            void OnItemClick(View view, int position, CheckBox checkBox);
        }

    }

    /**
     * Toggles one grid cell: untick removes its Uri from both selection lists, tick adds it unless
     * that would pass maxSelect; the button count is refreshed on each change.
     */
    ImagesAdapter.OnItemClickClass onItemClickClass = new ImagesAdapter.OnItemClickClass() {
        @Override
        public void OnItemClick(View view, int position, CheckBox checkBox) {
            // position indexes currentImages, the same list the adapter is bound to.
            Uri uri = currentImages.get(position).uri;
            ImageInfo imageInfo = currentImages.get(position);
            if (checkBox.isChecked()) {
                checkBox.setChecked(false);
                selectUris.remove(uri);
                // Removes every ImageInfo with this Uri, not just the first, so a duplicate entry
                // cannot remain after untick.
                for (Iterator<ImageInfo> iterator = selectImageInfos.iterator(); iterator
                        .hasNext(); ) {
                    ImageInfo value = iterator.next();
                    if (value.uri.equals(uri)) {
                        iterator.remove();
                    }
                }
                updateChooseButtonText();
            } else {
                // With maxSelect 3 and 3 ticked, 3 + 1 > 3, so a toast shows and the box stays
                // unticked.
                if (selectUris.size() + 1 > maxSelect) {
                    Toast.makeText(PhotoSelectActivity.this, "最多能够传" + maxSelect + "张图片", Toast.LENGTH_LONG).show();
                    checkBox.setChecked(false);
                } else {
                    selectUris.add(uri);
                    selectImageInfos.add(imageInfo);
                    updateChooseButtonText();
                    checkBox.setChecked(true);
                }
            }
        }
    };
}
