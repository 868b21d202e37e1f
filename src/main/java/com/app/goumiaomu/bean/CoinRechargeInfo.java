/*
 * Recharge option with an amount, a price and a selection flag. Equality and the content check use
 * account and checked only, so money never affects them.
 */
package com.app.goumiaomu.bean;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.io.Serializable;

public class CoinRechargeInfo implements Serializable {
    public Double account;
    public Double money;
    public boolean checked;

    @Override
    public boolean equals(@Nullable Object obj) {
        if(this == obj)
            return true;
        if(obj == null || getClass() != obj.getClass())
            return false;

        CoinRechargeInfo o = (CoinRechargeInfo)obj;
        // Accounts are compared as strings. 10.0 and 10.0 both become "10.0" and match, and two
        // null accounts both become "null" and match.
        if(!TextUtils.equals("" + o.account, "" + account) || (o.checked != checked))
            return false;

        return true;
    }

    public boolean areContentTheSame(CoinRechargeInfo fp) {
        if(!TextUtils.equals("" + this.account, "" + fp.account)
        )
            return false;

        if(this.checked != fp.checked)
            return false;

        return true;
    }
}
