/*
 * Exercises the home lists, VIN search, the logistics detail screen and the map page, each after
 * logging in as 13800000001. Every check is made both on screen and against backend rows read
 * through Std.rows. The map test also makes real HTTP calls to the backend through fetch. No table
 * is snapshotted here, so the subscription test undoes its own change by unsubscribing again.
 * Before each test the event bus is quieted and leftover SMS codes are spent; after it, the bus is
 * quieted again.
 */
package com.calretor.plus.crm.standard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.calretor.plus.crm.AppDriver;
import com.calretor.plus.crm.R;
import com.calretor.plus.crm.mycustomview.MyTitleBar;
import com.calretor.plus.crm.ui.home.DaiFaYunFragment;
import com.calretor.plus.crm.ui.home.LocationMapActivtiy;
import com.calretor.plus.crm.ui.home.SearchActivity;
import com.calretor.plus.crm.ui.home.WuLiuDetailActivity;
import com.calretor.plus.crm.ui.home.YiFaYunFragment;
import com.calretor.plus.crm.ui.mine.AddTouSuActivity;
import com.calretor.plus.summerchenlibrary.utils.SharedPreferencesUtil;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Scanner;

/** Standard line: subscriptions, VIN search, a car's logistics track and its map. */
@RunWith(RobolectricTestRunner.class)
public class SearchTrackTest {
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
    public void subscribeAndUnsubscribeFlipTheStarAndPersistOnTheServer() {
        app.logInFromLaunch("13800000001");
        DaiFaYunFragment waiting = Std.fragment(app.current, DaiFaYunFragment.class);
        RecyclerView list = (RecyclerView) Std.find(waiting, R.id.recycleview);
        AppDriver.waitFor(() -> list.getAdapter().getItemCount() > 0);
        // The test picks the first row whose VIN has no subscription on the server for customer
        // 1001. If there is none, pos stays -1.
        int pos = -1;
        for (int i = 0; i < list.getAdapter().getItemCount() && pos < 0; i++) {
            if (subscription(Std.text(Std.row(list, i), R.id.tv_VIN)) == null) pos = i;
        }
        String vin = Std.text(Std.row(list, pos), R.id.tv_VIN);
        ImageView star = Std.row(list, pos).findViewById(R.id.img_dingyue);
        // The star state is read from the resource the drawable was created from, not from any
        // view flag.
        assertEquals(R.mipmap.icon_dingyueunselect, shadowOf(star.getDrawable()).getCreatedFromResId());

        app.click(star);
        // The server row is awaited first and the icon second, so the icon check cannot pass on a
        // local toggle alone.
        AppDriver.waitFor(() -> subscription(vin) != null);
        AppDriver.waitFor(() -> shadowOf(star.getDrawable()).getCreatedFromResId() == R.mipmap.icon_dingyueselect);

        // reloaded from the server, the row is still subscribed; a second tap drops the subscription
        Std.pull((android.view.ViewGroup) Std.find(waiting, R.id.refreshLayout), false);
        final int row = pos;
        // After the refresh, the test waits until the same row again holds this VIN with a
        // selected star, so the state comes from the server.
        AppDriver.waitFor(() -> vin.equals(Std.text(Std.row(list, row), R.id.tv_VIN))
                && shadowOf(((ImageView) Std.row(list, row).findViewById(R.id.img_dingyue)).getDrawable()).getCreatedFromResId() == R.mipmap.icon_dingyueselect);
        // The row view is looked up again because the reload rebinds the list, and the old star
        // view may no longer be the shown one.
        ImageView again = Std.row(list, row).findViewById(R.id.img_dingyue);
        app.click(again);
        // Removing the subscription leaves the table as it was, since this class takes no
        // snapshot.
        AppDriver.waitFor(() -> subscription(vin) == null);
        AppDriver.waitFor(() -> shadowOf(again.getDrawable()).getCreatedFromResId() == R.mipmap.icon_dingyueunselect);
    }

