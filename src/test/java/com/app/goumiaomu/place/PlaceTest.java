/*
 * Drives the place screens end to end under Robolectric: a form asks MapAddressActivity for a
 * result, the test builds that activity from the very same intent, picks a place and feeds the
 * result back through receiveResult, so the form fills its area fields. Lists are checked through
 * their RecyclerView data and bound rows. After a form saves or deletes and finishes, reload
 * pauses and resumes the list so it fetches again, and the expected row count confirms the change.
 * The last test walks the validation messages in the order the forms check them, then the location
 * switch and the permission refusal. Expected distances are recomputed with the haversine formula
 * so they match the picker's text.
 */
package com.app.goumiaomu.place;

import static com.app.goumiaomu.Host.data;
import static com.app.goumiaomu.Host.row;
import static com.app.goumiaomu.Host.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.goumiaomu.Host;
import com.app.goumiaomu.MBusinessConfig;
import com.app.goumiaomu.R;
import com.app.goumiaomu.activity.AddressEditActivity;
import com.app.goumiaomu.activity.AllProductActivity;
import com.app.goumiaomu.activity.CreateOrEditNurseryActivity;
import com.app.goumiaomu.activity.MapAddressActivity;
import com.app.goumiaomu.activity.MoreSettingsActivity;
import com.app.goumiaomu.activity.NurseryManageActivity;
import com.app.goumiaomu.activity.ReceivingAddressActivity;
import com.app.goumiaomu.bean.MapPoiBean;
import com.app.goumiaomu.bean.ReceiveAddressBean;
import com.app.goumiaomu.home.MainTabActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** Nurseries, receiving addresses, map place pick. */
@RunWith(RobolectricTestRunner.class)
public class PlaceTest {

    @Rule
    public Host host = new Host();

    /** The map place pick, from the address editor's area row; the picker shows where the device is, the places near it
     * and those matching a typed name with their real distance, and returns the chosen one. */
    @Test
    public void mapPickReturnsTheChosenPlace() throws Exception {
        host.login();
        // Permission is granted before the area row is tapped, because the row asks for it before
        // opening the map; the last test shows the refusal path.
        grantLocation();
        AddressEditActivity edit = start(AddressEditActivity.class, new Intent().putExtra("editType", 1));
        edit.findViewById(R.id.tv_area).performClick();
        // The area row starts the picker for a result. The same intent is later handed to
        // receiveResult so the editor can match the answer to its request.
        ShadowActivity.IntentForResult asked = shadowOf(edit).getNextStartedActivityForResult();
        assertEquals(MapAddressActivity.class.getName(), asked.intent.getComponent().getClassName());

        MapAddressActivity map = start(MapAddressActivity.class, asked.intent);
        RecyclerView near = map.findViewById(R.id.rv_near);
        // The nearby list fills only after the screen opens, so the header is read once the first
        // rows are there.
        Host.until(() -> data(near).size() > 0);
        // The device reports the default point 30.2592, 120.1300, and the nearest place there
        // supplies this city and full address.
        assertEquals("杭州市", text(map, R.id.tv_loc));
        assertEquals("浙江省杭州市西湖区桃源岭1号", text(map, R.id.tv_address));
        // nearby: the places of the district, nearest first, each with its straight-line distance
        assertEquals(5, data(near).size());
        assertEquals("杭州植物园", ((MapPoiBean) data(near).get(0)).title);
        // Worked example: the first place is 0.0025° south and 0.0069° west of the device, about
        // 720 m away. That is under 1000, so the row shows whole metres with an m suffix.
        assertEquals(distance(30.2567, 120.1231), text(row(near, 0), R.id.tv_distance));

        // Typing 花木城 into the search field filters the list. The row titled 萧山花木城 is tapped, and
        // the header switches to it.
        pick(map, "花木城", "萧山花木城");
        assertEquals("萧山花木城", text(map, R.id.tv_poi));
        assertEquals("新街街道", text(map, R.id.tv_address));
        // This place is 0.0592° south and 0.21° east, about 21 km away, so the distance prints in
        // kilometres with one decimal.
        assertEquals(distance(30.2000, 120.3400), text(map, R.id.tv_distance));
        map.findViewById(R.id.tv_confirm).performClick();
        assertTrue(map.isFinishing());
        // Confirming finishes the picker with RESULT_OK and a MapPoiBean under the result key. The
        // joined string checks seven fields at once, with the coordinates printed as doubles
        // (30.2000 becomes 30.2).
        assertEquals(Activity.RESULT_OK, shadowOf(map).getResultCode());
        MapPoiBean chosen = (MapPoiBean) shadowOf(map).getResultIntent().getSerializableExtra("result");
        assertEquals("新街街道|浙江省|杭州市|萧山区|330109|120.34|30.2", chosen.address + "|" + chosen.province + "|"
                + chosen.city + "|" + chosen.district + "|" + chosen.districtCode + "|" + chosen.lng + "|" + chosen.lat);

        // The picker's result goes back to the editor as if it returned. The area row becomes
        // province, city and district joined, and the place's address fills the detail field.
        shadowOf(edit).receiveResult(asked.intent, Activity.RESULT_OK, shadowOf(map).getResultIntent());
        assertEquals("浙江省杭州市萧山区", text(edit, R.id.tv_area));
        assertEquals("新街街道", text(edit, R.id.et_address_detail));
    }

