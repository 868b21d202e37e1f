/*
 * Shows the login entry screen: it binds the layout's views, builds a tappable agreement line, and
 * sends the user on to LoginCaptchaActivity with a login type once the agreement box is checked.
 * onCreate runs initView, initData and initListener in that order, because the later two read the
 * view fields that the first one assigns. Both login buttons go through login, which shows a
 * statement dialog while the box is unchecked; accepting that dialog ticks the box and continues
 * with the same type. The screen closes itself on restart when isLogin reports true.
 */
package com.app.goumiaomu.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.app.goumiaomu.MBusinessConfig;
import com.app.goumiaomu.R;
import com.app.goumiaomu.databinding.ActivityLoginGuideBinding;
import com.app.goumiaomu.dialog.LoginStatementDialog;
import com.app.goumiaomu.mbase.log.Log;
import com.app.goumiaomu.mbase.utils.ResUtils;
import com.app.goumiaomu.util.SystemBarDecorator;

public class LoginGuideActivity extends BaseActivity {
    private static final String TAG = "LoginGuideActivity";
    private ActivityLoginGuideBinding binding;
    private ImageView ivBack;
    private TextView tvBack;
    private TextView tvPhoneLogin;
    private TextView tvPasswordLogin;
    private TextView tvAgreement;
    private CheckBox cbAgree;
    /**
     * Non-null only while a statement dialog is pending, which blocks a second one; the type 0 and
     * type 1 callbacks set it back to null.
     */
    private LoginStatementDialog loginStatementDialog;
    private SystemBarDecorator mSystemBarDecorator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLoginGuideBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Must run after setContentView on the binding, since initData and initListener use the
        // fields assigned here.
        initView();
        initData();
        initListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Applied on every resume rather than once in onCreate, so it runs again each time the
        // screen returns to the front.
        setStatusBar();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // back from a successful login
        if (isLogin()) {
            // isLogin comes from BaseActivity; finishing here removes the guide from the back
            // stack, so back does not land on it after login.
            finish();
        }
    }

    private void setStatusBar() {
        // Created on the first resume and reused afterwards.
        if (mSystemBarDecorator == null) {
            mSystemBarDecorator = new SystemBarDecorator(this);
        }

        mSystemBarDecorator.enableImmersiveStatusBar(true);
    }

    private void initView() {
        ivBack = binding.ivBack;
        tvBack = binding.tvBack;
        tvPhoneLogin = binding.tvPhoneLogin;
        tvPasswordLogin = binding.tvPasswordLogin;
        tvAgreement = binding.tvAgreement;
        cbAgree = binding.cbAgree;
    }

    private void initData() {
        String targetText = ResUtils.getString(R.string.login_statement);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(targetText);

        // The offsets 12–21 and 22–31 are fixed char positions in the login_statement string;
        // setSpan throws if the text is shorter than 31 chars, so any edit to that resource must
        // keep both ranges in place. Each range gets the primary color here, a fully transparent
        // background next, and a click handler further down.
        spannableStringBuilder.setSpan(
                new ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorPrimary)),
                12,
                21,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        );
        spannableStringBuilder.setSpan(
                new BackgroundColorSpan(Color.parseColor("#00000000")),
                12,
                21,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        );
        spannableStringBuilder.setSpan(
                new ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorPrimary)),
                22,
                31,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        );
        spannableStringBuilder.setSpan(
                new BackgroundColorSpan(Color.parseColor("#00000000")),
                22,
                31,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        );

        // Opens the first range's page in WebViewActivity, passing its address under the "url"
        // extra. Overriding updateDrawState without calling super also skips the default link
        // color and underline, so the ForegroundColorSpan color set above is what shows.
        ClickableSpan userClickableSpan = new ClickableSpan() {

            @Override
            public void onClick(@NonNull View view) {
                Log.d(TAG, "点击");
                Intent intent = new Intent(LoginGuideActivity.this, WebViewActivity.class);
                Bundle extras = new Bundle();
                extras.putString("url", "https://agreement.example/service");
                intent.putExtras(extras);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };


        // Same as the span above, but for the 22–31 range and a different page address.
        ClickableSpan privacyClickableSpan = new ClickableSpan() {

            @Override
            public void onClick(@NonNull View view) {
                Log.d(TAG, "点击");
                Intent intent = new Intent(LoginGuideActivity.this, WebViewActivity.class);
                Bundle extras = new Bundle();
                extras.putString("url", "https://agreement.example/privacy");
                intent.putExtras(extras);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };
        spannableStringBuilder.setSpan(userClickableSpan, 12, 21, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(privacyClickableSpan, 22, 31, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // LinkMovementMethod is what delivers taps to the ClickableSpans; without it their onClick
        // never fires.
        tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        tvAgreement.setText(spannableStringBuilder);
    }

    private void initListener() {
        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Both login buttons share login and differ only in the type constant they pass.
        tvPhoneLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login(LoginCaptchaActivity.LOGIN_TYPE_CAPTCHA);
            }
        });

        tvPasswordLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login(LoginCaptchaActivity.LOGIN_TYPE_PASSWORD);
            }
        });
    }

    /**
     * Gate for both login paths: with the box checked it starts LoginCaptchaActivity with the type
     * under the "loginType" extra; otherwise it asks through the dialog, which carries the same
     * type forward.
     */
    private void login(int loginType) {
        if (cbAgree.isChecked()) {
            Intent intent = new Intent(LoginGuideActivity.this, LoginCaptchaActivity.class);
            intent.putExtra("loginType", loginType);
            startActivity(intent);
        } else {
            showPrivacyStatementDialog(loginType);
        }
    }

    private void showPrivacyStatementDialog(int loginType) {
        // A dialog still held in the field means one is already up, so repeated taps do nothing
        // until a callback clears it.
        if (loginStatementDialog == null) {
            loginStatementDialog = new LoginStatementDialog(this);
            // Back presses and outside taps are both disabled for this dialog.
            loginStatementDialog.setCancelable(false);
            loginStatementDialog.setCanceledOnTouchOutside(false);
            loginStatementDialog.show();

            loginStatementDialog.setCallBack(type -> {
                switch (type) {
                    // Type 1 clears the field, ticks the box so later taps skip the dialog, and
                    // starts login with the loginType captured when this dialog was created.
                    case 1: {
                        loginStatementDialog = null;
                        cbAgree.setChecked(true);
                        Intent intent = new Intent(LoginGuideActivity.this, LoginCaptchaActivity.class);
                        intent.putExtra("loginType", loginType);
                        startActivity(intent);
                        break;
                    }
                    // Type 0 only clears the field, so the next login tap can show a fresh dialog.
                    case 0: {
                        loginStatementDialog = null;
                        break;
                    }
                    case 2: {
                        // Types 2 and 3 open an agreement page whose address comes from
                        // MBusinessConfig and leave the field set; an exception while building or
                        // starting the intent is caught and ignored.
                        try {
                            Intent intent = new Intent(LoginGuideActivity.this, WebViewActivity.class);
                            Bundle extras = new Bundle();
                            extras.putString("url", MBusinessConfig.getLicenseAgreementUrl());
                            intent.putExtras(extras);
                            startActivity(intent);

                        } catch (Exception e) {

                        }
                        break;
                    }
                    case 3: {
                        try {
                            Intent intent = new Intent(LoginGuideActivity.this, WebViewActivity.class);
                            Bundle extras = new Bundle();
                            extras.putString("url", MBusinessConfig.getPrivacyAgreementUrl());
                            intent.putExtras(extras);
                            startActivity(intent);

                        } catch (Exception e) {

                        }
                        break;
                    }
                }
            });
        }
    }
}
