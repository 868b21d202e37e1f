package com.app.goumiaomu.widget.recyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表控件，行为同 RecyclerView。
 * 换布局管理器（如网格与单列切换）时丢弃回收池里的旧条目：条目按新布局重新创建，
 * 不带着上一种布局量出的尺寸（旧条目里隐藏过又显示的 ConstraintLayout 会量成 0 高）。
 */
public class MVRecyclerView extends RecyclerView {

    public MVRecyclerView(@NonNull Context context) {
        super(context);
    }

    public MVRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MVRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setLayoutManager(@Nullable LayoutManager layout) {
        super.setLayoutManager(layout);
        getRecycledViewPool().clear();
    }
}
