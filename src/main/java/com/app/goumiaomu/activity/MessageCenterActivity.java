/*
 * Shows a paged, pull-to-refresh list of messages of one type and lets the user mark them read.
 * The type and title arrive as intent extras. MessageListData loads pages and reports back through
 * onChange or onFail, which move the data into MessageCommonAdapter and switch the EmptyLayout
 * between loading, no-data, error and hidden. Swipe refresh, load-more and a tap on the error view
 * all go back to MessageListData. Item taps and the read-all button send requests through
 * MMessageData, and their JSON replies update the shown rows.
 */
package com.app.goumiaomu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSON;
import com.app.goumiaomu.R;
import com.app.goumiaomu.adapter.MessageCommonAdapter;
import com.app.goumiaomu.bean.MessageCommonBean;
import com.app.goumiaomu.databinding.ActivityMessageCenterBinding;
import com.app.goumiaomu.dialog.DialogBuilder;
import com.app.goumiaomu.dialog.MessageDetailDialog;
import com.app.goumiaomu.list.MessageListData;
import com.app.goumiaomu.mbase.http.OkHttpHelper;
import com.app.goumiaomu.mbase.log.Log;
import com.app.goumiaomu.message.MMessageData;
import com.app.goumiaomu.util.SystemBarDecorator;
import com.app.goumiaomu.util.UIUtil;
import com.app.goumiaomu.utils.DensityUtils;
import com.app.goumiaomu.widget.EmptyLayout;
import com.app.goumiaomu.widget.recyclerview.RecycleViewDivider;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;

import java.net.ConnectException;
import java.util.List;

import org.json.JSONObject;

public class  MessageCenterActivity extends BaseActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, MessageListData.IListChanged, OnLoadMoreListener {

    private static final String TAG = "MessageCenterActivity";
    private String msgType;
    private String typeStr;
    private ActivityMessageCenterBinding binding;
    private SystemBarDecorator mSystemBarDecorator;

    private ImageView mIvBack;
    private TextView tvTitle;
    private TextView mTvAllRead;

    private SwipeRefreshLayout srlMain;
    protected RecyclerView rvMain;
    private int mIntTotalNum = -1;
    private MessageCommonAdapter messageCommonAdapter;
    protected EmptyLayout emptyView;
    private MessageListData messageListData;
    private int mIntPosition; //点击列表某一项的索引
    private MessageCommonBean messageBean; //点击列表某一项的消息对象

    //全部已读回调
    private OkHttpHelper.Callback readAllCallback = new OkHttpHelper.Callback() {
        @Override
        public void onFailure(Exception e) {
            // Both failure paths close the wait dialog first. A ConnectException gets the
            // network-error toast and any other exception gets the generic one.
            hideWaitDialog();
            if (e instanceof ConnectException) {
                UIUtil.showToast(R.string.NetWorkException);
            } else {
                UIUtil.showToast(R.string.OtherException);
            }
        }

        @Override
        public void onSuccess(String data) {
            hideWaitDialog();
            // parserReadAll toasts the outcome and, only when the code is "200", marks every shown
            // row read.
            parserReadAll(data);
        }

        @Override
        public void onProgress(long currentBytes, long totalBytes) {}
    };

    //单条数据已读回调
    private OkHttpHelper.Callback readSingleCallback = new OkHttpHelper.Callback() {
        @Override
        public void onFailure(Exception e) {
            hideWaitDialog();
            if (e instanceof ConnectException) {
                UIUtil.showToast(R.string.NetWorkException);
            } else {
                UIUtil.showToast(R.string.OtherException);
            }
        }

        @Override
        public void onSuccess(String data) {
            hideWaitDialog();
            // parserReadSingle updates the row at mIntPosition, which is the position saved by the
            // latest item click.
            parserReadSingle(data);
        }

        @Override
        public void onProgress(long currentBytes, long totalBytes) {}
    };

