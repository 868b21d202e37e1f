package com.app.goumiaomu.bean;

import com.app.goumiaomu.mbase.entity.IEntity;

/**
 * An item of the home promotion slot. Binding reads no field: every row shows the same image.
 */
public class NormalVipBean implements IEntity {
}
