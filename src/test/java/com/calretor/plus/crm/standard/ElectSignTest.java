/*
 * Tests the E-sign tab for customer "1001": counting, selecting, sorting and address filtering on
 * the waiting list, and the signed list with its damaged-only switch. They also cover the one-time
 * notice, a batch sign behind the agreement and SMS code, a wrong then right code on the
 * in-transit detail screen, declaring a car not arrived, and deleting a registered problem.
 * Expected values come from the backend tables through receives(), which the other test classes
 * also call, as they do signWithSmsCode. A sign always runs in order: damage question,
 * confirmation, SMS-code dialog. Changed tables are restored and the static coordinates cleared
 * after each test.
 */
package com.calretor.plus.crm.standard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.calretor.plus.crm.AppDriver;
import com.calretor.plus.crm.R;
import com.calretor.plus.crm.mycustomview.MyTitleBar;
import com.calretor.plus.crm.ui.base.MainActivity;
import com.calretor.plus.crm.ui.electsign.DaiQianShouFragment;
import com.calretor.plus.crm.ui.electsign.ElectSignFragment;
import com.calretor.plus.crm.ui.electsign.SelectAddressActivity;
import com.calretor.plus.crm.ui.electsign.YiQianShouFragment;
import com.calretor.plus.crm.ui.electsign.ZhiXunDetailActivity;
import com.calretor.plus.crm.ui.home.WuLiuDetailActivity;
import com.calretor.plus.crm.ui.home.YiFaYunFragment;
import com.calretor.plus.crm.ui.mine.PingJiaActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/** Standard line, E-sign tab: the waiting and signed lists, signing for cars, declaring a car not arrived, problems. */
@RunWith(RobolectricTestRunner.class)
public class ElectSignTest {
    /**
     * One driver per test instance.
     */
    private final AppDriver app = new AppDriver();

    @Before
    public void quietEarlierScreens() {
        Std.quietEventBus();
        Std.spendSmsCodes("13800000001", "13800000002");
    }
    /**
     * Taken at construction and run after each test, covering every table these tests write,
     * declarations included.
     */
    private final Runnable restore = Std.snapshot("signOrders", "orders", "signProtocols", "declarations", "damages");

    @After
    public void putTheServerBack() {
        Std.quietEventBus();
        restore.run();
        // Static location fields are reset so a later test does not inherit them.
        MainActivity.mLatitude = "";
        MainActivity.mLongitude = "";
    }

