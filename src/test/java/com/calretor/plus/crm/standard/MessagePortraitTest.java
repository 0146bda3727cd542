/*
 * Robolectric tests for the message center and the Portrait tab. They open messages by type from
 * Home, check that a tap marks a message read and leads to the logistics track or the e-sign tab,
 * and watch the Home badge fall by one. They also cover the dealer's chart page in a WebView with
 * its JavaScript bridge and the maker's selection page, which stores its choice. Expected values
 * come from the backend's messages and orders rows. Any message marked read is reset to "0" under
 * the data lock, so other tests see the same unread counts. HomeTest.badge reads the counter and
 * SearchTrackTest.fetch queries the backend directly.
 */
package com.calretor.plus.crm.standard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.calretor.plus.crm.AppDriver;
import com.calretor.plus.crm.R;
import com.calretor.plus.crm.mycustomview.NumImageView;
import com.calretor.plus.crm.ui.base.MainActivity;
import com.calretor.plus.crm.ui.electsign.ElectSignFragment;
import com.calretor.plus.crm.ui.home.MessageActivity;
import com.calretor.plus.crm.ui.home.MessageFragment;
import com.calretor.plus.crm.ui.home.WuLiuDetailActivity;
import com.calretor.plus.crm.ui.portrait.PortraitFragment;
import com.calretor.plus.summerchenlibrary.utils.SharedPreferencesUtil;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Comparator;
import java.util.List;

/** Standard line: the message center and the Portrait tab. */
@RunWith(RobolectricTestRunner.class)
public class MessagePortraitTest {
    private final AppDriver app = new AppDriver();

    @Before
    public void quietEarlierScreens() {
        Std.quietEventBus();
        Std.spendSmsCodes("13800000001", "13800000002");
    }

    @After
    public void quietThisTestsScreens() {
        Std.quietEventBus();
    }

    @Test
    public void messageCenterListsByTypeAndATapMarksReadOpensTheTrackAndTheBadgeFollows() {
        MainActivity main = (MainActivity) app.logInFromLaunch("13800000001");
        NumImageView badge = (NumImageView) app.view(R.id.tv_msgNum);
        int unread = unread();
        // The badge must match the fixture's unread count before the center is opened, so the
        // later drop by one is measured from a settled value.
        AppDriver.waitFor(() -> HomeTest.badge(badge) == unread);
        app.click(R.id.frameLayout);
        MessageActivity center = (MessageActivity) app.waitAndFollow();
        RadioGroup tabs = (RadioGroup) app.view(R.id.rg);
        // Four type tabs, with the logistics tab first.
        assertEquals(4, tabs.getChildCount());
        assertEquals("物流动态", ((android.widget.RadioButton) tabs.getChildAt(0)).getText().toString());

        List<JsonObject> logistics = messages("1");
        MessageFragment page = Std.fragment(center, MessageFragment.class);
        RecyclerView list = (RecyclerView) Std.find(page, R.id.recycleview);
        // Messages of type "1" sorted newest first match the list order, with at most 10 rows on
        // the first page.
        AppDriver.waitFor(() -> list.getAdapter().getItemCount() == Math.min(10, logistics.size()));
        int pos = -1;
        // Picks the first loaded row whose message is unread; the loop stops as soon as pos is
        // set.
        for (int i = 0; i < list.getAdapter().getItemCount() && pos < 0; i++) {
            if (!"1".equals(Std.s(logistics.get(i), "isRead"))) pos = i;
        }
        JsonObject msg = logistics.get(pos);
        View row = Std.row(list, pos);
        assertEquals(Std.s(msg, "content"), Std.text(row, R.id.tv_content));
        assertEquals(View.VISIBLE, row.findViewById(R.id.img_dot).getVisibility());
        try {
            // The tap starts WuLiuDetailActivity with the message's vin and orderId. The backend
            // row then turns read, the row's dot hides and the Home badge drops by one.
            app.click(row);
            Intent track = app.nextStarted();
            assertEquals(WuLiuDetailActivity.class.getName(), track.getComponent().getClassName());
            assertEquals(Std.s(msg, "vin"), track.getStringExtra("vin"));
            assertEquals(Std.s(msg, "orderId"), track.getStringExtra("orderId"));
            AppDriver.waitFor(() -> "1".equals(Std.s(msg, "isRead")));
            // A final copy of pos so the polling lambda can capture it.
            final int p = pos;
            AppDriver.waitFor(() -> Std.row(list, p).findViewById(R.id.img_dot).getVisibility() == View.GONE);
            AppDriver.waitFor(() -> HomeTest.badge(badge) == unread - 1);
        } finally {
            synchronized (AppDriver.backend().data()) {
                msg.addProperty("isRead", "0");
            }
        }
    }

