/*
 * Footprint group that holds company entries under one time label, mapped by Gson from the JSON
 * keys time and list, with an expand flag.
 */
package com.app.goumiaomu.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * desc   : 足迹
 */
public class FootPrintCompanyGroupEntity implements Serializable {
    private static final long serialVersionUID = -5833899066707847601L;

    @SerializedName("time")
    public String time;

    @SerializedName("list")
    public ArrayList<FootPrintCompanyChildEntity> list;

    /**
     * Starts true, so each group is expanded until setExpand(false) is called.
     */
    private boolean isExpand = true;

    /**
     * getChildren and setChildren read and replace the list field itself, not a copy.
     */
    public ArrayList<FootPrintCompanyChildEntity> getChildren() {
        return this.list;
    }

    public void setChildren(ArrayList<FootPrintCompanyChildEntity> children) {
        this.list = children;
    }

    public boolean isExpand() {
        return isExpand;
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
    }
}
