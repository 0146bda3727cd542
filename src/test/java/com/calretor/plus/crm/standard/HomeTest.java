/*
 * Robolectric tests that log in through AppDriver as the dealer account or the maker account and
 * then drive the main screen. They cover tab switching and the double back press that exits, and
 * the Home dashboard's sign reminder, unread badge, ticker and banner. They also cover the three
 * order-stage lists with paging, sorting, arrival-time retry and a failed load-more, plus the
 * maker's brand filter. Expected values are computed from the backend's fixture rows through
 * Std.rows, so assertions follow the data rather than fixed numbers. Tests that change backend
 * rows or endpoints put them back in finally blocks so later tests see the fixture unchanged.
 */
package com.calretor.plus.crm.standard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Instrumentation;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.calretor.plus.crm.AppDriver;
import com.calretor.plus.crm.R;
import com.calretor.plus.crm.mycustomview.NumImageView;
import com.calretor.plus.crm.mycustomview.autoscrollupview.MainScrollUpAdvertisementView;
import com.calretor.plus.crm.ui.base.MainActivity;
import com.calretor.plus.crm.ui.base.MyCommonWebView;
import com.calretor.plus.crm.ui.base.MyGuideActivity;
import com.calretor.plus.crm.ui.electsign.ElectSignFragment;
import com.calretor.plus.crm.ui.home.DaiFaYunFragment;
import com.calretor.plus.crm.ui.home.HomeFragment;
import com.calretor.plus.crm.ui.home.SelectBrandActivity;
import com.calretor.plus.crm.ui.home.YiFaYunFragment;
import com.calretor.plus.crm.ui.home.YiWanChengFragment;
import com.calretor.plus.crm.ui.mine.MineFragment;
import com.calretor.plus.crm.ui.portrait.PortraitFragment;
import com.calretor.plus.summerchenlibrary.utils.SharedPreferencesUtil;
import com.calretor.plus.summerchenlibrary.utils.TimeUtil;
import com.example.library.banner.BannerLayout;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Comparator;
import java.util.List;

import crmbackend.CrmBackend;

