/*
 * Holds a merchant's profile as read from server JSON: favourite state and counts, contact and
 * display names, certification types, membership level and company details.
 */
package com.app.goumiaomu.bean;

import com.app.goumiaomu.mbase.entity.IEntity;

public class MerchantInfoBean implements IEntity {
    /**
     * 是否收藏
     */
    public boolean favoriteStoreState;
    /**
     * 收藏人数
     */
    public Integer favoriteNum;
    /**
     * 商家id
     */
    public String userId;

    /**
     * 手机号
     */
    public String mobile;

    /**
     * 昵称
     */
    public String nickName;

    /**
     * 商家名字
     */
    public String username;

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
     * 会员等级
     */
    public String vipLevelCode;

    /**
     * 揭发布品种数量
     */
    public String pushProductNum;

    /**
     * 商家信息
     */
    public UserCompanyAuthDTO userCompanyAuthDTO;

    public String pullProductNum;

    /**
     * 足迹数量
     */
    public String footPrintNum;

    /**
     * 收藏看的商家数量
     */
    public int storeBeFavoriteNum;
}
