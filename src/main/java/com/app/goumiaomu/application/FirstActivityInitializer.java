/*
 * Initializer stage run for the first created activity and from LazyInitAll; its setup is empty.
 */
package com.app.goumiaomu.application;

import com.app.goumiaomu.mbase.init.BaseInitializer;

public class FirstActivityInitializer extends BaseInitializer{
    public static final String TAG = "FirstActivityInitializer";

    @Override
    protected String getTag() {
        return TAG;
    }

    @Override
    protected void setup() {

    }
}
