/*
 * Drives the dealer no-receive window screens under Robolectric through an AppDriver, from the
 * Mine tab to the list and then to the add or detail screen. Each test checks both what the
 * screens show and what lands in the backend's dealerUnReceives table. Every test begins with
 * openList, which logs in as the standard line dealer and waits until the first rows are in.
 * record reads one stored row back by a field and value, for checks on what a commit wrote or did
 * not write. JUnit brackets every test with MineSteps.keepData and MineSteps.restoreData through
 * the Before and After methods.
 */
package com.calretor.plus.crm.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ListAdapter;

import androidx.recyclerview.widget.RecyclerView;

import com.calretor.plus.crm.AppDriver;
import com.calretor.plus.crm.R;
import com.calretor.plus.crm.common.dealerunreceive.DealerUnReceiveAddActivity;
import com.calretor.plus.crm.common.dealerunreceive.DealerUnReceiveDetailActivity;
import com.calretor.plus.crm.common.dealerunreceive.DealerUnReceiveListActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import crmbackend.CrmBackend;

/** A dealer's no-receive windows: the list, adding a window for an address, editing one. */
@RunWith(RobolectricTestRunner.class)
public class DealerUnReceiveTest {
    /**
     * JUnit 4 makes a new test instance for each test method, so each test gets its own driver and
     * no app state passes between tests through this field.
     */
    private final AppDriver app = new AppDriver();

    @Before
    public void keep() {
        MineSteps.keepData();
    }

    @After
    public void putBack() {
        MineSteps.restoreData();
    }

    /** Mine → 经销商不收车时间: the standard line dealer's list, loaded. */
    private DealerUnReceiveListActivity openList() {
        // Logs in with the standard dealer's phone, opens the Mine tab and taps its no-receive
        // row; follow then returns the activity that tap started.
        app.click(MineSteps.openMine(app, "13800000001").getView().findViewById(R.id.rl_dealer_unreceive));
        DealerUnReceiveListActivity list = (DealerUnReceiveListActivity) app.follow();
        // Waiting for a non-empty adapter, not a single settle, keeps the later item-count checks
        // from running before the first page has arrived.
        MineSteps.waitFor(() -> rows().getAdapter().getItemCount() > 0);
        // the pull-to-refresh header shows its result, then closes (a later refresh waits for that)
        MineSteps.frames(1000);
        return list;
    }

    private RecyclerView rows() {
        return (RecyclerView) app.view(R.id.recycleview);
    }

    private static JsonObject record(String key, String value) {
        // Finds the row of the dealerUnReceives table whose key field equals value; tests use it
        // to read stored windows and, with assertNull, to show that nothing was written.
        return AppDriver.backend().find("dealerUnReceives", key, value);
    }

    /** Taps a time and picks it in the hour/minute dialog: the hour wheel turned by hours rows, then 确定. */
    private void pickTime(int timeView, int hours) {
        app.click(timeView);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A count of zero leaves the hour wheel where it opens, so 0 yields 00:00 and 2 yields
        // 02:00 in the tests below; the minute wheel is never turned, so every picked time ends in
        // :00.
        if (hours > 0) MineSteps.turnWheel(dialog.findViewById(R.id.mywheel_year), hours);
        app.click(dialog.findViewById(R.id.tv_sure));
    }

    @Test
    public void listShowsTheDealersWindowsNewestFirst() {
        openList();
        // The fixture holds three windows for this dealer, and the row expected first is id 3,
        // whose stored updateUser must also appear in it.
        assertEquals(3, rows().getAdapter().getItemCount());
        View first = MineSteps.row(rows(), 0);
        assertTrue(MineSteps.texts(first).contains("上海市浦东新区川沙路5558号"));
        assertTrue(MineSteps.texts(first).contains(CrmBackend.str(record("id", "3"), "updateUser")));
    }

    @Test
    public void addingAWindowForTheNarrowedDownAddressStoresItAndTheListRefreshes() {
        DealerUnReceiveListActivity list = openList();
        // The title bar's tv_btn_exit button starts the add screen, which follow returns.
        app.click(R.id.tv_btn_exit);
        DealerUnReceiveAddActivity add = (DealerUnReceiveAddActivity) app.follow();
        assertEquals("新增不收车时间窗", app.text(R.id.tv_titlebar_mid));

        // all the dealer's addresses, then typed on until one is left: the one picked is that one
        app.click(R.id.et_vehicle_searchbt);
        // settle lets the address request finish so that the suggestion adapter is filled before
        // it is counted.
        MineSteps.settle();
        AutoCompleteTextView address = (AutoCompleteTextView) app.view(R.id.et_input);
        ListAdapter suggestions = address.getAdapter();
        // All four of the dealer's addresses are offered before anything is typed.
        assertEquals(4, suggestions.getCount());
        address.requestFocus();
        app.type(R.id.et_input, "江苏");
        // Android filtering runs asynchronously, so the test waits for the adapter to shrink to
        // its one match instead of reading it straight after typing.
        MineSteps.waitFor(() -> suggestions.getCount() == 1);
        MineSteps.pickSuggestion(address, 0);

        // Monday is the only day given times, and the stored tuesday array is checked below to
        // stay empty.
        app.click(R.id.mon_container);
        pickTime(R.id.tv_time_1_start, 0);
        pickTime(R.id.tv_time_1_end, 2);
        assertEquals("00:00", app.text(R.id.tv_time_1_start));
        assertEquals("02:00", app.text(R.id.tv_time_1_end));
        app.click(R.id.tv_btn_commit);
        MineSteps.settle();
        assertEquals("提交成功", AppDriver.latestToast());
        assertTrue(add.isFinishing());

        // The new row is found by A104, the address id of the one suggestion that was left after
        // filtering.
        JsonObject stored = record("dealerAddressId", "A104");
        assertEquals("江苏省苏州市昆山市前进西路1288号", CrmBackend.str(stored, "dealerAddress"));
        JsonArray monday = stored.getAsJsonArray("monday");
        assertEquals(1, monday.size());
        // Each weekday is stored as an array of start-end strings, here one entry for the single
        // time row.
        assertEquals("00:00-02:00", monday.get(0).getAsString());
        assertEquals(0, stored.getAsJsonArray("tuesday").size());

        // The add screen has finished, so the driver is pointed back at the list for rows() to
        // read the list's RecyclerView again.
        app.current = list;
        // The list reloads by itself, and a fourth row shows that the refresh picked up the new
        // window.
        MineSteps.waitFor(() -> rows().getAdapter().getItemCount() == 4);
        assertTrue(MineSteps.texts(MineSteps.row(rows(), 0)).contains("江苏省苏州市昆山市前进西路1288号"));
    }

