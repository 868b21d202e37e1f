/*
 * Footprint group that holds product entries under one time label, read by Gson from the JSON keys
 * time and list, with an expand flag.
 */
package com.app.goumiaomu.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * desc   : 产品足迹
 */
public class FootPrintProductGroupEntity implements Serializable {
    private static final long serialVersionUID = 8888211898820787721L;

    @SerializedName("time")
    public String time;

    @SerializedName("list")
    public ArrayList<FootPrintProductChildEntity> list;

    /**
     * Defaults to true, so a new group is expanded until setExpand(false) is called.
     */
    private boolean isExpand = true;

    /**
     * Children accessors alias the list field directly; they do not copy it.
     */
    public ArrayList<FootPrintProductChildEntity> getChildren() {
        return this.list;
    }

    public void setChildren(ArrayList<FootPrintProductChildEntity> children) {
        this.list = children;
    }

    public boolean isExpand() {
        return isExpand;
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
    }
}
