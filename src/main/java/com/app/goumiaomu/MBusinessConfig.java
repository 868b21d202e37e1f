/*
 * Holds app-wide constants and thin static accessors for a few persisted flags. Each getter/setter
 * pair goes through MShareHelper under one shared key constant, and each getter gives its own
 * default (false, an empty string, or 1) that applies while nothing has been saved under that key.
 * getBaseUrl picks the request address at call time, letting a non-empty system property replace
 * the fixed production address. Every field is static final, so the class keeps no mutable state
 * of its own. The remaining constants are relative API paths beginning with a slash, and full page
 * addresses, several of which end in an empty query parameter such as authcode=.
 */
package com.app.goumiaomu;

import android.text.TextUtils;

import com.app.goumiaomu.mbase.app.AppInfo;
import com.app.goumiaomu.mbase.utils.MShareHelper;
import com.app.goumiaomu.mbase.utils.SystemProperties;

import java.io.File;

/**
 * 业务 读取本地/设置本地 配置缓存
 */
public class MBusinessConfig {
    /**
     * SHAREDPFERENCE KEYS
     */
    public static final String SHARE_KEY_PRIVACY_AGREE = "PRIVACY_AGREE";//用户是否已同意隐私协议
    /**
     * Key shared by isLogin and setIsLogin; when nothing is stored under it, isLogin reports
     * false.
     */
    public static final String SHARE_KEY_IS_LOGIN = "IS_LOGIN";//用户是否已登陆
    /**
     * The whole history is saved under this one key as a single string, and the getter returns an
     * empty string when nothing is stored.
     */
    public static final String SHARE_KEY_ORDER_HISTORY_SEARCH = "ORDER_HISTORY_SEARCH";//记录搜索历史
    /**
     * When no version has been written, the getter returns 1, not 0.
     */
    public static final String SHARE_KEY_PRIVACY_AGREEMENT_VERSION = "PRIVACY_AGREEMENT_VERSION";//记录隐私协议版本
    /**
     * Sits among the preference keys but is not passed to MShareHelper anywhere in this class.
     */
    public static final String WX_APP_ID = "YOUR_WX_APP_ID";
    /**
     * 相机
     */
    public static final String PERMISSION_CAMERA = "permission_camera";
    /**
     * 读取外部存储
     */
    public static final String PERMISSION_READ_EXTERNAL_STORAGE = "permission_read_external_storage";
    /**
     * 外部存储
     */
    public static final String PERMISSION_EXTERNAL_STORAGE = "permission_external_storage";
    /**
     * 定位权限
     */
    public static final String PERMISSION_LOCATION = "permission_location";

    /**
     * Simple class names with no package prefix.
     */
    public static final String MAIN_ACTIVITY_NAME = "MainTabActivity";
    public static final String MAIN_ASSISTANT_ACTIVITY_NAME = "AssistantTabActivity";

    /**
     * Host and path only, with no scheme; the address that requests are built on is chosen in
     * getBaseUrl instead.
     */
    private static final String base_api = "backend.sample.example/prod-api";
    /**
     * apk 存储目录
     */
    public static String getApkCachePath() {
        // Joins the external cache directory with an apks segment using the platform separator, so
        // the result looks like <cacheDir>/apks; only the path string is built here, and no
        // directory is created.
        return AppInfo.getApplication().getExternalCacheDir() + File.separator + "apks";
    }
    // ------------------------------------------用户是否已同意隐私协议--------------------------------//
    /**
     * 是否已同意隐私协议
     */
    public static boolean privacyAgreed() {
        // Until setPrivacyAgreed has stored a value, this returns false, so a fresh install counts
        // as not agreed.
        return MShareHelper.read(SHARE_KEY_PRIVACY_AGREE, false);
    }

    /**
     * Stores under the same key that privacyAgreed reads, so the next privacyAgreed call returns
     * the value passed here.
     */
    public static void setPrivacyAgreed(boolean agreed) {
        MShareHelper.write(SHARE_KEY_PRIVACY_AGREE, agreed);
    }

