/*
 * Robolectric tests of the receiver address list, the add and edit form, the three-level region
 * picker and the address detail. They run through the UI against the test server and its
 * AddressRoutes data. Screens open from home by action type, and each later screen is built from
 * the intent the previous one started, using next and start. Results go back by calling
 * onActivityResult on the earlier screen with the code and intent that the later screen set. The
 * seeded data holds one default receiver for "demo", named Li Lei; tests add more with
 * AddressRoutes.addReceiver.
 */
package cn.zhui.client2910072;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import standin.AddressRoutes;
import unnamed.ActionItem;
import unnamed.CityInfo;
import unnamed.ReceiverInfo;

/** Receiver addresses and the region picker. */
@RunWith(RobolectricTestRunner.class)
public class AddressTest extends BuyingTest {
    static BaseActivity openList() throws Exception {
        final BaseActivity list = openFromHome(action(210, "Addresses", ""));
        waitFor("the address rows", new Condition() {
            public boolean met() {
                // The list's adapter is set only once the rows have arrived, so waiting for it
                // waits for the load.
                return ((ListView) list.findViewById(R.id.address_list)).getAdapter() != null;
            }
        });
        return list;
    }

    /** The row at position as the list shows it. */
    static View row(BaseActivity screen, int listId, final int position) throws Exception {
        final ListView list = (ListView) screen.findViewById(listId);
        waitFor("the list's rows", new Condition() {
            public boolean met() {
                // Measuring and laying the list out at 480 by 800 on each poll makes it create its
                // row views, which getChildCount then counts.
                list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
                list.layout(0, 0, 480, 800);
                return list.getChildCount() > position;
            }
        });
        // getChildAt counts visible children, which match positions only while the list is
        // scrolled to the top.
        return list.getChildAt(position);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(BaseActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Opens the add form from the address list. */
    static BaseActivity openForm() throws Exception {
        BaseActivity list = openList();
        list.findViewById(R.id.address_add).performClick();
        Intent add = next(list);
        // The add button must start action type 211.
        assertEquals(211, ((ActionItem) add.getSerializableExtra("ActionItem")).type);
        return (BaseActivity) start(add, BaseActivity.class);
    }

    @Test
    public void theListMarksTheDefaultAndAPickGoesBackToTheAskingScreen() throws Exception {
        // A second receiver, not the default, is added before the list loads, so the list shows
        // two rows.
        AddressRoutes.addReceiver(server, "demo", "Han Mei", 3, 31, 311);
        BaseActivity list = openList();
        assertEquals(View.VISIBLE, row(list, R.id.address_list, 0).findViewById(R.id.address_default).getVisibility());
        assertEquals(View.GONE, row(list, R.id.address_list, 1).findViewById(R.id.address_default).getVisibility());
        // Select returns the row's ReceiverInfo to the screen that asked, with result code 10002,
        // and closes the list.
        row(list, R.id.address_list, 1).findViewById(R.id.address_select).performClick();
        assertEquals(10002, shadowOf(list).getResultCode());
        assertEquals("Han Mei", ((ReceiverInfo) shadowOf(list).getResultIntent().getSerializableExtra("ReceiverInfo")).receiverName);
        assertTrue(list.isFinishing());
    }

    @Test
    public void editOpensTheDetailAndAnAddedAddressReloadsTheList() throws Exception {
        final BaseActivity list = openList();
        // Edit starts action type 200004 with the row's ReceiverInfo; row 0 is the seeded Li Lei.
        row(list, R.id.address_list, 0).findViewById(R.id.address_edit).performClick();
        Intent detail = next(list);
        assertEquals(200004, ((ActionItem) detail.getSerializableExtra("ActionItem")).type);
        assertEquals("Li Lei", ((ReceiverInfo) detail.getSerializableExtra("ReceiverInfo")).receiverName);
        AddressRoutes.addReceiver(server, "demo", "Han Mei", 3, 31, 311);
        // Feeds the list the 10003 code that a saved form returns. The list reloads from the
        // server, which now holds the receiver added above, so its adapter reaches two rows.
        list.onActivityResult(60234, 10003, null);
        waitFor("the reloaded list", new Condition() {
            public boolean met() {
                return ((ListView) list.findViewById(R.id.address_list)).getAdapter().getCount() == 2;
            }
        });
    }

    @Test
    public void theRegionPickerGoesDownThreeLevelsAndHandsThePicksToTheForm() throws Exception {
        BaseActivity form = openForm();
        form.findViewById(R.id.add_region).performClick();
        BaseActivity provinces = (BaseActivity) start(next(form), BaseActivity.class);
        // Row 1 of the provinces level is Zhejiang. At the cities level, row 0 is a header
        // repeating the chosen province.
        assertEquals("Zhejiang", text(row(provinces, R.id.city_list, 1), R.id.itemname));
        row(provinces, R.id.city_list, 1).performClick();
        BaseActivity cities = (BaseActivity) start(next(provinces), BaseActivity.class);
        assertEquals("Zhejiang", text(row(cities, R.id.city_list, 0), R.id.itemname));
        // City row 2 has no lower level, so instead of opening one it shows the no-children
        // message in a dialog.
        row(cities, R.id.city_list, 2).performClick();
        assertEquals(cities.getString(R.string.city_no_children), shadowOf((AlertDialog) dialog()).getMessage().toString());
        // A refused request shows the server's message.
        dialog().dismiss();
        // An unknown token makes the server refuse, and the picker shows the server's message in a
        // dialog. The seeded token is restored right after.
        unnamed.ServerConfig.token = "unknown-token";
        row(cities, R.id.city_list, 1).performClick();
        assertEquals("Please log in.", shadowOf((AlertDialog) dialog()).getMessage().toString());
        unnamed.ServerConfig.token = "demo-token";
        row(cities, R.id.city_list, 1).performClick();
        Intent districtsIntent = next(cities);
        BaseActivity districts = (BaseActivity) start(districtsIntent, BaseActivity.class);
        row(districts, R.id.city_list, 2).performClick();
        // Picking a district finishes with 10000 and puts every pick in the preCity list; the
        // third entry is the district.
        assertEquals(10000, shadowOf(districts).getResultCode());
        Intent picked = shadowOf(districts).getResultIntent();
        ArrayList<CityInfo> picks = picked.getParcelableArrayListExtra("preCity");
        assertEquals("Xihu", picks.get(2).name);
        // Each level passes the picks up, finishing.
        cities.onActivityResult(60234, 10000, picked);
        // The cities level passes the picks on and closes; the form then fills its province and
        // district fields from them.
        assertTrue(cities.isFinishing());
        form.onActivityResult(60234, 10000, picked);
        assertEquals("Zhejiang", text(form, R.id.add_province));
        assertEquals("Xihu", text(form, R.id.add_district));
        // The first header row of the last level goes back two levels.
        BaseActivity again = (BaseActivity) start(districtsIntent, BaseActivity.class);
        // A fresh districts screen built from the same intent; its row 0 header returns 10001
        // instead of a pick.
        row(again, R.id.city_list, 0).performClick();
        assertEquals(10001, shadowOf(again).getResultCode());
    }

    static void fill(BaseActivity form, int id, String text) {
        ((TextView) form.findViewById(id)).setText(text);
    }

    @Test
    public void savingNamesTheFirstEmptyFieldThenTheServersRefusalThenSaves() throws Exception {
        final BaseActivity form = openForm();
        form.findViewById(R.id.add_save).performClick();
        // With nothing filled in, saving stops at the region first.
        assertEquals(form.getString(R.string.add_pick_region), ShadowToast.getTextOfLatestToast());
        ReceiverInfo region = receiver(AddressRoutes.receivers("demo").get(0));
        // The region ids are copied onto the form's ReceiverInfo from the seeded receiver, without
        // going through the picker.
        unnamed.ReceiverInfo formInfo = cn.zhui.client2910072.view.WeShopReceiverAddressAddView.getReceiverInfo(
                (cn.zhui.client2910072.view.WeShopReceiverAddressAddView) screen(form));
        formInfo.provinceId = region.provinceId;
        formInfo.cityId = region.cityId;
        formInfo.districtId = region.districtId;
        form.findViewById(R.id.add_save).performClick();
        // With the region set, the next field checked is the address, then the mobile.
        assertEquals(form.getString(R.string.add_need_address), ShadowToast.getTextOfLatestToast());
        fill(form, R.id.add_address, "9 Hill Road");
        fill(form, R.id.add_name, "Wang Fang");
        form.findViewById(R.id.add_save).performClick();
        assertEquals(form.getString(R.string.add_need_mobile), ShadowToast.getTextOfLatestToast());
        fill(form, R.id.add_mobile, "123");
        fill(form, R.id.add_post_code, "100002");
        form.findViewById(R.id.add_save).performClick();
        // A 3-digit mobile passes the empty check but is refused, and the refusal comes as a
        // dialog rather than a toast.
        assertEquals("The mobile number must have 11 digits.", shadowOf((AlertDialog) dialog()).getMessage().toString());
        fill(form, R.id.add_mobile, "13900000009");
        form.findViewById(R.id.add_save).performClick();
        // Two waits in order: the server's list gains the receiver, then the form closes with
        // 10003 and a ReceiverInfo carrying the id the server gave it.
        waitFor("the saved address", new Condition() {
            public boolean met() {
                return AddressRoutes.receivers("demo").size() == 2;
            }
        });
        waitFor("the form to close", new Condition() {
            public boolean met() {
                return form.isFinishing();
            }
        });
        assertEquals(10003, shadowOf(form).getResultCode());
        ReceiverInfo saved = (ReceiverInfo) shadowOf(form).getResultIntent().getSerializableExtra("ReceiverInfo");
        assertEquals(AddressRoutes.receivers("demo").get(1).getInt("id"), saved.id);
    }

    @Test
    public void theDetailEditsAndMakesTheAddressDefault() throws Exception {
        // addReceiver returns the server's own record, so the later checks on it see what the
        // server changed.
        JSONObject second = AddressRoutes.addReceiver(server, "demo", "Han Mei", 3, 31, 311);
        BaseActivity list = openList();
        row(list, R.id.address_list, 1).findViewById(R.id.address_edit).performClick();
        final BaseActivity detail = (BaseActivity) start(next(list), BaseActivity.class);
        // The detail shows the receiver's city by name.
        assertEquals("Hangzhou", text(detail, R.id.detail_city));
        detail.findViewById(R.id.detail_edit).performClick();
        Intent edit = next(detail);
        // The detail's edit button opens the form in modify mode.
        assertTrue(edit.getBooleanExtra("IsModify", false));
        final BaseActivity form = (BaseActivity) start(edit, BaseActivity.class);
        fill(form, R.id.add_name, "Han Meimei");
        form.findViewById(R.id.add_save).performClick();
        waitFor("the edit to be saved", new Condition() {
            public boolean met() {
                return form.isFinishing();
            }
        });
        assertEquals("Han Meimei", second.getString("receiverName"));
        // Passes the form's result straight to the detail, which then shows the new name.
        detail.onActivityResult(60234, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        assertEquals("Han Meimei", text(detail, R.id.detail_name));
        detail.findViewById(R.id.detail_default).performClick();
        waitFor("the address to be the default", new Condition() {
            public boolean met() {
                return detail.isFinishing();
            }
        });
        // Making this address the default takes the flag off the seeded one and closes the detail
        // with 10003.
        assertTrue(second.getBoolean("isDefault"));
        assertFalse(AddressRoutes.receivers("demo").get(0).getBoolean("isDefault"));
        assertEquals(10003, shadowOf(detail).getResultCode());
    }
}
