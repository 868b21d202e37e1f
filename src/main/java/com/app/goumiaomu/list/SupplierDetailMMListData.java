/*
 * Keeps a paged list of supplier recommendation beans: it fetches one page at a time from a JSON
 * endpoint and stores each parsed page in a SparseArray keyed by page number. loadNext requests
 * the page after maxPageIndex, and the response is parsed on a background thread. The page is then
 * stored and listeners are told on the UI thread through IListChanged. reset clears all pages and
 * bumps paramsVersion; each callback remembers the version it was sent under, so replies to
 * requests made before a reset are dropped. The synchronized methods and the callback's
 * synchronized block share the same monitor.
 */
package com.app.goumiaomu.list;

import android.text.TextUtils;
import android.util.SparseArray;

import androidx.recyclerview.widget.DiffUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.app.goumiaomu.bean.SupplierMMRecommendBean;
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

public class SupplierDetailMMListData {
    /**
     * Maps a page number to that page's beans. getList flattens them in ascending key order, so
     * pages 1, 2, 3 come out in that order whatever order the responses arrived in.
     */
    private final SparseArray<List<SupplierMMRecommendBean>> orders;
    private static final String TAG = "SupplierDetailMMListData";
    private int pageSize;
    private static final int DEFAULT_PAGE_SIZE = 10;

    private int maxPageIndex = 0;
    private IListChanged mChangedCallback;

    /**
     * Incremented on every reset; a response is applied only if the version it captured still
     * equals this value.
     */
    private volatile int paramsVersion = 0;

    private String categoryId;
    private String userId;

    /**
     * False until page 1 has been parsed. While it is false, hasMore() reports true, so the first
     * page can always be requested.
     */
    private boolean hasRequest = false;
    /**
     * Set by closeLoadMore and not cleared by reset, so once set, hasMore() is false after the
     * first page for the rest of this object's life.
     */
    private boolean isCloseMore;



    public SupplierDetailMMListData() {
        this(DEFAULT_PAGE_SIZE);
    }

