/*
 * Bottom dialog offering two publish options and a close icon. Each tap reports a fixed code to
 * the caller's callback and then dismisses the dialog. The private constructor inflates the
 * layout, finds the views and wires the clicks. onCreate then sizes the window to the display and
 * places it at the bottom. Callers construct it with a context, call setCallBack and then show it.
 */
package com.app.goumiaomu.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.app.goumiaomu.R;
import com.app.goumiaomu.callback.CommonCallBack;

public class AddPublishDialog extends Dialog implements View.OnClickListener {

    private static final String TAG = "PrivacyRetainDialog";

    //监听
    private CommonCallBack mCommonCallBack;

    private Context mContext;

    //苗木发布
    private LinearLayout llPublishMm;
    //收购发布
    private LinearLayout llPurchasePublish;
    //关闭
    private ImageView ivClose;

    /**
     * 接收传递过来的信息
     */
    public void setCallBack(CommonCallBack mCommonCallBack) {
        // Must be called before the user can tap anything, since onClick calls the callback
        // without a null check.
        this.mCommonCallBack = mCommonCallBack;
    }

    //重写构造方法
    private AddPublishDialog(Context context, int theme) {
        super(context, theme);
        //加载这个dialog的布局
        View view = View.inflate(context, R.layout.dialog_add_publish, null);

        //初始化视图
        initView(view);

        //接口监听
        initListener();

        //去掉标题栏
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);

        // requestWindowFeature above must come before setContentView, because window features
        // cannot be requested once content has been added.
        super.setContentView(view);
    }

    //自定义构造方法
    public AddPublishDialog(Context context) {
        this(context, R.style.SpecialDialog);
        // Assigned only after the private constructor returns, so it is still null while initView
        // and initListener run inside that constructor.
        mContext = context;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setGravity(Gravity.BOTTOM);
        Display mDisp = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Width and height both take the full display size, so the window spans the whole screen.
        lp.width = mDisp.getWidth();
        lp.height = mDisp.getHeight();
        getWindow().setAttributes(lp);
    }

    private void initView(View view) {
        llPublishMm = view.findViewById(R.id.ll_publish_mm);
        llPurchasePublish = view.findViewById(R.id.ll_purchase_publish);
        ivClose = view.findViewById(R.id.iv_close);
    }


    /**
     * 监听
     */
    private void initListener() {
        //发布苗木
        llPublishMm.setOnClickListener(this);
        //收购发布
        llPurchasePublish.setOnClickListener(this);
        //关闭
        ivClose.setOnClickListener(this);
    }

    /**
     * 监听
     */
    @Override
    public void onClick(View view) {
        // Sends 0 for the nursery stock publish option, 1 for the purchase publish option and 3
        // for close. The callback always runs before dismiss.
        switch (view.getId()) {

            //发布苗木
            case R.id.ll_publish_mm:
                mCommonCallBack.callBack(0);
                this.dismiss();
                break;
            //收购发布
            case R.id.ll_purchase_publish:
                mCommonCallBack.callBack(1);
                this.dismiss();
                break;
            //关闭
            case R.id.iv_close:
                mCommonCallBack.callBack(3);
                this.dismiss();
                break;
            default:
                break;
        }
    }
}
