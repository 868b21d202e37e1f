/*
 * Plays one video full screen from the "video-path" extra. onCreate sets an immersive status bar,
 * inflates the binding, reads the path, wires the close button, then builds an ExoPlayer, attaches
 * it to the PlayerView and starts playback once it is ready. The player is released in onDestroy.
 * finish always adds a fade transition, so back and close both fade out. A playback error shows a
 * toast.
 */
package com.app.goumiaomu.video;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.app.goumiaomu.R;
import com.app.goumiaomu.activity.BaseActivity;
import com.app.goumiaomu.databinding.ActivityVideoPreviewBinding;
import com.app.goumiaomu.util.SystemBarDecorator;
import com.app.goumiaomu.util.UIUtil;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;

public class VideoPreviewActivity extends BaseActivity implements View.OnClickListener {

    private ImageView ivClose;
    private PlayerView playerView;
    private ExoPlayer player;
    private ActivityVideoPreviewBinding binding;
    private String path;
    private SystemBarDecorator mSystemBarDecorator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The decorator is created lazily and applied before the content view is set.
        setStatusBar();
        setContentView((binding = ActivityVideoPreviewBinding.inflate(getLayoutInflater())).getRoot());
        // The path and playerView must be set before initData, which uses both.
        initBundleData();
        initViews();
        initData();
    }

    private void setStatusBar() {
        if (mSystemBarDecorator == null) {
            mSystemBarDecorator = new SystemBarDecorator(this);
        }
        mSystemBarDecorator.enableImmersiveStatusBar();
    }

    private void initBundleData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            this.path = bundle.getString("video-path");
        }
    }

    private void initViews() {
        ivClose = binding.ivClose;
        ivClose.setOnClickListener(this);
        playerView = binding.videoView;
    }

    private void initData() {
        player = new ExoPlayer.Builder(this).build();
        player.addListener(new PlayerEventListener());
        playerView.setPlayer(player);
        // If the extra was absent, path is still null at this point.
        MediaItem mediaUriItem = MediaItem.fromUri(path);
        player.setMediaItem(mediaUriItem);
        player.prepare();
        // Playback starts automatically once prepare has buffered enough.
        player.setPlayWhenReady(true);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onClick(View v) {
        if (v == ivClose) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        // The check covers an exit before initData created the player.
        if (player != null) {
            player.release();
        }
        super.onDestroy();
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so the fade replaces the default exit animation.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    private class PlayerEventListener implements Player.Listener {
        @Override
        public void onPlayerError(@NonNull PlaybackException error) {
            UIUtil.showToast("视频播放失败");
            // Delegates to the interface's default handling after the toast.
            Player.Listener.super.onPlayerError(error);
        }
    }
}
