/*
 * Keeps a paged list of followed companies loaded over HTTP and notifies a listener on the UI
 * thread. loadNext requests the page after maxPageIndex. The reply reaches
 * HomeMSRecommendListDataCallback, which parses it on a background thread under this object's lock
 * and passes it to parseResult. parseResult stores the page in orders and calls performChanged.
 * reset clears the pages and bumps paramsVersion so replies to older requests are dropped, and
 * getList joins the pages in order.
 */
package com.app.goumiaomu.list;

import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.app.goumiaomu.bean.CollectCompanyBean;
import com.app.goumiaomu.mbase.cache.MLoginCache;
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
import java.util.Map;

/**
 *  我的关注列表
 *
 */
public class CollectCompanyListData {
    private static final String TAG = "CollectMSListData";
    private static final int DEFAULT_PAGE_SIZE = 10;

    /**
     * Highest page index parsed so far; 0 means none, so the next request asks for page 1.
     */
    private int maxPageIndex = 0;
    /**
     * Bumped by every reset; a request carries the value current when it was sent, and its reply
     * is parsed only if the two still match.
     */
    private volatile int paramsVersion = 0;
    private boolean hasRequest = false;
    private boolean hasMore = true;
    private int pageSize;
    /**
     * Rows per page index; SparseArray keeps its keys ascending, which is how getList returns
     * pages in order.
     */
    private final SparseArray<List<CollectCompanyBean>> orders;
    private IListChanged mChangedCallback;
    private boolean isCloseMore;

    public static class BaseMessageDiffCallback extends DiffUtil.ItemCallback<CollectCompanyBean> {
        @Override
        public boolean areItemsTheSame(@NonNull CollectCompanyBean oldItem, @NonNull CollectCompanyBean newItem) {
            return oldItem.equals(newItem);
        }

        @Override
        public boolean areContentsTheSame(@NonNull CollectCompanyBean oldItem, @NonNull CollectCompanyBean newItem) {
            return areItemsTheSame(oldItem, newItem);
        }
    }


    public CollectCompanyListData(int pageSize) {
        this.pageSize = pageSize;
        this.maxPageIndex = 0;
        orders = new SparseArray<>();
    }

    public CollectCompanyListData() {
        this(DEFAULT_PAGE_SIZE);
    }

    public synchronized void reset() {
        reset(DEFAULT_PAGE_SIZE);
    }


    public void closeLoadMore(){
        this.isCloseMore = true;
    }

    /**
     * Restarts at page 1 without sending anything; isCloseMore is left as it is.
     */
    public synchronized void reset(int pageSize) {
        orders.clear();
        this.pageSize = pageSize;
        this.maxPageIndex = 0;
        paramsVersion++;
        hasRequest = false;
        hasMore = true;
    }

    public void setListChangedCallback(IListChanged callback) {
        this.mChangedCallback = callback;
    }

    private void performChanged() {
        if (mChangedCallback != null) {
            Async.runOnUiThread(() -> mChangedCallback.onChange());
        }
    }

    private void performFail() {
        if (mChangedCallback != null) {
            Async.runOnUiThread(() -> mChangedCallback.onFail());
        }
    }

    public synchronized List<CollectCompanyBean> getList() {
        List<CollectCompanyBean> orderList = new ArrayList<>();
        for (int i = 0; i < orders.size(); i++) {
            int key = orders.keyAt(i);
            orderList.addAll(orders.get(key));
        }
        return orderList;
    }

    /**
     * Before page 1 is parsed this is always true; after that it needs both hasMore and no
     * closeLoadMore call. For example, a 7-row page at size 10 makes it false.
     */
    public boolean hasMore() {
        return !hasRequest || (!isCloseMore && hasMore);
    }

    public void refresh() {
        loadNext();
    }

    /**
     * Returns whether a request went out. maxPageIndex moves only when a reply is parsed, so two
     * calls before a reply ask for the same page.
     */
    public synchronized boolean loadNext() {
        if (hasMore()) {
            loadListData(maxPageIndex + 1);
            return true;
        }
        return false;
    }

    /**
     * A repeated reply for a page replaces it rather than appending. Paging stops on an empty page
     * or one shorter than pageSize, judged on raw rows, so 10 rows at size 10 keeps going even if
     * one row fails to parse.
     */
    private synchronized void parseResult(@NonNull JSONObject response, int index) {
        if (index == 1) {
            hasRequest = true;
        }
        maxPageIndex = index;
        JSONArray jsonArray = response.getJSONArray("rows");
        orders.remove(index);
        if (null == jsonArray || jsonArray.size() <= 0) {
            this.hasMore = false;
        } else {
            this.hasMore = true;

            List<CollectCompanyBean> currentList = new ArrayList<>();
            orders.put(index, currentList);
            for (int i = 0; i < jsonArray.size(); i++) {
                try {

                    // A row that cannot be read into a bean is logged and skipped; the rest of the
                    // page is kept.
                    String jsonString = JSONObject.toJSONString(jsonArray.getJSONObject(i));
                    CollectCompanyBean bean = new Gson().fromJson(jsonString, new TypeToken<CollectCompanyBean>() {}.getType());
                    bean.pageIndex = index;
                    currentList.add(bean);
                } catch (Exception e) {
                    Log.d(TAG,"e="+e);
                }
            }

            if (jsonArray.size() < pageSize) {
                this.hasMore = false;
            }
        }
        performChanged();
    }

    /**
     * Sends a GET with the 1-based page number, the page size and the logged-in user's id.
     */
    private void loadListData(int pageIndex) {
        Map<String, String> params = new HashMap<>();
        params.put("pageNum", "" + pageIndex);
        params.put("pageSize", pageSize + "");
        params.put("userId", MLoginCache.instance().getUserId());
        GmmApi.getRequestInstance().requestDataWithGet(new HomeMSRecommendListDataCallback(this,pageIndex, paramsVersion), params, "/es/userCompany/front/favorite/query", "true");
    }

    public interface IListChanged {
        void onChange();

        void onFail();
    }


    private static class HomeMSRecommendListDataCallback implements OkHttpHelper.Callback {

        private int index;
        private int version;
        private CollectCompanyListData listData;

        public HomeMSRecommendListDataCallback(CollectCompanyListData listData, int index, int version) {
            this.index = index;
            this.version = version;
            this.listData = listData;
        }

        @Override
        public void onFailure(Exception e) {
            // List state is untouched, so the next loadNext retries the same page.
            listData.performFail();
        }

        @Override
        public void onSuccess(String result) {
            Async.runOnBgThread(() -> {
                JSONObject jsonObject = JSONHelper.parseJSONObject(result);
                if (null != jsonObject) {
                    synchronized (listData) {
                        if (version == listData.paramsVersion) {
                            listData.parseResult(jsonObject, index);
                        }
                    }
                } else {
                    listData.performFail();
                }
            });
        }

        @Override
        public void onProgress(long current, long total) {

        }
    }
}