    public SupplierDetailMMListData(int pagesize) {
        this.pageSize = pagesize;
        maxPageIndex = 0;
        orders = new SparseArray<>();
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * reset() leaves categoryId alone, so it is assigned afterwards and the next loadNext sends
     * the new value.
     */
    public void reset(String keyword) {
        reset();
        this.categoryId = keyword;
    }


    public synchronized void reset() {
        reset(DEFAULT_PAGE_SIZE);
    }

    private boolean hasMore = true;

    public void closeLoadMore() {
        this.isCloseMore = true;
    }

    public synchronized void reset(int pagesize) {
        orders.clear();
        this.pageSize = pagesize;
        maxPageIndex = 0;
        // Invalidates in-flight responses, whose callbacks carry the old version.
        paramsVersion++;
        hasRequest = false;
        hasMore = true;
    }

    public void setListChangedCallback(IListChanged callback) {
        this.mChangedCallback = callback;
    }

    private void performChanged() {
        if (mChangedCallback != null) {
            // Callers may be on a background thread, so the notification is posted to the UI
            // thread.
            Async.runOnUiThread(() -> {
                mChangedCallback.onChange();
            });
        }
    }

    private void performFail() {
        if (mChangedCallback != null) {
            Async.runOnUiThread(() -> {
                mChangedCallback.onFail();
            });
        }
    }

    public synchronized List<SupplierMMRecommendBean> getList() {
        List<SupplierMMRecommendBean> result = new ArrayList<>();
        for (int i = 0; i < orders.size(); i++) {
            int key = orders.keyAt(i);
            result.addAll(orders.get(key));
        }
        return result;
    }

    public boolean hasMore() {
        // True before the first page is parsed; after that, true only if loading was not closed
        // and the last page was full. Example: with pageSize 10, a first page of 10 rows gives
        // true and a second page of 4 rows gives false.
        return !hasRequest || (!isCloseMore && hasMore);
    }

    /**
     * Does not clear stored pages; like loadNext, it requests page maxPageIndex + 1 when hasMore()
     * allows.
     */
    public void refresh() {
        loadNext();
    }

    public synchronized boolean loadNext() {
        if (hasMore()) {
            // Before any page is parsed, maxPageIndex is 0, so the first call asks for page 1.
            loadListData(maxPageIndex + 1);
            return true;
        }
        return false;
    }

    private synchronized void parseResult(JSONObject response, int pageIndex) {
        if (pageIndex == 1) {
            hasRequest = true;
        }
        // Follows the last page parsed, not the largest, and loadNext continues from here.
        this.maxPageIndex = pageIndex;
        JSONArray items = response.getJSONArray("rows");

        // Drops any earlier copy of this page so that a repeated reply replaces it rather than
        // duplicating it.
        orders.remove(pageIndex);
        if (items != null && items.size() > 0) {
            hasMore = true;
            List<SupplierMMRecommendBean> mMRecommendBeanList = new ArrayList<>();
            orders.put(pageIndex, mMRecommendBeanList);
            for (int i = 0; i < items.size(); i++) {
                try {
                    JSONObject item = items.getJSONObject(i);
                    String json = JSONObject.toJSONString(item);

                    // Each row is re-serialized with fastjson and read back with Gson. A row that
                    // fails is logged and skipped, so a stored page can hold fewer beans than
                    // rows.
                    SupplierMMRecommendBean mMRecommendBean = new Gson().fromJson(json, new TypeToken<SupplierMMRecommendBean>() {
                    }.getType());
                    mMRecommendBean.pageIndex = pageIndex;
                    mMRecommendBeanList.add(mMRecommendBean);
                } catch (Exception e) {
                    Log.d(TAG, "e=" + e);
                }
            }
            // Uses the raw row count, skipped rows included, to decide whether a short page marks
            // the end.
            if (items.size() < pageSize) {
                hasMore = false;
            }
        } else {
            // A missing or empty "rows" array also ends paging.
            hasMore = false;
        }
        performChanged();
    }

    private void loadListData(int pageIndex) {
        HashMap<String, String> jsonMap = new HashMap<>();
        jsonMap.put("pageNum", pageIndex+"");
        jsonMap.put("pageSize", pageSize+"");

        // userId and categoryId are sent only when non-empty, and all values go out as strings.
        if (!TextUtils.isEmpty(userId)) {
            jsonMap.put("userId", userId+"");
        }

        if (!TextUtils.isEmpty(categoryId)) {
            jsonMap.put("categoryId", categoryId+"");
        }
        String RECOMMEND_LIST_API_NAME = "/es/pushProduct/front/companyDetail/getAll";
        String jsonValue = new Gson().toJson(jsonMap);
        // The callback captures this page number and the current paramsVersion.
        GmmApi.getRequestInstance().requestDataWithJson(new SupplierDetailMMListDataCallback(this, pageIndex, paramsVersion),
                jsonValue, RECOMMEND_LIST_API_NAME, "true");

    }

    public static interface IListChanged {
        public void onChange();

        public void onFail();
    }

    private static class SupplierDetailMMListDataCallback implements OkHttpHelper.Callback {
        private int index;
        private int version;
        private SupplierDetailMMListData listData;

        public SupplierDetailMMListDataCallback(SupplierDetailMMListData data, int page, int paramsVersion) {
            this.index = page;
            this.version = paramsVersion;
            this.listData = data;
        }

        @Override
        public void onProgress(long current, long total) {
        }

        @Override
        public void onFailure(Exception e) {
            // Failures are reported without a version check.
            listData.performFail();
        }

        @Override
        public void onSuccess(String result) {
            //后台线程解析, 结果回主线程通知
            Async.runOnBgThread(() -> {
                // JSON parsing happens off the UI thread, and a null parse result is reported as a
                // failure.
                JSONObject response = JSONHelper.parseJSONObject(result);
                if (response != null) {
                    // Locks the same monitor as reset, so a reset cannot slip in between the
                    // version check and parseResult.
                    synchronized (listData) {
                        if (version == listData.paramsVersion) {
                            listData.parseResult(response, index);
                        }
                    }
                } else {
                    listData.performFail();
                }
            });
        }
    }

    /**
     * Both checks rely on SupplierMMRecommendBean.equals, so items count as the same exactly when
     * their contents do.
     */
    public static class BaseMessageDiffCallback extends DiffUtil.ItemCallback<SupplierMMRecommendBean> {
        @Override
        public boolean areItemsTheSame(SupplierMMRecommendBean oldItem, SupplierMMRecommendBean newItem) {
            return oldItem.equals(newItem);
        }

        @Override
        public boolean areContentsTheSame(SupplierMMRecommendBean oldItem, SupplierMMRecommendBean newItem) {
            return areItemsTheSame(oldItem, newItem);
        }
    }
}
