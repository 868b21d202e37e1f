/*
 * Main screen with a five-page bottom tab bar, plus a special-tab click that opens a publish
 * dialog. onCreate restores the saved tab index and shows the consent dialog until agreement is
 * stored. It then sets up the view model observer, views, tab data and listeners in that order,
 * because initData and initListener use the tab layout that initViews looks up. tabPosition is
 * shared by the tab listener, the view model observer, deep-link handling in onResume and state
 * saving. Back is first offered to the current fragment; otherwise two presses within two seconds
 * finish every activity.
 */
package com.app.goumiaomu.home;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.app.goumiaomu.MBusinessConfig;
import com.app.goumiaomu.R;
import com.app.goumiaomu.activity.BaseActivity;
import com.app.goumiaomu.activity.LoginGuideActivity;
import com.app.goumiaomu.activity.WebViewActivity;
import com.app.goumiaomu.application.ActivityLifeCycle;
import com.app.goumiaomu.application.LazyInitAll;
import com.app.goumiaomu.databinding.ActivityMainTabBinding;
import com.app.goumiaomu.dialog.AddPublishDialog;
import com.app.goumiaomu.dialog.PrivacyStatementDialog;
import com.app.goumiaomu.home.main.TabAiFragment;
import com.app.goumiaomu.home.main.TabHomeNewFragment;
import com.app.goumiaomu.home.main.TabMessageFragment;
import com.app.goumiaomu.home.main.TabMineFragment;
import com.app.goumiaomu.home.main.TabVideoFragment;
import com.app.goumiaomu.home.model.HomeSwitcher;
import com.app.goumiaomu.home.model.HomeTabViewModel;
import com.app.goumiaomu.mbase.cache.MLoginCache;
import com.app.goumiaomu.mbase.log.Log;
import com.app.goumiaomu.mmodule.IFragmentBackPress;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.entity.TabEntity;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnSpecialTabClickListener;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 主页面
 */

public class MainTabActivity extends BaseActivity {

    private static final String TAG = "MainTabMain";

    /**
     * Fragment classes rather than instances, passed to the tab layout; entry i belongs to
     * mTitles[i] and to the icons at index i.
     */
    private ArrayList<Class<?>> mFragments = new ArrayList<>();

    private static final String LICENSE_AGREEMENT_URL = "https://app.nursery.example/service";
    private static final String PRIVACY_URL = "https://app.nursery.example/privacy";//隐私政策

    /**
     * initData indexes both icon arrays with the same index as mTitles, so all three need matching
     * order and at least five entries each.
     */
    private static final int[] mIconUnselectIds = new int[]{
            R.mipmap.tab_home_unselected,
            R.mipmap.tab_video_unselected,
            R.mipmap.tab_add,
            R.mipmap.tab_message_unselected,
            R.mipmap.tab_my_unselected
    };
    private static final int[] mIconSelectIds = new int[]{
            R.mipmap.tab_home_selected,
            R.mipmap.tab_video_selected,
            R.mipmap.tab_add,
            R.mipmap.tab_message_selected,
            R.mipmap.tab_my_selected
    };
    /**
     * The empty third title pairs with the add icon, which is the same in the selected and
     * unselected arrays.
     */
    private String[] mTitles = {"首页", "视频", "", "消息", "我的"};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    //region 成员变量
    private ActivityMainTabBinding binding;

    private FrameLayout flMain;
    private CommonTabLayout tlMain;

    //判断是否在运行时
    public static boolean isRunInMemory = false;

    private HomeTabViewModel homeTabViewModel;


    /**
     * Last tab query parameter read from a deep link; only the four values matched in handleIntent
     * change the page.
     */
    private String tab;// home 首页, workorder 工单, school, my  我的
    /**
     * Selected tab index, 0 to 4 in mTitles order; restored in onCreate, updated by onTabSelect
     * and deep links, and saved only when it is not 0.
     */
    private int tabPosition;

    /**
     * Set by a Back key down, so that only an up that follows a down seen by this activity runs
     * the back action.
     */
    private boolean isBackActived = false;

    private ActivityResultLauncher<Intent> scanLauncher;

    private PrivacyStatementDialog privacyStatementDialog;