    @Test
    public void aSignReminderMessageIsMarkedReadThenOpensTheESignTab() {
        MainActivity main = (MainActivity) app.logInFromLaunch("13800000001");
        NumImageView badge = (NumImageView) app.view(R.id.tv_msgNum);
        int unread = unread();
        AppDriver.waitFor(() -> HomeTest.badge(badge) == unread);
        app.click(R.id.frameLayout);
        MessageActivity center = (MessageActivity) app.waitAndFollow();
        RadioGroup tabs = (RadioGroup) app.view(R.id.rg);
        app.click(tabs.getChildAt(3));
        // Tapping the fourth tab moves the pager to index 3.
        assertEquals(3, ((ViewPager) app.view(R.id.vp)).getCurrentItem());
        List<JsonObject> sign = messages("4");
        JsonObject msg = sign.stream().filter(m -> !"1".equals(Std.s(m, "isRead"))).findFirst().get();
        // The pager holds one MessageFragment per type, so the page for type "4" is found by its
        // Type argument.
        MessageFragment page = (MessageFragment) center.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MessageFragment && "4".equals(f.getArguments().getString("Type"))).findFirst().get();
        RecyclerView list = (RecyclerView) Std.find(page, R.id.recycleview);
        AppDriver.waitFor(() -> list.getAdapter().getItemCount() == sign.size());
        try {
            app.click(Std.row(list, sign.indexOf(msg)));
            // A sign-reminder message closes the center instead of opening a track screen, once
            // the message has been marked read.
            AppDriver.waitFor(center::isFinishing);
            assertEquals("1", Std.s(msg, "isRead"));
            app.back();
            assertSame(main, app.current);
            Std.settle();
            // Back on MainActivity, and after settling, the ElectSign tab is the visible one.
            assertTrue(Std.fragment(main, ElectSignFragment.class).isVisible());
            AppDriver.waitFor(() -> HomeTest.badge(badge) == unread - 1);
        } finally {
            synchronized (AppDriver.backend().data()) {
                msg.addProperty("isRead", "0");
            }
        }
    }

    @Test
    public void dealerPortraitLoadsTheChartPageWhoseCarsOpenTheirTrack() throws Exception {
        MainActivity main = (MainActivity) app.logInFromLaunch("13800000001");
        app.click(R.id.Ll_tab3);
        PortraitFragment portrait = Std.fragment(main, PortraitFragment.class);
        WebView web = (WebView) Std.find(portrait, R.id.webView);
        String url = shadowOf(web).getLastLoadedUrl();
        // The dealer's chart URL carries the dealer id, the URL-encoded dealer name, type 3 and
        // the dealer code.
        assertEquals(AppDriver.backend().baseUrl() + "chartListPage?dealerId=1&name=" + Uri.encode("上海华东汽车销售有限公司") + "&type=3&dealerCode=D1001", url);
        // MainActivity itself is registered as the JavaScript interface named android.
        assertSame(main, shadowOf(web).getJavascriptInterface("android"));
        // a link to another site opens in the browser, away from the bridge
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://other.example/"));
        assertEquals("https://other.example/", app.nextStarted().getDataString());
        // The chart page fetched straight from the backend must refer to the statistics endpoint.
        assertTrue(SearchTrackTest.fetch(url, null).contains("crm/portrait/getVehicleStatistics"));

        // the page, once loaded, is handed the user (with its token) and asks for the figures with it
        shadowOf(web).getWebViewClient().onPageFinished(web, url);
        String js = shadowOf(web).getLastLoadedUrl();
        assertTrue(js, js.startsWith("javascript:getFilterUserFromNative("));
        String token = SharedPreferencesUtil.getInstance(AppDriver.app()).getValueByKeyString("token", "");
        assertTrue(js.contains(token));
        // Asks for the figures with the same request shape, the token plus an empty reqData, and
        // reads repData from the reply.
        JsonObject figures = JsonParser.parseString(SearchTrackTest.fetch(AppDriver.backend().baseUrl() + "api/crm/portrait/getVehicleStatistics",
                "{\"token\":\"" + token + "\",\"reqData\":{}}")).getAsJsonObject().getAsJsonObject("repData");
        assertEquals(Std.rows("orders", o -> "1001".equals(Std.s(o, "customerId"))).size(), figures.get("total").getAsInt());

        // a tap on a car of the page calls the bridge with (vin, dealerCode, orderId)
        JsonObject car = figures.getAsJsonArray("vehicles").get(0).getAsJsonObject();
        // Calls the bridge method as the page would. The resulting intent is then started so the
        // detail screen can be checked for the car's VIN.
        main.skipWuliuDetail(Std.s(car, "vin"), Std.s(car, "dealerCode"), Std.s(car, "orderId"));
        AppDriver.idle();
        Intent track = app.nextStarted();
        assertEquals(WuLiuDetailActivity.class.getName(), track.getComponent().getClassName());
        assertEquals(Std.s(car, "orderId"), track.getStringExtra("orderId"));
        assertEquals("D1001", track.getStringExtra("dealerCode"));
        app.start(track);
        AppDriver.waitFor(() -> Std.s(car, "vin").equals(app.text(R.id.tv_VIN)));
    }

    @Test
    public void makerPortraitStartsFromTheSelectionPageAndKeepsItsChoice() {
        MainActivity main = (MainActivity) app.logInFromLaunch("13800000002");
        app.click(R.id.Ll_tab3);
        PortraitFragment portrait = Std.fragment(main, PortraitFragment.class);
        WebView web = (WebView) Std.find(portrait, R.id.webView);
        String url = shadowOf(web).getLastLoadedUrl();
        // The maker's Portrait tab starts at the selection page with userType 2.
        assertEquals(AppDriver.backend().baseUrl() + "selection?userType=2", url);
        String choice = "{\"status\":\"1\",\"brandId\":\"12\"}";
        // startFunction stores the raw JSON choice under PORTRAITHISTORY, exactly as it was
        // passed.
        main.startFunction(choice);
        AppDriver.idle();
        assertEquals(choice, SharedPreferencesUtil.getInstance(AppDriver.app()).getValueByKeyString("PORTRAITHISTORY", ""));
    }

    private static int unread() {
        // Counts customer 1001's messages whose isRead is anything but "1", so missing values
        // count as unread.
        return Std.rows("messages", m -> "1001".equals(Std.s(m, "customerId")) && !"1".equals(Std.s(m, "isRead"))).size();
    }

    /** The dealer's messages of one type, newest first (as the list shows them). */
    private static List<JsonObject> messages(String type) {
        List<JsonObject> list = Std.rows("messages", m -> "1001".equals(Std.s(m, "customerId")) && type.equals(Std.s(m, "type")));
        // Sorts by the time string in descending order. List.sort is stable, so messages with
        // equal times keep their fixture order.
        list.sort(Comparator.comparing((JsonObject m) -> Std.s(m, "time")).reversed());
        return list;
    }
}
