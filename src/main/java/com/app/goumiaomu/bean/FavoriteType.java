package com.app.goumiaomu.bean;

/**
 * desc   :  收藏类型
 */
public enum  FavoriteType {
    /**
     * Constant names are lowercase, so name() gives "push", "pull" and the others directly.
     */
    push,   //供应
    pull,   //采购
    store, //供求收藏
    information    //新闻
}