    /** Receiving addresses, from More settings: the list marks the default, and add (area from the map), edit and delete
     * change the stand-in's addresses, which the list shows on return. */
    @Test
    public void receivingAddressesAddEditDelete() throws Exception {
        host.login();
        grantLocation();
        MoreSettingsActivity more = start(MoreSettingsActivity.class, null);
        more.findViewById(R.id.ll_address_manage).performClick();
        // The list is built as a controller rather than a bare activity, so reload can pause and
        // resume it later.
        ActivityController<ReceivingAddressActivity> list = Robolectric.buildActivity(ReceivingAddressActivity.class,
                shadowOf(more).getNextStartedActivity()).setup();
        RecyclerView rv = list.get().findViewById(R.id.rv_address);
        Host.until(() -> data(rv).size() == 2);
        assertEquals("文三路100号2幢501室", text(row(rv, 0), R.id.tv_address));
        assertEquals("张先生 13800000001", text(row(rv, 0), R.id.tv_name_and_phone));
        // Only the first of the two rows shows the default mark.
        assertEquals("[true, false]", shown(rv, R.id.tv_default).toString());

        // add, as the new default
        list.get().findViewById(R.id.tv_add_address).performClick();
        AddressEditActivity edit = start(AddressEditActivity.class, shadowOf(list.get()).getNextStartedActivity());
        // A new address has no delete button.
        assertFalse(edit.findViewById(R.id.tv_delete).isShown());
        type(edit, R.id.et_receive_name, "李四");
        type(edit, R.id.et_receive_mobile, "13900001111");
        edit.findViewById(R.id.tv_area).performClick();
        // choose runs the whole map round trip; the place picked for 良渚 supplies the detail line
        // 良渚街道.
        choose(edit, "良渚", "良渚古城遗址公园");
        ((CheckBox) edit.findViewById(R.id.ck_default_address)).setChecked(true);
        saved(edit, R.id.tv_save, "保存成功");
        reload(list, rv, 3);
        assertEquals("良渚街道", text(row(rv, 0), R.id.tv_address));
        // The new default comes first, and the former default loses its mark, so only one row
        // carries it.
        assertEquals("[true, false, false]", shown(rv, R.id.tv_default).toString());

        // edit it
        row(rv, 0).performClick();
        edit = start(AddressEditActivity.class, shadowOf(list.get()).getNextStartedActivity());
        // Opening the row fills the form from it: the area is joined from province, city and
        // district, and the default box is checked.
        assertEquals("浙江省杭州市余杭区", text(edit, R.id.tv_area));
        assertTrue(((CheckBox) edit.findViewById(R.id.ck_default_address)).isChecked());
        type(edit, R.id.et_receive_name, "王五");
        saved(edit, R.id.tv_save, "保存成功");
        reload(list, rv, 3);
        assertEquals("王五 13900001111", text(row(rv, 0), R.id.tv_name_and_phone));

        // delete it
        row(rv, 0).performClick();
        edit = start(AddressEditActivity.class, shadowOf(list.get()).getNextStartedActivity());
        // Delete follows the same finish-then-toast path as save, with its own message.
        saved(edit, R.id.tv_delete, "删除成功");
        reload(list, rv, 2);
        // Rows are compared by address, since the deleted one was the only row at 良渚街道.
        for (Object a : data(rv)) {
            assertFalse(((ReceiveAddressBean) a).address.equals("良渚街道"));
        }
    }

