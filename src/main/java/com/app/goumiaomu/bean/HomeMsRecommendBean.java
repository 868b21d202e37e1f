/*
 * Holds one recommended merchant for the home list, identified by userId.
 */
package com.app.goumiaomu.bean;

import android.text.TextUtils;

import com.app.goumiaomu.mbase.entity.IEntity;

public class HomeMsRecommendBean implements IEntity {
    /**
     * 商家id
     */
    public String userId;

    public String reservationTimeTitle;

    /**
     * 头像
     */
    public String headUrl;
    /**
     * 0:厂方认证 1:个人认证 2:个体认证
     */
    public int authType;

    /**
     * 1：普通用户
     * 2：企业用户
     */
    public int companyAuthType;

    /**
     * 商家信息
     */
    public UserCompanyAuthDTO userCompanyAuthDTO;

    /**
     * 会员等级
     */
    public String vipLevelCode;
    /**
     * Set by HomeMSRecommendListData.parseResult to the page the row came from; it stays -1 until
     * then.
     */
    public int pageIndex = -1;
    /**
     * Uses the same test as equals, userId only, so edited merchant details still count as the
     * same content.
     */
    public boolean areContentTheSame(HomeMsRecommendBean item){
        if(!TextUtils.equals(userId,item.userId)){
            return false;
        }
        return true;
    }
    /**
     * Two merchants are equal when userId matches, both null included; the list's diff callback
     * relies on this.
     */
    @Override
    public boolean equals(Object obj) {
        if(this==obj){
            return true;
        }
        if(obj==null||getClass()!=obj.getClass()){
            return false;
        }
        HomeMsRecommendBean that=(HomeMsRecommendBean)obj;
        return TextUtils.equals(that.userId,userId);
    }
}
