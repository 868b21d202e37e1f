/*
 * Checks the home tab's third page of news: a first page of ten, the play mask on video items,
 * loading the rest on scroll, and a tap opening the item's web page. The page fragment is found by
 * its tag f2 once its tab is clicked.
 */
package com.app.goumiaomu.merchant;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.app.goumiaomu.Host;
import com.app.goumiaomu.MBusinessConfig;
import com.app.goumiaomu.R;
import com.app.goumiaomu.activity.WebViewActivity;
import com.app.goumiaomu.home.MainTabActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The home tab's 看资讯 page. */
@RunWith(RobolectricTestRunner.class)
public class HomeNewsTest {

    @Rule
    public Host host = new Host();

    @Test
    public void newsLoadPageAndOpen() {
        MBusinessConfig.setPrivacyAgreed(true);
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        Fragment home = main.getTlMain().getCurrentFragment();
        ViewGroup tabs = (ViewGroup) ((ViewGroup) home.requireView().findViewById(R.id.stl_main)).getChildAt(0);
        tabs.getChildAt(2).performClick();
        Fragment page = home.getChildFragmentManager().findFragmentByTag("f2");
        RecyclerView list = page.requireView().findViewById(R.id.rv_recommend);
        BaseQuickAdapter<?, ?> news = (BaseQuickAdapter<?, ?>) list.getAdapter();

        // 13 seeded news: a page of 10, the other 3 when the list is scrolled to its end
        Host.until(() -> news.getData().size() == 10);
        // Settling lays out the rows so the holders at positions 0 and 2 exist.
        Host.settle();
        View video = list.findViewHolderForAdapterPosition(2).itemView;
        assertEquals("视频：香樟大树移植全过程", ((TextView) video.findViewById(R.id.tv_title)).getText().toString());
        // The item at position 2 is a video, so its mask shows; the plain item at position 0 keeps
        // it gone.
        assertEquals(View.VISIBLE, video.findViewById(R.id.ll_mask).getVisibility());
        assertEquals(View.GONE, list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_mask).getVisibility());
        // Scrolling to the last loaded row asks for the next page, taking the data from 10 to 13.
        list.scrollToPosition(news.getItemCount() - 1);
        Host.until(() -> news.getData().size() == 13);

        // a tap opens the news page
        list.scrollToPosition(0);
        Host.settle();
        // The opened url carries the first item's id as sysInformationId.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("https://app.nursery-shop.example/informationDetail?sysInformationId=50001", open.getStringExtra("url"));
    }
}
