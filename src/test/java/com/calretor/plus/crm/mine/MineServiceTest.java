/*
 * Follows the Mine tab's service rows into their screens: the order query by VIN, the hotline list
 * with its number dialog and paging, the online chat, and the agreement, help and feedback web
 * pages. open logs in, taps one Mine row and settles, then returns the tapped view so a test can
 * reach the rows beside it after going back. Web screens are checked by the WebView's last loaded
 * URL and, for backend pages, by fetching that URL and matching its text. Some tests change the
 * backend's serviceOutlets table before the screen is opened, so the screen loads the changed
 * data.
 */
package com.calretor.plus.crm.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calretor.plus.crm.AppDriver;
import com.calretor.plus.crm.R;
import com.calretor.plus.crm.ui.home.WuLiuDetailActivity;
import com.calretor.plus.crm.ui.mine.AddTouSuActivity;
import com.calretor.plus.crm.ui.mine.HelpCenterActivity;
import com.calretor.plus.crm.ui.mine.KeFuPhoneActivity;
import com.calretor.plus.crm.ui.mine.MineFragment;
import com.calretor.plus.crm.ui.mine.MineSearchActivity;
import com.calretor.plus.crm.ui.mine.MyFeedBackWebActivity;
import com.calretor.plus.crm.ui.mine.OnlineKeFuActivity;
import com.calretor.plus.crm.ui.mine.QianShouXieYiActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import crmbackend.CrmBackend;

/** The Mine tab's customer order query, customer service (hotlines, online chat), agreement, help and feedback. */
@RunWith(RobolectricTestRunner.class)
public class MineServiceTest {
    private final AppDriver app = new AppDriver();

    @Before
    public void keep() {
        MineSteps.keepData();
    }

    @After
    public void putBack() {
        MineSteps.restoreData();
    }

    private View open(String phone, int row) {
        // Returns the tapped row view, not the fragment;
        // agreementAndHelpPagesLoadFromTheWebAddress uses that row's parent to find the help row.
        MineFragment mine = MineSteps.openMine(app, phone);
        View v = mine.getView().findViewById(row);
        app.click(v);
        MineSteps.settle();
        return v;
    }

