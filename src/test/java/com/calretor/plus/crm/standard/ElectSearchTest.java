/*
 * Tests the E-sign search screen reached from the title bar of the E-sign tab. One test finds a
 * waiting car by part of its VIN and signs it; afterwards the search closes and the typed text is
 * kept in search history. Another types a VIN that has no sign record, adds the car through the
 * not-found and VIN dialogs, and signs it, which moves its order status. A third checks that a new
 * search after loading a second page starts again at page one, newest first. openSearch prepares
 * the customer, location permission and coordinates, then logs in. Changed tables are restored and
 * the static coordinates cleared after each test.
 */
package com.calretor.plus.crm.standard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calretor.plus.crm.AppDriver;
import com.calretor.plus.crm.R;
import com.calretor.plus.crm.mycustomview.MyTitleBar;
import com.calretor.plus.crm.ui.base.MainActivity;
import com.calretor.plus.crm.ui.electsign.ElectSearchActivity;
import com.calretor.plus.crm.ui.electsign.ElectSearchFragment;
import com.calretor.plus.crm.ui.electsign.ElectSignFragment;
import com.calretor.plus.crm.ui.mine.PingJiaActivity;
import com.calretor.plus.summerchenlibrary.utils.SharedPreferencesUtil;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Comparator;
import java.util.List;

/** Standard line, E-sign search: find sign orders by VIN, sign one, add a car the system has not seen arrive. */
@RunWith(RobolectricTestRunner.class)
public class ElectSearchTest {
    /**
     * One driver per test instance; openSearch and the tests all act through it.
     */
    private final AppDriver app = new AppDriver();

    @Before
    public void quietEarlierScreens() {
        Std.quietEventBus();
        Std.spendSmsCodes("13800000001", "13800000002");
    }
    /**
     * Taken when the test instance is built; putTheServerBack runs it. Damages are not listed
     * because no test here saves one.
     */
    private final Runnable restore = Std.snapshot("signOrders", "orders", "signProtocols");

    @After
    public void putTheServerBack() {
        Std.quietEventBus();
        restore.run();
        // These static coordinates would otherwise leak into the next test.
        MainActivity.mLatitude = "";
        MainActivity.mLongitude = "";
    }

    @Test
    public void searchByVinSelectAWaitingCarSignItAndTheSearchCloses() {
        ElectSearchActivity search = openSearch();
        // The earliest-arrived record that is neither signed nor damaged, so signing asks no
        // damage questions beyond the first dialog.
        JsonObject rec = ElectSignTest.receives(r -> "0".equals(Std.s(r, "isReceive")) && "0".equals(Std.s(r, "isLose"))).get(0);
        String vin = Std.s(rec, "vin");
        // Searches with the VIN from its tenth character on, so matching works on a part of it,
        // and exactly one hit is expected.
        app.type(R.id.et_input, vin.substring(9));
        app.click(R.id.img_search);
        ElectSearchFragment results = Std.fragment(search, ElectSearchFragment.class);
        RecyclerView list = (RecyclerView) Std.find(results, R.id.recycleview);
        AppDriver.waitFor(() -> list.getAdapter().getItemCount() == 1);
        View row = Std.row(list, 0);
        assertEquals(vin, Std.text(row, R.id.tv_VIN));
        assertEquals(View.VISIBLE, row.findViewById(R.id.img_select).getVisibility());
        app.click(row.findViewById(R.id.img_select));
        // tv_constraint is the sign button of the results page.
        app.click(Std.find(results, R.id.tv_constraint));
        Dialog damage = Std.waitDialog(null, R.id.tv_content);
        // Dismissing the damage question skips registration and goes straight to the sign
        // confirmation.
        Std.tap(damage, R.id.tv_dismiss);
        Dialog confirm = Std.waitDialog(damage, R.id.tv_content);
        Std.tap(confirm, R.id.tv_ok);
        ElectSignTest.signWithSmsCode(confirm, null);
        AppDriver.waitFor(search::isFinishing);
        assertEquals("1", Std.s(rec, "isReceive"));
        assertEquals(PingJiaActivity.class.getName(), app.nextStarted().getComponent().getClassName());
        // The typed search text, not the full VIN, must be saved under the HISTORYELECTDATA
        // preference.
        assertTrue(SharedPreferencesUtil.getInstance(AppDriver.app()).getValueByKeyString("HISTORYELECTDATA", "").contains(vin.substring(9)));
    }

