/*
 * Robolectric tests of the SMIL trace tab, the help centre, the profile tab and the dealer entry,
 * each starting from SmilSteps.logIn and driving the screens through a fresh AppDriver. Assertions
 * compare what the app loads or shows with the backend's stored rows, read through SmilSteps and
 * AppDriver.backend(), and the backend's routes are also called directly through
 * SmilSearchTest.fetch and post. Tests that edit a stored row for their scenario first keep the
 * old value and write it back in a finally block, so a failing assertion does not leave the edited
 * row for later tests.
 */
package com.calretor.plus.crm.smil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.calretor.plus.crm.AppDriver;
import com.calretor.plus.crm.R;
import com.calretor.plus.crm.common.dealerunreceive.DealerUnReceiveListActivity;
import com.calretor.plus.crm.mybaseapp.MyBaseAct;
import com.calretor.plus.crm.smil.mine.HelpCenterActivitySMIL;
import com.calretor.plus.crm.smil.mine.MineFragmentSMIL;
import com.calretor.plus.crm.smil.trace.TraceFragmentSMIL;
import com.calretor.plus.summerchenlibrary.utils.SharedPreferencesUtil;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

/** SMIL trace dashboard, help centre and profile. */
@RunWith(RobolectricTestRunner.class)
public class SmilMineTest {
    /**
     * Prefix of the javascript: URL the trace page's client loads once the page finishes; the test
     * cuts off this prefix and the closing parenthesis to reach the JSON user object passed to the
     * page.
     */
    private static final String USER_JS = "javascript:getFilterUserFromNative(";
    /**
     * JUnit builds a new instance for each test method, so every test gets its own driver and its
     * own SmilSteps bound to it.
     */
    private final AppDriver app = new AppDriver();
    private final SmilSteps smil = new SmilSteps(app);

    @Test
    public void traceTabShowsTheOverviewInTheAppLanguageAndHandsThePageTheUser() throws Exception {
        smil.logIn();
        app.click(R.id.Ll_tab3);
        WebView web = SmilSteps.in(smil.fragment(TraceFragmentSMIL.class), R.id.myWeb);
        // The first URL the trace WebView loads is the overview page with the app's current
        // language code appended as a query parameter.
        String url = shadowOf(web).getLastLoadedUrl();
        assertEquals(AppDriver.backend().baseUrl() + "logisticsOverview?language=" + MyBaseAct.languageType, url);

        // once the page has loaded it gets the stored user, whose token fetches the page's figures
        shadowOf(web).getWebViewClient().onPageFinished(web, url);
        // Calling onPageFinished by hand makes the client load its javascript: call, which
        // replaces the last loaded URL, so the URL is read again here.
        String js = shadowOf(web).getLastLoadedUrl();
        assertTrue(js, js.startsWith(USER_JS));
        // Example: a loaded URL of getFilterUserFromNative({"token":"abc"}) after the javascript:
        // prefix leaves {"token":"abc"} once the prefix and the final ")" are cut, and Gson reads
        // "abc" from it.
        String token = JsonParser.parseString(js.substring(USER_JS.length(), js.length() - 1)).getAsJsonObject().get("token").getAsString();
        // The token handed to the page must be the one the login stored in shared preferences.
        assertEquals(SharedPreferencesUtil.getInstance(app.current).getValueByKeyString("token", ""), token);
        // The fetched HTML must name the overview route, which is the route the token is used with
        // next.
        assertTrue(SmilSearchTest.fetch(url).contains("getLogisticsOverview"));
        // Posting an empty reqData object with the same token returns the figures the page would
        // show, under repData.
        JsonObject overview = SmilSearchTest.post("smil/crm/crmOrder/getLogisticsOverview", token, "{}").getAsJsonObject("repData");
        // The waiting and shipped counts must equal the customer's stored orders with status W and
        // D; the total counts all of the customer's stored orders, whatever their status.
        assertEquals(SmilSteps.orders("W").size(), overview.get("waiting").getAsInt());
        assertEquals(SmilSteps.orders("D").size(), overview.get("shipped").getAsInt());
        assertEquals(SmilSteps.rows("smilOrders").size(), overview.get("total").getAsInt());
    }

    @Test
    public void helpCentreOpensTheHelpPageInTheAppLanguage() throws Exception {
        smil.logIn();
        app.click(R.id.Ll_tab4);
        app.click(R.id.rl_help);
        // follow() returns the activity the click started, which must be the help screen.
        assertTrue(app.follow() instanceof HelpCenterActivitySMIL);
        String url = shadowOf((WebView) app.view(R.id.myWeb)).getLastLoadedUrl();
        assertEquals(AppDriver.backend().baseUrl() + "help?language=" + MyBaseAct.languageType, url);
        // The URL check alone would pass in any language, so the code is pinned to en-us, which
        // the English text fetched next relies on.
        assertEquals("en-us", MyBaseAct.languageType);
        assertTrue(SmilSearchTest.fetch(url).contains("How to subscribe to a car"));
    }

