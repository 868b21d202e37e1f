/*
 * Describes one nursery a user owns, with contact details, region names and codes, and
 * coordinates, plus a local checked flag for selection lists.
 */
package com.app.goumiaomu.bean;

import android.text.TextUtils;

import com.app.goumiaomu.mbase.entity.IEntity;

public class UserNurseryBean implements IEntity {
    public String userNurseryId;
    public String userId;

    public String nurseryName;
    // 苗圃面积
    public String nurseryArea;
    // 联系人
    public String contactName;
    // 联系人电话
    public String contactPhoneNumber;

    // 所在地省
    public String province;
    public String provinceCode;

    // 所在地城市
    public String city;
    public String cityCode;
    // 所在地区
    public String district;
    public String districtCode;
    // 地址
    public String address;
    // 经度
    public Double lng;
    // 纬度
    public Double lat;

    /**
     * Part of both equality checks below, so toggling it makes the item differ from its old copy.
     */
    public boolean checked;  //是否选中，用于选取使用

    /**
     * 比较内容相等，如果是同一个，就比较选中状态
     */
    public boolean areContentTheSame(UserNurseryBean newItem) {
        // Same test as equals: ids must match and so must checked. Example: the same userNurseryId
        // with checked false and then true gives false, so a toggle counts as a change.
        if (!TextUtils.equals(userNurseryId, newItem.userNurseryId)) {
            return false;
        }
        return checked == newItem.checked;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        UserNurseryBean that = (UserNurseryBean) o;
        // The class must match exactly, so an instance of a subclass is never equal.
        return TextUtils.equals(that.userNurseryId, userNurseryId)
                && that.checked == checked;
    }


}
