package com.app.goumiaomu.mine;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.app.goumiaomu.Host;
import com.app.goumiaomu.R;
import com.app.goumiaomu.activity.AllProductActivity;
import com.app.goumiaomu.activity.CollectManageActivity;
import com.app.goumiaomu.activity.FootPrintManageActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1400dp")
public class ZzShotScratch {
    @Rule
    public Host host = new Host();

    static void shot(View screen, String name) throws Exception {
        Bitmap b = Bitmap.createBitmap(Math.max(screen.getWidth(), 1), Math.max(screen.getHeight(), 1), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(b));
        try (FileOutputStream out = new FileOutputStream("/tmp/mine-" + name + ".png")) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void screens() throws Exception {
        Activity m0 = MineTab.open().get();
        Host.settle();
        shot(m0.getWindow().getDecorView(), "mine-out");
        host.login();
        Activity a = MineTab.open().get();
        Host.settle();
        shot(a.getWindow().getDecorView(), "mine");
        CollectManageActivity c = MineTab.tap(a, R.id.ll_collect, CollectManageActivity.class);
        Host.settle();
        shot(c.getWindow().getDecorView(), "collect0");
        MineTab.pagerTab(c, 1); Host.settle();
        shot(c.getWindow().getDecorView(), "collect1");
        MineTab.pagerTab(c, 2); Host.settle();
        shot(c.getWindow().getDecorView(), "collect2");
        FootPrintManageActivity f = MineTab.tap(a, R.id.ll_foot_print, FootPrintManageActivity.class);
        Host.settle();
        shot(f.getWindow().getDecorView(), "foot0");
        MineTab.pagerTab(f, 1); Host.settle();
        shot(f.getWindow().getDecorView(), "foot1");
        AllProductActivity p = MineTab.tap(a, R.id.ll_my_product, AllProductActivity.class);
        Host.settle();
        shot(p.getWindow().getDecorView(), "prod");
        p.findViewById(R.id.ll_change_nursery).performClick();
        Host.settle();
        Dialog d = ShadowDialog.getLatestDialog();
        shot(d.getWindow().getDecorView(), "dialog");
    }
}