    // ----------------------------------------------记录登陆---------------------------------------------------//
    public static boolean isLogin(){
        // Defaults to false, so a user counts as logged out until setIsLogin(true) has stored a
        // value.
        return MShareHelper.read(SHARE_KEY_IS_LOGIN, false);
    }
    public static void setIsLogin(boolean login) {
        // Goes through MShareHelper.commit, while every other setter in this class uses
        // MShareHelper.write.
        MShareHelper.commit(SHARE_KEY_IS_LOGIN, login);
    }

    // ----------------------------------------------记录搜索历史---------------------------------------------------//
    public static String getOrderHistorySearch(){ return MShareHelper.read(SHARE_KEY_ORDER_HISTORY_SEARCH, ""); }
    /**
     * Replaces the stored history as a whole; getOrderHistorySearch returns exactly this string,
     * or an empty string before any write.
     */
    public static void setOrderHistorySearch(String history) {
        MShareHelper.write(SHARE_KEY_ORDER_HISTORY_SEARCH, history);
    }

    // ----------------------------------------------记录隐私协议版本---------------------------------------------------//
    public static int getPrivacyAgreementVersion(){
        // The default of 1 means a user who never stored a version is treated as being on version
        // 1.
        return MShareHelper.read(SHARE_KEY_PRIVACY_AGREEMENT_VERSION, 1);
    }
    /**
     * Overwrites the value read by getPrivacyAgreementVersion under the same key.
     */
    public static void setPrivacyAgreementVersion(int version) {
        MShareHelper.write(SHARE_KEY_PRIVACY_AGREEMENT_VERSION, version);
    }

    // ----------------------------------------------业务请求地址---------------------------------------------------//
    /*接口基础地址*/
    public static String getBaseUrl() {
        // Reads the debug.gmm.baseurl system property, passing null as the fallback when it is not
        // set.
        String debugBaseUrl = SystemProperties.get("debug.gmm.baseurl", null);
        return TextUtils.isEmpty(debugBaseUrl) ? "https://app.sample.example/prod-api" : debugBaseUrl;
    }
    /**
     * 服务协议
     */
    public static String getLicenseAgreementUrl(){
        // Returns the same text as LICENSE_AGREEMENT_URL, and the debug base-address property does
        // not change it.
        return "https://app.sample.example/service";
    }
    /**
     * 隐私协议地址
     */
    public static String getPrivacyAgreementUrl(){
        // Returns the same text as PRIVACY_URL and, unlike getBaseUrl, reads no system property.
        return "https://app.sample.example/privacy";
    }

    /**
     * 服务协议地址
     */
    public static final String LICENSE_AGREEMENT_URL = "https://app.sample.example/service";

    /**
     * 隐私协议地址
     */
    public static final String PRIVACY_URL = "https://app.sample.example/privacy";

    /**
     * 妙币用户协议地址
     */
    public static final String MB_LICENSE_AGREEMENT_URL = "https://app.sample.example/miaobi";
    /**
     * 苗圃详情URL
     */
    public static final String COMPANY_DETAIL_NURSERY_LIST = "/es/pushProduct/front/companyDetail/getAll";

    /**
     * 企业店铺足迹
     */
    public static final String COMPANY_STORE_FOOT_PRINT = "/user/companyAuth/front/storeFootPrint";

    /**
     * 苗木（苗圃）详情URL
     */
    public static final String PUSH_PRODUCT_QUERY = "/es/pushProduct/front/query";

    /**
     * 收藏关注列表
     */
    public static final String USER_COMPANY_FAVORITE_QUERY = "/es/userCompany/front/favorite/query";

    /**
     * 浏览列表
     */
    public static final String PUSH_PRODUCT_BROWSE_QUERY = "/es/pushProduct/front/browse/query";
    /**
     * 获取苗圃收藏列表
     */
    public static final String PUSH_PRODUCT_FAVORITE_QUERY = "/es/pushProduct/front/favorite/query";
    /**
     * 获取苗圃自己发布的列表
     */
    public static final String PUSH_PRODUCT_SELF_QUERY = "/es/pushProduct/front/self/query";

