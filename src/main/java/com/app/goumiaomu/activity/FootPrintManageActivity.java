/*
 * Hosts a two-page swipe view with a sliding tab strip above it and a back button that closes the
 * screen. onCreate inflates the layout binding and then runs three setup steps in order: initView
 * caches the views, initData attaches the pager adapter and binds the tab strip to the pager with
 * the shared TAB_TITLES, and initListener wires the click and selection callbacks. That order
 * matters because the later steps use the views cached by initView. mCurrentTabPosition holds the
 * starting page and is then updated by the pager and the tab strip callbacks. The status bar
 * styling is applied again on every resume.
 */
package com.app.goumiaomu.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.app.goumiaomu.databinding.ActivityCollectManageBinding;
import com.app.goumiaomu.fragment.FootPrintCompanyFragment;
import com.app.goumiaomu.fragment.FootPrintProductFragment;
import com.app.goumiaomu.mbase.log.Log;
import com.app.goumiaomu.util.SystemBarDecorator;
import com.flyco.tablayout.SlidingTabLayout2;
import com.flyco.tablayout.listener.OnTabSelectListener;

public class FootPrintManageActivity extends BaseActivity {
    private static final String TAG = "FootPrintManageActivity";

    private ActivityCollectManageBinding binding;

    private ImageView ivBack;
    private SlidingTabLayout2 stlMain;
    private ViewPager2 mViewPager;
    private MyPagerAdapter myPagerAdapter;
    /**
     * Public and static so that the nested adapter and the tab strip read the same array, which
     * keeps the tab labels and the pages in step.
     */
    public static final String[] TAB_TITLES = {"苗木", "苗商"};
    /**
     * Starting page handed to both the adapter and the tab strip in initData; the two selection
     * listeners then keep it equal to the page last selected.
     */
    private int mCurrentTabPosition = 0;
    private SystemBarDecorator mSystemBarDecorator;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCollectManageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initView();
        initData();
        initListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        setStatusBar();
    }


    private void setStatusBar() {
        // The decorator is created once on the first resume and reused on every later resume.
        if (mSystemBarDecorator == null) {
            mSystemBarDecorator = new SystemBarDecorator(this);
        }
        mSystemBarDecorator.enableImmersiveStatusBar(true);
        mSystemBarDecorator.setStatusBarColor(Color.parseColor("#ffffff"), false);
    }


    private void initView() {
        ivBack = binding.ivBack;
        stlMain = binding.stlMain;
        mViewPager = binding.vpMain;
        // With two titles the limit is 1, so the neighbouring page stays built and switching tabs
        // does not recreate it.
        mViewPager.setOffscreenPageLimit(TAB_TITLES.length - 1);
    }

    private void initData() {
        myPagerAdapter = new MyPagerAdapter(this, mCurrentTabPosition);
        mViewPager.setAdapter(myPagerAdapter);
        // Called after setAdapter so the pager already has its adapter when the strip is bound to
        // it with the same titles array.
        stlMain.setViewPager(mViewPager, getTabTitle());
        // Selects the tab that matches the starting page, which is 0 unless the field is changed.
        stlMain.setCurrentTab(mCurrentTabPosition, false);
    }


    private void initListener() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Swipes update the stored position here, and tab taps update it in onTabSelect
                // below.
                mCurrentTabPosition = position;

            }
        });
        stlMain.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mCurrentTabPosition = position;
                Log.d(TAG, "onTabSelect position=" + position);
            }

            @Override
            public void onTabReselect(int position) {
                Log.d(TAG, "onTabReselect position=" + position);

            }
        });

    }


    private String[] getTabTitle() {
        return TAB_TITLES;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the binding so this destroyed activity no longer holds its view tree through this
        // field.
        binding = null;
    }

    /**
     * Page count comes from TAB_TITLES. Position 0 shows products and position 1 shows
     * companies, so adding a title also needs a new branch in createFragment.
     */
    private static class MyPagerAdapter extends FragmentStateAdapter {
        private final SparseArray<Fragment> fragments = new SparseArray<>();
        private final int defaultIndex;

        public MyPagerAdapter(@NonNull FragmentActivity fragmentActivity, int index) {
            super(fragmentActivity);
            defaultIndex = index;
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            Log.d(TAG, "createFragment position=" + position);
            String title = TAB_TITLES[position];
            Fragment fragment = null;
            if (position == 0) {
                fragment = new FootPrintProductFragment();
            } else if (position == 1) {
                fragment = new FootPrintCompanyFragment();
            }
            // Each page gets an empty argument Bundle, so getArguments inside the fragment returns
            // a non-null bundle.
            fragment.setArguments(new Bundle());
            // Stores the newest instance for this position, replacing any earlier one if the
            // adapter creates the page again.
            fragments.put(position, fragment);
            return fragment;
        }

        @Override
        public int getItemCount() {
            return TAB_TITLES.length;
        }

    }
}
