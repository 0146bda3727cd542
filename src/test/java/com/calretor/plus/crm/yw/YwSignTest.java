/*
 * Walks the YW receiving flow under Robolectric. Cars are picked on the 待签收 page, the e-sign
 * agreement is accepted, the damage question is answered, the signing is confirmed, and the SMS
 * code dialog is passed. After that the tests check the receive and order rows in the backend and
 * the evaluation screen that opens next. ShadowMyLocationUtils supplies the location, so signed
 * records carry its latitude. Dialogs are reached in order through Yw.waitDialog, each waited for
 * after the previous one, and backend data is kept before and restored after every test.
 */
package com.calretor.plus.crm.yw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.Switch;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.calretor.plus.crm.AppDriver;
import com.calretor.plus.crm.R;
import com.calretor.plus.crm.yw.home.HomeYWFragment;
import com.calretor.plus.crm.yw.home.WuLiuDetailYWActivity;
import com.calretor.plus.crm.yw.home.ZhiXunDetailYWActivity;
import com.calretor.plus.crm.yw.mine.DaiPingJiaYWFragment;
import com.calretor.plus.crm.yw.mine.MineYWFragment;
import com.calretor.plus.crm.yw.mine.PingJiaYWActivity;
import com.calretor.plus.crm.yw.mine.YiPingJiaYWFragment;
import com.calretor.plus.crm.yw.myorder.DaiQianShouYWFragment;
import com.calretor.plus.crm.yw.myorder.MyOrderYWFragment;
import com.calretor.plus.crm.yw.myorder.YiQianShouYWFragment;
import com.calretor.plus.crm.yw.myorder.ZhiSunRegistDetailYWActivity;
import com.calretor.plus.crm.yw.myorder.ZhiSunRegistYWActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The YW line's signing with an SMS code, damage registration and details, and the evaluation of signed cars. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMyLocationUtils.class)
public class YwSignTest {
    /**
     * JUnit creates a new instance for each test method, so every test drives its own AppDriver.
     */
    private final AppDriver app = new AppDriver();

    @Before
    public void keep() {
        Yw.keepData();
        // Granted before every test, ahead of any screen being opened.
        Yw.grantPermissions();
    }

    @After
    public void restore() {
        // Runs even after a failed test, so signed, damaged or evaluated rows are handed to
        // Yw.restoreData before the next test.
        Yw.restoreData();
    }

    /** The orders tab on its 待签收 page; answers the page's list. */
    private RecyclerView pendingList() {
        // Leaves the orders tab on its third radio button. The list returned is reused after
        // signing, because the same view is updated in place.
        app.click(R.id.Ll_tab2);
        Yw.settle();
        MyOrderYWFragment orders = Yw.fragment(app.current, MyOrderYWFragment.class);
        Yw.tap(((RadioGroup) Yw.view(orders, R.id.rg)).getChildAt(2));
        Yw.settle();
        return (RecyclerView) Yw.view(Yw.fragment(app.current, DaiQianShouYWFragment.class), R.id.recycleview);
    }

    /** The SMS dialog: asks for a code, reads it from the backend's SMS stand-in (or uses the one given), confirms. */
    private Dialog smsDialog(Dialog before) {
        // Waits for a dialog, later than the given one, that holds the code field. Sending the
        // code is the only step taken here; callers type the code through enterCode.
        Dialog sms = Yw.waitDialog(before, R.id.et_yanzhengma);
        Yw.tap(sms.findViewById(R.id.tv_sendCode));
        Yw.settle();
        // After sending, the title ends with the masked phone number, so only its ending is
        // checked.
        assertTrue(Yw.text(sms.getWindow().getDecorView(), R.id.tv_title).endsWith("1380****006"));
        return sms;
    }

    private void enterCode(Dialog sms, String code) {
        ((EditText) sms.findViewById(R.id.et_yanzhengma)).setText(code);
        Yw.tap(sms.findViewById(R.id.tv_ok));
        Yw.settle();
    }

