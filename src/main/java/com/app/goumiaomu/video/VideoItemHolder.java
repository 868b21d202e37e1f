/*
 * Looks up the thumbnail ImageView and duration TextView of one grid cell once, so the adapter in
 * VideoSelectActivity can bind them directly.
 */
package com.app.goumiaomu.video;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.goumiaomu.R;

public class VideoItemHolder extends RecyclerView.ViewHolder {
    ImageView imageView;
    TextView tvDuration;

    public VideoItemHolder(@NonNull View itemView) {
        super(itemView);
        imageView = itemView.findViewById(R.id.imgItemView);
        tvDuration = itemView.findViewById(R.id.tvDuration);
    }
}
