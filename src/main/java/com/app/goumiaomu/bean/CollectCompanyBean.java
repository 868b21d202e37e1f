/*
 * Favorited company list item whose identity and content check rest only on userId. Two entries
 * with the same userId therefore compare equal and the same in content, even when other fields
 * such as the VIP level differ.
 */
package com.app.goumiaomu.bean;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.app.goumiaomu.mbase.entity.IEntity;

/**
 * desc  收藏的供求列表
 */

public class CollectCompanyBean implements IEntity {
    public String userId;
    public String headUrl;
    public String reservationTimeTitle;
    public int authType;
    public String vipLevelCode;
    public int companyAuthType;

    public UserCompanyAuthDTO userCompanyAuthDTO;
    /**
     * Starts at -1 and takes no part in equality or the content check.
     */
    public int pageIndex = -1;

    @Override
    public boolean equals(@Nullable Object obj) {
        if(this == obj)
            return true;
        if(obj == null || getClass() != obj.getClass())
            return false;

        CollectCompanyBean o = (CollectCompanyBean)obj;
        if(!TextUtils.equals(o.userId, userId))
            return false;

        return true;
    }

    public boolean areContentTheSame(CollectCompanyBean fp) {
        if(!TextUtils.equals(this.userId, fp.userId)
        )
            return false;

        return true;
    }
}
