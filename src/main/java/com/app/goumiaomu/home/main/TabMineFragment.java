/*
 * Builds the account tab of the main screen. It binds the inflated layout, wires click handlers
 * that open other screens, web pages or a sign-in request, and fills the views from four server
 * responses. onViewCreated runs setStatusBar, initView, initData and initListener in that order,
 * and initData ends with the first refreshMyData. When logged in, refreshMyData fires the
 * user-info, rights and account requests; the user-info parser stores its bean in
 * currentUserInfoBean and then fires the VIP-config request, whose parser reads that bean.
 * onResume and onHiddenChanged repeat the status-bar styling and the refresh whenever the tab is
 * shown again.
 */
package com.app.goumiaomu.home.main;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.goumiaomu.R;
import com.app.goumiaomu.activity.AllProductActivity;
import com.app.goumiaomu.activity.CoinRechargeActivity;
import com.app.goumiaomu.activity.CollectManageActivity;
import com.app.goumiaomu.activity.FootPrintManageActivity;
import com.app.goumiaomu.activity.LoginGuideActivity;
import com.app.goumiaomu.activity.MoreSettingsActivity;
import com.app.goumiaomu.activity.MyCoinActivity;
import com.app.goumiaomu.activity.NurseryManageActivity;
import com.app.goumiaomu.activity.ReceivingAddressActivity;
import com.app.goumiaomu.activity.WebViewActivity;
import com.app.goumiaomu.adapter.MyRightsAdapter;
import com.app.goumiaomu.adapter.VipConfigAdapter;
import com.app.goumiaomu.bean.UserAccountBean;
import com.app.goumiaomu.bean.UserInfoBean;
import com.app.goumiaomu.bean.VipConfigBean;
import com.app.goumiaomu.bean.VipLevelConfigBean;
import com.app.goumiaomu.databinding.FragmentTabMineBinding;
import com.app.goumiaomu.fragment.BaseFragment;
import com.app.goumiaomu.home.MainTabActivity;
import com.app.goumiaomu.home.model.MHomeData;
import com.app.goumiaomu.mbase.app.AppInfo;
import com.app.goumiaomu.mbase.cache.MLoginCache;
import com.app.goumiaomu.mbase.http.OkHttpHelper;
import com.app.goumiaomu.mbase.log.Log;
import com.app.goumiaomu.net.GmmApi;
import com.app.goumiaomu.util.SystemBarDecorator;
import com.app.goumiaomu.util.UIUtil;
import com.app.goumiaomu.utils.Arith;
import com.app.goumiaomu.utils.DensityUtils;
import com.app.goumiaomu.utils.Utils;
import com.app.goumiaomu.widget.recyclerview.GridSpacingItemDecoration;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.net.ConnectException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * Holds cached view references, two grid adapters, the last parsed user bean and two lifecycle
 * flags; all network results arrive through the four OkHttpHelper.Callback fields declared further
 * down.
 */
public class TabMineFragment extends BaseFragment {
    private static final String TAG = "TabMineFragment";
    /**
     * Assigned in onCreateView; every view field below is copied out of it in initView, so none of
     * them can be used before onViewCreated has run.
     */
    private FragmentTabMineBinding binding;
    private ConstraintLayout clNoVip;
    private TextView tvOpenVipTips;
    private ImageView ivOpenVip;
    private LinearLayout llMoreVip;
    private RecyclerView rvVip;
    private ConstraintLayout clHasVip;
    private TextView tvVipIng;
    private TextView tvVipEnd;
    private ImageView ivVipRenew;
    private TextView tvHasVipTips;
    private TextView tvVipInfoTitle;
    private TextView tvVipInfo;
    private LinearLayout llVipSee;
    /**
     * Feeds the five-column rvVip grid; parserVipConfig replaces its contents with at most five
     * entries.
     */
    private VipConfigAdapter vipConfigAdapter;

    private SimpleDraweeView ivHead;
    private TextView tvPhone;
    private TextView tvNameCertify;

    private LinearLayout llCrown;
    private TextView tvCrownGrade;

    private LinearLayout llCompanyAuthed;
    private TextView tvCompanyName;

    private LinearLayout llSettings;
    private LinearLayout llViewConsumptionDetails;
    private TextView tvRecharge;
    private LinearLayout llSignIn;
    private TextView tvCompanyCertify;
    private TextView tvGoToLogin;
    private LinearLayout llHasLogin;
    private LinearLayout llCompanyInfo;
    private LinearLayout llCompanyUnauthed;
    private LinearLayout llNameAuthed;


    private TextView tvPullProductNum;
    private TextView tvFavoriteNum;
    private TextView tvFootPrintNum;
    private TextView tvPushProductNum;
    private TextView tvGoldNum;
    private TextView tvTodayGoldNum;
    private ImageView ivSignIn;
    private TextView tvSignState;

    private TextView tvGoOne;
    private TextView tvGoTwo;
    private TextView tvGoThree;
    /**
     * Holds the last tips text built by parserVipConfig for tvHasVipTips; it is rebuilt on every
     * VIP-config response that reaches the vipState 2 branch or the branch for other non-null
     * states.
     */
    private String vipTips;
    /**
     * Set by parserUserInfo before it starts the VIP-config request, so parserVipConfig can read
     * vipState, vipLevelCode and vipEndTime from the same response; it stays null until the first
     * successful user-info parse.
     */
    private UserInfoBean currentUserInfoBean;
    private LinearLayout llMyRights;

