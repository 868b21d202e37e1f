/*
 * Base adapter for product rows that installs a diff callback, so a new list passed to
 * setDiffNewData updates only the rows that changed.
 */
package com.app.goumiaomu.product;

import com.app.goumiaomu.bean.MMProductBean;
import com.app.goumiaomu.list.MMProductListData;
import com.app.goumiaomu.mmodule.recyclerview.MViewHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;

public abstract class BaseProductListAdapter extends BaseQuickAdapter<MMProductBean, MViewHolder> {

    private static final String TAG = "BaseOrderListAdapter";

    public BaseProductListAdapter(int layoutResId) {
        super(layoutResId);
        // onCreateDiffCallback is called from this constructor, so a subclass override runs before
        // that subclass's own fields are assigned.
        setDiffCallback(onCreateDiffCallback());
    }

    public MMProductListData.BaseWorkOrderDiffCallback onCreateDiffCallback() {
        return new MMProductListData.BaseWorkOrderDiffCallback();
    }

    @Override
    public int getDefItemCount() {
        return super.getDefItemCount();
    }
    

}
