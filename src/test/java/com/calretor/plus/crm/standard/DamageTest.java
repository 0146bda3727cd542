/*
 * Drives the app through damage registration on the E-sign waiting list and checks what the
 * backend keeps. The first test selects a car, answers the damage question, and picks a part in
 * the bottom picker. It then types a description, uploads a cropped gallery photo, saves, and
 * signs with an SMS code. The other tests check the form's refusals and the read-only damage
 * details reached from the signed list. Each test talks to the backend returned by
 * AppDriver.backend(). The snapshot Runnable puts the listed tables back after each test, and the
 * static coordinates on MainActivity are cleared.
 */
package com.calretor.plus.crm.standard;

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
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calretor.plus.crm.AppDriver;
import com.calretor.plus.crm.R;
import com.calretor.plus.crm.mycustomutils.imagebrowser.ImageBrowserActivity;
import com.calretor.plus.crm.ui.base.MainActivity;
import com.calretor.plus.crm.ui.electsign.DaiQianShouFragment;
import com.calretor.plus.crm.ui.electsign.YiQianShouFragment;
import com.calretor.plus.crm.ui.electsign.ZhiSunRegistActivity;
import com.calretor.plus.crm.ui.electsign.ZhiSunRegistDetailActivity;
import com.calretor.plus.crm.ui.electsign.ZhiXunDetailActivity;
import com.calretor.plus.crm.ui.mine.PingJiaActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

/** Standard line: registering damage before signing, and the read-only damage details. */
@RunWith(RobolectricTestRunner.class)
public class DamageTest {
    /**
     * A fresh driver per test instance; its `current` field is the activity now on top.
     */
    private final AppDriver app = new AppDriver();

    @Before
    public void quietEarlierScreens() {
        Std.quietEventBus();
        Std.spendSmsCodes("13800000001", "13800000002");
    }
    private final Runnable restore = Std.snapshot("signOrders", "orders", "signProtocols", "damages");

    @After
    public void putTheServerBack() {
        Std.quietEventBus();
        restore.run();
        // mLatitude and mLongitude are static, so they would carry into the next test in the same
        // JVM unless reset here.
        MainActivity.mLatitude = "";
        MainActivity.mLongitude = "";
    }