    /**
     * 苗浆分类数据请求
     */
    public static final String NURSERY_CATEGORY_LIST ="/es/pushProduct/front/companyDetail/categoryList";

    /**
     * 苗圃列表
     */
    public static final String NURSERY_LIST = "/es/nursery/front/list";

    /**
     * 新增苗圃
     */
    public static final String NURSERY_ADD = "/user/nursery/front/add";

    /**
     * 编辑苗圃
     */
    public static final String NURSERY_EDIT = "/user/nursery/front/edit";

    /**
     * 删除苗圃
     */
    public static final String NURSERY_DELETE = "/user/nursery/front/batchRemove";

    /**
     * 用户的苗圃列表
     */
    public static final String NURSERY_DETAIL = "/user/nursery/front/listByUserId";

    /**
     * 首页Banner
     */
    public static final String HOME_BANNER = "/system/banner/front/list";

    /**
     * 首页 Navigation
     */
    public static final String HOME_CATEGORY = "/system/navigation/front/list";

    /**
     * 苗力首焦
     */
    public static final String HOME_MM_CATEGORY_KEY = "HomeMMCategoryInfoBean";

    /**
     * 首页苗圃卡片
     */
    public static final String HOME_MMS_CATEGORY_KEY = "HomeMSCategoryInfoBean";

    /**
     * Relative path for recommended product listings; like the other product queries, it sits
     * under the /es/pushProduct/front prefix.
     */
    public static final String RECOMMEND_MM_LIST = "/es/pushProduct/front/getRecommend";

    /**
     * 推荐商户
     */
    public static final String RECOMMEND_MERCHANT_LIST = "/user/companyAuth/front/getRecommendMerchantInfo";

    /**
     * 推荐资讯
     */
    public static final String RECOMMEND_INFORMATION_LIST = "/system/information/front/list";

    /**
     * 用户充值列表
     */
    public static final String RECHARGE_LIST = "/pay/payTrade/front/recharge/configList";

    /**
     * 获取余额
     */
    public static final String ACCOUNT_INFO = "/user/account/front/get";

    /**
     * 账户记录列表
     */
    public static final String ACCOUNT_RECORD_LIST = "/user/accountRecord/front/list";
    /**
     * 短信验证码
     */
    public static final String API_SMS_CODE = "/resource/sms/code";

    /**
     * 认证登录
     */
    public static final String AUTH_LOGIN = "/auth/login";

    /**
     * 短信登录
     */
    public static final String SMS_LOGIN = "/auth/smsLogin";

    /**
     * 管理地址列表
     */
    public static final String RECEIVE_ADDRESS_LIST = "/user/receiveAddress/front/list";
    /**
     * 新增收货地址
     */
    public static final String ADD_ADDRESS_LIST = "/user/receiveAddress/front/add";
    /**
     * 修改收货地址
     */
    public static final String UPDATE_ADDRESS_LIST = "/user/receiveAddress/front/update";
    /**
     * 删除收货地址
     */
    public static final String REMOVE_ADDRESS_LIST = "/user/receiveAddress/front/batchRemove";

    /**
     * 收藏或者关注
     */
    public static final String FAVORITE_URL = "/user/favorite/front/favorite";

    /**
     * 取消收藏
     */
    public static final String UN_FAVORITE_URL = "/user/favorite/front/unFavorite";

    /**
     * 资讯收藏
     */
    public static final String INFORMATION_FAVORITE_QUERY = "/system/information/front/favorite/query";

    /**
     * 文件上传
     */
    public static final String UPLOAD_FILE = "/resource/oss/upload";
    // ------------------------------------------消息中心--------------------------------//
    /**
     * 消息列表
     */
    public static final String MSG_LIST_URL = "/user/msg/front/list";
    /**
     * 消息列表(分类)
     */
    public static final String MSG_LIST_BY_TYPE_URL = "/user/msg/front/listByType";

    /**
     * 标记已读
     */
    public static final String MSG_READ_URL = "/user/msg/front/read";

