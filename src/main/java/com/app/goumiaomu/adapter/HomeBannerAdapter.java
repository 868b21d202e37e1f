/*
 * Feeds HomeBanner items to a banner carousel, one full-size ImageView per page. The constructor
 * takes the first list, updateData swaps the held list's contents and redraws every page, and
 * onBindView loads each item's ossUrl into that page's image through GlideUtils.
 */
package com.app.goumiaomu.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.app.goumiaomu.bean.HomeBanner;
import com.app.goumiaomu.utils.GlideUtils;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.List;

public class HomeBannerAdapter extends BannerAdapter<HomeBanner, BannerImageHolder> {

    public HomeBannerAdapter(List<HomeBanner> datas) {
        super(datas);
    }
    /**
     * Empties and refills the list the adapter already holds rather than replacing the reference,
     * then asks for a full redraw; a null argument fails in addAll.
     */
    public void updateData(List<HomeBanner> data) {
        mDatas.clear();
        mDatas.addAll(data);
        notifyDataSetChanged();
    }
    //创建ViewHolder，可以用viewType这个字段来区分不同的ViewHolder
    @Override
    public BannerImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        //注意，必须设置为match_parent，这个是viewpager2强制要求的
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // FIT_XY stretches the image to fill both width and height, so its aspect ratio is not
        // kept.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return new BannerImageHolder(imageView);
    }

    @Override
    public void onBindView(BannerImageHolder holder, HomeBanner data, int position, int size) {
        GlideUtils.displayNativeWithFitXY(holder.imageView,data.ossUrl);
    }
}
