/*
 * Drives the YW screens through Robolectric with AppDriver and the Yw helpers. Each test logs in,
 * opens a tab or screen by clicking views, calls Yw.settle so loaded data reaches the views, then
 * checks list contents, texts, icons and backend table rows. Yw.keepData runs before every test
 * and Yw.restoreData after it. The ordersPage helper is the common way to reach a status page; the
 * order fragments and their lists are looked up again after each tap rather than kept from before
 * it.
 */
package com.calretor.plus.crm.yw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.calretor.plus.crm.AppDriver;
import com.calretor.plus.crm.R;
import com.calretor.plus.crm.mycustomview.NumImageView;
import com.calretor.plus.crm.yw.home.HomeYWFragment;
import com.calretor.plus.crm.yw.home.LocationMapYWActivity;
import com.calretor.plus.crm.yw.home.MessageYWActivity;
import com.calretor.plus.crm.yw.home.WuLiuDetailYWActivity;
import com.calretor.plus.crm.yw.mine.MineYWFragment;
import com.calretor.plus.crm.yw.mine.MyDingyueYWActivity;
import com.calretor.plus.crm.yw.myorder.DaiFaYunYWFragment;
import com.calretor.plus.crm.yw.myorder.DaiQianShouYWFragment;
import com.calretor.plus.crm.yw.myorder.MyOrderSearchYWActivity;
import com.calretor.plus.crm.yw.myorder.MyOrderYWFragment;
import com.calretor.plus.crm.yw.myorder.ZaiTuYWFragment;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import crmbackend.CrmBackend;

/** The YW line's main screen, home, orders by status, subscriptions, VIN search, track, map and declaration. */
@RunWith(RobolectricTestRunner.class)
public class YwOrdersTest {
    /**
     * JUnit creates a new test instance for each test method, so every test gets its own driver
     * and starts with no current activity of its own.
     */
    private final AppDriver app = new AppDriver();

    @Before
    public void keep() {
        // Runs before every test so the data recorded here is what the paired restore hands back
        // afterwards.
        Yw.keepData();
    }

    @After
    public void restore() {
        // Runs even when a test fails, so rows written by one test (subscriptions, declarations)
        // are passed to Yw.restoreData before the next test begins.
        Yw.restoreData();
    }

    /** The orders tab, on the page of this index (0 待发运, 1 在途, 2 待签收, 3 已签收). */
    private MyOrderYWFragment ordersPage(int page) {
        app.click(R.id.Ll_tab2);
        Yw.settle();
        // Looked up only after settling, so the fragment returned is the one the tab click has
        // shown.
        MyOrderYWFragment orders = Yw.fragment(app.current, MyOrderYWFragment.class);
        // Page 0 needs no tap because the tab opens on 待发运. For page 2, for example, the third
        // radio button is tapped and the helper settles again so that page's list has loaded.
        if (page > 0) {
            Yw.tap(((RadioGroup) Yw.view(orders, R.id.rg)).getChildAt(page));
            Yw.settle();
        }
        return orders;
    }

    @Test
    public void mainTabsSwitchBetweenHomeOrdersAndMine() {
        Yw.logIn(app);
        // Login lands on the home tab. Each later click is checked on two sides: the new fragment
        // is visible, and the previous one can still be found but is no longer visible.
        assertTrue(Yw.fragment(app.current, HomeYWFragment.class).isVisible());
        app.click(R.id.Ll_tab2);
        assertTrue(Yw.fragment(app.current, MyOrderYWFragment.class).isVisible());
        assertFalse(Yw.fragment(app.current, HomeYWFragment.class).isVisible());
        app.click(R.id.Ll_tab4);
        assertTrue(Yw.fragment(app.current, MineYWFragment.class).isVisible());
        assertFalse(Yw.fragment(app.current, MyOrderYWFragment.class).isVisible());
        app.click(R.id.Ll_tab1);
        assertTrue(Yw.fragment(app.current, HomeYWFragment.class).isVisible());
        // Back on home, the first tab's label carries the selected colour, compared as a resolved
        // colour int.
        assertEquals(app.current.getResources().getColor(R.color.selectTextColorYW), ((android.widget.TextView) app.view(R.id.tv_tab1)).getCurrentTextColor());
    }

