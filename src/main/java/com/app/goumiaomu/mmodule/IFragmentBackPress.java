/*
 * Callback that lets a fragment answer a back press with a boolean.
 */
package com.app.goumiaomu.mmodule;

public interface IFragmentBackPress {
    boolean onBackPressed();
}