    @Test
    public void waitingListCountsSelectsSortsAndFiltersByAddress() {
        Std.protocol("1001", 1, 1);
        DaiQianShouFragment waiting = openESign();
        RecyclerView list = (RecyclerView) Std.find(waiting, R.id.recycleview);
        List<JsonObject> all = receives(r -> "0".equals(Std.s(r, "isReceive")));
        // The first page holds at most 10 rows, while tv_total counts every waiting record.
        AppDriver.waitFor(() -> list.getAdapter().getItemCount() == Math.min(10, all.size()));
        assertEquals("共" + all.size() + "辆", text(waiting, R.id.tv_total));
        // receives() sorts oldest first, and row 0 shows the last of them, so the default list
        // order is newest arrival first.
        assertEquals(Std.s(all.get(all.size() - 1), "vin"), Std.text(Std.row(list, 0), R.id.tv_VIN));

        app.click(Std.row(list, 0).findViewById(R.id.img_select));
        app.click(Std.row(list, 1).findViewById(R.id.img_select));
        // Selecting two rows shows 2.
        assertEquals("2", text(waiting, R.id.tv_selected_num));
        app.click(Std.find(waiting, R.id.img_allSelect));
        // Select-all counts only the rows loaded so far. A second press clears the selection back
        // to 0.
        assertEquals(String.valueOf(list.getAdapter().getItemCount()), text(waiting, R.id.tv_selected_num));
        app.click(Std.find(waiting, R.id.img_allSelect));
        assertEquals("0", text(waiting, R.id.tv_selected_num));

        // unfolding a row shows the driver's telephone and the receiving address
        View row = Std.row(list, 0);
        // tv_show unfolds the row, revealing the driver's telephone and the receiving warehouse
        // name.
        app.click(row.findViewById(R.id.tv_show));
        assertEquals(View.VISIBLE, row.findViewById(R.id.ll_driver_tel).getVisibility());
        assertEquals(Std.s(all.get(all.size() - 1), "driverMobile"), Std.text(row, R.id.tv_driver_tel));
        assertEquals(Std.s(all.get(all.size() - 1), "sapName"), Std.text(row, R.id.tv_cangku));

        // The sort button flips the order, so the oldest record, all.get(0), comes to the top.
        app.click(Std.find(Std.fragment(app.current, ElectSignFragment.class), R.id.img_changeSort));
        AppDriver.waitFor(() -> Std.s(all.get(0), "vin").equals(Std.text(Std.row(list, 0), R.id.tv_VIN)));

        // the address filter (dealers): pick one receiving address, the list keeps only its cars
        app.click(((MyTitleBar) Std.find(Std.fragment(app.current, ElectSignFragment.class), R.id.myTitlebar)).getImgRight2());
        SelectAddressActivity pick = (SelectAddressActivity) app.follow();
        RecyclerView addresses = (RecyclerView) app.view(R.id.recycleview);
        AppDriver.waitFor(() -> addresses.getAdapter().getItemCount() > 2);
        // Row 0 is the "全部" (all) entry, so row 2 is a real address, and its label is the sapName
        // to filter on.
        assertEquals("全部", Std.text(Std.row(addresses, 0), R.id.tv_brand));
        String sapName = Std.text(Std.row(addresses, 2), R.id.tv_brand);
        app.click(Std.row(addresses, 2));
        // Choosing an address finishes the picker straight away.
        assertTrue(pick.isFinishing());
        app.back();
        List<JsonObject> there = receives(r -> "0".equals(Std.s(r, "isReceive")) && sapName.equals(Std.s(r, "sapName")));
        AppDriver.waitFor(() -> ("共" + there.size() + "辆").equals(text(waiting, R.id.tv_total)));
        // All filtered rows are expected loaded at once, so this relies on the filtered count
        // fitting one page.
        assertEquals(there.size(), list.getAdapter().getItemCount());
    }

    @Test
    public void signedListShowsSignerAndTimeAndTheDamagedOnlySwitch() {
        Std.protocol("1001", 1, 1);
        openESign();
        app.click(R.id.rb_elect_yiqianshou);
        YiQianShouFragment signed = Std.fragment(app.current, YiQianShouFragment.class);
        RecyclerView list = (RecyclerView) Std.find(signed, R.id.recycleview);
        List<JsonObject> all = receives(r -> "1".equals(Std.s(r, "isReceive")));
        // The signed list is expected newest signing first.
        all.sort(Comparator.comparing((JsonObject r) -> Std.s(r, "receiveTime")).reversed());
        AppDriver.waitFor(() -> list.getAdapter().getItemCount() == Math.min(10, all.size()));
        View first = Std.row(list, 0);
        assertEquals(Std.s(all.get(0), "vin"), Std.text(first, R.id.tv_VIN));
        assertEquals("签收人：" + Std.s(all.get(0), "receiveUser"), Std.text(first, R.id.tv_signperson));
        assertEquals("签收时间：" + Std.s(all.get(0), "receiveTime"), Std.text(first, R.id.tv_signtime));

        List<JsonObject> damaged = receives(r -> "1".equals(Std.s(r, "isReceive")) && "1".equals(Std.s(r, "isLose")));
        app.click(Std.find(signed, R.id.switch_btn));
        // The switch must be on before the filtered count is awaited.
        assertTrue(((Switch) Std.find(signed, R.id.switch_btn)).isChecked());
        AppDriver.waitFor(() -> list.getAdapter().getItemCount() == damaged.size());
        for (int i = 0; i < damaged.size(); i++) {
            // Each damaged row shows the details button, which opens the damage detail screen.
            assertEquals(View.VISIBLE, Std.row(list, i).findViewById(R.id.tv_detail).getVisibility());
        }
        app.click(Std.row(list, 0).findViewById(R.id.tv_detail));
        Intent detail = app.nextStarted();
        assertEquals(ZhiXunDetailActivity.class.getName(), detail.getComponent().getClassName());
    }

