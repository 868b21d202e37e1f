/*
 * Shows a full-width, untitled dialog with two buttons and body text built from a string resource,
 * in which two character ranges are coloured and clickable. Every tap is reported to a
 * CommonCallBack as an integer code. The public constructor delegates to the private one, which
 * inflates the layout, finds the views, attaches the button listeners and sets the content, then
 * stores the context and builds the styled text. Cancel sends 0 and confirm sends 1, and both also
 * dismiss the dialog. The two text ranges send 2 and 3 and leave the dialog open. setCallBack must
 * be called before the dialog is shown, because every handler calls the callback without a check.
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

import androidx.core.content.ContextCompat;

import com.app.goumiaomu.R;
import com.app.goumiaomu.callback.CommonCallBack;
import com.app.goumiaomu.mbase.log.Log;
import com.app.goumiaomu.mbase.utils.ResUtils;

public class PrivacyStatementDialog extends Dialog implements View.OnClickListener {
    private static final String TAG = "PrivacyStatementDialog";
    private TextView mTvContent, mTvCancel, mTvConfirm;
    private Context mContext;
    private CommonCallBack mCommonCallBack;

    public void setCallBack(CommonCallBack callBack) {
        this.mCommonCallBack = callBack;
    }

    /**
     * A dialog window's features must be requested before content is set on it, so
     * requestWindowFeature comes before setContentView here; in the other order Android throws.
     */
    private PrivacyStatementDialog(Context context, int theme) {
        super(context, theme);
        View view = View.inflate(context, R.layout.dialog_privacy_statement, null);
        initView(view);
        initListener();
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.setContentView(view);
    }

    /**
     * mContext is assigned only after the private constructor returns, and initData needs it for
     * ContextCompat.getColor, so initData has to stay after that assignment.
     */
    public PrivacyStatementDialog(Context context) {
        this(context, R.style.Dialog);
        mContext = context;
        initData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setGravity(Gravity.CENTER);
        Display d = getWindow().getWindowManager().getDefaultDisplay();
        // Copies the window's attributes, widens them to the display's width in pixels and writes
        // them back; height and the other attributes keep whatever the Dialog style set.
        WindowManager.LayoutParams p = getWindow().getAttributes();
        p.width = d.getWidth();
        getWindow().setAttributes(p);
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

    /**
     * The ranges 62 to 73 and 74 to 83 are character offsets into the privacy_statement_info
     * string, with the end excluded, and each range gets a colour, a white background and a click
     * span. They are fixed numbers, so a change in the string's length or a translation moves the
     * highlights onto other characters. A string shorter than 83 characters makes setSpan throw
     * IndexOutOfBoundsException.
     */
    private void initData() {
        String text = ResUtils.getString(R.string.privacy_statement_info);
        SpannableStringBuilder builder = new SpannableStringBuilder(text);

        ForegroundColorSpan privacyPolicy = new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.colorPrimary));
        builder.setSpan(privacyPolicy, 62, 73, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        BackgroundColorSpan privacyPolicyF = new BackgroundColorSpan(Color.parseColor("#ffffff"));
        builder.setSpan(privacyPolicyF, 62, 73, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        ForegroundColorSpan userAgreement = new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.colorPrimary));
        builder.setSpan(userAgreement, 74, 83, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        BackgroundColorSpan userAgreementF = new BackgroundColorSpan(Color.parseColor("#ffffff"));
        builder.setSpan(userAgreementF, 74, 83, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Log.d(TAG, "点击");
                mCommonCallBack.callBack(2);
            }

            // Replaces the default link styling without calling super, so neither the link colour
            // nor an underline is drawn and the text keeps the colour from the
            // ForegroundColorSpan.
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Log.d(TAG, "点击");
                mCommonCallBack.callBack(3);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };
        builder.setSpan(clickableSpan1, 62, 73, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(clickableSpan2, 74, 83, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // A ClickableSpan only receives taps when its TextView uses LinkMovementMethod as its
        // movement method.
        mTvContent.setMovementMethod(LinkMovementMethod.getInstance());
        mTvContent.setText(builder);
    }

    @Override
    public void onClick(View v) {
        // The code is sent before dismiss, so the callback runs while the dialog is still showing.
        switch (v.getId()) {
            case R.id.tv_cancel:
                mCommonCallBack.callBack(0);
                dismiss();
                break;
            case R.id.tv_confirm:
                mCommonCallBack.callBack(1);
                dismiss();
                break;
            default:
                break;
        }
    }
}