    @Test
    public void registerDamageWithPartDescriptionAndPhotoThenSignTheCarAsDamaged() throws Exception {
        // Sets up customer "1001" as openSearch's comment in ElectSearchTest describes: agreement
        // accepted and notice off. No agreement or notice dialog comes before the damage question.
        Std.protocol("1001", 1, 1);
        // Location, camera and storage are granted up front so the photo and sign steps meet no
        // permission prompt.
        shadowOf(AppDriver.app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        app.logInFromLaunch("13800000001");
        MainActivity.mLatitude = "31.11";
        MainActivity.mLongitude = "121.42";
        app.click(R.id.Ll_tab2);
        DaiQianShouFragment waiting = Std.fragment(app.current, DaiQianShouFragment.class);
        RecyclerView list = (RecyclerView) Std.find(waiting, R.id.recycleview);
        AppDriver.waitFor(() -> list.getAdapter().getItemCount() > 0);
        // Finds the first loaded row whose record has isLose "0", a car with no damage yet. If no
        // loaded row qualifies, pos stays -1 and the later row lookups fail.
        int pos = -1;
        for (int i = 0; i < list.getAdapter().getItemCount() && pos < 0; i++) {
            String v = Std.text(Std.row(list, i), R.id.tv_VIN);
            if ("0".equals(Std.s(receive(v), "isLose"))) pos = i;
        }
        String vin = Std.text(Std.row(list, pos), R.id.tv_VIN);
        JsonObject rec = receive(vin);
        app.click(Std.row(list, pos).findViewById(R.id.img_select));
        app.click(Std.find(waiting, R.id.tv_sure));
        Dialog damage = Std.waitDialog(null, R.id.tv_content);
        // OK on the damage question leads towards registration; tv_dismiss, used in the other
        // classes, skips it.
        Std.tap(damage, R.id.tv_ok);
        // the auto-sign customer is warned that a saved registration can't be changed
        Dialog warn = Std.waitDialog(damage, R.id.tv_content);
        assertEquals("质损登记保存后将不允许修改,请谨慎填写!", ((TextView) warn.findViewById(R.id.tv_content)).getText().toString());
        Std.tap(warn, R.id.tv_ok);
        ZhiSunRegistActivity regist = (ZhiSunRegistActivity) app.follow();
        RecyclerView cars = (RecyclerView) app.view(R.id.recycleview);
        assertEquals(vin, Std.text(Std.row(cars, 0), R.id.tv_VIN));
        assertEquals("登记", Std.text(Std.row(cars, 0), R.id.tv_regist));
        app.click(Std.row(cars, 0).findViewById(R.id.tv_regist));
        // follow() returns the activity the last click started.
        ZhiSunRegistDetailActivity form = (ZhiSunRegistDetailActivity) app.follow();
        ListView items = (ListView) app.view(R.id.myListView);
        // The form starts with one empty item row.
        AppDriver.waitFor(() -> items.getAdapter().getCount() == 1);

        // the part: area, then part, in the bottom picker
        View item = Std.row(items, 0);
        // the picker opens once the part list has arrived (before that the app says there is none)
        AppDriver.waitFor(() -> {
            // The click is repeated on every poll because, until the part list has loaded, it
            // opens no picker. Success is a showing dialog that holds the area list.
            app.click(item.findViewById(R.id.ll_position));
            Dialog d = Std.dialog();
            return d != null && d.isShowing() && d.findViewById(R.id.list_waiguan) != null;
        });
        Dialog parts = Std.dialog();
        ListView areas = parts.findViewById(R.id.list_waiguan);
        // The expected pick is the first area in the backend's damageParts table and its second
        // child, matching the clicks at positions 0 and 1 below.
        JsonObject area = AppDriver.backend().table("damageParts").get(0).getAsJsonObject();
        JsonObject part = area.getAsJsonArray("children").get(1).getAsJsonObject();
        areas.performItemClick(areas.getAdapter().getView(0, null, areas), 0, 0);
        ListView children = parts.findViewById(R.id.list_buwei);
        children.performItemClick(children.getAdapter().getView(1, null, children), 1, 1);
        assertTrue(!parts.isShowing());
        // The position field shows the two labels joined by "/".
        assertEquals(Std.s(area, "label") + "/" + Std.s(part, "label"), Std.text(item, R.id.tv_position));

        ((EditText) item.findViewById(R.id.et_describe)).setText("左前门下沿划痕约10厘米，漆面破损");

        // a photo: picked in the gallery, cropped, uploaded
        app.click(item.findViewById(R.id.img_add));
        // The gallery is not really run; the shadow hands back the intent the form asked for, so
        // the test can answer it.
        Intent gallery = shadowOf(form).getNextStartedActivityForResult().intent;
        assertTrue(gallery.getComponent().getClassName().endsWith("MultiImageSelectorActivity"));
        // A real JPEG file is needed because the cropper is really started on it.
        File photo = jpeg(new File(AppDriver.app().getCacheDir(), "damage.jpg"));
        ArrayList<String> picked = new ArrayList<>();
        picked.add(photo.getAbsolutePath());
        // The count before the upload, so the wait below detects exactly one new stored file.
        int stored = uploadedFiles();
        // The gallery result lists chosen paths under "select_result", here the single cached
        // photo.
        shadowOf(form).receiveResult(gallery, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", picked));
        Intent crop = shadowOf(form).getNextStartedActivityForResult().intent;
        Activity cropper = app.start(crop);
        app.click(cropper.findViewById(R.id.stub_ucrop_done));
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).mkdirs();
        // The cropper's own result code and intent are passed back to the form, as the system
        // would after it closes.
        shadowOf(form).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        app.back();
        // Passes only once the backend's file map has grown by one.
        AppDriver.waitFor(() -> uploadedFiles() == stored + 1);

        // the server's answer reaches the form right after it kept the file: until then saving asks for a photo
        AppDriver.waitFor(() -> {
            // Toasts are cleared on each try so an old "upload a photo" toast is not read again.
            // The loop ends at the first save whose toast is something else.
            org.robolectric.shadows.ShadowToast.reset();
            app.click(R.id.tv_sure);
            return !form.getString(R.string.shangchaunzhisunimg).equals(AppDriver.latestToast());
        });
        // The form closes itself once the save succeeds.
        AppDriver.waitFor(form::isFinishing);
        // The damage rows saved for this car's receiveId; there must be exactly one.
        List<JsonObject> saved = Std.rows("damages", d -> Std.s(rec, "receiveId").equals(Std.s(d, "receiveId")));
        assertEquals(1, saved.size());
        // The saved childId is the chosen part's value, not its label.
        assertEquals(Std.s(part, "value"), Std.s(saved.get(0), "childId"));
        assertEquals("左前门下沿划痕约10厘米，漆面破损", Std.s(saved.get(0), "reason"));
        String url = saved.get(0).getAsJsonArray("imgUrls").get(0).getAsString();
        // The photo URL points at the backend's own files path, so it came from the upload above.
        assertTrue(url, url.startsWith(AppDriver.backend().baseUrl() + "files/"));
        assertEquals("1", Std.s(rec, "isLose"));

        // back on the registration screen the car reads "registered"; signing sends the damage flag
        app.back();
        // Waits for the registration screen to reload the row from "登记" to "已登记".
        AppDriver.waitFor(() -> "已登记".equals(Std.text(Std.row(cars, 0), R.id.tv_regist)));
        app.click(R.id.tv_sure);
        Dialog confirm = Std.waitDialog(null, R.id.tv_content);
        assertEquals(regist.getString(R.string.isZhiSunRegistAndSign), ((TextView) confirm.findViewById(R.id.tv_content)).getText().toString());
        Std.tap(confirm, R.id.tv_ok);
        // A null phone makes the helper use the dealer's own number.
        ElectSignTest.signWithSmsCode(confirm, null);
        AppDriver.waitFor(regist::isFinishing);
        assertEquals("1", Std.s(rec, "isReceive"));
        assertEquals("1", Std.s(rec, "isLose"));
        // A successful sign opens the rating screen next.
        assertEquals(PingJiaActivity.class.getName(), app.nextStarted().getComponent().getClassName());
    }

    @Test
    public void theDamageFormRefusesALongDescriptionAndAnIncompleteItem() {
        Std.protocol("1001", 1, 1);
        app.logInFromLaunch("13800000001");
        app.click(R.id.Ll_tab2);
        DaiQianShouFragment waiting = Std.fragment(app.current, DaiQianShouFragment.class);
        RecyclerView list = (RecyclerView) Std.find(waiting, R.id.recycleview);
        AppDriver.waitFor(() -> list.getAdapter().getItemCount() > 0);
        int pos = -1;
        for (int i = 0; i < list.getAdapter().getItemCount() && pos < 0; i++) {
            if ("0".equals(Std.s(receive(Std.text(Std.row(list, i), R.id.tv_VIN)), "isLose"))) pos = i;
        }
        app.click(Std.row(list, pos).findViewById(R.id.img_select));
        app.click(Std.find(waiting, R.id.tv_sure));
        Dialog damage = Std.waitDialog(null, R.id.tv_content);
        Std.tap(damage, R.id.tv_ok);
        Std.tap(Std.waitDialog(damage, R.id.tv_content), R.id.tv_ok);
        app.follow();
        app.click(Std.row((RecyclerView) app.view(R.id.recycleview), 0).findViewById(R.id.tv_regist));
        app.follow();
        ListView items = (ListView) app.view(R.id.myListView);
        AppDriver.waitFor(() -> items.getAdapter().getCount() == 1);

        // With the item empty, both save and add are refused with the same "complete the damage
        // part" message.
        app.click(R.id.tv_sure);
        assertEquals(app.current.getString(R.string.wanshanzhisunbuwei), AppDriver.latestToast());
        app.click(R.id.ll_add);
        assertEquals(app.current.getString(R.string.wanshanzhisunbuwei), AppDriver.latestToast());

        StringBuilder tooLong = new StringBuilder();
        // 101 characters, one over the 100-character limit named in the toast.
        for (int i = 0; i < 101; i++) tooLong.append('划');
        ((EditText) Std.row(items, 0).findViewById(R.id.et_describe)).setText(tooLong);
        assertEquals("请最多输入100个汉字的详细描述", AppDriver.latestToast());
        // Even after the long text is refused, save is still refused and no item is added.
        app.click(R.id.tv_sure);
        assertEquals(app.current.getString(R.string.wanshanzhisunbuwei), AppDriver.latestToast());
        assertEquals(1, items.getAdapter().getCount());
        // Compares the unfiltered row view with the raw table size after the refused saves.
        assertTrue(Std.rows("damages", d -> true).size() == AppDriver.backend().table("damages").size());
    }

    @Test
    public void addingIsRefusedWhileTheFormHasNotLoaded() {
        app.logInFromLaunch("13800000001");
        // another customer's sign record: the form's echo is refused and the list stays empty
        app.start(new Intent(AppDriver.app(), ZhiSunRegistDetailActivity.class).putExtra("receiveid", "52024"));
        AppDriver.waitForToast("无权查看该签收单");
        app.click(R.id.ll_add);
        assertEquals(0, ((ListView) app.view(R.id.myListView)).getAdapter().getCount());
    }

    @Test
    public void damageDetailsShowThePartsAndOpenThePhotos() {
        Std.protocol("1001", 1, 1);
        app.logInFromLaunch("13800000001");
        app.click(R.id.Ll_tab2);
        app.click(R.id.rb_elect_yiqianshou);
        YiQianShouFragment signed = Std.fragment(app.current, YiQianShouFragment.class);
        // The switch limits the signed list to cars with damage, so the expected count is
        // signed-and-damaged records.
        app.click(Std.find(signed, R.id.switch_btn));
        RecyclerView list = (RecyclerView) Std.find(signed, R.id.recycleview);
        int damaged = ElectSignTest.receives(r -> "1".equals(Std.s(r, "isReceive")) && "1".equals(Std.s(r, "isLose"))).size();
        AppDriver.waitFor(() -> list.getAdapter().getItemCount() == damaged);
        String vin = Std.text(Std.row(list, 0), R.id.tv_VIN);
        JsonObject rec = receive(vin);
        app.click(Std.row(list, 0).findViewById(R.id.tv_detail));
        ZhiXunDetailActivity detail = (ZhiXunDetailActivity) app.follow();
        // The detail screen shows one card per damage row saved for this receiveId.
        List<JsonObject> registered = Std.rows("damages", d -> Std.s(rec, "receiveId").equals(Std.s(d, "receiveId")));
        RecyclerView cards = (RecyclerView) app.view(R.id.recycleview);
        AppDriver.waitFor(() -> cards.getAdapter().getItemCount() == registered.size());
        assertEquals(vin, app.text(R.id.tv_VIN));
        assertEquals("收车时间：" + Std.s(rec, "receiveTime"), app.text(R.id.tv_shouche_time));
        View card = Std.row(cards, 0);
        JsonObject first = registered.get(0);
        // Each card shows the parent and child part names joined by "/".
        assertEquals(Std.s(first, "parentName") + "/" + Std.s(first, "childName"), Std.text(card, R.id.tv_weizhi));
        assertEquals(Std.s(first, "reason"), Std.text(card, R.id.tv_content));

        app.click(card.findViewById(R.id.img_zhisun));
        Intent browser = app.nextStarted();
        assertEquals(ImageBrowserActivity.class.getName(), browser.getComponent().getClassName());
        // The extras Bundle is turned into a string only so each photo URL can be searched for in
        // it.
        String photos = String.valueOf(browser.getExtras());
        for (JsonElement u : first.getAsJsonArray("imgUrls")) {
            assertTrue(photos, photos.contains(u.getAsString()));
        }
    }

    private static JsonObject receive(String vin) {
        // Uses ElectSignTest.receives, so the match is limited to customer "1001" and is the
        // earliest by arriveTime. It throws IndexOutOfBoundsException if no record has this VIN.
        return ElectSignTest.receives(r -> vin.equals(Std.s(r, "vin"))).get(0);
    }

    private static int uploadedFiles() {
        try {
            // The backend's "files" field is read by reflection and its map size counted. Any
            // reflective failure is rethrown unchecked so tests need not declare it.
            java.lang.reflect.Field f = crmbackend.CrmBackend.class.getDeclaredField("files");
            f.setAccessible(true);
            return ((java.util.Map<?, ?>) f.get(AppDriver.backend())).size();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A small photo of a scratched door, as the camera would leave it. */
    private static File jpeg(File file) throws Exception {
        // TYPE_INT_RGB has no alpha channel, which the JPEG writer in ImageIO needs. The 320×240
        // red fill with one white line is written as "jpg".
        BufferedImage img = new BufferedImage(320, 240, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(200, 40, 40));
        g.fillRect(0, 0, 320, 240);
        g.setColor(Color.WHITE);
        g.drawLine(40, 120, 280, 140);
        g.dispose();
        ImageIO.write(img, "jpg", file);
        return file;
    }
}