    @Test
    public void batchSignAgreesOnceChecksTheSmsCodeMovesToSignedAndOpensTheEvaluation() {
        Yw.logIn(app);
        RecyclerView rows = pendingList();
        // Two cars are selected by their check icons, and the activity's counter shows 2.
        Yw.tap(Yw.row(rows, "LSIM5K8CUC0783790"), R.id.img_select);
        Yw.tap(Yw.row(rows, "LSSP0A7PGI7250638"), R.id.img_select);
        assertEquals("2", Yw.text(Yw.activity(rows).getWindow().getDecorView(), R.id.tv_selected_num));
        Yw.tap(Yw.activity(rows).findViewById(R.id.tv_sure));
        Yw.settle();

        // the e-sign agreement, accepted once
        Dialog agreement = Yw.waitDialog(null, R.id.tv_xieyi);
        Yw.tap(agreement.findViewById(R.id.tv_ok));
        Yw.settle();
        // Accepting sets isAccept to 1 on the user's first sign-protocol row.
        assertEquals(1, Yw.n(Yw.mine("signProtocols").get(0), "isAccept"));
        // no damage to register, then the batch confirmation
        Dialog damage = Yw.waitDialog(agreement, R.id.tv_content);
        assertEquals("是否进行质损登记？", Yw.text(damage.getWindow().getDecorView(), R.id.tv_content));
        // Dismissing means no damage registration, so the flow goes on to the batch confirmation
        // instead of the registration screen.
        Yw.tap(damage.findViewById(R.id.tv_dismiss));
        Dialog confirm = Yw.waitDialog(damage, R.id.tv_content);
        assertEquals("是否确认批量签收？", Yw.text(confirm.getWindow().getDecorView(), R.id.tv_content));
        Yw.tap(confirm.findViewById(R.id.tv_ok));

        Dialog sms = smsDialog(confirm);
        // The wrong code is chosen so it can never equal the code just sent: 111111 when the sent
        // code is 000000, and 000000 otherwise.
        enterCode(sms, "000000".equals(AppDriver.backend().lastSmsCode(Yw.PHONE)) ? "111111" : "000000");
        assertEquals("验证码错误", AppDriver.latestToast());
        // A refused code signs nothing, and the dialog stays open for another try.
        assertEquals(0, Yw.n(Yw.receive("LSIM5K8CUC0783790"), "isReceive"));
        assertTrue(sms.isShowing());

        // The correct code is read back from the backend's last SMS to the test phone.
        enterCode(sms, AppDriver.backend().lastSmsCode(Yw.PHONE));
        assertFalse(sms.isShowing());
        for (String vin : Arrays.asList("LSIM5K8CUC0783790", "LSSP0A7PGI7250638")) {
            JsonObject r = Yw.receive(vin);
            assertEquals(1, Yw.n(r, "isReceive"));
            assertEquals("赵磊", Yw.s(r, "receiveUser"));
            // The signing latitude comes from the location shadow.
            assertEquals(ShadowMyLocationUtils.LATITUDE, Yw.s(r, "signLatitude"));
            // Each signed car's order status becomes 2.
            assertEquals("2", Yw.s(Yw.order(vin), "status"));
        }
        // the evaluation opens with the signed cars, the pager shows 已签收 and the pending list has nine left
        Intent pingJia = app.nextStarted();
        assertEquals(PingJiaYWActivity.class.getName(), pingJia.getComponent().getClassName());
        assertTrue(pingJia.getBooleanExtra("isFromElect", false));
        // The evaluation receives the VINs in the order they were selected and is told it comes
        // from the e-sign flow.
        assertEquals(new ArrayList<>(Arrays.asList("LSIM5K8CUC0783790", "LSSP0A7PGI7250638")), pingJia.getStringArrayListExtra("vins"));
        MyOrderYWFragment orders = Yw.fragment(Yw.activity(rows), MyOrderYWFragment.class);
        // The pager moves to its fourth page, index 3.
        assertEquals(3, ((ViewPager) Yw.view(orders, R.id.vp)).getCurrentItem());
        // Eleven pending cars minus the two signed leaves nine.
        assertEquals(9, rows.getAdapter().getItemCount());
        app.start(pingJia);
        Yw.settle();
        RecyclerView toRate = (RecyclerView) Yw.view(Yw.fragment(app.current, DaiPingJiaYWFragment.class), R.id.recycleview);
        // The evaluation list's order is not asserted, so both sides are sorted before they are
        // compared.
        assertEquals(Arrays.asList("LSSP0A7PGI7250638", "LSIM5K8CUC0783790"), sorted(Yw.firstTexts(toRate)));
    }

    /**
     * Works on a copy, so the list passed in is left unsorted.
     */
    private static List<String> sorted(List<String> l) {
        List<String> out = new ArrayList<>(l);
        Collections.sort(out);
        return out;
    }

