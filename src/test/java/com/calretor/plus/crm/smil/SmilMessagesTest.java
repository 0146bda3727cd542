/*
 * Checks the SMIL message list and the SMIL subscription screen against the backend rows that
 * SmilSteps reads. The message test marks the newest message read by tapping it, then resets its
 * isRead flag in a finally block, so later runs find it unread again. The subscription test
 * compares each tab's rows, as VIN sets, with backend orders that have a subscription; the "W"
 * status feeds the first tab and "D" the second. Helper methods collect those VINs, find the
 * newest message by its time string, and read the badge's private count by reflection.
 */
package com.calretor.plus.crm.smil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.calretor.plus.crm.AppDriver;
import com.calretor.plus.crm.R;
import com.calretor.plus.crm.mycustomview.NumImageView;
import com.calretor.plus.crm.smil.home.DaiFaYunFragmentSMIL;
import com.calretor.plus.crm.smil.home.MessageActivitySMIL;
import com.calretor.plus.crm.smil.home.YiFaYunFragmentSMIL;
import com.calretor.plus.crm.smil.mine.MyDingyueActivitySMIL;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** SMIL messages and my subscriptions. */
@RunWith(RobolectricTestRunner.class)
public class SmilMessagesTest {
    private final AppDriver app = new AppDriver();
    /**
     * The steps share this test's driver, so both act on the same current activity.
     */
    private final SmilSteps smil = new SmilSteps(app);

    @Test
    public void readingAMessageClearsItsDotAndTheHomeCount() {
        smil.logIn();
        NumImageView badge = (NumImageView) app.view(R.id.tv_msgNum);
        int unread = SmilSteps.unread();
        // The badge updates after a request, so the test waits until it equals the backend's
        // unread count.
        AppDriver.waitFor(() -> badgeNum(badge) == unread);
        app.click(R.id.frameLayout);
        assertTrue(app.follow() instanceof MessageActivitySMIL);
        RecyclerView list = (RecyclerView) app.view(R.id.recycleview);
        // The first page shows 10 rows.
        SmilSteps.waitForRows(list, 10);

        JsonObject newest = newest();
        // The newest message must start unread ("0"), or the dot and count checks would prove
        // nothing.
        assertEquals("0", newest.get("isRead").getAsString());
        try {
            View row = SmilSteps.row(list, 0);
            assertEquals(newest.get("templateTitle").getAsString(), SmilOrdersTest.text(row, R.id.tv_title));
            assertEquals(newest.get("content").getAsString(), SmilOrdersTest.text(row, R.id.tv_content));
            assertEquals(View.VISIBLE, row.findViewById(R.id.img_dot).getVisibility());
            app.click(row);
            // The wait and the finally both act on the object SmilSteps.rows answered.
            AppDriver.waitFor(() -> "1".equals(newest.get("isRead").getAsString()));
            AppDriver.waitFor(() -> SmilSteps.row(list, 0).findViewById(R.id.img_dot).getVisibility() == View.GONE);

            // Finishing the messages screen and going back returns to home, where the badge must
            // drop by exactly one.
            app.current.finish();
            app.back();
            AppDriver.waitFor(() -> badgeNum(badge) == unread - 1);
        } finally {
            newest.addProperty("isRead", "0");
        }
    }

    @Test
    public void pullingUpLoadsOlderMessagesUntilTheEnd() {
        smil.logIn();
        app.click(R.id.frameLayout);
        app.follow();
        RecyclerView list = (RecyclerView) app.view(R.id.recycleview);
        SmartRefreshLayout refresh = (SmartRefreshLayout) app.view(R.id.refreshLayout);
        SmilSteps.waitForRows(list, 10);
        // all is the total number of message rows in the backend.
        int all = SmilSteps.rows("messages").size();
        SmilSteps.pullUp(refresh);
        SmilSteps.waitForRows(list, all);
        // A second pull past the end must add nothing and keep the no-message view hidden.
        SmilSteps.pullUp(refresh);
        SmilSteps.waitLoaded(refresh);
        assertEquals(all, list.getAdapter().getItemCount());
        assertEquals(View.GONE, app.view(R.id.rl_nomessage).getVisibility());
    }

    @Test
    public void mySubscriptionsListTheSubscribedOrdersOfEachStage() {
        smil.logIn();
        app.click(R.id.Ll_tab4);
        app.click(R.id.rl_dingyue);
        assertTrue(app.follow() instanceof MyDingyueActivitySMIL);

        List<String> waiting = subscribed("W");
        RecyclerView list = SmilSteps.in(smil.fragment(DaiFaYunFragmentSMIL.class), R.id.recycleview);
        SmilSteps.waitForRows(list, waiting.size());
        // The rows are compared as sets, so their order does not matter.
        assertEquals(new HashSet<>(waiting), vins(list));

        // the bell here drops the subscription, and a second tap takes it again
        JsonObject order = SmilSteps.order(SmilOrdersTest.text(SmilSteps.row(list, 0), R.id.tv_VIN));
        ImageView bell = SmilSteps.row(list, 0).findViewById(R.id.img_dingyue);
        // The bell starts with the selected icon, matching an existing subscription.
        assertEquals(R.mipmap.icon_dingyueselect, shadowOf(bell.getDrawable()).getCreatedFromResId());
        app.click(bell);
        AppDriver.waitFor(() -> SmilSteps.subscription(order) == null);
        app.click(bell);
        AppDriver.waitFor(() -> SmilSteps.subscription(order) != null);

        // This switches to the second stage tab, which lists the "D" orders.
        app.click(R.id.rb_dingyue_yifayun);
        List<String> shipped = subscribed("D");
        RecyclerView second = SmilSteps.in(smil.fragment(YiFaYunFragmentSMIL.class), R.id.recycleview);
        SmilSteps.waitForRows(second, shipped.size());
        assertEquals(new HashSet<>(shipped), vins(second));
    }

    private static List<String> subscribed(String status) {
        List<String> out = new ArrayList<>();
        for (JsonObject o : SmilSteps.orders(status)) {
            if (SmilSteps.subscription(o) != null) out.add(o.get("vin").getAsString());
        }
        return out;
    }

    private static Set<String> vins(RecyclerView list) {
        Set<String> out = new HashSet<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) out.add(SmilOrdersTest.text(SmilSteps.row(list, i), R.id.tv_VIN));
        return out;
    }

    private static JsonObject newest() {
        JsonObject newest = null;
        for (JsonObject m : SmilSteps.rows("messages")) {
            // Times are compared as strings; a tie keeps the earlier row. With no rows, the method
            // answers null.
            if (newest == null || m.get("time").getAsString().compareTo(newest.get("time").getAsString()) > 0) newest = m;
        }
        return newest;
    }

    /** the number the badge draws */
    private static int badgeNum(NumImageView badge) {
        try {
            // A missing field fails the test with IllegalStateException.
            java.lang.reflect.Field f = NumImageView.class.getDeclaredField("num");
            f.setAccessible(true);
            return f.getInt(badge);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
