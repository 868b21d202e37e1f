/*
 * Holds one nursery: name, address parts and codes, contact, product counts by state, coordinates
 * and a selection flag. userNurseryId alone identifies it.
 */
package com.app.goumiaomu.bean;

import android.text.TextUtils;

import java.io.Serializable;

public class NurseryDetailBean implements Serializable {
    private static final long serialVersionUID = 4528360434854933149L;

    public String nurseryName;

    public String province;

    public String provinceCode;

    public String city;

    public String cityCode;

    public String district;

    public String districtCode;
    public String address;

    public String nurseryArea;

    public String contactName;

    public String contactPhoneNumber;

    public String userId;

    public String userNurseryId;

    /**
     * These counts are boxed, so each may be null when not filled.
     */
    public Integer openNum;

    public Integer unOpenNum;

    public Integer total;

    public Integer auditingNum;

    public Integer rejectNum;

    /**
     * Not part of equals, so selecting a nursery does not make it unequal.
     */
    public boolean checked;

    public Double lat;

    public Double lng;

    public int pageIndex=-1;

    public int editType;

    /**
     * Equal when userNurseryId matches, including when both are null.
     */
    @Override
    public boolean equals(Object obj) {

        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        NurseryDetailBean that = (NurseryDetailBean) obj;

        return TextUtils.equals(that.userNurseryId, userNurseryId);
    }
    /**
     * Same test as equals, so an edited name or changed counts still count as the same content.
     */
    public boolean areContentTheSame(NurseryDetailBean item){
        return TextUtils.equals(item.userNurseryId, userNurseryId);
    }
}
