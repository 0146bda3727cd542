/*
 * Robolectric tests that drive the app through AppDriver, tapping views by id and following the
 * activities it starts, and then check both what is on screen and the backend's JSON rows read
 * through Lsv. Most tests begin with a login under Lsv.PHONE. Expected order lists are computed
 * from the same backend data the screens load, so the data can change without the tests changing.
 * Waits poll with AppDriver.waitFor because network results and screen updates arrive after the
 * tap that caused them. A test that edits shared backend data puts it back in a finally block,
 * because later tests read the same data.
 */
package com.calretor.plus.crm.lsv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calretor.plus.crm.AppDriver;
import com.calretor.plus.crm.R;
import com.calretor.plus.crm.lsv.electsign.ElectSignFragmentLSV;
import com.calretor.plus.crm.lsv.home.DaiFaYunFragmentLSV;
import com.calretor.plus.crm.lsv.home.HomeFragmentLSV;
import com.calretor.plus.crm.lsv.home.MessageActivityLSV;
import com.calretor.plus.crm.lsv.home.MessageFragmentLSV;
import com.calretor.plus.crm.lsv.home.SearchActivityLSV;
import com.calretor.plus.crm.lsv.home.WuLiuDetailActivityLSV;
import com.calretor.plus.crm.lsv.home.YiFaYunFragmentLSV;
import com.calretor.plus.crm.lsv.home.YiWanChengFragmentLSV;
import com.calretor.plus.crm.lsv.mine.MineFragmentLSV;
import com.calretor.plus.crm.lsv.mine.MyDingyueActivityLSV;
import com.calretor.plus.crm.lsv.mine.PingJiaActivityLSV;
import com.calretor.plus.crm.lsv.portrait.PortraitFragmentLSV;
import com.calretor.plus.crm.mycustomview.NumImageView;
import com.calretor.plus.crm.ui.base.MyDajiaqianWebview;
import com.calretor.plus.crm.ui.base.MyGuideActivity;
import com.calretor.plus.crm.ui.base.MyLoginActivity;
import com.calretor.plus.summerchenlibrary.utils.SharedPreferencesUtil;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

/**
 * LSV line (dealer 13800000004): the main screen and its coach marks, orders by stage with sort and arrival times,
 * subscriptions, VIN search and a car's track (with signing early), messages.
 */
@RunWith(RobolectricTestRunner.class)
public class LsvMainTest {
    /**
     * JUnit builds a new instance of the class for each test method, so each test gets its own
     * driver and its own record of the current activity and started intents.
     */
    private final AppDriver app = new AppDriver();

    /**
     * Takes the first cell of each row that Lsv.rows reads from the list, which the assertions
     * here treat as the car's VIN.
     */
    private static List<String> vins(RecyclerView rv) {
        return Lsv.rows(rv).stream().map(r -> r.get(0)).collect(Collectors.toList());
    }

    /**
     * Builds the VIN order a stage list should show, straight from the backend's orders. Status
     * "2" sorts by finishTime, "1" by shipTime, and any other status by createTime, and an order
     * without the chosen time falls back to its createTime. The times are compared as strings,
     * which matches time order for the fixed-width year-month-day hour:minute:second values used
     * here. For example, with newestFirst a shipped order created at 09:00 with no shipTime comes
     * after one shipped at 10:00.
     */
    private static List<String> ordersOfStatus(String status, boolean newestFirst) {
        Comparator<JsonObject> byTime = Comparator.comparing((JsonObject o) -> {
            String t = "2".equals(status) ? Lsv.s(o, "finishTime") : "1".equals(status) ? Lsv.s(o, "shipTime") : Lsv.s(o, "createTime");
            return t == null ? Lsv.s(o, "createTime") : t;
        });
        // Only this dealer's orders (customerId equal to Lsv.ID) in the given stage count.
        // newestFirst flips the comparator to match the list's default order, and passing false
        // matches it after the sort button is tapped.
        return Lsv.rows("orders", o -> Lsv.ID.equals(Lsv.s(o, "customerId")) && status.equals(Lsv.s(o, "status"))).stream()
                .sorted(newestFirst ? byTime.reversed() : byTime).map(o -> Lsv.s(o, "vin")).collect(Collectors.toList());
    }

