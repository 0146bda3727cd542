/*
 * Drives the LSG main screen, dashboard web page, messages, login reminder, order lists, VIN
 * search, track and self pickup under Robolectric, against the backend replacement. Each test logs
 * in as the dealer with Lsg.logIn, moves through screens with AppDriver and the Lsg helpers, and
 * checks both what is shown and the backend's stored rows. Several tests first put stored rows
 * into a starting state (pickupIn, isRead, otdPending) and then read those same objects after the
 * app has acted. Two change shared backend state, the customer's authorisation or an endpoint's
 * answer, and put it back in a finally block. tearDown clears the proxy and spends any unused
 * code.
 */
package com.calretor.plus.crm.lsg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.calretor.plus.crm.lsg.home.FilterActivityLSG;
import com.calretor.plus.crm.lsg.home.MessageActivityLSG;
import com.calretor.plus.crm.lsg.home.MessageFragmentLSG;
import com.calretor.plus.crm.lsg.myorder.DaiFaYunFragmentLSG;
import com.calretor.plus.crm.lsg.myorder.SearchActivityLSG;
import com.calretor.plus.crm.lsg.myorder.WuLiuDetailActivityLSG;
import com.calretor.plus.crm.lsg.myorder.YiDaoDaFragmentLSG;
import com.calretor.plus.crm.lsg.myorder.YiFaYunFragmentLSG;
import com.calretor.plus.crm.lsg.myorder.zitilsg.ChangeInforActivityLSG;
import com.calretor.plus.crm.lsg.myorder.zitilsg.ConfirmInfoActivityLSG;
import com.calretor.plus.crm.lsg.myorder.zitilsg.DaiShenHeFragmentLSG;
import com.calretor.plus.crm.lsg.myorder.zitilsg.DaiShenQingFragmentLSG;
import com.calretor.plus.crm.lsg.myorder.zitilsg.DaiTicheFragmentLSG;
import com.calretor.plus.crm.lsg.myorder.zitilsg.DaiZitiFragmentLSG;
import com.calretor.plus.crm.lsg.myorder.zitilsg.InputInforActivityLSG;
import com.calretor.plus.crm.mode.SearchByVinBean;
import com.calretor.plus.crm.mode.WuLiuDetailBean;
import com.calretor.plus.crm.mycustomview.MyTitleBar;
import com.calretor.plus.crm.ui.home.LocationMapActivtiy;
import com.calretor.plus.crm.ui.mine.AddTouSuActivity;
import com.calretor.plus.summerchenlibrary.utils.SharedPreferencesUtil;
import com.google.gson.JsonObject;

import com.calretor.plus.crm.AppDriver;
import com.calretor.plus.crm.R;
import com.calretor.plus.crm.lsg.electsign.ElectSignLSGFragment;
import com.calretor.plus.crm.lsg.home.HomeFragmentLSG;
import com.calretor.plus.crm.lsg.myorder.MyOrderFragmentLSG;
import com.calretor.plus.crm.mybaseapp.MyAppContent;
import com.calretor.plus.crm.ui.mine.MineFragment;
import com.calretor.plus.crm.ui.portrait.PortraitFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import crmbackend.CrmBackend;

/** The LSG line's main screen, home dashboard, messages, login reminder, orders, VIN search, track and self pickup. */
@RunWith(RobolectricTestRunner.class)
public class LsgHomeOrdersTest {

    @After
    public void tearDown() {
        // Lsg.logIn leaves JVM-wide proxy properties set, and an SMS code sent but never typed
        // would hold up the next login.
        Lsg.clearProxy();
    }

    @Test
    public void mainScreenSwitchesItsFiveTabs() {
        AppDriver app = Lsg.logIn(Lsg.DEALER);
        assertTrue(Lsg.fragment(app, HomeFragmentLSG.class).isVisible());
        Class<?>[] pages = {HomeFragmentLSG.class, MyOrderFragmentLSG.class, ElectSignLSGFragment.class, PortraitFragment.class, MineFragment.class};
        int[] labels = {R.id.tv_tab1, R.id.tv_tab2, R.id.tv_tab3, R.id.tv_tab4, R.id.tv_tab5};
        // Goes from the last tab to the first, so the loop ends on Home: for i = 4 the Mine page
        // is checked, for i = 0 the Home page, which is why MineFragment is expected hidden
        // afterwards.
        for (int i = pages.length - 1; i >= 0; i--) {
            Lsg.tapTab(app, Lsg.TABS[i]);
            @SuppressWarnings("unchecked")
            androidx.fragment.app.Fragment f = Lsg.fragment(app, (Class<androidx.fragment.app.Fragment>) pages[i]);
            assertTrue(pages[i].getSimpleName(), f.isVisible());
            // The tapped tab's own label must take the selectTextColor colour; the label ids are
            // looked up inside each tab's layout.
            assertEquals(app.current.getColor(R.color.selectTextColor), ((TextView) app.view(Lsg.TABS[i]).findViewById(labels[i])).getCurrentTextColor());
        }
        assertFalse(Lsg.fragment(app, MineFragment.class).isVisible());
    }

