/*
 * Robolectric tests that drive the app through AppDriver on the e-sign tab, checking both what the
 * screens show and the backend rows the Lsv helpers read. Each test first sets backend state
 * (flags or customer properties); toSignList then logs in and waits for the to-sign list. The
 * helpers find rows by VIN, tap views inside them, follow the activities the app starts and wait
 * for dialogs. A dialog is always captured with Lsv.dialog() before the tap that opens the next
 * one, so waitDialog can tell the new dialog from the one already showing. Assertions compare UI
 * text with backend collections such as signOrders, damages, declarations and backStorages.
 */
package com.calretor.plus.crm.lsv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.calretor.plus.crm.AppDriver;
import com.calretor.plus.crm.R;
import com.calretor.plus.crm.lsv.electsign.DaiQianShouFragmentLSV;
import com.calretor.plus.crm.lsv.electsign.ElectSearchActivityLSV;
import com.calretor.plus.crm.lsv.electsign.ElectSearchFragmentLSV;
import com.calretor.plus.crm.lsv.electsign.ElectSignFragmentLSV;
import com.calretor.plus.crm.lsv.electsign.YiQianShouFragmentLSV;
import com.calretor.plus.crm.lsv.electsign.ZhiSunRegistDetailActivityLSV;
import com.calretor.plus.crm.lsv.electsign.ZhiXunDetailActivityLSV;
import com.calretor.plus.crm.lsv.home.WuLiuDetailActivityLSV;
import com.calretor.plus.crm.lsv.mine.ApplyRenzhengActivityLSV;
import com.calretor.plus.crm.lsv.mine.PingJiaActivityLSV;
import com.calretor.plus.crm.mode.ZhiSunRegistDetailBean;
import com.calretor.plus.crm.ui.base.MyDajiaqianWebview;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

/**
 * LSV line (dealer 13800000004), the e-sign tab: signing delivered cars with an e-contract (one or a batch, from the
 * list or the e-sign search), deferring with damage and asking for return to stock, declaring a car not arrived,
 * the driver's phone and the auto-sign countdown, filters, sort and paging, damage details.
 */
@RunWith(RobolectricTestRunner.class)
public class LsvSignTest {
    /**
     * JUnit builds a new instance for each test method, so every test gets its own driver and
     * starts again from the launch screen.
     */
    private final AppDriver app = new AppDriver();

    /** Logs in and opens the e-sign tab; answers the to-sign list once it has loaded. */
    private RecyclerView toSignList() {
        // Permissions and the location are set before logging in, so the app finds them already in
        // place when the tab loads.
        Lsv.grantPermissions();
        Lsv.atTheDealer();
        app.logInFromLaunch(Lsv.PHONE);
        app.click(R.id.Ll_tab2);
        // The list is looked up inside the to-sign fragment, because the signed fragment in the
        // same pager also has an R.id.recycleview.
        RecyclerView rv = (RecyclerView) Lsv.find(page(), R.id.recycleview);
        // Waiting for a non-empty adapter means every caller can rely on the first page being
        // loaded; settle then lets pending work finish before rows are read.
        AppDriver.waitFor(() -> rv.getAdapter().getItemCount() > 0);
        Lsv.settle();
        return rv;
    }

    private DaiQianShouFragmentLSV page() {
        // Resolved again from app.current on each call, so it answers for whichever activity the
        // driver holds at that moment.
        return Lsv.fragment(app.current, DaiQianShouFragmentLSV.class);
    }

    /** The bottom bar of the to-sign list (the rows hold views with the same ids). */
    private View bar() {
        // Callers pass this view to tap and text, so tv_sure, tv_tuiku, tv_selected_num and
        // tv_total resolve to the bar's copies and not to a row's.
        return page().requireView().findViewById(R.id.rl_bottom);
    }

    private void select(RecyclerView rv, String vin) {
        // Taps the select image of the row whose text holds the VIN; the bar's selected count goes
        // up with each car picked this way.
        Lsv.tap(Lsv.row(rv, vin), R.id.img_select);
    }