    @Test
    public void theDontRemindNoticeShowsUntilTickedThenNeverAgain() {
        // The last argument 0 means the don't-remind notice has not been ticked, so it shows on
        // opening the tab.
        Std.protocol("1001", 1, 0);
        app.logInFromLaunch("13800000001");
        app.click(R.id.Ll_tab2);
        // The notice is recognised by its close icon.
        Dialog notice = Std.waitDialog(null, R.id.iv_close);
        Std.tap(notice, R.id.img_select);
        Std.tap(notice, R.id.tv_ok);
        assertFalse(notice.isShowing());
        // Ticking and confirming stores isForced "1" for the customer; the wait covers the server
        // round trip.
        AppDriver.waitFor(() -> "1".equals(Std.s(Std.rows("signProtocols", p -> "1001".equals(Std.s(p, "customerId"))).get(0), "isForced")));

        // on the next start the E-sign tab opens without it
        AppDriver again = new AppDriver();
        again.launch();
        again.click(R.id.ll_chinese).click(R.id.tv_sure);
        again.follow();
        again.waitAndFollow();
        again.click(R.id.Ll_tab2);
        DaiQianShouFragment waiting = Std.fragment(again.current, DaiQianShouFragment.class);
        RecyclerView list = (RecyclerView) Std.find(waiting, R.id.recycleview);
        AppDriver.waitFor(() -> list.getAdapter().getItemCount() > 0);
        Dialog last = Std.dialog();
        // Passes if the newest dialog is the old notice from before, has no close icon, or is not
        // showing.
        assertTrue(last == notice || last.findViewById(R.id.iv_close) == null || !last.isShowing());
    }

    @Test
    public void signTwoWaitingCarsAfterTheAgreementWithTheSmsCodeAndTheLocation() {
        // isAccept starts at 0, so the agreement dialog with its web view comes first.
        Std.protocol("1001", 0, 1);
        shadowOf(AppDriver.app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        DaiQianShouFragment waiting = openESign();
        MainActivity.mLatitude = "31.11";
        MainActivity.mLongitude = "121.42";
        RecyclerView list = (RecyclerView) Std.find(waiting, R.id.recycleview);
        // The count before signing, so the total can be checked to drop by exactly 2.
        int before = receives(r -> "0".equals(Std.s(r, "isReceive"))).size();
        AppDriver.waitFor(() -> list.getAdapter().getItemCount() > 2);
        List<String> vins = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            vins.add(Std.text(Std.row(list, i), R.id.tv_VIN));
            app.click(Std.row(list, i).findViewById(R.id.img_select));
        }
        app.click(Std.find(waiting, R.id.tv_sure));

        // Accepting the agreement stores isAccept "1" and then shows the damage question.
        Dialog agreement = Std.waitDialog(null, R.id.webView);
        Std.tap(agreement, R.id.tv_ok);
        Dialog damage = Std.waitDialog(agreement, R.id.tv_content);
        assertEquals(app.current.getString(R.string.isZhiSunRegist), ((TextView) damage.findViewById(R.id.tv_content)).getText().toString());
        assertEquals("1", Std.s(Std.rows("signProtocols", p -> "1001".equals(Std.s(p, "customerId"))).get(0), "isAccept"));
        Std.tap(damage, R.id.tv_dismiss);
        Dialog confirm = Std.waitDialog(damage, R.id.tv_content);
        // With more than one car selected, the batch-sign confirmation text is used.
        assertEquals(app.current.getString(R.string.confirmPiliangSign), ((TextView) confirm.findViewById(R.id.tv_content)).getText().toString());
        Std.tap(confirm, R.id.tv_ok);
        signWithSmsCode(confirm, null);

        Intent rate = app.nextStarted();
        assertEquals(PingJiaActivity.class.getName(), rate.getComponent().getClassName());
        // The rating screen gets the signed VINs in selection order, plus their order ids.
        assertEquals(vins, rate.getStringArrayListExtra("vins"));
        for (String vin : vins) {
            JsonObject r = receives(x -> vin.equals(Std.s(x, "vin"))).get(0);
            assertEquals("1", Std.s(r, "isReceive"));
            assertEquals("张伟", Std.s(r, "receiveUser"));
            // The sign records carry the coordinates set on MainActivity after the tab opened.
            assertEquals("31.11", Std.s(r, "signLatitude"));
            assertEquals("121.42", Std.s(r, "signLongitude"));
            assertTrue(rate.getStringArrayListExtra("orderIds").contains(Std.s(r, "orderId")));
        }
        // the lists reload: the cars left the waiting list and the signed page is shown
        AppDriver.waitFor(() -> ("共" + (before - 2) + "辆").equals(text(waiting, R.id.tv_total)));
        // After signing, the pager moves to page 1, the signed list.
        assertEquals(1, ((ViewPager) Std.find(Std.fragment(app.current, ElectSignFragment.class), R.id.vp)).getCurrentItem());
    }

