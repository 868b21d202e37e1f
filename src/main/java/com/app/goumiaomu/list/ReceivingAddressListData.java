/*
 * Fetches "/user/receiveAddress/front/list" by sending a JSON body built from an empty map, and
 * stores the reply as numbered pages of ReceiveAddressBean. loadNext() picks page maxPageIndex + 1
 * to label where the reply goes. MessageListMtopCallback parses the body on a background thread
 * and merges it through parseResult() only while paramsVersion matches the value captured for the
 * request. parseResult() reads the "data" array, updates hasMore and maxPageIndex, and notifies
 * the listener on the UI thread. reset() empties the pages and bumps the version so earlier
 * replies are discarded.
 */
package com.app.goumiaomu.list;

import android.util.SparseArray;

import androidx.recyclerview.widget.DiffUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.app.goumiaomu.bean.ReceiveAddressBean;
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

public class ReceivingAddressListData {
    private static final String TAG = "ReceivingAddressListData";
    private static final int DEFAULT_PAGE_SIZE = 10;
    private int pageSize;//每页数量
    //已加载最大页 为了知道下次应该加载第几页，已加载的数据必须是连续的，且从第一页开始
    private int maxPageIndex = 0;
    //保存请求的参数版本，参数变化后递增
    private volatile int paramsVersion = 0;
    //是否已经请求过
    private boolean hasRequest = false;
    /**
     * False after a parsed page that is empty or shorter than pageSize; reset() sets it back to
     * true.
     */
    private boolean hasMore = true;
    /**
     * reset() leaves this set; it has an effect only once page 1 has been parsed.
     */
    private boolean isCloseMore;
    //已经加载每页数据
    private final SparseArray<List<ReceiveAddressBean>> orders;
    private IListChanged mChangedCallback;


    public ReceivingAddressListData(int pageSize) {
        this.pageSize = pageSize;
        maxPageIndex = 0;
        orders = new SparseArray<>();
    }

    public ReceivingAddressListData() {
        this(DEFAULT_PAGE_SIZE);
    }

    /**
     * 重置列表 参数不变 更新版本号
     */
    public synchronized void reset() {
        // Uses DEFAULT_PAGE_SIZE even if the constructor received another size.
        reset(DEFAULT_PAGE_SIZE);
    }

    public void closeLoadMore() {
        isCloseMore = true;
    }

    public synchronized void reset(int pageSize) {
        orders.clear();
        this.pageSize = pageSize;
        maxPageIndex = 0;
        // Requests made before this carry the old version, and their replies are ignored.
        paramsVersion++;
        hasRequest = false;
        hasMore = true;
    }

    public void setListChangedCallback(IListChanged callback) {
        mChangedCallback = callback;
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

    public synchronized List<ReceiveAddressBean> getList() {
        List<ReceiveAddressBean> list = new ArrayList<>();

        // Ascending key order gives the rows page by page in a newly built list.
        for (int i = 0; i < orders.size(); i++) {
            int key = orders.keyAt(i);
            list.addAll(orders.get(key));
        }

        return list;
    }

    public boolean hasMore() {
        // Before page 1 arrives this stays true, so the first load is always allowed.
        return !hasRequest || (!isCloseMore && hasMore); // 首次加载不返回false，防止列表认为没有数据
    }

    /**
     * 刷新列表
     */
    public void refresh() {
        // Without a prior reset() this loads the page after the last parsed one, not page 1.
        loadNext();
    }

    /**
     * 加载下一页
     */
    public synchronized boolean loadNext() {
        // The requested page is maxPageIndex + 1, which changes only when a reply is parsed.
        if (hasMore()) {
            loadListData(maxPageIndex + 1);
            return true;
        } else {
            return false;
        }
    }

    // 解析列表结果
    private synchronized void parseResult(JSONObject resultVo, int pageIndex) {
        if (pageIndex == 1) {
            hasRequest = true;
        }

        // Updated even for an empty reply, so the next request is for the following page number.
        this.maxPageIndex = pageIndex;
        JSONArray orderVos = resultVo.getJSONArray("data");
        // Ensures a page fetched again replaces its old rows; an empty reply leaves no entry.
        orders.remove(pageIndex);
        if (orderVos != null && orderVos.size() > 0) {
            hasMore = true;
            List<ReceiveAddressBean> list = new ArrayList<>();
            orders.put(pageIndex, list);
            for (int i = 0; i < orderVos.size(); i++) {
                try {

                    // Each element goes through fastjson to a string and Gson to the bean; failing
                    // elements are logged and dropped.
                    String orderVoString = JSONObject.toJSONString(orderVos.getJSONObject(i));
                    ReceiveAddressBean bean = new Gson().fromJson(orderVoString,
                        new TypeToken<ReceiveAddressBean>() {
                        }.getType());

                    bean.pageIndex = pageIndex;
                    list.add(bean);
                } catch (Exception e) {
                    Log.d(TAG, "e=" + e);
                }
            }

            // With the default pageSize of 10, a reply of 3 rows ends loading and 10 rows leave
            // hasMore true; the raw row count is used, not the number of beans kept.
            if (orderVos.size() < pageSize) {
                hasMore = false;
            }
        } else {
            hasMore = false;
        }

        // Listener hears of every parse on the UI thread, empty pages included.
        performChanged();
    }

    private void loadListData(final int index) {
        HashMap<String, String> map=new HashMap<>();

        // Gson writes an empty HashMap as "{}", so the body carries no paging fields.
        String params= new Gson().toJson(map);
        GmmApi.getRequestInstance().requestDataWithJson(new MessageListMtopCallback(this,index,paramsVersion),params,
            "/user/receiveAddress/front/list", "true");
    }


    private static class MessageListMtopCallback implements OkHttpHelper.Callback {

        private int index;
        private int version;
        private ReceivingAddressListData listData;

        public MessageListMtopCallback(ReceivingAddressListData listData, int index, int paramsVersion) {
            this.index=index;
            this.version=paramsVersion;
            this.listData=listData;
        }

        @Override
        public void onFailure(Exception ex) {
            // Passed on whatever the version, so failures of requests made before a reset still
            // reach the listener.
            listData.performFail();
        }

        @Override
        public void onSuccess(String response) {

            // The version check and merge hold the list's monitor, so they cannot run in the
            // middle of reset() or getList().
            Async.runOnBgThread(() -> {
                JSONObject jsonObject = JSONHelper.parseJSONObject(response);
                if (jsonObject != null) {
                    synchronized (listData) {
                        if (version == listData.paramsVersion) {
                            listData.parseResult(jsonObject,index);
                        }
                    }
                } else {
                    // A reply that is not a JSON object is reported as a failure.
                    listData.performFail();
                }
            });
        }

        @Override
        public void onProgress(long currentBytes, long totalBytes) {

        }
    }

    /**
     * 列表数据回调接口
     */
    public interface IListChanged {
        void onChange();

        void onFail();
    }


    public static class BaseMessageDiffCallback extends DiffUtil.ItemCallback<ReceiveAddressBean>{

        @Override
        public boolean areItemsTheSame(ReceiveAddressBean oldItem, ReceiveAddressBean newItem) {
            // Both DiffUtil checks rely on equals(), so an edited bean shows up as a removed item
            // plus an inserted one.
            return oldItem.equals(newItem);
        }

        @Override
        public boolean areContentsTheSame(ReceiveAddressBean oldItem, ReceiveAddressBean newItem) {
            return areItemsTheSame(oldItem,newItem);
        }
    }


}