    /** The VINs of the cars of this customer waiting to be signed, in the backend. */
    private static List<JsonObject> waiting() {
        // Returns whole rows rather than only VINs; callers read vin, signOrderStatus, vehicleQc
        // and arriveTime from them. Only this customer's rows with isReceive "0" are kept.
        return Lsv.rows("signOrders", o -> Lsv.ID.equals(Lsv.s(o, "customerId")) && "0".equals(Lsv.s(o, "isReceive")));
    }

    private static List<String> vins(RecyclerView rv) {
        try {
            // The first cell of each rendered row is taken as the VIN, in screen order.
            return Lsv.rows(rv).stream().map(r -> r.get(0)).collect(Collectors.toList());
        } catch (AssertionError refilling) {
            // the list was refilled while its rows were read: read it again on the next turn
            return java.util.Collections.emptyList();
        }
    }

    /** Signs the contract on the provider's page opened by the app, then comes back; answers the contract id. */
    private String signContract() throws Exception {
        // The contract page is whatever activity the app starts next; it must be the web view.
        Activity contract = app.waitAndFollow();
        assertTrue(contract instanceof MyDajiaqianWebview);
        // The contract id is the last path segment of the page URL: for example ".../contract/abc"
        // gives "abc". Callers compare it with contractId on the signed rows.
        String contractId = Lsv.webUrl(contract).replaceAll(".*/", "");
        Lsv.confirmOnPage(contract, R.id.myWeb, "sign");
        // Confirming "sign" must close the web page; app.back then returns to the screen that
        // opened it.
        assertTrue(contract.isFinishing());
        app.back();
        return contractId;
    }

    @Test
    public void batchSignRunsCertificationAgreementAndContractThenTheCarsMoveToSignedAndRatingOpens() throws Exception {
        // The flags are set before toSignList logs in, so the app reads them with the account.
        Lsv.flags("1", "0", 0);
        RecyclerView rv = toSignList();
        select(rv, "LSVAK2C30TN101021");
        select(rv, "LSVAL2C32TN101135");
        // Two taps on two different rows give a selected count of "2" on the bar.
        assertEquals("2", Lsv.text(bar(), R.id.tv_selected_num));

        // not yet certified in person: the provider's certification page opens, and returns to the app when done
        Lsv.tap(bar(), R.id.tv_sure);
        Activity auth = app.waitAndFollow();
        assertTrue(auth instanceof MyDajiaqianWebview);
        Lsv.confirmOnPage(auth, R.id.myWeb, "confirm");
        assertTrue(auth.isFinishing());
        // Confirming on the certification page sets perCer to "1" in the backend account info.
        assertEquals("1", Lsv.s(Lsv.info(), "perCer"));
        app.back();

        // the agreement is asked for once, then the contract is signed on the provider's page
        Dialog before = Lsv.dialog();
        Lsv.tap(bar(), R.id.tv_sure);
        Dialog agreement = Lsv.waitDialog(before, R.id.webView);
        Lsv.tap(agreement, R.id.tv_ok);
        // The confirmation is told apart from the agreement because it must be a new dialog with
        // tv_content.
        Dialog confirm = Lsv.waitDialog(agreement, R.id.tv_content);
        assertEquals(app.current.getString(R.string.confirmPiliangSign), Lsv.text(confirm, R.id.tv_content));
        Lsv.tap(confirm, R.id.tv_ok);
        String contractId = signContract();

        // the sign goes out with the contract and the place; the rating screen opens with the two cars
        Activity rating = app.waitAndFollow();
        assertTrue(rating instanceof PingJiaActivityLSV);
        // The rating screen receives both signed VINs through the "vins" extra.
        assertEquals(2, rating.getIntent().getStringArrayListExtra("vins").size());
        for (String vin : new String[]{"LSVAK2C30TN101021", "LSVAL2C32TN101135"}) {
            // Each car must carry the same contract id, signWay "1", isReceive "1" and the stored
            // latitude string, and its order status must have moved to "2".
            JsonObject r = Lsv.sign(vin);
            assertEquals("1", Lsv.s(r, "isReceive"));
            assertEquals("1", Lsv.s(r, "signWay"));
            assertEquals(contractId, Lsv.s(r, "contractId"));
            assertEquals("32.0606", Lsv.s(r, "signLatitude"));
            assertEquals("2", Lsv.s(Lsv.order(vin), "status"));
        }
        // Signing also records the customer's agreement as accepted on the first signProtocols
        // row.
        assertEquals("1", Lsv.s(Lsv.rows("signProtocols", o -> Lsv.ID.equals(Lsv.s(o, "customerId"))).get(0), "isAccept"));

        // back on the e-sign tab: the lists reload and the tab turns to the signed cars
        app.back();
        Lsv.settle();
        // rv is still the to-sign list captured at the start; the wait ends once the signed car
        // has left it.
        AppDriver.waitFor(() -> !vins(rv).contains("LSVAK2C30TN101021"));
        RecyclerView signed = (RecyclerView) Lsv.find(Lsv.fragment(app.current, YiQianShouFragmentLSV.class), R.id.recycleview);
        AppDriver.waitFor(() -> vins(signed).contains("LSVAK2C30TN101021"));
        // Page index 1 of the e-sign pager is the signed list, so the tab has turned.
        assertEquals(1, ((ViewPager) Lsv.find(Lsv.fragment(app.current, ElectSignFragmentLSV.class), R.id.vp)).getCurrentItem());
    }