    @Test
    public void signingOneCarFromItsTrackClosesTheTrackAndOpensItsEvaluation() {
        Yw.logIn(app);
        RecyclerView pending = pendingList();
        // Ten of the eleven pending cars show on the first page.
        assertEquals(10, pending.getAdapter().getItemCount());
        app.click(R.id.Ll_tab1);
        // the home list's newest order arrived last and waits to be signed
        RecyclerView latest = (RecyclerView) Yw.view(Yw.fragment(app.current, HomeYWFragment.class), R.id.recycleview);
        Yw.tap(Yw.row(latest, "LSIM5K8CUC0783790"));
        WuLiuDetailYWActivity track = (WuLiuDetailYWActivity) app.follow();
        Yw.settle();
        // An arrived car shows its arrival time and the bottom sign bar, which the in-transit
        // track hides.
        assertEquals("到达时间：2026-12-13", app.text(R.id.tv_time));
        assertTrue(app.view(R.id.rl_bottom).isShown());
        app.click(R.id.tv_sure);
        Yw.settle();
        Dialog agreement = Yw.waitDialog(null, R.id.tv_xieyi);
        Yw.tap(agreement.findViewById(R.id.tv_ok));
        Yw.settle();
        Dialog damage = Yw.waitDialog(agreement, R.id.tv_content);
        Yw.tap(damage.findViewById(R.id.tv_dismiss));
        Dialog confirm = Yw.waitDialog(damage, R.id.tv_content);
        // A single car gets the singular confirmation text, not the batch text.
        assertEquals("是否确认签收？", Yw.text(confirm.getWindow().getDecorView(), R.id.tv_content));
        Yw.tap(confirm.findViewById(R.id.tv_ok));
        enterCode(smsDialog(confirm), AppDriver.backend().lastSmsCode(Yw.PHONE));

        assertEquals(1, Yw.n(Yw.receive("LSIM5K8CUC0783790"), "isReceive"));
        // Signing from the track finishes the track activity and starts the evaluation for only
        // this VIN.
        assertTrue(track.isFinishing());
        Intent pingJia = app.nextStarted();
        assertEquals(PingJiaYWActivity.class.getName(), pingJia.getComponent().getClassName());
        assertEquals(Arrays.asList("LSIM5K8CUC0783790"), pingJia.getStringArrayListExtra("vins"));
        // the order lists follow: the signed car has left 待签收
        app.back();
        app.click(R.id.Ll_tab2);
        assertFalse(Yw.firstTexts(pending).contains("LSIM5K8CUC0783790"));
        // Still ten: with one car signed, exactly ten remain, so the first page is full again.
        assertEquals(10, pending.getAdapter().getItemCount());
    }

