/*
 * Keeps a paged list of the user's own seedling products, optionally filtered by status and
 * nursery, and reports changes to a listener on the UI thread. loadNext posts a JSON query for the
 * page after maxPageIndex carrying the current filters. MMProductListDataCallback parses the reply
 * on a background thread and, under this object's lock, drops it if a reset has happened since the
 * request. Otherwise it hands the reply to parseResult, which stores the page and posts onChange.
 * The reset overloads clear pages and can swap one filter.
 */
package com.app.goumiaomu.list;

import android.text.TextUtils;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.app.goumiaomu.bean.MMProductBean;
import com.app.goumiaomu.bean.MMStatusEnum;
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
 * 苗木数据
 *
 */
public class MMProductListData {
    private static final String TAG = "MMProductListData";
    private static final int DEFAULT_PAGE_SIZE = 10;
    private IListChanged mChangedCallback;
    private int maxPageIndex = 0;
    /**
     * Compared with each request's captured value under the lock to drop replies that predate a
     * reset.
     */
    private volatile int paramsVersion = 0;

    /**
     * True once page 1 has been parsed since the last reset.
     */
    public boolean hasRequest() {
        return hasRequest;
    }

    private boolean hasRequest = false;
    private boolean hasMore = true;
    private int pageSize;
    /**
     * Nursery filter; a null or empty value leaves it out of the request.
     */
    private String userNurseryId;
    /**
     * Status filter; null or MMStatusEnum.All leaves type out of the request.
     */
    private MMStatusEnum mmStatusEnum;
    private final SparseArray<List<MMProductBean>> orders;

    private boolean isCloseMore;

    public static class BaseWorkOrderDiffCallback extends DiffUtil.ItemCallback<MMProductBean> {
        @Override
        public boolean areItemsTheSame(@NonNull MMProductBean oldItem, @NonNull MMProductBean newItem) {
            return oldItem.equals(newItem);
        }

        @Override
        public boolean areContentsTheSame(@NonNull MMProductBean oldItem, @NonNull MMProductBean newItem) {
            return areItemsTheSame(oldItem, newItem);
        }
    }


    public MMProductListData(int pageSize) {
        this.pageSize = pageSize;
        this.maxPageIndex = 0;
        orders = new SparseArray<>();
    }

    public MMProductListData() {
        this(DEFAULT_PAGE_SIZE);
    }

    public String getUserNurseryId() {
        return userNurseryId;
    }

    public void setUserNurseryId(String userNurseryId) {
        this.userNurseryId = userNurseryId;
    }

    public MMStatusEnum getMmStatusEnum() {
        return mmStatusEnum;
    }

    public void setMmStatusEnum(MMStatusEnum mmStatusEnum) {
        this.mmStatusEnum = mmStatusEnum;
    }

    /**
     * Keeps mmStatusEnum as it was; the new id takes effect on the next loadNext, which starts at
     * page 1.
     */
    public void reset(String userNurseryId){
        reset();
        this.userNurseryId = userNurseryId;
    }

    /**
     * Keeps userNurseryId as it was, so the two filters combine.
     */
    public void reset(MMStatusEnum mmStatusEnum){
        reset();
        this.mmStatusEnum = mmStatusEnum;
    }


    public synchronized void reset() {
        reset(DEFAULT_PAGE_SIZE);
    }


    public void closeLoadMore(){
        this.isCloseMore = true;
    }

    /**
     * Filters are not touched here; only paging state and the version change.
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
     * Returns a fresh list with pages joined in ascending index order.
     */
    public synchronized List<MMProductBean> getList() {
        List<MMProductBean> orderList = new ArrayList<>();
        for (int i = 0; i < orders.size(); i++) {
            int key = orders.keyAt(i);
            orderList.addAll(orders.get(key));
        }
        return orderList;
    }

    /**
     * True before page 1 arrives. Afterwards it turns false once a short or empty page has come
     * back or closeLoadMore has been called.
     */
    public boolean hasMore() {
        return !hasRequest || (!isCloseMore && hasMore);
    }

    public void refresh() {
        loadNext();
    }

    /**
     * Returns false when nothing was sent; the page number comes from the last parsed reply.
     */
    public synchronized boolean loadNext() {
        if (hasMore()) {
            loadListData(maxPageIndex + 1);
            return true;
        }
        return false;
    }

    /**
     * Replaces any stored copy of this page. Paging stops when rows is missing, empty or shorter
     * than pageSize, for example 3 rows at size 10; onChange is posted in every case.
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

            List<MMProductBean> currentList = new ArrayList<>();
            orders.put(index, currentList);
            for (int i = 0; i < jsonArray.size(); i++) {
                try {
                    String jsonString = JSONObject.toJSONString(jsonArray.getJSONObject(i));

                    // A row Gson cannot read is logged and left out.
                    MMProductBean bean = new Gson().fromJson(jsonString, new TypeToken<MMProductBean>() {}.getType());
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
     * The map holds Objects because type takes the value of status(); Gson writes all entries into
     * one JSON body.
     */
    private void loadListData(int pageIndex) {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", "" + pageIndex);
        map.put("pageSize", pageSize + "");

        if(null != mmStatusEnum && mmStatusEnum != MMStatusEnum.All){
            map.put("type", mmStatusEnum.status());
        }
        if(!TextUtils.isEmpty(userNurseryId)){
            map.put("userNurseryId", userNurseryId);
        }
        String jsonData = new Gson().toJson(map);
        GmmApi.getRequestInstance().requestDataWithJson(new MMProductListDataCallback(this,pageIndex, paramsVersion), jsonData, "/es/pushProduct/front/self/query", "true");
    }

    public interface IListChanged {
        void onChange();

        void onFail();

        void onShowCount(MMStatusEnum statusEnum, int total);
    }


    /**
     * Carries one request's page index and version so a late reply can be matched against later
     * resets.
     */
    private static class MMProductListDataCallback implements OkHttpHelper.Callback {

        private int index;
        private int version;
        private MMProductListData listData;

        public MMProductListDataCallback(MMProductListData listData, int index, int version) {
            this.index = index;
            this.version = version;
            this.listData = listData;
        }

        @Override
        public void onFailure(Exception e) {
            // Reports the failure without a version check; list state is unchanged, so the next
            // loadNext retries the same page.
            listData.performFail();
        }

        @Override
        public void onSuccess(String result) {
            Async.runOnBgThread(() -> {
                JSONObject jsonObject = JSONHelper.parseJSONObject(result);
                synchronized (listData) {
                    // A reply to a request made before the last reset is dropped.
                    if (version != listData.paramsVersion) {
                        return;
                    }
                    // Checked after the version, so an unparseable reply to an outdated request
                    // produces no onFail.
                    if (null != jsonObject) {
                        listData.parseResult(jsonObject, index);
                    } else {
                        listData.performFail();
                    }
                }
            });
        }

        @Override
        public void onProgress(long current, long total) {

        }
    }
}
