package com.app.goumiaomu.bean;

import com.app.goumiaomu.home.bean.PushProductAttributeBean;

import java.io.Serializable;
import java.util.List;

public class FootPrintProductChildEntity  implements Serializable {
    private static final long serialVersionUID = 6500553327473044680L;

    public String id;
    public String productNo;//供求编号
    public int state;//状态 0 未发布 1 待审核 2 上架 3 已下架 4 驳回整改
    public String status;
    public int authType;//用户标识(0,"认证供应商"),  (1,"普通供应商"),  (2,"基础供应商"), (3,"未认证")
    public String baseProductId;///基础信息
    public String categoryName;
    public String title;
    public Double priceMax;
    public Double priceMin;
    public Integer priceType;
    public String pushNum;//是否收藏 0 否 1 是
    public String companyName;
    public String isOpen;//	店铺是否显示（0 关闭，1 显示）
    public String vipLevel;// 供应商等级
    public int companyAuthType;//是否认证 1 认证 0 未认证
    public String ossUrls;// 供求图片/视频
    public Integer isVideo;//是否包含视频(0否1是) 影响供求图片显示
    public String province;
    public String city;
    public String userCompanyAuthId;//合作企业认证是否认证
    public String userId;

    public List<PushProductAttributeBean> attributeDocuments;
}
