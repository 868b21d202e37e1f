/*
 * Loads the home recommendation list page by page and keeps each page's rows keyed by page index.
 * loadNext requests the page after maxPageIndex. The callback parses the response on a background
 * thread and, under this object's lock, drops results from before a reset. parseResult stores the
 * page, updates hasMore and notifies the listener on the UI thread, and getList flattens all
 * stored pages in page order.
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
import java.util.Map;

/**
 * desc   : 分页获取 首页推荐的基础数据列表
 */
public class HomeMMRecommendListData {
    private final static String TAG = "HomeMMRecommendListData";

    private static final int DEFAULT_PAGE_SIZE = 10;
    /**
     * Highest page index parsed so far; loadNext requests this value plus one.
     */
    private int maxPageIndex = 0;
    /**
     * Incremented by reset. Each request captures it, and its response is applied only if the
     * value still matches.
     */
    private volatile int paramsVersion = 0;
    private int pageSize;

    /**
     * Rows keyed by page index. SparseArray keeps its keys sorted, so getList returns pages in
     * ascending order.
     */
    private final SparseArray<List<HomeMmRecommendBean>> orders;

    private IListChanged mChangedCallback;
    /**
     * Becomes true once page 1 is parsed; until then hasMore() reports true whatever the other
     * flags hold.
     */
    private boolean hasRequest = false;
    private boolean hasMore = true;
    /**
     * Set only by closeLoadMore and never cleared, not even by reset, so once set hasMore() is
     * false after page 1 is parsed.
     */
    private boolean isCloseMore;

    public HomeMMRecommendListData() {
       this(DEFAULT_PAGE_SIZE);
    }

    public HomeMMRecommendListData(int pageSize) {
        this.pageSize = pageSize;
        this.maxPageIndex = 0;

        orders = new SparseArray<>();
    }

    /**
     * Returns to DEFAULT_PAGE_SIZE of 10 even when the object was built with another size.
     */
    public synchronized void reset(){
        reset(DEFAULT_PAGE_SIZE);
    }

    public void closeLoadMore(){
        this.isCloseMore = true;
    }

    public synchronized void reset(int pageSize) {
        this.orders.clear();
        this.pageSize = pageSize;
        this.maxPageIndex = 0;
        this.paramsVersion++;

        this.hasRequest = false;
        this.hasMore = true;
    }

    public interface IListChanged {
        void onChange();

        void onFail();
    }

    public void setListChangedCallback(IListChanged callback){
        this.mChangedCallback = callback;
    }

    private void performChanged(){
        if(this.mChangedCallback != null){
            Async.runOnUiThread(() -> this.mChangedCallback.onChange());
        }
    }

    private void performFail(){
        if(this.mChangedCallback != null){
            Async.runOnUiThread(() -> this.mChangedCallback.onFail());
        }
    }

    public synchronized List<HomeMmRecommendBean> getList(){
        List<HomeMmRecommendBean> list = new ArrayList<>();
        for (int i = 0; i < orders.size(); i++) {
            int key = orders.keyAt(i);
            list.addAll(orders.get(key));
        }

        return list;
    }

    /**
     * Before any page 1 result this returns true. With pageSize 10, a 10-row page keeps it true,
     * and a 7-row or empty page makes it false.
     */
    public boolean hasMore(){
        return !this.hasRequest || (!isCloseMore && this.hasMore);
    }

    public void refresh(){
        this.loadNext();
    }

    /**
     * Two calls made before a response both request the same page, because maxPageIndex changes
     * only in parseResult; the later result replaces the earlier one.
     */
    public synchronized boolean loadNext(){
        if(this.hasMore()){
            this.loadListData(this.maxPageIndex + 1);
            return true;
        } else {
            return false;
        }
    }

    private synchronized void parseResult(JSONObject result, int pageIndex){
        if(pageIndex == 1){
            this.hasRequest =true;
        }
        this.maxPageIndex =  pageIndex;
        JSONArray arrayData = result.getJSONArray("rows");
        // Drops any earlier rows for this page so that a repeated page replaces rows instead of
        // adding them; an empty response leaves the page absent.
        orders.remove(pageIndex);

        if(arrayData != null && arrayData.size() > 0){
            this.hasMore = true;
            List<HomeMmRecommendBean> list = new ArrayList<>();
            orders.put(pageIndex,list);

            for (int i = 0; i < arrayData.size(); i++) {

                try {
                    // Each row is re-serialized with fastjson and parsed by Gson. A row that fails
                    // is logged and skipped, and the rest of the page is kept.
                    String json = JSONObject.toJSONString(arrayData.getJSONObject(i));
                    HomeMmRecommendBean item = new Gson().fromJson(json, new TypeToken<HomeMmRecommendBean>() {
                    }.getType());
                    item.pageIndex = pageIndex;
                    list.add(item);
                }catch (Exception e){
                    Log.d(TAG,"e="+e);
                }
            }

            // Uses the raw row count, not the parsed count: with pageSize 10, 10 rows keep paging
            // on and 7 rows end it.
            if(arrayData.size() < this.pageSize){
                this.hasMore = false;
            }
        } else {
            this.hasMore = false;
        }
        this.performChanged();
    }

    private void loadListData(int pageIndex){

        Map<String, String> params = new HashMap<>();
        params.put("pageNum","" + pageIndex);
        params.put("pageSize","" + this.pageSize);

        String jsonParams = new Gson().toJson(params);
        GmmApi.getRequestInstance().requestDataWithJson( new HomeMMRecommendListDataCallback(this, pageIndex, this.paramsVersion), jsonParams, "/es/pushProduct/front/getRecommend","true");

    }

    private static class HomeMMRecommendListDataCallback implements OkHttpHelper.Callback {
        private int index;
        private int version;
        private HomeMMRecommendListData listData;

        public HomeMMRecommendListDataCallback(HomeMMRecommendListData data, int pageIndex, int version) {
            this.index = pageIndex;
            this.version = version;
            this.listData = data;
        }

        /**
         * Reports failure without a version check, so a failure from a request made before a reset
         * is still reported.
         */
        @Override
        public void onFailure(Exception e) {
            this.listData.performFail();
        }

        @Override
        public void onSuccess(String returnData) {
            Async.runOnBgThread(() -> {
                JSONObject json = JSONHelper.parseJSONObject(returnData);
                if (json != null) {
                    // Locks the same monitor as the synchronized methods, so the version check and
                    // parseResult run atomically with respect to reset.
                    synchronized (this.listData) {
                        if (version != this.listData.paramsVersion) {
                            return;
                        }
                        this.listData.parseResult(json, index);
                    }
                } else {
                    this.listData.performFail();
                }
            });
        }

        @Override
        public void onProgress(long currentBytes, long totalBytes) {

        }
    }

    /**
     * Item identity comes from HomeMmRecommendBean.equals, and contents count as the same exactly
     * when the items do.
     */
    public static class BaseMessageDiffCallback extends DiffUtil.ItemCallback<HomeMmRecommendBean> {
        @Override
        public boolean areItemsTheSame(@NonNull HomeMmRecommendBean oldItem, @NonNull HomeMmRecommendBean newItem) {
            return oldItem.equals(newItem);
        }

        @Override
        public boolean areContentsTheSame(@NonNull HomeMmRecommendBean oldItem, @NonNull HomeMmRecommendBean newItem) {
            return areItemsTheSame(oldItem, newItem);
        }
    }
}