    /**
     * Returns the recycler view of the given page inside the current activity once its adapter
     * holds at least one row, then lets pending work settle so the rows are bound. The wait only
     * ends on a page that has rows, so it cannot be used to check an empty list.
     */
    private RecyclerView list(Class<? extends androidx.fragment.app.Fragment> page) {
        RecyclerView rv = (RecyclerView) Lsv.find(Lsv.fragment(app.current, page), R.id.recycleview);
        AppDriver.waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0);
        Lsv.settle();
        return rv;
    }

    /**
     * Switches the stage tab by tapping its radio button inside the home fragment, which must
     * already be attached to the current activity.
     */
    private void tab(int radioButton) {
        Lsv.tap(Lsv.find(Lsv.fragment(app.current, HomeFragmentLSV.class), radioButton));
    }

    @Test
    public void coachMarksRunOnTheFirstEntryOnlyAndTheTabsSwitch() {
        // The first launch shows the coach-mark screen after login. The five images have to be
        // clicked in order before the sixth layer appears, and clicking its image clears the
        // ISFIRSTENTERLSV flag that a later login checks.
        app.firstLaunchToLogin();
        app.pointAtBackend();
        app.logIn(Lsv.PHONE);
        assertTrue(app.current instanceof MyYinDaoActivityLSV);
        for (int id : new int[]{R.id.img1, R.id.img2, R.id.img3, R.id.img4, R.id.img5}) app.click(id);
        assertTrue(app.view(R.id.Rl_6).isShown());
        app.click(R.id.img6);
        assertFalse(SharedPreferencesUtil.getInstance(AppDriver.app()).getValueByKeyBoolean("ISFIRSTENTERLSV", true));
        MainActivityLSV main = (MainActivityLSV) app.follow();

        // The tab checks rely on the main screen just followed. Each tab click shows its fragment
        // and hides the one before, and only the chosen tab's label takes the selected colour.
        for (int id : new int[]{R.id.Ll_tab1, R.id.Ll_tab2, R.id.Ll_tab3, R.id.Ll_tab4}) assertTrue(app.view(id).isShown());
        app.click(R.id.Ll_tab2);
        assertTrue(Lsv.fragment(main, ElectSignFragmentLSV.class).isVisible());
        assertEquals(main.getColor(R.color.selectTextColor), ((TextView) app.view(R.id.tv_tab2)).getCurrentTextColor());
        assertEquals(main.getColor(R.color.MainTabUnselectColor), ((TextView) app.view(R.id.tv_tab1)).getCurrentTextColor());
        app.click(R.id.Ll_tab3);
        assertTrue(Lsv.fragment(main, PortraitFragmentLSV.class).isVisible());
        assertFalse(Lsv.fragment(main, ElectSignFragmentLSV.class).isVisible());
        app.click(R.id.Ll_tab4);
        assertTrue(Lsv.fragment(main, MineFragmentLSV.class).isVisible());
        app.click(R.id.Ll_tab1);
        assertTrue(Lsv.fragment(main, HomeFragmentLSV.class).isVisible());

        // a later login goes straight to the main screen
        AppDriver.backend().forgetTokens();
        AppDriver again = new AppDriver();
        again.launch();
        again.click(R.id.ll_chinese).click(R.id.tv_sure);
        assertTrue(again.follow() instanceof MyGuideActivity);
        assertTrue(again.waitAndFollow() instanceof MyLoginActivity);
        again.logIn(Lsv.PHONE);
        // the refused token may have asked for the login screen more than once: look for the main screen among what was started
        java.util.List<String> started = new java.util.ArrayList<>();
        // Drains every intent started so far and starts only the main screen, so repeated
        // login-screen intents are recorded but never shown. The wait ends once the driver's
        // current activity is the main screen.
        AppDriver.waitFor(() -> {
            for (Intent next; (next = again.nextStarted()) != null; ) {
                started.add(next.getComponent().getClassName());
                if (next.getComponent().getClassName().equals(MainActivityLSV.class.getName())) again.start(next);
            }
            return again.current instanceof MainActivityLSV;
        });
        // Proves the coach-mark screen was not started at all on the second login, not just that
        // the main screen appeared.
        assertFalse(started.contains(MyYinDaoActivityLSV.class.getName()));
    }

    @Test
    public void ordersByStageSortAndTheArrivalTimeIsAskedAgainWhenMissing() {
        app.logInFromLaunch(Lsv.PHONE);
        RecyclerView waiting = list(DaiFaYunFragmentLSV.class);
        assertEquals(ordersOfStatus("0", true), vins(waiting));
        // Tapping the sort button reverses the order, so the same list must end up equal to the
        // oldest-first expectation.
        Lsv.tap(Lsv.find(Lsv.fragment(app.current, HomeFragmentLSV.class), R.id.img_changeSort));
        AppDriver.waitFor(() -> vins(waiting).equals(ordersOfStatus("0", false)));

        // in transit: each row with its arrival time; a car without one offers to ask again
        tab(R.id.rb_home_yifayun);
        RecyclerView shipped = list(YiFaYunFragmentLSV.class);
        String vin = "LSVKG6E27TN100775";
        // The row of this car must show the notice that no arrival time has been fetched, and
        // another shipped car must show its stored time.
        AppDriver.waitFor(() -> Lsv.texts(Lsv.row(shipped, vin)).contains("暂未获取到达时间"));
        assertTrue(Lsv.texts(Lsv.row(shipped, "LSVAF2C34TN100661")).contains("2026-12-17 06:00:00"));
        JsonObject order = Lsv.order(vin);
        // The order's otdTime is set on the backend data under that data's monitor, so the change
        // is made under the same lock as any code that synchronizes on the same object. The
        // finally block always sets it back to JSON null, so other tests again see the car without
        // an arrival time.
        try {
            synchronized (AppDriver.backend().data()) {
                order.addProperty("otdTime", "2026-12-18 10:00:00");
            }
            // Tapping the row's refresh area makes the app ask again, and the row must then show
            // the new time together with its label.
            Lsv.tap(Lsv.row(shipped, vin), R.id.ll_reflash);
            AppDriver.waitFor(() -> Lsv.texts(Lsv.row(shipped, vin)).contains("2026-12-18 10:00:00"));
            assertTrue(Lsv.texts(Lsv.row(shipped, vin)).contains("预计到达时间："));
        } finally {
            synchronized (AppDriver.backend().data()) {
                order.add("otdTime", JsonNull.INSTANCE);
            }
        }

        tab(R.id.rb_home_yiwancheng);
        RecyclerView done = list(YiWanChengFragmentLSV.class);
        // The completed list holds at most ten rows, matching the first ten of the newest-first
        // expectation. For example, 14 completed orders compare against the first 10, while 7
        // compare in full, which is what Math.min keeps.
        assertEquals(ordersOfStatus("2", true).subList(0, Math.min(10, ordersOfStatus("2", true).size())), vins(done));
    }

    @Test
    public void subscribingFromTheListShowsInMySubscriptionsWhereItIsCancelled() {
        app.logInFromLaunch(Lsv.PHONE);
        RecyclerView waiting = list(DaiFaYunFragmentLSV.class);
        String vin = "LSVAA2C39TN100117";
        // Tapping the subscribe icon on the waiting row is checked on the backend: the wait ends
        // only when a subscriptions row exists for this customer and VIN.
        Lsv.tap(Lsv.row(waiting, vin), R.id.img_dingyue);
        AppDriver.waitFor(() -> !Lsv.rows("subscriptions", o -> Lsv.ID.equals(Lsv.s(o, "customerId")) && vin.equals(Lsv.s(o, "vin"))).isEmpty());

        app.click(R.id.Ll_tab4);
        Lsv.tap(Lsv.find(Lsv.fragment(app.current, MineFragmentLSV.class), R.id.rl_dingyue));
        Activity mine = app.follow();
        assertTrue(mine instanceof MyDingyueActivityLSV);
        // The subscriptions screen reuses the stage fragments. Its waiting list must hold exactly
        // the car just subscribed, and its shipped tab must already hold another car.
        RecyclerView subscribed = list(DaiFaYunFragmentLSV.class);
        assertEquals(java.util.Collections.singletonList(vin), vins(subscribed));
        app.click(R.id.rb_mydingyue_yifayun);
        RecyclerView subscribedShipped = list(YiFaYunFragmentLSV.class);
        assertTrue(vins(subscribedShipped).contains("LSVAF2C34TN100661"));

        // Tapping the same icon on the subscriptions screen cancels the subscription, and the wait
        // ends when the backend has no row left for this customer and VIN.
        Lsv.tap(Lsv.row(subscribed, vin), R.id.img_dingyue);
        AppDriver.waitFor(() -> Lsv.rows("subscriptions", o -> Lsv.ID.equals(Lsv.s(o, "customerId")) && vin.equals(Lsv.s(o, "vin"))).isEmpty());
    }

    @Test
    public void searchingAVinOpensTheTrackWithWarehouseRecordsCopyMapServiceAndLeavingAWord() {
        Lsv.grantPermissions();
        app.logInFromLaunch(Lsv.PHONE);
        Lsv.tap(Lsv.find(Lsv.fragment(app.current, HomeFragmentLSV.class), R.id.Rl_search));
        Activity search = app.follow();
        assertTrue(search instanceof SearchActivityLSV);
        // A partial VIN of six characters is searched, and it must match exactly one candidate.
        // Picking that candidate fills the result cards, and picking the single card opens the
        // car's track.
        app.type(R.id.et_input, "100994");
        app.click(R.id.img_search);
        ListView candidates = search.findViewById(R.id.list_searchVIN);
        AppDriver.waitFor(() -> candidates.getAdapter().getCount() == 1);
        assertEquals("LSVAJ4C52TN100994", Lsv.text(Lsv.row(candidates, 0), R.id.tv_VIN));
        candidates.performItemClick(null, 0, 0);
        ListView cards = search.findViewById(R.id.list_searchResult);
        AppDriver.waitFor(() -> cards.isShown() && cards.getAdapter().getCount() == 1);
        cards.performItemClick(null, 0, 0);
        Activity track = app.follow();
        assertTrue(track instanceof WuLiuDetailActivityLSV);
        View root = track.getWindow().getDecorView();
        ListView nodes = track.findViewById(R.id.myList);
        AppDriver.waitFor(() -> nodes.getAdapter().getCount() > 0);
        assertEquals("LSVAJ4C52TN100994", Lsv.text(root, R.id.tv_VIN));
        // The node count before unfolding is kept, because unfolding the stored node must add
        // exactly four warehouse records to the same list.
        int before = nodes.getAdapter().getCount();

        // the warehouse node unfolds into its warehouse records
        View stored = null;
        // Finds the first track node whose texts contain the stored-in-warehouse status. The loop
        // stops as soon as one is found, and none found leaves null for the assertion.
        for (int i = 0; i < nodes.getAdapter().getCount() && stored == null; i++) {
            if (Lsv.texts(Lsv.row(nodes, i)).contains("已入库")) stored = Lsv.row(nodes, i);
        }
        assertNotNull(stored);
        assertTrue(Lsv.shown(stored, R.id.iv_unfold));
        Lsv.tap(stored, R.id.iv_unfold);
        AppDriver.waitFor(() -> nodes.getAdapter().getCount() == before + 4);
        StringBuilder all = new StringBuilder();
        for (int i = 0; i < nodes.getAdapter().getCount(); i++) all.append(Lsv.texts(Lsv.row(nodes, i)));
        assertTrue(all.toString(), all.toString().contains("PDI检查"));

        // copy the VIN, the map, the online service and leaving a word
        Lsv.tap(root, R.id.img_copy);
        assertEquals("LSVAJ4C52TN100994", ((ClipboardManager) track.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(track.getString(R.string.VinHadCopy), AppDriver.latestToast());
        Lsv.tap(root, R.id.img_titlebar_right);
        // The map and leave-word intents are read once, right after the tap. The online service
        // intent is polled for with waitStarted instead, because it may be started later.
        Intent map = app.nextStarted();
        assertTrue(map.getComponent().getClassName().endsWith("LocationMapActivtiy"));
        assertEquals("LSVAJ4C52TN100994", map.getStringExtra("vin"));
        Lsv.tap(root, R.id.tv_kefu_online);
        // The online service must get a url containing this car's VIN as a parameter.
        Intent service = waitStarted();
        assertTrue(service.getComponent().getClassName().endsWith("OnlineKeFuActivity"));
        assertTrue(service.getStringExtra("url").contains("vin=LSVAJ4C52TN100994"));
        Lsv.tap(root, R.id.tv_leave_word);
        Intent word = app.nextStarted();
        assertTrue(word.getComponent().getClassName().endsWith("AddTouSuActivity"));
    }

    private Intent waitStarted() {
        // A one-element array holds the intent because the lambda cannot assign a local variable.
        // Each poll consumes one started intent, so the first non-null one is returned.
        final Intent[] next = new Intent[1];
        AppDriver.waitFor(() -> (next[0] = app.nextStarted()) != null);
        return next[0];
    }

    @Test
    public void aSearchWithoutHitsOffersTheDealerToLeaveAWord() {
        app.logInFromLaunch(Lsv.PHONE);
        Lsv.tap(Lsv.find(Lsv.fragment(app.current, HomeFragmentLSV.class), R.id.Rl_search));
        Activity search = app.follow();
        // Five characters are refused before any search with the enter-a-right-VIN toast. Six
        // characters with no match show the no-data toast and the leave-word panel, whose button
        // starts the complaint screen.
        app.type(R.id.et_input, "12345");
        app.click(R.id.img_search);
        assertEquals(search.getString(R.string.pleaseInputRightVin), AppDriver.latestToast());
        app.type(R.id.et_input, "ZZZZZZ");
        app.click(R.id.img_search);
        AppDriver.waitFor(() -> search.findViewById(R.id.ll_leave_word).isShown());
        assertEquals(search.getString(R.string.noData), AppDriver.latestToast());
        app.click(R.id.tv_leave_word);
        assertTrue(app.nextStarted().getComponent().getClassName().endsWith("AddTouSuActivity"));
    }

    @Test
    public void aCarInTransitIsSignedEarlyFromItsTrack() throws Exception {
        // Sets the state this test depends on through Lsv.flags and Lsv.atTheDealer before logging
        // in, so the track offers early signing for a car still in transit.
        Lsv.flags("1", "1", 1);
        Lsv.grantPermissions();
        Lsv.atTheDealer();
        app.logInFromLaunch(Lsv.PHONE);
        tab(R.id.rb_home_yifayun);
        RecyclerView shipped = list(YiFaYunFragmentLSV.class);
        String vin = "LSVAH2C36TN100880";
        Lsv.tap(Lsv.row(shipped, vin));
        Activity track = app.follow();
        View root = track.getWindow().getDecorView();
        // While early signing is offered, the normal bottom bar stays hidden.
        AppDriver.waitFor(() -> Lsv.shown(root, R.id.tv_advance_sign));
        assertFalse(Lsv.shown(root, R.id.ll_bottom));
        Lsv.tap(root, R.id.tv_advance_sign);
        // Early signing needs two confirmations: the advance-sign dialog, then a second dialog
        // whose content must be the confirm-sign text. Only after both does the contract web page
        // open.
        app.click(app.dialogView("common_advance_sign", R.id.tv_common_positive));
        android.app.Dialog confirm = Lsv.waitDialog(null, R.id.tv_content);
        assertEquals(track.getString(R.string.confirmSign), Lsv.text(confirm, R.id.tv_content));
        Lsv.tap(confirm, R.id.tv_ok);
        Activity contract = app.waitAndFollow();
        assertTrue(contract instanceof MyDajiaqianWebview);
        // After the page confirms the signing and the user goes back, the rating screen follows.
        Lsv.confirmOnPage(contract, R.id.myWeb, "sign");
        app.back();
        assertTrue(app.waitAndFollow() instanceof PingJiaActivityLSV);
        // The backend signing record must show the car as received by sign way "2", and the order
        // must move to status "2", the stage sorted by finishTime above.
        JsonObject r = Lsv.sign(vin);
        assertEquals("1", Lsv.s(r, "isReceive"));
        assertEquals("2", Lsv.s(r, "signWay"));
        assertEquals("2", Lsv.s(Lsv.order(vin), "status"));
        // the track screen closes once the car is signed
        Lsv.settle();
        assertTrue(track.isFinishing());
    }

    @Test
    public void messagesByTypeAreMarkedReadWhenOpenedAndLeadToTheCar() {
        app.logInFromLaunch(Lsv.PHONE);
        HomeFragmentLSV home = Lsv.fragment(app.current, HomeFragmentLSV.class);
        NumImageView bell = (NumImageView) Lsv.find(home, R.id.tv_msgNum);
        // The bell's private num field must match the unread count computed from backend messages
        // before anything is opened, which gives the starting figure for the drop checked below.
        AppDriver.waitFor(() -> (int) Lsv.field(bell, "num") == unread());
        int unreadBefore = unread();
        Lsv.tap(Lsv.find(home, R.id.frameLayout));
        Activity messages = app.waitAndFollow();
        assertTrue(messages instanceof MessageActivityLSV);
        RadioGroup types = messages.findViewById(R.id.rg);
        // The message screen has four type tabs, with logistics first and system notices last, and
        // the logistics list must hold three messages.
        assertEquals(4, types.getChildCount());
        assertEquals("物流动态", ((TextView) types.getChildAt(0)).getText().toString());
        assertEquals("系统公告", ((TextView) types.getChildAt(3)).getText().toString());

        RecyclerView logistics = (RecyclerView) Lsv.find(Lsv.fragment(messages, MessageFragmentLSV.class), R.id.recycleview);
        AppDriver.waitFor(() -> logistics.getAdapter().getItemCount() == 3);
        View first = Lsv.row(logistics, 0);
        assertTrue(Lsv.texts(first).toString(), Lsv.texts(first).toString().contains("LSVAH2C36TN100880"));
        assertTrue(Lsv.shown(first, R.id.img_dot));
        // Opening the first logistics message starts the track for its car, and the intent carries
        // the VIN as an extra.
        Lsv.tap(first);
        Intent track = app.nextStarted();
        assertTrue(track.getComponent().getClassName().endsWith("WuLiuDetailActivityLSV"));
        assertEquals("LSVAH2C36TN100880", track.getStringExtra("vin"));
        // Opening marks message 630002 read on the backend, after which the row's dot disappears
        // and both the computed unread count and the bell drop by exactly one.
        AppDriver.waitFor(() -> "1".equals(Lsv.s(Lsv.rows("messages", o -> "630002".equals(Lsv.s(o, "msgId"))).get(0), "isRead")));
        AppDriver.waitFor(() -> !Lsv.shown(Lsv.row(logistics, 0), R.id.img_dot));
        assertEquals(unreadBefore - 1, unread());
        AppDriver.waitFor(() -> (int) Lsv.field(bell, "num") == unreadBefore - 1);
    }

    private static int unread() {
        // Counts this customer's messages whose isRead is anything but "1". A missing or null
        // isRead therefore counts as unread.
        return Lsv.rows("messages", o -> Lsv.ID.equals(Lsv.s(o, "customerId")) && !"1".equals(Lsv.s(o, "isRead"))).size();
    }
}