    private RecyclerView rvMyRights;
    private LinearLayout llVipDetail;
    /**
     * Feeds the four-column rvMyRights grid; parserMyRights swaps in the whole list on each
     * successful response.
     */
    private MyRightsAdapter myRightsAdapter;
    private LinearLayout llNurseryManage;
    private LinearLayout llFeedback;
    private LinearLayout llMoreSettings;
    private LinearLayout llReceiveAddress;
    private LinearLayout llMyProduct;
    private LinearLayout llMyPurchase;
    private LinearLayout llCollect;
    private LinearLayout llFootPrint;

    /**
     * Created lazily by setStatusBar and then reused on every later call, so showing the tab again
     * does not build a new decorator.
     */
    private SystemBarDecorator mSystemBarDecorator;

    /**
     * Stores the last value passed to onHiddenChanged; it starts as true until the first
     * onHiddenChanged call.
     */
    private boolean hidden = true; // hide state of fragment
    /**
     * Lets onResume skip the first resume, because onViewCreated has already refreshed the data
     * through initData at that point.
     */
    private boolean isFirstLoad = true; // is fragment resumed for first time

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflates without attaching to the container, because a fragment's returned root view is
        // attached by the fragment manager itself.
        binding = FragmentTabMineBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setStatusBar();//设置状态栏

