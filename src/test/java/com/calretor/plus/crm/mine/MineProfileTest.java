/*
 * Checks the Mine tab's profile card for three logins (a dealer, a maker and a dealer on the lsg
 * line), then an avatar upload across two app starts, then a switch to another authorised dealer.
 * Expected names come from the backend's customer login data, and icons are matched by the
 * resource id their drawable was made from. The dealer switch must write URLTYPE and DEALERCODE to
 * shared preferences, finish the old main screen and start the lsg one. putBack calls
 * MineSteps.noProxy as well as restoreData, because one test turns proxyToBackend on.
 */
package com.calretor.plus.crm.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calretor.plus.crm.AppDriver;
import com.calretor.plus.crm.R;
import com.calretor.plus.crm.ui.base.MainActivity;
import com.calretor.plus.crm.ui.base.MainActivityLSG;
import com.calretor.plus.crm.ui.mine.MineFragment;
import com.calretor.plus.crm.ui.mine.SelectDealerActivity;
import com.calretor.plus.summerchenlibrary.utils.SharedPreferencesUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import crmbackend.CrmBackend;

/** The Mine tab's profile card, the avatar change and the switch of the dealer acted for. */
@RunWith(RobolectricTestRunner.class)
public class MineProfileTest {
    private final AppDriver app = new AppDriver();

    @Before
    public void keep() {
        MineSteps.keepData();
    }

    @After
    public void putBack() {
        MineSteps.noProxy();
        MineSteps.restoreData();
    }

