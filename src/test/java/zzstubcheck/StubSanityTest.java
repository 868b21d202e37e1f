package zzstubcheck;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.viewpager2.widget.ViewPager2;

import com.amap.api.location.*;
import com.app.goumiaomu.R;
import com.app.goumiaomu.activity.CollectManageActivity;
import com.app.goumiaomu.home.MainTabActivity;
import com.app.goumiaomu.home.main.TabHomeNewFragment;
import com.app.goumiaomu.home.main.TabVideoFragment;
import com.app.goumiaomu.video.VideoPreviewActivity;
import com.app.goumiaomu.wxapi.WXPayEntryActivity;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.SlidingTabLayout2;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StubSanityTest {

    @Test
    public void mainTabs() {
        MainTabActivity a = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        CommonTabLayout tl = a.findViewById(R.id.tl_main);
        assertEquals(5, tl.getChildCount());
        assertTrue(tl.getCurrentFragment() instanceof TabHomeNewFragment);
        tl.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, a.getTabPosition());
        assertTrue(tl.getCurrentFragment() instanceof TabVideoFragment);
        assertTrue(tl.getCurrentFragment().isAdded());
        tl.getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, a.getTabPosition());
        assertTrue(tl.getCurrentFragment() instanceof TabVideoFragment);
        tl.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(tl.getCurrentFragment() instanceof TabHomeNewFragment);
        assertTrue(a.getSupportFragmentManager().getFragments().size() >= 2);
        for (androidx.fragment.app.Fragment f : a.getSupportFragmentManager().getFragments()) {
            System.out.println("frag " + f.getClass().getSimpleName() + " hidden=" + f.isHidden());
        }
    }

    @Test
    public void slidingTabs() {
        org.robolectric.android.controller.ActivityController<CollectManageActivity> ac = Robolectric.buildActivity(CollectManageActivity.class);
        System.out.println("create");
        ac.create();
        System.out.println("start");
        ac.start().postCreate(null);
        System.out.println("resume");
        ac.resume().visible();
        System.out.println("idle");
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("done");
        CollectManageActivity a = ac.get();
        SlidingTabLayout2 stl = a.findViewById(R.id.stl_main);
        ViewPager2 vp = a.findViewById(R.id.vp_main);
        ViewGroup tabs = (ViewGroup) stl.getChildAt(0);
        assertEquals(3, tabs.getChildCount());
        tabs.getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, vp.getCurrentItem());
        vp.setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, vp.getCurrentItem());
    }

    @Test
    public void videoPreviewMissingFile() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), VideoPreviewActivity.class);
        i.putExtra("video-path", "/no/such/clip.mp4");
        Robolectric.buildActivity(VideoPreviewActivity.class, i).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("视频播放失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void location() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AMapLocationClient.updatePrivacyShow(app, true, true);
        AMapLocationClient.updatePrivacyAgree(app, true);
        AMapLocationClient c = new AMapLocationClient(app);
        AMapLocationClientOption o = new AMapLocationClientOption();
        o.setOnceLocation(true);
        c.setLocationOption(o);
        final List<AMapLocation> got = new ArrayList<>();
        c.setLocationListener(got::add);
        c.startLocation();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(12, got.get(0).getErrorCode());
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        c.startLocation();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, got.get(1).getErrorCode());
        assertEquals("杭州市", got.get(1).getCity());
        assertEquals(30.2592, got.get(1).getLatitude(), 1e-6);
        assertFalse(c.isStarted());
        System.out.println(got.get(1).getAddress());
    }

    @Test
    public void wechatUnpaidThenPaid() {
        Application app = RuntimeEnvironment.getApplication();
        final List<Integer> codes = new ArrayList<>();
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                codes.add(intent.getIntExtra("errCode", 99));
            }
        }, new IntentFilter("com.app.goumiaomu.WX_PAY_RESULT"));
        IWXAPI api = WXAPIFactory.createWXAPI(app, "x", true);
        PayReq req = new PayReq();
        req.prepayId = "p1";
        assertTrue(api.sendReq(req));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(WXPayEntryActivity.class.getName(), started.getComponent().getClassName());
        WXPayEntryActivity e = Robolectric.buildActivity(WXPayEntryActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(e.isFinishing());
        WXAPIFactory.setTestPayResult(0);
        api.sendReq(req);
        Robolectric.buildActivity(WXPayEntryActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        shadowOf(Looper.getMainLooper()).idle();
        WXAPIFactory.setTestPayResult(-2);
        assertEquals("[-2, 0]", codes.toString());
    }

    @Test
    public void standalone() {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("A");
        SlidingTabLayout2 s = new SlidingTabLayout2(app);
        System.out.println("B");
        CommonTabLayout c = new CommonTabLayout(app);
        System.out.println("C");
        android.view.View v = android.view.LayoutInflater.from(app).inflate(R.layout.activity_collect_manage, null);
        System.out.println("D");
    }
}
