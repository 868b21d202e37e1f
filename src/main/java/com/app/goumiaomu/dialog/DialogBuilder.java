/*
 * A fluent wrapper around a centered android.app.Dialog built from one shared layout with a title,
 * a message, a warning row and OK/Cancel buttons. build returns a new wrapper. Each setter changes
 * its view immediately and returns the wrapper so calls can be chained. alert or confirm finishes
 * the setup: prepare removes the title view if no setTitle ran, and alert also removes the cancel
 * button and separator to leave one button. Back and outside touches do not close the dialog, so
 * it closes only through its buttons, each of which runs its optional Runnable and then dismisses.
 */
package com.app.goumiaomu.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.app.goumiaomu.R;
import com.app.goumiaomu.utils.DensityUtils;

public class DialogBuilder {


    public static Dialog build(Context context) {
        return new Dialog(context);
    }

    /**
     * This nested class shares its name with android.app.Dialog, which is why the platform class
     * is written with its full package name.
     */
    public static class Dialog {
        private android.app.Dialog mDialog;
        private View mRoot;
        /**
         * Left null, a button only dismisses the dialog.
         */
        private Runnable onOkClick = null;
        private Runnable onCancelClick = null;
        /**
         * Stays null until a setTitle overload runs. prepare uses it to decide whether the title
         * view stays in the layout.
         */
        private String mTitle = null;
        private TextView mOkBtn, mCancelBtn;