    @Test
    public void homeShowsTheLinesBannerTheUnreadCountAndTheLatestOrders() {
        Yw.logIn(app);
        HomeYWFragment home = Yw.fragment(app.current, HomeYWFragment.class);
        // the YW banners (two, the first repeated to fill three pages)
        RecyclerView banner = (RecyclerView) ((ViewGroup) Yw.view(home, R.id.recycler)).getChildAt(0);
        assertEquals(3, banner.getAdapter().getItemCount());
        // The image is read from the Glide model rather than from a drawable; the model is passed
        // as the assertion message so a failure shows the actual path.
        String first = Yw.glideModel((ImageView) Yw.row(banner, 0).findViewById(R.id.image));
        assertTrue(first, first.endsWith("img/std/banner_2.png"));
        // four of the six messages are unread
        assertEquals(4, Yw.badge((NumImageView) Yw.view(home, R.id.tv_msgNum)));
        // the latest orders: the newest stage first (the car that arrived last), ten a page
        RecyclerView list = (RecyclerView) Yw.view(home, R.id.recycleview);
        // The first page holds ten rows.
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals("LSJE3U9XTS6010703", Yw.firstTexts(list).get(0));
        // The next page is appended rather than replacing the first: 10 + 10 gives 20.
        Yw.loadMore(list);
        assertEquals(20, list.getAdapter().getItemCount());
        // the bell opens the messages
        app.click(Yw.view(home, R.id.frameLayout));
        // The bell starts the messages screen; only its type is checked.
        assertTrue(app.follow() instanceof MessageYWActivity);
    }

    @Test
    public void ordersByStatusAreSortedAndPagedToTheEnd() {
        Yw.logIn(app);
        MyOrderYWFragment orders = ordersPage(0);
        RecyclerView waiting = (RecyclerView) Yw.view(Yw.fragment(app.current, DaiFaYunYWFragment.class), R.id.recycleview);
        // The VIN is the first text of each row; the default order here is newest first.
        assertEquals(Arrays.asList("LSJE3U4XTS6010148", "LSJA3U3XTS6010111", "LSJA2U2XTS6010074", "LSKD9U1XTS6010037"), Yw.firstTexts(waiting));
        // the sort icon flips the current page to oldest first
        Yw.tap(Yw.view(orders, R.id.img_changeSort));
        Yw.settle();
        assertEquals(Arrays.asList("LSKD9U1XTS6010037", "LSJA2U2XTS6010074", "LSJA3U3XTS6010111", "LSJE3U4XTS6010148"), Yw.firstTexts(waiting));

        // The sort flip was made on page 0. The in-transit list is read in its own order below.
        Yw.tap(((RadioGroup) Yw.view(orders, R.id.rg)).getChildAt(1));
        Yw.settle();
        RecyclerView inTransit = (RecyclerView) Yw.view(Yw.fragment(app.current, ZaiTuYWFragment.class), R.id.recycleview);
        assertEquals(Arrays.asList("LSJA3U8XTS6010296", "LSJA2U7XTS6010259", "LSKD9U6XTS6010222", "LSKG5U5XTS6010185"), Yw.firstTexts(inTransit));
        // In-transit rows carry the car's current location among their texts.
        assertTrue(Yw.texts(Yw.row(inTransit, 0)).contains("江苏省苏州市G2京沪高速 相城段"));

        // 待签收: eleven cars, ten a page; the second page brings the last one, and there is no third
        Yw.tap(((RadioGroup) Yw.view(orders, R.id.rg)).getChildAt(2));
        Yw.settle();
        DaiQianShouYWFragment pending = Yw.fragment(app.current, DaiQianShouYWFragment.class);
        RecyclerView rows = (RecyclerView) Yw.view(pending, R.id.recycleview);
        // The total counts all eleven cars even while only the first ten are in the adapter.
        assertEquals("共11辆", Yw.text(pending.requireView(), R.id.tv_total));
        assertEquals(10, rows.getAdapter().getItemCount());
        Yw.loadMore(rows);
        assertEquals(11, rows.getAdapter().getItemCount());
        assertEquals("LSKG5U0XTS6010370", Yw.firstTexts(rows).get(10));
        // With nothing left, a further loadMore adds no row and does not repeat the eleventh: the
        // count stays at 10 + 1 = 11.
        Yw.loadMore(rows);
        assertEquals(11, rows.getAdapter().getItemCount());
    }

    @Test
    public void pagesAnsweredWithoutAListShowNoRows() {
        // The 待发运 and 在途 pages are checked against this one endpoint. Its handler is replaced by
        // one that answers JSON null, so these pages must show an empty list instead of failing.
        String path = "yw/crm/crmOrder/getOrderInfoByApp";
        // The current handler is saved so the finally block can put it back on the shared backend.
        CrmBackend.Endpoint answer = AppDriver.backend().endpoint(path);
        AppDriver.backend().register(path, c -> JsonNull.INSTANCE);
        try {
            Yw.logIn(app);
            // Opening page 1 is enough for the loop to find both the 待发运 and the 在途 fragment and
            // check each for zero rows.
            ordersPage(1);
            for (Class<? extends Fragment> page : Arrays.asList(DaiFaYunYWFragment.class, ZaiTuYWFragment.class)) {
                assertEquals(0, ((RecyclerView) Yw.view(Yw.fragment(app.current, page), R.id.recycleview)).getAdapter().getItemCount());
            }
        } finally {
            // Restored in finally so a failed assertion cannot leave the null handler registered
            // for the tests that follow.
            AppDriver.backend().register(path, answer);
        }
    }

