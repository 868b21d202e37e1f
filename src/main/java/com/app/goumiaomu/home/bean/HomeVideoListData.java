/*
 * Loads video product records page by page from a JSON HTTP API and keeps them as pages keyed by
 * page number, handing listeners one flattened list. loadNext asks for the page after the highest
 * one seen. The network callback parses the reply on a background thread and, under this object's
 * lock, stores it only if no reset happened since the request went out. Each parsed page updates
 * the more-pages flag and notifies the listener on the UI thread. reset clears the pages and bumps
 * a version counter, so replies to older requests are dropped.
 */
package com.app.goumiaomu.home.bean;

import android.util.SparseArray;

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

public class HomeVideoListData {

    private final static String TAG = "HomeVideoListData";
    private IListChanged mChangedCallback;
    private int pageSize;
    /**
     * The highest page number parsed so far, whether it had rows or not. loadNext requests
     * maxPageIndex + 1, so loading starts at page 1 after construction or reset.
     */
    private int maxPageIndex = 0;

    //参数版本，每次重置时递增
    private volatile int paramsVersion = 0;
    /**
     * Set once page 1 has been parsed. Until then hasMore() reports true, so the first load can
     * always go out.
     */
    private boolean hasRequest = false;

    //是否还有更多数据
    private boolean hasMore = true;
    private static final int DEFAULT_PAGE_SIZE = 10;

    /**
     * Set only by closeLoadMore and not cleared by reset. Once it is true, hasMore() returns false
     * whenever page 1 has been parsed.
     */
    private boolean isCloseMore;

    /**
     * Pages keyed by page number. SparseArray keeps its keys sorted, so getList walks the pages in
     * ascending order.
     */
    private final SparseArray<List<HomeVideoBean>> orders;
    private boolean isCollect;   //判断是是否是关注列表

    public HomeVideoListData() {
        this(DEFAULT_PAGE_SIZE);
    }

    public HomeVideoListData(int pageSize) {
        this.pageSize = pageSize;
        this.maxPageIndex = 0;
        orders = new SparseArray<>();
    }


    public synchronized void reset() {
        this.reset(DEFAULT_PAGE_SIZE);
    }

    public void closeLoadMore() {
        this.isCloseMore = true;
    }

    public synchronized void reset(int pageSize) {
        this.orders.clear();
        this.pageSize = pageSize;
        this.maxPageIndex = 0;
        // Any request sent before this carries the old version, so the callback ignores its reply.
        this.paramsVersion++;
        this.hasRequest = false;
        this.hasMore = true;
    }

    public void setCollect(boolean isCollect) {
        this.isCollect = isCollect;
    }

    //列表变化回调
    public void setListChangedCallback(IListChanged callback) {
        this.mChangedCallback = callback;
    }

    private void performChanged() {
        if (mChangedCallback != null) {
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

    public synchronized List<HomeVideoBean> getList() {
        List<HomeVideoBean> list = new ArrayList<HomeVideoBean>();
        // Concatenates the pages in key order: pages 1 and 2 holding 10 and 4 rows give 14 items,
        // page 1 first. A new list is built on each call.
        for (int i = 0; i < orders.size(); i++) {
            int key = orders.keyAt(i);
            list.addAll(orders.get(key));
        }
        return list;
    }


    /**
     * 是否还有更多
     */
    public boolean hasMore() {
        // True before page 1 is parsed. After that it is true only while load-more is not closed
        // and the last page was full.
        return !hasRequest || (!isCloseMore && hasMore);
    }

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
     * Reached from the callback while the lock is held, and only for replies whose version still
     * matches.
     */
    private synchronized void parseResult(JSONObject dataJson, int pageIndex) {
        if (pageIndex == 1) {
            hasRequest = true;
        }

        // Recorded even when the page is empty. Any entry already stored for this page is
        // replaced.
        maxPageIndex = pageIndex;
        JSONArray itemArrays = dataJson.getJSONArray("rows");
        orders.remove(pageIndex);
        if (itemArrays == null || itemArrays.size() <= 0) {
            hasMore = false;
        } else {
            hasMore = true;
            List<HomeVideoBean> listData = new ArrayList<>();
            orders.put(pageIndex, listData);
            // Each row is re-serialized by fastjson and then parsed by Gson. A row that fails is
            // logged and skipped, so a page can hold fewer items than the server sent.
            for (int i = 0; i < itemArrays.size(); i++) {
                try {
                    String json = JSONObject.toJSONString(itemArrays.getJSONObject(i));
                    Gson gson = new Gson();
                    HomeVideoBean entity = gson.fromJson(json, new TypeToken<HomeVideoBean>() {
                    }.getType());
                    entity.pageIndex = pageIndex;
                    listData.add(entity);
                } catch (Exception e) {
                    Log.d(TAG, "e=" + e);
                }
            }
            // A short page ends paging. With pageSize 10, a reply of 7 rows sets hasMore to false.
            // A reply of 10 rows leaves it true, and a later empty reply ends it.
            if (itemArrays.size() < pageSize) {
                hasMore = false;
            }
        }
        performChanged();
    }


    private void loadListData(int pageIndex) {
        Map<String, String> params = new HashMap<>();
        params.put("pageNum", "" + pageIndex);
        params.put("pageSize", "" + pageSize);
        params.put("isVideo", "1");//1==只查询视频
        String dataJson = new Gson().toJson(params);

        // The callback captures the page number and the current version. isCollect chooses between
        // the favourites query path and the general query path.
        GmmApi.getRequestInstance().requestDataWithJson(new HomeVideoListDataCallback(this, pageIndex, paramsVersion), dataJson, isCollect ? "/es/pushProduct/front/favorite/query" : "/es/pushProduct/front/query", "true");
    }

    private static class HomeVideoListDataCallback implements OkHttpHelper.Callback {

        private int index;
        private int version;
        private HomeVideoListData listData;

        public HomeVideoListDataCallback(HomeVideoListData listData, int pageIndex, int version) {
            this.index = pageIndex;
            this.version = version;
            this.listData = listData;
        }

        @Override
        public void onProgress(long current, long total) {

        }

        @Override
        public void onFailure(Exception e) {
            listData.performFail();
        }

        @Override
        public void onSuccess(String data) {
            // Parsing moves to a background thread. The version check and parseResult hold the
            // listData lock, which reset also takes, so a reset cannot interleave with storing a
            // page.
            Async.runOnBgThread(() -> {
                JSONObject dataJson = JSONHelper.parseJSONObject(data);
                if (dataJson != null) {
                    synchronized (listData) {
                        if (version == listData.paramsVersion) {
                            listData.parseResult(dataJson, index);
                        }
                    }
                } else {
                    listData.performFail();
                }
            });
        }
    }


    /**
     * Item identity and content both reduce to HomeVideoBean.equals, that is, the title. A changed
     * price or cover under the same title does not count as a change.
     */
    public static class BaseMessageDiffCallback extends DiffUtil.ItemCallback<HomeVideoBean> {

        @Override
        public boolean areItemsTheSame(HomeVideoBean oldItem, HomeVideoBean newItem) {
            return oldItem.equals(newItem);
        }

        @Override
        public boolean areContentsTheSame(HomeVideoBean oldItem, HomeVideoBean newItem) {
            return areItemsTheSame(oldItem, newItem);
        }

    }

    /**
     * 回调
     */
    public interface IListChanged {
        void onChange();

        void onFail();
    }
}
