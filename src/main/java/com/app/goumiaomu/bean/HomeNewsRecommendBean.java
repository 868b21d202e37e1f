/*
 * Holds one news item for the home list, identified by sysInformationId.
 */
package com.app.goumiaomu.bean;

import android.text.TextUtils;

import com.app.goumiaomu.mbase.entity.IEntity;

public class HomeNewsRecommendBean implements IEntity {

    /**
     * 种情资讯id
     */
    public String sysInformationId;

    /**
     * 标题
     */
    public String title;

    public String ossType;
    /**
     * 创造时间
     */
    public String createTime;

    /**
     * 视频封面
     */
    public String ossUrl;
    /**
     * 收藏
     */
    public boolean favoriteInformationState;
    /**
     * 分页
     */
    public int pageIndex = -1;
    /**
     * Checks sysInformationId only, so a toggled favourite state is not seen as a content change.
     */
    public boolean areContentTheSame(HomeNewsRecommendBean item){
        if(!TextUtils.equals(sysInformationId,item.sysInformationId)){
            return false;
        }
        return true;
    }
    /**
     * Equal when sysInformationId matches, two nulls included; HomeNewsRecommendListData's diff
     * callback uses this for both of its checks.
     */
    @Override
    public boolean equals(Object obj) {
        if(this==obj){
            return true;
        }
        if(obj==null||getClass()!=obj.getClass()){
            return false;
        }
        HomeNewsRecommendBean that=(HomeNewsRecommendBean)obj;
        return TextUtils.equals(that.sysInformationId,sysInformationId);
    }
}