/** Standard line (smc dealer 13800000001, rauto maker 13800000002): main screen, Home dashboard, order lists. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * JUnit makes a new instance for each test method, so each test starts with its own driver and
     * no screen state carried over.
     */
    private final AppDriver app = new AppDriver();

    @Before
    public void quietEarlierScreens() {
        // Runs both before and after each test, so screens left over from another test don't react
        // to this test's events.
        Std.quietEventBus();
        // Both accounts used in this class are passed here, whichever one the test actually logs
        // in with.
        Std.spendSmsCodes("13800000001", "13800000002");
    }

    @After
    public void quietThisTestsScreens() {
        Std.quietEventBus();
    }

    @Test
    public void mainScreenTabsSwitchWatermarkShowsTheCustomerAndDoubleBackExits() {
        // The dealer lands on the main screen after login, which is why the returned activity can
        // be cast to MainActivity.
        MainActivity main = (MainActivity) app.logInFromLaunch("13800000001");
        for (int id : new int[]{R.id.Ll_tab1, R.id.Ll_tab2, R.id.Ll_tab3, R.id.Ll_tab4}) {
            assertTrue(app.view(id).isShown());
        }
        app.click(R.id.Ll_tab2);
        assertTrue(shown(ElectSignFragment.class));
        app.click(R.id.Ll_tab3);
        assertTrue(shown(PortraitFragment.class));
        // Checking that the previous tab's fragment is no longer visible shows the tabs replace
        // each other rather than stack.
        assertFalse(shown(ElectSignFragment.class));
        app.click(R.id.Ll_tab4);
        assertTrue(shown(MineFragment.class));
        app.click(R.id.Ll_tab1);
        assertTrue(shown(HomeFragment.class));
        // Returning to the first tab gives its label the selected color, read from resources so
        // the check follows the theme.
        assertEquals(main.getColor(R.color.selectTextColor), ((TextView) app.view(R.id.tv_tab1)).getCurrentTextColor());
        // The dealer's watermark texts must appear among the visible texts, and the whole list is
        // printed if an assertion fails.
        List<String> texts = app.visibleTexts();
        assertTrue(texts.toString(), texts.contains("上海华东"));
        assertTrue(texts.toString(), texts.contains("SM01  上海华东汽车销售有限公司"));

        // The first back press only shows the exit toast and leaves the activity running; an
        // immediate second press finishes it.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(main.getString(R.string.exitProgram), AppDriver.latestToast());
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }

    @Test
    public void homeShowsBannerTickerUnreadBadgeAndTheSignReminderUntilNotToday() throws Exception {
        app.logInFromLaunch("13800000001");
        HomeFragment home = Std.fragment(app.current, HomeFragment.class);
        // The reminder dialog appears asynchronously, so the test polls the child fragment manager
        // for its tag before reading it.
        AppDriver.waitFor(() -> home.getChildFragmentManager().findFragmentByTag("sign_remind") != null);
        DialogFragment remind = (DialogFragment) home.getChildFragmentManager().findFragmentByTag("sign_remind");
        // The expected count is the sign orders of customer 1001 whose isReceive is "0". For
        // example, two such rows give a message that names 2 cars.
        long waiting = Std.rows("signOrders", r -> "1001".equals(Std.s(r, "customerId")) && "0".equals(Std.s(r, "isReceive"))).size();
        assertEquals("您有" + waiting + "辆车已到达待签收，请及时完成签收。",
                ((TextView) remind.getDialog().findViewById(R.id.tv_content)).getText().toString());

        // Unread means isRead is anything other than "1", so a missing value also counts as
        // unread.
        long unread = Std.rows("messages", m -> "1001".equals(Std.s(m, "customerId")) && !"1".equals(Std.s(m, "isRead"))).size();
        assertEquals(unread, badge((NumImageView) app.view(R.id.tv_msgNum)));

        MainScrollUpAdvertisementView ticker = (MainScrollUpAdvertisementView) app.view(R.id.autoscrollupview);
        assertEquals("冬季运输服务保障通知：雨雪天气请关注到达时间变化", ((TextView) ticker.getCurrentView()).getText().toString());
        // Tapping the ticker starts MyCommonWebView, and the webUrl extra holds the news page
        // under the backend's base URL.
        app.click(ticker);
        Intent page = app.nextStarted();
        assertEquals(MyCommonWebView.class.getName(), page.getComponent().getClassName());
        assertEquals(AppDriver.backend().baseUrl() + "static/news/winter-service.html", page.getStringExtra("webUrl"));

        // The banner's first child is its RecyclerView, and the fixture gives it three items.
        RecyclerView banner = (RecyclerView) ((BannerLayout) app.view(R.id.recycler)).getChildAt(0);
        assertEquals(3, banner.getAdapter().getItemCount());
        // The second banner opens its page with the stored login token appended as crmtoken, so
        // the expected URL is built from the same preference.
        app.click(Std.row(banner, 1).findViewById(R.id.image));
        String token = SharedPreferencesUtil.getInstance(AppDriver.app()).getValueByKeyString("token", "");
        assertEquals(AppDriver.backend().baseUrl() + "static/news/esign-guide.html?crmtoken=" + token,
                app.nextStarted().getStringExtra("webUrl"));

        // Log rows are counted before the tap, so the single log written by "not today" shows up
        // as logs + 1.
        int logs = Std.rows("remindLogs", l -> "1001".equals(Std.s(l, "customerId"))).size();
        app.click(remind.getDialog().findViewById(R.id.tv_not_remind));
        // The preference key is today_not_remind followed by the customer id, and the stored time
        // must count as today.
        assertTrue(TimeUtil.isToday(SharedPreferencesUtil.getInstance(AppDriver.app()).getValueByKeyLong("today_not_remind1001", 0L)));
        AppDriver.waitFor(() -> Std.rows("remindLogs", l -> "1001".equals(Std.s(l, "customerId"))).size() == logs + 1);

        // the next start of the app today shows no reminder
        AppDriver again = new AppDriver();
        // A second driver relaunches from scratch: it picks Chinese, passes the guide screen and
        // reaches the main screen while the same-day flag is still stored.
        again.launch();
        again.click(R.id.ll_chinese).click(R.id.tv_sure);
        assertTrue(again.follow() instanceof MyGuideActivity);
        assertTrue(again.waitAndFollow() instanceof MainActivity);
        HomeFragment home2 = Std.fragment(again.current, HomeFragment.class);
        // The badge reaching the unread count shows Home has loaded; Std.settle then lets pending
        // work finish before checking that no reminder was added.
        AppDriver.waitFor(() -> badge((NumImageView) again.view(R.id.tv_msgNum)) == unread);
        Std.settle();
        assertNull(home2.getChildFragmentManager().findFragmentByTag("sign_remind"));
    }

    @Test
    public void homeBuiltAgainAnswersItsReminderAfterTheAppReturnsAndItsTickerOpensEachItem() {
        MainActivity main = (MainActivity) app.logInFromLaunch("13800000001");
        HomeFragment home = Std.fragment(main, HomeFragment.class);
        AppDriver.waitFor(() -> home.getChildFragmentManager().findFragmentByTag("sign_remind") != null);
        ((DialogFragment) home.getChildFragmentManager().findFragmentByTag("sign_remind")).dismiss();
        AppDriver.idle();
        // the page is built again, and its reminder is answered while the app is in the background
        home.getParentFragmentManager().beginTransaction().detach(home).commitNow();
        home.getParentFragmentManager().beginTransaction().attach(home).commitNow();
        Instrumentation system = InstrumentationRegistry.getInstrumentation();
        system.callActivityOnPause(main);
        // Once instance state is saved, androidx refuses fragment transactions that use plain
        // commit until the activity starts again. The reminder must therefore still end up showing
        // after resume.
        system.callActivityOnSaveInstanceState(main, new Bundle());
        system.callActivityOnStop(main);
        AppDriver.idle();
        system.callActivityOnRestart(main);
        system.callActivityOnStart(main);
        system.callActivityOnResume(main);
        AppDriver.idle();
        DialogFragment remind = (DialogFragment) home.getChildFragmentManager().findFragmentByTag("sign_remind");
        assertTrue(remind.getDialog().isShowing());

        // the ticker goes round its three items once and opens the first again
        MainScrollUpAdvertisementView ticker = (MainScrollUpAdvertisementView) Std.find(home, R.id.autoscrollupview);
        for (int i = 0; i < 3; i++) {
            // Each call advances the main looper's clock by 2000 ms; after three of them the
            // tapped item must be the first one again.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        }
        app.click(ticker);
        assertEquals(AppDriver.backend().baseUrl() + "static/news/winter-service.html", app.nextStarted().getStringExtra("webUrl"));
    }

    @Test
    public void ordersByStagePageSortAndShowArrivalTimes() {
        app.logInFromLaunch("13800000001");
        HomeFragment home = Std.fragment(app.current, HomeFragment.class);
        DaiFaYunFragment waiting = Std.fragment(app.current, DaiFaYunFragment.class);
        RecyclerView list = (RecyclerView) Std.find(waiting, R.id.recycleview);
        // Waiting orders (status "0"), oldest first by createTime.
        List<JsonObject> mine = orders("1001", "0", "createTime");
        // The first page holds at most 10 rows and row 0 is the newest order, so the list shows
        // newest first.
        AppDriver.waitFor(() -> list.getAdapter().getItemCount() == Math.min(10, mine.size()));
        assertEquals(vin(mine.get(mine.size() - 1)), Std.text(Std.row(list, 0), R.id.tv_VIN));

        // Here the pull fetches the next page; afterwards every waiting order is listed and the
        // oldest sits at the end.
        Std.pull((ViewGroup) Std.find(waiting, R.id.refreshLayout), true);
        AppDriver.waitFor(() -> list.getAdapter().getItemCount() == mine.size());
        assertEquals(vin(mine.get(0)), Std.text(Std.row(list, mine.size() - 1), R.id.tv_VIN));

        // Changing the sort puts the oldest order first and reloads a single page of 10 rows.
        app.click(R.id.img_changeSort);
        AppDriver.waitFor(() -> vin(mine.get(0)).equals(Std.text(Std.row(list, 0), R.id.tv_VIN)));
        assertEquals(10, list.getAdapter().getItemCount());

        app.click(R.id.rb_home_zaitu);
        YiFaYunFragment transit = Std.fragment(app.current, YiFaYunFragment.class);
        RecyclerView transitList = (RecyclerView) Std.find(transit, R.id.recycleview);
        // In-transit orders (status "1") by shipTime. The newest one has no arrival time and the
        // one before it has one, so they are expected at rows 0 and 1.
        List<JsonObject> moving = orders("1001", "1", "shipTime");
        JsonObject noTime = moving.get(moving.size() - 1);
        JsonObject timed = moving.get(moving.size() - 2);
        // Waits until row 1 has both loaded and shown its time block before reading its texts.
        AppDriver.waitFor(() -> transitList.getAdapter().getItemCount() > 1
                && Std.row(transitList, 1).findViewById(R.id.ll_time).getVisibility() == View.VISIBLE);
        assertEquals(vin(timed), Std.text(Std.row(transitList, 1), R.id.tv_VIN));
        assertEquals("预计到达时间：", Std.text(Std.row(transitList, 1), R.id.tv_otdType));
        assertEquals(Std.s(timed, "otdTime"), Std.text(Std.row(transitList, 1), R.id.tv_time));
        // no arrival time yet: the row offers a retry, which shows the time once the server has one
        View first = Std.row(transitList, 0);
        assertEquals(vin(noTime), Std.text(first, R.id.tv_VIN));
        assertEquals("暂未获取到达时间", Std.text(first, R.id.tv_reflash));
        // The fixture row is changed while holding the lock on the backend's data, and the change
        // is undone in finally so the row again has no arrival time.
        synchronized (AppDriver.backend().data()) {
            noTime.addProperty("otdTime", "2026-12-20 10:00:00");
        }
        try {
            app.click(first.findViewById(R.id.ll_reflash));
            // Right after the tap the row shows the loading text; polling then waits for the reply
            // to reveal the time.
            assertEquals("正在获取时间...", Std.text(first, R.id.tv_reflash));
            AppDriver.waitFor(() -> Std.row(transitList, 0).findViewById(R.id.ll_time).getVisibility() == View.VISIBLE);
            assertEquals("2026-12-20 10:00:00", Std.text(Std.row(transitList, 0), R.id.tv_time));
        } finally {
            synchronized (AppDriver.backend().data()) {
                noTime.add("otdTime", com.google.gson.JsonNull.INSTANCE);
            }
        }

        app.click(R.id.rb_home_yiwancheng);
        YiWanChengFragment done = Std.fragment(app.current, YiWanChengFragment.class);
        RecyclerView doneList = (RecyclerView) Std.find(done, R.id.recycleview);
        // Finished orders (status "2") by finishTime, shown newest first in a first page of at
        // most 10 rows.
        List<JsonObject> finished = orders("1001", "2", "finishTime");
        AppDriver.waitFor(() -> doneList.getAdapter().getItemCount() == Math.min(10, finished.size()));
        assertEquals(vin(finished.get(finished.size() - 1)), Std.text(Std.row(doneList, 0), R.id.tv_VIN));
        // Completed rows hide the subscription icon.
        assertEquals(View.GONE, Std.row(doneList, 0).findViewById(R.id.img_dingyue).getVisibility());
    }

    @Test
    public void aFailedLoadMoreAsksForTheSamePageAgain() {
        app.logInFromLaunch("13800000001");
        DaiFaYunFragment waiting = Std.fragment(app.current, DaiFaYunFragment.class);
        RecyclerView list = (RecyclerView) Std.find(waiting, R.id.recycleview);
        ViewGroup refresh = (ViewGroup) Std.find(waiting, R.id.refreshLayout);
        List<JsonObject> mine = orders("1001", "0", "createTime");
        AppDriver.waitFor(() -> list.getAdapter().getItemCount() == 10);
        String path = "crm/crmOrder/getOrderInfoByApp";
        // The real endpoint is kept so the replacement can delegate to it and the finally block
        // can restore it.
        CrmBackend.Endpoint answer = AppDriver.backend().endpoint(path);
        // A one-element array lets the lambda flip the flag, because captured locals must be
        // effectively final.
        boolean[] refused = {false};
        AppDriver.backend().register(path, c -> {
            if (refused[0]) return answer.handle(c);
            refused[0] = true;
            // Only the first call after registration fails, with code 0500; every later call gets
            // the real answer.
            throw new CrmBackend.Refused("0500", "系统繁忙");
        });
        try {
            // The first load-more fails with a toast and the second succeeds.
            Std.pull(refresh, true);
            AppDriver.waitForToast("系统繁忙");
            Std.pull(refresh, true);
            AppDriver.waitFor(() -> list.getAdapter().getItemCount() == mine.size());
            // Row 10 is the 11th newest order, at index size - 11 of the oldest-first list. For
            // example, with 15 orders that is index 4, which shows the retried request asked for
            // the same page.
            assertEquals(vin(mine.get(mine.size() - 11)), Std.text(Std.row(list, 10), R.id.tv_VIN));
        } finally {
            AppDriver.backend().register(path, answer);
        }
    }

    @Test
    public void makerSeesItsWatermarkAndFiltersOrdersByBrand() {
        app.logInFromLaunch("13800000002");
        List<String> texts = app.visibleTexts();
        assertTrue(texts.toString(), texts.contains("RAUTO"));
        assertTrue(texts.toString(), texts.contains("华南整车制造有限公司"));
        // The brand picker is shown for the maker account.
        assertEquals(View.VISIBLE, app.view(R.id.ll_brand).getVisibility());
        app.click(R.id.ll_brand);
        SelectBrandActivity brands = (SelectBrandActivity) app.follow();
        RecyclerView rows = (RecyclerView) app.view(R.id.recycleview);
        // Three rows load: "all" first and the fixture's new-energy brand at row 2.
        AppDriver.waitFor(() -> rows.getAdapter().getItemCount() == 3);
        assertEquals("全部", Std.text(Std.row(rows, 0), R.id.tv_brand));
        assertEquals("睿途新能源", Std.text(Std.row(rows, 2), R.id.tv_brand));
        // Choosing a row finishes the picker; going back then shows the chosen brand's name in
        // Home's label.
        app.click(Std.row(rows, 2));
        assertTrue(brands.isFinishing());
        app.back();
        assertEquals("睿途新能源", app.text(R.id.tv_brand));
        DaiFaYunFragment waiting = Std.fragment(app.current, DaiFaYunFragment.class);
        RecyclerView list = (RecyclerView) Std.find(waiting, R.id.recycleview);
        // Expected rows are the waiting orders of customer 1002 with brandId 12.
        List<JsonObject> ev = Std.rows("orders", o -> "1002".equals(Std.s(o, "customerId")) && "0".equals(Std.s(o, "status")) && "12".equals(Std.s(o, "brandId")));
        AppDriver.waitFor(() -> list.getAdapter().getItemCount() == ev.size());
        for (int i = 0; i < ev.size(); i++) {
            assertTrue(Std.text(Std.row(list, i), R.id.tv_title).startsWith("睿途"));
        }
    }

    /** The customer's orders of one status, oldest first by the given time. */
    static List<JsonObject> orders(String customerId, String status, String time) {
        List<JsonObject> list = Std.rows("orders", o -> customerId.equals(Std.s(o, "customerId")) && status.equals(Std.s(o, "status")));
        // Times are compared as strings, which gives chronological order for a fixed-width
        // timestamp format; equal times fall back to comparing orderId numerically.
        list.sort(Comparator.comparing((JsonObject o) -> Std.s(o, time)).thenComparing(o -> o.get("orderId").getAsLong()));
        return list;
    }

    static String vin(JsonObject o) {
        return Std.s(o, "vin");
    }

    /**
     * Reads NumImageView's private int field num by reflection to get the count the badge holds. A
     * missing or inaccessible field becomes an IllegalStateException.
     */
    static int badge(NumImageView v) {
        try {
            java.lang.reflect.Field f = NumImageView.class.getDeclaredField("num");
            f.setAccessible(true);
            return f.getInt(v);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private boolean shown(Class<? extends Fragment> cls) {
        Fragment f = Std.fragment(app.current, cls);
        // Returns false both when the fragment was never added to the current activity and when it
        // exists but is hidden.
        return f != null && f.isVisible();
    }
}