    @Test
    public void twoEqualWindowsOnOneDayAreRefused() {
        openList();
        app.click(R.id.tv_btn_exit);
        app.follow();
        app.click(R.id.et_vehicle_searchbt);
        MineSteps.settle();
        AutoCompleteTextView address = (AutoCompleteTextView) app.view(R.id.et_input);
        address.requestFocus();
        app.type(R.id.et_input, "江苏");
        MineSteps.waitFor(() -> address.getAdapter().getCount() == 1);
        MineSteps.pickSuggestion(address, 0);

        app.click(R.id.mon_container);
        pickTime(R.id.tv_time_1_start, 0);
        pickTime(R.id.tv_time_1_end, 2);
        // The second time row repeats the first one's 00:00-02:00 on the same day, which the
        // screen refuses as an overlap.
        pickTime(R.id.tv_time_2_start, 0);
        pickTime(R.id.tv_time_2_end, 2);
        app.click(R.id.tv_btn_commit);
        MineSteps.settle();
        assertEquals("时间段重合", AppDriver.latestToast());
        // No row was written for the address, so the refused commit left the table as it was.
        assertNull(record("dealerAddressId", "A104"));
    }

    @Test
    public void editingAWindowReplacesThatDaysTimesOnly() {
        DealerUnReceiveListActivity list = openList();
        // The tv_detail view inside the first row opens the detail screen for window id 3.
        app.click(MineSteps.row(rows(), 0).findViewById(R.id.tv_detail));
        DealerUnReceiveDetailActivity detail = (DealerUnReceiveDetailActivity) app.follow();
        MineSteps.settle();
        assertEquals("上海市浦东新区川沙路5558号", app.text(R.id.et_input));
        // Monday is shown first: 07:00-09:00
        assertEquals("07:00", app.text(R.id.tv_time_1_start));
        assertEquals("09:00", app.text(R.id.tv_time_1_end));
        // Removing Monday's only time row leaves Monday empty, while Tuesday's times must stay
        // stored as they were.
        app.click(R.id.tv_time_1_remove);
        app.click(R.id.tv_btn_commit);
        MineSteps.settle();
        assertEquals("提交成功", AppDriver.latestToast());
        assertTrue(detail.isFinishing());

        JsonObject stored = record("id", "3");
        assertEquals(0, stored.getAsJsonArray("monday").size());
        assertEquals("07:00-09:00", stored.getAsJsonArray("tuesday").get(0).getAsString());
        app.current = list;
        // The updateTime that the backend set on commit is read back, and the first list row must
        // show it, which proves that the list fetched again.
        String updated = CrmBackend.str(record("id", "3"), "updateTime");
        MineSteps.waitFor(() -> MineSteps.texts(MineSteps.row(rows(), 0)).contains(updated));
    }

    @Test
    public void addRefusesNoDayAndAnAddressThatAlreadyHasWindows() {
        openList();
        app.click(R.id.tv_btn_exit);
        app.follow();
        // Committing before any day is chosen is refused with a toast.
        app.click(R.id.tv_btn_commit);
        assertEquals("请选择日期", AppDriver.latestToast());

        // The text is typed before the search button is tapped, so the suggestions that come back
        // are already narrowed to one.
        app.type(R.id.et_input, "嘉定");
        app.click(R.id.et_vehicle_searchbt);
        MineSteps.settle();
        AutoCompleteTextView address = (AutoCompleteTextView) app.view(R.id.et_input);
        assertEquals(1, address.getAdapter().getCount());
        MineSteps.pickSuggestion(address, 0);
        app.click(R.id.sat_container);
        pickTime(R.id.tv_time_1_start, 0);
        pickTime(R.id.tv_time_1_end, 6);
        // Row count before the commit; an unchanged count and the untouched saturday array of id 1
        // show that the address already in use was not written again.
        int before = AppDriver.backend().table("dealerUnReceives").size();
        app.click(R.id.tv_btn_commit);
        MineSteps.settle();
        assertEquals("该收车地址已设置不收车时间，请在列表中修改", AppDriver.latestToast());
        assertEquals(before, AppDriver.backend().table("dealerUnReceives").size());
        assertEquals(2, record("id", "1").getAsJsonArray("saturday").size());
    }
}
