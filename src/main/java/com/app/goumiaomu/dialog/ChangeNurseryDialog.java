/*
 * A dialog pinned to the bottom of the screen that lists the user's nurseries, checks the one
 * matching the bean passed in, and lets the user move that single check by tapping a row. Confirm
 * hands the chosen bean to the ChooseCallback. The private constructor inflates and binds the
 * views. The public constructor then stores the selection and list before running initData and
 * initListener, because both read those fields. Row taps update selectUserNurseryBean and the
 * confirm button reads it, so setCallBack has to be called before the user can press confirm.
 */
package com.app.goumiaomu.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.goumiaomu.R;
import com.app.goumiaomu.adapter.SelectNurseryAdapter;
import com.app.goumiaomu.bean.UserNurseryBean;
import com.app.goumiaomu.callback.ChooseCallback;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * ------------- Description -------------
 * 切换产地弹框
 * ---------------------------------------
 */

public class ChangeNurseryDialog extends Dialog implements View.OnClickListener {
    private Context mContext;
    private ChooseCallback mChooseCallback;
    private UserNurseryBean userNurseryBean;
    private SelectNurseryAdapter selectNurseryAdapter;
    private TextView tvCancel, tvConfirm;
    /**
     * The bean that confirm reports. It starts as the constructor argument and is replaced
     * whenever a row is tapped.
     */
    private UserNurseryBean selectUserNurseryBean;
    private List<UserNurseryBean> mListNurseryBean;

    private TextView mTvTitle;
    private RecyclerView mRvMain;

    public void setCallBack(ChooseCallback chooseCallBack) {
        mChooseCallback = chooseCallBack;
    }

    /**
     * requestWindowFeature has to come before setContentView. Android rejects window features
     * requested after content is set.
     */
    private ChangeNurseryDialog(Context context, int defStyle) {
        super(context, defStyle);
        View view = View.inflate(context, R.layout.dialog_change_nursery, null);
        initView(view);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.setContentView(view);
    }

    /**
     * The fields are assigned before initData and initListener because both use mListNurseryBean
     * and selectUserNurseryBean, and initListener attaches to the adapter that initData creates.
     */
    public ChangeNurseryDialog(Context context, UserNurseryBean userNurseryBean, List<UserNurseryBean> listNurseryBean) {
        this(context, R.style.DialogStyleBottom);
        this.mContext = context;
        this.selectUserNurseryBean = userNurseryBean;
        this.mListNurseryBean = listNurseryBean;
        initData();
        initListener();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Runs when the dialog is first created. It anchors the window at the bottom and stretches
        // it to the display's full pixel width.
        this.getWindow().setGravity(Gravity.BOTTOM);
        Display defaultDisplay = this.getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams attributes = this.getWindow().getAttributes();
        attributes.width = defaultDisplay.getWidth();
        this.getWindow().setAttributes(attributes);
    }

    private void initView(View mView) {
        mTvTitle = mView.findViewById(R.id.tv_title);
        tvCancel = mView.findViewById(R.id.tv_cancel);
        tvConfirm = mView.findViewById(R.id.tv_confirm);
        mRvMain = mView.findViewById(R.id.rv_main);
        mRvMain.setLayoutManager(new LinearLayoutManager(mContext));
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // The adapter is created even for an empty list so that initListener can still attach its
        // item listener.
        selectNurseryAdapter = new SelectNurseryAdapter();
        // With an empty list the title keeps its layout text and the RecyclerView gets no adapter,
        // so nothing is listed.
        if (mListNurseryBean.size() > 0) {
            // For example, 3 nurseries give the title "全部农场3个".
            mTvTitle.setText("全部农场" + mListNurseryBean.size() + "个");

            // A new list holding the same bean references. The checked flags set below are
            // therefore written onto the caller's beans as well.
            List<UserNurseryBean> mListProductBeans = new ArrayList<>();
            for (int i = 0; i < mListNurseryBean.size(); i++) {
                UserNurseryBean nurseryBean = mListNurseryBean.get(i);
                // A row is checked when its userNurseryId equals the current selection's id.
                // TextUtils.equals treats two nulls as equal, and every row with a matching id is
                // checked.
                if (TextUtils.equals(nurseryBean.userNurseryId, selectUserNurseryBean.userNurseryId)) {
                    nurseryBean.checked = true;
                } else {
                    nurseryBean.checked = false;
                }
                mListProductBeans.add(nurseryBean);
            }

            selectNurseryAdapter.setNewInstance(mListProductBeans);
            mRvMain.setAdapter(selectNurseryAdapter);
        }
    }

    private void initListener() {
        tvCancel.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);

        selectNurseryAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                if (null != selectNurseryAdapter) {
                    UserNurseryBean nurseryBean = selectNurseryAdapter.getItem(i);
                    List<UserNurseryBean> dataList = selectNurseryAdapter.getData();

                    // Clears every row, then checks only the tapped position, so exactly one row
                    // is checked afterwards. For example, tapping position 2 of 4 leaves only
                    // index 2 checked.
                    for (int j = 0; j < dataList.size(); j++) {
                        dataList.get(j).checked = false;
                    }
                    dataList.get(i).checked = true;
                    // Confirm reports this bean. If no row is ever tapped, confirm reports the
                    // bean originally passed in.
                    selectUserNurseryBean = nurseryBean;
                    // A full refresh redraws both the newly checked row and the previously checked
                    // one.
                    selectNurseryAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Cancel and any other view only dismiss. Confirm passes the selection to the callback
        // first and then dismisses.
        switch (v.getId()) {
            case R.id.tv_cancel:
                this.dismiss();
                break;
            case R.id.tv_confirm:
                mChooseCallback.myXuanZeResult(selectUserNurseryBean);
                this.dismiss();
                break;
            default:
                this.dismiss();
                break;
        }
    }
}
