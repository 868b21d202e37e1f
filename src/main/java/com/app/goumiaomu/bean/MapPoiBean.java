/*
 * Holds one map point of interest with address parts and their codes, coordinates and a selection
 * flag; it implements Serializable.
 */
package com.app.goumiaomu.bean;

import android.text.TextUtils;

import java.io.Serializable;

public class MapPoiBean  implements Serializable {
    private static final long serialVersionUID = 4714001960750708767L;
    public String address;

    public String distance;

    public String title;

    public String province;

    public String provinceCode;

    public String city;

    public String cityCode;

    public String district;

    public String districtCode;

    /**
     * Longitude and latitude are kept as strings, not as numbers.
     */
    public String lng;

    public String lat;

    public boolean checked;

    /**
     * Compares title and checked only, so two places with the same title but different coordinates
     * are equal.
     */
    @Override
    public boolean equals(Object obj) {

        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        MapPoiBean that = (MapPoiBean) obj;

        return TextUtils.equals(that.title, title) && that.checked == checked;
    }
    /**
     * Same test as equals: the title and the selection flag.
     */
    public boolean areContentTheSame(MapPoiBean item){
        if(!TextUtils.equals(title,item.title)){
            return false;
        }
        return checked == item.checked;
    }
}
