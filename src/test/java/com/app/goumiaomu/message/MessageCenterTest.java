/*
 * Checks a message category page opened from the message tab: paging, reading a single message,
 * the detail dialog, read-all and how the tab's counts follow. It reuses MessageTabTest's helpers
 * to open the tab, find the category list, pull to refresh and read a row's text. The default time
 * zone is switched for the whole test and restored in finally, because the shown times depend on
 * it.
 */
package com.app.goumiaomu.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.goumiaomu.Host;
import com.app.goumiaomu.R;
import com.app.goumiaomu.activity.MessageCenterActivity;
import com.app.goumiaomu.adapter.MessageCommonAdapter;
import com.app.goumiaomu.home.MainTabActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.TimeZone;

/** The message centre of one category, reached from the message tab. */
@RunWith(RobolectricTestRunner.class)
public class MessageCenterTest {

    @Rule
    public Host host = new Host();

    @Test
    public void messagesPageReadOneAndReadAll() throws Exception {
        TimeZone zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+8"));   // a device on Beijing time
        try {
            host.login();
            MainTabActivity main = MessageTabTest.openTab();
            RecyclerView categories = MessageTabTest.list(main);
            // Two categories are expected; the second is clicked and its intent replayed into a
            // built activity, since Robolectric does not start it.
            Host.until(() -> categories.getAdapter().getItemCount() == 2);
            categories.findViewHolderForAdapterPosition(1).itemView.performClick();
            Intent intent = shadowOf(main).getNextStartedActivity();
            MessageCenterActivity centre = Robolectric.buildActivity(MessageCenterActivity.class, intent).setup().get();
            assertEquals("互动通知", ((TextView) centre.findViewById(R.id.tv_title)).getText().toString());

            // 11 messages: a page of 10 first
            RecyclerView list = centre.findViewById(R.id.rv_main);
            Host.until(() -> rows(list) == 10);
            View first = list.findViewHolderForAdapterPosition(0).itemView;
            assertEquals("您的求购“求购银杏 胸径10公分 50株”已过期。如仍需采购请重新发布。", text(first, R.id.tv_content));
            // The time is shown as month/day hour:minute in the default zone, so this value holds
            // only under GMT+8.
            assertEquals("12/13 16:20", text(first, R.id.tv_time));
            assertEquals(R.color.point_red, dot(list, 0));

            // an unread message without a url: read at the server, redrawn, its detail shown
            first.performClick();
            Dialog detail = ShadowDialog.getLatestDialog();
            assertEquals("求购已过期", text(detail.findViewById(R.id.tv_title)));
            // The detail text carries a line break that the list row's text lacks.
            assertEquals("您的求购“求购银杏 胸径10公分 50株”已过期。\n如仍需采购请重新发布。", text(detail.findViewById(R.id.tv_content)));
            // The read call goes to the server, so the test waits for its toast before checking
            // that the dot turned grey.
            Host.until(() -> "已读成功".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals(R.color.point_grey, dot(list, 0));
            detail.findViewById(R.id.tv_confirm).performClick();
            assertFalse(detail.isShowing());
            // After a pull refresh, the interaction row's count must read 4 once the message has
            // been read.
            MessageTabTest.pull(main);
            Host.until(() -> "互动通知 4".equals(MessageTabTest.row(categories, 1)));

            // read all, after its confirm
            centre.findViewById(R.id.tv_all_read).performClick();
            Dialog confirm = ShadowDialog.getLatestDialog();
            assertEquals("确定已读所有消息吗?", text(confirm.findViewById(R.id.message)));
            confirm.findViewById(R.id.okBtn).performClick();
            Host.until(() -> "全部已读成功".equals(ShadowToast.getTextOfLatestToast()));
            // Waiting on row 1 confirms the visible rows were redrawn after read-all.
            Host.until(() -> dot(list, 1) == R.color.point_grey);
            // the 11th when the list is scrolled to its end; the rows shown before stay read
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            // The eleventh message loads only after the list is scrolled to its end.
            Host.until(() -> rows(list) == 11);
            list.scrollToPosition(0);
            Host.settle();
            assertEquals(R.color.point_grey, dot(list, 1));
            MessageTabTest.pull(main);
            // With everything read, both category rows show their names without a count.
            Host.until(() -> "系统消息".equals(MessageTabTest.row(categories, 0))
                    && "互动通知".equals(MessageTabTest.row(categories, 1)));
        } finally {
            // Restored even on failure, so other tests keep the device's original zone.
            TimeZone.setDefault(zone);
        }
    }

    /**
     * Counts the loaded items in the adapter's data, not the laid-out rows.
     */
    private static int rows(RecyclerView list) {
        return ((MessageCommonAdapter) list.getAdapter()).getData().size();
    }

    private static String text(View row, int id) {
        return text(row.findViewById(id));
    }

    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    /** The colour resource of a row's read dot: point_red unread, point_grey read. */
    private static int dot(RecyclerView list, int position) {
        // The dot is the GradientDrawable background of iv_pic, and its colour is compared with
        // the two resource colours resolved through the list's context.
        View pic = list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.iv_pic);
        int color = ((GradientDrawable) pic.getBackground()).getColor().getDefaultColor();
        // Any other colour maps to 0, so an unexpected state fails the equality checks instead of
        // matching either resource.
        return color == list.getContext().getColor(R.color.point_red) ? R.color.point_red
                : color == list.getContext().getColor(R.color.point_grey) ? R.color.point_grey : 0;
    }
}
