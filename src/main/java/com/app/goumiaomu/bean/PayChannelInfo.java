/*
 * Holds one payment channel option with its name, mode, channel, icon URL and selection flag.
 */
package com.app.goumiaomu.bean;

import android.text.TextUtils;

import com.app.goumiaomu.mbase.entity.IEntity;

public class PayChannelInfo implements IEntity {
    public String modeName;//名称
    public String mode;//类型（pay：微信 alipay：支付宝）
    public String channel;//通道（ESPA：ESPA  YEB：YEB）
    public String url;//图标静态路径
    public boolean checked;

    @Override
    public boolean equals(Object obj) {

        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        PayChannelInfo that = (PayChannelInfo) obj;

        // Prefixing with "" turns a null name into "null", so a null modeName equals a name that
        // is literally "null"; checked must match too.
        return TextUtils.equals(""+that.modeName, ""+modeName) && that.checked == checked;
    }
    public boolean areContentTheSame(PayChannelInfo item){
        if(!TextUtils.equals(""+modeName,""+item.modeName)){
            return false;
        }
        return checked == item.checked;
    }
}