    @Test
    public void damageRegisteredWhileReceivingIsSavedWithItsPhotoThenTheCarIsSigned() throws Exception {
        Yw.logIn(app);
        RecyclerView rows = pendingList();
        Yw.tap(Yw.row(rows, "LSJA3U8XTS6010666"), R.id.img_select);
        Yw.tap(Yw.activity(rows).findViewById(R.id.tv_sure));
        Yw.settle();
        Dialog agreement = Yw.waitDialog(null, R.id.tv_xieyi);
        Yw.tap(agreement.findViewById(R.id.tv_ok));
        Yw.settle();
        // yes, register damage
        Yw.tap(Yw.waitDialog(agreement, R.id.tv_content).findViewById(R.id.tv_ok));
        ZhiSunRegistYWActivity regist = (ZhiSunRegistYWActivity) app.follow();
        RecyclerView cars = (RecyclerView) app.view(R.id.recycleview);
        View car = Yw.row(cars, "LSJA3U8XTS6010666");
        // Each car starts with the 登记 action.
        assertEquals("登记", Yw.text(car, R.id.tv_regist));
        Yw.tap(car, R.id.tv_regist);
        ZhiSunRegistDetailYWActivity detail = (ZhiSunRegistDetailYWActivity) app.follow();
        Yw.settle();

        // one blank entry: pick the part (外观 / 左前门), describe it, add a photo
        ListView entries = (ListView) app.view(R.id.myListView);
        // Laid out first so the ListView has child views to read.
        Yw.layout(detail);
        View entry = entries.getChildAt(0);
        assertEquals("质损部位1", Yw.text(entry, R.id.tv_title));
        Yw.tap(entry, R.id.ll_position);
        Dialog parts = Yw.dialog();
        ListView areas = (ListView) parts.findViewById(R.id.list_waiguan);
        assertEquals("外观", Yw.text(Yw.row(areas, 0), R.id.tv_name));
        // The area is picked first; performItemClick takes the row view, its position and its id.
        // The third place row (index 2) is then picked.
        areas.performItemClick(Yw.row(areas, 0), 0, 0);
        ListView places = (ListView) parts.findViewById(R.id.list_buwei);
        assertEquals("左前门", Yw.text(Yw.row(places, 2), R.id.tv_name));
        places.performItemClick(Yw.row(places, 2), 2, 2);
        // Idles the main looper so the picker's dismissal is processed before it is checked.
        AppDriver.idle();
        assertFalse(parts.isShowing());
        assertEquals("外观/左前门", Yw.text(entry, R.id.tv_position));
        // submitting without description or photo is stopped on the screen
        app.click(R.id.tv_sure);
        // The screen validates before sending: with a part chosen but no description, a toast asks
        // for the description.
        assertEquals("请输入详细描述", AppDriver.latestToast());
        ((EditText) entry.findViewById(R.id.et_describe)).setText("左前门下沿有约3cm划痕");
        Yw.tap(entry, R.id.img_add);
        // Picks the photo file and runs it through the crop step back into the detail activity.
        Yw.pickAndCrop(app, detail, Yw.photo("door.jpg"));
        Yw.settle();
        app.click(R.id.tv_sure);
        Yw.settle();
        // Submitting finishes the detail screen and sets isLose to 1 on the receive record.
        assertTrue(detail.isFinishing());
        JsonObject r = Yw.receive("LSJA3U8XTS6010666");
        assertEquals(1, Yw.n(r, "isLose"));
        // Damage rows are tied to the receive record through receiveId; exactly one is expected.
        List<JsonObject> damages = Yw.rows("damages", o -> Yw.s(r, "receiveId").equals(Yw.s(o, "receiveId")));
        assertEquals(1, damages.size());
        assertEquals("左前门", Yw.s(damages.get(0), "childName"));
        assertEquals("左前门下沿有约3cm划痕", Yw.s(damages.get(0), "reason"));
        String photo = damages.get(0).getAsJsonArray("imgUrls").get(0).getAsString();
        // The stored photo URL lies under the backend's files path.
        assertTrue(photo, photo.startsWith(AppDriver.backend().baseUrl() + "files/"));

        // back on the list the car shows 已登记; then the cars are signed
        app.back();
        assertEquals("已登记", Yw.text(Yw.row(cars, "LSJA3U8XTS6010666"), R.id.tv_regist));
        app.click(R.id.tv_sure);
        Dialog confirm = Yw.dialog();
        // With damage registered, the confirmation asks to register and sign together.
        assertEquals("是否确认质损登记并签收？", Yw.text(confirm.getWindow().getDecorView(), R.id.tv_content));
        Yw.tap(confirm.findViewById(R.id.tv_ok));
        enterCode(smsDialog(confirm), AppDriver.backend().lastSmsCode(Yw.PHONE));
        assertEquals(1, Yw.n(Yw.receive("LSJA3U8XTS6010666"), "isReceive"));
        // Signing also finishes the registration list, and the evaluation is started next.
        assertTrue(regist.isFinishing());
        assertEquals(PingJiaYWActivity.class.getName(), app.nextStarted().getComponent().getClassName());
    }

    @Test
    public void theSignedListShowsOnlyDamagedCarsOnRequestAndTheirDamageDetails() {
        Yw.logIn(app);
        app.click(R.id.Ll_tab2);
        Yw.settle();
        MyOrderYWFragment orders = Yw.fragment(app.current, MyOrderYWFragment.class);
        Yw.tap(((RadioGroup) Yw.view(orders, R.id.rg)).getChildAt(3));
        Yw.settle();
        YiQianShouYWFragment signed = Yw.fragment(app.current, YiQianShouYWFragment.class);
        RecyclerView rows = (RecyclerView) Yw.view(signed, R.id.recycleview);
        // Four signed cars in all; the switch narrows the list to the two with damage.
        assertEquals(4, rows.getAdapter().getItemCount());
        ((Switch) Yw.view(signed, R.id.switch_btn)).setChecked(true);
        Yw.settle();
        assertEquals(Arrays.asList("LSKD9U1XTS6010777", "LSBC6U3FRH4775758"), Yw.firstTexts(rows));
        View car = Yw.row(rows, "LSBC6U3FRH4775758");
        Yw.tap(car, R.id.tv_detail);
        assertTrue(app.follow() instanceof ZhiXunDetailYWActivity);
        Yw.settle();
        assertEquals("LSBC6U3FRH4775758", app.text(R.id.tv_VIN));
        assertEquals("结算公司：安吉汽车物流股份有限公司", app.text(R.id.tv_clearing_corporation));
        assertEquals("收车时间：2026-12-04 16:20:00", app.text(R.id.tv_shouche_time));
        // The first damage part lists its title, its area/part path and its description, in that
        // order.
        View part = Yw.row((RecyclerView) app.view(R.id.recycleview), 0);
        assertEquals(Arrays.asList("质损部位1", "外观/前保险杠", "前保险杠右侧有约5cm划痕"), Yw.texts(part));
        String img = Yw.glideModel((ImageView) part.findViewById(R.id.img_zhisun));
        // The damage image's Glide model is the full backend URL.
        assertEquals(AppDriver.backend().baseUrl() + "img/std/damage_1.png", img);
    }