    /**
     * 标记所有已读
     */
    public static final String MSG_READ_ALL_URL = "/user/msg/front/readAll";
    // -------------------------用户信息---------------------------------//
    /**
     * 忘记密码
     */
    public static final String FORGET_PASSWORD = "/system/user/front/forgetPassword";

    /**
     * 更新密码
     */
    public static final String UPDATE_PASSWORD = "/system/user/front/updatePassword";

    /**
     * 更新手机号
     */
    public static final String UPDATE_MOBILE = "/system/user/front/updateMobile";

    /**
     * 获取个人基础信息登录后使用
     */
    public static final String GET_USER_INFO = "/system/user/front/getUserInfo";

    /**
     * 修改基础信息
     */
    public static final String UPDATE_USER_INFO = "/system/user/front/updateUserInfo";

    /**
     * 获取商户信息
     */
    public static final String GET_MERCHANT_INFO = "/system/user/front/getMerchantInfo";

    /**
     * 获取企业联系电话
     */
    public static final String GET_COMPANY_CONTACT_PHONE_URL = "/user/companyAuth/front/getCompanyContactPhone";

    // -------------------------H5-业务-------------------------------//
    /**
     * 我的采购
     */
    public static final String MY_PURCHASE_URL = "https://app.sample.example/myPurchase";
    /**
     * 妙力 App 妙购
     */
    public static final String BUY_SEEDINGS_URL = "https://app.sample.example/buySeedings?authcode=";

    /**
     * 发布列表
     */
    public static final String PURCHASE_HALL_URL = "https://app.sample.example/publishList?authcode=";

    /**
     * 个人认证
     */
    public static final String AUTH_PERSONAL_URL = "https://app.sample.example/authPersonal?authcode=";

    /**
     * 企业认证
     */
    public static final String AUTH_ENTERPRISE_URL = "https://app.sample.example/authEnterprise?authcode=";

    /**
     * 妙力 App 帮我买 苗木求购大厅
     */
    public static final String MM_HALL_URL = "https://app.sample.example/askToBuyList?authcode=";

    /**
     * 苗力 App 帮我卖 发布苗木
     */
    public static final String RELEASE_SEEDING_URL = "https://app.sample.example/releaseSeeding?authcode=";

    /**
     * 苗木详情
     */
    public static final String SEEDINGS_DETAIL_URL = "https://app.sample.example/seedingsDetail?authcode=";

    /**
     * 苗圃搜索
     */
    public static final String SEARCH_NURSERY_URL = "https://app.sample.example/searchNursery?authcode=";

    /**
     * 我的VIP
     */
    public static final String VIP_URL = "https://app.sample.example/vip";

    /**
     * 意见反馈
     */
    public static final String FEEDBACK_URL = "https://app.sample.example/feedback?authcode=";

    /**
     * 资讯详情页
     */
    public static final String INFORMATION_DETAIL_URL = "https://app.sample.example/informationDetail?sysInformationId=";

    // -----------------------VIP接口------------------------------------//

    /**
     * VIP 等级列表
     */
    public static final String VIP_ALL_LIST = "/user/vipLevelConfig/front/list";

    /**
     * 用户VIP  那些权益是可以用的
     */
    public static final String VIP_AUTH_LIST = "/user/vipLevelAuthConfig/front/getList";

    /**
     * 支付平台
     */
    public static final String PAY_CHANNEL_LIST = "/pay/payTrade/front/getChannelList";

    /**
     * 妙币充值
     */
    public static final String PAY_RECHARGE_PRE = "/pay/payTrade/front/recharge/pre";

    /**
     * 创建VIP订单
     */
    public static final String VIP_RECHARGE_PRE = "/pay/payTrade/front/vip/pre";

    /**
     * 企业认证支付
     */
    public static final String COMPANY_AUTH_PRE = "/pay/payTrade/front/companyAuth/pre";

    /**
     *签到
     */
    public static final String SIGN = "/user/signRecord/front/sign";

    /**
     * 注销账号
     */
    public static final String CANCEL_ACCOUNT = "/system/user/front/cancelAccount";

}
