/*
 * A centered statement dialog shown before login. Its body is a string resource with two
 * highlighted, tappable ranges: characters 25 to 35 and 37 to 45. Every action is reported through
 * CommonCallBack as an int: 0 for cancel, 1 for confirm, 2 for the first range and 3 for the
 * second. Cancel and confirm also dismiss; taps on the text do not. The private constructor
 * inflates the layout and wires the buttons, and the public one sets mContext before initData
 * because the span colors need it. setCallBack has to be called before any tap.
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
 * 登录前的声明弹框
 * ---------------------------------------
 */

public class LoginStatementDialog extends Dialog implements View.OnClickListener {
    private static final String TAG = "LoginStatementDialog";

    private Context mContext;

    private CommonCallBack mCommonCallBack;
    private TextView mTvContent;
    private TextView mTvCancel,mTvConfirm;

    public void setCallBack(CommonCallBack commonCallBack) {
        mCommonCallBack = commonCallBack;
    }

    /**
     * Views are bound and button listeners attached here. The no-title feature is requested before
     * setContentView, as Android requires.
     */
    private LoginStatementDialog(Context context, int defStyle) {
        super(context, defStyle);
        View view = View.inflate(context, R.layout.dialog_login_statement, null);
        initView(view);
        initListener();
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.setContentView(view);
    }

    /**
     * mContext is assigned before initData because ContextCompat.getColor uses it.
     */
    public LoginStatementDialog(Context context) {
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
        String contentTxt = ResUtils.getString(R.string.login_statement_info);
        SpannableStringBuilder builder = new SpannableStringBuilder(contentTxt);

        ForegroundColorSpan spanTxtColor = new ForegroundColorSpan(ContextCompat.getColor(mContext,R.color.colorPrimary));
        // Half-open range from 25 to 36, which is 11 characters. The two ranges together require
        // the resource text to be at least 46 characters long, or setSpan throws
        // IndexOutOfBoundsException.
        builder.setSpan(spanTxtColor,25,36, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        BackgroundColorSpan backgroundColorSpan = new BackgroundColorSpan(Color.parseColor("#ffffff"));
        builder.setSpan(backgroundColorSpan,25,36, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        ForegroundColorSpan secondSpanTxtColor = new ForegroundColorSpan(ContextCompat.getColor(mContext,R.color.colorPrimary));
        // Second range, from 37 to 46, which is 9 characters. The character at index 36 between
        // the two ranges stays unstyled and is not tappable.
        builder.setSpan(secondSpanTxtColor,37,46, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        BackgroundColorSpan secondBackgroundColorSpan = new BackgroundColorSpan(Color.parseColor("#ffffff"));
        builder.setSpan(secondBackgroundColorSpan,37,46, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        /*** 第一个子串的点击事件 ***/
        ClickableSpan firstClickSpan = new ClickableSpan()  {
            @Override
            public void onClick(@NonNull View view) {
                Log.d(TAG,"点击");
                mCommonCallBack.callBack(2);
            }
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };

        /*** 第二个子串的点击事件 ***/
        ClickableSpan secondClickSpan = new ClickableSpan()  {
            @Override
            public void onClick(@NonNull View view) {
                Log.d(TAG,"点击");
                mCommonCallBack.callBack(3);
            }
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };

        // Each ClickableSpan is attached over exactly the same range as its color spans, so the
        // tappable text matches the highlighted text.
        builder.setSpan(firstClickSpan,25,36, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(secondClickSpan,37,46, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Without LinkMovementMethod the TextView would not pass taps to either ClickableSpan.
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
