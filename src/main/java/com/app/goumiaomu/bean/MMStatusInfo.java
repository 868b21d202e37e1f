/*
 * Holds one status entry: label text, item count, status constant, selection flag, and whether its
 * data was requested.
 */
package com.app.goumiaomu.bean;

import android.text.TextUtils;

import com.app.goumiaomu.mbase.entity.IEntity;

public class MMStatusInfo implements IEntity {
    public String content;

    public int count;

    public MMStatusEnum workOrderStatus;

    public boolean checked;

    /**
     * 接口是否已经请求过了
     */
    public  boolean isRequested;

    /**
     * Compares content and checked only, so toggling checked makes the entry unequal to its old
     * copy; count and workOrderStatus are ignored.
     */
    @Override
    public boolean equals(Object obj) {

        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        MMStatusInfo that = (MMStatusInfo) obj;

        return TextUtils.equals(that.content, content) && that.checked == checked;
    }
    public boolean areContentTheSame(MMStatusInfo item){
        if(!TextUtils.equals(content,item.content)){
            return false;
        }
        return checked == item.checked;
    }
}
