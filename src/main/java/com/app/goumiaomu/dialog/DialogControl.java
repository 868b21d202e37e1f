/*
 * A contract for showing a wait dialog, with no message, a String message or an int message id,
 * and for hiding it again.
 */
package com.app.goumiaomu.dialog;

import android.app.Dialog;

public interface DialogControl {
    Dialog showWaitDialog();

    Dialog showWaitDialog(String message);
    Dialog showWaitDialog(int messageId);

    void hideWaitDialog();
}
