package com.app.goumiaomu.utils;

import android.app.Activity;
import android.content.Context;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.app.goumiaomu.bean.MyCoinDetailBean;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Utils {

    private static final String TAG = "Utils";

    public static Bundle getBundle(String msfUrl) {
        Bundle bundle = new Bundle();
        if (!msfUrl.contains("msf://")) {
            bundle.putString("url", msfUrl);
        }
        handleUrl(msfUrl, bundle);
        return bundle;
    }

    public static String getType(String str) {
        if (str.contains("msf://")) {
            int queryIndex = str.indexOf("?");
            if (queryIndex != -1) {
                return str.substring(0, queryIndex);
            } else {
                return str;
            }
        } else {
            return "";
        }
    }


    /**
     * Everything after the first "?" is split on "&". The else branch runs only when split returns
     * no elements, e.g. a query of "&&". A string without "?" leaves the bundle unchanged.
     */
    private static void handleUrl(String str, Bundle bundle) {
        int queryIndex = str.indexOf("?");
        if (queryIndex != -1) {
            String query = str.substring(queryIndex + 1);
            String split[] = query.split("&");
            if (split.length > 0) {
                for (String mStr : split) {
                    putBundle(bundle, mStr);
                }
            } else {
                putBundle(bundle, query);
            }
        }
    }

    /**
     * Each key is checked on its own, so one pair can set several entries, and "url=" runs after
     * "loadUrl=", so it wins. Index 1 of the split is the text after the first occurrence of the
     * key. For "key=" alone, that text is an empty string.
     */
    private static void putBundle(Bundle b, String mStr) {
        if (mStr.contains("loadUrl=")) {
            b.putString("url", mStr.split("loadUrl=", -1)[1].trim());
        }
        if (mStr.contains("hideNavbar=")) {
            b.putString("hideNavbar", mStr.split("hideNavbar=", -1)[1].trim());
        }
        if (mStr.contains("key=")) {
            b.putString("key", mStr.split("key=", -1)[1].trim());
        }
        if (mStr.contains("url=")) {
            b.putString("url", mStr.split("url=", -1)[1].trim());
        }
        if (mStr.contains("tab=")) {
            b.putString("tab", mStr.split("tab=", -1)[1].trim());
        }
    }

    /**
     * Returns quietly for a null or finishing activity. Flag 0 asks the input method to hide
     * unconditionally.
     */
    public static void hideKeyboard(Activity act) {
        if (act == null || act.isFinishing()) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) act.getSystemService(Context.INPUT_METHOD_SERVICE);//隐藏软键盘

        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(act.getWindow().peekDecorView().getWindowToken(), 0);
        }
    }

    /**
     * Focus must be allowed and requested before showing, so the input method attaches to this
     * field.
     */
    public static void showSoftInputFromWindow(Activity activity, EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        ShowKeyboard(editText);
    }


    public static void ShowKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED keeps the keyboard open until it is hidden explicitly.
        imm.showSoftInput(v, InputMethodManager.SHOW_FORCED);
    }


    public static String getUrl(String url) {
        if (!TextUtils.isEmpty(url)) {
            if (!url.startsWith("http")) {
                url = "http://" + url;
            }
        }
        return url;
    }

    public static String getCellphone(String phone) {
        String CellPhoneStr = "";
        // Group 1 is the optional "+86" prefix and group 2 is the 11-digit number, so
        // "+8613812345678" returns "13812345678". No match returns null.
        String regExp = "^(\\+86)?(1(3\\d|4[5-9]|5[0-35-9]|6[567]|7[0-8]|8\\d|9[0-35-9])\\d{8})$";
        Pattern p = Pattern.compile(regExp);
        Matcher m = p.matcher(phone);
        if (m.find()) {
            CellPhoneStr = m.group(2);
        } else {
            CellPhoneStr = null;
        }
        return CellPhoneStr;
    }


    /**
     * Checks only the GPS provider. A null context, a missing service or any exception gives
     * false.
     */
    public static boolean isLocationEnabled(Context context) {
        try {

            if (context == null) {
                return false;
            }
            LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            if (null == lm) {
                return false;
            }
            return lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception ex) {
            return false;
        }
    }

    /**
     * Uses matches(), so the whole string must be digits. Because of "*", an empty string also
     * matches.
     */
    public static boolean isNumeric(String str) {
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher isNum = pattern.matcher(str);
        if (!isNum.matches()) {
            return false;
        }
        return true;
    }

    /**
     * 判断手机号码是否合法
     *
     * @param phone
     * @return 手机号码合法返回true，否则返回false
     */
    public static boolean isPhone(String phone) {
        //^是以什么开头        1\\d{10}         以1开始以后10位数  一共是11 位数 1只有一个
        String regex = "^1\\d{10}$";
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(phone);
        return m.matches();
    }

    //获取这个月的第一天日期
    public static String getFirstDayOfCurrentMonth() {
        // Uses the device's default time zone and calendar, and the "yyyy-MM-dd" pattern.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        return new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
    }
    //获取下个月的第一天日期

    public static String getFirstDayOfNextMonth() {
        Calendar calendar = Calendar.getInstance();
        // The month is added before the day is set to 1, so a December date rolls into January of
        // the next year.
        calendar.add(Calendar.MONTH, 1);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        return new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
    }

    /**
     * 隐藏软键盘
     *
     * @param mActivity Activity上下文
     */

    public static void hideSoftInput(Activity mActivity) {
        InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // peekDecorView may return null before the window has a view, hence the check.
        View v = mActivity.getWindow().peekDecorView();
        if (null != v && imm.isActive()) {
            // hideKeyboard passes 0 instead.
            imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_IMPLICIT_ONLY);
        }
    }

    /**
     * Returns true as soon as any network reports CONNECTED. A null context, a null manager or a
     * null array gives false.
     */
    public static boolean isNetworkAvailable(Context context) {

        if (context == null) {
            return false;
        }

        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        if (connectivityManager == null) {
            return false;
        }

        NetworkInfo[] networkInfos = connectivityManager.getAllNetworkInfo();

        if (networkInfos != null) {
            for (int i = 0; i < networkInfos.length; i++) {
                if (networkInfos[i].getState() == NetworkInfo.State.CONNECTED) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Maps "v0" to "v5" to fixed labels. Null, empty or any other code gives "".
     */
    public static String getVipLevel(String level) {
        if (!TextUtils.isEmpty(level)) {
            switch (level) {
                case "v0":
                    return "普通会员";
                case "v1":
                    return "个人会员";
                case "v2":
                    return "企业会员";
                case "v3":
                    return "白金会员";
                case "v4":
                    return "钻石会员";
                case "v5":
                    return "皇冠会员";
            }
        }
        return "";
    }

    /**
     * The sign comes only from status: "add" gives "+", and any other value, including null, gives
     * "-". The magnitude is computed from the after and before counts by the Arith helpers.
     */
    public static String getCoinChange(MyCoinDetailBean data) {
        String coinNum = "";
        if (TextUtils.equals("add", data.status)) {
            coinNum = "+" + Arith.doubleToStringWithoutTrailingZeros(Arith.subAbs(data.afterCoinNum, data.beforeCoinNum));
        } else {
            coinNum = "-" + Arith.doubleToStringWithoutTrailingZeros(Arith.subAbs(data.afterCoinNum, data.beforeCoinNum));
        }
        return coinNum;
    }

}
