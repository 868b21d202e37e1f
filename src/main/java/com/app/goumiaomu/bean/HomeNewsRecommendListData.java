/*
 * Loads news items page by page, sending the page number and size as GET parameters. loadNext asks
 * for page maxPageIndex+1. The reply is parsed on a background thread under this object's lock and
 * stored by page, and then onChange is posted to the UI thread. reset clears the pages and bumps
 * paramsVersion, so replies to older requests are skipped.
 */
package com.app.goumiaomu.bean;

import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.app.goumiaomu.mbase.http.OkHttpHelper;
import com.app.goumiaomu.mbase.log.Log;
import com.app.goumiaomu.mbase.thread.Async;
import com.app.goumiaomu.mbase.utils.JSONHelper;
import com.app.goumiaomu.net.GmmApi;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HomeNewsRecommendListData {

    private static final String TAG = "MessageListData";
    private static final int DEFAULT_PAGE_SIZE = 10;

    /**
     * Both checks rely on HomeNewsRecommendBean.equals, so two items with the same
     * sysInformationId count as identical even if favoriteInformationState changed.
     */
    public static class BaseMessageDiffCallback extends DiffUtil.ItemCallback<HomeNewsRecommendBean> {

        @Override
        public boolean areItemsTheSame(@NonNull HomeNewsRecommendBean oldItem, @NonNull HomeNewsRecommendBean newItem) {
            return oldItem.equals(newItem);
        }

        @Override
        public boolean areContentsTheSame(@NonNull HomeNewsRecommendBean oldItem, @NonNull HomeNewsRecommendBean newItem) {
            return areItemsTheSame(oldItem, newItem);
        }
    }

    /**
     * Survives reset; while set, loading stops once page 1 has been parsed.
     */
    private boolean isCloseMore;

    public HomeNewsRecommendListData(int pageSize) {
        this.pageSize = pageSize;
        this.maxPageIndex = 0;
        orders = new SparseArray<>();
    }

    public HomeNewsRecommendListData() {
        this(DEFAULT_PAGE_SIZE);
    }

    /**
     * One list per page number from 1, sorted by key, so getList stays in page order whatever
     * order replies arrive in.
     */
    private final SparseArray<List<HomeNewsRecommendBean>> orders;
    private int maxPageIndex = 0;

    private int pageSize;

    /**
     * Each request records this value. reset increments it, so replies to requests sent earlier no
     * longer match.
     */
    private volatile int paramsVersion = 0;

    // 首次请求后
    private boolean hasRequest = false;
    /**
     * Ends paging after a short or empty page, for example 3 rows at pageSize 10.
     */
    private boolean hasMore = true;

    private IListChanged mChangedCallback;

    public synchronized void reset() {
        reset(DEFAULT_PAGE_SIZE);
    }

    public void closeLoadMore() {
        isCloseMore = true;
    }

    public synchronized void reset(int pageSize) {
        orders.clear();
        this.pageSize = pageSize;
        this.maxPageIndex = 0;
        paramsVersion ++;
        hasRequest = false;
        hasMore = true;
    }

    public void setListChangedCallback(IListChanged changed) {
        mChangedCallback = changed;
    }

    private void performChanged() {
        if (mChangedCallback != null) Async.runOnUiThread(() -> mChangedCallback.onChange());
    }

    private void performFail() {
        if (mChangedCallback != null) Async.runOnUiThread(() -> mChangedCallback.onFail());
    }

    /**
     * Joins the stored pages into a fresh list; the items in it are the same objects held here.
     */
    public synchronized List<HomeNewsRecommendBean> getList() {
        List<HomeNewsRecommendBean> list = new ArrayList<>();
        for (int i = 0; i < orders.size(); i++) {
            int key = orders.keyAt(i);
            list.addAll(orders.get(key));
        }
        return list;
    }

    /**
     * Before page 1 has been parsed this is true, even after closeLoadMore.
     */
    public boolean hasMore() {
        return !hasRequest || (!isCloseMore && hasMore);
    }

    public void refresh() {
        loadNext();
    }

    /**
     * Returns false and sends nothing once hasMore() is false.
     */
    public synchronized boolean loadNext() {
        if (hasMore()) {
            loadListData(maxPageIndex + 1);
            return true;
        }
        return false;
    }

    private synchronized void parseResult(JSONObject json, int index) {
        if (index == 1) hasRequest = true;
        maxPageIndex = index;
        JSONArray jsonArray = json.getJSONArray("rows");
        // Dropping the old page first means a repeated reply replaces its rows instead of adding
        // them twice.
        orders.remove(index);
        if (jsonArray != null && jsonArray.size() > 0) {
            this.hasMore = true;
            List<HomeNewsRecommendBean> list = new ArrayList<>();
            orders.put(index, list);
            for (int i = 0; i < jsonArray.size(); i++) {
                try {
                    // Each row is re-serialized by fastjson and read by Gson; rows that fail are
                    // logged and left out.
                    String itemJson = JSONObject.toJSONString(jsonArray.getJSONObject(i));
                    HomeNewsRecommendBean entity = new Gson().fromJson(itemJson, new TypeToken<HomeNewsRecommendBean>() {
                    }.getType());
                    entity.pageIndex = index; // 记录当前所在的页码
                    list.add(entity);
                } catch (Exception e) {
                    Log.d(TAG, "e=" + e);
                }
            }
            // Uses the row count from before parsing, so skipped rows do not end paging.
            if (jsonArray.size() < pageSize) {
                this.hasMore = false;
            }
        } else {
            this.hasMore = false;
        }
        performChanged();
    }

    /**
     * Parameters go as a map on a GET request rather than as a JSON body.
     */
    private void loadListData(int index) {
        HashMap<String, String> params = new HashMap<>();
        params.put("pageNum", "" + index);
        params.put("pageSize", "" + pageSize);
        GmmApi.getRequestInstance().requestDataWithGet(new HomeNewsRecommendListDataCallback(this, index, paramsVersion), params, "/system/information/front/list", "true");
    }

    private static class HomeNewsRecommendListDataCallback implements OkHttpHelper.Callback {
        private int index;
        private int version;
        private HomeNewsRecommendListData listData;

        public HomeNewsRecommendListDataCallback(HomeNewsRecommendListData listData, int index, int version) {
            this.index = index;
            this.version = version;
            this.listData = listData;
        }

        @Override
        public void onFailure(Exception e) {
            // No page state changes, so calling loadNext again retries the same page.
            listData.performFail();
        }

        @Override
        public void onSuccess(String data) {
            Async.runOnBgThread(() -> {
                JSONObject json = JSONHelper.parseJSONObject(data);
                if (json != null) {
                    synchronized (listData) {
                        // Only a reply whose version still matches is parsed; checking under the
                        // lock keeps a reset from interleaving.
                        if (version == listData.paramsVersion) listData.parseResult(json, index);
                    }
                } else {
                    // A body that does not parse to a JSON object is reported as a failure.
                    listData.performFail();
                }
            });
        }

        @Override
        public void onProgress(long count, long total) {
        }
    }

    public interface IListChanged {
        void onChange();
        void onFail();
    }
}
