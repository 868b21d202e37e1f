/*
 * Feeds a marquee view with one small goods card per LiveGoodsBean, showing the goods picture and
 * name. The list passed to the constructor is kept as given, so getCount and getView read it live
 * and must agree on its size. Each getView call inflates a fresh view and holder rather than
 * reusing one.
 */
package com.app.goumiaomu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.goumiaomu.R;
import com.app.goumiaomu.bean.LiveGoodsBean;
import com.app.goumiaomu.utils.MyTextUtils;
import com.app.goumiaomu.view.marqueeview.BaseMarqueeAdapter;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class RecommendScrollGoodsAdapter extends BaseMarqueeAdapter {
    /**
     * Held by reference; callers that change this list change what the marquee shows.
     */
    private List<LiveGoodsBean> mList;

    public RecommendScrollGoodsAdapter(List<LiveGoodsBean> mList) {
        this.mList = mList;
    }

    @Override
    public View getView(int position, Context mContext, ViewGroup parentView) {
        // Inflating with a null parent skips layout params from the parent, leaving sizing to the
        // marquee container.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_recommend_goods, null);
        ViewHolder viewHolder = new ViewHolder(view);
        if (!MyTextUtils.isEmpty(mList.get(position).getPicUrl())) {
            viewHolder.mIvGoods.setImageURI(mList.get(position).getPicUrl());
        } else {
            viewHolder.mIvGoods.setImageURI("res://drawable/" + R.drawable.default_list_fail);
        }
        // Appending "" makes a null name show as "null" rather than throwing.
        viewHolder.mTvGoodsName.setText(mList.get(position).getGoodsName() + "");
        return view;
    }

    @Override
    public int getCount() {
        // Positions passed to getView must stay below this size, since mList.get(position) is not
        // range-checked.
        return mList.size();
    }

    /**
     * Looks up the views once per inflated card; only the image and name views are bound.
     */
    class ViewHolder {
        SimpleDraweeView mIvGoods;
        TextView mTvGoodsName;
        TextView mTvPrice;
        TextView mTvPriceOriginal;

        ViewHolder(View itemView) {
            mIvGoods = itemView.findViewById(R.id.iv_content);
            mTvGoodsName = itemView.findViewById(R.id.tv_goods_name);
        }
    }
}