    @Test
    public void searchByVinShowsCandidatesThenTheOrderAndKeepsHistory() {
        app.logInFromLaunch("13800000001");
        app.click(R.id.Rl_search);
        SearchActivity search = (SearchActivity) app.follow();
        // This is the first of customer 1001's orders as listed by the helper for status "1" and
        // field "shipTime".
        JsonObject order = HomeTest.orders("1001", "1", "shipTime").get(0);
        String vin = Std.s(order, "vin");
        // Only the VIN's tail from index 11 on is typed. For a 17-character VIN that is its last
        // six characters, the shortest input the search accepts (see the next test).
        app.type(R.id.et_input, vin.substring(11));
        app.click(R.id.img_search);
        ListView candidates = (ListView) app.view(R.id.list_searchVIN);
        AppDriver.waitFor(() -> app.view(R.id.rl_searchVIN).getVisibility() == View.VISIBLE);
        View first = Std.row(candidates, 0);
        assertEquals(vin, Std.text(first, R.id.tv_VIN));
        // The candidate row shows the order's createTime after a fixed label.
        assertEquals("开单时间：" + Std.s(order, "createTime"), Std.text(first, R.id.tv_billing_time));

        // Picking a candidate must produce exactly one result card, showing the order's current
        // location.
        candidates.performItemClick(first, 0, 0);
        ListView cards = (ListView) app.view(R.id.list_searchResult);
        AppDriver.waitFor(() -> cards.getVisibility() == View.VISIBLE && cards.getAdapter().getCount() == 1);
        View card = Std.row(cards, 0);
        assertEquals(vin, Std.text(card, R.id.tv_VIN));
        assertEquals(Std.s(order, "currentLocation"), Std.text(card, R.id.leastAddress));
        cards.performItemClick(card, 0, 0);
        Intent detail = app.nextStarted();
        assertEquals(WuLiuDetailActivity.class.getName(), detail.getComponent().getClassName());
        // String.valueOf on a JsonElement gives its JSON text. This matches only when orderId is
        // stored as a number, because a JSON string would carry quotes.
        assertEquals(String.valueOf(order.get("orderId")), detail.getStringExtra("orderId"));

        // Cancel finishes the search screen. Reopening search must then show the searched VIN as
        // the first history row.
        app.click(R.id.tv_cancle);
        assertTrue(search.isFinishing());
        app.back();
        app.click(R.id.Rl_search);
        app.follow();
        ListView history = (ListView) app.view(R.id.list_history);
        assertEquals(vin, Std.text(Std.row(history, 0), R.id.tv_VIN));
    }

    @Test
    public void searchRefusesFewerThanSixCharactersAndOffersALeaveWordWhenNothingIsFound() {
        app.logInFromLaunch("13800000001");
        app.click(R.id.Rl_search);
        app.follow();
        // Five characters are refused with a toast, and no screen is started.
        app.type(R.id.et_input, "10377");
        app.click(R.id.img_search);
        assertEquals(app.current.getString(R.string.pleaseInputRightVin), AppDriver.latestToast());
        assertNull(app.nextStarted());

        // Six characters that match no order show the leave-word row and a no-data toast. The
        // leave-word screen is started with type "3".
        app.type(R.id.et_input, "ZZZ999");
        app.click(R.id.img_search);
        AppDriver.waitFor(() -> app.view(R.id.ll_leave_word).getVisibility() == View.VISIBLE);
        assertEquals(app.current.getString(R.string.noData), AppDriver.latestToast());
        app.click(R.id.tv_leave_word);
        Intent word = app.nextStarted();
        assertEquals(AddTouSuActivity.class.getName(), word.getComponent().getClassName());
        assertEquals("3", word.getStringExtra("type"));
    }

