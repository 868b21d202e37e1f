/*
 * Loads recommended merchants page by page for a list screen. loadNext asks for page
 * maxPageIndex+1. The callback parses the reply on a background thread, stores the page while
 * holding this object's lock, and posts onChange to the UI thread. reset drops all pages and bumps
 * paramsVersion, so replies to earlier requests are ignored.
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

public class HomeMSRecommendListData {

    private static final String TAG = "MessageListData";
    private static final int DEFAULT_PAGE_SIZE = 10;

    /**
     * Both checks use HomeMsRecommendBean.equals, which compares userId only, so a row whose other
     * fields changed counts as unchanged.
     */
    public static class BaseMessageDiffCallback extends DiffUtil.ItemCallback<HomeMsRecommendBean> {

        @Override
        public boolean areItemsTheSame(@NonNull HomeMsRecommendBean oldItem, @NonNull HomeMsRecommendBean newItem) {
            return oldItem.equals(newItem);
        }

        @Override
        public boolean areContentsTheSame(@NonNull HomeMsRecommendBean oldItem, @NonNull HomeMsRecommendBean newItem) {
            return areItemsTheSame(oldItem, newItem);
        }
    }

    /**
     * Never cleared, not even by reset; once set, hasMore() turns false as soon as page 1 has been
     * parsed.
     */
    private boolean isCloseMore;

    public HomeMSRecommendListData(int pageSize) {
        this.pageSize = pageSize;
        this.maxPageIndex = 0;
        orders = new SparseArray<>();
    }

    public HomeMSRecommendListData() {
        this(DEFAULT_PAGE_SIZE);
    }

    /**
     * Rows keyed by page number from 1. SparseArray keeps keys sorted, so replies that arrive out
     * of order still list in page order.
     */
    private final SparseArray<List<HomeMsRecommendBean>> orders;
    private int maxPageIndex = 0;

    private int pageSize;

    /**
     * Bumped by reset. Each request carries the value it saw, and its reply is parsed only while
     * the two still match.
     */
    private volatile int paramsVersion = 0;

    // 首次请求后
    private boolean hasRequest = false;
    /**
     * With pageSize 10, a reply of 7 rows, or of none, sets this false and ends loading.
     */
    private boolean hasMore = true;

    private IListChanged mChangedCallback;

    /**
     * Restores the default size of 10, not any size given to the constructor.
     */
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
     * Builds a new list on each call; pages 1 and 2 holding 10 and 4 rows give 14 items, page 1
     * first.
     */
    public synchronized List<HomeMsRecommendBean> getList() {
        List<HomeMsRecommendBean> list = new ArrayList<>();
        for (int i = 0; i < orders.size(); i++) {
            int key = orders.keyAt(i);
            list.addAll(orders.get(key));
        }
        return list;
    }

    /**
     * True until page 1 has been parsed, whatever isCloseMore says.
     */
    public boolean hasMore() {
        return !hasRequest || (!isCloseMore && hasMore);
    }

    public void refresh() {
        loadNext();
    }

    /**
     * Returns whether a request went out. Nothing marks a page as in flight, so two calls before a
     * reply ask for the same page.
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
        // Removing the page first means a repeated reply for one page replaces its rows instead of
        // duplicating them.
        orders.remove(index);
        if (jsonArray != null && jsonArray.size() > 0) {
            this.hasMore = true;
            List<HomeMsRecommendBean> list = new ArrayList<>();
            orders.put(index, list);
            for (int i = 0; i < jsonArray.size(); i++) {
                try {
                    // Each row goes through fastjson back to a string and is then read by Gson; a
                    // row that fails is logged and skipped.
                    String itemJson = JSONObject.toJSONString(jsonArray.getJSONObject(i));
                    HomeMsRecommendBean entity = new Gson().fromJson(itemJson, new TypeToken<HomeMsRecommendBean>() {
                    }.getType());
                    entity.pageIndex = index; // 记录当前所在的页码
                    list.add(entity);
                } catch (Exception e) {
                    Log.d(TAG, "e=" + e);
                }
            }
            // Counts raw rows, so at pageSize 10 a reply of 10 rows with one bad row still leaves
            // hasMore true.
            if (jsonArray.size() < pageSize) {
                this.hasMore = false;
            }
        } else {
            this.hasMore = false;
        }
        performChanged();
    }

    private void loadListData(int index) {
        HashMap<String, String> params = new HashMap<>();
        params.put("pageNum", "" + index);
        params.put("pageSize", "" + pageSize);
        String jsonParams = new Gson().toJson(params);
        GmmApi.getRequestInstance().requestDataWithJson(new HomeMSRecommendListDataCallback(this, index, paramsVersion), jsonParams, "/user/companyAuth/front/getRecommendMerchantInfo", "true");
    }

    private static class HomeMSRecommendListDataCallback implements OkHttpHelper.Callback {
        private int index;
        private int version;
        private HomeMSRecommendListData listData;

        public HomeMSRecommendListDataCallback(HomeMSRecommendListData listData, int index, int version) {
            this.index = index;
            this.version = version;
            this.listData = listData;
        }

        @Override
        public void onFailure(Exception e) {
            // maxPageIndex stays as it was, so the next loadNext retries the same page.
            listData.performFail();
        }

        @Override
        public void onSuccess(String data) {
            Async.runOnBgThread(() -> {
                JSONObject json = JSONHelper.parseJSONObject(data);
                if (json != null) {
                    // The check and the parse share one lock hold, so a reset cannot slip in
                    // between them.
                    synchronized (listData) {
                        // A reply sent before the latest reset is dropped.
                        if (version != listData.paramsVersion) return;
                        listData.parseResult(json, index);
                    }
                } else {
                    // Reports the failure without any version check.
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
