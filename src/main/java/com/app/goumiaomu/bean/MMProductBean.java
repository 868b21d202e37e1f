/*
 * Holds one nursery-stock product record from server JSON, with id alone deciding both equality
 * and the content check.
 */
package com.app.goumiaomu.bean;

import android.text.TextUtils;

import com.app.goumiaomu.home.bean.PushProductAttributeBean;
import com.app.goumiaomu.mbase.entity.IEntity;

import java.util.List;

public class MMProductBean implements IEntity {
    /**
     * 苗木信息
     */
    public String id;

    /**
     * 用户id
     */
    public String userId;

    public String baseProductId;

    public String title;

    /**
     * Boxed, so it stays null when not filled; check it before unboxing.
     */
    public Integer isVideo;

    public String productNo;

    /**
     * 0:厂方认证 1:个人认证 2:个体认证
     */
    public int authType;

    /**
     * 1：普通用户
     * 2：企业用户
     */
    public int companyAuthType;

    public String userCompanyAuthId;

    /**
     * 状态（1:无 2:展示中 3:已下架 4:已过期）
     */
    public String status;

    public String isOpen;

    public String ossUrls;


    /**
     * 会员等级
     */
    public String vipLevel;

    /**
     * 揭发布品种数量
     */
    public String pushNum;


    /**
     * May be null, as are priceMax and priceType, because all three are boxed.
     */
    public Double priceMin;

    public String categoryName;

    /**
     * 审核是否通过的状态
     */
    public int state;

    /**
     * 属性
     */
    public List<PushProductAttributeBean> attributeDocuments;

    /**
     * 分页
     */
    public int pageIndex = -1;
    /**
     * Only id is compared, so a product whose status or price changed still reports the same
     * content.
     */
    public boolean areContentTheSame(MMProductBean item){
        if(!TextUtils.equals(id,item.id)){
            return false;
        }
        return true;
    }
    /**
     * Equal when the ids match or are both null; an object of another class, a subclass included,
     * is never equal.
     */
    @Override
    public boolean equals(Object obj) {
        if(this==obj){
            return true;
        }
        if(obj==null||getClass()!=obj.getClass()){
            return false;
        }
        MMProductBean that=(MMProductBean)obj;
        return TextUtils.equals(that.id,id);
    }

    /**
     * 价格类型（1:可议价 2:面议）
     */
    public Integer priceType;
    /**
     * 价格区间（最大价格）
     */
    public Double priceMax;
}