    //消息详情弹窗
    private MessageDetailDialog.Dialog messageDetailDialog = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMessageCenterBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The order is required. initView fills tvTitle and rvMain, which initData uses.
        // initBundleData must set msgType and typeStr before initData reads them. initListener
        // needs emptyView and messageCommonAdapter, which only initData creates.
        initBundleData();
        initView();
        initData();
        initListener();
    }

    private void initBundleData() {
        Intent intent = getIntent();
        if (null != intent) {
            // Either extra may be absent and stay null. A null type is passed on as is to
            // MessageListData.reset, and a null or empty typeStr keeps the layout's own title.
            msgType = intent.getStringExtra("type");
            typeStr = intent.getStringExtra("typeStr");
        }
    }

    private void setStatusBar() {
        if (mSystemBarDecorator == null) {
            mSystemBarDecorator = new SystemBarDecorator(this);
        }
        // enable status bar tint
        mSystemBarDecorator.enableImmersiveStatusBar(true);
        mSystemBarDecorator.setStatusBarColor(ContextCompat.getColor(this, R.color.white), false);
    }

    private void initView() {
        mIvBack = binding.ivBack;
        tvTitle = binding.tvTitle;
        mTvAllRead = binding.tvAllRead;
        srlMain = binding.srlMain;
        rvMain = binding.rvMain;
        // Rows stack top to bottom with a 6dp divider in color mui_c10 between them.
        rvMain.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvMain.addItemDecoration(new RecycleViewDivider(this,LinearLayoutManager.VERTICAL, DensityUtils.dip2px(this, 6.0F),
                ContextCompat.getColor(this, R.color.mui_c10)));
    }

    private void initListener() {
        mIvBack.setOnClickListener(this);
        mTvAllRead.setOnClickListener(this);
        srlMain.setOnRefreshListener(this);
        // Tapping the empty view puts it back to NETWORK_LOADING and clears the adapter before
        // requesting again. This is the same state initData starts from.
        emptyView.setOnLayoutClickListener(v -> {
            onReset();
            onRefresh();
        });
        //增加条目点击事件
        messageCommonAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Any exception thrown while handling a tap is caught and only printed, so the tap
                // then has no further effect.
                try {
                    List<?> data = adapter.getData();
                    // A position outside the adapter's data is ignored without a log.
                    if (position >= 0 && position < data.size()) {
                        Object item = data.get(position);
                        if (item instanceof MessageCommonBean) {
                            mIntPosition = position; //用来在更新列表数据中找到点击条目位置
                            messageBean = (MessageCommonBean) item; //被点击条目的数据
                            //更新列表状态为单条已读
                            if (("2".equalsIgnoreCase(messageBean.type) ||  messageBean.type == null) && !"1".equalsIgnoreCase(messageBean.isRead)) {
                                MMessageData.readSingle(messageBean.msgId,readSingleCallback);
                            }
                            //没有链接时显示消息详情
                            if (TextUtils.isEmpty(messageBean.url)) {
                                showMessageDetail(messageBean);
                            }
                        } else {
                            Log.w(TAG, "list item click error, not a MessageCommonBean Adapter");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void initData() {
        if (!TextUtils.isEmpty(typeStr)) {
            tvTitle.setText(typeStr);
        }
        messageListData = new MessageListData();
        // MessageListData must exist before this call, because the intent's type is forwarded to
        // it.
        resetMessageType(msgType);

        messageCommonAdapter = new MessageCommonAdapter();
        // The adapter's load-more module calls onLoadMore on this activity when the list is
        // scrolled to its end.
        messageCommonAdapter.getLoadMoreModule().setOnLoadMoreListener(this);

        emptyView = new EmptyLayout(this);
        // Starts at NETWORK_LOADING until the first onChange or onFail changes it.
        messageCommonAdapter.setEmptyView(emptyView);
        emptyView.setErrorType(EmptyLayout.NETWORK_LOADING);

        rvMain.setAdapter(messageCommonAdapter);

        // The callback is registered before refresh, so the first page's onChange or onFail
        // reaches this activity.
        messageListData.setListChangedCallback(this); //回调方法写在当前activity
        messageListData.refresh();
    }

    public void resetMessageType(String msgType) {
        // Only forwards the type to MessageListData.reset and issues no refresh itself.
        messageListData.reset(msgType);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    protected void onResume() {
        super.onResume();
        setStatusBar();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the activity and returns true, so the default key handling does not also
        // run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
    }

    /**
     * 全部已读弹窗
     */
    private void showAllReadDialog() {
        // The wait dialog opens and the read-all request is sent only after OK. Cancel sends
        // nothing.
        DialogBuilder.build(this)
                .setTitle("消息")
                .setMessage("确定已读所有消息吗?")
                .setOkTextColor("#32BC05")
                .setOnOkClick(new Runnable() {
                    @Override
                    public void run() {
                        showWaitDialog();
                        MMessageData.readAll(readAllCallback);
                    }
                })
                .setOnCancelClick(new Runnable() {
                    @Override
                    public void run() {

                    }
                })
                .confirm();
    }

    @Override
    public void onClick(View v) {
        // Views are matched by identity against the two fields that initListener registered on
        // this listener.
        if (v == mIvBack) {
            finish();
        } else if (v == mTvAllRead) {
            showAllReadDialog();
        }
    }

    private void onReset() {
        // Returns the screen to its first state: a loading indicator and an adapter with no data.
        // Both fields are null-checked because they are only created in initData.
        if (emptyView != null) {
            emptyView.setErrorType(EmptyLayout.NETWORK_LOADING);
        }
        if (messageCommonAdapter != null) {
            messageCommonAdapter.setNewInstance(null);
        }
    }

    @Override
    public void onRefresh() {
        // The no-argument reset is used here, unlike resetMessageType, and is followed at once by
        // refresh. Results come back through onChange or onFail.
        messageListData.reset();
        messageListData.refresh();
    }

    @Override
    public void onLoadMore() {
        // Asks for the next page. The footer state is then set by onChange or onFail.
        messageListData.loadNext();
    }

    @Override
    public void onChange() {
        // The swipe indicator is stopped on every change, whether the change came from a refresh
        // or from a load-more.
        if (srlMain.isRefreshing()) {
            srlMain.setRefreshing(false);
        }

        List<MessageCommonBean> list = messageListData.getList();
        // A non-empty list is diffed into the adapter and the empty view is set to HIDE_LAYOUT. A
        // null or empty list replaces the data and shows NODATA.
        if (list != null && list.size() != 0) {
            emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
            messageCommonAdapter.setDiffNewData(messageListData.getList());
        } else {
            emptyView.setErrorType(EmptyLayout.NODATA);
            messageCommonAdapter.setNewInstance(messageListData.getList());
        }

        // When hasMore is false, loadMoreEnd puts the footer in its end state so scrolling stops
        // asking for pages. Otherwise loadMoreComplete marks this page done and waits for the next
        // scroll to the end.
        if (!messageListData.hasMore()) {
            messageCommonAdapter.getLoadMoreModule().loadMoreEnd();
        } else {
            messageCommonAdapter.getLoadMoreModule().loadMoreComplete();
        }
    }

    @Override
    public void onFail() {
        if (srlMain.isRefreshing()) {
            srlMain.setRefreshing(false);
        }
        // With no rows shown, the failure fills the screen with NETWORK_ERROR, and a tap on it
        // runs onReset and onRefresh through the listener set in initListener. With rows already
        // shown, only the load-more footer changes to its failed state.
        if (messageCommonAdapter.getDefItemCount() == 0) { //默认数据
            //必须人为点击才会重新请求数据
            emptyView.setErrorType(EmptyLayout.NETWORK_ERROR);
        } else {
            messageCommonAdapter.getLoadMoreModule().loadMoreFail();
        }
    }

    /**
     * 全部已读
     *
     * @param response
     */
    private void parserReadAll(String response) {
        Log.d(TAG, "response=" + response);
        // The reply must be a JSON object with a code field. Other codes show msg when it is
        // present and non-empty, and a fixed failure text otherwise. Any exception, including a
        // missing code or malformed JSON, shows the generic error toast.
        try {
            JSONObject jsonObject = new JSONObject(response);
            String code = jsonObject.getString("code");
            if (TextUtils.equals("200", code)) {
                UIUtil.showToast("全部已读成功");
                //full read update messages list adapter
                makeAllRead();
            } else {
                String msg = "";
                if (jsonObject.has("msg")) {
                    msg = jsonObject.getString("msg");
                }
                if (!TextUtils.isEmpty(msg)) {
                    UIUtil.showToast(msg);
                } else {
                    UIUtil.showToast("全部已读失败");
                }
            }
        } catch (Exception e) {
            UIUtil.showToast(R.string.OtherException);
        }
    }

    /**
     * 解析单条数据已读数据结果
     *
     * @param response
     */
    private void parserReadSingle(String response) {
        Log.d(TAG, "response=" + response);
        try {
            JSONObject jsonObject = new JSONObject(response);
            String code = jsonObject.getString("code");
            if (TextUtils.equals("200", code)) {
                //update adapter item status
                try {
                    // The bean from the latest click is set to read and put back at mIntPosition,
                    // so the adapter redraws that row. If the position no longer fits the data, no
                    // row is updated, but the success toast still shows.
                    List<MessageCommonBean> messageCommonBeanList = messageCommonAdapter.getData();
                  if (mIntPosition >= 0 && mIntPosition < messageCommonBeanList.size()) {
                      messageBean.isRead = "1";
                      messageCommonAdapter.setData(mIntPosition, messageBean);
                  }
                    UIUtil.showToast("已读成功");
                  } catch (Exception e) {
                }
            } else {
                String msg = "";
                if (jsonObject.has("msg")) {
                    msg = jsonObject.getString("msg");
                }
                if (!TextUtils.isEmpty(msg)) {
                    UIUtil.showToast(msg);
                } else {
                    UIUtil.showToast("已读失败");
                }
            }
        } catch (Exception e) {
            UIUtil.showToast(R.string.OtherException);
        }
    }

    //update messages list adapter
    public void makeAllRead() {
        // A null or empty list skips the adapter update entirely.
        List<MessageCommonBean> messageCommonBeanList = messageListData.getList();
        if (messageCommonBeanList != null && messageCommonBeanList.size() > 0) {
            // The list is deep-copied through a fastjson round trip so the diff sees new objects
            // with a changed isRead. Mutating the shown instances in place would leave old and new
            // items identical, and no row would rebind. The list held by messageListData is marked
            // read once the diff has been applied.
            List<MessageCommonBean> temp = com.alibaba.fastjson.JSONObject.parseArray(JSON.toJSONString(messageCommonBeanList), MessageCommonBean.class);
          for (MessageCommonBean tmpMessageCommonBean : temp) {
            tmpMessageCommonBean.isRead = "1";
          }
          messageCommonAdapter.setDiffNewData(temp, () -> {
              for (MessageCommonBean bean : messageCommonBeanList) {
                  bean.isRead = "1";
              }
          });
        }
        mIntTotalNum = 0;
    }

    /**
     * 显示消息详情弹窗
     * @param messageBean
     */
    private void showMessageDetail(MessageCommonBean messageBean) {
       // A new dialog is built only while this field is null, so taps made while it is set show
       // nothing. The OK handler clears the field so a later tap can build another dialog. Title
       // and content come from the bean passed in.
       if (messageDetailDialog == null) {
           messageDetailDialog = MessageDetailDialog.build(MessageCenterActivity.this)
                   .setTitle(messageBean.title)
                   .setMessage(messageBean.content)
                   .setOkTextColor("#32BC05")
                   .setOnOkClick(() -> messageDetailDialog = null);
           messageDetailDialog.confirm();
       }
    }
}
