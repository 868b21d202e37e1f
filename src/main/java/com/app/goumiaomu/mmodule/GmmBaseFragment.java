/*
 * Base fragment that sets hasResumed on the first onResume and never clears it; onPause and
 * onHiddenChanged only call through to Fragment.
 */
package com.app.goumiaomu.mmodule;

import androidx.fragment.app.Fragment;

public class GmmBaseFragment extends Fragment{
    private static final String TAG = "UTBaseFragment";

    private boolean hasResumed = false;

    @Override
    public void onResume() {
        super.onResume();
        hasResumed = true;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

}
