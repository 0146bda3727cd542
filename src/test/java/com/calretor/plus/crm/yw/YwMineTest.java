/*
 * Robolectric tests that drive the YW line's message list and "mine" tab screens through AppDriver
 * and check both what the screens show and the rows the in-process backend stores. Before each
 * test the backend's data is copied and the app's permissions are granted, and after each test the
 * data is put back, so tests that submit complaints, upload avatars or switch hosts do not leak
 * into one another. Some tests first edit the backend's data under its lock and only then log in,
 * so the app's first loads see the change. Each test starts from Yw.logIn, which ends on the YW
 * main screen.
 */
package com.calretor.plus.crm.yw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.calretor.plus.crm.AppDriver;
import com.calretor.plus.crm.R;
import com.calretor.plus.crm.common.dealerunreceive.DealerUnReceiveListActivity;
import com.calretor.plus.crm.lsv.MainActivityLSV;
import com.calretor.plus.crm.mycustomview.NumImageView;
import com.calretor.plus.crm.ui.base.MyLoginActivity;
import com.calretor.plus.crm.yw.home.HomeYWFragment;
import com.calretor.plus.crm.yw.home.MessageYWActivity;
import com.calretor.plus.crm.yw.home.WuLiuDetailYWActivity;
import com.calretor.plus.crm.yw.mine.AddTouSuSearchYWActivity;
import com.calretor.plus.crm.yw.mine.AddTouSuYWActivity;
import com.calretor.plus.crm.yw.mine.HelpCenterYWActivity;
import com.calretor.plus.crm.yw.mine.KeFuPhoneYWActivity;
import com.calretor.plus.crm.yw.mine.MineYWFragment;
import com.calretor.plus.crm.yw.mine.OnlineKeFuYWActivity;
import com.calretor.plus.crm.yw.mine.QianShouXieYiYWActivity;
import com.calretor.plus.crm.yw.mine.SelectDealerYWActivity;
import com.calretor.plus.crm.yw.mine.SettingYWActivity;
import com.calretor.plus.crm.yw.mine.TouSuDetailYWActivity;
import com.calretor.plus.crm.yw.mine.TouSuSearchYWActivity;
import com.calretor.plus.crm.yw.mine.TouSuYWActivity;
import com.calretor.plus.crm.yw.myorder.DaiQianShouYWFragment;
import com.calretor.plus.crm.yw.myorder.MyOrderYWFragment;
import com.calretor.plus.summerchenlibrary.utils.SharedPreferencesUtil;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

