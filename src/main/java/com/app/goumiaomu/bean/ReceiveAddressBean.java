/*
 * Plain delivery-address record with public fields and getters. equals and hashCode use only
 * userReceiveAddressId, so two copies of one address with different field values compare equal,
 * for example in list lookups or sets.
 */
package com.app.goumiaomu.bean;

import android.text.TextUtils;

import com.app.goumiaomu.mbase.entity.IEntity;

import java.io.Serializable;

/**
 * Delivery address. Equality looks at userReceiveAddressId only.
 */
public class ReceiveAddressBean implements IEntity, Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * The only field that equality reads; the contact, location and flag fields play no part.
     */
    public String userReceiveAddressId;

    // contact name
    public String contactName;
    // contact phone
    public String contactPhoneNumber;

    // province
    public String province;
    // city
    public String city;
    // district
    public String district;
    public String districtCode;
    // detailed address
    public String address;

    public String lng;
    public String lat;

    // default address or not, 1: yes 0: no
    public int defFlag;

    /**
     * Paging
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
        // The same-reference case returns before any field is read.
        if (this == obj) {
            return true;
        }
        // Uses getClass rather than instanceof, so an instance of a subclass never equals a
        // ReceiveAddressBean.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ReceiveAddressBean that = (ReceiveAddressBean) obj;
        return TextUtils.equals(that.userReceiveAddressId, userReceiveAddressId);
    }

    @Override
    public int hashCode() {
        // Null maps to 0 to agree with equals, which treats two null ids as equal; equal beans
        // therefore always share a hash.
        return userReceiveAddressId == null ? 0 : userReceiveAddressId.hashCode();
    }
}
