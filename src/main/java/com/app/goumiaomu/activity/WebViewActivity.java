/*
 * Hosts a web page in a WebView under an optional title bar and bridges it to native screens.
 * onCreate resolves the target URL and the hideNavbar and auth flags from the intent's data Uri
 * and extras, then configures the WebView, its clients and a JavaScript object exposed as "gmm",
 * and only then loads the URL. Page scripts can close the screen, read the access token, toggle
 * the title bar, open login, payment or home screens, dial a number and request the location
 * through a named callback. File-input requests go to picker activities, and onActivityResult
 * answers the pending ValueCallback once before clearing it.
 */
package com.app.goumiaomu.activity;

import android.content.Context;
import android.content.Intent;
import android.net.MailTo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.app.goumiaomu.R;
import com.app.goumiaomu.bean.PayChannelType;
import com.app.goumiaomu.databinding.ActivityCommonWebviewBinding;
import com.app.goumiaomu.home.MainTabActivity;
import com.app.goumiaomu.immersive.GmmInsetLinearLayout;
import com.app.goumiaomu.mbase.app.AppInfo;
import com.app.goumiaomu.mbase.cache.MLoginCache;
import com.app.goumiaomu.mbase.log.Log;
import com.app.goumiaomu.mbase.thread.Async;
import com.app.goumiaomu.mmodule.amap.MAMapCallback;
import com.app.goumiaomu.mmodule.amap.MAMapResult;
import com.app.goumiaomu.util.SystemBarDecorator;
import com.app.goumiaomu.util.UIUtil;
import com.app.goumiaomu.utils.MAMapUI;
import com.app.goumiaomu.utils.Utils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Iterator;
import java.util.Set;

import org.json.JSONObject;

/**
 * <p>
 * Webview带有标题栏的通用WebView
 */
public class WebViewActivity extends BaseActivity {

    /**
     * Log tag shared by every Log.d call in this activity.
     */
    private final static String TAG = "CommonWebViewActivity";

    /**
     * One request code serves both the image and the video picker; onActivityResult tells requests
     * apart only by which callback field is pending.
     */
    private static final int FILECHOOSER_RESULTCODE = 1;

    /**
     * Address finally loaded by initData; built and decoded in initBundleData and also read by
     * initViews to decide title bar visibility.
     */
    private String mUrl;

    private WebView mWebView;
    private ProgressBar pbLoading;
    private TextView tvTitle;

    /**
     * Pending single-file callback from the openFileChooser overloads; set only between a chooser
     * request and onActivityResult.
     */
    private ValueCallback<Uri> uploadFile;
    /**
     * Pending multi-file callback from onShowFileChooser; onActivityResult checks it before
     * uploadFile, so if both were set only this one would be answered.
     */
    private ValueCallback<Uri[]> uploadFiles;

    private ActivityCommonWebviewBinding binding;
    private MyWebChromeClient client;

    private JavaScriptInterface jsInterface;
    /**
     * Created lazily by setStatusBar or injected through setSystemBarDecorator; later onResume
     * calls reuse whichever instance is held.
     */
    private SystemBarDecorator mSystemBarDecorator;

    /**
     * Root layout whose top padding setRequirePaddingTop toggles; null until initViews runs.
     */
    private GmmInsetLinearLayout llWebRoot;

    // 是否隐藏导航栏 1=隐藏
    private String hideNavbar;

