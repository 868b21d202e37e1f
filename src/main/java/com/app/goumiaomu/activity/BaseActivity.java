/*
 * Base screen class that owns one loading dialog per activity and answers whether a user is logged
 * in. The three showWaitDialog overloads all lead into the String one. That one builds the dialog
 * and its binding together on first use, updates the message, and starts the spinner only when the
 * dialog was hidden. hideWaitDialog first moves to the main thread, then stops the spinner and
 * dismisses the dialog. onDestroy calls it before the base teardown.
 */
package com.app.goumiaomu.activity;

import android.app.Dialog;
import android.os.Looper;
import android.text.TextUtils;
import android.view.animation.AnimationUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.app.goumiaomu.R;
import com.app.goumiaomu.databinding.LoadingDialogBinding;
import com.app.goumiaomu.dialog.DialogControl;
import com.app.goumiaomu.mbase.cache.MLoginCache;

/**
 * Base of every screen: the wait dialog and the login state
 */
public class BaseActivity extends AppCompatActivity implements DialogControl {

    /**
     * One wait dialog per screen. It is built on the first show and reused afterwards.
     */
    private Dialog mWaitDialog;
    /**
     * Created in the same step as mWaitDialog, so it is non-null whenever the dialog is.
     */
    private LoadingDialogBinding mWaitBinding;

    @Override
    public Dialog showWaitDialog() {
        return showWaitDialog(R.string.loading);
    }

    @Override
    public Dialog showWaitDialog(int messageId) {
        return showWaitDialog(getString(messageId));
    }

    @Override
    public Dialog showWaitDialog(String message) {
        if (mWaitDialog == null) {
            mWaitBinding = LoadingDialogBinding.inflate(getLayoutInflater());
            mWaitDialog = new Dialog(this, R.style.Dialog);
            mWaitDialog.setContentView(mWaitBinding.getRoot());
            // Back closes it, an outside tap does not.
            mWaitDialog.setCanceledOnTouchOutside(false);
        }
        // Runs on every call, so a second call while the dialog is showing only swaps the message
        // and leaves the running animation alone.
        mWaitBinding.tvContent.setText(message);
        if (!mWaitDialog.isShowing()) {
            mWaitDialog.show();
            mWaitBinding.ivLoading.startAnimation(AnimationUtils.loadAnimation(this, R.anim.anim_loading));
        }
        return mWaitDialog;
    }

    /**
     * May be called from any thread, and when no dialog is showing.
     */
    @Override
    public void hideWaitDialog() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            runOnUiThread(this::hideWaitDialog);
            return;
        }
        if (mWaitDialog != null && mWaitDialog.isShowing()) {
            mWaitBinding.ivLoading.clearAnimation();
            mWaitDialog.dismiss();
        }
    }

    /**
     * Login state: logged in when an accessToken is stored locally
     */
    public boolean isLogin() {
        // A null or empty token counts as logged out.
        return !TextUtils.isEmpty(MLoginCache.instance().getAccessToken());
    }

    @Override
    protected void onDestroy() {
        // A dialog left open would leak this screen's window.
        hideWaitDialog();
        super.onDestroy();
    }
}
