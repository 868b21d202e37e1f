package com.app.goumiaomu.fragment;

import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.app.goumiaomu.activity.BaseActivity;
import com.app.goumiaomu.mbase.cache.MLoginCache;
import com.app.goumiaomu.mmodule.GmmBaseFragment;

/**
 * Fragment 基类：等待框由宿主 BaseActivity 显示
 */
public class BaseFragment extends GmmBaseFragment {

    public void showWaitDialog() {
        ((BaseActivity) requireActivity()).showWaitDialog();
    }

    /**
     * May be called from any thread, also after the fragment has left its activity.
     */
    public void hideWaitDialog() {
        FragmentActivity activity = getActivity();
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).hideWaitDialog();
        }
    }

    /**
     * 登录状态：本地存有 accessToken 即为已登录
     */
    public boolean isLogin() {
        return !TextUtils.isEmpty(MLoginCache.instance().getAccessToken());
    }
}
