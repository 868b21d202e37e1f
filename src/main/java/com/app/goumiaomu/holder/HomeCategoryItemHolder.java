/*
 * Plain holder for one home category item's root layout, logo, name and the bean shown in them.
 */
package com.app.goumiaomu.holder;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.goumiaomu.bean.HomeCategoryInfoBean;

public class HomeCategoryItemHolder {
    public LinearLayout mLlRoot = null;
    public ImageView mIvLogo = null;
    public TextView mTvName = null;

    public HomeCategoryInfoBean mData;
}