    @Test
    public void appLinksOfTheTraceAndHelpPagesAreLoadedFromTheSiteInsteadOfFollowed() {
        smil.logIn();
        String base = AppDriver.backend().baseUrl();
        app.click(R.id.Ll_tab3);
        WebView trace = SmilSteps.in(smil.fragment(TraceFragmentSMIL.class), R.id.myWeb);
        WebViewClient client = shadowOf(trace).getWebViewClient();
        // A link with the app's scheme is consumed (true), and its path and query are reloaded
        // under the backend base URL; here the link ending in help?language=en-us becomes base +
        // "help?language=en-us".
        assertTrue(client.shouldOverrideUrlLoading(trace, "ajpcrm://crm-app.example/help?language=en-us"));
        assertEquals(base + "help?language=en-us", shadowOf(trace).getLastLoadedUrl());
        // A link already on the site is not consumed, so the WebView follows it itself.
        assertFalse(client.shouldOverrideUrlLoading(trace, base + "static/appPrivacy.html"));

        app.click(R.id.Ll_tab4);
        app.click(R.id.rl_help);
        app.follow();
        WebView help = (WebView) app.view(R.id.myWeb);
        // The help screen's client does the same for a different scheme and host, and keeps a
        // query of two parameters in its order.
        assertTrue(shadowOf(help).getWebViewClient().shouldOverrideUrlLoading(help, "sampleapp://portal.example/help?id=2&language=en-us"));
        assertEquals(base + "help?id=2&language=en-us", shadowOf(help).getLastLoadedUrl());
    }

    @Test
    public void profileShowsNameAndGradeAndAPickedImageBecomesTheAvatar() throws Exception {
        // The stored JSON row is edited in place, so the old points and avatar URL are kept here
        // for the finally block.
        JsonObject info = AppDriver.backend().find("userInformation", "customerId", SmilSteps.CUSTOMER);
        String points = info.get("personPoints").getAsString();
        String avatar = info.get("appImageUrl").getAsString();
        // Points are stored as a string; at 1200 the grade icon must become icon_v4.
        info.addProperty("personPoints", "1200");
        try {
            smil.logIn();
            app.click(R.id.Ll_tab4);
            MineFragmentSMIL mine = smil.fragment(MineFragmentSMIL.class);
            // The main activity is kept because the picker and the cropper deliver their results
            // back to it after other screens have been started.
            Activity main = app.current;
            assertEquals("海外出口贸易有限公司", app.text(R.id.tv_name));
            ImageView vip = SmilSteps.in(mine, R.id.img_vip);
            // The grade icon is set after the profile loads, so the test polls the drawable's
            // resource id instead of asserting at once.
            AppDriver.waitFor(() -> shadowOf(vip.getDrawable()).getCreatedFromResId() == R.mipmap.icon_v4);
            // With the stored customer type, the dealer row stays hidden; the dealer test below
            // changes that type.
            assertEquals(View.GONE, app.view(R.id.rl_dealer_unreceive).getVisibility());

            // pick an image, crop it; it is uploaded and kept as the avatar
            shadowOf(AppDriver.app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            // With camera and storage permissions granted beforehand, tapping the avatar starts
            // the multi-image picker.
            app.click(R.id.iv_head);
            Intent pick = app.nextStarted();
            assertEquals(MultiImageSelectorActivity.class.getName(), pick.getComponent().getClassName());
            // A small PNG of 40 by 30 pixels in one colour is written to the cache directory, so
            // the cropper gets an image file it can decode.
            File image = new File(main.getCacheDir(), "smil_avatar.png");
            Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(0xFF2B7BE5);
            try (FileOutputStream out = new FileOutputStream(image)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            // The picker's result carries a list with the single image path under the
            // select_result extra.
            shadowOf(main).receiveResult(pick, Activity.RESULT_OK,
                    new Intent().putStringArrayListExtra("select_result", new ArrayList<>(Collections.singletonList(image.getPath()))));
            // Idling lets the result handler run, which starts the cropper.
            AppDriver.idle();
            Intent crop = app.nextStarted();
            assertEquals(UCropActivity.class.getName(), crop.getComponent().getClassName());
            // The crop intent is started by hand and done is pressed; the result code and intent
            // it sets are then handed to the main activity as the cropper's answer.
            app.start(crop);
            app.click(R.id.stub_ucrop_done);
            Intent cropped = shadowOf(app.current).getResultIntent();
            int code = shadowOf(app.current).getResultCode();
            // The cropper is closed before the main activity receives its result.
            app.back();
            shadowOf(main).receiveResult(crop, code, cropped);
            // The upload ends with the stored avatar URL under the backend's files path; the wait
            // polls the stored row until it does.
            AppDriver.waitFor(() -> info.get("appImageUrl").getAsString().startsWith(AppDriver.backend().baseUrl() + "files/"));
        } finally {
            // Both stored values are written back even when an assertion above failed.
            info.addProperty("personPoints", points);
            info.addProperty("appImageUrl", avatar);
        }
    }

    @Test
    public void aDealerSeesAndOpensTheNoReceiveTimes() {
        // The customer's stored profile is edited in place, and its original custType is kept for
        // the finally block.
        JsonObject profile = AppDriver.backend().customer(SmilSteps.CUSTOMER).getAsJsonObject("profile");
        String type = profile.get("custType").getAsString();
        // With custType "3" stored, the profile tab must show the dealer row.
        profile.addProperty("custType", "3");
        try {
            smil.logIn();
            app.click(R.id.Ll_tab4);
            assertTrue(app.view(R.id.rl_dealer_unreceive).isShown());
            app.click(R.id.rl_dealer_unreceive);
            // Only the started intent is checked; the dealer list screen itself is not opened.
            assertEquals(DealerUnReceiveListActivity.class.getName(), app.nextStarted().getComponent().getClassName());
        } finally {
            profile.addProperty("custType", type);
        }
    }
}
