/*
 * Drives the settings and subscription screens through AppDriver under Robolectric, then checks
 * both the views and the backend's stored data after each tap. Most tests log in from launch and
 * reach settings through openSettings or MineSteps.openMine. MineSteps.settle or waitFor lets
 * replies, layout and reloads run before each assertion. keep and putBack wrap every test: the
 * backend's data is copied before and put back after, because tests here edit the version record
 * and drop a subscription. The JVM proxy is also cleared afterwards, since the LSG test sets it.
 */
package com.calretor.plus.crm.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.calretor.plus.crm.AppDriver;
import com.calretor.plus.crm.R;
import com.calretor.plus.crm.lsv.MainActivityLSV;
import com.calretor.plus.crm.mode.UserBean;
import com.calretor.plus.crm.ui.base.MainActivity;
import com.calretor.plus.crm.ui.base.MyCommonWebView;
import com.calretor.plus.crm.ui.base.MyLoginActivity;
import com.calretor.plus.crm.ui.home.DaiFaYunFragment;
import com.calretor.plus.crm.ui.home.YiFaYunFragment;
import com.calretor.plus.crm.ui.mine.MineFragment;
import com.calretor.plus.crm.ui.mine.MyDingyueActivity;
import com.calretor.plus.crm.ui.mine.SettingActivity;
import com.calretor.plus.crm.ui.mine.lsg.MyDingyueActivityLSG;
import com.calretor.plus.summerchenlibrary.utils.SharedPreferencesUtil;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import crmbackend.CrmBackend;

/** Settings (cache, version, legal pages, logout) and my subscriptions, for the standard and LSG lines. */
@RunWith(RobolectricTestRunner.class)
public class MineSettingTest {
    /**
     * JUnit makes a new instance for each test method, so the driver and its current activity
     * start fresh in every test.
     */
    private final AppDriver app = new AppDriver();

    @Before
    public void keep() {
        // The snapshot has to be taken before anything runs, so putBack can undo the version edit
        // and the unsubscribe that tests make to the backend.
        MineSteps.keepData();
    }

    @After
    public void putBack() {
        // Clearing properties that were never set does nothing, so this is harmless for tests that
        // skip proxyToBackend.
        MineSteps.noProxy();
        MineSteps.restoreData();
    }

    /**
     * Set only by openSettings; the logout test reads it to check that the main screen under
     * settings is finishing.
     */
    private MainActivity main;

    /**
     * Logs in with the given phone, opens Mine, and taps the settings icon. follow answers the
     * activity that tap started.
     */
    private SettingActivity openSettings() {
        MineFragment mine = MineSteps.openMine(app, "13800000001");
        main = (MainActivity) app.current;
        app.click(mine.getView().findViewById(R.id.icon_shezhi));
        return (SettingActivity) app.follow();
    }

    /** taps the right-hand (confirm) button of the question dialog shown last */
    private void confirm() {
        // Call this right after the tap that opens the dialog, so that dialog is the latest one
        // shown.
        app.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
    }