    @Test
    public void oneCarFoundInTheESignSearchIsSigned() throws Exception {
        Lsv.flags("1", "1", 1);
        toSignList();
        // The right-hand title image of the e-sign fragment opens the search screen.
        Lsv.tap(Lsv.find(Lsv.fragment(app.current, ElectSignFragmentLSV.class), R.id.img_titlebar_right));
        assertTrue(app.follow() instanceof ElectSearchActivityLSV);
        // Only the VIN tail is typed; the wait below requires exactly one matching result.
        app.type(R.id.et_input, "101249");
        app.click(R.id.img_search);
        ElectSearchFragmentLSV results = Lsv.fragment(app.current, ElectSearchFragmentLSV.class);
        RecyclerView rv = (RecyclerView) Lsv.find(results, R.id.recycleview);
        AppDriver.waitFor(() -> rv.getAdapter().getItemCount() == 1);
        View row = Lsv.row(rv, "LSVAM4C54TN101249");
        // This car shows the without-license marker in the results.
        assertTrue(Lsv.shown(row, R.id.iv_without_license));
        Lsv.tap(row, R.id.img_select);

        Dialog before = Lsv.dialog();
        // The sure button is taken from the results fragment's own view, since the search page has
        // no to-sign bar.
        Lsv.tap(results.requireView(), R.id.tv_sure);
        Dialog confirm = Lsv.waitDialog(before, R.id.tv_content);
        // A single car gets the confirmSign text, where the batch test gets confirmPiliangSign.
        assertEquals(app.current.getString(R.string.confirmSign), Lsv.text(confirm, R.id.tv_content));
        Lsv.tap(confirm, R.id.tv_ok);
        String contractId = signContract();
        assertTrue(app.waitAndFollow() instanceof PingJiaActivityLSV);
        assertEquals(contractId, Lsv.s(Lsv.sign("LSVAM4C54TN101249"), "contractId"));
        assertEquals("1", Lsv.s(Lsv.sign("LSVAM4C54TN101249"), "isReceive"));

        // the search keeps its history, and now shows the car as signed, with the signer and no select box
        app.back();
        Lsv.settle();
        // The search is run again on return; a row mentioning the signer label shows the car is
        // now signed.
        AppDriver.waitFor(() -> Lsv.rows(rv).toString().contains("签收人"));
        assertFalse(Lsv.shown(Lsv.row(rv, "LSVAM4C54TN101249"), R.id.img_select));
    }

