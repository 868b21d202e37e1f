package com.app.goumiaomu.view.marqueeview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * 跑马灯的数据适配器：按位置提供每一条要滚动显示的视图
 */
public abstract class BaseMarqueeAdapter {

    /**
     * @param position 条目位置
     * @param context  上下文
     * @param parent   跑马灯本身
     */
    public abstract View getView(int position, Context context, ViewGroup parent);

    public abstract int getCount();
}
