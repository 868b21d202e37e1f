/*
 * Shows a list of payment channels for a fixed amount and runs one payment through Alipay or
 * WeChat, closing when the payment ends. onCreate reads the amount and payment purpose from the
 * launching intent, loads the channel list from the server and preselects the first channel.
 * Tapping pay posts a pre-order request chosen by payType, and one shared callback parses the
 * reply and branches on the selected channel's mode. Alipay runs on a worker thread and reports
 * back through mHandler, while WeChat reports back through a broadcast caught by
 * PaymentResultReceiver. Both paths clear isShowDialog, hide the wait dialog and finish.
 */
package com.app.goumiaomu.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.app.goumiaomu.R;
import com.app.goumiaomu.adapter.PayChannelAdapter;
import com.app.goumiaomu.bean.PayChannelInfo;
import com.app.goumiaomu.bean.PayChannelType;
import com.app.goumiaomu.bean.PayMode;
import com.app.goumiaomu.bean.RechargePreBean;
import com.app.goumiaomu.databinding.ActivityRechargeDialogBinding;
import com.app.goumiaomu.mbase.cache.MLoginCache;
import com.app.goumiaomu.mbase.http.OkHttpHelper;
import com.app.goumiaomu.mbase.log.Log;
import com.app.goumiaomu.net.GmmApi;
import com.app.goumiaomu.util.UIUtil;
import com.app.goumiaomu.utils.NetworkUtils;
import com.app.goumiaomu.utils.PayResult;
import com.app.goumiaomu.widget.EmptyLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.net.ConnectException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 *  充值pop
 *
 */
public class RechargeDialogActivity extends BaseActivity {

	/**
	 * Log tag for response dumps; the Alipay thread logs its raw result under a separate tag.
	 */
	private final String TAG = RechargeDialogActivity.class.getSimpleName();

	/**
	 * Passed both to the WeChat API factory and to every PayReq, so both must carry the same app
	 * id.
	 */
	private static final String WX_APP_ID = "YOUR_WX_APP_ID";

	private ActivityRechargeDialogBinding binding;
	private TextView tvCancel;
	private TextView tvTime;
	private EmptyLayout emptyLayout;
	private RecyclerView rvMain;
	private TextView tvPay;

	private PayChannelAdapter payChannelAdapter;

	/**
	 * Purpose of the payment as a PayChannelType name; it decides which pre-order endpoint the pay
	 * button calls.
	 */
	private String payType;
	/**
	 * Amount shown on the pay button and sent to the server; it is 0.0 when the intent has no
	 * payMoney extra.
	 */
	private Double payMoney;
	/**
	 * Channel used for the pre-order request and for the Alipay/WeChat branch; the pay button
	 * refuses to proceed while it is null.
	 */
	private PayChannelInfo payChannelInfoSelect;
	/**
	 * Read only when payType is buyVip, so it stays null for the other purposes.
	 */
	private String vipLevelCode;
	private String years;

	/**
	 * Registered in initWeiXin and unregistered in onDestroy.
	 */
	private PaymentResultReceiver mReceiver;
	private static final int SDK_PAY_FLAG = 1;

