/*
 * Robolectric tests of the Mine tab that log in through AppDriver, open the tab's entries and
 * check both the screen and the backend rows read or changed through Lsv. Icons are compared by
 * the resource id a drawable was created from, so switching states shows up as a change of
 * resource. Certification and signing are finished by calling the backend's own pages or
 * confirming on the web view, and the tests then check the flags on the customer's info. The
 * maker-switch test always restores the dealer authorisation in a finally block, because the other
 * tests log in with the same account.
 */
package com.calretor.plus.crm.lsv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.PermissionRequest;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.calretor.plus.crm.AppDriver;
import com.calretor.plus.crm.R;
import com.calretor.plus.crm.lsv.home.DaiFaYunFragmentLSV;
import com.calretor.plus.crm.lsv.home.HomeFragmentLSV;
import com.calretor.plus.crm.lsv.mine.ApplyRenzhengActivityLSV;
import com.calretor.plus.crm.lsv.mine.DaiPingJiaFragmentLSV;
import com.calretor.plus.crm.lsv.mine.KeFuPhoneLSVActivity;
import com.calretor.plus.crm.lsv.mine.MineFragmentLSV;
import com.calretor.plus.crm.lsv.mine.PingJiaActivityLSV;
import com.calretor.plus.crm.lsv.mine.SelectDealerLSVActivity;
import com.calretor.plus.crm.lsv.mine.YiPingJiaFragmentLSV;
import com.calretor.plus.crm.mycustomutils.httputil.PostData;
import com.calretor.plus.crm.ui.base.MyDajiaqianWebview;
import com.calretor.plus.crm.ui.home.SelectBrandActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * LSV line (dealer 13800000004), the Mine tab: avatar and grade, company and personal certification, the auto-sign
 * switch, switching to the maker's authorisation (whose Home filters by brand), service hotlines and online chat,
 * rating received cars.
 */
@RunWith(RobolectricTestRunner.class)
public class LsvMineTest {
    /**
     * A new driver for each test method, since JUnit builds a fresh instance per test.
     */
    private final AppDriver app = new AppDriver();

    /**
     * Clicks the fourth tab every time it is called, so calling it again also re-selects the tab.
     * It returns the Mine fragment's root view, which requireView only gives while that view
     * exists.
     */
    private View mine() {
        app.click(R.id.Ll_tab4);
        MineFragmentLSV f = Lsv.fragment(app.current, MineFragmentLSV.class);
        return f.requireView();
    }

    /** Leaves the Mine tab and comes back to it, which reloads the profile. */
    private void reopenMine() {
        app.click(R.id.Ll_tab1);
        app.click(R.id.Ll_tab4);
    }