/** The YW line's messages, complaints, customer service and profile. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMyLocationUtils.class)
public class YwMineTest {
    /**
     * JUnit makes a new test instance for each test method, so each test gets its own driver and
     * its own notion of the current activity.
     */
    private final AppDriver app = new AppDriver();

    /**
     * Runs before every test: the data copy must come first, because restore() in the teardown
     * puts back exactly this snapshot.
     */
    @Before
    public void keep() {
        Yw.keepData();
        Yw.grantPermissions();
    }

    /**
     * JUnit runs this even when the test fails, so a failed test still leaves the backend's data
     * as it was.
     */
    @After
    public void restore() {
        Yw.restoreData();
    }

    /**
     * Clicks the fourth tab, waits for its requests, then searches the activity's fragments and
     * their child fragments for the mine fragment; it only works while app.current is the main
     * screen.
     */
    private MineYWFragment mineTab() {
        app.click(R.id.Ll_tab4);
        Yw.settle();
        return Yw.fragment(app.current, MineYWFragment.class);
    }

    /**
     * Customer 1006's profile object in the backend; callers change it inside a block synchronized
     * on the backend's data, the same lock Yw uses to copy and read that data.
     */
    private static JsonObject profile() {
        return AppDriver.backend().customer(Yw.ID).getAsJsonObject("profile");
    }

    /**
     * Six messages, newest first; row 0 is a subscription message with an unread dot, and row 3
     * was already read, so it has none.
     */
    @Test
    public void messagesAreMarkedReadAndASubscriptionMessageOpensTheTrack() {
        Yw.logIn(app);
        HomeYWFragment home = Yw.fragment(app.current, HomeYWFragment.class);
        app.click(Yw.view(home, R.id.frameLayout));
        MessageYWActivity messages = (MessageYWActivity) app.follow();
        Yw.settle();
        RecyclerView rows = (RecyclerView) app.view(R.id.recycleview);
        assertEquals(6, rows.getAdapter().getItemCount());
        View newest = Yw.row(rows, 0);
        assertEquals("订阅提醒", Yw.text(newest, R.id.tv_title));
        assertEquals("2026-12-16 15:20:00", Yw.text(newest, R.id.tv_time));
        assertTrue(Yw.shown(newest, R.id.img_dot));
        assertFalse(Yw.shown(Yw.row(rows, 3), R.id.img_dot));

        // a notice is only marked read
        Yw.tap(Yw.row(rows, 1));
        Yw.settle();
        // A null next intent proves that tapping a notice only marks it read and starts no screen.
        assertNull(app.nextStarted());
        // The backend row with msgId 606102, the notice just tapped, now has isRead "1", and the
        // list redraws it without the dot.
        assertEquals("1", Yw.s(Yw.rows("messages", o -> "606102".equals(Yw.s(o, "msgId"))).get(0), "isRead"));
        assertFalse(Yw.shown(Yw.row(rows, 1), R.id.img_dot));
        // a subscription message also opens the car's track
        Yw.tap(Yw.row(rows, 0));
        Yw.settle();
        // The subscription message starts the logistics track and passes the car's VIN and order
        // id as extras.
        Intent track = app.nextStarted();
        assertEquals(WuLiuDetailYWActivity.class.getName(), track.getComponent().getClassName());
        assertEquals("LSKD9U6XTS6010222", track.getStringExtra("vin"));
        assertEquals("7600106", track.getStringExtra("orderId"));
        // the home badge follows: two unread left
        assertEquals(2, Yw.badge((NumImageView) Yw.view(home, R.id.tv_msgNum)));
    }

    /**
     * Walks through the complaint list, its detail, a new suggestion with a VIN search and a
     * cropped photo, and the search by VIN.
     */
    @Test
    public void complaintsListOpenTheirDetailAndANewSuggestionWithAPhotoIsSubmitted() throws Exception {
        Yw.logIn(app);
        app.click(Yw.view(mineTab(), R.id.rl_tousu));
        TouSuYWActivity list = (TouSuYWActivity) app.follow();
        Yw.settle();
        RecyclerView rows = (RecyclerView) app.view(R.id.recycleview_tou_su);
        // firstTexts takes each row's first visible text, which here is the complaint title, so
        // this also checks the order of the rows.
        assertEquals(Arrays.asList("到库车辆后保险杠凹陷", "物流轨迹更新不及时"), Yw.firstTexts(rows));
        assertTrue(Yw.texts(Yw.row(rows, 0)).contains("已处理"));
        assertTrue(Yw.texts(Yw.row(rows, 0)).contains("LSKD9U1XTS6010777"));

        // the handled complaint shows the reply
        Yw.tap(Yw.row(rows, 0));
        assertTrue(app.follow() instanceof TouSuDetailYWActivity);
        Yw.settle();
        assertEquals("投诉", app.text(R.id.tv_state));
        assertEquals("感谢您的反馈，已处理完成", app.text(R.id.tv_content));
        assertEquals("苏州工业园区汽车服务有限公司(D1006)", app.text(R.id.tv_dealer));
        assertTrue(app.text(R.id.tv_kehufankui).contains("质损已核实"));
        // Finishes the detail screen and then has the driver go back, so app.current is the list
        // again before the add button is clicked.
        app.current.finish();
        app.back();

        // a new suggestion: the VIN picked from the search, a photo
        app.click(R.id.img_titlebar_right2);
        AddTouSuYWActivity add = (AddTouSuYWActivity) app.follow();
        // The suggestion type is preselected; the saved row checked below has type "1".
        assertTrue(((RadioButton) app.view(R.id.rb_jian_yi)).isChecked());
        app.click(R.id.iv_searchvin);
        AddTouSuSearchYWActivity search = (AddTouSuSearchYWActivity) app.follow();
        app.type(R.id.et_input, "6010703");
        app.click(R.id.img_search);
        Yw.settle();
        ListView vins = (ListView) app.view(R.id.list_searchVIN);
        assertEquals(1, vins.getAdapter().getCount());
        // Picking the one search result finishes the search screen, and going back shows the add
        // screen with that VIN filled in.
        vins.performItemClick(Yw.row(vins, 0), 0, 0);
        AppDriver.idle();
        assertTrue(search.isFinishing());
        app.back();
        assertEquals("LSJE3U9XTS6010703", app.text(R.id.et_vin));
        app.type(R.id.et_zhuti, "到车前请电话通知");
        // A ten-digit number, which the screen rejects with a toast before any request; the
        // eleven-digit 13800000006 typed next is accepted.
        app.type(R.id.et_contact, "1380000000");
        app.type(R.id.et_content, "希望司机到库前30分钟电话通知收车人员。");
        // a wrong number is stopped on the screen
        app.click(R.id.tv_confirm);
        assertEquals("请填写正确的联系方式", AppDriver.latestToast());
        app.type(R.id.et_contact, "13800000006");
        GridView photos = (GridView) app.view(R.id.mygridview);
        // Tapping the grid's first cell starts the photo picker; after the pick and crop, the grid
        // holds two cells.
        photos.performItemClick(photos.getAdapter().getView(0, null, photos), 0, 0);
        Yw.pickAndCrop(app, add, Yw.photo("gate.jpg"));
        Yw.settle();
        assertEquals(2, photos.getAdapter().getCount());
        app.click(R.id.tv_confirm);
        Yw.settle();
        assertTrue(add.isFinishing());
        List<JsonObject> mine = Yw.rows("complaints", o -> "到车前请电话通知".equals(Yw.s(o, "title")));
        assertEquals(1, mine.size());
        assertEquals("1", Yw.s(mine.get(0), "type"));
        assertEquals("0", Yw.s(mine.get(0), "ishandle"));
        assertEquals("LSJE3U9XTS6010703", Yw.s(mine.get(0), "vin"));
        // The uploaded photo's address points under the backend's files/ path; the message
        // argument shows the actual value if the check fails.
        assertTrue(Yw.s(mine.get(0), "imgUrl"), Yw.s(mine.get(0), "imgUrl").startsWith(AppDriver.backend().baseUrl() + "files/"));
        // the list shows it first, as submitted
        app.back();
        Yw.settle();
        assertEquals(list, app.current);
        assertEquals("到车前请电话通知", Yw.firstTexts(rows).get(0));
        assertTrue(Yw.texts(Yw.row(rows, 0)).contains("已提交"));

        // the search finds complaints by VIN
        app.click(R.id.img_titlebar_right);
        assertTrue(app.follow() instanceof TouSuSearchYWActivity);
        app.type(R.id.et_input, "6010777");
        app.click(R.id.img_search);
        Yw.settle();
        assertEquals(Arrays.asList("到库车辆后保险杠凹陷"), Yw.firstTexts((RecyclerView) app.view(R.id.recycleview_tou_su)));
    }

    /**
     * Checks the hotline screen's outlets, the dial dialog and the online chat; CALL_PHONE was
     * granted in keep(), so the dial can go through.
     */
    @Test
    public void serviceHotlinesDialTheChosenNumberAndOnlineServiceOpensTheChat() {
        Yw.logIn(app);
        app.click(Yw.view(mineTab(), R.id.rl_kefu));
        assertTrue(app.follow() instanceof KeFuPhoneYWActivity);
        Yw.settle();
        assertEquals("全国客服热线:400-820-6688/021-61006688", app.text(R.id.tv_service_tel));
        assertEquals("服务时间：08:00-20:00", app.text(R.id.tv_service_time));
        RecyclerView outlets = (RecyclerView) app.view(R.id.recycleview);
        // the outlets of every line and of YW, not those of other lines
        assertEquals(9, outlets.getAdapter().getItemCount());
        assertTrue(Yw.firstTexts(outlets).contains("苏州园区服务网点"));
        assertFalse(Yw.firstTexts(outlets).contains("上汽大众收车专线"));

        Yw.tap(Yw.row(outlets, "上海安亭服务网点"));
        Dialog numbers = Yw.dialog();
        View choices = numbers.findViewById(R.id.ll_add);
        // The dialog's visible texts in order: the prompt, then one entry per number; ll_add holds
        // one child per number, so child 1 is the mobile number.
        assertEquals(Arrays.asList("请选择要拨打的电话", "021-69571234", "13901710001"), Yw.texts(numbers.getWindow().getDecorView()));
        Yw.tap(((android.view.ViewGroup) choices).getChildAt(1).findViewById(R.id.tv_phone));
        Intent call = app.nextStarted();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13901710001", call.getDataString());

        // The chat page carries a session id, and opening it stores one kefuSessions row for
        // customer 1006.
        app.click(R.id.tv_kefu_online);
        Yw.settle();
        assertTrue(app.follow() instanceof OnlineKeFuYWActivity);
        String url = shadowOf((WebView) app.view(R.id.myWeb)).getLastLoadedUrl();
        assertTrue(url, url.startsWith(AppDriver.backend().baseUrl() + "kefu.html?sid="));
        assertEquals(1, Yw.mine("kefuSessions").size());
    }

    /**
     * Uses native graphics so that the JPEG written by Yw.photo and the crop step work on real
     * bitmaps.
     */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void profileShowsGradeAndSignPermissionAndTheAvatarIsUploaded() throws Exception {
        // Changed before login, under the data lock, so the mine tab's first load of the user's
        // information sees 1500 points.
        synchronized (AppDriver.backend().data()) {
            // 1500 dealer points: grade V4
            Yw.rows("userInformation", o -> Yw.ID.equals(Yw.s(o, "customerId"))).get(0).addProperty("dealerPoints", "1500");
        }
        MainYWActivity main = Yw.logIn(app);
        MineYWFragment mine = mineTab();
        // Compares the mipmap the grade icon was created from, not its pixels.
        assertEquals(R.mipmap.icon_v4, shadowOf(((ImageView) Yw.view(mine, R.id.img_vip)).getDrawable()).getCreatedFromResId());
        assertEquals("(已开通)", Yw.text(mine.requireView(), R.id.tv_state));
        // a dealer has no host to switch, but its no-receive times
        assertFalse(Yw.shown(mine.requireView(), R.id.rl_dealer));

        app.click(Yw.view(mine, R.id.iv_head));
        // The mine fragment lives in the main activity, so that activity is the one that asked for
        // the picker and crop results.
        Yw.pickAndCrop(app, main, Yw.photo("me.jpg"));
        Yw.settle();
        String url = Yw.s(Yw.rows("userInformation", o -> Yw.ID.equals(Yw.s(o, "customerId"))).get(0), "appImageUrl");
        assertTrue(url, url.startsWith(AppDriver.backend().baseUrl() + "files/"));
        // The uploaded avatar's address is saved on the user's information, and the head image is
        // asked to load that same address through Glide.
        assertEquals(url, Yw.glideModel((ImageView) Yw.view(mine, R.id.iv_head)));

        app.click(Yw.view(mine, R.id.rl_xieyi));
        assertTrue(app.follow() instanceof QianShouXieYiYWActivity);
        // The agreement page is told the customer can receive (canReceive=1), matching the "(已开通)"
        // state above.
        assertEquals(AppDriver.backend().baseUrl() + "agreement?canReceive=1", shadowOf((WebView) app.view(R.id.webView)).getLastLoadedUrl());
        app.current.finish();
        app.back();
        app.click(Yw.view(mine, R.id.rl_help));
        assertTrue(app.follow() instanceof HelpCenterYWActivity);
        assertEquals(AppDriver.backend().baseUrl() + "help", shadowOf((WebView) app.view(R.id.myWeb)).getLastLoadedUrl());
        app.current.finish();
        app.back();
        // Only checks that the shared no-receive list screen was started; it is not followed.
        app.click(Yw.view(mine, R.id.rl_dealer_unreceive));
        assertEquals(DealerUnReceiveListActivity.class.getName(), app.nextStarted().getComponent().getClassName());
    }

    /**
     * canReceive "2" is the under-review state; the pending-sign tab is the third button of the
     * order tabs' radio group.
     */
    @Test
    public void aCustomerWhoseSignPermissionIsUnderReviewCannotSignOrDeclare() {
        synchronized (AppDriver.backend().data()) {
            profile().addProperty("canReceive", "2");
        }
        Yw.logIn(app);
        assertEquals("(审核中)", Yw.text(mineTab().requireView(), R.id.tv_state));
        app.click(R.id.Ll_tab2);
        Yw.settle();
        MyOrderYWFragment orders = Yw.fragment(app.current, MyOrderYWFragment.class);
        Yw.tap(((RadioGroup) Yw.view(orders, R.id.rg)).getChildAt(2));
        Yw.settle();
        DaiQianShouYWFragment pending = Yw.fragment(app.current, DaiQianShouYWFragment.class);
        RecyclerView rows = (RecyclerView) Yw.view(pending, R.id.recycleview);
        assertEquals(10, rows.getAdapter().getItemCount());
        View row = Yw.row(rows, "LSJA3U8XTS6010666");
        // The row's selection box is invisible and the bottom bar hidden, so nothing can be picked
        // for signing.
        assertEquals(View.INVISIBLE, row.findViewById(R.id.img_select).getVisibility());
        assertFalse(Yw.view(pending, R.id.rl_bottom).isShown());
        Yw.tap(row, R.id.tv_declare);
        assertEquals("您暂无此操作权限", AppDriver.latestToast());
        // n gives 0 for a missing field as well as for "0", so this holds whether or not the
        // declare field was ever written.
        assertEquals(0, Yw.n(Yw.receive("LSJA3U8XTS6010666"), "isDeclare"));
    }

    /**
     * Logging out asks first; confirming finishes settings, starts the login screen and clears the
     * stored token to an empty string.
     */
    @Test
    public void settingsShowTheVersionAndLoggingOutReturnsToLogin() {
        Yw.logIn(app);
        app.click(Yw.view(mineTab(), R.id.icon_shezhi));
        SettingYWActivity settings = (SettingYWActivity) app.follow();
        assertEquals("1.9.2", app.text(R.id.tv_version_code));
        app.click(R.id.tv_btn_exit);
        Dialog ask = Yw.dialog();
        assertEquals("是否退出登录", Yw.text(ask.getWindow().getDecorView(), R.id.tv_content));
        Yw.tap(ask.findViewById(R.id.tv_ok));
        assertTrue(settings.isFinishing());
        assertEquals(MyLoginActivity.class.getName(), app.nextStarted().getComponent().getClassName());
        assertEquals("", SharedPreferencesUtil.getInstance(AppDriver.app()).getValueByKeyString("token", ""));
    }

    /**
     * Host switching needs a host-side user with more than one host; the backend is given two
     * authorisations and a matching auth list before login.
     */
    @Test
    public void aHostSideUserSwitchesToItsOtherHostAndLandsOnThatLinesMainScreen() {
        // a host-side YW user (custType 2) with two hosts: YW in use, and an LSV maker
        synchronized (AppDriver.backend().data()) {
            JsonArray auths = AppDriver.backend().table("authorisations");
            JsonObject yw = auth(61, true, "上汽大通汽车有限公司", "YW", "yw", "yw", "YW", "D1006");
            JsonObject lsv = auth(62, false, "上汽大众汽车有限公司", "LSV", "lsv", "lsv", "LSV", "SVW01");
            auths.add(yw);
            auths.add(lsv);
            JsonObject p = profile();
            p.addProperty("custType", "2");
            p.addProperty("type", "2");
            JsonArray list = new JsonArray();
            list.add(authRow(0, yw));
            list.add(authRow(62, lsv));
            p.add("crmAuthList", list);
            // The login reply's customer type is set to "2" as well, alongside the profile's
            // custType and type.
            AppDriver.backend().customer(Yw.ID).getAsJsonObject("user").getAsJsonObject("customer").addProperty("custtype", "2");
        }
        Yw.logIn(app);
        MineYWFragment mine = mineTab();
        View host = Yw.view(mine, R.id.rl_dealer);
        assertTrue(host.isShown());
        assertEquals("YW", Yw.text(host, R.id.tv_zhujichang));
        app.click(host);
        Yw.settle();
        SelectDealerYWActivity select = (SelectDealerYWActivity) app.follow();
        assertEquals("切换主机厂", app.text(R.id.tv_titlebar_mid));
        RecyclerView hosts = (RecyclerView) app.view(R.id.recycleview);
        assertEquals(Arrays.asList("YW", "LSV"), Yw.firstTexts(hosts));
        // the host in use can't be picked again
        Yw.tap(Yw.row(hosts, 0));
        Yw.settle();
        assertNull(app.nextStarted());
        // Picking LSV stores "lsv" as the URL type, marks authorisation 62 as current in the
        // backend and ends on the LSV main screen.
        Yw.tap(Yw.row(hosts, 1));
        Yw.settle();
        assertEquals("lsv", SharedPreferencesUtil.getInstance(AppDriver.app()).getValueByKeyString("URLTYPE", ""));
        assertTrue(Yw.rows("authorisations", o -> "62".equals(Yw.s(o, "authId"))).get(0).get("current").getAsBoolean());
        assertTrue(app.followTo(MainActivityLSV.class) != null);
    }

    /**
     * One authorisation row for customer 1006: crmDelarId equals the authId, both types are "2"
     * and canReceive is "0"; dimName, route and code give the host line.
     */
    private static JsonObject auth(int id, boolean current, String name, String dimName, String dimCode, String route, String customerCode, String dealerCode) {
        JsonObject a = new JsonObject();
        a.addProperty("authId", id);
        a.addProperty("customerId", Yw.ID);
        a.addProperty("current", current);
        a.addProperty("name", name);
        a.addProperty("crmDelarId", id);
        a.addProperty("dimId", 1);
        a.addProperty("dimName", dimName);
        a.addProperty("dimCodeRoute", route);
        a.addProperty("custType", "2");
        a.addProperty("type", "2");
        a.addProperty("customerCode", customerCode);
        a.addProperty("dealerCode", dealerCode);
        a.addProperty("dealerName", name);
        a.addProperty("dimCode", dimCode);
        a.addProperty("custName", name);
        a.addProperty("canReceive", "0");
        return a;
    }

    /**
     * Projects an authorisation into the shape of the profile's crmAuthList: the id is given apart
     * from the row (0 for the YW host in use, 62 for LSV), customerId is 1006 as a number, and
     * crmDelarId is read back as an int through Yw.n.
     */
    private static JsonObject authRow(int id, JsonObject a) {
        JsonObject v = new JsonObject();
        v.addProperty("id", id);
        v.addProperty("name", Yw.s(a, "name"));
        v.addProperty("customerId", Integer.parseInt(Yw.ID));
        v.addProperty("crmDelarId", Yw.n(a, "crmDelarId"));
        v.addProperty("dimId", 1);
        v.addProperty("dimName", Yw.s(a, "dimName"));
        v.addProperty("dimCodeRoute", Yw.s(a, "dimCodeRoute"));
        return v;
    }
}
