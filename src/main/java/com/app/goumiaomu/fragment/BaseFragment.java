package com.app.goumiaomu.fragment;

import android.app.Dialog;
import android.os.Looper;
import android.text.TextUtils;
import android.view.animation.AnimationUtils;

import androidx.fragment.app.FragmentActivity;

import com.app.goumiaomu.R;
import com.app.goumiaomu.activity.BaseActivity;
import com.app.goumiaomu.databinding.LoadingDialogBinding;
import com.app.goumiaomu.dialog.DialogControl;
import com.app.goumiaomu.mbase.cache.MLoginCache;
import com.app.goumiaomu.mbase.thread.Async;
import com.app.goumiaomu.mmodule.GmmBaseFragment;

/**
 * Fragment 基类：等待框交给宿主 BaseActivity，宿主不是 BaseActivity 时用自己的等待框
 */
public class BaseFragment extends GmmBaseFragment implements DialogControl {

    private Dialog mWaitDialog;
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
        FragmentActivity activity = requireActivity();
        if (activity instanceof BaseActivity) {
            return ((BaseActivity) activity).showWaitDialog(message);
        }
        if (mWaitDialog == null) {
            mWaitBinding = LoadingDialogBinding.inflate(getLayoutInflater());
            mWaitDialog = new Dialog(activity, R.style.Dialog);
            mWaitDialog.setContentView(mWaitBinding.getRoot());
            mWaitDialog.setCanceledOnTouchOutside(false);
        }
        mWaitBinding.tvContent.setText(message);
        if (!mWaitDialog.isShowing()) {
            mWaitDialog.show();
            mWaitBinding.ivLoading.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.anim_loading));
        }
        return mWaitDialog;
    }

    /**
     * May be called from any thread, also after the fragment has left its activity.
     */
    @Override
    public void hideWaitDialog() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            Async.runOnUiThread(this::hideWaitDialog);
            return;
        }
        FragmentActivity activity = getActivity();
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).hideWaitDialog();
        }
        if (mWaitDialog != null && mWaitDialog.isShowing()) {
            mWaitBinding.ivLoading.clearAnimation();
            mWaitDialog.dismiss();
        }
    }

    /**
     * 登录状态：本地存有 accessToken 即为已登录
     */
    public boolean isLogin() {
        return !TextUtils.isEmpty(MLoginCache.instance().getAccessToken());
    }

    @Override
    public void onDestroy() {
        // Only the fragment's own dialog; the activity closes its own.
        if (mWaitDialog != null && mWaitDialog.isShowing()) {
            mWaitDialog.dismiss();
        }
        super.onDestroy();
    }
}
