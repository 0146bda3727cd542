/*
 * Robolectric tests of the SMIL main screen: tab switching with the version check, the waiting,
 * shipped and finished order lists, subscribing by the bell, paging and sorting. Each test logs in
 * through SmilSteps and compares the list rows with the backend's stored orders, which
 * SmilSteps.orders returns newest createTime first, the order the lists show unless sorted
 * otherwise. Stored status W fills the waiting list, D the shipped list and F the finished list.
 * The text helper reads a row's TextView and is shared with SmilSearchTest.
 */
package com.calretor.plus.crm.smil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.calretor.plus.crm.AppDriver;
import com.calretor.plus.crm.R;
import com.calretor.plus.crm.mybaseapp.MyBaseFra;
import com.calretor.plus.crm.smil.electsign.ElectSignFragmentSMIL;
import com.calretor.plus.crm.smil.home.DaiFaYunFragmentSMIL;
import com.calretor.plus.crm.smil.home.HomeFragmentSMIL;
import com.calretor.plus.crm.smil.home.YiFaYunFragmentSMIL;
import com.calretor.plus.crm.smil.home.YiWanChengFragmentSMIL;
import com.calretor.plus.crm.smil.mine.MineFragmentSMIL;
import com.calretor.plus.crm.smil.trace.TraceFragmentSMIL;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** SMIL main screen and export orders: tabs, version check, the order lists by stage, subscribing. */
@RunWith(RobolectricTestRunner.class)
public class SmilOrdersTest {
    private final AppDriver app = new AppDriver();
    private final SmilSteps smil = new SmilSteps(app);

    @Test
    public void mainScreenTabsSwitchAndTheVersionCheckOffersTheUpdate() {
        smil.logIn();
        // The version check answers after login and adds a fragment tagged "update"; polling waits
        // for it.
        AppDriver.waitFor(() -> app.fragment("update") != null);

        // The three arrays run in parallel: index i holds a tab, its label and the fragment that
        // must be visible; tab 1 comes last, so the switch back to the start is tested too.
        int[] tabs = {R.id.Ll_tab2, R.id.Ll_tab3, R.id.Ll_tab4, R.id.Ll_tab1};
        int[] texts = {R.id.tv_tab2, R.id.tv_tab3, R.id.tv_tab4, R.id.tv_tab1};
        Class<?>[] shown = {ElectSignFragmentSMIL.class, TraceFragmentSMIL.class, MineFragmentSMIL.class, HomeFragmentSMIL.class};
        for (int i = 0; i < tabs.length; i++) {
            app.click(tabs[i]);
            // a tab's fragment is added the first time it is chosen
            for (Fragment f : ((MainActivitySMIL) app.current).getSupportFragmentManager().getFragments()) {
                // Only MyBaseFra fragments are checked: the chosen tab's fragment must be visible
                // and every other one hidden; the class name labels a failure.
                if (f instanceof MyBaseFra) assertEquals(f.getClass().getSimpleName(), shown[i].isInstance(f), f.isVisible());
            }
            for (int t : texts) {
                // Only the chosen tab's label uses the selected colour, and every other label uses
                // the unselected colour.
                int expected = app.current.getResources().getColor(t == texts[i] ? R.color.selectTextColor : R.color.MainTabUnselectColor);
                assertEquals(expected, ((TextView) app.view(t)).getCurrentTextColor());
            }
        }
    }

