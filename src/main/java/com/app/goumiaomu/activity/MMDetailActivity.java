/*
 * Shows a detail screen topped by an image carousel filled from three fixed image addresses.
 * onCreate binds the layout, then runs initView, initData and initListener in order; initData
 * reaches updateBannerView through loadBanner. The back icon closes the screen, and onResume
 * reapplies the immersive status bar each time.
 */
package com.app.goumiaomu.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.app.goumiaomu.adapter.HomeBannerAdapter;
import com.app.goumiaomu.bean.HomeBanner;
import com.app.goumiaomu.databinding.ActivityMmDetailBinding;
import com.app.goumiaomu.util.SystemBarDecorator;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import java.util.ArrayList;
import java.util.List;

public class MMDetailActivity extends BaseActivity {
    private ActivityMmDetailBinding binding;
    private ImageView ivBack;
    private Banner banner;
    private SystemBarDecorator mSystemBarDecorator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMmDetailBinding.inflate(getLayoutInflater());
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
        // Created on the first resume and reused afterwards.
        if (mSystemBarDecorator == null) {
            mSystemBarDecorator = new SystemBarDecorator(this);
        }

        mSystemBarDecorator.enableImmersiveStatusBar(true);
    }

    private void initView() {
        ivBack = binding.ivBack;
        banner = binding.mmBanner;
        banner.setIntercept(false);
    }

    private void initData() {
        loadBanner();
    }

    private void initListener() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MMDetailActivity.this.finish();
            }
        });
    }

    /**
     * Builds the list in display order, three entries, and hands it to updateBannerView; nothing
     * is fetched from elsewhere.
     */
    private void loadBanner() {
        List<HomeBanner> result = new ArrayList<>();
        HomeBanner homeBanner2 = new HomeBanner();
        homeBanner2.setUrl("https://img2.baidu.com/it/u=2269214818,3445452347&fm=253&fmt=auto&app=138&f=JPEG?w=130&h=170");
        HomeBanner homeBanner3 = new HomeBanner();
        homeBanner3.setUrl("https://img2.baidu.com/it/u=4263987789,1366514405&fm=253&fmt=auto&app=120&f=PNG?w=711&h=399");
        HomeBanner homeBanner4 = new HomeBanner();
        homeBanner4.setUrl("https://t12.baidu.com/it/u=310432246,188975252&fm=30&app=106&f=JPEG?w=554&h=370&s=78022ED2C8C27F476A355915030070DE");
        result.add(homeBanner2);
        result.add(homeBanner3);
        result.add(homeBanner4);
        updateBannerView(result);

    }

    private void updateBannerView(List<HomeBanner> myData) {
        banner.setVisibility(View.VISIBLE);
        // If an adapter with at least one item is already attached, only the data is swapped;
        // otherwise, on the first call or with an empty adapter, a new HomeBannerAdapter is built
        // and wired up. loadBanner runs once per onCreate, so the second branch is the one taken
        // here.
        if (banner.getAdapter() != null && banner.getAdapter().getRealCount() > 0) {
            banner.setDatas(myData);
        } else {
            HomeBannerAdapter adapter = new HomeBannerAdapter(myData);
            // addBannerLifecycleObserver ties the banner to this activity's lifecycle; the click
            // listener has an empty body, so tapping a slide does nothing.
            banner.setAdapter(adapter)
                    .addBannerLifecycleObserver(this)
                    .setIndicator(new CircleIndicator(this))
                    .setOnBannerListener((data, pos) -> {
                    });
        }
    }

}