        public Dialog(Context context) {
            mDialog = new android.app.Dialog(context, R.style.Dialog);
            mRoot = View.inflate(context, R.layout.dialog, null);
            mDialog.setContentView(mRoot);
            mDialog.setCancelable(false);  //按返回键不关闭
            mDialog.setCanceledOnTouchOutside(false); //触摸到空白处不关闭
            mDialog.getWindow().setGravity(Gravity.CENTER);
            Display display = mDialog.getWindow().getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams lp = mDialog.getWindow().getAttributes();
            // The window is narrower than the display by the pixel value DensityUtils.dip2px
            // returns for 40. For example, if that value is 120 on a 1080-pixel display, the
            // window is 960 pixels wide and centered.
            lp.width = display.getWidth() - DensityUtils.dip2px(40f);
            mDialog.getWindow().setAttributes(lp);

            mOkBtn = mRoot.findViewById(R.id.okBtn);
            mCancelBtn = mRoot.findViewById(R.id.cancelBtn);
            mOkBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(android.view.View view) {
                    // The Runnable runs before dismiss, so it executes while the dialog is still
                    // showing.
                    if (onOkClick != null) onOkClick.run();
                    mDialog.dismiss();
                }
            });
            mCancelBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(android.view.View view) {
                    if (onCancelClick != null) onCancelClick.run();
                    mDialog.dismiss();
                }
            });

        }

        public Dialog setTitle(String title) {
            TextView mTitleTxt = mRoot.findViewById(R.id.title);
            mTitleTxt.setText(title);
            mTitleTxt.setVisibility(View.VISIBLE);
            mTitle = title;
            return this;
        }

        /**
         * fontSize is read in dp units, while padding goes to setPadding and is therefore in
         * pixels on all four sides.
         */
        public Dialog setTitle(String title, int gravity, int fontSize, int padding) {
            TextView mTitleTxt = mRoot.findViewById(R.id.title);
            mTitleTxt.setText(title);
            mTitleTxt.setVisibility(View.VISIBLE);
            mTitleTxt.setGravity(gravity);
            mTitleTxt.setTextSize(TypedValue.COMPLEX_UNIT_DIP, fontSize);
            mTitleTxt.setPadding(padding, padding, padding, padding);
            mTitle = title;
            return this;
        }

        /**
         * color goes through Color.parseColor, which throws IllegalArgumentException for a string
         * it cannot parse, for example one without the leading '#'.
         */
        public Dialog setTitle(String title, String color, int gravity, int fontSize, int padding) {
            TextView mTitleTxt = mRoot.findViewById(R.id.title);
            mTitleTxt.setText(title);
            mTitleTxt.setTextColor(Color.parseColor(color));
            mTitleTxt.setVisibility(View.VISIBLE);
            mTitleTxt.setGravity(gravity);
            mTitleTxt.setTextSize(TypedValue.COMPLEX_UNIT_DIP, fontSize);
            mTitleTxt.setPadding(padding, padding, padding, padding);
            mTitle = title;
            return this;
        }

        public Dialog setTitle(String title, String color, int gravity, int fontSize,
                               int paddingLeft, int paddingTop, int paddingRight, int paddingBottom) {
            TextView mTitleTxt = mRoot.findViewById(R.id.title);
            mTitleTxt.setText(title);
            mTitleTxt.setTextColor(Color.parseColor(color));
            mTitleTxt.setVisibility(View.VISIBLE);
            mTitleTxt.setGravity(gravity);
            mTitleTxt.setTextSize(TypedValue.COMPLEX_UNIT_DIP, fontSize);
            mTitleTxt.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
            mTitle = title;
            return this;
        }

        /**
         * Makes the ll_warn view visible. Without this call it keeps whatever visibility the
         * layout gives it.
         */
        public Dialog showWarn() {
            mRoot.findViewById(R.id.ll_warn).setVisibility(View.VISIBLE);
            return this;
        }

        /**
         * Only this overload treats the message as HTML, so tags are rendered. The other
         * setMessage overloads show tags literally. On API 24 and up the mode flag is passed
         * explicitly; older versions use the one-argument form, which parses in the same legacy
         * mode.
         */
        public Dialog setMessage(String message) {
            TextView messageTxt = mRoot.findViewById(R.id.message);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                messageTxt.setText(Html.fromHtml(message, Html.FROM_HTML_MODE_LEGACY));
            } else {
                messageTxt.setText(Html.fromHtml(message));
            }
            messageTxt.setVisibility(View.VISIBLE);
            return this;
        }

        /**
         * Plain text. The padding values are pixels.
         */
        public Dialog setMessage(String message, int gravity, int paddingLeft, int paddingTop, int paddingRight, int paddingBottom) {
            TextView messageTxt = mRoot.findViewById(R.id.message);
            messageTxt.setText(message);
            messageTxt.setGravity(gravity);
            messageTxt.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
            messageTxt.setVisibility(View.VISIBLE);
            return this;
        }

        public Dialog setMessage(String message, String color, int gravity, int paddingLeft, int paddingTop, int paddingRight, int paddingBottom) {
            TextView messageTxt = mRoot.findViewById(R.id.message);
            messageTxt.setText(message);
            messageTxt.setTextColor(Color.parseColor(color));
            messageTxt.setGravity(gravity);
            messageTxt.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
            messageTxt.setVisibility(View.VISIBLE);
            return this;
        }

        /**
         * fontSize is in dp units and the paddings are in pixels.
         */
        public Dialog setMessage(String message, String color, int gravity, int fontSize, int paddingLeft, int paddingTop, int paddingRight, int paddingBottom, float letterSpacing) {
            TextView messageTxt = mRoot.findViewById(R.id.message);
            messageTxt.setText(message);
            messageTxt.setTextColor(Color.parseColor(color));
            messageTxt.setGravity(gravity);
            messageTxt.setTextSize(TypedValue.COMPLEX_UNIT_DIP, fontSize);
            messageTxt.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
            messageTxt.setVisibility(View.VISIBLE);
            // In ems, as TextView.setLetterSpacing defines it.
            messageTxt.setLetterSpacing(letterSpacing);
            return this;
        }

        public Dialog setOkText(String text) {
            mOkBtn.setText(text);
            return this;
        }

        public Dialog setOkTextColor(String textColor) {
            // A null or empty color keeps the button's default color. A non-empty value must be
            // parseable by Color.parseColor.
            if (!TextUtils.isEmpty(textColor)) {
                mOkBtn.setTextColor(Color.parseColor(textColor));
            }
            return this;
        }

        public Dialog setCancelText(String text) {
            mCancelBtn.setText(text);
            return this;
        }

        public Dialog setOnOkClick(Runnable run) {
            this.onOkClick = run;
            return this;
        }

        public Dialog setOnCancelClick(Runnable run) {
            this.onCancelClick = run;
            return this;
        }

        /**
         * Shows a single-button dialog. The cancel button and separator are taken out of their
         * parent layout, so they take up no space.
         */
        public void alert() {
            prepare();
            ViewGroup parent = (ViewGroup) mCancelBtn.getParent();
            parent.removeView(mCancelBtn);
            parent.removeView(mRoot.findViewById(R.id.sperator));
            mDialog.show();
        }

        /**
         * Shows a two-button dialog, forcing the cancel button visible whatever the layout sets.
         */
        public void confirm() {
            prepare();
            mCancelBtn.setVisibility(View.VISIBLE);
            mDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                }
            });
            mDialog.show();
        }

        /**
         * Called first by both alert and confirm. Removing the title view when no title was set
         * means it takes up no space in the dialog.
         */
        private void prepare() {
            if (mTitle == null) {
                View title = mRoot.findViewById(R.id.title);
                ViewGroup parent = (ViewGroup) title.getParent();
                parent.removeView(title);
            }
        }
    }
}
