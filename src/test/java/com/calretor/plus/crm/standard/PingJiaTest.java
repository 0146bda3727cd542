/*
 * Drives the rating screen end to end and checks the backend's "remarks" table against what was
 * tapped. The test logs in, opens the rating screen from the fourth tab and leaves the first row
 * as a good rating. It marks the second row bad, is refused until a bad tag is picked, and then
 * confirms the whole page. Each test instance snapshots the "signOrders" and "remarks" tables when
 * it is constructed, and puts them back after the test. Before and after each test, subscribers
 * left on the event bus by earlier screens are removed.
 */
package com.calretor.plus.crm.standard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.calretor.plus.crm.AppDriver;
import com.calretor.plus.crm.R;
import com.calretor.plus.crm.lsg.mine.YiPingJiaFragmentLSG;
import com.calretor.plus.crm.ui.mine.DaiPingJiaFragment;
import com.calretor.plus.crm.ui.mine.PingJiaActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Standard line: rating received cars (good with its tags, bad with a reason); rated cars move to the rated page. */
@RunWith(RobolectricTestRunner.class)
public class PingJiaTest {
    private final AppDriver app = new AppDriver();

    @Before
    public void quietEarlierScreens() {
        Std.quietEventBus();
        Std.spendSmsCodes("13800000001", "13800000002");
    }
    private final Runnable restore = Std.snapshot("signOrders", "remarks");

    @After
    public void putTheServerBack() {
        Std.quietEventBus();
        restore.run();
    }

    @Test
    public void rateReceivedCarsGoodAndBadThenTheyAreOnTheRatedPage() {
        app.logInFromLaunch("13800000001");
        app.click(R.id.Ll_tab4);
        app.click(R.id.rl_pingjia);
        PingJiaActivity rating = (PingJiaActivity) app.follow();
        DaiPingJiaFragment toRate = Std.fragment(rating, DaiPingJiaFragment.class);
        RecyclerView list = (RecyclerView) Std.find(toRate, R.id.recycleview);
        // The expected to-rate rows are the received orders (isReceive "1") that have no remark
        // yet for their orderId.
        List<JsonObject> unrated = ElectSignTest.receives(r -> "1".equals(Std.s(r, "isReceive"))
                && Std.rows("remarks", m -> Std.s(r, "orderId").equals(Std.s(m, "orderId"))).isEmpty());
        int shown = Math.min(10, unrated.size());
        int remarks = Std.rows("remarks", m -> "1001".equals(Std.s(m, "customerId"))).size();
        AppDriver.waitFor(() -> list.getAdapter().getItemCount() == shown);
        // the praise tags arrive and start selected
        AppDriver.waitFor(() -> ((ViewGroup) Std.row(list, 0).findViewById(R.id.autorow)).getChildCount() > 0);
        // The test needs at least two rows; Std.row throws an AssertionError when a position has
        // no row.
        String goodVin = Std.text(Std.row(list, 0), R.id.tv_vin);
        String badVin = Std.text(Std.row(list, 1), R.id.tv_vin);

        View bad = Std.row(list, 1);
        // Choosing the bad rating reveals the row's bad-tag group.
        app.click(bad.findViewById(R.id.rb_cha_ping));
        ViewGroup badTags = bad.findViewById(R.id.autorow_edit);
        assertEquals(View.VISIBLE, badTags.getVisibility());
        // Confirming a bad rating with no tag chosen must be refused with a toast, and no remark
        // may be written for that VIN.
        app.click(Std.find(toRate, R.id.rl_confirm_ping_jia));
        assertEquals("差评评价不能为空", AppDriver.latestToast());
        assertTrue(Std.rows("remarks", m -> badVin.equals(Std.s(m, "vin"))).isEmpty());

        // The tapped tag's text is what the bad remark's dictValues must hold, as a one-element
        // JSON array.
        app.click(badTags.getChildAt(0));
        String tag = ((android.widget.TextView) badTags.getChildAt(0).findViewById(R.id.autorow_tv)).getText().toString();
        app.click(Std.find(toRate, R.id.rl_confirm_ping_jia));
        // After a successful confirm, the pager moves to page 1, the rated page.
        AppDriver.waitFor(() -> ((ViewPager) rating.findViewById(R.id.vp)).getCurrentItem() == 1);

        JsonObject good = Std.rows("remarks", m -> goodVin.equals(Std.s(m, "vin"))).get(0);
        JsonObject worse = Std.rows("remarks", m -> badVin.equals(Std.s(m, "vin"))).get(0);
        // A good remark is stored with level "1" and keeps the preselected praise tags; a bad one
        // is stored with level "0".
        assertEquals("1", Std.s(good, "level"));
        assertTrue(good.getAsJsonArray("dictValues").size() > 0);
        assertEquals("0", Std.s(worse, "level"));
        assertEquals("[\"" + tag + "\"]", worse.getAsJsonArray("dictValues").toString());
        // every car of the page is rated (good unless chosen otherwise)
        assertEquals(remarks + shown, Std.rows("remarks", m -> "1001".equals(Std.s(m, "customerId"))).size());

        YiPingJiaFragmentLSG rated = Std.fragment(rating, YiPingJiaFragmentLSG.class);
        RecyclerView done = (RecyclerView) Std.find(rated, R.id.recycleview_yi_ping_jia);
        // The rated list shows all remarks up to the ten-row cap, and the to-rate list reloads
        // with the orders still unrated. With 13 unrated orders, that is 3.
        AppDriver.waitFor(() -> done.getAdapter().getItemCount() == Math.min(10, remarks + shown));
        AppDriver.waitFor(() -> list.getAdapter().getItemCount() == Math.min(10, unrated.size() - shown));
    }
}