    @Test
    public void evaluatingSignedCarsStoresEachLevelWithItsTagsAndMovesThemToEvaluated() {
        Yw.logIn(app);
        app.click(R.id.Ll_tab4);
        Yw.settle();
        app.click(Yw.view(Yw.fragment(app.current, MineYWFragment.class), R.id.rl_pingjia));
        assertTrue(app.follow() instanceof PingJiaYWActivity);
        Yw.settle();
        DaiPingJiaYWFragment toRate = Yw.fragment(app.current, DaiPingJiaYWFragment.class);
        RecyclerView rows = (RecyclerView) Yw.view(toRate, R.id.recycleview);
        // Three cars wait for evaluation, and the submit bar is shown.
        assertEquals(Arrays.asList("LSJA2U2XTS6010814", "LSKD9U1XTS6010777", "LSBC6U3FRH4775758"), Yw.firstTexts(rows));
        assertTrue(Yw.view(toRate, R.id.rl_bottom).isShown());

        // a bad review needs a tag or a text
        View first = Yw.row(rows, 0);
        // A bad review with no tag and no text is refused with a toast, and the remarks table
        // keeps its single existing row.
        Yw.tap(first, R.id.rb_cha_ping);
        app.click(Yw.view(toRate, R.id.rl_confirm_ping_jia));
        assertEquals("差评评价不能为空", AppDriver.latestToast());
        assertTrue(Yw.mine("remarks").size() == 1);
        // Choosing bad shows that row's tag list; its first tag is then picked.
        ViewGroup badTags = (ViewGroup) first.findViewById(R.id.autorow_edit);
        assertTrue(badTags.isShown());
        assertEquals("送车延误", Yw.texts(badTags.getChildAt(0)).get(0));
        Yw.tap(badTags.getChildAt(0));
        app.click(Yw.view(toRate, R.id.rl_confirm_ping_jia));
        Yw.settle();

        // One submit sends all three cars: the bad one and the two left at their default good
        // level.
        assertEquals("成功", AppDriver.latestToast());
        // The pager switches to the evaluated page, index 1.
        assertEquals(1, ((ViewPager) app.view(R.id.vp)).getCurrentItem());
        List<JsonObject> remarks = Yw.mine("remarks");
        // One existing remark plus three new ones makes four.
        assertEquals(4, remarks.size());
        for (JsonObject m : remarks) {
            // The remark that was already stored is skipped by its VIN; every new good one must
            // have level 1.
            if ("LSJA2U2XTS6010814".equals(Yw.s(m, "vin"))) {
                assertEquals("yw", Yw.s(m, "type"));
                assertEquals("0", Yw.s(m, "level"));
                // The tags are stored as a JSON array holding the chosen tag's text.
                assertEquals("[\"送车延误\"]", m.get("dictValues").toString());
            } else if (!"LSJA3U3XTS6010851".equals(Yw.s(m, "vin"))) {
                // good reviews carry every praise tag, selected by default
                assertEquals("1", Yw.s(m, "level"));
                assertEquals(4, m.getAsJsonArray("dictValues").size());
            }
        }
        // nothing left to evaluate: the empty page, no submit bar
        assertEquals(0, ((RecyclerView) Yw.view(toRate, R.id.recycleview)).getAdapter().getItemCount());
        // With nothing left to rate, the list is empty and the submit bar is hidden.
        assertFalse(Yw.view(toRate, R.id.rl_bottom).isShown());
        RecyclerView rated = (RecyclerView) Yw.view(Yw.fragment(app.current, YiPingJiaYWFragment.class), R.id.recycleview_yi_ping_jia);
        // Four evaluated rows: the earlier one and the three new.
        assertEquals(4, rated.getAdapter().getItemCount());
        List<String> bad = Yw.texts(Yw.row(rated, "LSJA2U2XTS6010814"));
        // The bad row shows both its level label and its tag.
        assertTrue(bad.toString(), bad.contains("差评") && bad.contains("送车延误"));
    }
}
