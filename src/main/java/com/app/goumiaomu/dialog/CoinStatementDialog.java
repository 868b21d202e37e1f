/*
 * A centered statement dialog whose body is a string resource with characters 5 to 12 highlighted
 * and tappable. Every user action is reported through CommonCallBack as an int: 0 for cancel, 1
 * for confirm, 2 for a tap on the highlighted text. Cancel and confirm also dismiss; a text tap
 * does not. The private constructor inflates the layout and wires the buttons, and the public one
 * sets mContext before initData because the highlight color is resolved through it. setCallBack
 * has to be called before the user can tap anything.
 */
package com.app.goumiaomu.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.app.goumiaomu.R;
import com.app.goumiaomu.callback.CommonCallBack;
import com.app.goumiaomu.mbase.log.Log;
import com.app.goumiaomu.mbase.utils.ResUtils;

/**
 * ------------- Description -------------
 * 喵币充值声明窗口
 * ---------------------------------------
 */

public class CoinStatementDialog extends Dialog implements View.OnClickListener {
    private static final String TAG = "CoinStatementDialog";

    private Context mContext;

    private CommonCallBack mCommonCallBack;
    private TextView mTvContent;
    private TextView mTvCancel,mTvConfirm;

    public void setCallBack(CommonCallBack commonCallBack) {
        mCommonCallBack = commonCallBack;
    }

    /**
     * Views are bound and button listeners attached here. Window features are requested before
     * setContentView, as Android requires.
     */
    private CoinStatementDialog(Context context, int defStyle) {
        super(context, defStyle);
        View view = View.inflate(context, R.layout.dialog_coin_statement, null);
        initView(view);
        initListener();
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.setContentView(view);
    }

    /**
     * mContext is assigned before initData because ContextCompat.getColor needs it.
     */
    public CoinStatementDialog(Context context) {
        this(context, R.style.Dialog);
        mContext = context;
        initData();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Centers the window and makes it as wide as the display in pixels.
        this.getWindow().setGravity(Gravity.CENTER);
        Display defaultDisplay = this.getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams attributes = this.getWindow().getAttributes();
        attributes.width = defaultDisplay.getWidth();
        this.getWindow().setAttributes(attributes);
    }

    private void initView(View mView) {
        mTvContent = mView.findViewById(R.id.tv_content);
        mTvCancel = mView.findViewById(R.id.tv_cancel);
        mTvConfirm = mView.findViewById(R.id.tv_confirm);
    }

    private void initListener() {
        mTvCancel.setOnClickListener(this);
        mTvConfirm.setOnClickListener(this);
    }

    private void initData(){
        String contentTxt = ResUtils.getString(R.string.coin_recharge_retain_info);
        SpannableStringBuilder builder = new SpannableStringBuilder(contentTxt);

        ForegroundColorSpan span = new ForegroundColorSpan(ContextCompat.getColor(mContext,R.color.colorPrimary));
        // Covers the half-open range from index 5 to 13, which is 8 characters. The resource text
        // must be at least 13 characters long or setSpan throws IndexOutOfBoundsException.
        builder.setSpan(span,5,13, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        // Paints a white background behind the same 8 characters.
        BackgroundColorSpan backgroundColorSpan = new BackgroundColorSpan(Color.parseColor("#ffffff"));
        builder.setSpan(backgroundColorSpan,5,13, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        // Makes the same range tappable. A tap reports 2 and leaves the dialog open.
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                Log.d(TAG,"点击");
                mCommonCallBack.callBack(2);
            }
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // The base updateDrawState is not called, so neither the link color nor the
                // underline is applied. The text keeps the colorPrimary span color with no
                // underline.
                ds.setUnderlineText(false);
            }
        },5,13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan.
        mTvContent.setMovementMethod(LinkMovementMethod.getInstance());
        mTvContent.setText(builder);
    }

    @Override
    public void onClick(View view) {
        // Clicks from any other view are ignored and the dialog stays open.
        switch (view.getId()) {
            case R.id.tv_cancel:
                mCommonCallBack.callBack(0);
                this.dismiss();
                break;
            case R.id.tv_confirm:
                mCommonCallBack.callBack(1);
                this.dismiss();
                break;
        }
    }
}