    @Test
    public void withoutCompanyCertificationTheNoticeLeadsToCertifyingTheCompany() {
        Lsv.flags("0", "1", 1);
        RecyclerView rv = toSignList();
        // The contract count before the attempt, compared below to show that no contract was
        // created.
        int contracts = Lsv.rows("esignContracts", o -> true).size();
        select(rv, "LSVAT2C35TN101799");
        Dialog before = Lsv.dialog();
        Lsv.tap(bar(), R.id.tv_sure);
        // The notice is the first new dialog with an OK button; its content must be the
        // not-certified message.
        Dialog notice = Lsv.waitDialog(before, R.id.tv_ok);
        assertEquals(app.current.getString(R.string.lsv_weirenzheng_content), Lsv.text(notice, R.id.tv_content));
        Lsv.tap(notice, R.id.tv_ok);
        Activity apply = app.follow();
        assertTrue(apply instanceof ApplyRenzhengActivityLSV);
        // the company named is the dealer in use
        assertEquals("南京江北汽车销售有限公司", Lsv.text(apply.getWindow().getDecorView(), R.id.tv_dealerName));
        // Declining to sign before certification leaves the contracts and the car's isReceive
        // unchanged.
        assertEquals(contracts, Lsv.rows("esignContracts", o -> true).size());
        assertEquals("0", Lsv.s(Lsv.sign("LSVAT2C35TN101799"), "isReceive"));
    }

    @Test
    public void aCarWithReturnToStockAskedForIsRefusedAtTheContract() {
        Lsv.flags("1", "1", 1);
        RecyclerView rv = toSignList();
        View row = Lsv.row(rv, "LSVAV2C33TN101917");
        // The row text already marks the car as return to stock in progress.
        assertTrue(Lsv.texts(row).contains("退库中"));
        Lsv.tap(row, R.id.img_select);
        Dialog before = Lsv.dialog();
        Lsv.tap(bar(), R.id.tv_sure);
        Lsv.tap(Lsv.waitDialog(before, R.id.tv_content), R.id.tv_ok);
        // The backend refuses at signing with a toast naming the VIN; no contract page is started
        // and the car stays unsigned.
        AppDriver.waitForToast("车辆LSVAV2C33TN101917已申请退库，不能签收");
        assertNull(app.nextStarted());
        assertEquals("0", Lsv.s(Lsv.sign("LSVAV2C33TN101917"), "isReceive"));
    }