    @Test
    public void subscribingAnOrderShowsItInMySubscriptionsWhereItCanBeDropped() {
        Yw.logIn(app);
        ordersPage(0);
        RecyclerView waiting = (RecyclerView) Yw.view(Yw.fragment(app.current, DaiFaYunYWFragment.class), R.id.recycleview);
        // Rows are found by VIN text, not by position, because the position depends on the sort.
        View row = Yw.row(waiting, "LSJE3U4XTS6010148");
        Yw.tap(row, R.id.img_dingyue);
        Yw.settle();
        // Yw.rows filters a backend table with a predicate; exactly one subscription row for this
        // VIN is expected.
        List<JsonObject> subs = Yw.rows("subscriptions", o -> "LSJE3U4XTS6010148".equals(Yw.s(o, "vin")));
        assertEquals(1, subs.size());
        // The icon change is checked through the Robolectric shadow's source resource id, since
        // two drawables cannot be compared directly.
        assertEquals(R.mipmap.icon_dingyueselect_yw, shadowOf(((ImageView) row.findViewById(R.id.img_dingyue)).getDrawable()).getCreatedFromResId());

        // Mine → 我的订阅: the new one among the subscribed orders, each with its state icon
        app.click(R.id.Ll_tab4);
        Yw.settle();
        app.click(Yw.view(Yw.fragment(app.current, MineYWFragment.class), R.id.rl_dingyue));
        assertTrue(app.follow() instanceof MyDingyueYWActivity);
        Yw.settle();
        RecyclerView mySubs = (RecyclerView) app.view(R.id.recycleview);
        // newest stage first: the one in transit (shipped 12-09), then the two waiting (created 12-05, 12-02)
        assertEquals(Arrays.asList("LSKD9U6XTS6010222", "LSJE3U4XTS6010148", "LSKD9U1XTS6010037"), Yw.firstTexts(mySubs));
        View inTransit = Yw.row(mySubs, "LSKD9U6XTS6010222");
        // The row's status icon follows the order's stage, here the in-transit icon.
        assertEquals(R.mipmap.icon_zaitu_yw, shadowOf(((ImageView) inTransit.findViewById(R.id.img_order_status)).getDrawable()).getCreatedFromResId());
        // Tapping the subscribe icon on a subscribed row drops it: afterwards the table has no row
        // for that VIN.
        Yw.tap(inTransit, R.id.img_dingyue);
        Yw.settle();
        assertTrue(Yw.rows("subscriptions", o -> "LSKD9U6XTS6010222".equals(Yw.s(o, "vin"))).isEmpty());
        // a row opens the car's track
        Yw.tap(Yw.row(mySubs, "LSJE3U4XTS6010148"));
        // Only the started intent is inspected: its target class and the orderId extra that
        // belongs to the tapped VIN.
        Intent track = app.nextStarted();
        assertEquals(WuLiuDetailYWActivity.class.getName(), track.getComponent().getClassName());
        assertEquals("7600104", track.getStringExtra("orderId"));
    }

    @Test
    public void searchingByVinKeepsTheHistoryAndShowsACardForEachState() {
        Yw.logIn(app);
        MyOrderYWFragment orders = ordersPage(0);
        Yw.tap(orders.requireView().findViewById(R.id.img_titlebar_right));
        assertTrue(app.follow() instanceof MyOrderSearchYWActivity);
        // The query is lowercase and only part of a VIN, yet both matching cars are found, so the
        // search matches parts of the VIN without regard to case.
        app.type(R.id.et_input, "u9x");
        app.click(R.id.img_search);
        Yw.settle();
        RecyclerView found = (RecyclerView) app.view(R.id.recycleview);
        // LSJE3U9XTS6010333 and LSJE3U9XTS6010703 are waiting to be signed: the pending card with its driver
        assertEquals(Arrays.asList("LSJE3U9XTS6010703", "LSPC3S5JGZ8081514"), Yw.firstTexts(found));
        assertTrue(Yw.texts(Yw.row(found, 0)).contains("13771840068"));
        // The pending card shows its selection box.
        assertEquals(View.VISIBLE, Yw.row(found, 0).findViewById(R.id.img_select).getVisibility());

        app.type(R.id.et_input, "6010851");
        app.click(R.id.img_search);
        Yw.settle();
        // a signed car: the signer and the time
        assertTrue(Yw.texts(Yw.row(found, 0)).contains("签收人：赵磊"));
        // An empty query is refused with a toast. The history then holds only the two earlier
        // searches, newest first.
        app.type(R.id.et_input, "");
        app.click(R.id.img_search);
        assertEquals("请输入搜索内容", AppDriver.latestToast());
        ListView history = (ListView) app.view(R.id.list_history);
        assertEquals(Arrays.asList("6010851", "u9x"), Arrays.asList(Yw.text(Yw.row(history, 0), R.id.tv_VIN), Yw.text(Yw.row(history, 1), R.id.tv_VIN)));
    }