    private static String text(View root, int id) {
        // Reads the text of a TextView under root; an id that is not found there makes the cast
        // and call throw.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** the name the login answer gives the customer (USERINFO.customer.custname) */
    private static String userName(String customerId) {
        // Follows user.customer in the backend's customer record, the same path the login answer's
        // USERINFO takes, to get the expected name.
        return CrmBackend.str(AppDriver.backend().customer(customerId).getAsJsonObject("user").getAsJsonObject("customer"), "custname");
    }

    private static int icon(View root, int id) {
        // getCreatedFromResId gives the resource id the drawable was made from, so icons can be
        // compared with R.mipmap constants.
        return shadowOf(((ImageView) root.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void dealerCardShowsGradePointsDealerAndItsRows() {
        View mine = MineSteps.openMine(app, "13800000001").getView();
        // A dealer login shows the custom header and hides the common one, while the other two
        // logins below expect the common header.
        assertEquals(View.VISIBLE, mine.findViewById(R.id.custom).getVisibility());
        assertEquals(View.GONE, mine.findViewById(R.id.common).getVisibility());
        assertEquals(userName("1001"), text(mine, R.id.tv_name1));
        // 1280 dealer points: grade V4
        assertEquals("1280分", text(mine, R.id.dealerPoints));
        // Personal points are shown beside dealer points, and the grade icon below goes by the
        // dealer figure.
        assertEquals("320分", text(mine, R.id.personPoints));
        assertEquals(R.mipmap.icon_v4, icon(mine, R.id.img_vip1));
        assertEquals("经销商", text(mine, R.id.tv_jxs));
        assertEquals("上海华东汽车销售有限公司", text(mine, R.id.tv_jingxiaoshang));
        // no avatar saved yet: the default one, the pinned mipmap
        AppDriver.waitFor(() -> ((ImageView) mine.findViewById(R.id.iv_head1)).getDrawable() != null);
        assertEquals(R.mipmap.icon_user, icon(mine, R.id.iv_head1));
        // a dealer with the order-query right gets that row, and the no-receive windows row
        assertTrue(mine.findViewById(R.id.rl_order_query).isShown());
        assertTrue(mine.findViewById(R.id.rl_dealer_unreceive).isShown());
    }

    @Test
    public void lsgMainScreenHostsTheSameCardWithTheCommonHeader() {
        // This login runs through the backend proxy, which putBack turns off again.
        MineSteps.proxyToBackend();
        View mine = MineSteps.openMine(app, "13800000003").getView();
        // The lsg login lands on MainActivityLSG, not MainActivity, yet the same fragment's views
        // are checked.
        assertTrue(app.current instanceof MainActivityLSG);
        assertEquals(View.VISIBLE, mine.findViewById(R.id.common).getVisibility());
        assertEquals(userName("1003"), text(mine, R.id.tv_name));
        // 460 dealer points: grade V2
        assertEquals(R.mipmap.icon_v2, icon(mine, R.id.img_vip));
        assertEquals("杭州西湖汽车服务有限公司", text(mine, R.id.tv_jingxiaoshang));
        assertFalse(mine.findViewById(R.id.rl_order_query).isShown());
    }

    @Test
    public void makerSeesItsHostAndHasNoHostToSwitchTo() {
        View mine = MineSteps.openMine(app, "13800000002").getView();
        assertEquals(View.VISIBLE, mine.findViewById(R.id.common).getVisibility());
        // The maker gets the host label instead of the dealer one, and its grade goes by personal
        // points.
        assertEquals("主机厂", text(mine, R.id.tv_jxs));
        // 680 personal points: grade V3
        assertEquals(R.mipmap.icon_v3, icon(mine, R.id.img_vip));
        assertFalse(mine.findViewById(R.id.rl_dealer_unreceive).isShown());
        app.click(mine.findViewById(R.id.rl_jingxiaoshang));
        // Tapping the dealer row only shows a toast, and the null nextStarted shows that no
        // activity was started.
        AppDriver.waitForToast("没有主机厂");
        assertNull(app.nextStarted());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void newAvatarIsUploadedSavedShownAndComesBackOnTheNextStart() throws Exception {
        shadowOf(AppDriver.app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MineFragment mine = MineSteps.openMine(app, "13800000001");
        MainActivity main = (MainActivity) app.current;
        app.click(mine.getView().findViewById(R.id.iv_head1));
        // The avatar tap opens the picker from MainActivity, so pickAndCrop is given main to
        // return the cropped photo to.
        MineSteps.pickAndCrop(app, main, MineSteps.photo("head.jpg"));
        MineSteps.settle();

        // The uploaded URL is read back from userInformation for customer 1001 and must lie under
        // the backend's files/ path.
        String url = CrmBackend.str(AppDriver.backend().find("userInformation", "customerId", "1001"), "appImageUrl");
        assertTrue(url, url.startsWith(AppDriver.backend().baseUrl() + "files/"));
        // glideModel gives what Glide was asked to load into the head view, which must be that
        // same URL.
        assertEquals(url, MineSteps.glideModel((ImageView) mine.getView().findViewById(R.id.iv_head1)));

        // next start: the stored session logs in again, and the Mine tab loads the saved avatar
        AppDriver next = new AppDriver();
        // A second driver launches the app again; tapping ll_chinese and then tv_sure gets past
        // the language choice before the stored session logs in.
        next.launch();
        next.click(R.id.ll_chinese).click(R.id.tv_sure);
        next.follow();
        assertTrue(next.waitAndFollow() instanceof MainActivity);
        MineFragment again = MineSteps.mineTab(next);
        assertEquals(url, MineSteps.glideModel((ImageView) again.getView().findViewById(R.id.iv_head1)));
    }

    @Test
    public void switchingTheDealerOpensThatLinesMainScreenAndClosesTheOldOne() {
        MineFragment mine = MineSteps.openMine(app, "13800000001");
        MainActivity old = (MainActivity) app.current;
        app.click(mine.getView().findViewById(R.id.rl_jingxiaoshang));
        MineSteps.settle();
        // The dealer row, once its request has settled, opens the authorised-dealer list with two
        // entries.
        SelectDealerActivity select = (SelectDealerActivity) app.follow();
        RecyclerView rows = (RecyclerView) app.view(R.id.recycleview);
        assertEquals(2, rows.getAdapter().getItemCount());

        // the dealer in use (id 0) can't be picked again
        app.click(MineSteps.row(rows, 0));
        MineSteps.settle();
        assertNull(app.nextStarted());

        app.click(MineSteps.row(rows, 1));
        MineSteps.settle();
        // Picking the other dealer shows a success toast, writes the lsg line and its dealer code
        // to preferences, and finishes both the picker and the old main screen.
        assertEquals("成功", AppDriver.latestToast());
        SharedPreferencesUtil prefs = SharedPreferencesUtil.getInstance(AppDriver.app());
        assertEquals("lsg", prefs.getValueByKeyString("URLTYPE", ""));
        assertEquals("D1003", prefs.getValueByKeyString("DEALERCODE", ""));
        assertTrue(select.isFinishing());
        assertTrue(old.isFinishing());
        assertNotNull(app.followTo(MainActivityLSG.class));
        // The backend marks authorisation 2 as current after the switch.
        assertEquals(Boolean.TRUE, AppDriver.backend().find("authorisations", "authId", "2").get("current").getAsBoolean());
    }
}