	private IWXAPI mWxApi;




	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = ActivityRechargeDialogBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		initBundleData();
		initBodyView();
		initData();
		initListener();
	}


	/**
	 * When the intent has no payType extra, the screen falls back to a plain recharge.
	 */
	private void initBundleData(){
		Intent intent = getIntent();
		if (intent != null){
			payMoney = intent.getDoubleExtra("payMoney", 0);
			if (intent.hasExtra("payType")){
				payType = intent.getStringExtra("payType");
				if (TextUtils.equals(payType, PayChannelType.buyVip.toString())){
					vipLevelCode = intent.getStringExtra("vipLevelCode");
					years = intent.getStringExtra("years");
				}
			} else {
				payType = PayChannelType.recharge.toString();
			}
		}
	}


	private void initBodyView(){
		tvCancel = binding.tvCancel;
		emptyLayout = binding.emptyLayout;
		tvTime = binding.tvTime;
		rvMain = binding.rvMain;
		rvMain.setLayoutManager(new LinearLayoutManager(this));
		tvPay = binding.tvPay;
	}


	/**
	 * initWeiXin must run first because it registers the receiver that onDestroy later removes.
	 */
	private void initData(){
		initWeiXin();
		payChannelAdapter = new PayChannelAdapter();
		rvMain.setAdapter(payChannelAdapter);
		getChannelList();
	}

	private void initWeiXin(){
		mWxApi = WXAPIFactory.createWXAPI(this, WX_APP_ID, true);
		mWxApi.registerApp(WX_APP_ID);

		// 初始化并注册广播接收器
		mReceiver = new PaymentResultReceiver();
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.app.goumiaomu.WX_PAY_RESULT");

		// 注册广播接收器
		registerReceiver(mReceiver, filter);
	}


	/**
	 * The adapter must already exist, because its item listener is attached here.
	 */
	private void initListener(){
		tvCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// While the Alipay sheet is open, cancel is ignored so the result can still arrive
				// and close the screen.
				if (!isShowDialog) {
					finish();
				}
			}
		});

		tvPay.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (payChannelInfoSelect == null){
					UIUtil.showToast("请先选择支付方式");
					return;
				}
				if (TextUtils.equals(payType, PayChannelType.buyVip.toString())){
					vipPre();
				} else if (TextUtils.equals(payType, PayChannelType.recharge.toString())){
					rechargePre();
				} else if (TextUtils.equals(payType, PayChannelType.companyAuth.toString())){
					companyAuthPre();
				}
			}
		});

		// Single selection: every item is unchecked and then only the tapped one is marked. For
		// example, with payMoney 50.0 the button reads the channel's modeName followed by "
		// 支付¥50.0".
		payChannelAdapter.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
				if (payChannelAdapter != null){
					PayChannelInfo payChannelInfo = payChannelAdapter.getItem(position);
					List<PayChannelInfo> list = payChannelAdapter.getData();
					for (int i = 0; i < list.size(); i++){
						list.get(i).checked = false;
					}
					PayChannelInfo infoItem = list.get(position);
					infoItem.checked = true;
					payChannelInfoSelect = payChannelInfo;
					payChannelAdapter.notifyDataSetChanged();
					tvPay.setText(payChannelInfoSelect.modeName + " 支付¥" + String.valueOf(payMoney));
				}
			}
		});
	}



	/**
	 * On failure the empty layout switches to its network-error state, and a connection failure
	 * gets a different toast from any other error.
	 */
	private OkHttpHelper.Callback getChannelListCallback = new OkHttpHelper.Callback() {
		@Override
		public void onFailure(Exception e) {
			emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
			if (e instanceof ConnectException) {
				UIUtil.showToast(R.string.NetWorkException);
			} else {
				UIUtil.showToast(R.string.OtherException);
			}
		}

		@Override
		public void onSuccess(String response) {
			hideWaitDialog();
			parserChannelList(response);

		}

		@Override
		public void onProgress(long currentBytes, long totalBytes) {

		}
	};


	/**
	 * The channel list is always requested with the recharge type, whichever payType was passed
	 * in.
	 */
	private void getChannelList(){
		HashMap<String, String> params = new HashMap<>();
		params.put("type", PayChannelType.recharge.toString());
		GmmApi.getRequestInstance().requestDataWithGet(getChannelListCallback, params, "/pay/payTrade/front/getChannelList", "true");
	}


	/**
	 * A "200" code with a non-empty list selects the first channel and fills the list. An empty
	 * list, another code or a parse error leaves the error layout shown instead. The server's msg
	 * is toasted when present, otherwise a fixed text.
	 */
	private void parserChannelList(String response){
		Log.d(TAG, "response=" + response);
		try {
			JSONObject jsonObj = new JSONObject(response);
			String code = jsonObj.getString("code");
			if (TextUtils.equals("200", code)) {
				List<PayChannelInfo> list = new Gson().fromJson(jsonObj.getString("data"), new TypeToken<List<PayChannelInfo>>() {}.getType());
				if (list != null && list.size() > 0){
					emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
					for (int i = 0; i < list.size(); i++){
						PayChannelInfo infoItem = list.get(i);
						infoItem.checked = false;
					}
					// Preselecting the first channel lets the user pay without tapping a channel.
					PayChannelInfo info = list.get(0);
					info.checked = true;
					payChannelInfoSelect = list.get(0);
					payChannelAdapter.setNewInstance(list);
					tvPay.setText(payChannelInfoSelect.modeName + " 支付¥" + payMoney);
				} else {
					emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
				}
			} else {
				String msg = "";
				if (jsonObj.has("msg")){
					msg = jsonObj.getString("msg");
				}
				if (!TextUtils.isEmpty(msg)){
					UIUtil.showToast(msg);
				} else {
					UIUtil.showToast("获取账户信息失败");
				}
				emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
			}
		} catch (Exception e) {
			UIUtil.showToast(R.string.OtherException);
			emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
		}
	}



	/**
	 * Sends the amount as payMoney together with the VIP level and years to the VIP pre-order
	 * endpoint. The amounts go out as text, for example 50.0 becomes "50.0".
	 */
	private void vipPre(){
		showWaitDialog();
		HashMap<String, Object> params = new HashMap<>();
		params.put("ip", NetworkUtils.getIPAddress(this));
		params.put("channel", payChannelInfoSelect.channel);
		params.put("mode", payChannelInfoSelect.mode);
		params.put("payType", PayChannelType.recharge.toString());
		params.put("userId", MLoginCache.instance().getUserId());
		params.put("payMoney", payMoney + "");
		params.put("vipLevelCode", vipLevelCode);
		params.put("years", years + "");
		String paramsJson = new Gson().toJson(params);
		GmmApi.getRequestInstance().requestDataWithJson(rechargePreCallback, paramsJson, "/pay/payTrade/front/vip/pre", "true");
	}

	/**
	 * Same fields as vipPre, but the amount is sent as rechargeAmount to the recharge endpoint.
	 */
	private void rechargePre(){
		showWaitDialog();
		HashMap<String, Object> params = new HashMap<>();
		params.put("ip", NetworkUtils.getIPAddress(this));
		params.put("channel", payChannelInfoSelect.channel);
		params.put("mode", payChannelInfoSelect.mode);
		params.put("payType", PayChannelType.recharge.toString());
		params.put("userId", MLoginCache.instance().getUserId());
		params.put("rechargeAmount", payMoney + "");
		String paramsJson = new Gson().toJson(params);
		GmmApi.getRequestInstance().requestDataWithJson(rechargePreCallback, paramsJson, "/pay/payTrade/front/recharge/pre", "true");
	}


	/**
	 * Sends the amount under both rechargeAmount and payMoney to the company-auth endpoint.
	 */
	private void companyAuthPre(){
		showWaitDialog();
		HashMap<String, Object> params = new HashMap<>();
		params.put("ip", NetworkUtils.getIPAddress(this));
		params.put("channel", payChannelInfoSelect.channel);
		params.put("mode", payChannelInfoSelect.mode);
		params.put("payType", PayChannelType.recharge.toString());
		params.put("userId", MLoginCache.instance().getUserId());
		params.put("rechargeAmount", payMoney + "");
		params.put("payMoney", payMoney + "");
		String paramsJson = new Gson().toJson(params);
		GmmApi.getRequestInstance().requestDataWithJson(rechargePreCallback, paramsJson, "/pay/payTrade/front/companyAuth/pre", "true");
	}






	/**
	 * One callback serves all three pre-order requests. On success the wait dialog is left for
	 * parserRechargePre or the payment path to hide.
	 */
	private OkHttpHelper.Callback rechargePreCallback = new OkHttpHelper.Callback() {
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
		public void onSuccess(String response) {
			parserRechargePre(response);
		}
		@Override
		public void onProgress(long currentBytes, long totalBytes) {
		}
	};



	/**
	 * A "200" reply with data starts Alipay or WeChat according to the selected channel's mode.
	 * Each error branch hides the wait dialog itself and toasts the server msg or a fallback.
	 */
	private void parserRechargePre(String response){
		Log.d(TAG, "response=" + response);
		try {
			JSONObject jsonObj = new JSONObject(response);
			String code = jsonObj.getString("code");
			if (TextUtils.equals("200", code)) {
				RechargePreBean rechargePreBean = new Gson().fromJson(jsonObj.getString("data"), new TypeToken<RechargePreBean>() {}.getType());
				if (rechargePreBean != null){
					if (payChannelInfoSelect != null){
						if (TextUtils.equals(PayMode.ALIPAY.toString(), payChannelInfoSelect.mode)){
							startAliPayV2(rechargePreBean);
						} else if (TextUtils.equals(PayMode.WECHAT.toString(), payChannelInfoSelect.mode)){
							startWxPay(rechargePreBean);
						}
					}
				} else {
					hideWaitDialog();
					UIUtil.showToast("获取支付信息失败");
				}
			} else {
				hideWaitDialog();
				String msg = "";
				if (jsonObj.has("msg")){
					msg = jsonObj.getString("msg");
				}
				if (!TextUtils.isEmpty(msg)){
					UIUtil.showToast(msg);
				} else {
					UIUtil.showToast("获取支付信息失败");
				}
			}
		} catch (Exception e) {
			hideWaitDialog();
			UIUtil.showToast(R.string.OtherException);
		}
	}

	/**
	 * Runs on the thread that created the activity and receives the Alipay result map. Status
	 * "9000" toasts success, and any other status toasts cancel. The screen then finishes in every
	 * case.
	 */
	private Handler mHandler = new Handler(){
		@Override
		public void handleMessage(@NonNull Message msg) {
			super.handleMessage(msg);
			if (msg.what == SDK_PAY_FLAG){
				PayResult result = new PayResult((Map)msg.obj);
				Log.d(TAG, "resultInfo=" + result.getResult());//同步返回需要验证的信息
				String resultStatus = result.getResultStatus();
				if (TextUtils.equals(resultStatus, "9000")) {
					//支付成功
					UIUtil.showToast("支付成功");
				}else if (TextUtils.equals(resultStatus, "6001")){
					//支付取消
					UIUtil.showToast("支付取消");
				}else {
					//支付取消
					UIUtil.showToast("支付取消");
				}
				isShowDialog = false;
				hideWaitDialog();
				finish();
			}
		}
	};

	/**
	 * True while the Alipay sheet is showing, which blocks the cancel button and the back key. It
	 * is cleared when a payment result arrives.
	 */
	private boolean isShowDialog;


	/**
	 * paySign from the pre-order reply is passed to Alipay as the full order string.
	 */
	public void  startAliPayV2(RechargePreBean rechargePreBean) {
		//orderInfo的获取必须来自服务端；
		String orderInfo = rechargePreBean.paySign;
		Runnable payRunnable = new Runnable() {
			@Override
			public void run() {
				//调用pay接口，获得支付结果；
				hideWaitDialog();
				// Set before the blocking payV2 call so that back and cancel are held off until
				// the result is handled.
				isShowDialog = true;
				// payV2 blocks until the user leaves Alipay, which is why it runs on its own
				// thread instead of the UI thread.
				Map<String,String> result = new PayTask(RechargeDialogActivity.this).payV2(orderInfo,true);
				Log.i("msp",result.toString());
				Message msg = new Message();
				msg.what = SDK_PAY_FLAG;
				msg.obj = result;
				mHandler.sendMessage(msg);
			}
		};
		Thread payThread = new Thread(payRunnable);
		payThread.start();
	}

	/**
	 * The app must be installed and all five server fields must be non-empty, otherwise the wait
	 * dialog is hidden and a toast is shown. After sendReq the dialog stays up until the broadcast
	 * reaches handlePaymentResult.
	 */
	private void startWxPay(RechargePreBean rechargePreBean) {
		if (!mWxApi.isWXAppInstalled()) {
			hideWaitDialog();
			UIUtil.showToast("请先安装微信客户端");
			return;
		}
		if (TextUtils.isEmpty(rechargePreBean.prepayId) ||
				TextUtils.isEmpty(rechargePreBean.nonceStr) ||
				TextUtils.isEmpty(rechargePreBean.mchId) ||
				TextUtils.isEmpty(rechargePreBean.timeStamp) ||
				TextUtils.isEmpty(rechargePreBean.paySign)) {
			hideWaitDialog();
			UIUtil.showToast("微信参数异常");
			return;
		}
		PayReq payReq = new PayReq();
		payReq.appId = WX_APP_ID;// 微信开放平台审核通过的应用APPID
		payReq.partnerId = rechargePreBean.mchId;// 商户号
		payReq.prepayId = rechargePreBean.prepayId;// 预支付订单号
		// Fixed package value sent with every request, as WeChat's app-payment request expects.
		payReq.packageValue = "Sign=WXPay";
		payReq.nonceStr = rechargePreBean.nonceStr;// 随机字符串
		payReq.timeStamp = rechargePreBean.timeStamp;// 时间戳
		payReq.sign = rechargePreBean.paySign;// 签名
		mWxApi.sendReq(payReq);
	}


	/**
	 * The back key is always consumed; the screen closes only when no Alipay sheet is open.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (!isShowDialog) {
				finish();
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}


	/**
	 * The try/catch keeps a failed unregister from breaking teardown.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (mReceiver != null) {
			try {
				unregisterReceiver(mReceiver);
			} catch (Exception e) {
				// 忽略异常
			}
		}
	}


	/**
	 * 处理支付结果的广播接收器
	 */
	private class PaymentResultReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			// A broadcast without errCode is treated as -1.
			int errCode = intent.getIntExtra("errCode", -1);
			String errStr = intent.getStringExtra("errStr");

			handlePaymentResult(errCode, errStr);
		}
	}

	/**
	 * 处理支付结果
	 */
	private void handlePaymentResult(int errCode, String errStr) {
		// Every result code, success or not, ends the screen the same way.
		isShowDialog = false;
		hideWaitDialog();
		finish();
	}
}
