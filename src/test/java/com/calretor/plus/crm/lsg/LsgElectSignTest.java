/*
 * Drives the LSG E-sign tab under Robolectric against the backend replacement that Lsg reaches.
 * Each test uses carIn to put one stored lsgSigns record into a starting stage and logs in as the
 * dealer. It then opens one page of the tab with openSignPage, acts on the car's row through rowOf
 * or select, and waits for that same record's fields to change. The record carIn returns is the
 * object the test later reads after the app's requests, so no reload is needed. setUp seeds
 * MainActivityLSG's static location before login; tearDown clears it, the proxy and any unused SMS
 * code.
 */
package com.calretor.plus.crm.lsg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.calretor.plus.crm.AppDriver;
import com.calretor.plus.crm.R;
import com.calretor.plus.crm.lsg.electsign.DaoDaSureFragment;
import com.calretor.plus.crm.lsg.electsign.ElectSearchLSGActivity;
import com.calretor.plus.crm.lsg.electsign.ElectSearchLSGFragment;
import com.calretor.plus.crm.lsg.electsign.ElectSignLSGFragment;
import com.calretor.plus.crm.lsg.electsign.YiQianShouLSGFragment;
import com.calretor.plus.crm.lsg.electsign.ZhiSunRegistDetailActivityLSG;
import com.calretor.plus.crm.lsg.electsign.ZhiSunSureFragment;
import com.calretor.plus.crm.lsg.electsign.ZhiXunDetailActivityLSG;
import com.calretor.plus.crm.lsg.mine.YiPingJiaFragmentLSG;
import com.calretor.plus.crm.ui.base.MainActivityLSG;
import com.calretor.plus.crm.ui.mine.MineFragment;
import com.calretor.plus.crm.ui.mine.PingJiaActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;

import javax.imageio.ImageIO;

/** The LSG line's E-sign tab: arrival confirmed with an SMS code, declaration, damage check, signed cars and rating. */
@RunWith(RobolectricTestRunner.class)
public class LsgElectSignTest {

