package com.app.goumiaomu.bean;

import android.text.TextUtils;

import com.app.goumiaomu.mbase.entity.IEntity;

import java.io.Serializable;

/**
 * 收货地址。相等只看 userReceiveAddressId。
 */
public class ReceiveAddressBean implements IEntity, Serializable {
    private static final long serialVersionUID = 1L;

    public String userReceiveAddressId;

    // 联系人
    public String contactName;
    // 联系人电话
    public String contactPhoneNumber;

    // 省
    public String province;
    // 市
    public String city;
    // 区
    public String district;
    public String districtCode;
    // 详细地址
    public String address;

    public String lng;
    public String lat;

    // 是否默认地址 1:是 0:否
    public int defFlag;

    /**
     * 分页
     */
    public int pageIndex = -1;

    public String getUserReceiveAddressId() {
        return userReceiveAddressId;
    }

    public String getContactName() {
        return contactName;
    }

    public String getContactPhoneNumber() {
        return contactPhoneNumber;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getDistrictCode() {
        return districtCode;
    }

    public String getAddress() {
        return address;
    }

    public String getLng() {
        return lng;
    }

    public String getLat() {
        return lat;
    }

    public int getDefFlag() {
        return defFlag;
    }

    /**
     * Equal when userReceiveAddressId matches. Two null ids also match.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ReceiveAddressBean that = (ReceiveAddressBean) obj;
        return TextUtils.equals(that.userReceiveAddressId, userReceiveAddressId);
    }

    @Override
    public int hashCode() {
        return userReceiveAddressId == null ? 0 : userReceiveAddressId.hashCode();
    }
}