    @Test
    public void dashboardShowsTheOverviewPageWithTheUserAndReloadsOnPull() {
        AppDriver app = Lsg.logIn(Lsg.DEALER);
        HomeFragmentLSG home = Lsg.fragment(app, HomeFragmentLSG.class);
        WebView web = (WebView) Lsg.in(home, R.id.myWeb);
        // A dealer login opens the overview with empty province and city and smCode SM03; the
        // regional test below expects an empty smCode instead.
        String page = MyAppContent.BASEWEBURL + "dataOverview?provinceName=&cityName=&smCode=SM03";
        assertEquals("http://dev-crm.crm-app.example/", MyAppContent.BASEWEBURL);
        assertEquals(page, shadowOf(web).getLastLoadedUrl());
        // the page finished loading: the app hands it the user
        shadowOf(web).getWebViewClient().onPageFinished(web, page);
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("javascript:getFilterUserFromNative({"));
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("杭州西湖汽车服务有限公司"));
        // a link to another site opens in the browser, so the bridge and the user stay with the app's pages
        String other = "https://other.example/news";
        // A link off the app's site is taken over (true) and sent to an activity with the link as
        // data, while a page under BASEWEBURL stays in the web view (false).
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, other));
        assertEquals(other, app.nextStarted().getDataString());
        assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, MyAppContent.BASEWEBURL + "arrive"));
        // the location goes only to the site the dashboard was opened on
        shadowOf(web).pushEntryToHistory(page);
        boolean[] located = new boolean[2];
        shadowOf(web).getWebChromeClient().onGeolocationPermissionsShowPrompt(MyAppContent.BASEWEBURL, (o, allow, keep) -> located[0] = allow);
        shadowOf(web).getWebChromeClient().onGeolocationPermissionsShowPrompt("https://other.example/", (o, allow, keep) -> located[1] = allow);
        assertTrue(located[0]);
        assertFalse(located[1]);
        // the page is served (through the proxy, on the host the code names)
        assertTrue(Http.get(page).contains("crmapp://crm-app.example/arrive"));
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) Lsg.in(home, R.id.refreshLayout)).autoRefresh();
        AppDriver.idle();
        // A pull to refresh loads the same overview URL again, not the javascript: call left by
        // onPageFinished.
        assertEquals(page, shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void regionalStaffFilterTheDashboardByAreaThenByDealer() {
        // keepCustomer copies customer 1003 and the authorisations table before the switch, and
        // the finally block puts them back so later tests log in as a dealer again.
        Runnable restore = Lsg.keepCustomer("1003");
        try {
            filterByAreaThenByDealer();
        } finally {
            restore.run();
        }
    }

    private void filterByAreaThenByDealer() {
        AppDriver app = Lsg.logIn(Lsg.DEALER);
        switchToRegionalAuthorisation(app);
        HomeFragmentLSG home = Lsg.fragment(app, HomeFragmentLSG.class);
        WebView web = (WebView) Lsg.in(home, R.id.myWeb);
        assertEquals(View.VISIBLE, Lsg.in(home, R.id.img_filter).getVisibility());
        // After switching to the regional authorisation the filter icon shows and the overview
        // opens with an empty smCode.
        assertEquals(MyAppContent.BASEWEBURL + "dataOverview?provinceName=&cityName=&smCode=", shadowOf(web).getLastLoadedUrl());
        android.app.Activity main = app.current;

        // by area: province, then city
        Lsg.in(home, R.id.img_filter).performClick();
        android.app.Activity filter = app.follow();
        assertTrue(filter instanceof FilterActivityLSG);
        app.click(R.id.tv_select);
        // tv_select opens the area picker on top of the filter; returnResult later hands its
        // result back to the filter.
        app.follow();
        RecyclerView provinces = (RecyclerView) app.view(R.id.rv_provinces);
        // Six provinces; row 0 is expected to be the province asserted next, and its cities fill
        // rv_city, whose row 0 is then picked.
        AppDriver.waitFor(() -> Lsg.rows(provinces) == 6);
        Lsg.row(provinces, 0).performClick();
        AppDriver.idle();
        assertEquals("浙江省", app.text(R.id.tv_provinces_select));
        RecyclerView cities = (RecyclerView) app.view(R.id.rv_city);
        Lsg.row(cities, 0).performClick();
        // Robolectric does not deliver a result when an activity finishes, so returnResult passes
        // the picker's result to the filter and goes back to it.
        Lsg.returnResult(app, filter);
        assertEquals("浙江省杭州市", Lsg.text(Lsg.row((RecyclerView) app.view(R.id.rl_contant), 0).findViewById(R.id.tv_filter_title)));
        app.click(R.id.tv_sure);
        assertTrue(filter.isFinishing());
        app.back();
        assertEquals(main, app.current);
        // The chosen province and city go into the overview URL as their names, with smCode left
        // empty.
        assertEquals(MyAppContent.BASEWEBURL + "dataOverview?provinceName=浙江省&cityName=杭州市&smCode=", shadowOf(web).getLastLoadedUrl());

        // by dealer: search the dealers, pick one
        Lsg.in(home, R.id.img_filter).performClick();
        filter = app.follow();
        // tv_dealer switches the filter to dealers before tv_select opens the dealer picker.
        app.click(R.id.tv_dealer).click(R.id.tv_select);
        app.follow();
        ListView dealers = (ListView) app.view(R.id.lv_content);
        // The first page holds 15 dealers; pulling up loads the next page, to 18 in all.
        AppDriver.waitFor(() -> dealers.getAdapter() != null && dealers.getAdapter().getCount() == 15);
        Lsg.pullUp(app.view(R.id.refreshLayout));
        AppDriver.waitFor(() -> dealers.getAdapter().getCount() == 18);
        app.type(R.id.et_search, "宁波");
        ((TextView) app.view(R.id.et_search)).onEditorAction(3);
        AppDriver.waitFor(() -> dealers.getAdapter().getCount() == 1);
        dealers.performItemClick(dealers.getAdapter().getView(0, null, dealers), 0, 0);
        Lsg.returnResult(app, filter);
        app.click(R.id.tv_sure);
        app.back();
        // Picking a dealer sets smCode to that dealer's code and empties province and city, so the
        // earlier area choice is gone.
        assertEquals(MyAppContent.BASEWEBURL + "dataOverview?provinceName=&cityName=&smCode=D1302", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void dashboardTilesOpenTheOrdersAndESignPages() {
        AppDriver app = Lsg.logIn(Lsg.DEALER);
        HomeFragmentLSG home = Lsg.fragment(app, HomeFragmentLSG.class);
        WebView web = (WebView) Lsg.in(home, R.id.myWeb);
        // Links with the crmapp scheme are taken over and switch the main screen's tab and page;
        // settle lets the switch finish before the fragments are looked up.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "crmapp://crm-app.example/receive"));
        Lsg.settle();
        MyOrderFragmentLSG orders = Lsg.fragment(app, MyOrderFragmentLSG.class);
        assertTrue(orders.isVisible());
        // "receive" opens the orders tab on page 2 with its rb_lsg_yijiaoche button checked.
        assertEquals(2, ((ViewPager) Lsg.in(orders, R.id.vp)).getCurrentItem());
        assertTrue(((RadioButton) Lsg.in(orders, R.id.rb_lsg_yijiaoche)).isChecked());

        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "crmapp://crm-app.example/quality"));
        Lsg.settle();
        ElectSignLSGFragment sign = Lsg.fragment(app, ElectSignLSGFragment.class);
        assertTrue(sign.isVisible());
        // "quality" opens the E-sign tab on page 1, the damage check.
        assertEquals(1, ((ViewPager) Lsg.in(sign, R.id.vp)).getCurrentItem());
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "crmapp://crm-app.example/transing");
        Lsg.settle();
        // The orders fragment found earlier is checked again, so "transing" is expected to turn
        // that same instance to page 1.
        assertEquals(1, ((ViewPager) Lsg.in(orders, R.id.vp)).getCurrentItem());
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "crmapp://crm-app.example/arrive");
        Lsg.settle();
        // "arrive" opens the E-sign tab on page 0; a help page under BASEWEBURL is not taken over.
        assertEquals(0, ((ViewPager) Lsg.in(sign, R.id.vp)).getCurrentItem());
        assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, MyAppContent.BASEWEBURL + "help?id=8"));
    }

    @Test
    public void messagesByTypeAreMarkedReadAndOpenTheCarOrTheArrivalPage() {
        // Both messages are set unread first so the test can see each one turn read.
        JsonObject logistics = Lsg.stored("messages", "msgId", "600302");
        logistics.addProperty("isRead", "0");
        JsonObject arrival = Lsg.stored("messages", "msgId", "600306");
        arrival.addProperty("isRead", "0");
        AppDriver app = Lsg.logIn(Lsg.DEALER);
        HomeFragmentLSG home = Lsg.fragment(app, HomeFragmentLSG.class);
        // frameLayout on the home page opens the message screen; waitAndFollow moves the driver
        // onto it.
        Lsg.in(home, R.id.frameLayout).performClick();
        app.waitAndFollow();
        assertTrue(app.current instanceof MessageActivityLSG);
        RadioGroup rg = (RadioGroup) app.view(R.id.rg);
        // Three type buttons; the first two labels are asserted as stored text.
        assertEquals(3, rg.getChildCount());
        assertEquals("物流动态", Lsg.text(rg.getChildAt(0)));
        assertEquals("到车提醒", Lsg.text(rg.getChildAt(1)));
        MessageFragmentLSG first = Lsg.fragment(app, MessageFragmentLSG.class);
        RecyclerView list = (RecyclerView) Lsg.in(first, R.id.recycleview);
        AppDriver.waitFor(() -> Lsg.rows(list) == 5);
        // Counted once the list has loaded, so the drop by one below is caused by the tap alone.
        int unread = unreadCount();
        // the newest logistics message first; tapping it opens the car and marks it read
        View row = findRow(list, logistics.get("content").getAsString());
        row.performClick();
        AppDriver.waitFor(() -> "1".equals(Lsg.str(logistics, "isRead")));
        assertEquals(unread - 1, unreadCount());
        // Tapping a logistics message opens the car's track, with the message's VIN as the "vin"
        // extra.
        android.content.Intent track = app.nextStarted();
        assertEquals(WuLiuDetailActivityLSG.class.getName(), track.getComponent().getClassName());
        assertEquals(Lsg.str(logistics, "vin"), track.getStringExtra("vin"));

        // an arrival message leads to the e-sign tab's arrival page
        ((RadioButton) rg.getChildAt(1)).performClick();
        AppDriver.idle();
        // Taken by position from the activity's fragment list because Lsg.fragment would return
        // the first MessageFragmentLSG, the logistics page.
        MessageFragmentLSG second = (MessageFragmentLSG) ((FragmentActivity) app.current).getSupportFragmentManager().getFragments().get(1);
        RecyclerView list2 = (RecyclerView) Lsg.in(second, R.id.recycleview);
        AppDriver.waitFor(() -> Lsg.rows(list2) >= 1);
        findRow(list2, arrival.get("content").getAsString()).performClick();
        AppDriver.waitFor(() -> "1".equals(Lsg.str(arrival, "isRead")));
        // An arrival message finishes the message screen; after going back, the main screen shows
        // the E-sign tab on page 0.
        AppDriver.waitFor(() -> app.current.isFinishing());
        app.back();
        Lsg.settle();
        ElectSignLSGFragment sign = Lsg.fragment(app, ElectSignLSGFragment.class);
        assertTrue(sign.isVisible());
        assertEquals(0, ((ViewPager) Lsg.in(sign, R.id.vp)).getCurrentItem());
    }

    @Test
    public void loginRemindsOfCarsNotYetReceivedUnlessDismissedForToday() {
        AppDriver app = Lsg.logIn(Lsg.DEALER);
        HomeFragmentLSG home = Lsg.fragment(app, HomeFragmentLSG.class);
        // The reminder is a DialogFragment tagged "sign_remind" in the home fragment's child
        // manager; Lsg.dialogWith skips it because it holds tv_not_remind.
        AppDriver.waitFor(() -> home.getChildFragmentManager().findFragmentByTag("sign_remind") != null);
        DialogFragment remind = (DialogFragment) home.getChildFragmentManager().findFragmentByTag("sign_remind");
        AppDriver.idle();
        String text = Lsg.text(remind.getDialog().findViewById(R.id.tv_content));
        assertTrue(text, text.contains("辆车已到达待确认到车"));
        remind.getDialog().findViewById(R.id.tv_not_remind).performClick();
        AppDriver.idle();
        // Dismissing it for today stores a time under today_not_remind1003, the key of customer
        // 1003, which the next start reads.
        assertTrue(SharedPreferencesUtil.getInstance(AppDriver.app()).getValueByKeyLong("today_not_remind1003", 0L) > 0);

        // the next start the same day does not remind again
        AppDriver again = new AppDriver();
        again.launch();
        again.click(R.id.ll_chinese).click(R.id.tv_sure);
        again.follow();
        assertTrue(again.waitAndFollow() instanceof com.calretor.plus.crm.ui.base.MainActivityLSG);
        Lsg.settle();
        // The same day the reminder must not be added, so no fragment carries the tag.
        assertNull(Lsg.fragment(again, HomeFragmentLSG.class).getChildFragmentManager().findFragmentByTag("sign_remind"));
    }

    @Test
    public void ordersByTransportStatusSortAndPageToTheEnd() {
        AppDriver app = Lsg.logIn(Lsg.DEALER);
        Lsg.tapTab(app, R.id.Ll_tab2);
        MyOrderFragmentLSG orders = Lsg.fragment(app, MyOrderFragmentLSG.class);
        DaiFaYunFragmentLSG waiting = Lsg.fragment(app, DaiFaYunFragmentLSG.class);
        RecyclerView list = (RecyclerView) Lsg.in(waiting, R.id.recycleview);
        // Four orders wait for transport; the first VIN shown changes after img_changeSort
        // reverses the order.
        AppDriver.waitFor(() -> Lsg.rows(list) == 4);
        assertEquals("LSGUA7E43T2100548", Lsg.text(Lsg.row(list, 0).findViewById(R.id.tv_VIN)));
        Lsg.in(orders, R.id.img_changeSort).performClick();
        AppDriver.waitFor(() -> "LSGUA8E40T2100137".equals(Lsg.text(Lsg.row(list, 0).findViewById(R.id.tv_VIN))));

        // 已交车: ten a page, until a page comes back empty
        Lsg.in(orders, R.id.rb_lsg_yijiaoche).performClick();
        AppDriver.idle();
        assertEquals(2, ((ViewPager) Lsg.in(orders, R.id.vp)).getCurrentItem());
        YiDaoDaFragmentLSG handed = Lsg.fragment(app, YiDaoDaFragmentLSG.class);
        RecyclerView done = (RecyclerView) Lsg.in(handed, R.id.recycleview);
        // The handed-over page shows ten rows at first; handedOverCount counts every stored order
        // with status "3", so one pull up reaches that count only if it is at most twenty.
        AppDriver.waitFor(() -> Lsg.rows(done) == 10);
        int all = handedOverCount();
        Lsg.pullUp(Lsg.in(handed, R.id.refreshLayout));
        AppDriver.waitFor(() -> Lsg.rows(done) == all);
        Lsg.settle();
        // A second pull up with nothing more to load must leave the count unchanged, for example
        // 13 rows staying 13.
        Lsg.pullUp(Lsg.in(handed, R.id.refreshLayout));
        Lsg.settle();
        AppDriver.waitFor(() -> Lsg.rows(done) == all);
    }

    @Test
    public void loadedCarsShowTheirArrivalTimeAndRetryWhileItIsWorkedOut() {
        JsonObject pending = Lsg.stored("lsgOrders", "orderId", "7300105");
        // otdPending makes this order's arrival time not yet worked out, so its row offers a
        // refresh instead of a time.
        pending.addProperty("otdPending", true);
        AppDriver app = Lsg.logIn(Lsg.DEALER);
        Lsg.tapTab(app, R.id.Ll_tab2);
        Lsg.in(Lsg.fragment(app, MyOrderFragmentLSG.class), R.id.rb_lsg_yizhuangche).performClick();
        AppDriver.idle();
        YiFaYunFragmentLSG loaded = Lsg.fragment(app, YiFaYunFragmentLSG.class);
        RecyclerView list = (RecyclerView) Lsg.in(loaded, R.id.recycleview);
        // The row of this VIN must show ll_reflash with the retry text before it is tapped;
        // findRowOrNull is called again in each part because the rows are rebound as the list
        // loads.
        AppDriver.waitFor(() -> Lsg.rows(list) > 0 && findRowOrNull(list, "LSGUA3E44T2100685") != null
                && findRowOrNull(list, "LSGUA3E44T2100685").findViewById(R.id.ll_reflash).isShown()
                && "请刷新重新获取".equals(Lsg.text(findRowOrNull(list, "LSGUA3E44T2100685").findViewById(R.id.tv_reflash))));
        findRow(list, "LSGUA3E44T2100685").findViewById(R.id.ll_reflash).performClick();
        // After the retry the time line shows, labelled as the expected arrival, with the stored
        // otdTime of the order set pending above.
        AppDriver.waitFor(() -> findRow(list, "LSGUA3E44T2100685").findViewById(R.id.ll_time).isShown());
        View row = findRow(list, "LSGUA3E44T2100685");
        assertEquals("预计到达时间：", Lsg.text(row.findViewById(R.id.tv_otdType)));
        assertEquals(Lsg.str(pending, "otdTime"), Lsg.text(row.findViewById(R.id.tv_time)));
    }

    @Test
    public void subscribeAndUnsubscribeAnOrder() {
        String vin = "LSGUA2E42T2100411";
        AppDriver app = Lsg.logIn(Lsg.DEALER);
        Lsg.tapTab(app, R.id.Ll_tab2);
        DaiFaYunFragmentLSG waiting = Lsg.fragment(app, DaiFaYunFragmentLSG.class);
        RecyclerView list = (RecyclerView) Lsg.in(waiting, R.id.recycleview);
        AppDriver.waitFor(() -> Lsg.rows(list) == 4);
        // Each tap on img_dingyue toggles the subscription; the first creates the stored row for
        // customer 1003 and this VIN, the second removes it.
        findRow(list, vin).findViewById(R.id.img_dingyue).performClick();
        AppDriver.waitFor(() -> subscriptionOf(vin) != null);
        findRow(list, vin).findViewById(R.id.img_dingyue).performClick();
        AppDriver.waitFor(() -> subscriptionOf(vin) == null);
    }

    @Test
    public void searchAnOrderByVinThenOpenItsTrack() {
        AppDriver app = Lsg.logIn(Lsg.DEALER);
        Lsg.in(Lsg.fragment(app, HomeFragmentLSG.class), R.id.Rl_search).performClick();
        assertTrue(app.follow() instanceof SearchActivityLSG);
        // "LSGUA" is too short and only brings the pleaseInputRightVin toast; "LSGUA8E4" then
        // lists two matching VINs.
        app.type(R.id.et_input, "LSGUA").click(R.id.img_search);
        assertEquals(app.current.getString(R.string.pleaseInputRightVin), AppDriver.latestToast());
        app.type(R.id.et_input, "LSGUA8E4").click(R.id.img_search);
        ListView matches = (ListView) app.view(R.id.list_searchVIN);
        AppDriver.waitFor(() -> matches.getAdapter() != null && matches.getAdapter().getCount() == 2);
        assertTrue(app.view(R.id.rl_searchVIN).isShown());
        // The two matches may come back in either order, so the index of the wanted VIN, 0 or 1,
        // is found first.
        int at = "LSGUA8E47T2101096".equals(((SearchByVinBean.ListBean) matches.getAdapter().getItem(0)).getVin()) ? 0 : 1;
        matches.performItemClick(matches.getAdapter().getView(at, null, matches), at, 0);
        ListView cards = (ListView) app.view(R.id.list_searchResult);
        // Picking a VIN shows one result card, and tapping it opens that car's track.
        AppDriver.waitFor(() -> cards.isShown() && cards.getAdapter().getCount() == 1);
        cards.performItemClick(cards.getAdapter().getView(0, null, cards), 0, 0);
        assertTrue(app.follow() instanceof WuLiuDetailActivityLSG);
        AppDriver.waitFor(() -> "LSGUA8E47T2101096".equals(app.text(R.id.tv_VIN)));
    }

    @Test
    public void aDealerWithoutMatchCanLeaveAWord() {
        AppDriver app = Lsg.logIn(Lsg.DEALER);
        Lsg.tapTab(app, R.id.Ll_tab2);
        Lsg.in(Lsg.fragment(app, MyOrderFragmentLSG.class), R.id.img_right).performClick();
        assertTrue(app.follow() instanceof SearchActivityLSG);
        app.type(R.id.et_input, "ZZZZZZ9").click(R.id.img_search);
        // A VIN with no match shows the leave-a-word link and the noData toast.
        AppDriver.waitFor(() -> app.view(R.id.ll_leave_word).isShown());
        assertEquals(app.current.getString(R.string.noData), AppDriver.latestToast());
        // an answer that holds no list says the same
        String path = "lsg/crm/crmOrder/getOrderListByRetailerCode";
        // The real answer is kept before an empty JSON object is registered in its place, and the
        // finally block puts it back for later tests.
        CrmBackend.Endpoint answer = AppDriver.backend().endpoint(path);
        AppDriver.backend().register(path, c -> new JsonObject());
        try {
            // The toast count is taken first so the wait below needs a new toast, not the one left
            // by the earlier search.
            int toasts = ShadowToast.shownToastCount();
            app.click(R.id.img_search);
            AppDriver.waitFor(() -> ShadowToast.shownToastCount() > toasts);
            assertEquals(app.current.getString(R.string.noData), AppDriver.latestToast());
            assertTrue(app.view(R.id.ll_leave_word).isShown());
        } finally {
            AppDriver.backend().register(path, answer);
        }
        app.click(R.id.tv_leave_word);
        android.content.Intent word = app.nextStarted();
        assertEquals(AddTouSuActivity.class.getName(), word.getComponent().getClassName());
        // Leaving a word opens AddTouSuActivity with type "3".
        assertEquals("3", word.getStringExtra("type"));
    }

    @Test
    public void trackShowsNodesWarehouseRecordsAndOffersCopyMapAndLeavingAWord() {
        AppDriver app = Lsg.logIn(Lsg.DEALER);
        Lsg.tapTab(app, R.id.Ll_tab2);
        Lsg.in(Lsg.fragment(app, MyOrderFragmentLSG.class), R.id.rb_lsg_yizhuangche).performClick();
        AppDriver.idle();
        YiFaYunFragmentLSG loaded = Lsg.fragment(app, YiFaYunFragmentLSG.class);
        RecyclerView list = (RecyclerView) Lsg.in(loaded, R.id.recycleview);
        // Replacing the tail gives "LSGUA9E45T2100822", the VIN of a loaded car.
        String vin = "LSGUA2E42T2100411".replace("2E42T2100411", "9E45T2100822");
        AppDriver.waitFor(() -> findRowOrNull(list, vin) != null);
        findRow(list, vin).performClick();
        assertTrue(app.follow() instanceof WuLiuDetailActivityLSG);
        AppDriver.waitFor(() -> vin.equals(app.text(R.id.tv_VIN)));
        ListView nodes = (ListView) app.view(R.id.myList);
        // Four track nodes, the first of them on the way; ll_bottom stays hidden for this car.
        assertEquals(4, nodes.getAdapter().getCount());
        assertEquals("运输途中", ((WuLiuDetailBean.ShipmentInfoListBean) nodes.getAdapter().getItem(0)).getShipmentStatus());
        assertFalse(app.view(R.id.ll_bottom).isShown());
        // the warehouse node expands into its in-store records
        nodes.getAdapter().getView(2, null, nodes).findViewById(R.id.iv_unfold).performClick();
        AppDriver.waitFor(() -> nodes.getAdapter().getCount() == 8);
        // copy the VIN
        app.click(R.id.img_copy);
        android.content.ClipboardManager clip = (android.content.ClipboardManager) app.current.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        assertEquals(vin, clip.getPrimaryClip().getItemAt(0).getText().toString());
        // the map of a car on the way
        View map = ((MyTitleBar) app.view(R.id.myTitlebar)).imgRight;
        assertTrue(map.isShown());
        map.performClick();
        assertEquals(LocationMapActivtiy.class.getName(), app.nextStarted().getComponent().getClassName());
        app.click(R.id.tv_leave_word);
        android.content.Intent word = app.nextStarted();
        assertEquals(AddTouSuActivity.class.getName(), word.getComponent().getClassName());
        // Leaving a word from the track passes the car's VIN to AddTouSuActivity.
        assertEquals(vin, word.getStringExtra("vin"));
    }

    @Test
    public void applyForSelfPickupWithPersonTimeAndSmsCodeThenItAwaitsReview() {
        // Two records in state "P", with their person fields emptied by pickupIn, so both can be
        // applied for together.
        JsonObject a = pickupIn("8101", "P");
        JsonObject b = pickupIn("8102", "P");
        AppDriver app = Lsg.logIn(Lsg.DEALER);
        DaiShenQingFragmentLSG apply = openSelfPickup(app, DaiShenQingFragmentLSG.class, 0);
        RecyclerView list = (RecyclerView) Lsg.in(apply, R.id.recycleview);
        findRow(list, Lsg.str(a, "vin")).findViewById(R.id.img_select).performClick();
        findRow(list, Lsg.str(b, "vin")).findViewById(R.id.img_select).performClick();
        Lsg.in(apply, R.id.tv_sure).performClick();
        assertTrue(app.follow() instanceof InputInforActivityLSG);
        // Both cars are expected at the same warehouse, whose name the form shows.
        assertEquals("上海金桥中心库", app.text(R.id.tv_storage));
        app.type(R.id.et_name, "赵磊").type(R.id.et_phone, "13867112345").type(R.id.et_idCard, "330106198802143318");
        String before = Lsg.backend().lastSmsCode(Lsg.DEALER);
        app.click(R.id.tv_sendCode);
        // The code typed is the one sent after the tap, read from the backend once it differs from
        // the code stored before.
        AppDriver.waitFor(() -> Lsg.backend().lastSmsCode(Lsg.DEALER) != null && !Lsg.backend().lastSmsCode(Lsg.DEALER).equals(before));
        AppDriver.idle();
        app.type(R.id.et_code, Lsg.backend().lastSmsCode(Lsg.DEALER));
        // the pickup day, then its time slot
        app.click(R.id.ll_time);
        // The time picker is two dialogs: tv_next accepts the day, then the wheel of time slots
        // must show before tv_sure takes the first slot.
        Lsg.clickInDialog(R.id.tv_next);
        AppDriver.waitFor(() -> Lsg.dialogWith(R.id.mywheel_time) != null && Lsg.inDialog(R.id.mywheel_time).isShown());
        Lsg.clickInDialog(R.id.tv_sure);
        assertEquals("09:00-12:00", app.text(R.id.tv_time));
        app.click(R.id.tv_sure);
        assertTrue(app.follow() instanceof ConfirmInfoActivityLSG);
        assertEquals("赵磊", app.text(R.id.tv_zitiren));
        app.click(R.id.tv_sure);
        // Confirming moves both records to "T", storing the person's phone and the slot as
        // applyEffectiveTime, and closes the screen.
        AppDriver.waitFor(() -> "T".equals(Lsg.str(a, "orderStatus")) && "T".equals(Lsg.str(b, "orderStatus")));
        assertEquals("13867112345", Lsg.str(b, "liftCarTel"));
        assertEquals("09:00-12:00", Lsg.str(a, "applyEffectiveTime"));
        AppDriver.waitFor(() -> app.current.isFinishing());
    }

    @Test
    public void applyingForCarsOfTwoWarehousesIsRefusedOnTheScreen() {
        JsonObject a = pickupIn("8101", "P");
        // Record 8104 is at another warehouse than 8101, so submitting both must stop on the
        // screen.
        JsonObject c = pickupIn("8104", "P");
        AppDriver app = Lsg.logIn(Lsg.DEALER);
        DaiShenQingFragmentLSG apply = openSelfPickup(app, DaiShenQingFragmentLSG.class, 0);
        RecyclerView list = (RecyclerView) Lsg.in(apply, R.id.recycleview);
        findRow(list, Lsg.str(a, "vin")).findViewById(R.id.img_select).performClick();
        findRow(list, Lsg.str(c, "vin")).findViewById(R.id.img_select).performClick();
        Lsg.in(apply, R.id.tv_sure).performClick();
        assertEquals(app.current.getString(R.string.selectSameStorehouse), AppDriver.latestToast());
        // Only the selectSameStorehouse toast: no activity was started.
        assertNull(app.nextStarted());
    }

    @Test
    public void cancelAnApplicationUnderReview() {
        // "T" is under review; pickupIn fills its person, so the cleared liftCarName shows the
        // cancel took effect.
        JsonObject r = pickupIn("8106", "T");
        AppDriver app = Lsg.logIn(Lsg.DEALER);
        DaiShenHeFragmentLSG review = openSelfPickup(app, DaiShenHeFragmentLSG.class, 1);
        RecyclerView list = (RecyclerView) Lsg.in(review, R.id.recycleview);
        findRow(list, Lsg.str(r, "vin")).findViewById(R.id.img_select).performClick();
        Lsg.in(review, R.id.tv_sure).performClick();
        Lsg.confirmDialog(AppDriver.app().getString(R.string.isCancleApplication));
        AppDriver.waitFor(() -> "P".equals(Lsg.str(r, "orderStatus")));
        assertEquals("", Lsg.str(r, "liftCarName"));
    }

    @Test
    public void changeThePickupPersonOfACarToPickUp() {
        // "W" records await pickup and have auditStatus 1; their change-info screen also shows the
        // warehouse contact.
        JsonObject r = pickupIn("8108", "W");
        AppDriver app = Lsg.logIn(Lsg.DEALER);
        DaiTicheFragmentLSG lift = openSelfPickup(app, DaiTicheFragmentLSG.class, 2);
        RecyclerView list = (RecyclerView) Lsg.in(lift, R.id.recycleview);
        findRow(list, Lsg.str(r, "vin")).findViewById(R.id.img_more).performClick();
        AppDriver.idle();
        findRow(list, Lsg.str(r, "vin")).findViewById(R.id.tv_changeInfo).performClick();
        assertTrue(app.follow() instanceof ChangeInforActivityLSG);
        assertTrue(app.view(R.id.ll_contactName).isShown());
        assertEquals(Lsg.str(r, "warehouseLinkName"), app.text(R.id.tv_contactName));
        app.type(R.id.et_name, "钱程").type(R.id.et_phone, "13912345678");
        String before = Lsg.backend().lastSmsCode(Lsg.DEALER);
        app.click(R.id.tv_sendCode);
        AppDriver.waitFor(() -> Lsg.backend().lastSmsCode(Lsg.DEALER) != null && !Lsg.backend().lastSmsCode(Lsg.DEALER).equals(before));
        AppDriver.idle();
        app.type(R.id.et_code, Lsg.backend().lastSmsCode(Lsg.DEALER));
        app.click(R.id.tv_sure);
        AppDriver.waitFor(() -> "钱程".equals(Lsg.str(r, "liftCarName")));
        assertEquals("13912345678", Lsg.str(r, "liftCarTel"));
        // Changing the person rewrites name and phone and keeps the status "W".
        assertEquals("W", Lsg.str(r, "orderStatus"));
    }

    @Test
    public void confirmThePickupOfACarWithAnSmsCode() {
        JsonObject r = pickupIn("8109", "W");
        // Marks customer 1003's agreement accepted, so confirming pickup goes straight to the
        // question and the SMS code.
        for (com.google.gson.JsonElement e : Lsg.backend().table("signProtocols")) {
            if ("1003".equals(Lsg.str(e.getAsJsonObject(), "customerId"))) e.getAsJsonObject().addProperty("isAccept", 1);
        }
        AppDriver app = Lsg.logIn(Lsg.DEALER);
        DaiTicheFragmentLSG lift = openSelfPickup(app, DaiTicheFragmentLSG.class, 2);
        RecyclerView list = (RecyclerView) Lsg.in(lift, R.id.recycleview);
        findRow(list, Lsg.str(r, "vin")).findViewById(R.id.img_select).performClick();
        Lsg.in(lift, R.id.tv_sure).performClick();
        Lsg.confirmDialog("是否确认签收");
        Lsg.enterSmsCode(null);
        // After the code the record moves from "W" to "F".
        AppDriver.waitFor(() -> "F".equals(Lsg.str(r, "orderStatus")));
    }

    /** the self pickup record, put in the given state with its person as the data has it (the test's own precondition) */
    private static JsonObject pickupIn(String id, String status) {
        // Returns the stored record itself, so later reads of it see what the app wrote.
        JsonObject r = Lsg.stored("lsgSelfPickups", "id", id);
        r.addProperty("orderStatus", status);
        r.addProperty("auditStatus", "W".equals(status) ? 1 : 0);
        // Only "P" has no person: for "T" or "W" the name, ID card, phone and time are filled, and
        // auditStatus is 1 for "W" alone.
        boolean person = !"P".equals(status);
        r.addProperty("liftCarName", person ? "赵磊" : "");
        r.addProperty("liftCarIdcard", person ? "330106198802143318" : "");
        r.addProperty("liftCarTel", person ? "13867112345" : "");
        r.addProperty("applyEffectiveTime", person ? "2026-12-21 09:00-12:00" : "");
        return r;
    }

    /** Orders tab, 待自提 page, then one of its tabs; waits for its list */
    private static <T extends androidx.fragment.app.Fragment> T openSelfPickup(AppDriver app, Class<T> cls, int tab) {
        // Orders tab, then its rb_lsg_daiziti page, then tab 0, 1 or 2 of that page; any other
        // index fails with ArrayIndexOutOfBoundsException.
        Lsg.tapTab(app, R.id.Ll_tab2);
        Lsg.in(Lsg.fragment(app, MyOrderFragmentLSG.class), R.id.rb_lsg_daiziti).performClick();
        AppDriver.idle();
        DaiZitiFragmentLSG ziti = Lsg.fragment(app, DaiZitiFragmentLSG.class);
        int[] tabs = {R.id.tv_tab1, R.id.tv_tab2, R.id.tv_tab3};
        // Lsg.in looks only inside the DaiZitiFragmentLSG view, so these ids do not reach the main
        // screen's tab labels that use the same names.
        Lsg.in(ziti, tabs[tab]).performClick();
        AppDriver.idle();
        T page = Lsg.fragment(app, cls);
        RecyclerView list = (RecyclerView) Lsg.in(page, R.id.recycleview);
        // Waits for at least one row, then settle lets the refresh header close before rows are
        // tapped.
        AppDriver.waitFor(() -> Lsg.rows(list) > 0);
        Lsg.settle();
        return page;
    }

    // ---- helpers ----

    /** Mine tab -> switch authorisation -> the LSG regional one (not a dealer); the main screen opens again. */
    private static void switchToRegionalAuthorisation(AppDriver app) {
        // The Mine tab's rl_jingxiaoshang opens the list of authorisations; two rows must load,
        // and row 1 is the regional one.
        Lsg.tapTab(app, R.id.Ll_tab5);
        Lsg.in(Lsg.fragment(app, MineFragment.class), R.id.rl_jingxiaoshang).performClick();
        app.waitAndFollow();
        RecyclerView auths = (RecyclerView) app.view(R.id.recycleview);
        AppDriver.waitFor(() -> Lsg.rows(auths) == 2);
        Lsg.row(auths, 1).performClick();
        app.waitAndFollow();
        if (!(app.current instanceof com.calretor.plus.crm.ui.base.MainActivityLSG)) throw new AssertionError(app.current);
        // settle lets the reopened main screen finish its first load before the home fragment is
        // looked up.
        Lsg.settle();
    }

    private static View findRowOrNull(RecyclerView list, String text) {
        // Lays out every row until one shows a TextView whose whole trimmed text equals the given
        // text; a longer text containing it does not match.
        for (int i = 0; i < Lsg.rows(list); i++) {
            View r = Lsg.row(list, i);
            if (Lsg.texts(r).contains(text)) return r;
        }
        return null;
    }

    private static View findRow(RecyclerView list, String text) {
        View r = findRowOrNull(list, text);
        if (r == null) throw new AssertionError("no row showing " + text);
        return r;
    }

    /**
     * Counts customer 1003's messages not marked read; a missing isRead gives null and a stored
     * "0" or 0 both count, while a number 1 reads as "1" and does not.
     */
    private static int unreadCount() {
        int n = 0;
        for (com.google.gson.JsonElement e : Lsg.backend().table("messages")) {
            JsonObject m = e.getAsJsonObject();
            if ("1003".equals(Lsg.str(m, "customerId")) && !"1".equals(Lsg.str(m, "isRead"))) n++;
        }
        return n;
    }

    /**
     * Counts stored orders of any customer whose status reads "3", as the handed-over list's
     * total.
     */
    private static int handedOverCount() {
        int n = 0;
        for (com.google.gson.JsonElement e : Lsg.backend().table("lsgOrders")) {
            if ("3".equals(Lsg.str(e.getAsJsonObject(), "status"))) n++;
        }
        return n;
    }

    /**
     * The first subscription of customer 1003 for this VIN, or null when there is none.
     */
    private static JsonObject subscriptionOf(String vin) {
        for (com.google.gson.JsonElement e : Lsg.backend().table("subscriptions")) {
            JsonObject s = e.getAsJsonObject();
            if ("1003".equals(Lsg.str(s, "customerId")) && vin.equals(Lsg.str(s, "vin"))) return s;
        }
        return null;
    }
}
