/*
 * Extends the quick-adapter view holder with helpers that find a child view by id and set a keyed
 * tag, a bold or italic style, a text size in sp, or a Fresco image URL on it. Each helper does
 * nothing when the id is not found in the item layout.
 */
package com.app.goumiaomu.mmodule.recyclerview;

import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.app.goumiaomu.mmodule.R;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * description: BaseViewHolder，方便拓展一些功能
 */
public class MViewHolder extends BaseViewHolder {

	private static final String TAG = MViewHolder.class.getSimpleName();
	
	public MViewHolder(View view) {
		super(view);
	}

    /**
     * 给 Holder中的view设置tag
     */
    public void setHolderTag(int viewId, Object tag) {
        View view = findView(viewId);
        if (view != null) {
            // Stored under the R.id.m_viewholder_tag key, which leaves the view's plain setTag
            // slot free for other code; getHolderTag reads the same key back.
            view.setTag(R.id.m_viewholder_tag, tag);
        }
    }
    public void setTextStyle(int viewId, int style) {
        TextView  view = findView(viewId);
        if (view != null) {
            view.setTypeface(view.getTypeface(), style);
        }
    }
    public void setTextSize(int viewId, float size) {
        TextView  view = findView(viewId);
        if (view != null) {
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP,size);
        }
    }
    public void setImgUrl(int viewId, String url) {
        SimpleDraweeView  view = findView(viewId);
        if (view != null) {
            view.setImageURI(url);
        }
    }
    /**
     * 获取 Holder中的view的tag
     */
    public Object getHolderTag(int viewId) {
        View view = findView(viewId);
        if (view != null) {
            return view.getTag(R.id.m_viewholder_tag);
        }
        return null;
    }
}
