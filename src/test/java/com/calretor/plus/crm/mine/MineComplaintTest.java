/*
 * Exercises the complaint, suggestion and message screens reached from the Mine tab and compares
 * what they show with the backend's complaints table. records rebuilds the expected list from that
 * table: rows with dimCode smc that belong to user 1001, plus rows of dealer D1001 when the
 * mine-only filter is off. The tests run from the list to the detail, to the search screen and its
 * saved history, and to the add form, where pickCar adds cars by VIN. Submitted records are read
 * back from the table, and the list's reload is counted against the count taken before.
 */
package com.calretor.plus.crm.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.Switch;

import androidx.recyclerview.widget.RecyclerView;

import com.calretor.plus.crm.AppDriver;
import com.calretor.plus.crm.R;
import com.calretor.plus.crm.mode.HistoryDataBean;
import com.calretor.plus.crm.mycustomview.MyTitleBar;
import com.calretor.plus.crm.ui.mine.AddTouSuActivity;
import com.calretor.plus.crm.ui.mine.AddTouSuSearchActivity;
import com.calretor.plus.crm.ui.mine.TouSuActivity;
import com.calretor.plus.crm.ui.mine.TouSuDetailActivity;
import com.calretor.plus.crm.ui.mine.TouSuSearchActivity;
import com.calretor.plus.summerchenlibrary.utils.SharedPreferencesUtil;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

import crmbackend.CrmBackend;

/** Complaints, suggestions and messages: the list with its filter and search, the detail, and adding one. */
@RunWith(RobolectricTestRunner.class)
public class MineComplaintTest {
    private final AppDriver app = new AppDriver();

    @Before
    public void keep() {
        MineSteps.keepData();
    }

    @After
    public void putBack() {
        MineSteps.restoreData();
    }

    /** Mine → 投诉建议: the list screen of the standard line's dealer. */
    private TouSuActivity openList() {
        // Same login as the other Mine tests; the rl_tousu row starts the list activity that
        // follow returns.
        app.click(MineSteps.openMine(app, "13800000001").getView().findViewById(R.id.rl_tousu));
        TouSuActivity list = (TouSuActivity) app.follow();
        MineSteps.settle();
        return list;
    }

    private RecyclerView rows() {
        return (RecyclerView) app.view(R.id.recycleview_tou_su);
    }