    @Test
    public void aCarsTrackShowsItsNodesCopiesTheVinAndOpensTheMap() {
        Yw.logIn(app);
        ordersPage(1);
        RecyclerView inTransit = (RecyclerView) Yw.view(Yw.fragment(app.current, ZaiTuYWFragment.class), R.id.recycleview);
        Yw.tap(Yw.row(inTransit, "LSJA3U8XTS6010296"));
        assertTrue(app.follow() instanceof WuLiuDetailYWActivity);
        Yw.settle();
        assertEquals("LSJA3U8XTS6010296", app.text(R.id.tv_VIN));
        assertEquals("江苏省苏州市工业园区星湖街328号", app.text(R.id.leastAddress));
        assertEquals("到达时间：2026-12-14", app.text(R.id.tv_time));
        ListView nodes = (ListView) app.view(R.id.myList);
        // Four nodes; the top one shows the in-transit state.
        assertEquals(4, nodes.getAdapter().getCount());
        assertEquals("运输中", Yw.text(Yw.row(nodes, 0), R.id.tv_state));
        // in transit and not yet arrived: no sign bar
        assertFalse(app.view(R.id.rl_bottom).isShown());

        app.click(R.id.img_copy);
        ClipboardManager clip = (ClipboardManager) AppDriver.app().getSystemService(Context.CLIPBOARD_SERVICE);
        // Copying puts the VIN on the system clipboard as the first item of the primary clip and
        // confirms it with a toast.
        assertEquals("LSJA3U8XTS6010296", String.valueOf(clip.getPrimaryClip().getItemAt(0).getText()));
        assertEquals("VIN码已复制", AppDriver.latestToast());

        View map = app.view(R.id.img_titlebar_right);
        // The title bar's map button is shown for this car.
        assertTrue(map.isShown());
        app.click(map);
        assertTrue(app.follow() instanceof LocationMapYWActivity);
        String url = shadowOf((WebView) app.view(R.id.myWeb)).getLastLoadedUrl();
        // The map URL carries the login token, which begins with the user id and an underscore,
        // and ends with the VIN and order id as query parameters.
        assertTrue(url, url.startsWith(AppDriver.backend().baseUrl() + "oldMap?token=1006_"));
        assertTrue(url, url.endsWith("&vin=LSJA3U8XTS6010296&orderId=7600108"));
        // the old map address leads to the map page
        assertTrue(Yw.fetch(url).contains("location.replace(\"map\" + location.search)"));
    }

    @Test
    public void aCarThatHasNotArrivedIsDeclaredOnce() {
        Yw.logIn(app);
        ordersPage(2);
        RecyclerView rows = (RecyclerView) Yw.view(Yw.fragment(app.current, DaiQianShouYWFragment.class), R.id.recycleview);
        View row = Yw.row(rows, "LSJA3U8XTS6010666");
        // A car that has not arrived offers the 未到车申报 action.
        assertEquals("未到车申报", Yw.text(row, R.id.tv_declare));
        Yw.tap(row, R.id.tv_declare);
        // Yw.dialog answers the latest dialog; its text advises contacting the driver before
        // declaring.
        Dialog ask = Yw.dialog();
        assertTrue(Yw.texts(ask.getWindow().getDecorView()).contains("建议您先联系司机，确认车辆是否已到达"));
        Yw.tap(ask.findViewById(R.id.tv_ok));
        Yw.settle();
        assertEquals("申报成功", AppDriver.latestToast());
        // A declaration is recorded in two places: isDeclare becomes 1 on the receive record, and
        // one row for the VIN is added to declarations.
        assertEquals(1, Yw.n(Yw.receive("LSJA3U8XTS6010666"), "isDeclare"));
        assertEquals(1, Yw.rows("declarations", o -> "LSJA3U8XTS6010666".equals(Yw.s(o, "vin"))).size());
        // The same row view updates in place to 已申报.
        assertEquals("已申报", Yw.text(row, R.id.tv_declare));
        // a declared car asks nothing more
        Yw.tap(row, R.id.tv_declare);
        Dialog last = Yw.dialog();
        // Passes when no dialog is showing, or when the one showing lacks the confirmation's
        // content view; a repeated confirmation fails it.
        assertFalse(last.isShowing() && last.findViewById(R.id.tv_content_one) != null);
    }
}
