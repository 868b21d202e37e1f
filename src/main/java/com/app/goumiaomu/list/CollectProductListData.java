/*
 * Keeps a paged list of favourited seedling products loaded from the server and reports changes to
 * a listener on the UI thread. loadNext posts a JSON body for the page after maxPageIndex.
 * HomeMMRecommendListDataCallback parses the reply on a background thread and, under this object's
 * lock, discards it if paramsVersion has moved since the request. Otherwise it passes the reply to
 * parseResult, which stores the page and posts onChange. reset empties the stored pages and starts
 * again from page 1.
 */
package com.app.goumiaomu.list;

import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.app.goumiaomu.bean.CollectMmBean;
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
 *  我的收藏-苗木数据
 *
 */

public class CollectProductListData {
    private static final String TAG = "MMCollectListData";
    private static final int DEFAULT_PAGE_SIZE = 10;

    /**
     * 0 until a page is parsed; loadNext asks for this value plus one.
     */
    private int maxPageIndex = 0;
    private volatile int paramsVersion = 0;
    /**
     * Until page 1 sets this, hasMore() is true whatever hasMore holds.
     */
    private boolean hasRequest = false;
    private boolean hasMore = true;
    private int pageSize;
    private final SparseArray<List<CollectMmBean>> orders;
    private IListChanged mChangedCallback;
    /**
     * Only closeLoadMore sets this and nothing clears it, so once set, paging stops after page 1
     * for the life of this object, even across reset.
     */
    private boolean isCloseMore;
    public static class BaseMessageDiffCallback extends DiffUtil.ItemCallback<CollectMmBean> {
        @Override
        public boolean areItemsTheSame(@NonNull CollectMmBean oldItem, @NonNull CollectMmBean newItem) {
            return oldItem.equals(newItem);
        }

        @Override
        public boolean areContentsTheSame(@NonNull CollectMmBean oldItem, @NonNull CollectMmBean newItem) {
            return areItemsTheSame(oldItem, newItem);
        }
    }


    public CollectProductListData(int pageSize) {
        this.pageSize = pageSize;
        this.maxPageIndex = 0;
        orders = new SparseArray<>();
    }

    public CollectProductListData() {
        this(DEFAULT_PAGE_SIZE);
    }

    public synchronized void reset() {
        reset(DEFAULT_PAGE_SIZE);
    }


    public void closeLoadMore(){
        this.isCloseMore = true;
    }

    /**
     * Clears stored pages and flags; nothing is sent until loadNext is called.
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

    /**
     * Copies rows out in ascending page order; the result is an empty list before any page
     * arrives.
     */
    public synchronized List<CollectMmBean> getList() {
        List<CollectMmBean> orderList = new ArrayList<>();
        for (int i = 0; i < orders.size(); i++) {
            int key = orders.keyAt(i);
            orderList.addAll(orders.get(key));
        }
        return orderList;
    }

    /**
     * For example, after page 2 returns 4 rows at size 10, hasMore is false and this returns
     * false.
     */
    public boolean hasMore() {
        return !hasRequest || (!isCloseMore && hasMore);
    }

    public void refresh() {
        loadNext();
    }

    /**
     * Synchronized with parseResult, so it reads maxPageIndex and hasMore as the last parsed reply
     * left them.
     */
    public synchronized boolean loadNext() {
        if (hasMore()) {
            loadListData(maxPageIndex + 1);
            return true;
        }
        return false;
    }

    /**
     * Page 1 marks the list as requested. The page slot is cleared first, so a second reply for
     * the same index replaces the page rather than duplicating it. A full page, for example 10
     * rows at size 10, keeps hasMore true.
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

            List<CollectMmBean> currentList = new ArrayList<>();
            orders.put(index, currentList);
            for (int i = 0; i < jsonArray.size(); i++) {
                try {
                    String jsonString = JSONObject.toJSONString(jsonArray.getJSONObject(i));
                    CollectMmBean bean = new Gson().fromJson(jsonString, new TypeToken<CollectMmBean>() {}.getType());
                    bean.pageIndex = index;
                    currentList.add(bean);
                } catch (Exception e) {
                    // Bad rows are dropped one at a time; the size check below still uses the raw
                    // row count.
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
     * Page number and size are sent as strings inside a JSON body, not as query parameters.
     */
    private void loadListData(int pageIndex) {
        Map<String, String> map = new HashMap<>();
        map.put("pageNum", "" + pageIndex);
        map.put("pageSize", pageSize + "");
        String jsonData = new Gson().toJson(map);
        GmmApi.getRequestInstance().requestDataWithJson(new HomeMMRecommendListDataCallback(this,pageIndex, paramsVersion), jsonData, "/es/pushProduct/front/favorite/query", "true");
    }

    public interface IListChanged {
        void onChange();

        void onFail();
    }


    private static class HomeMMRecommendListDataCallback implements OkHttpHelper.Callback {

        private int index;
        private int version;
        private CollectProductListData listData;

        public HomeMMRecommendListDataCallback(CollectProductListData listData,int index, int version) {
            this.index = index;
            this.version = version;
            this.listData = listData;
        }

        @Override
        public void onFailure(Exception e) {
            // The failure is reported, and the next loadNext asks for the same page again.
            listData.performFail();
        }

        @Override
        public void onSuccess(String result) {
            Async.runOnBgThread(() -> {
                JSONObject jsonObject = JSONHelper.parseJSONObject(result);
                if (null != jsonObject) {
                    synchronized (listData) {
                        // A reply to a request sent before the last reset is dropped without
                        // notifying the listener.
                        if (version != listData.paramsVersion) {
                            return;
                        }
                        listData.parseResult(jsonObject, index);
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