    @Test
    public void deferringRegistersTheDamageWithTheSmsCodeThenReturnToStockIsAskedFor() throws Exception {
        Lsv.flags("1", "1", 1);
        RecyclerView rv = toSignList();
        String vin = "LSVKN6E21TN101353";
        select(rv, vin);
        Dialog before = Lsv.dialog();
        // The bar's tuiku button starts deferring, after a confirmation asking whether to defer
        // receiving.
        Lsv.tap(bar(), R.id.tv_tuiku);
        Dialog sure = Lsv.waitDialog(before, R.id.tv_content);
        assertEquals("是否确认暂缓签收", Lsv.text(sure, R.id.tv_content));
        Lsv.tap(sure, R.id.tv_ok);
        Activity form = app.follow();
        assertTrue(form instanceof ZhiSunRegistDetailActivityLSV);
        ListView problems = form.findViewById(R.id.myListView);
        // The form is ready only when it holds one problem row and its picker data in
        // xiaLaKuangBean; opening the picker earlier would find nothing to choose.
        AppDriver.waitFor(() -> problems.getAdapter() != null && problems.getAdapter().getCount() == 1 && Lsv.field(form, "xiaLaKuangBean") != null);
        // ListView children exist only after layout; without this getChildAt(0) below would return
        // null.
        Lsv.layout(form);

        // the part, the description and a photo of the problem
        Dialog parts = Lsv.dialog();
        Lsv.tap(problems.getChildAt(0), R.id.ll_position);
        Dialog picker = Lsv.waitDialog(parts, R.id.list_waiguan);
        ListView areas = picker.findViewById(R.id.list_waiguan);
        // Area position 0, then part position 2 of that area, gives the "外观/左前门" shown in the row.
        areas.performItemClick(null, 0, 0);
        ListView partsOfArea = picker.findViewById(R.id.list_buwei);
        partsOfArea.performItemClick(null, 2, 2);
        AppDriver.idle();
        assertEquals("外观/左前门", Lsv.text(problems.getChildAt(0), R.id.tv_position));
        ((EditText) problems.getChildAt(0).findViewById(R.id.et_describe)).setText("左前门下沿划痕约3cm");
        Lsv.tap(problems.getChildAt(0), R.id.img_add);
        Lsv.pickAndCrop(app, form, Lsv.photo("damage.jpg"));
        // Submitting before the upload finishes would send the problem without a photo, which the
        // damage row below must have.
        AppDriver.waitFor(() -> uploaded(form));

        // a wrong SMS code is refused; the right one defers receiving
        Dialog code = Lsv.dialog();
        Lsv.tap(form.findViewById(R.id.tv_sure));
        Dialog sms = Lsv.waitDialog(code, R.id.tv_sendCode);
        Lsv.tap(sms, R.id.tv_sendCode);
        // Waits both for the backend to have issued a code and for the dialog to show its title,
        // which carries the masked phone.
        AppDriver.waitFor(() -> AppDriver.backend().lastSmsCode(Lsv.PHONE) != null && sms.findViewById(R.id.tv_title).getVisibility() == View.VISIBLE);
        assertEquals("我们已将短信验证码发送至1380****004", Lsv.text(sms, R.id.tv_title));
        String right = AppDriver.backend().lastSmsCode(Lsv.PHONE);
        ((EditText) sms.findViewById(R.id.et_yanzhengma)).setText(right.equals("000000") ? "111111" : "000000");
        Lsv.tap(sms, R.id.tv_ok);
        AppDriver.waitForToast("验证码错误");
        // After the wrong code the status stays "0" and the form stays open.
        assertEquals("0", Lsv.s(Lsv.sign(vin), "signOrderStatus"));
        assertFalse(form.isFinishing());

        Lsv.tap(form.findViewById(R.id.tv_sure));
        // Submitting again opens a fresh code dialog, distinguished from the first one.
        Dialog again = Lsv.waitDialog(sms, R.id.tv_sendCode);
        ((EditText) again.findViewById(R.id.et_yanzhengma)).setText(right);
        Lsv.tap(again, R.id.tv_ok);
        AppDriver.waitFor(form::isFinishing);
        assertEquals("您的暂缓收车申请已提交，天河运输会尽快与您电话联系。", AppDriver.latestToast());
        JsonObject r = Lsv.sign(vin);
        // Deferring sets signOrderStatus to "2", the status the state filter lists as deferred.
        assertEquals("2", Lsv.s(r, "signOrderStatus"));
        // Damage rows are linked to the sign order through receiveId; exactly one is expected,
        // with the chosen part, text and an uploaded file path.
        List<JsonObject> damage = Lsv.rows("damages", o -> Lsv.s(r, "receiveId").equals(Lsv.s(o, "receiveId")));
        assertEquals(1, damage.size());
        assertEquals("左前门", Lsv.s(damage.get(0), "childName"));
        assertEquals("左前门下沿划痕约3cm", Lsv.s(damage.get(0), "reason"));
        assertTrue(damage.get(0).get("imgUrls").toString().contains("/files/"));

        // back on the list the car is deferred, and its return to stock can be asked for
        app.back();
        // The list reloads on return; the wait ends when the row offers the return-to-stock
        // request.
        AppDriver.waitFor(() -> Lsv.texts(Lsv.row(rv, vin)).contains("退库申请"));
        View row = Lsv.row(rv, vin);
        assertTrue(Lsv.texts(row).contains("暂缓签收"));
        Lsv.tap(row, R.id.tv_tuiku);
        // Asking for return to stock moves the status from "2" to "3" and adds a backStorages row
        // carrying the longitude.
        AppDriver.waitFor(() -> "3".equals(Lsv.s(Lsv.sign(vin), "signOrderStatus")));
        AppDriver.waitFor(() -> Lsv.texts(Lsv.row(rv, vin)).contains("已申请退库"));
        JsonObject back = Lsv.rows("backStorages", o -> vin.equals(Lsv.s(o, "vin"))).get(0);
        assertEquals("118.6297", Lsv.s(back, "longitude"));
    }

