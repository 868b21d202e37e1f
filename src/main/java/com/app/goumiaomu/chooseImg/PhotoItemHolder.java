/*
 * Looks up the image and the check box once in the constructor and keeps them in package-private
 * fields for the grid's binding code.
 */
package com.app.goumiaomu.chooseImg;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.goumiaomu.R;

/**
 * Holds the thumbnail and check box of one photo grid cell (camera_imgsitem), so each bind skips
 * findViewById.
 */
public class PhotoItemHolder extends RecyclerView.ViewHolder {
    /**
     * Null if the inflated item layout lacks imgItemView; nothing here checks for that.
     */
    ImageView imageView;
    CheckBox checkBox;

    public PhotoItemHolder(@NonNull View itemView) {
        super(itemView);
        imageView = itemView.findViewById(R.id.imgItemView);
        checkBox = itemView.findViewById(R.id.imgCheckBox);
    }
}