    @Test
    public void aWrongSmsCodeIsRefusedThenTheRightOneSignsFromTheTrack() {
        Std.protocol("1001", 1, 1);
        shadowOf(AppDriver.app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        app.logInFromLaunch("13800000001");
        MainActivity.mLatitude = "31.11";
        MainActivity.mLongitude = "121.42";
        // Starts from the home tab's in-transit list, not the E-sign tab.
        app.click(R.id.rb_home_zaitu);
        YiFaYunFragment transit = Std.fragment(app.current, YiFaYunFragment.class);
        RecyclerView list = (RecyclerView) Std.find(transit, R.id.recycleview);
        AppDriver.waitFor(() -> list.getAdapter().getItemCount() > 5);
        // an arrived car (it has a receive record) waiting to be signed
        int pos = -1;
        // Finds a car that has arrived, meaning it has a sign record, and is not yet signed.
        for (int i = 0; i < list.getAdapter().getItemCount() && pos < 0; i++) {
            String v = Std.text(Std.row(list, i), R.id.tv_VIN);
            if (!receives(r -> v.equals(Std.s(r, "vin")) && "0".equals(Std.s(r, "isReceive"))).isEmpty()) pos = i;
        }
        String vin = Std.text(Std.row(list, pos), R.id.tv_VIN);
        app.click(Std.row(list, pos));
        WuLiuDetailActivity detail = (WuLiuDetailActivity) app.follow();
        // The bottom bar with the sign button appears only after the detail loads.
        AppDriver.waitFor(() -> app.view(R.id.ll_bottom).getVisibility() == View.VISIBLE);
        app.click(R.id.tv_sure);
        Dialog damage = Std.waitDialog(null, R.id.tv_content);
        Std.tap(damage, R.id.tv_dismiss);
        Dialog confirm = Std.waitDialog(damage, R.id.tv_content);
        // A single car uses the single-sign confirmation text.
        assertEquals(detail.getString(R.string.confirmSign), ((TextView) confirm.findViewById(R.id.tv_content)).getText().toString());
        Std.tap(confirm, R.id.tv_ok);

        Dialog code = Std.waitDialog(confirm, R.id.et_yanzhengma);
        Std.tap(code, R.id.tv_sendCode);
        // The title changes to the "code sent" text with the middle of the phone number masked.
        AppDriver.waitFor(() -> "我们已将短信验证码发送至1380****001".equals(((TextView) code.findViewById(R.id.tv_title)).getText().toString()));
        String right = AppDriver.backend().lastSmsCode("13800000001");
        ((EditText) code.findViewById(R.id.et_yanzhengma)).setText(right.equals("000000") ? "111111" : "000000");
        Std.tap(code, R.id.tv_ok);
        AppDriver.waitForToast("验证码错误");
        assertTrue(code.isShowing());
        // A wrong code leaves the dialog open and the record unsigned.
        assertEquals("0", Std.s(receives(r -> vin.equals(Std.s(r, "vin"))).get(0), "isReceive"));

        ((EditText) code.findViewById(R.id.et_yanzhengma)).setText(right);
        Std.tap(code, R.id.tv_ok);
        // The right code signs the car and closes the detail screen.
        AppDriver.waitFor(detail::isFinishing);
        assertFalse(code.isShowing());
        assertEquals("1", Std.s(receives(r -> vin.equals(Std.s(r, "vin"))).get(0), "isReceive"));
        assertEquals(PingJiaActivity.class.getName(), app.nextStarted().getComponent().getClassName());
    }

    @Test
    public void declareACarNotArrivedMarksItDeclared() {
        Std.protocol("1001", 1, 1);
        DaiQianShouFragment waiting = openESign();
        RecyclerView list = (RecyclerView) Std.find(waiting, R.id.recycleview);
        AppDriver.waitFor(() -> list.getAdapter().getItemCount() > 0);
        int pos = -1;
        // Finds the first loaded row that is neither declared nor damaged.
        for (int i = 0; i < list.getAdapter().getItemCount() && pos < 0; i++) {
            String v = Std.text(Std.row(list, i), R.id.tv_VIN);
            JsonObject r = receives(x -> v.equals(Std.s(x, "vin"))).get(0);
            if ("0".equals(Std.s(r, "isDeclare")) && "0".equals(Std.s(r, "isLose"))) pos = i;
        }
        String vin = Std.text(Std.row(list, pos), R.id.tv_VIN);
        // img_more reveals the declare area of the row.
        app.click(Std.row(list, pos).findViewById(R.id.img_more));
        View row = Std.row(list, pos);
        assertEquals(View.VISIBLE, row.findViewById(R.id.ll_declare).getVisibility());
        assertEquals("未到车申报", Std.text(row, R.id.tv_declare));
        app.click(row.findViewById(R.id.tv_declare));
        Dialog ask = Std.waitDialog(null, R.id.tv_content_one);
        assertEquals(app.current.getString(R.string.suggestCallDriverAndConfirmNotArriver),
                ((TextView) ask.findViewById(R.id.tv_content_one)).getText().toString());
        Std.tap(ask, R.id.tv_ok);
        // Confirming reports success and relabels the button "已申报".
        AppDriver.waitForToast(app.current.getString(R.string.shenbaoSucceed));
        assertEquals("已申报", Std.text(row, R.id.tv_declare));
        JsonObject r = receives(x -> vin.equals(Std.s(x, "vin"))).get(0);
        assertEquals("1", Std.s(r, "isDeclare"));
        // Exactly one declaration row is stored for this VIN.
        assertEquals(1, Std.rows("declarations", d -> vin.equals(Std.s(d, "vin"))).size());
        // a declared car does not ask again
        Dialog before = Std.dialog();
        app.click(row.findViewById(R.id.tv_declare));
        // A declared car's button opens no new dialog; the newest dialog is still the one from
        // before.
        assertTrue(Std.dialog() == before);
        // its row, bound again to a car not declared, shows no declared icon
        int other = -1;
        // Finds a row whose car is still undeclared, for the rebinding check below.
        for (int i = 0; i < list.getAdapter().getItemCount() && other < 0; i++) {
            String v = Std.text(Std.row(list, i), R.id.tv_VIN);
            if ("0".equals(Std.s(receives(x -> v.equals(Std.s(x, "vin"))).get(0), "isDeclare"))) other = i;
        }
        TextView declare = Std.row(list, pos).findViewById(R.id.tv_declare);
        // Index 1 of getCompoundDrawables is the top drawable, the declared icon.
        assertNotNull(declare.getCompoundDrawables()[1]);
        @SuppressWarnings("unchecked")
        RecyclerView.Adapter<RecyclerView.ViewHolder> rows = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        // Binds the declared row's own holder to the undeclared position, as recycling would. The
        // adapter must then clear the icon and not keep the old one.
        rows.bindViewHolder(list.findContainingViewHolder(declare), other);
        assertNull(declare.getCompoundDrawables()[1]);
    }

    @Test
    public void autoSignCustomerSeesTheRegisteredProblemAndDeletesIt() {
        Std.protocol("1001", 1, 1);
        DaiQianShouFragment waiting = openESign();
        RecyclerView list = (RecyclerView) Std.find(waiting, R.id.recycleview);
        // The earliest waiting car that already has a registered problem (isLose "1").
        JsonObject problem = receives(r -> "0".equals(Std.s(r, "isReceive")) && "1".equals(Std.s(r, "isLose"))).get(0);
        String vin = Std.s(problem, "vin");
        AppDriver.waitFor(() -> list.getAdapter().getItemCount() > 0);
        int pos = -1;
        for (int i = 0; i < list.getAdapter().getItemCount() && pos < 0; i++) {
            if (vin.equals(Std.text(Std.row(list, i), R.id.tv_VIN))) pos = i;
        }
        View row = Std.row(list, pos);
        // Such rows show both the problem-details and delete-problem buttons.
        assertEquals(View.VISIBLE, row.findViewById(R.id.bt_wtxq).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.bt_scwt).getVisibility());
        app.click(row.findViewById(R.id.bt_wtxq));
        Intent detail = app.nextStarted();
        assertEquals(ZhiXunDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen is passed the record's receiveId under "receiveid".
        assertEquals(Std.s(problem, "receiveId"), detail.getStringExtra("receiveid"));

        Std.settle();
        app.click(row.findViewById(R.id.bt_scwt));
        Dialog ask = Std.waitDialog(null, R.id.tv_content);
        // The delete confirmation mentions automatic signing.
        assertTrue(((TextView) ask.findViewById(R.id.tv_content)).getText().toString().contains("自动签收"));
        Std.tap(ask, R.id.tv_ok);
        AppDriver.waitForToast("车辆" + vin + "的质损问题已删除");
        // Deleting resets isLose to "0" and removes every damage row for the receiveId.
        assertEquals("0", Std.s(problem, "isLose"));
        assertTrue(Std.rows("damages", d -> Std.s(problem, "receiveId").equals(Std.s(d, "receiveId"))).isEmpty());
        // pos is reassigned in the loop, so the lambda needs this effectively final copy.
        final int p = pos;
        AppDriver.waitFor(() -> Std.row(list, p).findViewById(R.id.bt_wtxq).getVisibility() == View.GONE);
    }

    /** Logs in as the dealer and opens the E-sign tab (waiting page). */
    private DaiQianShouFragment openESign() {
        // Logs in, then opens the E-sign tab, whose default page is the waiting list.
        app.logInFromLaunch("13800000001");
        app.click(R.id.Ll_tab2);
        return Std.fragment(app.current, DaiQianShouFragment.class);
    }

    /** In the SMS-code dialog (opened after `after`): asks for a code, types what the SMS stand-in sent, confirms. */
    static void signWithSmsCode(Dialog after, String phone) {
        // The code dialog is the next one opened after `after`.
        Dialog code = Std.waitDialog(after, R.id.et_yanzhengma);
        Std.tap(code, R.id.tv_sendCode);
        // A null phone falls back to the dealer's own number.
        String tel = phone == null ? "13800000001" : phone;
        // Waits until the backend has recorded a code for that phone, then types that code.
        AppDriver.waitFor(() -> AppDriver.backend().lastSmsCode(tel) != null);
        ((EditText) code.findViewById(R.id.et_yanzhengma)).setText(AppDriver.backend().lastSmsCode(tel));
        Std.tap(code, R.id.tv_ok);
        // Returns only once the dialog has closed; callers then check what the sign changed.
        AppDriver.waitFor(() -> !code.isShowing());
    }

    static List<JsonObject> receives(java.util.function.Predicate<JsonObject> keep) {
        // Keeps only customer "1001"'s sign records that pass `keep`. They are sorted by
        // arriveTime and then numeric receiveId, oldest first, so get(0) is the earliest match.
        List<JsonObject> list = Std.rows("signOrders", r -> "1001".equals(Std.s(r, "customerId")) && keep.test(r));
        list.sort(Comparator.comparing((JsonObject r) -> Std.s(r, "arriveTime")).thenComparing(r -> r.get("receiveId").getAsLong()));
        return list;
    }

    private static String text(androidx.fragment.app.Fragment f, int id) {
        // Reads a TextView's text from a fragment's view by id.
        return ((TextView) Std.find(f, id)).getText().toString();
    }
}