    /** Whether the photo of the first problem has been uploaded (the form keeps its address). */
    private static boolean uploaded(Activity form) {
        List<ZhiSunRegistDetailBean.RepDataBean> rows = Lsv.field(form, "mDatas");
        return !rows.get(0).getImgUrl().isEmpty();
    }

    @Test
    public void declaringACarNotArrivedAndCallingItsDriverWithTheAutoSignCountdown() {
        // autoSign is set on the customer before login, so the rows show the auto-sign countdown.
        Lsv.customer().addProperty("autoSign", true);
        RecyclerView rv = toSignList();
        String vin = "LSVAP8K13TN101467";
        View row = Lsv.row(rv, vin);
        // Rows are fetched again after each tap, because the list may rebind a different view for
        // the VIN.
        Lsv.tap(row, R.id.img_more);
        row = Lsv.row(rv, vin);
        assertTrue(Lsv.shown(row, R.id.ll_declare));
        Dialog before = Lsv.dialog();
        Lsv.tap(row, R.id.tv_declare);
        // The declare question uses tv_content_one, unlike the other confirmations.
        Dialog ask = Lsv.waitDialog(before, R.id.tv_content_one);
        Lsv.tap(ask, R.id.tv_ok);
        AppDriver.waitForToast(app.current.getString(R.string.shenbaoSucceed));
        // Declaring the car not arrived sets signOrderStatus to "1" and stores one declaration.
        assertEquals("1", Lsv.s(Lsv.sign(vin), "signOrderStatus"));
        assertEquals(1, Lsv.rows("declarations", o -> vin.equals(Lsv.s(o, "vin"))).size());
        row = Lsv.row(rv, vin);
        assertTrue(Lsv.texts(row).contains("实车未到"));
        // After declaring, the button shows the already-declared text.
        assertEquals(app.current.getString(R.string.carNoArriveShenbaoed), Lsv.text(row, R.id.tv_declare));

        // unfold: the driver's phone and the time left before the car is signed automatically
        Lsv.tap(row, R.id.tv_show);
        AppDriver.waitFor(() -> Lsv.shown(Lsv.row(rv, vin), R.id.ll_driver_tel));
        row = Lsv.row(rv, vin);
        assertEquals("13951620015", Lsv.text(row, R.id.tv_driver_tel));
        assertTrue(Lsv.shown(row, R.id.ll_time));
        // The message argument prints the actual countdown text if it doesn't end with the
        // auto-sign wording.
        assertTrue(Lsv.text(row, R.id.tv_time), Lsv.text(row, R.id.tv_time).endsWith("自动签收"));

        Dialog call = Lsv.dialog();
        Lsv.tap(row, R.id.tv_driver_tel);
        Dialog dial = Lsv.waitDialog(call, R.id.tv_content);
        assertEquals("13951620015", Lsv.text(dial, R.id.tv_content));
        Lsv.tap(dial, R.id.tv_ok);
        // Confirming the dial dialog starts ACTION_CALL with a tel: URI made from the shown
        // number.
        Intent started = app.nextStarted();
        assertEquals(Intent.ACTION_CALL, started.getAction());
        assertEquals("tel:13951620015", started.getDataString());
    }

