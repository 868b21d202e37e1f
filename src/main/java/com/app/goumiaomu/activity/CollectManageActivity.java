/*
 * Hosts three collection pages in a ViewPager2 with a sliding tab strip bound to it. initData
 * builds a FragmentStateAdapter that creates one fragment per title in TAB_TITLES and binds the
 * strip to the pager, starting on mCurrentTabPosition. Both the pager's page callback and the
 * strip's tab listener write the visible index back into mCurrentTabPosition, so it follows swipes
 * and taps alike. The back button finishes the activity, and onDestroy drops the view binding.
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
import com.app.goumiaomu.fragment.CollectCompanyFragment;
import com.app.goumiaomu.fragment.CollectNewsFragment;
import com.app.goumiaomu.fragment.CollectProductFragment;
import com.app.goumiaomu.mbase.log.Log;
import com.app.goumiaomu.util.SystemBarDecorator;
import com.flyco.tablayout.SlidingTabLayout2;
import com.flyco.tablayout.listener.OnTabSelectListener;

public class CollectManageActivity extends BaseActivity {
    private static final String TAG = "CollectManageActivity";
    private ActivityCollectManageBinding binding;
    //标签名
    public static final String[] TAB_TITLES = {
            "苗木", "苗商", "资讯"
    };
    //当前选择位置
    private int mCurrentTabPosition = 0;

    //状态栏适配
    private SystemBarDecorator mSystemBarDecorator;

    private ImageView ivBack;
    private SlidingTabLayout2 stlMain;
    private MyPagerAdapter myPagerAdapter;
    private ViewPager2 mViewPager;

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
        // With three pages, a limit of 2 on each side keeps every page attached once created, so
        // switching tabs does not recreate fragments.
        mViewPager.setOffscreenPageLimit(2);
    }

    /**
     * 初始化数据
     */
    private void initData() {
        //ViewPager2适配器，下面按钮fragment列表
        myPagerAdapter = new MyPagerAdapter(this, mCurrentTabPosition);
        mViewPager.setAdapter(myPagerAdapter);

        // The strip takes its titles from the same array that sets the page count, so tabs and
        // pages line up one to one.
        stlMain.setViewPager(mViewPager, getTabTitle());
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

    private static class MyPagerAdapter extends FragmentStateAdapter {
        private final SparseArray<Fragment> fragments = new SparseArray<>();
        private final int defaultIndex;

        public MyPagerAdapter(@NonNull FragmentActivity fragmentActivity, int defaultIndex) {
            super(fragmentActivity);
            this.defaultIndex = defaultIndex;
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            Log.d(TAG, "createFragment position=" + position);
            Fragment fragment = null;
            String title = TAB_TITLES[position];

            switch (position) {
                case 0:
                    fragment = new CollectProductFragment();
                    break;
                case 1:
                    fragment = new CollectCompanyFragment();
                    break;
                case 2:
                    fragment = new CollectNewsFragment();
                    break;
            }

            if (fragment != null) {
                Bundle bundle = new Bundle();
                fragment.setArguments(bundle);
            }
            fragments.put(position, fragment);
            return fragment;
        }

        @Override
        public int getItemCount() {
            // Page count follows the title array, so adding a page needs both a new title and a
            // matching case in createFragment.
            return TAB_TITLES.length;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the binding so its views are not held after the activity is destroyed.
        binding = null;
    }
}
