/*
 * Builds screens that nothing in the app starts and checks that their back buttons finish them. It
 * then hosts the desk tab's fragment in a bare FragmentActivity to walk the workbench chooser
 * along both paths. Each walk starts from a fresh host via desk(). tap() clicks a view inside
 * whichever child fragment currently fills fl_main, then idles the main looper so the replacing
 * transaction has committed before the next check. The back-stack counts show that each create
 * form is pushed over the chooser and that reaching a workbench leaves the stack empty.
 */
package com.app.goumiaomu.debug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.app.goumiaomu.R;
import com.app.goumiaomu.activity.PublishMMActivity;
import com.app.goumiaomu.activity.PurchaseMMActivity;
import com.app.goumiaomu.activity.SupplyHallSearchActivity;
import com.app.goumiaomu.fragment.PersonWorkbenchFragment;
import com.app.goumiaomu.fragment.PurchaserCreateFragment;
import com.app.goumiaomu.fragment.SupplierCreateFragment;
import com.app.goumiaomu.fragment.SupplierWorkbenchFragment;
import com.app.goumiaomu.fragment.WorkbenchChangeFragment;
import com.app.goumiaomu.home.main.TabDeskFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;

/** The screens nothing starts, each from its own start. */
@RunWith(RobolectricTestRunner.class)
public class WorkbenchAndUnreachedScreensTest {

    @Test
    public void screensCloseOnBackAndTheWorkbenchChooserSwitches() {
        // Each screen is built fresh, and its class name is the assertion message, so a failure
        // names the screen.
        for (Class<? extends Activity> screen : Arrays.asList(
                PublishMMActivity.class, PurchaseMMActivity.class, SupplyHallSearchActivity.class)) {
            Activity a = Robolectric.buildActivity(screen).setup().get();
            a.findViewById(R.id.iv_back).performClick();
            assertTrue(screen.getSimpleName(), a.isFinishing());
        }

        // 我是采购商 → the purchaser form over the chooser → 下一步 → the purchaser workbench alone
        FragmentManager desk = desk();
        assertTrue(shown(desk) instanceof WorkbenchChangeFragment);
        tap(desk, R.id.ll_go_to_purchaser);
        assertTrue(shown(desk) instanceof PurchaserCreateFragment);
        // One entry: the purchaser form was added to the back stack over the chooser.
        assertEquals(1, desk.getBackStackEntryCount());
        tap(desk, R.id.tv_next);
        assertTrue(shown(desk) instanceof PersonWorkbenchFragment);
        // The back stack is empty again, so the form is not kept beneath the workbench and back
        // does not return to it.
        assertEquals(0, desk.getBackStackEntryCount());

        // 我是供应商 → the supplier form → 创建苗圃 → the supplier workbench alone
        desk = desk();
        tap(desk, R.id.ll_go_to_supplier);
        assertTrue(shown(desk) instanceof SupplierCreateFragment);
        assertEquals(1, desk.getBackStackEntryCount());
        tap(desk, R.id.tv_create);
        assertTrue(shown(desk) instanceof SupplierWorkbenchFragment);
        assertEquals(0, desk.getBackStackEntryCount());
    }

    /** TabDeskFragment in a plain screen (nothing in the app hosts it); its fl_main's fragments. */
    private static FragmentManager desk() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        TabDeskFragment desk = new TabDeskFragment();
        // commitNow attaches the fragment synchronously to the content view. The idle then lets
        // any child transactions it posts run, so fl_main holds the chooser before it is read.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, desk).commitNow();
        ShadowLooper.idleMainLooper();
        // fl_main's fragments are children of the desk fragment, so they live in its child
        // manager, not the host's.
        return desk.getChildFragmentManager();
    }

    private static Fragment shown(FragmentManager desk) {
        // Returns the fragment most recently added to fl_main, which is the one on screen after a
        // replace.
        return desk.findFragmentById(R.id.fl_main);
    }

    private static void tap(FragmentManager desk, int id) {
        // requireView throws if the shown fragment has no view yet, which makes a missed
        // transition fail at once.
        shown(desk).requireView().findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }
}