    @Test
    public void filtersAndSortNarrowAndTurnTheToSignAndSignedLists() {
        RecyclerView rv = toSignList();
        View filters = page().requireView();
        // The state picker is built from carStates, which loads on its own; tapping before it
        // fills would show an empty list.
        AppDriver.waitFor(() -> !((List<?>) Lsv.field(page(), "carStates")).isEmpty());

        // sign status: only the deferred cars
        Dialog before = Lsv.dialog();
        Lsv.tap(filters, R.id.ll_carState);
        Dialog states = Lsv.waitDialog(before, R.id.myList);
        ListView list = states.findViewById(R.id.myList);
        // Position 3 of the state list is the deferred state, checked by its label before it is
        // clicked.
        assertEquals("暂缓签收", Lsv.text(Lsv.row(list, 3), R.id.tv_name));
        list.performItemClick(null, 3, 3);
        // The expected VINs are the waiting cars with status "2"; both sides are sorted because
        // this filter's row order isn't asserted.
        List<String> deferred = waiting().stream().filter(o -> "2".equals(Lsv.s(o, "signOrderStatus"))).map(o -> Lsv.s(o, "vin")).sorted().collect(Collectors.toList());
        assertTrue(deferred.contains("LSVAU4C57TN101803"));
        AppDriver.waitFor(() -> "暂缓签收".equals(Lsv.text(filters, R.id.tv_carState)) && deferred.equals(vins(rv).stream().sorted().collect(Collectors.toList())));
        for (List<String> r : Lsv.rows(rv)) assertTrue(r.toString(), r.contains("暂缓签收"));

        // vehicle type on top of it: no unlicensed car is deferred, so the list is empty
        Dialog b2 = Lsv.dialog();
        Lsv.tap(filters, R.id.ll_carType);
        ListView types = Lsv.waitDialog(b2, R.id.myList).findViewById(R.id.myList);
        // The type filter stacks on the state filter instead of replacing it.
        types.performItemClick(null, 2, 2);
        AppDriver.waitFor(() -> rv.getAdapter().getItemCount() == 0);
        assertTrue(Lsv.texts(filters).contains(app.current.getString(R.string.noDataClickReload)));

        // all states again, newest arrival first
        Dialog b3 = Lsv.dialog();
        Lsv.tap(filters, R.id.ll_carState);
        ((ListView) Lsv.waitDialog(b3, R.id.myList).findViewById(R.id.myList)).performItemClick(null, 0, 0);
        AppDriver.waitFor(() -> rv.getAdapter().getItemCount() > 0);
        // One tap on sort switches to descending arrival time, confirmed by its label.
        Lsv.tap(filters, R.id.ll_sort);
        AppDriver.waitFor(() -> "按时间降序".equals(Lsv.text(filters, R.id.tv_sort)));
        // The type filter is still active, so only rows whose vehicleQc isn't "1" are expected,
        // and here the order itself is compared.
        List<String> unlicensed = waiting().stream().filter(o -> !"1".equals(Lsv.s(o, "vehicleQc")))
                .sorted(Comparator.comparing((JsonObject o) -> Lsv.s(o, "arriveTime")).reversed()).map(o -> Lsv.s(o, "vin")).collect(Collectors.toList());
        AppDriver.waitFor(() -> vins(rv).equals(unlicensed));

        // the signed list by sign way: early signs only
        Lsv.tap(Lsv.find(Lsv.fragment(app.current, ElectSignFragmentLSV.class), R.id.rb_electsign_yiqianshou));
        YiQianShouFragmentLSV signedFragment = Lsv.fragment(app.current, YiQianShouFragmentLSV.class);
        // The sign-way picker is built from signStyles, so the test waits for it to load.
        AppDriver.waitFor(() -> !((List<?>) Lsv.field(signedFragment, "signStyles")).isEmpty());
        View signedPage = signedFragment.requireView();
        RecyclerView signed = signedPage.findViewById(R.id.recycleview);
        Dialog b4 = Lsv.dialog();
        Lsv.tap(signedPage, R.id.ll_signStyle);
        ((ListView) Lsv.waitDialog(b4, R.id.myList).findViewById(R.id.myList)).performItemClick(null, 2, 2);
        // Early signs are received rows with signWay "2" that aren't returned to stock (retStorage
        // not "1").
        List<String> early = Lsv.rows("signOrders", o -> Lsv.ID.equals(Lsv.s(o, "customerId")) && "2".equals(Lsv.s(o, "signWay"))
                && "1".equals(Lsv.s(o, "isReceive")) && !"1".equals(Lsv.s(o, "retStorage"))).stream().map(o -> Lsv.s(o, "vin")).sorted().collect(Collectors.toList());
        assertTrue(early.contains("LSVBA2C37TN102462"));
        AppDriver.waitFor(() -> "提前签收".equals(Lsv.text(signedPage, R.id.tv_signStyle)) && early.equals(vins(signed).stream().sorted().collect(Collectors.toList())));
    }

