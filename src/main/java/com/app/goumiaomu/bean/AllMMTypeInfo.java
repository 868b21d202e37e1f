/*
 * Top-level category entry that can be marked checked. Equality and the content check both depend
 * on categoryId and the checked flag, and ignore categoryName.
 */
package com.app.goumiaomu.bean;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.app.goumiaomu.mbase.entity.IEntity;

/**
 * desc 全局的类型数据
 * 一级类型
 */
public class AllMMTypeInfo implements IEntity {
    public String categoryId;
    public String categoryName;
    public boolean checked;


    @Override
    public boolean equals(@Nullable Object obj) {
        if(this == obj)
            return true;
        if(obj == null || getClass() != obj.getClass())
            return false;

        AllMMTypeInfo o = (AllMMTypeInfo)obj;
        // TextUtils.equals treats two null ids as equal, so two entries with null categoryId and
        // the same checked flag compare equal.
        if(!TextUtils.equals(o.categoryId, categoryId) || (o.checked != checked))
            return false;

        return true;
    }

    public boolean areContentTheSame(AllMMTypeInfo fp) {
        if(!TextUtils.equals(this.categoryId, fp.categoryId)
        )
            return false;

        if(this.checked != fp.checked)
            return false;

        return true;
    }
}
