/*
 * Gives every fragment shared helpers that reach the host activity and the login cache: wait
 * dialog calls are forwarded to the activity, and login is judged from the cached token.
 */
package com.app.goumiaomu.fragment;

import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.app.goumiaomu.activity.BaseActivity;
import com.app.goumiaomu.mbase.cache.MLoginCache;
import com.app.goumiaomu.mmodule.GmmBaseFragment;

/**
 * Base of the fragments: the host BaseActivity shows the wait dialog
 */
public class BaseFragment extends GmmBaseFragment {

    /**
     * requireActivity throws when the fragment is not attached, and the cast fails when the host
     * is not a BaseActivity, so call this only while attached to one.
     */
    public void showWaitDialog() {
        ((BaseActivity) requireActivity()).showWaitDialog();
    }

    /**
     * May be called from any thread, also after the fragment has left its activity.
     */
    public void hideWaitDialog() {
        FragmentActivity activity = getActivity();
        // The instanceof check is false for a null activity after detaching, so hiding then does
        // nothing.
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).hideWaitDialog();
        }
    }

    /**
     * Login state: logged in when an accessToken is stored locally
     */
    public boolean isLogin() {
        // A null token counts as logged out, the same as an empty one.
        return !TextUtils.isEmpty(MLoginCache.instance().getAccessToken());
    }
}