        // Order matters: initView must fill the view fields before initData sets the adapters and
        // refreshMyData toggles visibility, and listeners are attached last to views that already
        // exist.
        initView();
        initData();
        initListener();
    }

    /**
     * Turns on the immersive status bar and applies the fixed color. It is called again from
     * onHiddenChanged, so the color is reapplied each time the tab is shown.
     */
    private void setStatusBar() {
        if (mSystemBarDecorator == null) {
            mSystemBarDecorator = new SystemBarDecorator(getActivity());
        }
        mSystemBarDecorator.enableImmersiveStatusBar(true);
        mSystemBarDecorator.setStatusBarColor(Color.parseColor("#DBFFEA"), false);
    }


    /**
     * Copies each binding view into a field and configures the two grids: rvVip uses five equal
     * columns with fixed 6 dp horizontal and 0 dp vertical spacing, and rvMyRights uses four
     * columns whose gap is derived from the screen width.
     */
    private void initView() {
        ivHead = binding.ivContent;
        tvPhone = binding.tvPhone;

        tvNameCertify = binding.tvNameCertify;
        llCrown = binding.llCrown;
        tvCrownGrade = binding.tvCrownGrade;
        llNameAuthed = binding.llNameAuthed;

        llSettings = binding.llSettings;

        tvGoToLogin = binding.tvGoToLogin;
        llHasLogin = binding.llHasLogin;

        llCompanyInfo = binding.llCompanyInfo;
        llCompanyUnauthed = binding.llCompanyUnauthed;
        tvCompanyCertify = binding.tvCompanyCertify;
        llCompanyAuthed = binding.llCompanyAuthed;
        tvCompanyName = binding.tvCompanyName;

        clNoVip = binding.clNoVip;
        tvOpenVipTips = binding.tvOpenVipTips;
        ivOpenVip = binding.ivOpenVip;
        llMoreVip = binding.llMoreVip;
        rvVip = binding.rvVip;
        // Five columns match the five-item cap that parserVipConfig applies to the list it hands
        // to vipConfigAdapter.
        rvVip.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        rvVip.addItemDecoration(new GridSpacingItemDecoration(5, DensityUtils.dip2px(getActivity(), 6), DensityUtils.dip2px(getActivity(), 0), false));
        clHasVip = binding.clHasVip;
        tvVipIng = binding.tvVipIng;
        tvVipEnd = binding.tvVipEnd;
        ivVipRenew = binding.ivVipRenew;
        tvHasVipTips = binding.tvHasVipTips;
        tvVipInfoTitle = binding.tvVipInfoTitle;
        tvVipInfo = binding.tvVipInfo;
        llVipSee = binding.llVipSee;

        llMoreSettings = binding.llMoreSettings;
        llReceiveAddress = binding.llAddressManage;

        tvPullProductNum = binding.tvPullProductNum;
        tvFavoriteNum = binding.tvFavoriteNum;
        tvFootPrintNum = binding.tvFootPrintNum;
        tvPushProductNum = binding.tvPushProductNum;

        tvGoldNum = binding.tvGoldNum;
        tvTodayGoldNum = binding.tvTodayGoldNum;
        llSignIn = binding.llSignIn;
        ivSignIn = binding.ivSignIn;
        tvSignState = binding.tvSignState;


        tvGoOne = binding.tvGoOne;
        tvGoTwo = binding.tvGoTwo;
        tvGoThree = binding.tvGoThree;
        llViewConsumptionDetails = binding.llViewConsumptionDetails;
        tvRecharge = binding.tvRecharge;

        llMyRights = binding.llMyRights;
        llVipDetail = binding.llVipDetail;
        rvMyRights = binding.rvMyRights;
        rvMyRights.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        // The width comes from the application's display metrics rather than the fragment's view,
        // so it is known here, before layout has measured anything.
        int screenWidth = AppInfo.getApplication().getResources().getDisplayMetrics().widthPixels;
        // Spreads what is left after four 55 dp cells and 48 dp of padding across the three gaps
        // between four columns. For example, if the width is 1080 and dip2px returns 165 and 144
        // for those inputs, (1080 - 660 - 144) / 3 = 92.
        int itemSpace = (screenWidth - DensityUtils.dip2px(55) * 4 - DensityUtils.dip2px(48)) / 3;
        // The computed itemSpace is the horizontal gap, vertical spacing is 0, and false is passed
        // for the last flag, as with rvVip.
        rvMyRights.addItemDecoration(new GridSpacingItemDecoration(4, itemSpace, DensityUtils.dip2px(getActivity(), 0), false));
        llNurseryManage = binding.llNurseryManage;
        llFeedback = binding.llFeedback;

        llMyPurchase = binding.llMyPurchase;
        llCollect = binding.llCollect;
        llMyProduct = binding.llMyProduct;
        llFootPrint = binding.llFootPrint;
    }

    /**
     * Creates both adapters and attaches them before the first refresh, so parsers that call
     * setNewInstance always find an adapter already in place.
     */
    private void initData() {
        vipConfigAdapter = new VipConfigAdapter();
        rvVip.setAdapter(vipConfigAdapter);
        myRightsAdapter = new MyRightsAdapter();
        rvMyRights.setAdapter(myRightsAdapter);
        // This is the only refresh on first display; onResume skips its first call because of
        // isFirstLoad.
        refreshMyData();
    }

    /**
     * Each handler either opens a screen directly or first checks isLogin() and sends a logged-out
     * user to LoginGuideActivity. Handlers that open WebViewActivity pass the page address in a
     * Bundle under the key url, and some of those append the cached access token as the authcode
     * query parameter.
     */
    private void initListener() {
        // Opens the login guide with no check, since this button is shown only in the logged-out
        // layout.
        tvGoToLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), LoginGuideActivity.class);
                startActivity(intent);
            }
        });
        // Has no login check; the token is read at click time, so the page receives whatever token
        // MLoginCache holds at that moment.
        llNameAuthed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("url", "https://app.shop.example/authPersonal?authcode=" + MLoginCache.instance().getAccessToken());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        // Opens the same page as llNameAuthed, reached through the certify text instead of the
        // authed badge.
        tvNameCertify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("url", "https://app.shop.example/authPersonal?authcode=" + MLoginCache.instance().getAccessToken());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        // Opens the enterprise page with the current token and no login check.
        llCompanyAuthed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("url", "https://app.shop.example/authEnterprise?authcode=" + MLoginCache.instance().getAccessToken());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        // Same target as llCompanyAuthed, reached through the unauthed prompt.
        tvCompanyCertify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("url", "https://app.shop.example/authEnterprise?authcode=" + MLoginCache.instance().getAccessToken());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        // Login is checked first, so a logged-out tap opens the login guide and never the VIP
        // page.
        ivOpenVip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isLogin()) {
                    Intent intent = new Intent(getActivity(), LoginGuideActivity.class);
                    startActivity(intent);
                    return;
                }
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("url", "https://app.shop.example/vip");
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        // Opens the VIP page without a login check.
        llVipSee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("url", "https://app.shop.example/vip");
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        // Same guard and target as ivOpenVip.
        llMoreVip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isLogin()) {
                    Intent intent = new Intent(getActivity(), LoginGuideActivity.class);
                    startActivity(intent);
                    return;
                }
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("url", "https://app.shop.example/vip");
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        // llSettings and llMoreSettings both open MoreSettingsActivity without a login check.
        llSettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), MoreSettingsActivity.class);
                startActivity(intent);
            }
        });

        llMoreSettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), MoreSettingsActivity.class);
                startActivity(intent);
            }
        });
        llReceiveAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isLogin()) {
                    Intent intent = new Intent(getActivity(), LoginGuideActivity.class);
                    startActivity(intent);
                    return;
                }
                Intent intent = new Intent(getActivity(), ReceivingAddressActivity.class);
                startActivity(intent);
            }
        });
        // Sends the sign-in request only for a logged-in user. After a successful sign-in,
        // parserAccountInfo disables this view while todaySignState is true.
        llSignIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isLogin()) {
                    Intent intent = new Intent(getActivity(), LoginGuideActivity.class);
                    startActivity(intent);
                    return;
                }
                signIn();
            }
        });
        // Opens the coin details screen, guarded by the login check.
        llViewConsumptionDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isLogin()) {
                    Intent intent = new Intent(getActivity(), LoginGuideActivity.class);
                    startActivity(intent);
                    return;
                }
                Intent intent = new Intent(getActivity(), MyCoinActivity.class);
                startActivity(intent);
            }
        });
        // Opens coin recharge, guarded by the login check.
        tvRecharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isLogin()) {
                    Intent intent = new Intent(getActivity(), LoginGuideActivity.class);
                    startActivity(intent);
                    return;
                }
                Intent intent = new Intent(getActivity(), CoinRechargeActivity.class);
                startActivity(intent);
            }
        });


        // Opens nursery management, guarded by the login check.
        llNurseryManage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isLogin()) {
                    Intent intent = new Intent(getActivity(), LoginGuideActivity.class);
                    startActivity(intent);
                    return;
                }
                Intent intent = new Intent(getActivity(), NurseryManageActivity.class);
                startActivity(intent);
            }
        });
        // Opens the feedback page with the current token appended, guarded by the login check.
        llFeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isLogin()) {
                    Intent intent = new Intent(getActivity(), LoginGuideActivity.class);
                    startActivity(intent);
                    return;
                }
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("url", "https://app.shop.example/feedback?authcode=" + MLoginCache.instance().getAccessToken());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        // Opens the product list screen, guarded by the login check.
        llMyProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isLogin()) {
                    Intent intent = new Intent(getActivity(), LoginGuideActivity.class);
                    startActivity(intent);
                    return;
                }
                Intent intent = new Intent(getActivity(), AllProductActivity.class);
                startActivity(intent);
            }
        });
        // Opens the purchase page without a token parameter, guarded by the login check.
        llMyPurchase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isLogin()) {
                    Intent intent = new Intent(getActivity(), LoginGuideActivity.class);
                    startActivity(intent);
                    return;
                }
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("url", "https://app.shop.example/myPurchase");
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        // Opens collection management, guarded by the login check.
        llCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isLogin()) {
                    Intent intent = new Intent(getActivity(), LoginGuideActivity.class);
                    startActivity(intent);
                    return;
                }
                Intent intent = new Intent(getActivity(), CollectManageActivity.class);
                startActivity(intent);
            }
        });
        // Opens footprint management, guarded by the login check.
        llFootPrint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isLogin()) {
                    Intent intent = new Intent(getActivity(), LoginGuideActivity.class);
                    startActivity(intent);
                    return;
                }
                Intent intent = new Intent(getActivity(), FootPrintManageActivity.class);
                startActivity(intent);
            }
        });
        // Same guard and VIP page as ivOpenVip.
        llVipDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isLogin()) {
                    Intent intent = new Intent(getActivity(), LoginGuideActivity.class);
                    startActivity(intent);
                    return;
                }
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("url", "https://app.shop.example/vip");
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        // The three task buttons open token-bearing pages. parserAccountInfo makes each one
        // unclickable once its task flag is true, so these handlers run only for unfinished tasks.
        tvGoOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isLogin()) {
                    Intent intent = new Intent(getActivity(), LoginGuideActivity.class);
                    startActivity(intent);
                    return;
                }
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("url", "https://app.shop.example/authPersonal?authcode=" + MLoginCache.instance().getAccessToken());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        // Second task button; it is disabled when todayPushState is true.
        tvGoTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isLogin()) {
                    Intent intent = new Intent(getActivity(), LoginGuideActivity.class);
                    startActivity(intent);
                    return;
                }
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("url", "https://app.shop.example/releaseSeeding?authcode=" + MLoginCache.instance().getAccessToken());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        // Third task button; it is disabled when todayPullState is true.
        tvGoThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isLogin()) {
                    Intent intent = new Intent(getActivity(), LoginGuideActivity.class);
                    startActivity(intent);
                    return;
                }
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("url", "https://app.shop.example/buySeedings?authcode=" + MLoginCache.instance().getAccessToken());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    /**
     * Later resumes, such as a return from a screen opened here, do not go through
     * onHiddenChanged, so the refresh is triggered by hand, but only when the host activity
     * reports tab position 4.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!isFirstLoad && getActivity() instanceof MainTabActivity) {
            if (((MainTabActivity) getActivity()).getTabPosition() == 4) {
                // Reuses the show path, so the status bar and data are refreshed exactly as when
                // the tab is switched to.
                onHiddenChanged(false); // pretend to resume
            }
        }
        // The flag is cleared after the check, so the very first resume never triggers a second
        // refresh after the one in initData.
        if (isFirstLoad) {
            isFirstLoad = false;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // The flag is stored before the refresh so it already matches the new state while the
        // refresh runs.
        this.hidden = hidden;
        // Only the transition to visible does work; hiding the tab changes nothing but the flag.
        if (!hidden) {
            // pretend to resume here
            setStatusBar();
            // Each time the tab becomes visible, all server data is reloaded, so counts, sign
            // state and VIP cards reflect changes made on other screens.
            refreshMyData();
        }
        super.onHiddenChanged(hidden);
    }

    /**
     * Chooses the layout from isLogin() in the base class. In the logged-out branch both VIP cards
     * and the rights block are hidden and no request is made, so old values stay in the hidden
     * views until the next logged-in refresh.
     */
    private void refreshMyData() {
        if (isLogin()) {
            tvGoToLogin.setVisibility(View.GONE);
            llCompanyInfo.setVisibility(View.VISIBLE);
            llHasLogin.setVisibility(View.VISIBLE);
            llMyRights.setVisibility(View.VISIBLE);
            // The three requests are independent and their responses may arrive in any order; only
            // the VIP-config request depends on another, and it is started from parserUserInfo.
            MHomeData.getUserInfo(getUserInfoCallback);
            MHomeData.getMyRights(getMyRightsCallback);
            // The account request shows no wait dialog of its own; its callback still calls
            // hideWaitDialog, which also closes the dialog opened by signIn.
            getAccountInfo();
        } else {
            llCompanyInfo.setVisibility(View.GONE);
            tvGoToLogin.setVisibility(View.VISIBLE);
            llHasLogin.setVisibility(View.GONE);
            clNoVip.setVisibility(View.GONE);
            clHasVip.setVisibility(View.GONE);
            llMyRights.setVisibility(View.GONE);
        }
    }

    /**
     * Routes the user-info response to parserUserInfo; a connection failure gets the network toast
     * and any other exception gets the generic one.
     */
    private OkHttpHelper.Callback getUserInfoCallback = new OkHttpHelper.Callback() {
        @Override
        public void onSuccess(String json) {
            parserUserInfo(json);
        }

        @Override
        public void onProgress(long value, long total) {

        }

        @Override
        public void onFailure(Exception e) {
            if (e instanceof ConnectException) {
                UIUtil.showToast(R.string.NetWorkException);
            } else {
                UIUtil.showToast(R.string.OtherException);
            }
        }
    };

    /**
     * Parses the user-info envelope. On code 200 it caches identity fields, fills the header,
     * certification and company rows, sets the first VIP-card visibility and starts the VIP-config
     * request. On any other code it shows the server msg or a fallback toast, and on 401 it also
     * clears the token.
     */
    private void parserUserInfo(String jsonData) {
        Log.d(TAG, "response=" + jsonData);
        try {
            JSONObject jsonObject = new JSONObject(jsonData);
            // getInt also accepts a numeric string such as "200", so both JSON forms of the code
            // reach the success branch.
            int code = jsonObject.getInt("code");
            if (code == 200) {
                Gson gson = new Gson();
                UserInfoBean userInfoBean = gson.fromJson(jsonObject.getString("data"), UserInfoBean.class);
                // A JSON null in data gives a null bean, and the success branch then does nothing,
                // leaving the views as they were.
                if (userInfoBean != null) {
                    // Stored before getVipConfig is called below, so parserVipConfig always sees
                    // this response's bean and not an older one.
                    currentUserInfoBean = userInfoBean;
                    // Each cached field is written only when the response value is non-empty, so a
                    // blank field never clears what MLoginCache already holds.
                    if (!TextUtils.isEmpty(userInfoBean.getUserId())) {
                        MLoginCache.instance().setUserId(userInfoBean.getUserId());
                    }
                    if (!TextUtils.isEmpty(userInfoBean.getUsername())) {
                        MLoginCache.instance().setUserName(userInfoBean.getUsername());
                    }
                    if (!TextUtils.isEmpty(userInfoBean.getHeadUrl())) {
                        MLoginCache.instance().setHeadUrl(userInfoBean.getHeadUrl());
                    }
                    if (!TextUtils.isEmpty(userInfoBean.getNickName())) {
                        MLoginCache.instance().setNickName(userInfoBean.getNickName());
                    }
                    ivHead.setImageURI(userInfoBean.getHeadUrl() + "");
                    tvPhone.setText(userInfoBean.getUsername() + "");

                    // An authType of 1 shows the crown with the level text and the authed badge;
                    // any other value, including 0, shows the certify prompt instead.
                    if (userInfoBean.getAuthType() == 1) {
                        tvGoToLogin.setVisibility(View.GONE);
                        llHasLogin.setVisibility(View.VISIBLE);
                        tvNameCertify.setVisibility(View.GONE);
                        llCrown.setVisibility(View.VISIBLE);
                        tvCrownGrade.setText(Utils.getVipLevel(userInfoBean.vipLevelCode));
                        llNameAuthed.setVisibility(View.VISIBLE);
                    } else {
                        tvGoToLogin.setVisibility(View.GONE);
                        llHasLogin.setVisibility(View.VISIBLE);
                        tvNameCertify.setVisibility(View.VISIBLE);
                        llCrown.setVisibility(View.GONE);
                        llNameAuthed.setVisibility(View.GONE);
                    }

                    // A companyAuthType of 1 shows the company row. The name is set only when the
                    // nested DTO is present, so a missing DTO leaves the previous text in place.
                    if (userInfoBean.getCompanyAuthType() == 1) {
                        llCompanyAuthed.setVisibility(View.VISIBLE);
                        llCompanyUnauthed.setVisibility(View.GONE);
                        if (userInfoBean.userCompanyAuthDTO != null) {
                            tvCompanyName.setText(userInfoBean.userCompanyAuthDTO.companyName + "");
                        }
                    } else {
                        llCompanyAuthed.setVisibility(View.GONE);
                        llCompanyUnauthed.setVisibility(View.VISIBLE);
                    }

                    // This first choice of card rests only on whether vipEndTime is empty;
                    // parserVipConfig may override it from vipState once the config arrives.
                    if (TextUtils.isEmpty(userInfoBean.vipEndTime)) {//未开通
                        clNoVip.setVisibility(View.VISIBLE);
                        clHasVip.setVisibility(View.GONE);
                    } else {//开通过vip
                        clNoVip.setVisibility(View.GONE);
                        clHasVip.setVisibility(View.VISIBLE);
                    }
                    // Requested on every successful user-info parse, so the VIP grid and cards are
                    // rebuilt on each refresh.
                    MHomeData.getVipConfig(getVipConfigCallback);


                    // Each count is turned into text by appending an empty string before it is set
                    // on the label.
                    tvPullProductNum.setText(userInfoBean.getPullProductNum() + "");
                    tvFavoriteNum.setText(userInfoBean.getFavoriteNum() + "");
                    tvFootPrintNum.setText(userInfoBean.getFootPrintNum() + "");
                    tvPushProductNum.setText(userInfoBean.getPushProductNum() + "");

                }
            } else {
                // Falls back to a fixed toast when msg is missing or empty.
                String msg = "";
                if (jsonObject.has("msg")) {
                    msg = jsonObject.getString("msg");
                }
                if (!TextUtils.isEmpty(msg)) {
                    UIUtil.showToast(msg);
                } else {
                    UIUtil.showToast("登录失败");
                }
                // A 401 clears the token and calls refreshMyData, which checks isLogin() again and
                // lays out the tab for that result.
                if (code == 401) {//需要重新登录
                    MLoginCache.instance().removeAccessToken();
                    refreshMyData();
                }
            }
        } catch (Exception e) {
            UIUtil.showToast(R.string.OtherException);
        }
    }

    /**
     * Closes the wait dialog opened by signIn before parsing, so the dialog closes on both success
     * and failure.
     */
    private OkHttpHelper.Callback signInCallback = new OkHttpHelper.Callback() {
        @Override
        public void onSuccess(String json) {
            hideWaitDialog();
            parserSignIn(json);
        }

        @Override
        public void onProgress(long value, long total) {

        }

        @Override
        public void onFailure(Exception e) {
            hideWaitDialog();
            if (e instanceof ConnectException) {
                UIUtil.showToast(R.string.NetWorkException);
            } else {
                UIUtil.showToast(R.string.OtherException);
            }
        }
    };

    /**
     * The wait dialog stays up until signInCallback runs. The request carries an empty parameter
     * map.
     */
    private void signIn() {
        showWaitDialog();
        HashMap<String, String> maps = new HashMap<>();
        GmmApi.getRequestInstance().requestDataWithGet(signInCallback, maps, "/user/signRecord/front/sign", "true");
    }

    /**
     * On success it reloads the account info, which updates the coin totals and switches the
     * sign-in button to its signed state; on failure it only toasts.
     */
    private void parserSignIn(String jsonData) {
        Log.d(TAG, "response=" + jsonData);
        try {
            JSONObject jsonObject = new JSONObject(jsonData);
            // Compared as a string; org.json's getString converts a numeric code to its text, so
            // 200 and "200" both match.
            if (TextUtils.equals("200", jsonObject.getString("code"))) {
                UIUtil.showToast("签到成功");
                getAccountInfo();
            } else {
                String msg = "";
                if (jsonObject.has("msg")) {
                    msg = jsonObject.getString("msg");
                }
                if (!TextUtils.isEmpty(msg)) {
                    UIUtil.showToast(msg);
                } else {
                    UIUtil.showToast("签到失败");
                }
            }
        } catch (Exception e) {
            UIUtil.showToast(R.string.OtherException);
        }
    }

    /**
     * Routes the account response to parserAccountInfo and closes the wait dialog on both
     * outcomes.
     */
    private OkHttpHelper.Callback accountInfoCallback = new OkHttpHelper.Callback() {
        @Override
        public void onSuccess(String json) {
            hideWaitDialog();
            parserAccountInfo(json);
        }

        @Override
        public void onProgress(long value, long total) {

        }

        @Override
        public void onFailure(Exception e) {
            hideWaitDialog();
            if (e instanceof ConnectException) {
                UIUtil.showToast(R.string.NetWorkException);
            } else {
                UIUtil.showToast(R.string.OtherException);
            }
        }
    };

    private void getAccountInfo() {
        HashMap<String, String> maps = new HashMap<>();
        GmmApi.getRequestInstance().requestDataWithGet(accountInfoCallback, maps, "/user/account/front/get", "true");
    }

    /**
     * Fills the coin totals, the sign-in button and the three task buttons from one account bean.
     * A 401 clears the token and refreshes the layout; other failure codes show a toast.
     */
    private void parserAccountInfo(String jsonData) {
        Log.d(TAG, "response=" + jsonData);
        try {
            JSONObject jsonObject = new JSONObject(jsonData);
            String code = jsonObject.getString("code");
            if (TextUtils.equals("200", code)) {
                Gson gson = new Gson();
                UserAccountBean accountBean = gson.fromJson(jsonObject.getString("data"), UserAccountBean.class);
                if (accountBean != null) {
                    // Both coin values are passed through Arith.stringWithoutTrailingZeros before
                    // display, and today's value is prefixed with a fixed label.
                    tvGoldNum.setText(Arith.stringWithoutTrailingZeros(accountBean.coinNum));
                    tvTodayGoldNum.setText("今日+" + Arith.stringWithoutTrailingZeros(accountBean.todayCoinNum));
                    //签到
                    if (accountBean.todaySignState) {//已签到
                        llSignIn.setBackgroundResource(R.drawable.bac_has_sign_in);
                        ivSignIn.setImageResource(R.mipmap.ic_has_signed);
                        tvSignState.setText("已签到");
                        tvSignState.setTextColor(Color.parseColor("#FF32BC05"));
                        // Disabling clicks after signing in stops a repeat request.
                        // setOnClickListener would turn clickable back on, which is why the
                        // listener is attached once, in initListener, and never again.
                        llSignIn.setClickable(false);
                    } else {//未签到
                        llSignIn.setBackgroundResource(R.drawable.bac_sign_in);
                        ivSignIn.setImageResource(R.mipmap.ic_sign_in);
                        tvSignState.setText("签到+10");
                        tvSignState.setTextColor(Color.parseColor("#ffcba801"));
                        // Re-enabled for the unsigned state, so a new day's response makes the
                        // button tappable again.
                        llSignIn.setClickable(true);
                    }

                    //认证身份
                    if (accountBean.authState) {//已完成
                        tvGoOne.setBackgroundResource(R.drawable.btn_green_three);
                        tvGoOne.setText("已完成");
                        tvGoOne.setTextColor(Color.parseColor("#ff32bc05"));
                        tvGoOne.setClickable(false);
                    } else {
                        tvGoOne.setBackgroundResource(R.drawable.btn_yellow_three);
                        tvGoOne.setText("去完成");
                        tvGoOne.setClickable(true);
                        tvGoOne.setTextColor(Color.parseColor("#ffffffff"));
                    }

                    //同步苗讯
                    if (accountBean.todayPushState) {//已完成
                        tvGoTwo.setBackgroundResource(R.drawable.btn_green_three);
                        tvGoTwo.setText("已完成");
                        tvGoTwo.setClickable(false);
                        tvGoTwo.setTextColor(Color.parseColor("#ff32bc05"));
                    } else {
                        tvGoTwo.setBackgroundResource(R.drawable.btn_yellow_three);
                        tvGoTwo.setText("去完成");
                        tvGoTwo.setClickable(true);
                        tvGoTwo.setTextColor(Color.parseColor("#ffffffff"));
                    }

                    //同步求购
                    if (accountBean.todayPullState) {//已完成
                        tvGoThree.setBackgroundResource(R.drawable.btn_green_three);
                        tvGoThree.setText("已完成");
                        tvGoThree.setClickable(false);
                        tvGoThree.setTextColor(Color.parseColor("#ff32bc05"));
                    } else {
                        tvGoThree.setBackgroundResource(R.drawable.btn_yellow_three);
                        tvGoThree.setText("去完成");
                        tvGoThree.setClickable(true);
                        tvGoThree.setTextColor(Color.parseColor("#ffffffff"));
                    }


                }
            } else {
                String msg = "";
                if (jsonObject.has("msg")) {
                    msg = jsonObject.getString("msg");
                }
                // 401 is checked before msg, so on 401 the fixed login prompt replaces any server
                // message.
                if (TextUtils.equals("401", code)) {
                    UIUtil.showToast("请先登录");
                    MLoginCache.instance().removeAccessToken();
                    refreshMyData();
                } else if (!TextUtils.isEmpty(msg)) {
                    UIUtil.showToast(msg);
                } else {
                    UIUtil.showToast("获取账户信息失败");
                }
            }
        } catch (Exception e) {
            UIUtil.showToast(R.string.OtherException);
        }
    }

    /**
     * Routes the rights response to parserMyRights; failures only toast, and the grid keeps its
     * previous items.
     */
    private OkHttpHelper.Callback getMyRightsCallback = new OkHttpHelper.Callback() {
        @Override
        public void onSuccess(String json) {
            parserMyRights(json);
        }

        @Override
        public void onProgress(long value, long total) {

        }

        @Override
        public void onFailure(Exception e) {
            if (e instanceof ConnectException) {
                UIUtil.showToast(R.string.NetWorkException);
            } else {
                UIUtil.showToast(R.string.OtherException);
            }
        }
    };

    /**
     * Replaces the rights grid with the parsed list. A null list leaves the old items, while an
     * empty list clears the grid through setNewInstance.
     */
    private void parserMyRights(String jsonData) {
        Log.d(TAG, "response=" + jsonData);
        try {
            JSONObject jsonObject = new JSONObject(jsonData);
            if (TextUtils.equals("200", jsonObject.getString("code"))) {
                Gson gson = new Gson();
                List<VipConfigBean> vipConfigBeanList = gson.fromJson(jsonObject.getString("data"), new TypeToken<List<VipConfigBean>>() {
                }.getType());
                if (vipConfigBeanList != null) {
                    myRightsAdapter.setNewInstance(vipConfigBeanList);
                }
            } else {
                String msg = "";
                if (jsonObject.has("msg")) {
                    msg = jsonObject.getString("msg");
                }
                if (!TextUtils.isEmpty(msg)) {
                    UIUtil.showToast(msg);
                } else {
                    UIUtil.showToast("获取我的权益失败");
                }
            }
        } catch (Exception e) {
            UIUtil.showToast(R.string.OtherException);
        }
    }

    private OkHttpHelper.Callback getVipConfigCallback = new OkHttpHelper.Callback() {
        @Override
        public void onSuccess(String json) {
            parserVipConfig(json);
        }

        @Override
        public void onProgress(long value, long total) {

        }

        @Override
        public void onFailure(Exception e) {
            if (e instanceof ConnectException) {
                UIUtil.showToast(R.string.NetWorkException);
            } else {
                UIUtil.showToast(R.string.OtherException);
            }
        }
    };

    /**
     * Takes the VIP level configs and uses only the last entry's authConfigList, both to fill the
     * grid and to count rights in the texts. It then refines the VIP cards from
     * currentUserInfoBean.vipState.
     */
    private void parserVipConfig(String jsonData) {
        Log.d(TAG, "response=" + jsonData);
        try {
            JSONObject jsonObject = new JSONObject(jsonData);
            if (TextUtils.equals("200", jsonObject.getString("code"))) {
                Gson gson = new Gson();
                List<VipLevelConfigBean> vipLevelConfigBeans = gson.fromJson(jsonObject.getString("data"), new TypeToken<List<VipLevelConfigBean>>() {
                }.getType());
                // An empty or null list changes nothing, so the card chosen in parserUserInfo from
                // vipEndTime remains.
                if (vipLevelConfigBeans != null && vipLevelConfigBeans.size() > 0) {
                    List<VipConfigBean> vipConfigBeans = new ArrayList<>();
                    // Caps the grid at five items: with eight configs, subList(0, 5) shows the
                    // first five, while the tips text below still reports eight.
                    if (vipLevelConfigBeans.get(vipLevelConfigBeans.size() - 1).authConfigList.size() > 5) {
                        vipConfigBeans.addAll(vipLevelConfigBeans.get(vipLevelConfigBeans.size() - 1).authConfigList.subList(0, 5));
                    } else {
                        vipConfigBeans.addAll(vipLevelConfigBeans.get(vipLevelConfigBeans.size() - 1).authConfigList);
                    }
                    vipConfigAdapter.setNewInstance(vipConfigBeans);
                    // The count comes from the full last-entry list, not from the capped grid
                    // list.
                    tvOpenVipTips.setText("开通会员最高享受 " + vipLevelConfigBeans.get(vipLevelConfigBeans.size() - 1).authConfigList.size() + " 项最贵权益");
                    // Without a stored bean or a vipState, the card visibility set in
                    // parserUserInfo is kept.
                    if (currentUserInfoBean != null) {
                        if (currentUserInfoBean.vipState != null) {
                            // vipState 1 forces the no-VIP card, even if vipEndTime was set.
                            if (currentUserInfoBean.vipState == 1) {//未开通
                                clNoVip.setVisibility(View.VISIBLE);
                                clHasVip.setVisibility(View.GONE);
                            } else {//开通过vip
                                // vipState 2 shows the running label and hides the end label and
                                // the renew button.
                                if (currentUserInfoBean.vipState == 2) {
                                    clNoVip.setVisibility(View.GONE);
                                    clHasVip.setVisibility(View.VISIBLE);
                                    tvVipIng.setVisibility(View.VISIBLE);
                                    tvVipEnd.setVisibility(View.GONE);
                                    ivVipRenew.setVisibility(View.GONE);
                                    // An empty end time produces the level text with a fixed
                                    // suffix; otherwise the level is joined with the end time, as
                                    // returned, and another fixed suffix.
                                    if (TextUtils.isEmpty(currentUserInfoBean.vipEndTime)) {
                                        vipTips = Utils.getVipLevel(currentUserInfoBean.vipLevelCode) + "永久";
                                    } else {
                                        vipTips = Utils.getVipLevel(currentUserInfoBean.vipLevelCode) + "，" + currentUserInfoBean.vipEndTime + "到期";
                                    }
                                    tvHasVipTips.setText(vipTips);
                                    tvVipInfoTitle.setText("当前享 ");
                                    // The right count uses the same last-entry list size as the
                                    // no-VIP tips.
                                    tvVipInfo.setText(vipLevelConfigBeans.get(vipLevelConfigBeans.size() - 1).authConfigList.size() + "项");
                                } else {
                                    // Any other non-null vipState shows the end label and the
                                    // renew button, with tips built from the level and a fixed
                                    // suffix.
                                    clNoVip.setVisibility(View.GONE);
                                    clHasVip.setVisibility(View.VISIBLE);
                                    tvVipIng.setVisibility(View.GONE);
                                    tvVipEnd.setVisibility(View.VISIBLE);
                                    ivVipRenew.setVisibility(View.VISIBLE);
                                    vipTips = Utils.getVipLevel(currentUserInfoBean.vipLevelCode) + "已过期";
                                    tvHasVipTips.setText(vipTips);
                                    // The title changes for this state, while the count still
                                    // comes from the last-entry list.
                                    tvVipInfoTitle.setText("续费继续享 ");
                                    tvVipInfo.setText(vipLevelConfigBeans.get(vipLevelConfigBeans.size() - 1).authConfigList.size() + "项");
                                }
                            }
                        }
                    }
                }
            } else {
                // Failure handling matches the other parsers; the fallback toast is the same text
                // that parserMyRights uses.
                String msg = "";
                if (jsonObject.has("msg")) {
                    msg = jsonObject.getString("msg");
                }
                if (!TextUtils.isEmpty(msg)) {
                    UIUtil.showToast(msg);
                } else {
                    UIUtil.showToast("获取我的权益失败");
                }
            }
        } catch (Exception e) {
            UIUtil.showToast(R.string.OtherException);
        }
    }

}
