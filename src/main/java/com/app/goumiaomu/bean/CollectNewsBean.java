/*
 * Favorited news item with a title, a media URL and type, a creation time and a favorite state.
 * Equality and the content check rest only on sysInformationId.
 */
package com.app.goumiaomu.bean;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.app.goumiaomu.mbase.entity.IEntity;

public class CollectNewsBean implements IEntity {

    public String sysInformationId;
    public String title;
    public String ossUrl;
    public String ossType;
    public String createTime;
    /**
     * Not part of equality or the content check, so toggling it leaves two items equal.
     */
    public boolean favoriteInformationState;


    /**
     * Starts at -1 and is also ignored by equality.
     */
    public int pageIndex = -1;


    @Override
    public boolean equals(@Nullable Object obj) {
        if(this == obj)
            return true;
        if(obj == null || getClass() != obj.getClass())
            return false;

        CollectNewsBean o = (CollectNewsBean)obj;
        if(!TextUtils.equals(o.sysInformationId, sysInformationId))
            return false;

        return true;
    }

    public boolean areContentTheSame(CollectNewsBean fp) {
        if(!TextUtils.equals(this.sysInformationId, fp.sysInformationId)
        )
            return false;

        return true;
    }
}
