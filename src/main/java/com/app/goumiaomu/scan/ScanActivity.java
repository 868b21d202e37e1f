package com.app.goumiaomu.scan;

import android.app.Activity;
import android.os.Bundle;

/**
 * 扫码页（调试用，由 DebugActivity 启动）。
 * 扫码成功时以 RESULT_OK 返回，extra "code" 为扫到的内容。
 * 这里没有可用的扫码解码库，所以不会产生结果：按返回键关闭时结果为 RESULT_CANCELED，
 * DebugActivity 据此提示扫码失败。
 */
public class ScanActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
    }
}
