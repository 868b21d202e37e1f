/*
 * Keeps the Application and two style settings in static fields, and every show call moves to the
 * UI thread through Async before building a fresh Toast from the current settings. show(int)
 * resolves the text at once on the calling thread, while the settings are read only when the toast
 * is built, so a setView made just after show can still apply to it.
 */
package com.app.goumiaomu.mbase.toast;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.app.goumiaomu.mbase.thread.Async;

/**
 * Toasts: after init they may be called on any thread and show on the main thread.
 * setView / setGravity apply to every later Toast.
 */
public class ToastUtils {

    /**
     * Set by init; every show needs it non-null, so init must run first.
     */
    private static Application sApplication;

    /**
     * Layout of a custom toast; 0 shows the system text toast. The layout is either a TextView or
     * holds one with the id android:id/message.
     */
    private static int sLayoutId = 0;

    /**
     * Gravity of the toast; 0 keeps the system position.
     */
    private static int sGravity = 0;

    public static void init(Application application) {
        sApplication = application;
    }

    public static void show(int id) {
        // Resolves the text on the caller's thread; getText keeps any styled spans of the string.
        show(sApplication.getResources().getText(id));
    }

    public static void show(final CharSequence text) {
        Async.runOnUiThread(() -> showToast(text));
    }

    public static void setView(int layoutId) {
        sLayoutId = layoutId;
    }

    public static void setGravity(int gravity) {
        sGravity = gravity;
    }

    private static void showToast(CharSequence text) {
        Toast toast;
        if (sLayoutId != 0) {
            View view = LayoutInflater.from(sApplication).inflate(sLayoutId, null);
            // A root TextView is used as the message view; otherwise the view is looked up by id.
            TextView messageView = view instanceof TextView ? (TextView) view : view.findViewById(android.R.id.message);
            messageView.setText(text);
            toast = new Toast(sApplication);
            toast.setView(view);
            toast.setDuration(Toast.LENGTH_SHORT);
        } else {
            toast = Toast.makeText(sApplication, text, Toast.LENGTH_SHORT);
        }
        if (sGravity != 0) {
            // The offsets are 0, so a gravity such as Gravity.TOP places the toast right at that
            // edge.
            toast.setGravity(sGravity, 0, 0);
        }
        toast.show();
    }
}
