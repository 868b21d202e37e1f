/*
 * Hosts a two-page video pager under a sliding tab strip, and a search icon that opens a web page
 * with the current access token. Both pages are HomeVideoListFragment instances, told apart by
 * their position and their isCollect argument. onViewCreated sets the status bar, then runs
 * initView, initData and initListener in that order, because each step uses fields that the one
 * before it sets. The white status bar is reapplied when the fragment is unhidden.
 */
package com.app.goumiaomu.home.main;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.app.goumiaomu.activity.WebViewActivity;
import com.app.goumiaomu.databinding.FragmentTabVideoBinding;
import com.app.goumiaomu.fragment.BaseFragment;
import com.app.goumiaomu.fragment.HomeVideoListFragment;
import com.app.goumiaomu.home.MainTabActivity;
import com.app.goumiaomu.mbase.cache.MLoginCache;
import com.app.goumiaomu.mbase.log.Log;
import com.app.goumiaomu.util.SystemBarDecorator;
import com.flyco.tablayout.SlidingTabLayout2;
import com.flyco.tablayout.listener.OnTabSelectListener;

public class TabVideoFragment extends BaseFragment {

    private static final String TAG = "TabVideoFragment";
    /**
     * Public; its length sets getItemCount, and createFragment indexes it by page position.
     */
    public static final String[] VIDEO_TABS = {"关注", "热门"};
    private FragmentTabVideoBinding binding;
    private SystemBarDecorator mSystemBarDecorator;

    private ImageView ivSearch;
    private LinearLayout llVideo;
    private SlidingTabLayout2 stlVideo;
    private ViewPager2 mViewPager;
    private MyPagerAdapter myPagerAdapter;

    /**
     * Holds the last value passed to onHiddenChanged and starts as true.
     */
    private boolean hidden = true;
    /**
     * Cleared at the end of the first onResume, because onViewCreated has already set the status
     * bar for that first showing.
     */
    private boolean isFirstLoad = true;

    private int mCurrentTabPosition = 0;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentTabVideoBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setStatusBar();
        initView();
        initData();
        initListener();
    }

    private void setStatusBar() {
        if (mSystemBarDecorator == null) {
            mSystemBarDecorator = new SystemBarDecorator(getActivity());
        }
        mSystemBarDecorator.enableImmersiveStatusBar(true);
        mSystemBarDecorator.setStatusBarColor(Color.parseColor("#ffffff"), false);
    }

    private void initView() {
        ivSearch = binding.ivSearch;
        llVideo = binding.llVideo;
        stlVideo = binding.stlVideo;
        mViewPager = binding.vpVideo;
        // With two pages, a limit of 1 keeps the other page created alongside the current one.
        mViewPager.setOffscreenPageLimit(1);
    }

    private void initData() {
        myPagerAdapter = new MyPagerAdapter(TabVideoFragment.this, mCurrentTabPosition);
        mViewPager.setAdapter(myPagerAdapter);
        // getTabTitle returns VIDEO_TABS itself, so the title count matches getItemCount.
        stlVideo.setViewPager(mViewPager, getTabTitle());
        stlVideo.setCurrentTab(mCurrentTabPosition, false);
    }

    private void initListener() {
        ivSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The token is read from MLoginCache at click time and appended as the authcode
                // query value; the address travels in a Bundle under "url".
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                Bundle mBundle = new Bundle();
                String urlWeb = "https://app.nursery.example/askToBuyList?authcode="+ MLoginCache.instance().getAccessToken();
                mBundle.putString("url", urlWeb);
                intent.putExtras(mBundle);
                startActivity(intent);
            }
        });

        // Swipes and tab taps both update mCurrentTabPosition. The field stays on the
        // fragment, so when the view is recreated, initData selects that tab again.
        mViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                mCurrentTabPosition = position;
            }
        });
        stlVideo.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mCurrentTabPosition = position;
                Log.d(TAG, "onTabSelect position=" + position);
            }

            @Override
            public void onTabReselect(int position) {
                // Tapping the tab that is already selected only logs and does not change
                // mCurrentTabPosition.
                Log.d(TAG, "onTabReselect position=" + position);
            }
        });
    }

    private String[] getTabTitle() {
        return VIDEO_TABS;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Later resumes reapply the status bar through onHiddenChanged(false), but only when the
        // activity reports the video tab's position 1.
        if (!isFirstLoad) {
            if (getActivity() instanceof MainTabActivity) {
                MainTabActivity activity = (MainTabActivity) getActivity();

                if (activity.getTabPosition() == 1) {
                    onHiddenChanged(false);
                }
            }
        }
        if (isFirstLoad) {
            isFirstLoad = false;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Stores the flag before the status-bar check, so it also records the false that onResume
        // passes in.
        this.hidden = hidden;
        if (!hidden) {
            setStatusBar();
        }
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    /**
     * Builds a new HomeVideoListFragment for each position; FragmentStateAdapter owns the created
     * fragments and may ask again for a position it has discarded.
     */
    private static class MyPagerAdapter extends FragmentStateAdapter {
        private final int defaultIndex;
        private final SparseArray<Fragment> fragments = new SparseArray<>();

        public MyPagerAdapter(Fragment fragment, int defaultIndex) {
            super(fragment);
            this.defaultIndex = defaultIndex;
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            Log.d(TAG, "createFragment position=" + position);
            // position must be below VIDEO_TABS.length, or this lookup throws
            // ArrayIndexOutOfBoundsException.
            String key = VIDEO_TABS[position];
            HomeVideoListFragment homeVideoListFragment = new HomeVideoListFragment();
            // Position 1 gets isCollect false; every other position, which with two tabs means
            // only 0, gets true.
            homeVideoListFragment.setPosition(position);
            Bundle bundle = new Bundle();
            if(position == 1){
                //热门
                bundle.putBoolean("isCollect",false);
            }else{
                //关注
                bundle.putBoolean("isCollect",true);
            }
            // The arguments are set before the adapter returns the fragment, so they are in place
            // before it is added.
            homeVideoListFragment.setArguments(bundle);
            fragments.put(position, homeVideoListFragment);
            return homeVideoListFragment;
        }

        @Override
        public int getItemCount() {
            return VIDEO_TABS.length;
        }
    }

}