    /** the dealer's records in its line (its own and its dealer's), as the backend keeps them */
    private static List<JsonObject> records(boolean onlyMine) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : AppDriver.backend().table("complaints")) {
            JsonObject o = e.getAsJsonObject();
            boolean own = "1001".equals(CrmBackend.str(o, "userId"));
            // Rows with any other dimCode are skipped, whoever owns them.
            if (!"smc".equals(CrmBackend.str(o, "dimCode"))) continue;
            // With onlyMine true only user 1001's own rows count; otherwise rows of dealer D1001
            // are added as well, so records(true) is always a subset of records(false).
            if (onlyMine ? own : own || "D1001".equals(CrmBackend.str(o, "dealerCode"))) out.add(o);
        }
        return out;
    }

    private void search(String text) {
        // Types the text, then sends the IME search action to the field instead of tapping a
        // button, and settles so that the results are drawn before the caller reads them.
        app.type(R.id.et_input, text);
        ((EditText) app.view(R.id.et_input)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        MineSteps.settle();
    }

    @Test
    public void listFiltersToMineAndOpensTheDetailWithTheReply() {
        openList();
        // With the switch off, the list holds every record of the line that records(false) finds.
        assertEquals(records(false).size(), rows().getAdapter().getItemCount());
        ((Switch) app.view(R.id.switch_btn)).setChecked(true);
        // settle lets the filtered reload land before the count is compared with the user's own
        // records.
        MineSteps.settle();
        assertEquals(records(true).size(), rows().getAdapter().getItemCount());
        // Strictly fewer, so the fixture has at least one dealer record that is not the user's,
        // and a switch with no effect would fail here.
        assertTrue(records(true).size() < records(false).size());

        // at stays -1 until a row with this subject text is found, and the loop condition ends the
        // scan at the first match.
        int at = -1;
        for (int i = 0; i < rows().getAdapter().getItemCount() && at < 0; i++) {
            if (MineSteps.texts(MineSteps.row(rows(), i)).contains("到店车辆外观划伤")) at = i;
        }
        View row = MineSteps.row(rows(), at);
        assertTrue(MineSteps.texts(row).contains("已处理"));
        assertTrue(MineSteps.texts(row).contains("LSJA24U62TS104842"));
        // Tapping the row starts the detail screen, which shows the type label, the reply and the
        // customer-service feedback line.
        app.click(row);
        assertTrue(app.follow() instanceof TouSuDetailActivity);
        assertEquals("投诉", app.text(R.id.tv_state));
        assertEquals("感谢您的反馈，已处理完成", app.text(R.id.tv_content));
        assertEquals("LSJA24U62TS104842", app.text(R.id.tv_vin_code));
        assertEquals("客服反馈内容：您好，已联系承运商核实，质损已登记理赔，预计3个工作日内完成赔付。", app.text(R.id.tv_kehufankui));
    }

    @Test
    public void searchFindsRecordsByPartOfAVinAndKeepsTheHistory() {
        TouSuActivity list = openList();
        app.click(((MyTitleBar) list.findViewById(R.id.myTitlebar)).getImgRight());
        assertTrue(app.follow() instanceof TouSuSearchActivity);
        // Six trailing VIN characters are enough to match one record.
        search("104842");
        assertTrue(app.view(R.id.myFragment).isShown());
        assertEquals(1, rows().getAdapter().getItemCount());
        assertTrue(MineSteps.texts(MineSteps.row(rows(), 0)).contains("到店车辆外观划伤"));
        // The search term is kept in shared preferences under HISTORYTuSu and appears as the first
        // history entry.
        HistoryDataBean history = SharedPreferencesUtil.getInstance(AppDriver.app()).getObject("HISTORYTuSu", HistoryDataBean.class);
        assertEquals("104842", history.getHistoryData().get(0));
    }

    /** On the add screen: search a car by part of its VIN and pick it. */
    private void pickCar(AddTouSuActivity add, String part) {
        // Opens the VIN search from the add form, and the search must return exactly one car.
        app.click(R.id.iv_searchvin);
        assertTrue(app.follow() instanceof AddTouSuSearchActivity);
        search(part);
        ListView found = (ListView) app.view(R.id.list_searchVIN);
        assertEquals(1, found.getAdapter().getCount());
        MineSteps.tapItem(found, 0);
        // Picking the car finishes the search screen, and back brings the driver to the same add
        // form instance, so successive picks build up on it.
        assertTrue(app.current.isFinishing());
        app.back();
        assertTrue(app.current == add);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void complaintForTwoCarsWithAPhotoIsStoredAndListed() throws Exception {
        // Camera and storage permissions are granted up front, before the photo picker is opened.
        shadowOf(AppDriver.app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        TouSuActivity list = openList();
        int before = rows().getAdapter().getItemCount();
        // The second right image of the title bar is the add button and must be visible for this
        // dealer.
        View add = ((MyTitleBar) list.findViewById(R.id.myTitlebar)).getImgRight2();
        assertEquals(View.VISIBLE, add.getVisibility());
        app.click(add);
        AddTouSuActivity form = (AddTouSuActivity) app.follow();

        // rb_tousu selects the complaint type, which is stored below as type 0 with ishandle 0.
        app.click(R.id.rb_tousu);
        pickCar(form, "104719");
        pickCar(form, "103073");
        // Two picks are joined with a semicolon, in the order they were picked.
        assertEquals("LSJA24U63TS104719;LSJE36G25TS103073", app.text(R.id.et_vin));
        app.type(R.id.et_zhuti, "运输延误");
        app.type(R.id.et_contact, "13800000001");
        app.type(R.id.et_content, "两台车比约定时间晚到三天");

        GridView photos = (GridView) app.view(R.id.mygridview);
        // The first grid cell is the add tile; tapping it starts the picker, which pickAndCrop
        // answers with damage.jpg.
        MineSteps.tapItem(photos, 0);
        MineSteps.pickAndCrop(app, form, MineSteps.photo("damage.jpg"));
        MineSteps.settle();
        // one photo and the add tile
        assertEquals(2, photos.getAdapter().getCount());

        app.click(R.id.tv_confirm);
        MineSteps.settle();
        assertEquals("成功", AppDriver.latestToast());
        assertTrue(form.isFinishing());

        // The submission is stored as one row per VIN, read back as the last two of the user's
        // records in the order the cars were picked.
        List<JsonObject> mine = records(true);
        JsonObject first = mine.get(mine.size() - 2);
        JsonObject second = mine.get(mine.size() - 1);
        assertEquals("LSJA24U63TS104719", CrmBackend.str(first, "vin"));
        assertEquals("LSJE36G25TS103073", CrmBackend.str(second, "vin"));
        assertEquals("0", CrmBackend.str(first, "type"));
        assertEquals("0", CrmBackend.str(first, "ishandle"));
        assertEquals("7100102", CrmBackend.str(first, "orderId"));
        // imgUrl must point into the backend's files/ path, so the photo was uploaded and its
        // stored link is the backend's.
        assertTrue(CrmBackend.str(first, "imgUrl").startsWith(AppDriver.backend().baseUrl() + "files/"));
        // the list below reloads with both
        app.back();
        assertEquals(before + 2, rows().getAdapter().getItemCount());
    }

    @Test
    public void aMessageWithoutContactOrContentIsRefused() {
        TouSuActivity list = openList();
        // Table size before; the last check shows that none of the refused submits wrote anything.
        int stored = AppDriver.backend().table("complaints").size();
        app.click(((MyTitleBar) list.findViewById(R.id.myTitlebar)).getImgRight2());
        app.follow();
        // Only the subject is filled, so the contact check is the one that fails.
        app.type(R.id.et_zhuti, "到车计划");
        app.click(R.id.tv_confirm);
        assertEquals("联系方式为必填项", AppDriver.latestToast());
        // A seven-digit number is refused with the same message, so the contact check needs more
        // than a non-empty field.
        app.type(R.id.et_contact, "1380000");
        app.click(R.id.tv_confirm);
        assertEquals("联系方式为必填项", AppDriver.latestToast());
        app.type(R.id.et_contact, "13800000001");
        app.click(R.id.tv_confirm);
        assertEquals("详细内容为必填项", AppDriver.latestToast());
        // settle lets any pending request finish before the table is counted.
        MineSteps.settle();
        assertEquals(stored, AppDriver.backend().table("complaints").size());
    }
}
