/*
 * Maps each product status filter to a fixed code and display text.
 */
package com.app.goumiaomu.bean;

public enum  MMStatusEnum {

    /**
     * 全部产品
     */
    All("", "全部"),
    /**
     * 展示中
     */
    OnDisplay("1", "展示中"),
    /**
     * 审核中
     */
    InReview("2", "审核中"),
    /**
     * 未公开
     */
    UnPublished("3", "未公开"),
    /**
     * 未通过
     */
    NotPass("4", "未通过");

    MMStatusEnum(String status, String desc) {
        this.status=status;
        this.desc = desc;
    }

    /**
     * Both values are set once per constant and are read through status() and desc().
     */
    private String status;
    private String desc;

    public String status() {
        return status;
    }

    public String desc() {
        return desc;
    }
    /**
     * Matches on desc, the display text, not on status. For example, "审核中" gives InReview, and an
     * unmatched or null text gives null.
     */
    public static MMStatusEnum valueOfCode(String desc) {
        for (MMStatusEnum mmse : MMStatusEnum.values()) {
            if (mmse.desc.equals(desc)) {
                return  mmse;
            }
        }
        return null;
    }
}
