/*
 * Turns an action type string into a screen launch. The only handled type, the order-detail
 * action, builds a detail page URL from the cached access token and the product id and opens it in
 * WebViewActivity. Control runs from doAction to detail, then launchDetail, then launchWebDetail,
 * and a boolean result reports whether the activity was started.
 */
package com.app.goumiaomu.product;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.app.goumiaomu.activity.WebViewActivity;
import com.app.goumiaomu.bean.MMProductBean;
import com.app.goumiaomu.mbase.cache.MLoginCache;
import com.app.goumiaomu.mbase.log.Log;

/**
 * action路由分发器
 */

public class SchemaWorkActionRouter {
    /**
     * Decides how launchWebDetail starts the activity, with or without a new task flag.
     */
    private final Context context;
    private IActionChanged mChangedCallback;
    private static final String TAG = "SchemaWorkActionRouter";
    public static final String ROUTER_ORDER_DETAIL = "orderDetail";

    public SchemaWorkActionRouter(Context context) {
        this.context = context;
    }

    public void setActionCallback(IActionChanged callback) {
        mChangedCallback = callback;
    }

    /**
     * Returns false when the context or product is null; the URL itself is not checked.
     */
    private boolean launchDetail(MMProductBean data,String url) {
        if(this.context == null || data == null) {
            return false;
        }

        return launchWebDetail(url);
    }

    public boolean detail(MMProductBean data) {
        if (data == null) {
            return false;
        }
        // The token is read from the login cache on each call, so a product with id 42 yields a
        // URL ending in "&pushProductId=42".
        return launchDetail(data,"https://app.nursery.example/seedingsDetail?authcode="+ MLoginCache.instance().getAccessToken()+"&pushProductId="+data.id );
    }

    /**
     * actionType must not be null, because a switch on a null String throws NullPointerException;
     * unknown types are only logged and return false.
     */
    public boolean doAction(String actionType, MMProductBean data) {
        boolean result = false;
        switch (actionType) {
            case ROUTER_ORDER_DETAIL:
                result = detail(data);
                break;
            default:
                Log.w(TAG, "unknow action type:" + actionType);
                break;
        }

        Log.d(TAG, "doAction:"+ actionType);

        return result;
    }

    private boolean launchWebDetail(String url) {
        Intent intent = null;
        try {
            intent = new Intent(context, WebViewActivity.class);
            intent.putExtra("url", url);
            // A non-Activity context has no task to join, so Android requires
            // FLAG_ACTIVITY_NEW_TASK to start an activity from it.
            if (context instanceof Activity) {
                context.startActivity(intent);
            } else {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return  false;
        }
    }

    public interface IActionChanged {
    }
}
