/*
 * Keeps a paged list of favourited news items loaded over HTTP and tells a listener about changes
 * on the UI thread. Each loadNext sends one request for the page after maxPageIndex, tagged with
 * the page index and paramsVersion. HomeNewsRecommendListDataCallback parses the reply off the UI
 * thread. Holding this object's lock, it hands the reply to parseResult only if no reset has
 * happened since. Pages live in orders until reset clears them, and getList flattens them in page
 * order.
 */
package com.app.goumiaomu.list;

import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.app.goumiaomu.bean.CollectNewsBean;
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
 * 资讯列表
 *
 */
public class CollectNewsListData {
    private static final String TAG = "CollectNewsListData";
    private static final int DEFAULT_PAGE_SIZE = 10;

    private int maxPageIndex = 0;
    private volatile int paramsVersion = 0;
    /**
     * True once page 1 has been parsed since the last reset; until then hasMore() reports true.
     */
    private boolean hasRequest = false;
    private boolean hasMore = true;
    private int pageSize;
    private final SparseArray<List<CollectNewsBean>> orders;
    private IListChanged mChangedCallback;
    private boolean isCloseMore;

    /**
     * Identity and content both use equals, so a row whose fields change is diffed as removed and
     * re-added, not updated in place.
     */
    public static class BaseMessageDiffCallback extends DiffUtil.ItemCallback<CollectNewsBean> {
        @Override
        public boolean areItemsTheSame(@NonNull CollectNewsBean oldItem, @NonNull CollectNewsBean newItem) {
            return oldItem.equals(newItem);
        }

        @Override
        public boolean areContentsTheSame(@NonNull CollectNewsBean oldItem, @NonNull CollectNewsBean newItem) {
            return areItemsTheSame(oldItem, newItem);
        }
    }


    public CollectNewsListData(int pageSize) {
        this.pageSize = pageSize;
        this.maxPageIndex = 0;
        orders = new SparseArray<>();
    }

    public CollectNewsListData() {
        this(DEFAULT_PAGE_SIZE);
    }

    public synchronized void reset() {
        reset(DEFAULT_PAGE_SIZE);
    }


    public void closeLoadMore(){
        this.isCloseMore = true;
    }

    /**
     * Bumping paramsVersion here is what makes replies still in flight be ignored when they
     * arrive.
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

    /**
     * Posted to the UI thread because parseResult runs on a background thread.
     */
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
     * Builds a new list on each call; for example, stored pages 1 and 2 of 10 rows each give 20
     * rows, page 1 first.
     */
    public synchronized List<CollectNewsBean> getList() {
        List<CollectNewsBean> orderList = new ArrayList<>();
        for (int i = 0; i < orders.size(); i++) {
            int key = orders.keyAt(i);
            orderList.addAll(orders.get(key));
        }
        return orderList;
    }

    public boolean hasMore() {
        return !hasRequest || (!isCloseMore && hasMore);
    }

    /**
     * Does not reset: without a prior reset call this fetches the following page, not page 1.
     */
    public void refresh() {
        loadNext();
    }

    public synchronized boolean loadNext() {
        if (hasMore()) {
            loadListData(maxPageIndex + 1);
            return true;
        }
        return false;
    }

    /**
     * Runs under the lock with the version already checked. An empty or missing rows array ends
     * paging but still notifies the listener, so a first page with no rows shows as an empty list.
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

            List<CollectNewsBean> currentList = new ArrayList<>();
            orders.put(index, currentList);
            // Each row is turned back into text and read through Gson; a failure is logged for
            // that row alone.
            for (int i = 0; i < jsonArray.size(); i++) {
                try {
                    String jsonString = JSONObject.toJSONString(jsonArray.getJSONObject(i));
                    CollectNewsBean bean = new Gson().fromJson(jsonString, new TypeToken<CollectNewsBean>() {}.getType());
                    // Tags each bean with the page it came from.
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
     * Sends a GET carrying only the page number and page size.
     */
    private void loadListData(int pageIndex) {
        Map<String, String> params = new HashMap<>();
        params.put("pageNum", "" + pageIndex);
        params.put("pageSize", pageSize + "");
        GmmApi.getRequestInstance().requestDataWithGet(new HomeNewsRecommendListDataCallback(this,pageIndex, paramsVersion), params, "/system/information/front/favorite/query", "true");
    }

    public interface IListChanged {
        void onChange();

        void onFail();
    }


    private static class HomeNewsRecommendListDataCallback implements OkHttpHelper.Callback {

        private int index;
        private int version;
        private CollectNewsListData listData;

        public HomeNewsRecommendListDataCallback(CollectNewsListData listData, int index, int version) {
            this.index = index;
            this.version = version;
            this.listData = listData;
        }

        @Override
        public void onFailure(Exception e) {
            listData.performFail();
        }

        @Override
        public void onSuccess(String result) {
            Async.runOnBgThread(() -> {
                JSONObject jsonObject = JSONHelper.parseJSONObject(result);
                if (null != jsonObject) {
                    // Locks the list so the version check and parseResult cannot interleave with
                    // reset.
                    synchronized (listData) {
                        if (version == listData.paramsVersion) {
                            listData.parseResult(jsonObject, index);
                        }
                    }
                } else {
                    // A body that does not parse is reported as a failure without checking the
                    // version.
                    listData.performFail();
                }
            });
        }

        @Override
        public void onProgress(long current, long total) {

        }
    }
}