    /** Nurseries, from the Mine tab: the user's nurseries with their product counts; create (location from the
     * map), edit and delete change the stand-in's nurseries; a nursery opens its products. */
    @Test
    public void nurseriesCreateEditDeleteAndOpenProducts() throws Exception {
        host.login();
        grantLocation();
        // Consent is stored before the main screen opens, so the privacy dialog does not cover the
        // tabs.
        MBusinessConfig.setPrivacyAgreed(true);
        MainTabActivity main = start(MainTabActivity.class, null);
        ((ViewGroup) main.findViewById(R.id.tl_main)).getChildAt(4).performClick();
        // The fifth tab, at index 4, holds the nursery management row.
        Host.settle();
        main.findViewById(R.id.ll_nursery_manage).performClick();
        ActivityController<NurseryManageActivity> list = Robolectric.buildActivity(NurseryManageActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        RecyclerView rv = list.get().findViewById(R.id.rv_main);
        Host.until(() -> data(rv).size() == 3);
        View first = row(rv, 0);
        // The first nursery's row shows its product count in full-width brackets and its area with
        // 亩 appended. Then come the per-status counts in plain brackets (open, auditing, not open,
        // rejected, by their view ids), which add up to the 6 shown here.
        assertEquals("小张苗圃一号|（6）|35亩|(3)|(1)|(1)|(1)", text(first, R.id.tv_nursery_name) + "|"
                + text(first, R.id.tv_nursery_num) + "|" + text(first, R.id.tv_area) + "|" + text(first, R.id.tv_open_num)
                + "|" + text(first, R.id.tv_auditing_num) + "|" + text(first, R.id.tv_un_open_num) + "|"
                + text(first, R.id.tv_reject_num));

        // a nursery opens its products
        first.performClick();
        Intent products = shadowOf(list.get()).getNextStartedActivity();
        assertEquals(AllProductActivity.class.getName(), products.getComponent().getClassName());
        // Tapping a row opens AllProductActivity with the nursery id passed as a string extra.
        assertEquals("20001", products.getStringExtra("userNurseryId"));

        // create
        list.get().findViewById(R.id.tv_add).performClick();
        CreateOrEditNurseryActivity form = start(CreateOrEditNurseryActivity.class, shadowOf(list.get()).getNextStartedActivity());
        // The add button opens the form in create mode.
        assertEquals("创建苗圃", text(form, R.id.tv_title));
        type(form, R.id.et_nursery_name, "转塘新苗圃");
        type(form, R.id.et_nursery_area, "8.5");
        form.findViewById(R.id.ll_loc).performClick();
        choose(form, "转塘", "转塘花木城");
        // The picked place fills two fields: tv_loc gets province, city and district, and
        // tv_loc_detail gets the place's address.
        assertEquals("浙江省杭州市西湖区|转塘街道双流路", text(form, R.id.tv_loc) + "|" + text(form, R.id.tv_loc_detail));
        type(form, R.id.et_contact_name, "张先生");
        type(form, R.id.et_contact_phone, "13800000001");
        saved(form, R.id.tv_submit, "保存成功");
        reload(list, rv, 4);
        // A new row need not come first, so it is found by name.
        int added = indexOf(rv, "转塘新苗圃");
        // A new nursery counts no products, its decimal area keeps 8.5, and the expected address
        // text ends in a space.
        assertEquals("（0）|8.5亩|转塘街道双流路 ", text(row(rv, added), R.id.tv_nursery_num) + "|"
                + text(row(rv, added), R.id.tv_area) + "|" + text(row(rv, added), R.id.tv_address));

        // edit
        row(rv, added).findViewById(R.id.tv_edit).performClick();
        form = start(CreateOrEditNurseryActivity.class, shadowOf(list.get()).getNextStartedActivity());
        // The row's edit button reopens the form under the edit title, with the saved location
        // already filled in.
        assertEquals("修改苗圃|浙江省杭州市西湖区", text(form, R.id.tv_title) + "|" + text(form, R.id.tv_loc));
        type(form, R.id.et_nursery_name, "转塘二号苗圃");
        saved(form, R.id.tv_submit, "保存成功");
        reload(list, rv, 4);
        // The list was reloaded, so the row is found again by its new name.
        added = indexOf(rv, "转塘二号苗圃");

        // delete
        row(rv, added).findViewById(R.id.tv_edit).performClick();
        form = start(CreateOrEditNurseryActivity.class, shadowOf(list.get()).getNextStartedActivity());
        saved(form, R.id.tv_delete, "删除成功");
        reload(list, rv, 3);
        // indexOf returns -1 once no row carries the name.
        assertEquals(-1, indexOf(rv, "转塘二号苗圃"));
    }

    /** The code's checks stop a save with their messages; location off or the permission
     * denied stops the area pick with the code's message. */
    @Test
    public void savesStopOnTheCodesChecks() throws Exception {
        host.login();
        AddressEditActivity edit = start(AddressEditActivity.class, new Intent().putExtra("editType", 1));
        // Each stopped call checks one rule, in the order the editor checks them: name, mobile,
        // mobile format, area, then detail.
        stopped(edit, R.id.tv_save, "收货人不能为空");
        type(edit, R.id.et_receive_name, "李四");
        stopped(edit, R.id.tv_save, "手机号不能为空");
        // Ten digits fail the format check; the eleven-digit number after it passes.
        type(edit, R.id.et_receive_mobile, "1390000111");
        stopped(edit, R.id.tv_save, "请输入正确的手机号码");
        type(edit, R.id.et_receive_mobile, "13900001111");
        assertEquals("省市、乡镇", text(edit, R.id.tv_area)); // the placeholder the code's check knows
        stopped(edit, R.id.tv_save, "请输入省市、乡镇");

        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        // With the GPS provider off, tapping the area row only shows the switch message. The
        // provider is turned back on before the permission path.
        stopped(edit, R.id.tv_area, "请开启位置信息开关");
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        edit.findViewById(R.id.tv_area).performClick();
        Host.settle();
        // The tap requested location permission. Answering that request code with both permissions
        // denied (-1) must show the permission message.
        int code = shadowOf(edit).getLastRequestedPermission().requestCode;
        edit.onRequestPermissionsResult(code, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION}, new int[]{-1, -1});
        Host.settle();
        assertEquals("手机定位权限被关闭，请开启后再试", ShadowToast.getTextOfLatestToast());

        grantLocation();
        edit.findViewById(R.id.tv_area).performClick();
        MapPoiBean place = new MapPoiBean();
        place.province = "浙江省";
        place.city = "杭州市";
        place.district = "西湖区";
        place.address = "桃源岭1号";
        // With permission granted, the map request is answered directly with a hand-built place,
        // so the area check passes without opening the picker.
        shadowOf(edit).receiveResult(shadowOf(edit).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("result", place));
        // A detail of only a space still fails the detail check.
        type(edit, R.id.et_address_detail, " ");
        stopped(edit, R.id.tv_save, "详细地址不能为空");

        // The nursery form has its own order: the name first. With name and area filled, the unset
        // location placeholder stops the submit with that same text.
        CreateOrEditNurseryActivity form = start(CreateOrEditNurseryActivity.class, new Intent().putExtra("editType", 1));
        stopped(form, R.id.tv_submit, "苗圃名称不能为空");
        type(form, R.id.et_nursery_name, "新苗圃");
        type(form, R.id.et_nursery_area, "5");
        assertEquals("选择苗圃定位", text(form, R.id.tv_loc));
        stopped(form, R.id.tv_submit, "选择苗圃定位");
    }