    /** The resource an ImageView shows (0 while it shows none). */
    private static int icon(ImageView v) {
        // The Robolectric shadow records the resource id the drawable was built from. For example,
        // after the app shows R.mipmap.icon_v5 this returns that id, and a drawable built without
        // a resource id does not.
        return v.getDrawable() == null ? 0 : shadowOf(v.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void theProfileShowsTheGradeAndANewAvatarIsUploaded() throws Exception {
        Lsv.grantPermissions();
        app.logInFromLaunch(Lsv.PHONE);
        View mine = mine();
        // The grade icon and the dealer label both depend on the profile load, and only the icon
        // needs a wait.
        AppDriver.waitFor(() -> icon((ImageView) mine.findViewById(R.id.img_vip)) == R.mipmap.icon_v5);
        assertEquals(app.current.getString(R.string.text_jingxiaoshang), Lsv.text(mine, R.id.tv_jxs));
        assertTrue(Lsv.shown(mine, R.id.rl_autosign));
        assertTrue(Lsv.shown(mine, R.id.rl_dealer_unreceive));

        Lsv.tap(mine, R.id.iv_head);
        // A photo is picked and cropped through the system picker flow, and the wait ends when the
        // saved appImageUrl points under /files/.
        Lsv.pickAndCrop(app, app.current, Lsv.photo("avatar.jpg"));
        AppDriver.waitFor(() -> Lsv.s(Lsv.info(), "appImageUrl").contains("/files/"));
        // the address saved serves the uploaded photo
        HttpURLConnection photo = (HttpURLConnection) new URL(Lsv.s(Lsv.info(), "appImageUrl")).openConnection();
        assertEquals(200, photo.getResponseCode());
        assertTrue(photo.getContentLength() > 0);
        photo.disconnect();
    }

    @Test
    public void companyCertificationIsAskedForAndTheLegalPersonConfirmsIt() throws Exception {
        // Sets the certification state through Lsv.flags so that the company shows as not
        // certified at first.
        Lsv.flags("0", "1", 1);
        app.logInFromLaunch(Lsv.PHONE);
        View mine = mine();
        ImageView company = mine.findViewById(R.id.iv_companyRenzheng1);
        AppDriver.waitFor(() -> icon(company) == R.mipmap.icon_weirenzheng);
        Lsv.tap(mine, R.id.rl_companyRenzheng);
        Activity apply = app.follow();
        assertTrue(apply instanceof ApplyRenzhengActivityLSV);
        View form = apply.getWindow().getDecorView();
        assertEquals("南京江北汽车销售有限公司", Lsv.text(form, R.id.tv_dealerName));

        // without the legal person the request is refused and the form stays
        app.click(R.id.tv_sure);
        AppDriver.waitForToast("请输入法人姓名");
        assertFalse(apply.isFinishing());
        app.type(R.id.et_farenName, "周建华");
        app.type(R.id.et_farenPhone, "13912345678");
        app.click(R.id.tv_sure);
        AppDriver.waitFor(apply::isFinishing);
        // Exactly one company request with that mobile must exist, and it stays pending until it
        // is confirmed.
        List<JsonObject> asked = Lsv.rows("esignAuths", o -> "company".equals(Lsv.s(o, "kind")) && "13912345678".equals(Lsv.s(o, "mobile")));
        assertEquals(1, asked.size());
        assertEquals("周建华", Lsv.s(asked.get(0), "charger"));
        assertEquals("pending", Lsv.s(asked.get(0), "status"));

        // the legal person confirms on the page the SMS sent; the Mine tab then shows the company certified
        String page = AppDriver.backend().baseUrl() + "esign/companyauth/" + Lsv.s(asked.get(0), "id");
        assertTrue(Lsv.get(page).contains("周建华"));
        assertTrue(Lsv.get(page + "/confirm").contains("认证完成"));
        assertEquals("1", Lsv.s(Lsv.info(), "entCer"));
        // Going back and reopening the tab reloads the profile, so the icon switches to certified.
        // Tapping the row again then only toasts that the certification is complete.
        app.back();
        reopenMine();
        AppDriver.waitFor(() -> icon(company) == R.mipmap.icon_yirenzheng);
        Lsv.tap(mine, R.id.rl_companyRenzheng);
        assertEquals("您已完成企业认证", AppDriver.latestToast());
    }

    @Test
    public void personalCertificationComesBackThroughTheProvidersReturnLink() throws Exception {
        Lsv.flags("1", "0", 1);
        Lsv.grantPermissions();
        app.logInFromLaunch(Lsv.PHONE);
        View mine = mine();
        ImageView person = mine.findViewById(R.id.iv_personRenzheng1);
        AppDriver.waitFor(() -> icon(person) == R.mipmap.icon_weirenzheng);
        Lsv.tap(mine, R.id.rl_personRenzheng);
        Activity auth = app.waitAndFollow();
        assertTrue(auth instanceof MyDajiaqianWebview);
        // the camera for the face check goes only to the provider's site the app opened
        WebView web = auth.findViewById(R.id.myWeb);
        String opened = shadowOf(web).getLastLoadedUrl();
        // The address the web view loaded is pushed into its history so that the page counts as
        // open before the permission checks. The camera must then be granted for that origin and
        // refused for any other.
        shadowOf(web).pushEntryToHistory(opened);
        assertTrue(cameraGiven(web, opened));
        assertFalse(cameraGiven(web, "https://other.example"));
        // Confirming on the provider's page closes the web view and sets perCer to "1".
        Lsv.confirmOnPage(auth, R.id.myWeb, "confirm");
        assertTrue(auth.isFinishing());
        assertEquals("1", Lsv.s(Lsv.info(), "perCer"));
        app.back();
        reopenMine();
        AppDriver.waitFor(() -> icon(person) == R.mipmap.icon_yirenzheng);
        Lsv.tap(mine, R.id.rl_personRenzheng);
        AppDriver.waitForToast("您已完成个人实名认证");
    }

    private static boolean cameraGiven(WebView web, String origin) {
        // Asks the web view's chrome client for camera access from the given origin. Only a grant
        // made before onPermissionRequest returns counts: the flag is read right after the call,
        // so a deny or a deferred answer both give false.
        boolean[] given = {false};
        shadowOf(web).getWebChromeClient().onPermissionRequest(new PermissionRequest() {
            @Override
            public Uri getOrigin() {
                return Uri.parse(origin);
            }

            @Override
            public String[] getResources() {
                return new String[]{PermissionRequest.RESOURCE_VIDEO_CAPTURE};
            }

            @Override
            public void grant(String[] resources) {
                given[0] = true;
            }

            @Override
            public void deny() {
            }
        });
        return given[0];
    }

    @Test
    public void theAutoSignSwitchTurnsSigningWithoutConfirmationOffAndOn() {
        // autoSign is set on the backend customer before login, so the switch starts in its on
        // state.
        Lsv.customer().addProperty("autoSign", true);
        app.logInFromLaunch(Lsv.PHONE);
        View mine = mine();
        ImageView sw = mine.findViewById(R.id.iv_autosign_switch);
        AppDriver.waitFor(() -> icon(sw) == R.mipmap.autosign_oath);
        // Each tap flips the switch icon and the stored autoSign value together, and the test
        // checks both directions.
        Lsv.tap(mine, R.id.rl_autosign);
        AppDriver.waitFor(() -> icon(sw) == R.mipmap.autosign_unoath);
        assertFalse(Lsv.customer().get("autoSign").getAsBoolean());
        Lsv.tap(mine, R.id.rl_autosign);
        AppDriver.waitFor(() -> icon(sw) == R.mipmap.autosign_oath);
        assertTrue(Lsv.customer().get("autoSign").getAsBoolean());
    }

    @Test
    public void switchingToTheMakerShowsTheBrandFilterThenBackToTheDealer() throws Exception {
        app.logInFromLaunch(Lsv.PHONE);
        // The finally block runs backToTheDealer even when an assertion fails, so the account is
        // never left on the maker's authorisation for later tests.
        try {
            View mine = mine();
            Lsv.tap(mine, R.id.rl_jingxiaoshang);
            Activity select = app.waitAndFollow();
            assertTrue(select instanceof SelectDealerLSVActivity);
            RecyclerView auths = select.findViewById(R.id.recycleview);
            // The account has two authorisations. Picking the second reopens the main screen as
            // the maker, and the profile's custType becomes "2".
            assertEquals(2, auths.getAdapter().getItemCount());
            assertEquals("上汽大众汽车有限公司", Lsv.text(Lsv.row(auths, 1), R.id.tv_dealer));
            Lsv.tap(Lsv.row(auths, 1));
            Activity maker = app.waitAndFollow();
            assertTrue(maker instanceof MainActivityLSV);
            assertEquals("2", Lsv.s(Lsv.customer().getAsJsonObject("profile"), "custType"));

            // the maker's Home filters the orders by brand
            HomeFragmentLSV home = Lsv.fragment(maker, HomeFragmentLSV.class);
            assertTrue(Lsv.shown(home.requireView(), R.id.ll_brand));
            RecyclerView waiting = (RecyclerView) Lsv.find(Lsv.fragment(maker, DaiFaYunFragmentLSV.class), R.id.recycleview);
            // The maker's waiting list starts with five orders. Picking the third of three brands
            // closes the brand screen, and the list narrows to the single order of that brand.
            AppDriver.waitFor(() -> waiting.getAdapter().getItemCount() == 5);
            Lsv.tap(home.requireView(), R.id.ll_brand);
            Activity brands = app.follow();
            assertTrue(brands instanceof SelectBrandActivity);
            RecyclerView brandList = brands.findViewById(R.id.recycleview);
            AppDriver.waitFor(() -> brandList.getAdapter().getItemCount() == 3);
            assertTrue(Lsv.texts(Lsv.row(brandList, 2)).contains("斯柯达"));
            Lsv.tap(Lsv.row(brandList, 2));
            assertTrue(brands.isFinishing());
            app.back();
            AppDriver.waitFor(() -> Lsv.rows(waiting).size() == 1 && Lsv.rows(waiting).get(0).get(0).equals("LSVKD6E25TN100442"));
            assertEquals("斯柯达", Lsv.text(home.requireView(), R.id.tv_brand));

            // and back to the dealer, whose Home has no brand filter
            app.click(R.id.Ll_tab4);
            Lsv.tap(Lsv.fragment(maker, MineFragmentLSV.class).requireView(), R.id.rl_jingxiaoshang);
            Activity selectAgain = app.waitAndFollow();
            RecyclerView again = selectAgain.findViewById(R.id.recycleview);
            // The rows' order is not assumed: if the first authorisation in the activity's data
            // has id "0" the second row is tapped, otherwise the first.
            int other = "0".equals(String.valueOf(((com.calretor.plus.crm.mode.PrimaryKeyBean.CrmAuthListBean) authAt(selectAgain, 0)).getId())) ? 1 : 0;
            Lsv.tap(Lsv.row(again, other));
            Activity dealer = app.waitAndFollow();
            assertTrue(dealer instanceof MainActivityLSV);
            // Back on the dealer, custType returns to "3" and the Home page hides the brand
            // filter.
            assertEquals("3", Lsv.s(Lsv.customer().getAsJsonObject("profile"), "custType"));
            assertFalse(Lsv.shown(Lsv.fragment(dealer, HomeFragmentLSV.class).requireView(), R.id.ll_brand));
        } finally {
            backToTheDealer();
        }
    }

    private static Object authAt(Activity select, int i) {
        // Reads the selection activity's private mdatas list through Lsv.field. The index must
        // exist, or list.get throws.
        List<?> list = Lsv.field(select, "mdatas");
        return list.get(i);
    }

    /** Leaves the customer on the dealer's authorisation, as the app's own switch does (for the tests after). */
    private void backToTheDealer() throws Exception {
        // Does nothing when custType is already "3", so it can run safely after a test that ended
        // on the dealer.
        if ("3".equals(Lsv.s(Lsv.customer().getAsJsonObject("profile"), "custType"))) return;
        PostData post = new PostData();
        post.push("authId", "5");
        post.push("dimCodeRoute", "lsv");
        post.post();
        // Sends authId 5 with the lsv route as a JSON body to the backend's switchDefaultDealer
        // endpoint, the same request the app makes when switching.
        HttpURLConnection c = (HttpURLConnection) new URL(AppDriver.backend().apiUrl() + "crm/newCustomer/switchDefaultDealer").openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(post.toString().getBytes(StandardCharsets.UTF_8));
        }
        // getInputStream sends the request and waits for the reply. For an error status
        // HttpURLConnection throws an IOException here, so a failed switch fails the test.
        c.getInputStream().close();
    }

    @Test
    public void hotlinesAreDialledAndTheOnlineServiceOpens() {
        Lsv.grantPermissions();
        app.logInFromLaunch(Lsv.PHONE);
        Lsv.tap(mine(), R.id.rl_kefu);
        Activity kefu = app.follow();
        assertTrue(kefu instanceof KeFuPhoneLSVActivity);
        View root = kefu.getWindow().getDecorView();
        // The hotline text arrives after a load, so the wait matches part of the number before the
        // whole line is compared.
        AppDriver.waitFor(() -> Lsv.text(root, R.id.tv_service_tel).contains("400-820-6688"));
        assertEquals("全国客服热线:400-820-6688/021-61006688", Lsv.text(root, R.id.tv_service_tel));
        RecyclerView outlets = kefu.findViewById(R.id.recycleview);
        assertTrue(outlets.getAdapter().getItemCount() > 0);

        // Keeps the dialog showing before the tap, so waitDialog can tell the new numbers dialog
        // apart from it.
        Dialog before = Lsv.dialog();
        app.click(R.id.ll_phone0);
        Dialog numbers = Lsv.waitDialog(before, R.id.ll_add);
        LinearLayout list = numbers.findViewById(R.id.ll_add);
        // The first hotline row offers two numbers. Tapping the first starts a direct ACTION_CALL
        // whose data is the tel: URI of that number.
        assertEquals(2, list.getChildCount());
        Lsv.tap(list.getChildAt(0), R.id.tv_phone);
        Intent call = app.nextStarted();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:400-820-6688", call.getDataString());

        app.click(R.id.tv_kefu_online);
        final Intent[] next = new Intent[1];
        AppDriver.waitFor(() -> (next[0] = app.nextStarted()) != null);
        assertTrue(next[0].getComponent().getClassName().endsWith("OnlineKeFuActivity"));
    }

    @Test
    public void receivedCarsAreRatedAndABadRatingNeedsAReason() {
        app.logInFromLaunch(Lsv.PHONE);
        Lsv.tap(mine(), R.id.rl_pingjia);
        Activity rating = app.follow();
        assertTrue(rating instanceof PingJiaActivityLSV);
        DaiPingJiaFragmentLSV toRate = Lsv.fragment(rating, DaiPingJiaFragmentLSV.class);
        RecyclerView rows = (RecyclerView) Lsv.find(toRate, R.id.recycleview);
        // The wait requires at least three cars to rate with the bottom bar shown, then waits for
        // this car's tag area to be filled before a bad rating is chosen.
        AppDriver.waitFor(() -> rows.getAdapter().getItemCount() >= 3 && Lsv.shown(toRate.requireView(), R.id.rl_bottom));
        String vin = "LSVBC8K18TN102680";
        AppDriver.waitFor(() -> ((ViewGroup) Lsv.row(rows, vin).findViewById(R.id.autorow_edit)).getChildCount() > 0);
        View row = Lsv.row(rows, vin);
        Lsv.tap(row, R.id.rb_cha_ping);
        assertTrue(Lsv.shown(row, R.id.autorow_edit));

        // a bad rating without a tag or a reason is refused before sending
        Lsv.tap(toRate.requireView(), R.id.rl_confirm_ping_jia);
        assertEquals("差评评价不能为空", AppDriver.latestToast());
        ViewGroup tags = row.findViewById(R.id.autorow_edit);
        View late = null;
        for (int i = 0; i < tags.getChildCount(); i++) {
            if (Lsv.texts(tags.getChildAt(i)).contains("送车延误")) late = tags.getChildAt(i);
        }
        assertNotNull(late);
        Lsv.tap(late);
        int count = rows.getAdapter().getItemCount();
        Lsv.tap(toRate.requireView(), R.id.rl_confirm_ping_jia);
        // A successful submit moves the pager to the rated tab at index 1.
        AppDriver.waitFor(() -> ((ViewPager) rating.findViewById(R.id.vp)).getCurrentItem() == 1);

        // The backend stores level "0" for the bad rating, with the tag among its dictValues. In
        // the same submit another car that was not touched is stored with level "1".
        JsonObject remark = Lsv.rows("remarks", o -> vin.equals(Lsv.s(o, "vin"))).get(0);
        assertEquals("0", Lsv.s(remark, "level"));
        assertTrue(remark.get("dictValues").toString().contains("送车延误"));
        assertEquals("1", Lsv.s(Lsv.rows("remarks", o -> "LSVBA2C37TN102462".equals(Lsv.s(o, "vin"))).get(0), "level"));
        RecyclerView rated = (RecyclerView) Lsv.find(Lsv.fragment(rating, YiPingJiaFragmentLSV.class), R.id.recycleview_yi_ping_jia);
        // The rated list must show the car with its bad rating and tag, and the to-rate list must
        // then empty.
        AppDriver.waitFor(() -> Lsv.rows(rated).stream().anyMatch(r -> r.contains(vin)));
        List<String> shown = Lsv.rows(rated).stream().filter(r -> r.contains(vin)).findFirst().get();
        assertTrue(shown.toString(), shown.contains("差评") && shown.contains("送车延误"));
        assertTrue(count >= 3);
        AppDriver.waitFor(() -> rows.getAdapter().getItemCount() == 0);
    }
}