    // 是否需要登录才能进 1=需要登录
    private String auth;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityCommonWebviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Order matters: initViews reads mUrl, hideNavbar and auth filled by initBundleData, and
        // initData needs the mWebView that initViews assigns.
        initBundleData();
        initViews();
        initData();
    }

    /**
     * Runs on every onResume, so the white status bar is reapplied each time the screen returns to
     * the foreground while the decorator is created only once.
     */
    private void setStatusBar() {
        if (mSystemBarDecorator == null) {
            mSystemBarDecorator = new SystemBarDecorator(this);
        }
        //透明状态栏
        mSystemBarDecorator.enableImmersiveStatusBar(true);
        //状态栏颜色
        mSystemBarDecorator.setStatusBarColor(ContextCompat.getColor(this, R.color.white), false);
    }

    /**
     * Reads the data Uri first and the extras second, so any url, hideNavbar or auth found in the
     * extras overwrites what the Uri produced.
     */
    private void initBundleData() {
        Intent intent = getIntent();
        if (intent != null) {
            Uri uri = intent.getData();
            if (uri != null) {
                // The url parameter carries the whole page address; getQueryParameter already
                // decodes it once and URLDecoder decodes again, so an address encoded twice comes
                // out plain.
                mUrl = uri.getQueryParameter("url");
                if (!TextUtils.isEmpty(mUrl)) {
                    try {
                        // If decoding throws, the stack trace is printed and mUrl keeps the value
                        // returned by getQueryParameter.
                        mUrl = URLDecoder.decode(mUrl, "utf-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    if (!TextUtils.isEmpty(mUrl)) {
                        // 如果webviewUrl中的参数和协议传递过来的中的参数重复，以webviewUrl中的为准
                        Uri webUrl = Uri.parse(mUrl);
                        Uri.Builder webUrlBuilder = webUrl.buildUpon();
                        // Copies every other deep-link parameter onto the page address unless that
                        // address already has a parameter of the same name. Example: page p?a=1
                        // with deep-link parameters a=2 and b=3 becomes p?a=1&b=3.
                        Set<String> names = uri.getQueryParameterNames();
                        Iterator<String> iterator = names.iterator();
                        while (iterator.hasNext()) {
                            String name = iterator.next();
                            if ("url".equals(name)) {
                                continue;
                            }
                            if (webUrl.getQueryParameter(name) == null) {
                                webUrlBuilder.appendQueryParameter(name, uri.getQueryParameter(name));
                            }
                        }
                        webUrl = webUrlBuilder.build();
                        mUrl = webUrl.toString();
                        // A query parameter wins and is taken verbatim whatever its value; only
                        // when it is absent is the fragment searched, so hash routes such as
                        // #/x?hideNavbar=true also hide the bar, normalised to "1".
                        if (webUrl.getQueryParameter("hideNavbar") != null) {
                            hideNavbar = webUrl.getQueryParameter("hideNavbar");
                        } else {
                            String fragment = webUrl.getFragment();
                            if (!TextUtils.isEmpty(fragment) && (fragment.contains("hideNavbar=1") || fragment.contains("hideNavbar=true"))) {
                                hideNavbar = "1";
                            }
                        }
                        // Same rule as hideNavbar: query value taken as is, otherwise a fragment
                        // containing auth=1 or auth=true sets "1".
                        if (webUrl.getQueryParameter("auth") != null) {
                            auth = webUrl.getQueryParameter("auth");
                        } else {
                            String fragment = webUrl.getFragment();
                            if (!TextUtils.isEmpty(fragment) && (fragment.contains("auth=1") || fragment.contains("auth=true"))) {
                                auth = "1";
                            }
                        }
                    }
                }
            }
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                // An url extra replaces whatever the data Uri produced and is decoded once, but no
                // deep-link parameters are merged into it.
                if (bundle.containsKey("url")) {
                    mUrl = bundle.getString("url");
                    if (!TextUtils.isEmpty(mUrl)) {
                        try {
                            mUrl = URLDecoder.decode(mUrl, "utf-8");
                            Uri webUrl = Uri.parse(mUrl);
                            if (webUrl.getQueryParameter("hideNavbar") != null) {
                                hideNavbar = webUrl.getQueryParameter("hideNavbar");
                            } else {
                                String fragment = webUrl.getFragment();
                                if (!TextUtils.isEmpty(fragment) && (fragment.contains("hideNavbar=1") || fragment.contains("hideNavbar=true"))) {
                                    hideNavbar = "1";
                                }
                            }
                            if (webUrl.getQueryParameter("auth") != null) {
                                auth = webUrl.getQueryParameter("auth");
                            } else {
                                String fragment = webUrl.getFragment();
                                if (!TextUtils.isEmpty(fragment) && (fragment.contains("auth=1") || fragment.contains("auth=true"))) {
                                    auth = "1";
                                }
                            }
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    }
                }

                // Explicit extras are applied last, so they override flags parsed from either
                // address.
                if (bundle.containsKey("hideNavbar")) {
                    hideNavbar = bundle.getString("hideNavbar");
                }
                if (bundle.containsKey("auth")) {
                    auth = bundle.getString("auth");
                }
            }
        }
    }

    private void initViews() {
        llWebRoot = binding.llWebRoot;
        // The bar is hidden for "1" or "true" in any letter case, or when the address contains the
        // substring msf-detail-webapp; page scripts can still change it later through
        // setNavigationBarVisible.
        if ("1".equalsIgnoreCase(hideNavbar) || "true".equalsIgnoreCase(hideNavbar)
                || (!TextUtils.isEmpty(mUrl) && mUrl.contains("msf-detail-webapp"))) {
            binding.rlTop.setVisibility(View.GONE);
        } else {
            binding.rlTop.setVisibility(View.VISIBLE);
        }

        // Only the exact string "1" triggers the check, unlike hideNavbar which also accepts
        // "true". With no stored access token the login guide opens and this screen is finished.
        if (TextUtils.equals("1", auth)) {
            String accessToken = MLoginCache.instance().getAccessToken();
            if (TextUtils.isEmpty(accessToken)) {
                Intent intent = new Intent(this, LoginGuideActivity.class);
                startActivity(intent);
                finish();
            }
        }

        // The back icon and the hardware back key share back(), so both walk web history before
        // closing.
        binding.ivBack.setOnClickListener(v -> back());

        pbLoading = binding.pbLoading;

        tvTitle = binding.tvTitle;

        mWebView = binding.webview;
        // Scrollbars are drawn over the content at the edge, so they take no layout width from the
        // page.
        mWebView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        WebSettings settings = mWebView.getSettings();
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setJavaScriptCanOpenWindowsAutomatically(true);//支持通过JS打开新窗口
        settings.setAllowFileAccess(true);//设置可以访问文件
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);//设置支持缩放
        settings.setDisplayZoomControls(false);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        settings.setSupportMultipleWindows(true);
        settings.setDomStorageEnabled(true);
        // JavaScript must be on for the gmm bridge and for the evaluateJavascript callbacks in
        // getLocation to work.
        settings.setJavaScriptEnabled(true);

        settings.setGeolocationEnabled(true);
        settings.setDatabasePath(AppInfo.getApplication().getDir("databases", Context.MODE_PRIVATE).getPath());
        // Cache mode is chosen once at setup: online uses normal caching, offline serves cached
        // copies even if expired and only then tries the network.
        if (Utils.isNetworkAvailable(AppInfo.getApplication())) {
            settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
        // Compatibility mode lets a secure page load some insecure subresources according to the
        // WebView's own rules instead of blocking them all.
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        settings.setLoadsImagesAutomatically(true);
        settings.setPluginState(WebSettings.PluginState.ON); // 支持插件

        Log.d(TAG, "url=" + mUrl);

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                Log.d(TAG, "shouldOverrideUrlLoading url=" + url);
                // mailto links are consumed: returning true stops the WebView from navigating and
                // nothing else is launched. Every other link loads inside this same WebView.
                if (MailTo.isMailTo(url)) {//mailto
                    Log.d(TAG, "shouldOverrideUrlLoading MailTo");
                    MailTo.parse(url);
                    return true;
                }

                Log.d(TAG, "shouldOverrideUrlLoading false");
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });
        // Kept in a field so the chrome client, with its title, progress and file chooser
        // handling, lives as long as the activity.
        client = new MyWebChromeClient();
        mWebView.setWebChromeClient(client);

        jsInterface = new JavaScriptInterface();

        // Page scripts reach the JavaScriptInterface methods through the global object gmm.
        mWebView.addJavascriptInterface(jsInterface, "gmm");
    }

    private void initData() {
        // Loads the merged and decoded address; the title and progress bar then follow
        // MyWebChromeClient callbacks.
        mWebView.loadUrl(mUrl);
    }

    public SystemBarDecorator getSystemBarDecorator() {
        return mSystemBarDecorator;
    }

    public void setSystemBarDecorator(SystemBarDecorator mSystemBarDecorator) {
        this.mSystemBarDecorator = mSystemBarDecorator;
    }

    /**
     * Lets other code toggle the root's top inset padding; calls made before initViews are
     * ignored.
     */
    public void setRequirePaddingTop(boolean require) {
        if (llWebRoot != null) {
            llWebRoot.setRequirePaddingTop(require);
        }
    }

    /**
     * The WebView calls these methods on a background thread, so methods that change views post
     * their work with Async.runOnUiThread or mWebView.post.
     */
    public class JavaScriptInterface {
        @JavascriptInterface
        public void closeWebView() {
            // back() touches the WebView and views, so it is posted to the UI thread; a page with
            // history steps back instead of closing.
            Async.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    back();
                }
            });
        }

        public void closeWebViewAll() {
            // Closes the activity directly, skipping the history check that back() performs.
            WebViewActivity.this.finish();
        }

        @JavascriptInterface
        public String getUserInfo() {
            // Returns the raw access token, or an empty string when none is stored, so the page
            // always receives a string.
            return TextUtils.isEmpty(MLoginCache.instance().getAccessToken()) ? "" : MLoginCache.instance().getAccessToken();
        }

        @JavascriptInterface
        public void setNavigationBarVisible(String visible) {
            // 隐藏：0
            // 显示：其他
            if (TextUtils.equals(visible, "0")) {
                // Only the exact value "0" hides the bar; anything else, including null, shows it.
                Async.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        binding.rlTop.setVisibility(View.GONE);
                    }
                });
            } else {
                Async.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        binding.rlTop.setVisibility(View.VISIBLE);
                    }
                });
            }
        }

        @JavascriptInterface
        public void navigateBackTo(String mStrParams) {
            try {
                if (!TextUtils.isEmpty(mStrParams)) {
                    JSONObject object = new JSONObject(mStrParams);
                    if (object.has("value")) {
                        String value = object.getString("value");
                        if (TextUtils.equals(value, "login")) {
                            Intent intent = new Intent(WebViewActivity.this, LoginGuideActivity.class);
                            startActivity(intent);
                        } else if (TextUtils.equals(value, "topay") || TextUtils.equals("buy", value)) {
                            // payType is required for payment; getString throws when it is absent.
                            String payType = object.getString("payType");
                            // Recharge goes to CoinRechargeActivity; every other payType opens
                            // RechargeDialogActivity with extras chosen below.
                            if (TextUtils.equals(PayChannelType.recharge.toString(), payType)) {
                                // 充值
                                Intent intent = new Intent(WebViewActivity.this, CoinRechargeActivity.class);
                                startActivity(intent);
                            } else {
                                Intent intent = new Intent(WebViewActivity.this, RechargeDialogActivity.class);
                                // buyVip and the literal "buy" both send payType buyVip. Example:
                                // {"value":"buy","payType":"buy","vipLevelCode":"v1","years":"1","payMoney":99}
                                // starts the dialog with payType buyVip, vipLevelCode v1, years
                                // "1" and payMoney 99.0. An unknown payType starts the dialog with
                                // no extras.
                                if (TextUtils.equals(PayChannelType.buyVip.toString(), payType)
                                        || TextUtils.equals("buy", payType)) {
                                    // 购买VIP
                                    String vipLevelCode = object.getString("vipLevelCode");
                                    final String years = object.getString("years");
                                    Double payMoney = object.getDouble("payMoney");
                                    intent.putExtra("payType", PayChannelType.buyVip.toString());
                                    intent.putExtra("vipLevelCode", vipLevelCode);
                                    intent.putExtra("years", years);
                                    intent.putExtra("payMoney", payMoney);
                                } else if (TextUtils.equals(PayChannelType.companyAuth.toString(), payType)) {
                                    // 企业认证缴费
                                    Double payMoney = object.getDouble("payMoney");
                                    // For companyAuth the payType is forwarded exactly as
                                    // received, together with the amount.
                                    intent.putExtra("payType", payType);
                                    intent.putExtra("payMoney", payMoney);
                                }
                                startActivity(intent);
                            }
                        } else if (TextUtils.equals(value, "home")) {
                            Intent intent = new Intent(WebViewActivity.this, MainTabActivity.class);
                            // NEW_TASK with CLEAR_TASK removes every activity in the task so
                            // MainTabActivity becomes its only root; finish also closes this
                            // screen.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                            finish();
                        }

                        // A separate if rather than else-if, but the values are distinct strings,
                        // so at most one branch of this method starts a screen.
                        if (TextUtils.equals(value, "buycurrency")) {
                            // 充值
                            Intent intent = new Intent(WebViewActivity.this, CoinRechargeActivity.class);
                            startActivity(intent);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public void phoneFunc(String mStrParams) {
            // Opens the dialer with the number prefilled; no call is placed without the user. The
            // argument is appended after "tel:" without any checks.
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mStrParams));
            startActivity(intent);
        }

        @JavascriptInterface
        public void getLocation(final String callbackFunc) {
            boolean isEnabled = Utils.isLocationEnabled(WebViewActivity.this);
            if (!isEnabled) {
                Log.d(TAG, "isLocationEnabled disable");
                UIUtil.showToast("请开启位置信息开关");
                // With location services switched off the page gets an empty-string reply right
                // away and no location request is made.
                mWebView.post(() -> mWebView.evaluateJavascript("javascript:" + callbackFunc + "('')", null));
            } else {
                MAMapUI.instance().getLocation(new MAMapCallback<MAMapResult.LocationResult>() {

                    @Override
                    public void onResult(boolean success, MAMapResult.LocationResult result) {
                        if (success) {

                            try {
                                JSONObject params = new JSONObject();
                                params.put("lat", result.latitude);
                                params.put("lng", result.longitude);
                                params.put("address", result.address);
                                params.put("districtCode", result.adCode);

                                // The JSON is wrapped in single quotes so the page receives a
                                // string. Example: latitude 30.1 and longitude 120.2 produce
                                // callbackFunc('{"lat":30.1,"lng":120.2,...}').
                                mWebView.post(() -> mWebView.evaluateJavascript("javascript:" + callbackFunc + "('" + params.toString() + "')", null));
                            } catch (Exception e) {
                                mWebView.post(() -> mWebView.evaluateJavascript("javascript:" + callbackFunc + "('')", null));
                            }
                        } else if (result.code == 12) {
                            UIUtil.showToast("手机定位权限被关闭，请开启后再试");
                            mWebView.post(() -> mWebView.evaluateJavascript("javascript:" + callbackFunc + "('')", null));
                        } else {
                            UIUtil.showToast("手机定位失败，请稍后再试");
                            mWebView.post(() -> mWebView.evaluateJavascript("javascript:" + callbackFunc + "('')", null));
                        }
                    }
                }, true, true);
            }
        }
    }

    public class MyWebChromeClient extends WebChromeClient {

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);

            Log.d("WebView title", "webpage title : " + title);
            // Empty titles are ignored, so the title bar keeps the last non-empty title.
            if (!TextUtils.isEmpty(title)) {
                tvTitle.setText(title);
            }
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Runs on every progress update, so the soft keyboard is hidden repeatedly while a
            // page loads.
            Utils.hideSoftInput(WebViewActivity.this);
            pbLoading.setMax(100);
            // At 100 the bar is hidden and network images are allowed; below 100 the bar is shown
            // if needed and advanced to the new value out of 100.
            if (newProgress == 100) {
                pbLoading.setVisibility(View.GONE);
                mWebView.getSettings().setBlockNetworkImage(false);
            } else {
                if (!pbLoading.isShown()) {
                    pbLoading.setVisibility(View.VISIBLE);
                }
                pbLoading.setProgress(newProgress);
            }
        }

        @Override
        public void onCloseWindow(WebView window) {
            super.onCloseWindow(window);
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> uploadMsgs, FileChooserParams fileChooserParams) {
            uploadFiles = uploadMsgs;
            String type = fileChooserParams.getAcceptTypes()[0];
            boolean isImage = type.contains("image");
            if (isImage) {//图片
                showTake();
            } else {//视频
                showVideo();
            }
            // Returning true tells the WebView that this activity will answer uploadMsgs;
            // onActivityResult does that in every case it handles.
            return true;
        }

        /**
         * These overloads are not overrides of the public WebChromeClient API; all three ignore
         * accept type and capture and always open the image picker with the single-file callback.
         */
        public void openFileChooser(ValueCallback<Uri> uploadMsg) {
            uploadFile = uploadMsg;
            showTake();
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
            uploadFile = uploadMsg;
            showTake();
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            uploadFile = uploadMsg;
            showTake();
        }
    }

    private void hideKeyBoard() {
        // Does nothing when no view has focus, since there is no window token to release.
        if (getCurrentFocus() != null)
            ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed and routed to back(), never to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Hides the keyboard first, then steps back in web history if possible; otherwise finishes the
     * activity.
     */
    private void back() {
        hideKeyBoard();
        if (mWebView.canGoBack()) {
            Log.d(TAG, "canGoBack true");
            mWebView.goBack();
        } else {
            finish();
            Log.d(TAG, "canGoBack false");
        }
    }

    private void showTake() {
        openFileChooseProcess();
    }

    private void showVideo() {
        Intent intent = new Intent(this, VideoDialogActivity.class);
        // maxSelect is 1 because onActivityResult only reads the first returned entry.
        intent.putExtra("maxSelect", 1);
        startActivityForResult(intent, FILECHOOSER_RESULTCODE);
    }

    private void openFileChooseProcess() {
        Intent intent = new Intent(this, PicDialogActivity.class);
        intent.putExtra("maxSelect", 1);
        startActivityForResult(intent, FILECHOOSER_RESULTCODE);
    }

    @Override
    protected void onResume() {
        // handleWVJsBridgeUrl runs before super.onResume and the status bar is styled after it.
        handleWVJsBridgeUrl();
        super.onResume();
        setStatusBar();
    }

    private void handleWVJsBridgeUrl() {
        if (TextUtils.isEmpty(mUrl)) {
            return;
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == FILECHOOSER_RESULTCODE) {
            // A picker that finishes without returning an intent is treated as a failure and
            // replies null.
            if (data == null) {
                if (uploadFiles != null) {
                    uploadFiles.onReceiveValue(null);
                    uploadFiles = null;
                } else if (uploadFile != null) {
                    uploadFile.onReceiveValue(null);
                    uploadFile = null;
                }
            } else {
                String code = data.getStringExtra("code");
                if (code.contains("PERMISSION_DENIED")) {
                    UIUtil.showToast("请开启权限");
                    if (uploadFiles != null) {
                        uploadFiles.onReceiveValue(null);
                        uploadFiles = null;
                    } else if (uploadFile != null) {
                        uploadFile.onReceiveValue(null);
                        uploadFile = null;
                    }
                } else if (code.equals("CANCEL")) {
                    UIUtil.showToast("用户取消");
                    if (uploadFiles != null) {
                        uploadFiles.onReceiveValue(null);
                        uploadFiles = null;
                    } else if (uploadFile != null) {
                        uploadFile.onReceiveValue(null);
                        uploadFile = null;
                    }
                } else if (code.equals("UPLOAD_FAILED")) {
                    UIUtil.showToast("图片上传失败");
                    if (uploadFiles != null) {
                        uploadFiles.onReceiveValue(null);
                        uploadFiles = null;
                    } else if (uploadFile != null) {
                        uploadFile.onReceiveValue(null);
                        uploadFile = null;
                    }
                } else if (code.equals("SUCCESS")) {
                    // On SUCCESS the picker's "urls" array is read; null is treated as failure.
                    String[] urls = data.getStringArrayExtra("urls");
                    if (urls == null) {
                        if (uploadFiles != null) {
                            uploadFiles.onReceiveValue(null);
                            uploadFiles = null;
                        } else if (uploadFile != null) {
                            uploadFile.onReceiveValue(null);
                            uploadFile = null;
                        }
                    } else {
                        // Only the first entry is used: it becomes a one-element array for
                        // uploadFiles or a single Uri for uploadFile. Example: urls {u1, u2}
                        // delivers only u1.
                        Uri uri = Uri.parse(urls[0]);
                        if (uploadFiles != null) {
                            uploadFiles.onReceiveValue(new Uri[]{uri});
                            uploadFiles = null;
                        } else if (uploadFile != null) {
                            uploadFile.onReceiveValue(uri);
                            uploadFile = null;
                        }
                    }
                }
            }
        }
    }

}