    @Test
    public void logisticsTrackUnfoldsAWarehouseCopiesTheVinAndOffersServiceAndAWord() {
        shadowOf(AppDriver.app()).grantPermissions(Manifest.permission.CAMERA);
        app.logInFromLaunch("13800000001");
        DaiFaYunFragment waiting = Std.fragment(app.current, DaiFaYunFragment.class);
        RecyclerView list = (RecyclerView) Std.find(waiting, R.id.recycleview);
        AppDriver.waitFor(() -> list.getAdapter().getItemCount() > 0);
        String vin = Std.text(Std.row(list, 0), R.id.tv_VIN);
        JsonObject order = Std.rows("orders", o -> vin.equals(Std.s(o, "vin")) && "1001".equals(Std.s(o, "customerId"))).get(0);
        app.click(Std.row(list, 0));
        WuLiuDetailActivity detail = (WuLiuDetailActivity) app.follow();
        ListView track = (ListView) app.view(R.id.myList);
        // The track shows one row per shipment in the order's shipments array.
        int nodes = order.getAsJsonArray("shipments").size();
        AppDriver.waitFor(() -> track.getAdapter() != null && track.getAdapter().getCount() == nodes);
        assertEquals(vin, app.text(R.id.tv_VIN));
        assertEquals(Std.s(order, "cateName"), app.text(R.id.tv_title));
        assertEquals(Std.s(order, "orderDestAddress"), app.text(R.id.leastAddress));
        // newest node first
        JsonObject last = order.getAsJsonArray("shipments").get(nodes - 1).getAsJsonObject();
        // Row i shows shipments[nodes - 1 - i].
        assertEquals(Std.s(last, "shipmentStatus"), Std.text(Std.row(track, 0), R.id.tv_state));

        // The test finds the first row that offers an unfold icon.
        int node = -1;
        for (int i = 0; i < nodes && node < 0; i++) {
            if (Std.row(track, i).findViewById(R.id.iv_unfold).getVisibility() == View.VISIBLE) node = i;
        }
        JsonObject shipment = order.getAsJsonArray("shipments").get(nodes - 1 - node).getAsJsonObject();
        String from = Std.s(shipment, "time");
        // The in-store records of a node fall between its own time and the time of the next newer
        // shipment, which is row node - 1, that is shipments[nodes - node]. For example, with
        // nodes = 4 and node = 1, the window runs from shipments[2] to shipments[3]. The newest
        // node (node 0) has no newer one, so "9999" serves as an upper bound that sorts after the
        // timestamps, which are compared as strings.
        String to = node == 0 ? "9999" : Std.s(order.getAsJsonArray("shipments").get(nodes - node).getAsJsonObject(), "time");
        // These are the records for this VIN at the shipment's source warehouse with a createDate
        // in [from, to).
        List<JsonObject> ops = Std.rows("inStoreRecords", r -> vin.equals(Std.s(r, "vin"))
                && Std.s(shipment, "srcWhCode").equals(Std.s(r, "warehouseCode"))
                && Std.s(r, "createDate").compareTo(from) >= 0 && Std.s(r, "createDate").compareTo(to) < 0);
        assertFalse(ops.isEmpty());
        // Unfolding adds one row per record. The test then folds again through the icon at row
        // node + ops.size(). For example, with node 1 and 3 records, there are 7 rows and the fold
        // icon is tapped at row 4, after which the count returns to nodes.
        app.click(Std.row(track, node).findViewById(R.id.iv_unfold));
        AppDriver.waitFor(() -> track.getAdapter().getCount() == nodes + ops.size());
        app.click(Std.row(track, node + ops.size()).findViewById(R.id.iv_unfold));
        assertEquals(nodes, track.getAdapter().getCount());

        // Copying puts the VIN on the clipboard and shows the copied toast.
        app.click(R.id.img_copy);
        ClipboardManager clip = (ClipboardManager) AppDriver.app().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(vin, clip.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(detail.getString(R.string.VinHadCopy), AppDriver.latestToast());

        app.click(R.id.tv_kefu_online);
        // A one-element array lets the lambda keep the started intent. The wait is needed because
        // that activity may be started after the click returns.
        Intent[] kefu = new Intent[1];
        AppDriver.waitFor(() -> (kefu[0] = app.nextStarted()) != null);
        assertTrue(kefu[0].getComponent().getClassName().endsWith("OnlineKeFuActivity"));
        // The extras are used as the failure message, so a miss shows what was sent.
        assertTrue(String.valueOf(kefu[0].getExtras()), String.valueOf(kefu[0].getExtras()).contains(vin));

        assertEquals(View.VISIBLE, app.view(R.id.tv_leave_word).getVisibility());
        // The leave-word screen gets both the VIN and the orderId, with orderId compared as its
        // JSON text as above.
        app.click(R.id.tv_leave_word);
        Intent word = app.nextStarted();
        assertEquals(AddTouSuActivity.class.getName(), word.getComponent().getClassName());
        assertEquals(vin, word.getStringExtra("vin"));
        assertEquals(String.valueOf(order.get("orderId")), word.getStringExtra("orderId"));
    }

    @Test
    public void carOnTheMapLoadsTheServersMapPageWithTheCarsLocation() throws Exception {
        app.logInFromLaunch("13800000001");
        // This switches the home screen to the in-transit list.
        app.click(R.id.rb_home_zaitu);
        YiFaYunFragment transit = Std.fragment(app.current, YiFaYunFragment.class);
        RecyclerView list = (RecyclerView) Std.find(transit, R.id.recycleview);
        AppDriver.waitFor(() -> list.getAdapter().getItemCount() > 0);
        String vin = Std.text(Std.row(list, 0), R.id.tv_VIN);
        JsonObject order = Std.rows("orders", o -> vin.equals(Std.s(o, "vin")) && "1001".equals(Std.s(o, "customerId"))).get(0);
        app.click(Std.row(list, 0));
        app.follow();
        MyTitleBar title = (MyTitleBar) app.view(R.id.myTitlebar);
        // The title bar's right icon, which opens the map, only becomes visible after the detail
        // has loaded.
        AppDriver.waitFor(() -> title.getImgRight().getVisibility() == View.VISIBLE);
        app.click(title.getImgRight());
        assertTrue(app.follow() instanceof LocationMapActivtiy);
        String token = SharedPreferencesUtil.getInstance(AppDriver.app()).getValueByKeyString("token", "");
        String url = shadowOf((WebView) app.view(R.id.myWeb)).getLastLoadedUrl();
        // The map URL carries the stored token (empty if none), the VIN, the orderId as JSON text
        // and the order's callOffRetailer as dealerCode.
        assertEquals(AppDriver.backend().baseUrl() + "map?token=" + token + "&vin=" + vin + "&orderId=" + order.get("orderId")
                + "&dealerCode=" + Std.s(order, "callOffRetailer"), url);
        // The served page must reference the location endpoint it calls.
        assertTrue(fetch(url, null).contains("crm/crmOrder/getCarLocation"));
        // what the page asks the server with the token and the car it was given
        String body = "{\"token\":\"" + token + "\",\"reqData\":{\"vin\":\"" + vin + "\",\"orderId\":\"" + order.get("orderId") + "\"}}";
        // The reply must carry repCode "0000" and the same currentLocation as the backend's order
        // row.
        JsonObject reply = JsonParser.parseString(fetch(AppDriver.backend().baseUrl() + "api/crm/crmOrder/getCarLocation", body)).getAsJsonObject();
        assertEquals("0000", reply.get("repCode").getAsString());
        assertEquals(Std.s(order, "currentLocation"), reply.getAsJsonObject("repData").get("currentLocation").getAsString());
    }

    /**
     * Returns customer 1001's first subscription row for this VIN, or null if there is none.
     */
    private static JsonObject subscription(String vin) {
        List<JsonObject> subs = Std.rows("subscriptions", s -> "1001".equals(Std.s(s, "customerId")) && vin.equals(Std.s(s, "vin")));
        return subs.isEmpty() ? null : subs.get(0);
    }

    /**
     * Sends a GET when post is null, and otherwise a POST of post as a UTF-8 JSON body. It returns
     * the whole reply body as one string. Scanner's "\A" delimiter matches only at the start of
     * input, so next() reads everything; an empty body makes next() throw. An error status makes
     * getInputStream throw an IOException.
     */
    static String fetch(String url, String post) throws Exception {
        // non-ASCII query values are sent percent-encoded, as a WebView sends them
        HttpURLConnection c = (HttpURLConnection) new URL(new java.net.URI(url).toASCIIString()).openConnection();
        if (post != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write(post.getBytes(StandardCharsets.UTF_8));
            }
        }
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8")) {
            return s.useDelimiter("\\A").next();
        }
    }
}
