/*
 * Robolectric tests of VIN search, a car's shipping track and its map page, plus two helpers that
 * call the backend over HTTP. The search flow goes from the VIN suggestion list to the VIN's order
 * cards, then to the track screen and the map, checking each step against the stored order. post
 * wraps a token and a reqData JSON text into one request body and parses the JSON reply; fetch
 * reads a whole page as text; the other SMIL test classes use both.
 */
package com.calretor.plus.crm.smil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import com.calretor.plus.crm.AppDriver;
import com.calretor.plus.crm.R;
import com.calretor.plus.crm.mybaseapp.MyBaseAct;
import com.calretor.plus.crm.mycustomview.MyTitleBar;
import com.calretor.plus.crm.smil.home.LocationMapActivtiySMIL;
import com.calretor.plus.crm.smil.home.SearchActivitySMIL;
import com.calretor.plus.crm.smil.home.WuLiuDetailActivitySMIL;
import com.calretor.plus.summerchenlibrary.utils.SharedPreferencesUtil;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

/** SMIL search by VIN and the shipping track of a car (copy VIN, map). */
@RunWith(RobolectricTestRunner.class)
public class SmilSearchTest {
    private final AppDriver app = new AppDriver();
    private final SmilSteps smil = new SmilSteps(app);

    @Test
    public void searchByPartOfTheVinOpensTheCarsShippingTrackAndMap() throws Exception {
        smil.logIn();
        app.click(R.id.Rl_search);
        assertTrue(app.follow() instanceof SearchActivitySMIL);
        // The first shipped order is used because it has a current location, shipment nodes, a
        // vessel and a voyage to check.
        JsonObject order = SmilSteps.orders("D").get(0);
        String vin = order.get("vin").getAsString();
        ListView vins = (ListView) app.view(R.id.list_searchVIN);
        // Typing vin.substring(9), the VIN from its tenth character on, must match exactly one
        // stored VIN, so a single suggestion appears; for a 17-character VIN that leaves the last
        // 8 characters.
        app.type(R.id.et_input, vin.substring(9)).click(R.id.img_search);
        AppDriver.waitFor(() -> vins.getAdapter().getCount() == 1);
        assertTrue(app.view(R.id.rl_searchVIN).isShown());
        assertEquals(vin, SmilOrdersTest.text(SmilSteps.row(vins, 0), R.id.tv_VIN));

        // the VIN's orders, then the track
        SmilSteps.tapRow(vins, 0);
        // Tapping the suggestion fills the results list with that VIN's order cards.
        ListView results = (ListView) app.view(R.id.list_searchResult);
        AppDriver.waitFor(() -> results.getAdapter().getCount() == 1);
        View card = SmilSteps.row(results, 0);
        assertEquals(order.get("currentLocation").getAsString(), SmilOrdersTest.text(card, R.id.leastAddress));
        // The searched VIN is saved in the search history stored under HISTORYDATASMIL.
        assertTrue(SharedPreferencesUtil.getInstance(app.current).getValueByKeyString("HISTORYDATASMIL", "").contains(vin));
        SmilSteps.tapRow(results, 0);
        assertTrue(app.follow() instanceof WuLiuDetailActivitySMIL);
        JsonArray nodes = order.getAsJsonArray("shipments");
        // The track list has one row per stored shipment node, so the wait compares it with the
        // nodes' count.
        ListView track = (ListView) app.view(R.id.myList);
        AppDriver.waitFor(() -> track.getAdapter().getCount() == nodes.size());
        assertEquals(vin, app.text(R.id.tv_VIN));
        assertEquals(order.get("currentLocation").getAsString(), app.text(R.id.leastAddress));
        // The track lists newest first, so the last stored node becomes the top row.
        JsonObject newest = nodes.get(nodes.size() - 1).getAsJsonObject();
        View top = SmilSteps.row(track, 0);
        assertEquals(newest.get("shipmentStatus").getAsString(), SmilOrdersTest.text(top, R.id.tv_state));
        // The date cell shows only the first ten characters of the stored time.
        assertEquals(newest.get("time").getAsString().substring(0, 10), SmilOrdersTest.text(top, R.id.tv_date));

        // The copy button puts the VIN on the clipboard and shows the VinHadCopy toast.
        app.click(R.id.tv_copy);
        ClipboardManager clip = (ClipboardManager) app.current.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(vin, clip.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(app.current.getString(R.string.VinHadCopy), AppDriver.latestToast());

        // the map: the page with the car, its vessel and voyage; the page's figures come from the SMIL route
        app.click(((MyTitleBar) app.view(R.id.myTitlebar)).getImgRight());
        // The title bar's right image opens the map screen.
        assertTrue(app.follow() instanceof LocationMapActivtiySMIL);
        String url = shadowOf((WebView) app.view(R.id.myWeb)).getLastLoadedUrl();
        String token = SharedPreferencesUtil.getInstance(app.current).getValueByKeyString("token", "");
        // The map URL carries token, vin, vessel, voyage and language as query parameters in that
        // order, joined without encoding.
        assertEquals(AppDriver.backend().baseUrl() + "map?token=" + token + "&vin=" + vin + "&vessel=" + order.get("vessel").getAsString()
                + "&voyage=" + order.get("voyage").getAsString() + "&language=" + MyBaseAct.languageType, url);
        // The reqData JSON is built by placing the VIN inside quotes in the text.
        JsonObject located = post("smil/crm/crmOrder/getCarLocation", token, "{\"vin\":\"" + vin + "\"}");
        // The route answers with the repCode the test expects and the car's current location under
        // repData.
        assertEquals("0000", located.get("repCode").getAsString());
        assertEquals(order.get("currentLocation").getAsString(), located.getAsJsonObject("repData").get("currentLocation").getAsString());
        // The URL is not encoded, so any space in it is turned into %20 before URL opens it.
        assertTrue(fetch(url.replace(" ", "%20")).contains("smil/crm/crmOrder/getCarLocation"));
    }

    @Test
    public void fewerThanSixCharactersAreRefusedWithoutAsking() {
        smil.logIn();
        app.click(R.id.Rl_search);
        app.follow();
        // Five characters get the pleaseInputRightVin toast, and no suggestions are loaded.
        app.type(R.id.et_input, "TG112").click(R.id.img_search);
        assertEquals(app.current.getString(R.string.pleaseInputRightVin), AppDriver.latestToast());
        // An empty input gets a different toast, searchContentNoEmpty.
        app.type(R.id.et_input, "").click(R.id.img_search);
        assertEquals(app.current.getString(R.string.searchContentNoEmpty), AppDriver.latestToast());
        // No search ran, so the suggestion adapter is still empty.
        assertEquals(0, ((ListView) app.view(R.id.list_searchVIN)).getAdapter().getCount());
    }

    @Test
    public void aNewSearchAfterPullingPastTheEndStartsFromTheFirstPage() {
        smil.logIn();
        app.click(R.id.Rl_search);
        app.follow();
        ListView vins = (ListView) app.view(R.id.list_searchVIN);
        // Two VINs are taken from different stages, so the second search must replace the rows of
        // the first.
        String first = SmilSteps.orders("W").get(0).get("vin").getAsString();
        String second = SmilSteps.orders("F").get(0).get("vin").getAsString();
        app.type(R.id.et_input, first.substring(0, 8)).click(R.id.img_search);
        // The expected number of hits counts the stored orders of every status whose VIN contains
        // the first eight characters.
        int hits = count(first.substring(0, 8));
        AppDriver.waitFor(() -> vins.getAdapter().getCount() == hits);
        // there is no second page: the pull finds nothing more
        SmartRefreshLayout refresh = (SmartRefreshLayout) app.view(R.id.refreshLayout);
        SmilSteps.pullUp(refresh);
        SmilSteps.waitLoaded(refresh);
        // The pull loads nothing more, so the count stays at the first page's hits.
        assertEquals(hits, vins.getAdapter().getCount());

        // A new search after the failed pull must start from the first page and show the single
        // matching VIN.
        app.type(R.id.et_input, second.substring(9)).click(R.id.img_search);
        AppDriver.waitFor(() -> vins.getAdapter().getCount() == 1 && second.equals(SmilOrdersTest.text(SmilSteps.row(vins, 0), R.id.tv_VIN)));
    }

    /**
     * Counts the customer's stored orders, of any status, whose VIN contains part.
     */
    private static int count(String part) {
        int n = 0;
        for (JsonObject o : SmilSteps.rows("smilOrders")) if (o.get("vin").getAsString().contains(part)) n++;
        return n;
    }

    /**
     * Sends {"token":...,"reqData":...} to the API URL; reqData is inserted as raw text, so it
     * must be valid JSON, and the token is placed between quotes as it is.
     */
    static JsonObject post(String path, String token, String reqData) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(AppDriver.backend().apiUrl() + path).openConnection();
        c.setDoOutput(true);
        c.setRequestMethod("POST");
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(("{\"token\":\"" + token + "\",\"reqData\":" + reqData + "}").getBytes(StandardCharsets.UTF_8));
        }
        // HttpURLConnection.getInputStream throws IOException on an HTTP error status, so a failed
        // call fails the test.
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8")) {
            // The \A delimiter makes the whole body one token; an empty body throws
            // NoSuchElementException.
            return JsonParser.parseString(s.useDelimiter("\\A").next()).getAsJsonObject();
        }
    }

    static String fetch(String url) throws Exception {
        try (InputStream in = new URL(url).openStream(); Scanner s = new Scanner(in, "UTF-8")) {
            // Reads the whole page as a single token in the same way; an empty page throws
            // NoSuchElementException.
            return s.useDelimiter("\\A").next();
        }
    }
}