    @Test
    public void aCarNotFoundIsAddedByItsVinThenSigned() {
        // Orders of customer "1001" with status "1" that have no sign record yet, so a VIN search
        // for them finds nothing.
        List<JsonObject> unseen = Std.rows("orders", o -> "1001".equals(Std.s(o, "customerId")) && "1".equals(Std.s(o, "status"))
                && Std.rows("signOrders", r -> Std.s(o, "orderId").equals(Std.s(r, "orderId"))).isEmpty());
        String vin = Std.s(unseen.get(0), "vin");
        ElectSearchActivity search = openSearch();
        app.type(R.id.et_input, vin);
        app.click(R.id.img_search);
        Dialog notFound = Std.waitDialog(null, R.id.tv_content_one);
        assertEquals("没有搜索到您的车辆", ((TextView) notFound.findViewById(R.id.tv_content_one)).getText().toString());
        Std.tap(notFound, R.id.tv_ok);
        Dialog input = Std.waitDialog(notFound, R.id.et_vin);
        ((EditText) input.findViewById(R.id.et_vin)).setText(vin.substring(1));
        Std.tap(input, R.id.tv_ok);
        assertEquals("请输入正确的VIN码", AppDriver.latestToast());
        ((EditText) input.findViewById(R.id.et_vin)).setText(vin);
        Std.tap(input, R.id.tv_ok);
        // Confirming a valid VIN warns that the car has no recorded arrival time.
        Dialog arrived = Std.waitDialog(input, R.id.tv_content_one);
        assertEquals(app.current.getString(R.string.carNotgetArrivedTime), ((TextView) arrived.findViewById(R.id.tv_content_one)).getText().toString());
        Std.tap(arrived, R.id.tv_ok);
        Dialog damage = Std.waitDialog(arrived, R.id.tv_content);
        // By the time the damage question shows, the backend holds exactly one sign record for
        // this VIN, marked forceSign "1".
        List<JsonObject> made = ElectSignTest.receives(r -> vin.equals(Std.s(r, "vin")));
        assertEquals(1, made.size());
        assertEquals("1", Std.s(made.get(0), "forceSign"));
        Std.tap(damage, R.id.tv_dismiss);
        Dialog confirm = Std.waitDialog(damage, R.id.tv_content);
        Std.tap(confirm, R.id.tv_ok);
        ElectSignTest.signWithSmsCode(confirm, null);
        AppDriver.waitFor(search::isFinishing);
        assertEquals("1", Std.s(made.get(0), "isReceive"));
        // Signing the new record moves the underlying order from status "1" to "2".
        assertEquals("2", Std.s(unseen.get(0), "status"));
    }

    @Test
    public void aNewSearchAfterPagingStartsAgainAtTheFirstPage() {
        ElectSearchActivity search = openSearch();
        app.type(R.id.et_input, "LSJ");
        app.click(R.id.img_search);
        ElectSearchFragment results = Std.fragment(search, ElectSearchFragment.class);
        RecyclerView list = (RecyclerView) Std.find(results, R.id.recycleview);
        // "LSJ" matches more than one page: the first load gives 10 rows, and the pull on the
        // refresh layout below adds a second 10.
        AppDriver.waitFor(() -> list.getAdapter().getItemCount() == 10);
        Std.pull((ViewGroup) Std.find(results, R.id.refreshLayout), true);
        AppDriver.waitFor(() -> list.getAdapter().getItemCount() == 20);

        // Expected order for the new search: each car is keyed by receiveTime if signed, else
        // arriveTime, with receiveId breaking ties. The whole order is reversed, so the newest
        // comes first.
        List<JsonObject> w = ElectSignTest.receives(r -> Std.s(r, "vin").contains("LSJW"));
        w.sort(Comparator.comparing((JsonObject r) -> "1".equals(Std.s(r, "isReceive")) ? Std.s(r, "receiveTime") : Std.s(r, "arriveTime"))
                .thenComparing(r -> r.get("receiveId").getAsLong()).reversed());
        app.type(R.id.et_input, "LSJW");
        app.click(R.id.img_search);
        // The list must drop back to one page (at most 10) with the newest "LSJW" car on top, not
        // keep the 20 rows of the old search.
        AppDriver.waitFor(() -> list.getAdapter().getItemCount() == Math.min(10, w.size())
                && Std.s(w.get(0), "vin").equals(Std.text(Std.row(list, 0), R.id.tv_VIN)));
    }

    /** Logs in as the dealer (agreement accepted, notice off) and opens the E-sign search. */
    private ElectSearchActivity openSearch() {
        // The "1", "1" arguments give the state described above: agreement accepted, notice off.
        Std.protocol("1001", 1, 1);
        shadowOf(AppDriver.app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        app.logInFromLaunch("13800000001");
        MainActivity.mLatitude = "31.11";
        MainActivity.mLongitude = "121.42";
        app.click(R.id.Ll_tab2);
        // The search opens from the right-hand image of the E-sign tab's title bar.
        app.click(((MyTitleBar) Std.find(Std.fragment(app.current, ElectSignFragment.class), R.id.myTitlebar)).getImgRight());
        return (ElectSearchActivity) app.follow();
    }
}