    /**
     * Non-null while the publish dialog exists; every callback choice and the dismiss listener set
     * it back to null.
     */
    private AddPublishDialog addPublishDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.d(TAG, "onCreate");
        super.onCreate(savedInstanceState);

        //恢复保存的 tab 位置
        if (null != savedInstanceState) {
            // A missing key yields 0, which also covers the case where onSaveInstanceState skipped
            // writing index 0.
            tabPosition = savedInstanceState.getInt("tabPosition", 0);
        }
        binding = ActivityMainTabBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());


        // The dialog is non-cancelable but does not stop setup; the tabs are still built behind
        // it.
        if (!MBusinessConfig.privacyAgreed()){
            showPrivacyStatementDialog();
        }

        initViewModel();

        initReceiver();

        initViews();

        initData();

        initListener();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Storing the new intent matters because onResume, which runs after onNewIntent, reads
        // getIntent rather than the intent passed here.
        setIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.d(TAG, "onResume");

        // Each branch of handleIntent that acts on the intent clears it afterwards, so a later
        // resume does not repeat the same switch.
        handleIntent(getIntent());

        isRunInMemory = true;
    }

    private void initViewModel() {
        // 使用 ViewModel 进行 Pager 间的交互，可以监听Activity的生命周期
        homeTabViewModel = new ViewModelProvider(this).get(HomeTabViewModel.class);
        homeTabViewModel.getSelected().observe(this, new Observer<HomeSwitcher>() {
            @Override
            public void onChanged(HomeSwitcher selected) {
                // A tab change happens only when needSwitch is true and the index differs from
                // tabPosition; the workorder deep link posts pageIndex 1 with needSwitch false, so
                // this observer leaves the tab alone.
                if (selected.needSwitch) {
                    if (tabPosition != selected.pageIndex) {
                        tlMain.setCurrentTab(selected.pageIndex);
                    }
                }
            }
        });
    }

    private void initReceiver() {
    }

    private void initScan() {
    }

    //初始化 View
    private void initViews() {
        flMain = binding.flMain;
        tlMain = binding.tlMain;

        //字体颜色
        tlMain.setTextSelectColor(Color.parseColor("#32BC05"));

        //下标颜色
        tlMain.setIndicatorColor(Color.parseColor("#333333"));

        //未选中字体颜色
        tlMain.setTextUnselectColor(Color.parseColor("#666666"));
    }

    //初始化 Data
    private void initData() {
        // The loop bound is mTitles.length, so a shorter icon array would throw an index error
        // here.
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], mIconSelectIds[i], mIconUnselectIds[i]));
        }
        //首页,视频,中位图标,消息,我的
        mFragments.add(TabHomeNewFragment.class);
        mFragments.add(TabVideoFragment.class);
        mFragments.add(TabAiFragment.class);
        mFragments.add(TabMessageFragment.class);
        mFragments.add(TabMineFragment.class);

        // Must come after both lists are filled, since the entities and fragment classes are
        // passed in here together with the fl_main container id.
        tlMain.setTabData(mTabEntities, this, flMain.getId(), mFragments);

        //设置默认的选中
        tlMain.setCurrentTab(tabPosition);
    }

    public CommonTabLayout getTlMain() {
        return tlMain;
    }

    public void setTlMain(CommonTabLayout tlMain) {
        this.tlMain = tlMain;
    }

    //初始化点击事件监听者
    private void initListener() {

        tlMain.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {

                // Only records the index, which the view model observer, handleIntent and
                // onSaveInstanceState compare against or save.
                tabPosition = position;

            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        tlMain.setSpecialTabClickListener(new OnSpecialTabClickListener() {
            @Override
            public void onClick(int position) {

                // tabPosition is not changed here, so the selected page stays the same while the
                // dialog is open.
                showAddPublishDialog();
            }
        });
    }

    private void handleIntent(Intent intent) {
        // The deep-link branch needs a data URI with a host; its tab query parameter picks the
        // page.
        if (null != intent && null != intent.getData() && null != intent.getData().getHost()) {
            tab = intent.getData().getQueryParameter("tab");

            Uri uri = intent.getData();
            String statusCode = uri.getQueryParameter("statusCode");//状态码

            // The isEmpty check also keeps a null tab out of the string switch, which would throw
            // on null.
            if (!TextUtils.isEmpty(tab)) {
                // For example tab=school selects index 3 and tab=my selects index 4, while an
                // unknown value leaves the current tab unchanged.
                switch (tab) {
                    case "home":
                        tabPosition = 0;
                        tlMain.setCurrentTab(tabPosition);
                        break;
                    case "workorder":
                        // Switches to index 1 only if it is not already selected, then posts a
                        // switcher with needSwitch false so the observer does not switch again.
                        if (tabPosition != 1) {
                            //显示第二个tab的数据
                            tabPosition = 1;
                            tlMain.setCurrentTab(tabPosition);
                        }
                        HomeSwitcher homeSwitcher = new HomeSwitcher();
                        homeSwitcher.setNeedSwitch(false);
                        homeSwitcher.setPageIndex(1);
                        homeTabViewModel.select(homeSwitcher);
                        break;
                    case "school":
                        tabPosition = 3;
                        tlMain.setCurrentTab(tabPosition);
                        break;
                    case "my":
                        tabPosition = 4;
                        tlMain.setCurrentTab(tabPosition);
                        break;
                    default:
                        break;
                }
            }
            // Clearing the intent stops the next onResume from running this handling again.
            setIntent(null);

        } else if (null != intent && null != intent.getExtras() && intent.getExtras().containsKey("outUrl")) {
            //消息界面
            String outUrl = intent.getExtras().getString("outUrl");//自定义消息的跳转URL
            String title = intent.getExtras().getString("pushTitle");//自定义消息的主标题
            String content = intent.getExtras().getString("pushContent");//自定义消息的副标题
            String msgType = intent.getExtras().getString("msg_type");//消息类型
            String msgId = intent.getExtras().getString("msgId");//消息id
            setIntent(null);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.d(TAG, "onDestroy");

        binding = null;

        isRunInMemory = false;

    }

    //处理返回键
    private void performBackAction() {

        //处理回退
        Fragment currentFragment = tlMain.getCurrentFragment();

        // The activity-level action runs when the current fragment does not implement
        // IFragmentBackPress, is hidden, or returns false from onBackPressed; a true return means
        // the fragment handled Back itself.
        boolean isFinishedActivity = ((currentFragment instanceof IFragmentBackPress && !currentFragment.isHidden())
                ? !((IFragmentBackPress) currentFragment).onBackPressed() : true);
        if (isFinishedActivity) {
            exitBy2Click();
        }

    }

    public void setHomeTabVisible(boolean flag) {
        tlMain.setVisibility(flag ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // 拦截Back按键事件，在抬起时处理返回
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                isBackActived = true;
            } else if (event.getAction() == KeyEvent.ACTION_UP) {
                if (isBackActived) {
                    performBackAction();
                }
                isBackActived = false;
            }
            // Returning true for both the down and the up keeps Back from the default dispatch, so
            // the activity is never finished by Back directly.
            return true;
        } else {
            // Any other key clears the flag, so a Back down followed by another key and then a
            // Back up does nothing.
            isBackActived = false;

        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Set by the first Back press and reset by a timer after 2000 ms; a second press while it is
     * true closes the app.
     */
    private boolean isExit = false;

    /**
     * Created once and reused, so repeated first presses show the same toast, which the second
     * press cancels.
     */
    private Toast toast;

    // 连续按两次返回键就退出
    private void exitBy2Click() {
        if (!isExit) {
            isExit = true;
            if (null == toast) {
                toast = Toast.makeText(this, "再按一次退出应用", Toast.LENGTH_SHORT);
            }
            toast.show();
            // 2 秒后重置退出状态
            new Timer().schedule(new TimerTask() {
                @Override
                public void run() {
                    isExit = false;
                }
            }, 2000);
        } else {
            if (null != toast) {
                toast.cancel();
            }
            // 延迟 100 毫秒再执行 finishAllActivity();
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    ActivityLifeCycle.instance().finishAllActivity();
                }
            }, 100);
        }
    }

    //region 生命周期相关方法
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Index 0 is not written because onCreate already treats a missing key as 0; for example
        // index 3 is saved and restored as 3, while index 0 comes back through the default.
        if (0 != tabPosition) {
            outState.putInt("tabPosition", tabPosition);
        }
    }

    /**
     * The getter and setter only touch the field; the visible tab changes only through
     * tlMain.setCurrentTab.
     */
    public int getTabPosition() {
        return tabPosition;
    }

    public void setTabPosition(int tabPosition) {
        this.tabPosition = tabPosition;
    }

    private void showPrivacyStatementDialog(){

        // Guarded so another call does not stack a second dialog; only choices 0 and 1 reset the
        // field, so after 2 or 3 the field still holds the dialog.
        if(null==privacyStatementDialog){

            privacyStatementDialog = new PrivacyStatementDialog(this);
            privacyStatementDialog.setCancelable(false);
            privacyStatementDialog.setCanceledOnTouchOutside(false);
            privacyStatementDialog.show();

            privacyStatementDialog.setCallBack((which) -> {

                // Choice 0 finishes this activity, 1 stores consent and then calls
                // LazyInitAll.execute, and 2 and 3 open the service agreement or privacy page in
                // WebViewActivity.
                switch (which) {
                    case 0:
                        privacyStatementDialog = null;
                        this.finish();
                        break;
                    case 1:
                        privacyStatementDialog = null;
                        MBusinessConfig.setPrivacyAgreed(true);
                        LazyInitAll.execute();
                        break;
                    case 2:

                        // Failures while building or starting the web view are caught and printed,
                        // so the callback does not crash.
                        try {

                            Intent intent = new Intent(MainTabActivity.this, WebViewActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("url", LICENSE_AGREEMENT_URL);
                            intent.putExtras(bundle);
                            startActivity(intent);

                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        break;
                    case 3:
                        try {

                            // A configured privacy URL wins; PRIVACY_URL is used when the
                            // configured value is null or empty.
                            String url = TextUtils.isEmpty(MBusinessConfig.getPrivacyAgreementUrl()) ? PRIVACY_URL : MBusinessConfig.getPrivacyAgreementUrl();

                            Intent intent = new Intent(MainTabActivity.this, WebViewActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("url", url);
                            intent.putExtras(bundle);
                            startActivity(intent);

                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        break;

                }

            });
        }

    }

    //显示发布内容
    private void showAddPublishDialog(){

        // A new dialog is built only when the field is null, which the callback choices and the
        // dismiss listener restore.
        if(null==addPublishDialog){

            addPublishDialog = new AddPublishDialog(this);
            addPublishDialog.setCancelable(true);
            addPublishDialog.setCanceledOnTouchOutside(false);
            addPublishDialog.show();

            addPublishDialog.setCallBack((which) -> {

                // Choices 0 and 1 open one of two web pages with the login cache's access token as
                // the authcode parameter, or the login guide when the user is not logged in; 2 and
                // 3 only clear the field.
                switch (which) {
                    case 0:
                        addPublishDialog = null;

                        if (!isLogin()) {
                            startActivity(new Intent(MainTabActivity.this, LoginGuideActivity.class));
                            // Returning from the lambda skips the web page; the field was already
                            // cleared, so the next special-tab click builds a fresh dialog.
                            return;
                        }

                        {
                            Intent intent = new Intent(MainTabActivity.this, WebViewActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("url", "https://app.nursery.example/releaseSeeding?authcode=" + MLoginCache.instance().getAccessToken());
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }

                        break;
                    case 1:
                        addPublishDialog = null;

                        if (!isLogin()) {
                            startActivity(new Intent(MainTabActivity.this, LoginGuideActivity.class));
                            return;
                        }

                        {
                            Intent intent = new Intent(MainTabActivity.this, WebViewActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("url", "https://app.nursery.example/buySeedings?authcode=" + MLoginCache.instance().getAccessToken());
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }

                        break;
                    case 2:
                        addPublishDialog = null;

                        break;
                    case 3:
                        addPublishDialog = null;

                        break;
                }

            });

            // Clears the field on any dismissal, including a Back cancel, since the dialog is
            // cancelable, so the next click can create a new dialog.
            addPublishDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    if(null!=addPublishDialog){
                        addPublishDialog=null;
                    }
                }
            });
        }

    }
}