    @Test
    public void clearingTheCacheEmptiesItAndTheSizeDrops() throws Exception {
        // A 64 * 1024 = 65536-byte file in a cache subfolder makes the shown size a nonzero KB
        // value before clearing.
        File junk = new File(AppDriver.app().getCacheDir(), "pages/old.bin");
        junk.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(junk)) {
            out.write(new byte[64 * 1024]);
        }
        openSettings();
        assertEquals("1.9.2", app.text(R.id.tv_version_code));
        assertTrue(app.text(R.id.tv_cache), app.text(R.id.tv_cache).endsWith("KB"));
        assertFalse(app.text(R.id.tv_cache).equals("0KB"));
        app.click(R.id.rl_clear_cache);
        confirm();
        assertEquals("0KB", app.text(R.id.tv_cache));
        assertEquals("清除完毕", AppDriver.latestToast());
        // Clearing must delete the files themselves, not only reset the label to 0KB.
        assertFalse(junk.exists());
    }

    @Test
    public void versionCheckOffersTheNewerVersionOrSaysItIsTheLatest() {
        SettingActivity settings = openSettings();
        // the backend's version record (9.9.9) is newer than the app's 1.9.2
        app.click(R.id.rl_version_code);
        MineSteps.settle();
        // The update dialog is found by its fragment tag "update".
        DialogFragment update = (DialogFragment) settings.getSupportFragmentManager().findFragmentByTag("update");
        TextView log = update.getDialog().findViewById(R.id.tv_content);
        // Only the first line of the backend's updateLog is required to appear in the dialog text.
        assertTrue(log.getText().toString(), log.getText().toString().contains(
                CrmBackend.str(AppDriver.backend().data().getAsJsonObject("version"), "updateLog").split("\n")[0]));
        // the download (its address cannot be fetched) fails, and a second tap tries it again
        shadowOf(AppDriver.app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The toast count is read before each tap, so a toast left from the first try cannot
        // satisfy the second wait. This checks that the button still works after a failure.
        for (int tries = 1; tries <= 2; tries++) {
            int toasts = ShadowToast.shownToastCount();
            app.click(update.getDialog().findViewById(R.id.tv_ok));
            AppDriver.waitFor(() -> ShadowToast.shownToastCount() > toasts && "下载失败".equals(AppDriver.latestToast()));
        }
        app.click(update.getDialog().findViewById(R.id.tv_cancle));

        // Setting the backend's version record to the app's own 1.9.2 and 192 makes the second
        // check find nothing newer. restoreData puts the old record back.
        JsonObject version = AppDriver.backend().data().getAsJsonObject("version");
        version.addProperty("versionName", "1.9.2");
        version.addProperty("versionCode", 192);
        app.click(R.id.rl_version_code);
        MineSteps.settle();
        assertEquals(settings.getString(R.string.current_the_latestversion), AppDriver.latestToast());
    }

    @Test
    public void legalPagesOpenFromTheWebAddress() throws Exception {
        openSettings();
        // Each pair is a view id name and the page path appended to the backend's base URL.
        String[][] pages = {{"tv_user_agreement", "static/serviceAgreement.html"}, {"tv_privacy_policy", "static/appPrivacy.html"},
                {"tv_close_account", "static/logout.html"}};
        for (String[] p : pages) {
            // Ids are resolved by name at run time with getIdentifier.
            app.click(app.current.getResources().getIdentifier(p[0], "id", app.current.getPackageName()));
            Intent page = app.nextStarted();
            assertEquals(MyCommonWebView.class.getName(), page.getComponent().getClassName());
            assertEquals(AppDriver.backend().baseUrl() + p[1], page.getStringExtra("webUrl"));
            // Fetching the address confirms the backend really serves an HTML page at each path.
            assertTrue(p[1], MineSteps.fetch(page.getStringExtra("webUrl")).contains("<html"));
        }
    }

    @Test
    public void logoutClearsTheSessionAndLeavesOnlyTheLoginScreen() {
        SettingActivity settings = openSettings();
        // The exit button opens a question dialog; confirm taps its ok button.
        app.click(R.id.tv_btn_exit);
        confirm();
        assertTrue(app.follow() instanceof MyLoginActivity);
        SharedPreferencesUtil prefs = SharedPreferencesUtil.getInstance(AppDriver.app());
        // The default is "", so these pass whether the keys were removed or emptied.
        assertEquals("", prefs.getValueByKeyString("token", ""));
        assertEquals("", prefs.getValueByKeyString("USERID", ""));
        assertNull(prefs.getObject("USERINFO", UserBean.class));
        // Both the settings screen and the main screen must be finishing, leaving only the login
        // screen.
        assertTrue(settings.isFinishing());
        assertTrue(main.isFinishing());
    }

    @Test
    public void logoutFromTheLsvLinesMineClosesItsMainScreenToo() {
        // This phone's login lands on MainActivityLSV, as the cast shows, so its Mine tab and
        // settings icon are tapped directly.
        app.logInFromLaunch("13800000004");
        MainActivityLSV lsv = (MainActivityLSV) app.current;
        app.click(R.id.Ll_tab4);
        MineSteps.settle();
        app.click(R.id.icon_shezhi);
        assertTrue(app.follow() instanceof SettingActivity);
        app.click(R.id.tv_btn_exit);
        confirm();
        assertTrue(app.follow() instanceof MyLoginActivity);
        assertTrue(lsv.isFinishing());
    }

    /**
     * Answers the first fragment of the given type the host holds. If there is none, the test
     * fails with an AssertionError.
     */
    private static <T extends Fragment> T page(FragmentActivity host, Class<T> cls) {
        for (Fragment f : host.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) return cls.cast(f);
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    /**
     * Takes the first visible text in the row made of 17 uppercase letters or digits; for example,
     * "LSJA25U1XTS101780" is 17 such characters.
     */
    private static String vinOf(RecyclerView list, int i) {
        List<String> texts = MineSteps.texts(MineSteps.row(list, i));
        for (String t : texts) if (t.matches("[A-Z0-9]{17}")) return t;
        throw new AssertionError("no VIN in " + texts);
    }

    @Test
    public void subscriptionsListSubscribedOrdersByStageSortAndUnsubscribe() {
        MineFragment mine = MineSteps.openMine(app, "13800000001");
        app.click(mine.getView().findViewById(R.id.rl_dingyue));
        MyDingyueActivity subs = (MyDingyueActivity) app.follow();
        MineSteps.settle();
        // Both tabs use the id recycleview, so each list is found through its own fragment's view.
        RecyclerView waiting = page(subs, DaiFaYunFragment.class).getView().findViewById(R.id.recycleview);
        RecyclerView moving = page(subs, YiFaYunFragment.class).getView().findViewById(R.id.recycleview);
        MineSteps.waitFor(() -> waiting.getAdapter().getItemCount() == 2);
        // newest first, then the toggle turns it round
        assertEquals("LSJA25U1XTS101780", vinOf(waiting, 0));
        app.click(R.id.img_changeSort);
        MineSteps.settle();
        // The toggle reloads the list asynchronously, so the test waits until the other VIN is
        // first.
        MineSteps.waitFor(() -> "LSJW74U96TS101377".equals(vinOf(waiting, 0)));
        // The sort icon switches to icon_shengxu after the toggle.
        assertEquals(R.mipmap.icon_shengxu, shadowOf(((ImageView) app.view(R.id.img_changeSort)).getDrawable()).getCreatedFromResId());

        // unsubscribe the first: it leaves the subscriptions, and the next load no longer lists it
        app.click(MineSteps.row(waiting, 0).findViewById(R.id.img_dingyue));
        MineSteps.settle();
        // No row in the backend's subscriptions table may still carry the dropped VIN.
        for (JsonElement e : AppDriver.backend().table("subscriptions")) {
            assertFalse("LSJW74U96TS101377".equals(CrmBackend.str(e.getAsJsonObject(), "vin")));
        }
        // Toggling the sort again reloads the list, which now holds one row.
        app.click(R.id.img_changeSort);
        MineSteps.waitFor(() -> waiting.getAdapter().getItemCount() == 1);

        // the second tab loads when shown
        ((RadioButton) ((RadioGroup) app.view(R.id.rg)).getChildAt(1)).setChecked(true);
        MineSteps.settle();
        // Checking the second radio button moves the pager to page 1.
        assertEquals(1, ((ViewPager) app.view(R.id.vp)).getCurrentItem());
        MineSteps.waitFor(() -> moving.getAdapter().getItemCount() == 2);
    }

    @Test
    public void lsgSubscriptionsOpenTheirTwoStagesFromTheLsgMineTab() {
        // Proxy settings send the app's own named hosts to the local backend; putBack clears them.
        MineSteps.proxyToBackend();
        MineFragment mine = MineSteps.openMine(app, "13800000003");
        app.click(mine.getView().findViewById(R.id.rl_dingyue));
        MyDingyueActivityLSG subs = (MyDingyueActivityLSG) app.follow();
        MineSteps.settle();
        RadioGroup stages = (RadioGroup) app.view(R.id.rg);
        // The LSG screen has two stage buttons, the first checked, and two fragments.
        assertEquals(2, stages.getChildCount());
        assertTrue(((RadioButton) stages.getChildAt(0)).isChecked());
        assertEquals(2, subs.getSupportFragmentManager().getFragments().size());
        ((RadioButton) stages.getChildAt(1)).setChecked(true);
        AppDriver.idle();
        assertEquals(1, ((ViewPager) app.view(R.id.vp)).getCurrentItem());
        app.click(R.id.img_changeSort);
        // The icon changes on the tap itself; no wait for loads is needed.
        assertEquals(R.mipmap.icon_shengxu, shadowOf(((ImageView) app.view(R.id.img_changeSort)).getDrawable()).getCreatedFromResId());
    }
}
