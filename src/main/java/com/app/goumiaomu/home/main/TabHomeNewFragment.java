/*
 * Hosts a three-page pager under a sliding tab strip for the home tab, with user swiping turned
 * off so the tab strip drives page changes. onViewCreated sets the status bar, gets the
 * activity-scoped HomeTabViewModel, then builds views, adapter and tab strip in that order. The
 * binding lives from onCreateView until onDestroyView clears it. The mint status bar is reapplied
 * when the fragment is unhidden, and on later resumes while the activity reports tab position 0.
 */
package com.app.goumiaomu.home.main;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.app.goumiaomu.databinding.FragmentTabHomeNewBinding;
import com.app.goumiaomu.fragment.BaseFragment;
import com.app.goumiaomu.home.MainTabActivity;
import com.app.goumiaomu.home.model.HomeTabViewModel;
import com.app.goumiaomu.util.SystemBarDecorator;
import com.flyco.tablayout.SlidingTabLayout2;

public class TabHomeNewFragment extends BaseFragment {

    private static final String TAG = "TabHomeMain";

    private FragmentTabHomeNewBinding binding;

    /**
     * The array length also fixes getItemCount, so the titles must stay in step with the pages
     * that createFragment builds.
     */
    private static final String[] mStrTabs = {"找苗木", "找苗商", "看资讯"};
    private SlidingTabLayout2 stlMain;
    private ViewPager2 mViewPager;
    private MyPagerAdapter myPagerAdapter;
    /**
     * Page selected on the first bind; no code in this class changes it, so the pager opens on
     * page 0.
     */
    private int mCurrentTabPosition = 0;
    /**
     * Cleared at the end of the first onResume, so only later resumes run the return-to-home path.
     */
    private boolean isFirstLoad = true;

    private SystemBarDecorator mSystemBarDecorator;

    private HomeTabViewModel homeTabViewModel;
    private ActivityResultLauncher<Intent> scanLauncher;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentTabHomeNewBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setStatusBar();
        // Scoped to the activity, so any other component that requests HomeTabViewModel from the
        // same activity gets this same instance.
        homeTabViewModel = new ViewModelProvider(requireActivity()).get(HomeTabViewModel.class);
        // initView must come first, because initData uses the mViewPager and stlMain fields that
        // it assigns.
        initView();
        initData();
        initListener();
    }

    private void setStatusBar() {
        if (mSystemBarDecorator == null) {
            // Created once, then reused by every later call from onResume and onHiddenChanged.
            mSystemBarDecorator = new SystemBarDecorator(getActivity());
        }
        mSystemBarDecorator.enableImmersiveStatusBar(true);
        mSystemBarDecorator.setStatusBarColor(Color.parseColor("#DEFFF3"), false);
    }

    private void initView() {
        stlMain = binding.stlMain;
        mViewPager = binding.vpMain;
        // With three pages, a limit of 2 covers every page from any position, so all three pages
        // stay created once the pager is laid out.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setUserInputEnabled(false);
    }

    private void initData() {
        myPagerAdapter = new MyPagerAdapter(TabHomeNewFragment.this, mCurrentTabPosition);
        mViewPager.setAdapter(myPagerAdapter);
        // The strip is attached after setAdapter, so it binds to a pager that already has its
        // pages; the title count matches getItemCount.
        stlMain.setViewPager(mViewPager, mStrTabs);
        stlMain.setCurrentTab(mCurrentTabPosition, false);
    }

    private void initListener() {

    }

    private void refreshData() {
    }

    /**
     * Builds a new page fragment for each position; FragmentStateAdapter owns the fragments it
     * creates and can ask again for a position whose fragment it discarded.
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
            Fragment fragment;
            // Positions 0 and 1 map to fixed pages; any other position, which with three items can
            // only be 2, gets the news page.
            if (position == 0) {
                fragment = new HomeFindMMFragment();
            } else if (position == 1) {
                fragment = new HomeFindMSFragment();
            } else {
                fragment = new HomeFindNewsFragment();
            }
            fragment.setArguments(new Bundle());
            fragments.put(position, fragment);
            return fragment;
        }

        @Override
        public int getItemCount() {
            return mStrTabs.length;
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume comes right after onViewCreated, which has already set the status bar,
        // so it is skipped here.
        if (!isFirstLoad) {
            if (getActivity() instanceof MainTabActivity) {
                MainTabActivity activity = (MainTabActivity) getActivity();
                // Position 0 means the home tab is the one showing, so resumes while another tab
                // is active leave that tab's status bar alone.
                if (activity.getTabPosition() == 0) {
                    otherToHome();
                }
            }
        }
        if (isFirstLoad) {
            isFirstLoad = false;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Other tabs set a white status bar, so the mint colour is restored each time this
        // fragment is shown again.
        if (!hidden) {
            setStatusBar();
            refreshTotalOrder();
        }
        super.onHiddenChanged(hidden);
    }

    private void otherToHome() {
        setStatusBar();
        refreshTotalOrder();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the binding so the destroyed view hierarchy is not kept reachable through the
        // fragment.
        binding = null;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    private void refreshTotalOrder() {

    }

}
