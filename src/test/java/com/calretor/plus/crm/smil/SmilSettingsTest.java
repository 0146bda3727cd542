/*
 * Robolectric tests of the SMIL settings screen and of the language switch. openSettings goes from
 * the profile tab to the settings activity; choose goes from there through the language picker and
 * checks that the picker, the old main screen and the settings all finish and that a new main
 * screen starts. The log-out test ends with the stored token and URL type cleared.
 */
package com.calretor.plus.crm.smil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.calretor.plus.crm.AppDriver;
import com.calretor.plus.crm.R;
import com.calretor.plus.crm.mybaseapp.MyBaseAct;
import com.calretor.plus.crm.smil.mine.SettingActivitySMIL;
import com.calretor.plus.crm.ui.base.MyCommonWebView;
import com.calretor.plus.crm.ui.base.MyLoginActivity;
import com.calretor.plus.crm.ui.base.MySelectLanguageActivity;
import com.calretor.plus.summerchenlibrary.utils.SharedPreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** SMIL settings: cache, version, legal pages, log out, and the language the SMIL screens follow. */
@RunWith(RobolectricTestRunner.class)
public class SmilSettingsTest {
    private final AppDriver app = new AppDriver();
    private final SmilSteps smil = new SmilSteps(app);

    /**
     * Must be called on the main screen; returns the settings activity once the driver has
     * followed to it.
     */
    private SettingActivitySMIL openSettings() {
        app.click(R.id.Ll_tab4);
        app.click(R.id.icon_shezhi);
        return app.followTo(SettingActivitySMIL.class);
    }

    @Test
    public void settingsClearTheCacheCheckTheVersionOpenTheLegalPagesAndLogOut() throws Exception {
        smil.logIn();
        openSettings();
        assertEquals("1.9.2", app.text(R.id.tv_version_code));

        app.click(R.id.rl_clear_cache);
        // Pressing OK in the confirm dialog clears the cache, so its size reads 0KB and a toast
        // confirms it.
        app.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        assertEquals("0KB", app.text(R.id.tv_cache));
        assertEquals(app.current.getString(R.string.lsvsmil_setting_clear_done), AppDriver.latestToast());

        app.click(R.id.rl_version_code);
        // Tapping the version row runs the same version check as at login, which adds the "update"
        // fragment.
        AppDriver.waitFor(() -> app.fragment("update") != null);

        String base = AppDriver.backend().baseUrl();
        app.click(R.id.tv_user_agreement);
        Intent page = app.nextStarted();
        assertEquals(MyCommonWebView.class.getName(), page.getComponent().getClassName());
        // The legal page is opened through MyCommonWebView with its URL in the webUrl extra, the
        // language code appended.
        String url = page.getStringExtra("webUrl");
        assertEquals(base + "static/serviceAgreement.html?language=" + MyBaseAct.languageType, url);
        // The served agreement page must contain its Chinese title text.
        assertTrue(SmilSearchTest.fetch(url).contains("服务协议"));
        app.click(R.id.tv_privacy_policy);
        // The privacy page is checked the same way, through the next started intent.
        assertTrue(SmilSearchTest.fetch(app.nextStarted().getStringExtra("webUrl")).contains("隐私政策"));

        app.click(R.id.tv_btn_exit);
        Dialog confirm = ShadowDialog.getLatestDialog();
        // Confirming log-out starts the login screen and finishes settings.
        app.click(confirm.findViewById(R.id.tv_ok));
        assertEquals(MyLoginActivity.class.getName(), app.nextStarted().getComponent().getClassName());
        assertTrue(app.current.isFinishing());
        SharedPreferencesUtil prefs = SharedPreferencesUtil.getInstance(app.current);
        // Both the token and URLTYPE are left empty in shared preferences.
        assertEquals("", prefs.getValueByKeyString("token", ""));
        assertEquals("", prefs.getValueByKeyString("URLTYPE", ""));
    }

    @Test
    public void switchingTheLanguageReopensTheMainScreenInIt() {
        // logIn returns the main activity, kept here to check that it finishes.
        Activity oldMain = smil.logIn();
        choose(R.id.ll_chinese, oldMain);
        // The stored key "zh" and the code sent to the pages, "zh-cn", are different strings.
        assertEquals("zh", SharedPreferencesUtil.getInstance(app.current).getValueByKeyString("LANGUAGETYPE", ""));
        assertEquals("zh-cn", MyBaseAct.languageType);
        // The new main screen shows its tab and stage labels in Chinese.
        assertEquals("首页", app.text(R.id.tv_tab1));
        assertEquals("待发运", app.text(R.id.rb_home_daifayun));

        // The second switch starts from the new main screen, now the current activity.
        choose(R.id.ll_english, app.current);
        assertEquals("en-us", MyBaseAct.languageType);
        assertEquals("Home", app.text(R.id.tv_tab1));
        app.click(R.id.Ll_tab4);
        // The visible texts are the failure message, so a missing label shows what was on screen.
        assertTrue(app.visibleTexts().toString(), app.visibleTexts().contains("My Subscriptions"));
    }

    /** Settings, language, a choice, sure: a new main screen starts and the old one and the settings close. */
    private void choose(int language, Activity main) {
        Activity settings = openSettings();
        app.click(R.id.rl_language);
        Intent pick = app.nextStarted();
        // The picker is started with isFromSetting set to true.
        assertTrue(pick.getBooleanExtra("isFromSetting", false));
        // The picker intent is started by hand, and the driver returns the new activity.
        assertTrue(app.start(pick) instanceof MySelectLanguageActivity);
        // Choosing a language and pressing sure finishes the picker.
        app.click(language).click(R.id.tv_sure);
        assertTrue(app.current.isFinishing());
        assertTrue(main.isFinishing());
        assertTrue(settings.isFinishing());
        assertTrue(app.follow() instanceof MainActivitySMIL);
    }
}
