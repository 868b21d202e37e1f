/*
 * Every field stays a string, amounts included; userAccountRecordId alone identifies a record.
 */
package com.app.goumiaomu.bean;

import android.text.TextUtils;

import com.app.goumiaomu.mbase.entity.IEntity;

/**
 * 我的可券收支列表item
 */
public class MyCoinDetailBean implements IEntity {
    public String userAccountRecordId;
    public String userId;
    public String tradeNo;
    public String coinNum;//可券数量
    public String beforeCoinNum;
    public String afterCoinNum;
    public String type;
    public String remark;
    public String createTime;
    public String userAccountId;
    public String status;
    /**
     * 分页
     */
    public int pageIndex=-1;
    /**
     * Equal when userAccountRecordId matches, two nulls included; amounts and status are not
     * compared.
     */
    @Override
    public boolean equals(Object obj) {
        if(this==obj){
            return true;
        }
        if(obj==null||getClass()!=obj.getClass()){
            return false;
        }
        MyCoinDetailBean that=(MyCoinDetailBean)obj;
        return TextUtils.equals(that.userAccountRecordId,userAccountRecordId);
    }
    /**
     * Same identity test as equals, so a changed status still reports the same content.
     */
    public boolean areContentTheSame(MyCoinDetailBean item){
        if(!TextUtils.equals(userAccountRecordId,item.userAccountRecordId)){
            return false;
        }
        return true;
    }
}
