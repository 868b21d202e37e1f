/*
 * A fluent wrapper around a centered message-detail dialog that is as wide as its parent. It can
 * be closed by the OK button, by the back key or by touching outside. Setters change their views
 * immediately and return the wrapper, and confirm shows the dialog. The Runnable set with
 * setOnOkClick is attached to the dismiss listener, not to the button, so it runs on every kind of
 * close.
 */
package com.app.goumiaomu.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.app.goumiaomu.R;

/**
 * ------------- Description -------------
 * 消息详情弹框
 * ---------------------------------------
 */

public class MessageDetailDialog {

    public static Dialog build(Context context) {
        return new Dialog(context);
    }

    public static class Dialog {
        private android.app.Dialog mDialog;
        private View mRoot;
        private Runnable onOkClick = null;
        /**
         * Stored by setTitle but not read anywhere in this class.
         */
        private String mTitle = null;

        private TextView mTvContent,mOkBtn;


        public Dialog(Context context) {
            mDialog = new android.app.Dialog(context, R.style.Dialog);
            mRoot = View.inflate(context, R.layout.dialog_message_detail, null);
            mDialog.setContentView(mRoot);

            // 设置窗口大小
            Window dialogWindow = mDialog.getWindow();
            WindowManager.LayoutParams params = dialogWindow.getAttributes();
            // MATCH_PARENT width with WRAP_CONTENT height lets the dialog span the parent's width
            // while growing only as tall as its content.
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            params.gravity = Gravity.CENTER;
            dialogWindow.setAttributes(params);

            mDialog.setCancelable(true);  //按返回键则把该windows销毁
            mDialog.setCanceledOnTouchOutside(true); //触摸到空白键则把该windows销毁


            mTvContent = mRoot.findViewById(R.id.tv_content);
            mOkBtn = mRoot.findViewById(R.id.tv_confirm);

            // Dismisses the dialog and clears the reference. The null check makes a second tap do
            // nothing.
            mOkBtn.setOnClickListener( (view)->{
                if(mDialog != null){
                    mDialog.dismiss();
                    mDialog=null;
                }
            });

            // Dismissal by button, back key or outside touch all pass through here, so onOkClick
            // runs in each of those cases.
            mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    if (onOkClick != null){
                        onOkClick.run();
                    }
                }
            });
        }

        public Dialog setTitle(String title) {
            TextView mTitleTxt = mRoot.findViewById(R.id.tv_title);
            mTitleTxt.setText(title);
            mTitleTxt.setVisibility(View.VISIBLE);
            mTitle = title;
            return this;
        }

        public Dialog setMessage(String message) {
            // Turns each literal backslash followed by n into a real line break. For example, the
            // received text "line1\nline2" is shown on two lines.
            String msg = message.replace("\\n", "\n");
            mTvContent.setText(msg);
            // Lets the TextView scroll its own text when the message is longer than the space it
            // is given.
            mTvContent.setMovementMethod(ScrollingMovementMethod.getInstance());
            mTvContent.setVisibility(View.VISIBLE);
            return this;
        }

        public Dialog setOkTextColor(String textColor) {
            if (!TextUtils.isEmpty(textColor)) {
                mOkBtn.setTextColor(Color.parseColor(textColor));
            }
            return this;
        }

        public Dialog setOkText(String text) {
            mOkBtn.setText(text);
            return this;
        }

        /**
         * The Runnable runs when the dialog is dismissed, whatever caused the dismissal.
         */
        public Dialog setOnOkClick(Runnable run) {
            this.onOkClick = run;
            return this;
        }

        /**
         * Only shows the dialog. Setters change the views directly, so no preparation step is
         * needed first.
         */
        public void confirm() {
            mDialog.show();
        }
    }
}
