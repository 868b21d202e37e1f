/*
 * Binds each video product record to one card row in a load-more list. A row shows a rounded-top
 * cover frame, the name, up to two spec ranges, the stock, either a price or a quote label, the
 * shop name and the favourite count. Rows are compared through the list data's diff callback,
 * which matches items by title alone, so setDiffNewData treats a row as unchanged whenever its
 * title matches.
 */
package com.app.goumiaomu.home.adapter;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import com.app.goumiaomu.R;
import com.app.goumiaomu.home.bean.HomeVideoBean;
import com.app.goumiaomu.home.bean.HomeVideoListData;
import com.app.goumiaomu.home.bean.PushProductAttributeBean;
import com.app.goumiaomu.mbase.app.AppInfo;
import com.app.goumiaomu.mmodule.recyclerview.MViewHolder;
import com.app.goumiaomu.utils.Arith;
import com.app.goumiaomu.utils.DensityUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class HomeVideoAdapter extends BaseQuickAdapter<HomeVideoBean, MViewHolder> implements LoadMoreModule {

    private final static String TAG = "HomeVideoAdapter";

    public HomeVideoAdapter() {
        super(R.layout.item_home_video_common);
        // Installs the title-based item callback, so diff updates reuse rows whose titles match
        // instead of rebuilding the whole list.
        this.setDiffCallback(this.onCreateDiffCallback());
    }

    @Override
    public void convert(MViewHolder holder, HomeVideoBean itemBean) {

        // Holders are recycled, so both branches must set the image. With no URL, the pending
        // Glide request is cleared and the fallback drawable shown; otherwise an earlier item's
        // cover could reappear.
        ImageView ivContent = holder.getView(R.id.iv_content);
        if (!TextUtils.isEmpty(itemBean.ossUrls)) {
            Uri uri = null;

            if (!TextUtils.isEmpty(itemBean.ossUrls)) {
                // ossUrls may hold several comma-separated URLs, and only the first becomes the
                // cover: for example, "u1,u2" loads u1.
                String[] strs = itemBean.ossUrls.split(",");
                if (strs.length > 0) {
                    uri = Uri.parse("" + strs[0]);
                } else {
                    uri = Uri.parse("" + itemBean.ossUrls);
                }
            }

            if (uri != null) {
                // The radius is 8 dp converted to pixels, and only the top corners are rounded.
                int roundRadius = DensityUtils.dip2px(8);

                RoundedCornersTransformation transformation = new RoundedCornersTransformation(roundRadius, 0, RoundedCornersTransformation.CornerType.TOP);
                RequestBuilder<Drawable> builder = Glide.with(AppInfo.getApplication()).load(uri);
                // frame(1000000L) asks Glide for the video frame at 1,000,000 microseconds (one
                // second) as the still cover. The same drawable serves as placeholder and error
                // image, and both source and transformed results go to the disk cache.
                builder.apply(RequestOptions.bitmapTransform(transformation).placeholder(R.drawable.default_list_fail).error(R.drawable.default_list_fail).diskCacheStrategy(DiskCacheStrategy.ALL).frame(1000000L)).into(ivContent);
            }

        } else {
            Glide.with(AppInfo.getApplication()).clear(ivContent);
            ivContent.setImageResource(R.drawable.default_list_fail);
        }


        holder.setText(R.id.tv_name, "" + itemBean.title);

        // Both attribute texts are cleared first, because a recycled holder may still show the
        // texts of an item that had more attributes.
        holder.setText(R.id.tv_attribute_one, "");
        holder.setText(R.id.tv_attribute_two, "");
        if (itemBean.attributeDocuments != null && itemBean.attributeDocuments.size() > 0) {
            //规格属性参数
            for (int i = 0; i < itemBean.attributeDocuments.size(); i++) {
                PushProductAttributeBean attributeBean = itemBean.attributeDocuments.get(i);
                if (i == 0) {
                    holder.setText(R.id.tv_attribute_one, attributeBean.attributeName + ":" + attributeBean.minValue + "-" + attributeBean.maxValue + "" + attributeBean.unit);
                } else if (i == 1) {
                    holder.setText(R.id.tv_attribute_two, attributeBean.attributeName + ":" + attributeBean.minValue + "-" + attributeBean.maxValue + "" + attributeBean.unit);
                }
            }
        }

        holder.setText(R.id.tv_grid_stock, "库存" + itemBean.pushNum);

        // priceType is a boxed Integer, so the null check keeps unboxing from throwing; null or
        // any value other than 1 takes the price branch. setGone(id, true) hides a view, so type 1
        // hides the price block and shows the quote label instead.
        if (itemBean.priceType != null && itemBean.priceType == 1) {
            //1==我要报价
            holder.setGone(R.id.ll_price, true);
            holder.setGone(R.id.tv_face, false);
        } else {
            holder.setGone(R.id.ll_price, false);
            holder.setGone(R.id.tv_face, true);
            holder.setText(R.id.tv_price, Arith.doubleToStringWithoutTrailingZeros(itemBean.priceMin));
        }
        holder.setText(R.id.tv_nick, "" + itemBean.companyName);
        holder.setText(R.id.tv_love, "" + itemBean.beFavoriteNum);
    }

    public HomeVideoListData.BaseMessageDiffCallback onCreateDiffCallback() {
        return new HomeVideoListData.BaseMessageDiffCallback();
    }

    @Override
    public int getDefItemCount() {
        return super.getDefItemCount();
    }
}