    @Test
    public void theToSignListPagesTenAtATimeToItsEnd() {
        RecyclerView rv = toSignList();
        int total = waiting().size();
        // The first page holds at most ten cars: with 14 waiting it shows 10, with 7 it shows 7.
        assertEquals(Math.min(10, total), rv.getAdapter().getItemCount());
        // The total label is the prefix string, the backend count, then the suffix string.
        assertEquals(app.current.getString(R.string.liang_gong) + total + app.current.getString(R.string.liang), Lsv.text(bar(), R.id.tv_total));
        // Pulling up loads the next page, after which all waiting cars are listed.
        Lsv.pull(Lsv.find(page(), R.id.refreshLayout), true);
        AppDriver.waitFor(() -> rv.getAdapter().getItemCount() == total);
        // A further pull at the end must add nothing; the distinct VIN count shows no page was
        // loaded twice.
        Lsv.pull(Lsv.find(page(), R.id.refreshLayout), true);
        Lsv.settle();
        assertEquals(total, rv.getAdapter().getItemCount());
        assertEquals(total, vins(rv).stream().distinct().count());
    }

    @Test
    public void damageDetailsShowWhatWasRegisteredWhenDeferring() {
        RecyclerView rv = toSignList();
        View row = Lsv.row(rv, "LSVAU4C57TN101803");
        // The damage info link on a deferred row opens its damage details.
        Lsv.tap(row, R.id.tv_zhisun_info);
        Activity details = app.follow();
        assertTrue(details instanceof ZhiXunDetailActivityLSV);
        RecyclerView list = details.findViewById(R.id.recycleview);
        // The details list must hold exactly the one problem registered for this car, with its
        // part and description.
        AppDriver.waitFor(() -> list.getAdapter().getItemCount() == 1);
        String shown = Lsv.rows(list).toString();
        assertTrue(shown, shown.contains("右前门中部有约5cm凹陷，漆面未破损"));
        assertTrue(shown, shown.contains("右前门"));
    }

    @Test
    public void tappingACarOpensItsTrackWhereItCanBeSigned() {
        RecyclerView rv = toSignList();
        // Tapping the row itself, not a button in it, opens the car's track.
        Lsv.tap(Lsv.row(rv, "LSVAR2C38TN101571"));
        Activity track = app.follow();
        assertTrue(track instanceof WuLiuDetailActivityLSV);
        // The VIN is filled in only after the track loads, hence the wait.
        AppDriver.waitFor(() -> "LSVAR2C38TN101571".equals(Lsv.text(track.getWindow().getDecorView(), R.id.tv_VIN)));
        // The track page offers both signing and deferring for a car still waiting.
        assertTrue(Lsv.shown(track.getWindow().getDecorView(), R.id.tv_sure));
        assertTrue(Lsv.shown(track.getWindow().getDecorView(), R.id.tv_tuiku));
    }
}