    // ---------------------------------------------------------------- helpers

    private static void grantLocation() {
        // Granted on the application, so every activity started afterwards sees both permissions.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup runs create, start, postCreate, resume and visible, so the returned activity is
        // already on screen.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Opens the map the screen asked for, chooses the place, confirms and hands the result back. */
    private static void choose(Activity from, String keyword, String title) {
        // Forwards the picker's own result code and intent; the first test asserts RESULT_OK, this
        // helper does not.
        ShadowActivity.IntentForResult asked = shadowOf(from).getNextStartedActivityForResult();
        MapAddressActivity map = start(MapAddressActivity.class, asked.intent);
        pick(map, keyword, title);
        map.findViewById(R.id.tv_confirm).performClick();
        shadowOf(from).receiveResult(asked.intent, shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
    }

    /**
     * Types the keyword into the search field and waits until a row with exactly this title
     * appears. It then taps the first row carrying that title.
     */
    private static void pick(MapAddressActivity map, String keyword, String title) {
        RecyclerView near = map.findViewById(R.id.rv_near);
        type(map, R.id.et_address_name, keyword);
        Host.until(() -> titles(near).contains(title));
        row(near, titles(near).indexOf(title)).performClick();
    }

    private static List<String> titles(RecyclerView rv) {
        // Titles in the same order as the list's data, so a position here matches row(rv, i).
        List<String> out = new ArrayList<>();
        for (Object o : data(rv)) {
            out.add(((MapPoiBean) o).title);
        }
        return out;
    }

    private static void saved(Activity form, int button, String toast) {
        // A save counts only once the screen is finishing. The latest toast is read after that, so
        // it is the one shown on success.
        form.findViewById(button).performClick();
        Host.until(form::isFinishing);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    private static void stopped(Activity form, int button, String toast) {
        // The opposite of saved: the latest toast must be the check's message, and the screen must
        // stay open.
        form.findViewById(button).performClick();
        Host.settle();
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
    }

    /** Back on the list: it reloads on resume. */
    private static void reload(ActivityController<?> list, RecyclerView rv, int rows) {
        // Pausing and then resuming the controller plays the return from the form. The wait on the
        // row count both lets the reload arrive and checks the count.
        list.pause().resume();
        Host.until(() -> data(rv).size() == rows);
    }

    private static int indexOf(RecyclerView rv, String nurseryName) {
        // Matches on the displayed name text and returns the first matching position, or -1.
        for (int i = 0; i < data(rv).size(); i++) {
            if (text(row(rv, i), R.id.tv_nursery_name).equals(nurseryName)) {
                return i;
            }
        }
        return -1;
    }

    private static List<Boolean> shown(RecyclerView rv, int id) {
        List<Boolean> out = new ArrayList<>();
        for (int i = 0; i < data(rv).size(); i++) {
            // True only for VISIBLE; INVISIBLE and GONE both count as false.
            out.add(row(rv, i).findViewById(id).getVisibility() == View.VISIBLE);
        }
        return out;
    }

    /**
     * setText fires the view's TextWatchers, so a screen that reacts to typed text sees the value.
     */
    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** The great-circle distance from the stand-in device's default position, as the picker writes it. */
    private static String distance(double lat, double lng) {
        // Haversine from the fixed origin 30.2592, 120.1300: h = sin²(Δφ/2) + cos φ1·cos
        // φ2·sin²(Δλ/2).
        double p1 = Math.toRadians(30.2592), p2 = Math.toRadians(lat), dl = Math.toRadians(lng - 120.1300);
        double h = Math.pow(Math.sin((p2 - p1) / 2), 2) + Math.cos(p1) * Math.cos(p2) * Math.pow(Math.sin(dl / 2), 2);
        // The distance is 2R·asin(√h) with R = 6371000 m, narrowed to float.
        float m = (float) (2 * 6371000 * Math.asin(Math.sqrt(h)));
        // Under 1000 m it prints whole metres, so 718.6 gives 719m. Otherwise it prints kilometres
        // with one decimal, using the US locale so the decimal mark is a dot: 21218 m gives
        // 21.2km.
        return m < 1000 ? Math.round(m) + "m" : String.format(Locale.US, "%.1fkm", m / 1000);
    }
}
