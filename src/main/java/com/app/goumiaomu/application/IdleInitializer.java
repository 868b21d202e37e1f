/*
 * Final initializer stage, started after a delay of 3000 and never awaited; its setup is empty.
 */
package com.app.goumiaomu.application;

import com.app.goumiaomu.mbase.init.BaseInitializer;

public class IdleInitializer extends BaseInitializer {
    public static final String TAG = "IdleInitializer";

    @Override
    protected String getTag() {
        return TAG;
    }

    @Override
    protected void setup() {
    }
}