    private void search(String text) {
        // Types the text, sends the IME search action to the field and settles before results are
        // read.
        app.type(R.id.et_input, text);
        ((EditText) app.view(R.id.et_input)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        MineSteps.settle();
    }

    @Test
    public void orderQueryFindsTheDealersSentCarAndOpensItsTrackWithItsOwnVin() {
        open("13800000001", R.id.rl_order_query);
        app.follow();
        assertTrue(app.current instanceof MineSearchActivity);
        // Six characters of a VIN are enough for the query to find the car.
        search("103919");
        RecyclerView found = (RecyclerView) app.view(R.id.rv_vin_search);
        assertTrue(found.isShown());
        assertEquals(1, found.getAdapter().getItemCount());
        View card = MineSteps.row(found, 0);
        assertTrue(MineSteps.texts(card).contains("LSJW84U33TS103919"));

        app.click(card);
        // nextStarted gives the intent the tap started without running it, so its extras can be
        // checked before app.start launches it.
        Intent track = app.nextStarted();
        assertEquals(WuLiuDetailActivity.class.getName(), track.getComponent().getClassName());
        // the track gets the car's own VIN, not the six characters typed
        assertEquals("LSJW84U33TS103919", track.getStringExtra("vin"));
        app.start(track);
        MineSteps.settle();
        // The track screen must show the full VIN, and the visible texts form the failure message.
        assertTrue(app.visibleTexts().toString(), app.visibleTexts().contains("LSJW84U33TS103919"));
    }

    @Test
    public void orderQueryRefusesShortTextAndOffersAMessageWhenNothingIsFound() {
        open("13800000001", R.id.rl_order_query);
        app.follow();
        // Five characters are refused with the wrong-VIN toast, and the result list stays hidden.
        search("10391");
        assertEquals(app.current.getString(R.string.pleaseInputRightVin), AppDriver.latestToast());
        assertFalse(app.view(R.id.rv_vin_search).isShown());

        // A six-character term with no match shows the history area and the leave-a-message link.
        search("ZZZZZZ");
        assertTrue(app.view(R.id.rl_searchHistory).isShown());
        assertTrue(app.view(R.id.ll_leave_word).isShown());
        app.click(R.id.tv_leave_word);
        AddTouSuActivity add = (AddTouSuActivity) app.follow();
        // The link opens the add form with the message type already checked.
        assertTrue(((RadioButton) add.findViewById(R.id.rb_leave_word)).isChecked());
    }

    @Test
    public void hotlinesShowTheNationalNumberAndDialThePickedOne() {
        // Granted before dialling, since the picked number is expected as an ACTION_CALL intent
        // below.
        shadowOf(AppDriver.app()).grantPermissions(Manifest.permission.CALL_PHONE);
        open("13800000001", R.id.rl_kefu);
        assertTrue(app.follow() instanceof KeFuPhoneActivity);
        MineSteps.settle();
        assertEquals("全国客服热线:400-820-6688/021-61006688", ((TextView) app.view(R.id.tv_service_tel)).getText().toString());
        assertEquals("服务时间：08:00-20:00", ((TextView) app.view(R.id.tv_service_time)).getText().toString());
        RecyclerView outlets = (RecyclerView) app.view(R.id.recycleview);
        // Eight outlet rows come from the fixture, with the national line shown above them in the
        // header.
        assertEquals(8, outlets.getAdapter().getItemCount());
        View first = MineSteps.row(outlets, 0);
        assertTrue(MineSteps.texts(first).contains("上海安亭服务网点"));

        // 021-69571234/13901710001: the dialog offers both, the second is dialled
        app.click(first);
        Dialog numbers = ShadowDialog.getLatestDialog();
        ViewGroup list = numbers.findViewById(R.id.ll_add);
        // One child per number in the outlet's slash-separated linktel.
        assertEquals(2, list.getChildCount());
        // Tapping the second number dials it straight away as a tel: URI.
        app.click(list.getChildAt(1).findViewById(R.id.tv_phone));
        Intent call = app.nextStarted();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13901710001", call.getDataString());
    }

    @Test
    public void aNationalHotlineWithoutANumberDialsNothing() {
        // Gson's JsonObject.add replaces the existing member, so the national outlet's linktel
        // becomes JSON null before the screen loads.
        AppDriver.backend().find("serviceOutlets", "scope", "全国").add("linktel", JsonNull.INSTANCE);
        open("13800000001", R.id.rl_kefu);
        assertTrue(app.follow() instanceof KeFuPhoneActivity);
        MineSteps.settle();
        Dialog before = ShadowDialog.getLatestDialog();
        app.click(R.id.ll_phone0);
        // The latest dialog is still the one from before, so tapping the national number opened no
        // dialog.
        assertSame(before, ShadowDialog.getLatestDialog());
    }

    @Test
    public void outletsLoadPageByPageAndStopAtTheLastPage() {
        JsonArray outlets = AppDriver.backend().table("serviceOutlets");
        // Sixteen extra outlets with sorts 30 to 45, so that the pages run out: outlet 16 is
        // expected last.
        for (int i = 0; i < 16; i++) {
            JsonObject o = new JsonObject();
            o.addProperty("id", 100 + i);
            o.addProperty("sort", 30 + i);
            o.addProperty("dimCode", "smc");
            o.addProperty("scope", "华东区");
            o.addProperty("dealername", "华东服务网点" + (i + 1));
            o.addProperty("linktel", "021-6000" + (1000 + i));
            o.addProperty("startTime", "08:30");
            o.addProperty("endTime", "17:30");
            outlets.add(o);
        }
        open("13800000001", R.id.rl_kefu);
        app.follow();
        MineSteps.settle();
        RecyclerView list = (RecyclerView) app.view(R.id.recycleview);
        SmartRefreshLayout refresh = (SmartRefreshLayout) app.view(R.id.refreshLayout);
        // 25 rows: the national one goes to the header, 14 more on page 1 (15 a page)
        assertEquals(14, list.getAdapter().getItemCount());
        MineSteps.loadMore(refresh, list);
        // Page 2 brings the last ten rows: 1 in the header + 14 + 10 = 25, with the sixteenth
        // added outlet at row index 23.
        assertEquals(24, list.getAdapter().getItemCount());
        assertTrue(MineSteps.texts(MineSteps.row(list, 23)).contains("华东服务网点16"));
        MineSteps.loadMore(refresh, list);
        // A third load finds nothing more, and the count stays at 24.
        assertEquals(24, list.getAdapter().getItemCount());
    }

    @Test
    public void onlineServiceOpensTheChatPageTheBackendHandsOut() throws Exception {
        shadowOf(AppDriver.app()).grantPermissions(Manifest.permission.CAMERA);
        // Session count before; opening the chat must add exactly one row to kefuSessions.
        int sessions = AppDriver.backend().table("kefuSessions").size();
        open("13800000001", R.id.rl_kefu);
        app.follow();
        app.click(R.id.tv_kefu_online);
        MineSteps.settle();
        OnlineKeFuActivity chat = (OnlineKeFuActivity) app.follow();
        // The chat WebView loads the backend's kefu.html with a sid parameter from the new
        // session.
        String url = shadowOf((WebView) chat.findViewById(R.id.myWeb)).getLastLoadedUrl();
        assertTrue(url, url.startsWith(AppDriver.backend().baseUrl() + "kefu.html?sid="));
        assertTrue(MineSteps.fetch(url).contains("在线客服"));
        assertEquals(sessions + 1, AppDriver.backend().table("kefuSessions").size());
    }

    @Test
    public void agreementAndHelpPagesLoadFromTheWebAddress() throws Exception {
        View mine = open("13800000001", R.id.rl_xieyi);
        QianShouXieYiActivity agreement = (QianShouXieYiActivity) app.follow();
        String url = shadowOf((WebView) agreement.findViewById(R.id.webView)).getLastLoadedUrl();
        assertEquals(AppDriver.backend().baseUrl() + "agreement", url);
        assertTrue(MineSteps.fetch(url).contains("车辆签收协议"));

        // After back, the help row is found through the agreement row's parent in the Mine tab.
        app.back();
        app.click(((View) mine.getParent()).findViewById(R.id.rl_help));
        HelpCenterActivity help = (HelpCenterActivity) app.follow();
        url = shadowOf((WebView) help.findViewById(R.id.myWeb)).getLastLoadedUrl();
        assertEquals(AppDriver.backend().baseUrl() + "help", url);
        assertTrue(MineSteps.fetch(url).contains("帮助中心"));
    }

    @Test
    public void feedbackOpensTheHelpdeskFormWithTheUsersName() {
        open("13800000001", R.id.rl_feedback);
        MyFeedBackWebActivity feedback = (MyFeedBackWebActivity) app.follow();
        assertEquals("系统问题反馈", ((TextView) feedback.findViewById(R.id.tv_title)).getText().toString());
        String url = shadowOf((WebView) feedback.findViewById(R.id.myWeb)).getLastLoadedUrl();
        // The feedback form is an outside helpdesk page, given the app code and the user's name as
        // query parameters.
        assertTrue(url, url.startsWith("http://testdesk.example/#/feedback/app?"));
        assertTrue(url, url.contains("code=YOUR_APP_CODE"));
        String name = CrmBackend.str(AppDriver.backend().customer("1001").getAsJsonObject("user").getAsJsonObject("customer"), "custname");
        // Uri.encode makes the expected name match its encoded form in the query, and the trailing
        // & shows the value ends there with more parameters after it.
        assertTrue(url, url.contains("userName=" + Uri.encode(name) + "&"));
    }
}