    /**
     * Runs before each test's Lsg.logIn, so the permission and the coordinates are already there
     * when MainActivityLSG starts.
     */
    @Before
    public void setUp() {
        // location allowed, and the one-shot fix the main screen takes at start already in (under Robolectric the
        // location SDK answers only after a few seconds, with an error result that gives the fix "0.0")
        shadowOf(AppDriver.app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // These statics are what the arrival confirmation sends;
        // confirmArrivalAfterTheAgreementWithAnSmsCode expects "30.274" back in the record's
        // signLatitude.
        MainActivityLSG.mLatitudeLSG = "30.274";
        MainActivityLSG.mLongitudeLSG = "120.155";
    }

    @After
    public void tearDown() {
        // Lsg.logIn sets the http proxy as JVM-wide system properties and these location fields
        // are static, so without this reset both would carry into the next test class.
        Lsg.clearProxy();
        MainActivityLSG.mLatitudeLSG = "";
        MainActivityLSG.mLongitudeLSG = "";
    }

    @Test
    public void confirmArrivalAfterTheAgreementWithAnSmsCode() {
        // agreement(0) marks the customer's agreement as not accepted, which makes the app show
        // the agreement dialog (the one holding R.id.webView) before asking whether the car
        // arrived.
        JsonObject car = carIn("53008", "arrived");
        agreement(0);
        AppDriver app = Lsg.logIn(Lsg.DEALER);
        DaoDaSureFragment page = openSignPage(app, DaoDaSureFragment.class, 0);
        RecyclerView list = (RecyclerView) Lsg.in(page, R.id.recycleview);
        select(list, Lsg.str(car, "vin"));
        Lsg.in(page, R.id.tv_sure).performClick();
        // the agreement first, then "car arrived?", then the code
        AppDriver.waitFor(() -> Lsg.dialogWith(R.id.webView) != null);
        Lsg.clickInDialog(R.id.tv_ok);
        // Waits on the stored agreement, not the screen, so the acceptance has been answered
        // before the arrival dialog is looked for. agreement wrote a number, but Lsg.str reads it
        // with getAsString, so 1 compares equal to "1".
        AppDriver.waitFor(() -> "1".equals(Lsg.str(protocol(), "isAccept")));
        Lsg.confirmDialog(AppDriver.app().getString(R.string.confirmCarArrived));
        Lsg.enterSmsCode(null);
        // Stage goes "arrived" to "confirmed"; the order of the same orderId is expected at status
        // "3", and the pager then moves to its second page (index 1, the damage check).
        AppDriver.waitFor(() -> "confirmed".equals(Lsg.str(car, "stage")));
        assertEquals("30.274", Lsg.str(car, "signLatitude"));
        assertEquals("3", Lsg.str(Lsg.stored("lsgOrders", "orderId", Lsg.str(car, "orderId")), "status"));
        ViewPager pager = (ViewPager) Lsg.in(Lsg.fragment(app, ElectSignLSGFragment.class), R.id.vp);
        AppDriver.waitFor(() -> pager.getCurrentItem() == 1);
    }

    @Test
    public void aWrongCodeIsRefusedAndTheCarStaysArrived() {
        // agreement(1) skips the agreement dialog, so the arrival question comes straight after
        // tv_sure.
        JsonObject car = carIn("53009", "arrived");
        agreement(1);
        AppDriver app = Lsg.logIn(Lsg.DEALER);
        DaoDaSureFragment page = openSignPage(app, DaoDaSureFragment.class, 0);
        select((RecyclerView) Lsg.in(page, R.id.recycleview), Lsg.str(car, "vin"));
        Lsg.in(page, R.id.tv_sure).performClick();
        Lsg.confirmDialog(AppDriver.app().getString(R.string.confirmCarArrived));
        // The wrong code is chosen from the code stored before enterSmsCode sends a new one: if
        // that is "000000", "111111" is typed, otherwise "000000".
        Lsg.enterSmsCode("000000".equals(Lsg.backend().lastSmsCode(Lsg.DEALER)) ? "111111" : "000000");
        // The refusal shows only as a toast; the record keeps the "arrived" stage set by carIn.
        AppDriver.waitForToast("验证码错误");
        assertEquals("arrived", Lsg.str(car, "stage"));
    }

    @Test
    public void declareACarThatHasNotArrived() {
        // No agreement call: declaring a car as not arrived goes through a continue dialog, not
        // the agreement or an SMS code.
        JsonObject car = carIn("53010", "arrived");
        AppDriver app = Lsg.logIn(Lsg.DEALER);
        DaoDaSureFragment page = openSignPage(app, DaoDaSureFragment.class, 0);
        RecyclerView list = (RecyclerView) Lsg.in(page, R.id.recycleview);
        // The declare action sits behind the row's more menu (img_more); after the tap and idle
        // the row is looked up again, so the view read is the one now bound to that car.
        rowOf(list, Lsg.str(car, "vin")).findViewById(R.id.img_more).performClick();
        AppDriver.idle();
        View declare = rowOf(list, Lsg.str(car, "vin")).findViewById(R.id.tv_declare);
        assertEquals(app.current.getString(R.string.carNoArriveShenbao), Lsg.text(declare));
        declare.performClick();
        Lsg.confirmDialog(AppDriver.app().getString(R.string.clickContinueThanks));
        AppDriver.waitFor(() -> "1".equals(Lsg.str(car, "isDeclare")));
        // After isDeclare turns 1 in the store, the row's label switches from carNoArriveShenbao
        // to carNoArriveShenbaoed.
        AppDriver.waitFor(() -> app.current.getString(R.string.carNoArriveShenbaoed).equals(Lsg.text(rowOf(list, Lsg.str(car, "vin")).findViewById(R.id.tv_declare))));
    }

    @Test
    public void damageCheckWithNoProblemSignsTheCar() {
        JsonObject car = carIn("53014", "confirmed");
        AppDriver app = Lsg.logIn(Lsg.DEALER);
        // Index 1 of openSignPage is the damage check; the car starts "confirmed", the stage this
        // page lists.
        ZhiSunSureFragment page = openSignPage(app, ZhiSunSureFragment.class, 1);
        select((RecyclerView) Lsg.in(page, R.id.recycleview), Lsg.str(car, "vin"));
        Lsg.in(page, R.id.tv_sure).performClick();
        Lsg.confirmDialog("是否无问题确认");
        // A check with no problem moves the car to "checked", records the login user as signUser
        // and turns the pager to index 2, the signed page.
        AppDriver.waitFor(() -> "checked".equals(Lsg.str(car, "stage")));
        assertEquals("王强", Lsg.str(car, "signUser"));
        ViewPager pager = (ViewPager) Lsg.in(Lsg.fragment(app, ElectSignLSGFragment.class), R.id.vp);
        AppDriver.waitFor(() -> pager.getCurrentItem() == 2);
    }

    @Test
    public void registeredDamageIsShownThenConfirmedHandled() {
        JsonObject car = carIn("53015", "confirmed");
        // Set after carIn, which resets isLose to 0, so this car shows as having registered damage
        // and its menu offers the damage info.
        car.addProperty("isLose", 1);
        AppDriver app = Lsg.logIn(Lsg.DEALER);
        ZhiSunSureFragment page = openSignPage(app, ZhiSunSureFragment.class, 1);
        RecyclerView list = (RecyclerView) Lsg.in(page, R.id.recycleview);
        rowOf(list, Lsg.str(car, "vin")).findViewById(R.id.img_more).performClick();
        AppDriver.idle();
        rowOf(list, Lsg.str(car, "vin")).findViewById(R.id.tv_zhisun_info).performClick();
        assertTrue(app.follow() instanceof ZhiXunDetailActivityLSG);
        RecyclerView damage = (RecyclerView) app.view(R.id.recycleview);
        AppDriver.waitFor(() -> Lsg.rows(damage) == 1);
        // The row's texts are the assertion message, so a failure prints what the row shows.
        assertTrue(Lsg.texts(Lsg.row(damage, 0)).toString(), Lsg.texts(Lsg.row(damage, 0)).toString().contains("前保险杠"));
        // The detail activity is finished by hand before app.back() returns to the list, from
        // which the same car is then confirmed as handled.
        app.current.finish();
        app.back();
        rowOf(list, Lsg.str(car, "vin")).findViewById(R.id.img_more).performClick();
        AppDriver.idle();
        rowOf(list, Lsg.str(car, "vin")).findViewById(R.id.tv_zhisun_sure).performClick();
        Lsg.confirmDialog(AppDriver.app().getString(R.string.isSureChuli));
        AppDriver.waitFor(() -> "checked".equals(Lsg.str(car, "stage")));
    }

    @Test
    public void rateASignedCarGoodWithAllPraiseTags() {
        JsonObject car = carIn("53018", "checked");
        AppDriver app = Lsg.logIn(Lsg.DEALER);
        YiQianShouLSGFragment page = openSignPage(app, YiQianShouLSGFragment.class, 2);
        RecyclerView list = (RecyclerView) Lsg.in(page, R.id.recycleview);
        // rb_hao_ping is tapped on this row; the row is looked up again for tv_sure because the
        // tap may rebind it.
        View row = rowOf(list, Lsg.str(car, "vin"));
        row.findViewById(R.id.rb_hao_ping).performClick();
        AppDriver.idle();
        rowOf(list, Lsg.str(car, "vin")).findViewById(R.id.tv_sure).performClick();
        AppDriver.waitFor(() -> "rated".equals(Lsg.str(car, "stage")));
        assertEquals("1", Lsg.str(car, "level"));
        // A good rating is stored as level "1" with four tags in dictValues.
        assertEquals(4, car.getAsJsonArray("dictValues").size());
    }

    @Test
    public void aBadRatingNeedsAWordOrATagThenShowsItsDetail() {
        JsonObject car = carIn("53019", "checked");
        AppDriver app = Lsg.logIn(Lsg.DEALER);
        YiQianShouLSGFragment page = openSignPage(app, YiQianShouLSGFragment.class, 2);
        RecyclerView list = (RecyclerView) Lsg.in(page, R.id.recycleview);
        String vin = Lsg.str(car, "vin");
        rowOf(list, vin).findViewById(R.id.rb_cha_ping).performClick();
        AppDriver.idle();
        rowOf(list, vin).findViewById(R.id.tv_sure).performClick();
        // The toast is read right after the tap with no wait, and the stage is still "checked": an
        // empty bad rating is stopped on the screen.
        assertEquals("差评评价不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals("checked", Lsg.str(car, "stage"));
        ((EditText) rowOf(list, vin).findViewById(R.id.chaping_et)).setText("车身有划痕");
        rowOf(list, vin).findViewById(R.id.tv_sure).performClick();
        AppDriver.waitFor(() -> "rated".equals(Lsg.str(car, "stage")));
        // A bad rating stores level "0" and the typed text as feedback.
        assertEquals("0", Lsg.str(car, "level"));
        assertEquals("车身有划痕", Lsg.str(car, "feedback"));
        // the list reloads; the bad rating's detail shows its text
        AppDriver.waitFor(() -> rowOf(list, vin).findViewById(R.id.tv_show).isShown());
        rowOf(list, vin).findViewById(R.id.tv_show).performClick();
        AppDriver.waitFor(() -> rowOf(list, vin).findViewById(R.id.tv_feedBack).isShown());
        assertEquals("车身有划痕", Lsg.text(rowOf(list, vin).findViewById(R.id.tv_feedBack)));
    }

    @Test
    public void eSignSearchFindsACarByVinAndConfirmsItsArrival() {
        JsonObject car = carIn("53012", "arrived");
        agreement(1);
        AppDriver app = Lsg.logIn(Lsg.DEALER);
        Lsg.tapTab(app, R.id.Ll_tab3);
        ElectSignLSGFragment sign = Lsg.fragment(app, ElectSignLSGFragment.class);
        ((com.calretor.plus.crm.mycustomview.MyTitleBar) Lsg.in(sign, R.id.myTitlebar)).getImgRight().performClick();
        assertTrue(app.follow() instanceof ElectSearchLSGActivity);
        // Types the VIN from index 9 on; for a 17-character VIN that is its last 8 characters,
        // which the search is expected to match to this car alone.
        app.type(R.id.et_input, Lsg.str(car, "vin").substring(9)).click(R.id.img_search);
        AppDriver.idle();
        ElectSearchLSGFragment found = Lsg.fragment(app, ElectSearchLSGFragment.class);
        RecyclerView list = (RecyclerView) Lsg.in(found, R.id.recycleview);
        // The search page is a fragment inside ElectSearchLSGActivity; exactly one row must come
        // back before it is selected and committed.
        AppDriver.waitFor(() -> Lsg.rows(list) == 1);
        Lsg.row(list, 0).findViewById(R.id.img_select).performClick();
        AppDriver.idle();
        Lsg.in(found, R.id.tv_commit).performClick();
        Lsg.confirmDialog(AppDriver.app().getString(R.string.confirmCarArrived));
        Lsg.enterSmsCode(null);
        AppDriver.waitFor(() -> "confirmed".equals(Lsg.str(car, "stage")));
    }

    @Test
    public void ratedOrdersAreListedOnTheEvaluationScreen() {
        // Uses the seeded record as stored, without carIn, so it keeps the stage the data gives
        // it.
        JsonObject car = Lsg.stored("lsgSigns", "receiveId", "53022");
        AppDriver app = Lsg.logIn(Lsg.DEALER);
        Lsg.tapTab(app, R.id.Ll_tab5);
        Lsg.in(Lsg.fragment(app, MineFragment.class), R.id.rl_pingjia).performClick();
        assertTrue(app.follow() instanceof PingJiaActivity);
        YiPingJiaFragmentLSG rated = Lsg.fragment(app, YiPingJiaFragmentLSG.class);
        RecyclerView list = (RecyclerView) Lsg.in(rated, R.id.recycleview_yi_ping_jia);
        AppDriver.waitFor(() -> Lsg.rows(list) >= 3);
        // rowOf throws when no row shows the VIN, so this line is the test's check that the car is
        // among the rated orders.
        rowOf(list, Lsg.str(car, "vin"));
    }

    @Test
    public void registerDamageOfAConfirmedCarWithAPhoto() throws Exception {
        JsonObject car = carIn("53016", "confirmed");
        // Camera and storage are granted before login so the photo step of the form is not stopped
        // by a permission request.
        shadowOf(AppDriver.app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppDriver app = Lsg.logIn(Lsg.DEALER);
        ZhiSunSureFragment page = openSignPage(app, ZhiSunSureFragment.class, 1);
        RecyclerView list = (RecyclerView) Lsg.in(page, R.id.recycleview);
        String vin = Lsg.str(car, "vin");
        rowOf(list, vin).findViewById(R.id.img_more).performClick();
        AppDriver.idle();
        rowOf(list, vin).findViewById(R.id.tv_zhisun_regist).performClick();
        Activity form = app.follow();
        assertTrue(form instanceof ZhiSunRegistDetailActivityLSG);
        ListView items = (ListView) app.view(R.id.myListView);
        // The form starts with one empty damage item; its view is built once from the adapter and
        // reused for all the field steps below.
        AppDriver.waitFor(() -> items.getAdapter().getCount() == 1);
        View item = items.getAdapter().getView(0, null, items);
        // the part picker opens once the part list has arrived
        AppDriver.waitFor(() -> {
            item.findViewById(R.id.ll_position).performClick();
            AppDriver.idle();
            return Lsg.dialogWith(R.id.list_waiguan) != null;
        });
        Dialog parts = Lsg.dialogWith(R.id.list_waiguan);
        // The first area and its first child in the backend's damageParts table are the entries
        // that item 0 of each picker list shows; the saved childId is later compared with this
        // part's value.
        JsonObject area = Lsg.backend().table("damageParts").get(0).getAsJsonObject();
        JsonObject part = area.getAsJsonArray("children").get(0).getAsJsonObject();
        ListView areas = parts.findViewById(R.id.list_waiguan);
        areas.performItemClick(areas.getAdapter().getView(0, null, areas), 0, 0);
        ListView children = parts.findViewById(R.id.list_buwei);
        children.performItemClick(children.getAdapter().getView(0, null, children), 0, 0);
        AppDriver.idle();
        ((EditText) item.findViewById(R.id.et_describe)).setText("右后门凹陷");
        // a photo: picked in the gallery, cropped, uploaded
        item.findViewById(R.id.img_add).performClick();
        // The gallery is never run: its request is taken from the shadow and answered with a 64 by
        // 48 JPEG written to the cache directory, passed under "select_result".
        Intent gallery = shadowOf(form).getNextStartedActivityForResult().intent;
        File photo = new File(AppDriver.app().getCacheDir(), "lsg-damage.jpg");
        BufferedImage img = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        ImageIO.write(img, "jpg", photo);
        ArrayList<String> picked = new ArrayList<>();
        picked.add(photo.getAbsolutePath());
        shadowOf(form).receiveResult(gallery, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", picked));
        // The crop request that the gallery answer triggers is started as a real activity, so its
        // done button produces the result code and intent handed back to the form.
        Intent crop = shadowOf(form).getNextStartedActivityForResult().intent;
        Activity cropper = app.start(crop);
        cropper.findViewById(R.id.stub_ucrop_done).performClick();
        // The public Downloads directory is made to exist before the form handles the crop result.
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).mkdirs();
        shadowOf(form).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        app.back();
        // until the upload has answered, saving asks for a photo
        AppDriver.waitFor(() -> {
            ShadowToast.reset();
            app.click(R.id.tv_sure);
            return !form.getString(R.string.shangchaunzhisunimg).equals(AppDriver.latestToast());
        });
        AppDriver.waitFor(form::isFinishing);
        // The stored damage row must carry the picked part, the typed description and one image,
        // and the car's isLose turns "1".
        JsonObject saved = Lsg.stored("damages", "receiveId", "53016");
        assertEquals(Lsg.str(part, "value"), Lsg.str(saved, "childId"));
        assertEquals("右后门凹陷", Lsg.str(saved, "reason"));
        assertEquals(1, saved.getAsJsonArray("imgUrls").size());
        assertEquals("1", Lsg.str(car, "isLose"));
        // back on the damage check the car now offers its damage info and "confirm handled" instead of registering
        app.back();
        // The menu is reopened until the damage info entry is shown, since the list reloads after
        // the form closes.
        AppDriver.waitFor(() -> {
            rowOf(list, vin).findViewById(R.id.img_more).performClick();
            AppDriver.idle();
            return rowOf(list, vin).findViewById(R.id.tv_zhisun_info).isShown();
        });
        assertEquals(View.GONE, rowOf(list, vin).findViewById(R.id.tv_zhisun_regist).getVisibility());
    }

    // ---- helpers ----

    /** the sign record of a car, put in the given stage (the test's own precondition) */
    private static JsonObject carIn(String receiveId, String stage) {
        // Returns the backend's stored record itself, so changes here are what the app reads and
        // later writes land in this object.
        JsonObject car = Lsg.stored("lsgSigns", "receiveId", receiveId);
        car.addProperty("stage", stage);
        car.addProperty("isDeclare", 0);
        car.addProperty("isLose", 0);
        // For every stage but "rated" the rating fields are cleared, so a rating left by an
        // earlier test does not show; no test here passes "rated".
        if (!"rated".equals(stage)) {
            car.add("commentId", JsonNull.INSTANCE);
            car.add("level", JsonNull.INSTANCE);
            car.add("feedback", JsonNull.INSTANCE);
            car.add("dictValues", new JsonArray());
        }
        return car;
    }

    /**
     * The first signProtocols row of customer "1003", the customer the dealer login uses; an
     * AssertionError if the table has none.
     */
    private static JsonObject protocol() {
        for (com.google.gson.JsonElement e : Lsg.backend().table("signProtocols")) {
            if ("1003".equals(Lsg.str(e.getAsJsonObject(), "customerId"))) return e.getAsJsonObject();
        }
        throw new AssertionError("no agreement record");
    }

    /**
     * Stores a number, 0 or 1; readers going through Lsg.str see it as "0" or "1".
     */
    private static void agreement(int accepted) {
        protocol().addProperty("isAccept", accepted);
    }

    /** E-sign tab, then one of its pages; waits for that page's first load */
    private static <T extends Fragment> T openSignPage(AppDriver app, Class<T> cls, int index) {
        // Index 0, 1 and 2 pick the arrival, damage check and signed pages; any other index fails
        // with ArrayIndexOutOfBoundsException.
        Lsg.tapTab(app, R.id.Ll_tab3);
        ElectSignLSGFragment sign = Lsg.fragment(app, ElectSignLSGFragment.class);
        int[] tabs = {R.id.rb_lsg_daodasure, R.id.rb_lsg_zhisunsure, R.id.rb_lsg_yiqianshou};
        Lsg.in(sign, tabs[index]).performClick();
        AppDriver.idle();
        T page = Lsg.fragment(app, cls);
        RecyclerView list = (RecyclerView) Lsg.in(page, R.id.recycleview);
        // Waits for at least one row, so a page whose list stays empty never returns; settle then
        // lets the refresh header close before rows are tapped.
        AppDriver.waitFor(() -> Lsg.rows(list) > 0);
        Lsg.settle();
        return page;
    }

    private static View rowOf(RecyclerView list, String vin) {
        // Lays out each row in turn through Lsg.row and compares whole trimmed texts, so a
        // TextView that shows the VIN with other words around it does not match.
        for (int i = 0; i < Lsg.rows(list); i++) {
            View r = Lsg.row(list, i);
            if (Lsg.texts(r).contains(vin)) return r;
        }
        throw new AssertionError("no row of " + vin);
    }

    private static void select(RecyclerView list, String vin) {
        // The idle after the tap lets the selection reach the page before its tv_sure or tv_commit
        // is tapped.
        rowOf(list, vin).findViewById(R.id.img_select).performClick();
        AppDriver.idle();
    }

}