    @Test
    public void ordersByStageShowTheirCarsAndTheBellSubscribesAndUnsubscribes() {
        smil.logIn();
        DaiFaYunFragmentSMIL waiting = smil.fragment(DaiFaYunFragmentSMIL.class);
        RecyclerView list = SmilSteps.in(waiting, R.id.recycleview);
        // The first page holds 10 rows, so the test waits for exactly that count before reading
        // rows.
        SmilSteps.waitForRows(list, 10);
        List<JsonObject> w = SmilSteps.orders("W");
        View first = SmilSteps.row(list, 0);
        assertEquals(w.get(0).get("vin").getAsString(), text(first, R.id.tv_VIN));
        // The row shows the order's VIN and its destination port name in address_end0.
        assertEquals(w.get(0).get("destinationPortName").getAsString(), text(first, R.id.address_end0));

        // an order not subscribed yet: the bell subscribes, a second tap drops the subscription
        int pos = 0;
        while (SmilSteps.subscription(w.get(pos)) != null) pos++;
        // Row positions match indexes in w, since both the list and w are newest first.
        JsonObject order = w.get(pos);
        ImageView bell = SmilSteps.row(list, pos).findViewById(R.id.img_dingyue);
        app.click(bell);
        // The bell's drawable changes only after the server answers, so the test polls the
        // resource id and then checks the stored subscription row.
        AppDriver.waitFor(() -> shadowOf(bell.getDrawable()).getCreatedFromResId() == R.mipmap.icon_dingyueselect);
        assertNotNull(SmilSteps.subscription(order));
        app.click(bell);
        AppDriver.waitFor(() -> shadowOf(bell.getDrawable()).getCreatedFromResId() == R.mipmap.icon_dingyueunselect);
        // A second tap deletes the stored subscription, so the lookup returns null.
        assertNull(SmilSteps.subscription(order));

        // the other stages
        app.click(R.id.rb_home_yifayun);
        RecyclerView shipped = SmilSteps.in(smil.fragment(YiFaYunFragmentSMIL.class), R.id.recycleview);
        List<JsonObject> d = SmilSteps.orders("D");
        // The shipped list is expected to hold every stored D order, so the wait uses their full
        // count.
        SmilSteps.waitForRows(shipped, d.size());
        View row = SmilSteps.row(shipped, 0);
        assertEquals(d.get(0).get("vin").getAsString(), text(row, R.id.tv_VIN));
        // Shipped rows show the order's current location in leastAddress.
        assertEquals(d.get(0).get("currentLocation").getAsString(), text(row, R.id.leastAddress));
        app.click(R.id.rb_home_yiwancheng);
        RecyclerView done = SmilSteps.in(smil.fragment(YiWanChengFragmentSMIL.class), R.id.recycleview);
        // The finished list holds the stored F orders, newest first.
        SmilSteps.waitForRows(done, SmilSteps.orders("F").size());
        assertEquals(SmilSteps.orders("F").get(0).get("vin").getAsString(), text(SmilSteps.row(done, 0), R.id.tv_VIN));
    }

    @Test
    public void pullingUpLoadsTheNextPageUntilTheListEnds() {
        smil.logIn();
        DaiFaYunFragmentSMIL waiting = smil.fragment(DaiFaYunFragmentSMIL.class);
        RecyclerView list = SmilSteps.in(waiting, R.id.recycleview);
        SmartRefreshLayout refresh = SmilSteps.in(waiting, R.id.refreshLayout);
        SmilSteps.waitForRows(list, 10);
        // The stored count is read before pulling, so the pull must bring the list to all waiting
        // orders in one step.
        int all = SmilSteps.orders("W").size();
        SmilSteps.pullUp(refresh);
        SmilSteps.waitForRows(list, all);
        List<JsonObject> w = SmilSteps.orders("W");
        // The last row must be the oldest waiting order, which ends the newest-first order of w.
        assertEquals(w.get(all - 1).get("vin").getAsString(), text(SmilSteps.row(list, all - 1), R.id.tv_VIN));
        // past the end nothing is added
        SmilSteps.pullUp(refresh);
        // waitLoaded waits for the footer's finished text; the count must then still equal the
        // stored total.
        SmilSteps.waitLoaded(refresh);
        assertEquals(all, list.getAdapter().getItemCount());
    }

    @Test
    public void theSortIconTurnsTheListOldestFirst() {
        smil.logIn();
        RecyclerView list = SmilSteps.in(smil.fragment(DaiFaYunFragmentSMIL.class), R.id.recycleview);
        SmilSteps.waitForRows(list, 10);
        List<JsonObject> w = SmilSteps.orders("W");
        app.click(R.id.img_changeSort);
        // In the newest-first list, the oldest order is the last element.
        String oldest = w.get(w.size() - 1).get("vin").getAsString();
        // After the tap the list reloads a first page of 10 rows with the oldest order on top;
        // polling covers the reload.
        AppDriver.waitFor(() -> list.getAdapter().getItemCount() == 10 && oldest.equals(text(SmilSteps.row(list, 0), R.id.tv_VIN)));
        // The sort icon switches to icon_shengxu.
        assertEquals(R.mipmap.icon_shengxu, shadowOf(((ImageView) app.view(R.id.img_changeSort)).getDrawable()).getCreatedFromResId());
    }

    /**
     * String.valueOf turns the CharSequence into a String, so equals compares text and not span
     * objects.
     */
    static String text(View row, int id) {
        return String.valueOf(((TextView) row.findViewById(id)).getText());
    }
}
