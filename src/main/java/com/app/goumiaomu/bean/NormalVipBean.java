package com.app.goumiaomu.bean;

import com.app.goumiaomu.mbase.entity.IEntity;

/**
 * 首页促销位的条目。绑定时不读任何字段，每行显示同一张图。
 */
public class NormalVipBean implements IEntity {
}
