/*
 * Adds the IToast marker type to the plain system Toast and changes none of its behaviour; the
 * Application passed in serves as its context.
 */
package com.app.goumiaomu.mbase.toast;

import android.app.Application;
import android.widget.Toast;

import com.app.goumiaomu.mbase.toast.config.IToast;

/**
 * The system Toast, created with the Application so it holds no screen
 */
public class NotificationToast extends Toast implements IToast {

    public NotificationToast(Application application) {
        super(application);
    }
}
