/*
 * Bottom dialog that lists the caller's nurseries, marks the current one, lets the user pick one
 * and reports the pick on confirm. The private constructor inflates the layout and finds the
 * views. The public constructor then stores the current selection and the list, fills the adapter
 * in initData, and wires clicks in initListener, which depends on the adapter that initData
 * creates. selectNurseryDetailBean is the shared state: it starts as the caller's value, is
 * replaced by each item tap and is passed to the callback on confirm.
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
import com.app.goumiaomu.adapter.SelectMyNurseryAdapter;
import com.app.goumiaomu.bean.NurseryDetailBean;
import com.app.goumiaomu.callback.ChooseCallback;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class ChangeMyNurseryDialog extends Dialog implements View.OnClickListener {

    private Context mContext;

    //监听
    private ChooseCallback mChooseCallback;

    private TextView mTvTitle;
    //取消
    private TextView tvCancel;
    //确定
    private TextView tvConfirm;

    //recyclerview相关
    private RecyclerView mRvMain;

    private SelectMyNurseryAdapter selectNurseryAdapter;


    /**
     * Held by reference, so initData writes checked flags onto these same bean objects.
     */
    private List<NurseryDetailBean> mListNurseryBean;

    private NurseryDetailBean nurseryDetailBean;


    /**
     * The current pick. It stays as passed in, possibly null, until an item is tapped.
     */
    private NurseryDetailBean selectNurseryDetailBean;

    /**
     * 接收传递过来的信息
     */
    public void setCallBack(ChooseCallback chooseCallBack) {
        this.mChooseCallback = chooseCallBack;
    }

    //重写构造方法
    private ChangeMyNurseryDialog(Context context, int theme) {
        super(context, theme);
        //加载这个dialog的布局
        View view = View.inflate(context, R.layout.dialog_change_nursery, null);

        //初始化视图
        initView(view);

        //去掉标题栏
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);

        super.setContentView(view);
    }

    //自定义构造方法
    public ChangeMyNurseryDialog(Context context, NurseryDetailBean selectNurseryDetailBean, List<NurseryDetailBean> listNurseryBean) {
        // Views must exist before initData and initListener run, so the private constructor has to
        // go first. initListener must follow initData because it uses the adapter that initData
        // creates.
        this(context, R.style.DialogStyleBottom);
        this.mContext = context;
        this.selectNurseryDetailBean = selectNurseryDetailBean;
        this.mListNurseryBean = listNurseryBean;

        //初始化数据
        initData();
        //监听
        initListener();

    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setGravity(Gravity.BOTTOM);
        Display mDisp = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = mDisp.getWidth();  //宽度为屏幕大小
        // Only the width is set, so the height comes from the layout and the dialog style.
        getWindow().setAttributes(lp);
    }

    private void initView(View view) {
        //弹窗标题
        mTvTitle = view.findViewById(R.id.tv_title);
        tvCancel = view.findViewById(R.id.tv_cancel);
        tvConfirm = view.findViewById(R.id.tv_confirm);
        mRvMain = view.findViewById(R.id.rv_main);
        mRvMain.setLayoutManager(new LinearLayoutManager(mContext));
    }

    /**
     * 初始化数据
     */
    private void initData() {
        selectNurseryAdapter = new SelectMyNurseryAdapter();

        // mListNurseryBean must be non-null. An empty list leaves the title unchanged and no
        // adapter attached.
        if (mListNurseryBean.size() > 0) {
            // The title shows the count; for example, three nurseries give 全部苗圃3个.
            mTvTitle.setText("全部苗圃" + mListNurseryBean.size() + "个");

            List<NurseryDetailBean> nurseryDetailBeans = new ArrayList<>();

            for (int i = 0; i < mListNurseryBean.size(); i++) {
                NurseryDetailBean bean = mListNurseryBean.get(i);
                // Beans are matched by their userNurseryId string, so a passed selection that is a
                // different object with the same id is still marked. With no selection, every flag
                // is cleared.
                if (this.selectNurseryDetailBean != null && TextUtils.equals(bean.userNurseryId, this.selectNurseryDetailBean.userNurseryId)) {
                    bean.checked = true;
                } else {
                    bean.checked = false;
                }

                // The beans go into a new list but remain the same objects, so the caller's beans
                // also see the checked changes.
                nurseryDetailBeans.add(bean);
            }

            selectNurseryAdapter.setNewInstance(nurseryDetailBeans);
            mRvMain.setAdapter(selectNurseryAdapter);

        }


    }

    /**
     * 监听
     */
    private void initListener() {
        //取消
        tvCancel.setOnClickListener(this);
        //确定
        tvConfirm.setOnClickListener(this);

        /**
         * 子条目点击监听
         */
        selectNurseryAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (selectNurseryAdapter != null) {
                    // The tapped bean replaces the selection. All flags are cleared first so
                    // exactly one row ends up checked, and then the whole list is redrawn.
                    NurseryDetailBean tempBean = selectNurseryAdapter.getItem(position);

                    List<NurseryDetailBean> listNurseryDetailBeans = selectNurseryAdapter.getData();
                    for (int i = 0; i < listNurseryDetailBeans.size(); i++) {
                        listNurseryDetailBeans.get(i).checked = false;
                    }
                    listNurseryDetailBeans.get(position).checked = true;

                    selectNurseryDetailBean = tempBean;

                    selectNurseryAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * 监听
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            //取消
            case R.id.tv_cancel:
                dismiss();
                break;
            //确定
            case R.id.tv_confirm:
                // If nothing was tapped, this sends the initial selection, which is null when none
                // was passed in. mChooseCallback must be set before this point.
                mChooseCallback.myXuanZeResult(selectNurseryDetailBean);
                dismiss();
                break;
            default:
                dismiss();
                break;
        }
    }
}
