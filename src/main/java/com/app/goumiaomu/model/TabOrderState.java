/*
 * A plain holder that pairs a product status with its item count. The list fragment builds it in
 * onShowCount and posts it through TabOrderViewModel.
 */
package com.app.goumiaomu.model;

import com.app.goumiaomu.bean.MMStatusEnum;
import com.app.goumiaomu.mbase.entity.IEntity;

public class TabOrderState implements IEntity {
    public int num;
    public MMStatusEnum workOrderStatus;

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public MMStatusEnum getWorkOrderStatus() {
        return workOrderStatus;
    }

    public void setWorkOrderStatus(MMStatusEnum workOrderStatus) {
        this.workOrderStatus = workOrderStatus;
    }

}
