package com.calretor.plus.crm.lsv;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.calretor.plus.crm.AppDriver;
import com.calretor.plus.crm.R;
import com.calretor.plus.crm.lsv.MainActivityLSV;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Steps the LSV line's tests share: the customer, lists, dialogs, fragments, the e-sign provider's pages. */
final class Lsv {
    /** the LSV line's dealer (customer 1004) */
    static final String PHONE = "13800000004";
    static final String ID = "1004";

    private Lsv() {
    }

    /** Lets delayed work run (refresh headers closing, 100 ms tab switches, the 1 s events after signing). */
    static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1200));
    }

    /** The permissions a person grants when the app asks (location, camera, audio, storage, phone). */
    static void grantPermissions() {
        shadowOf(AppDriver.app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CALL_PHONE);
    }

    /**
     * The device's location as the main screen's fix leaves it (MainActivityLSV keeps the last fix; under Robolectric
     * the location SDK answers only after a few seconds, with an error result that gives the fix "0.0"): at the
     * dealer in Nanjing.
     */
    static void atTheDealer() {
        MainActivityLSV.mLatitude = "32.0606";
        MainActivityLSV.mLongitude = "118.6297";
    }

    /** Measures and lays out the activity's window, so that lists create their rows. */
    static void layout(Activity a) {
        View root = a.getWindow().getDecorView();
        int w = root.getWidth() > 0 ? root.getWidth() : 480;
        int h = root.getHeight() > 0 ? root.getHeight() : 800;
        root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, w, h);
        AppDriver.idle();
    }

    static Activity activity(View v) {
        Context c = v.getContext();
        while (!(c instanceof Activity) && c instanceof ContextWrapper) c = ((ContextWrapper) c).getBaseContext();
        return (Activity) c;
    }

    /** The row view of a RecyclerView at a position, scrolled into view. */
    static View row(RecyclerView rv, int position) {
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(position);
        if (h == null) {
            rv.scrollToPosition(position);
            layout(activity(rv));
            h = rv.findViewHolderForAdapterPosition(position);
        }
        if (h == null) throw new AssertionError("no row " + position + " of " + rv.getAdapter().getItemCount());
        return h.itemView;
    }

    /** The row of a RecyclerView that shows this text (a VIN), scrolled into view. */
    static View row(RecyclerView rv, String text) {
        layout(activity(rv));
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            View r = row(rv, i);
            if (texts(r).contains(text)) return r;
        }
        throw new AssertionError("no row shows " + text + " among " + rv.getAdapter().getItemCount());
    }

    /** The texts a RecyclerView's rows show, row by row (the VIN first). */
    static List<List<String>> rows(RecyclerView rv) {
        layout(activity(rv));
        List<List<String>> out = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) out.add(texts(row(rv, i)));
        return out;
    }

    /** The row view of a ListView at a position. */
    static View row(ListView list, int position) {
        layout(activity(list));
        return list.getAdapter().getView(position, null, list);
    }

    static String text(View root, int id) {
        return String.valueOf(((TextView) root.findViewById(id)).getText());
    }

    static String text(Dialog d, int id) {
        return String.valueOf(((TextView) d.findViewById(id)).getText());
    }

    static boolean shown(View root, int id) {
        View v = root.findViewById(id);
        return v != null && v.getVisibility() == View.VISIBLE;
    }

    /** The texts of the visible TextViews under a view. */
    static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        collect(v, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.toString().trim().length() > 0) out.add(t.toString().trim());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }

    static void tap(View v) {
        v.performClick();
        AppDriver.idle();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void tap(View root, int id) {
        View v = root.findViewById(id);
        if (v == null) throw new AssertionError("no view " + root.getResources().getResourceEntryName(id));
        tap(v);
    }

    /** The dialog shown last (CustomerDialog and its kin are plain dialogs). */
    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Waits until a dialog other than the one given is showing and holds a view with this id. */
    static Dialog waitDialog(Dialog before, int id) {
        final Dialog[] d = new Dialog[1];
        AppDriver.waitFor(() -> (d[0] = dialog()) != null && d[0] != before && d[0].isShowing() && d[0].findViewById(id) != null);
        return d[0];
    }

    static void tap(Dialog d, int id) {
        tap(d.findViewById(id));
    }

    /** A fragment of the activity or of one of its fragments, by class. */
    @SuppressWarnings("unchecked")
    static <T extends Fragment> T fragment(Activity a, Class<T> cls) {
        List<Fragment> todo = new ArrayList<>(((FragmentActivity) a).getSupportFragmentManager().getFragments());
        while (!todo.isEmpty()) {
            Fragment f = todo.remove(0);
            if (cls.isInstance(f)) return (T) f;
            if (f.isAdded()) todo.addAll(f.getChildFragmentManager().getFragments());
        }
        throw new AssertionError("no " + cls.getSimpleName() + " in " + a);
    }

    static View find(Fragment f, int id) {
        return f.requireView().findViewById(id);
    }

    /** Pulls a SmartRefreshLayout down (refresh) or, with its list scrolled to the end, up (load more). */
    static void pull(View refreshLayout, boolean up) {
        settle();
        ViewGroup g = (ViewGroup) refreshLayout;
        if (up) {
            for (int i = 0; i < g.getChildCount(); i++) {
                if (g.getChildAt(i) instanceof RecyclerView) {
                    RecyclerView rv = (RecyclerView) g.getChildAt(i);
                    rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
                } else if (g.getChildAt(i) instanceof ListView) {
                    ListView lv = (ListView) g.getChildAt(i);
                    lv.setSelection(lv.getCount() - 1);
                }
            }
            layout(activity(refreshLayout));
        }
        long t = SystemClock.uptimeMillis();
        float x = g.getWidth() / 2f;
        float y = g.getHeight() / 2f;
        float dy = up ? -500 : 500;
        g.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        g.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x, y + dy / 4, 0));
        g.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_MOVE, x, y + dy, 0));
        g.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x, y + dy, 0));
        AppDriver.idle();
    }

    /** A small JPEG in the app's files, as a photo in the gallery would be. */
    static String photo(String name) throws IOException {
        File f = new File(AppDriver.app().getExternalFilesDir(null), name);
        f.getParentFile().mkdirs();
        Bitmap bmp = Bitmap.createBitmap(160, 120, Bitmap.Config.ARGB_8888);
        bmp.eraseColor(0xFF2B7BE5);
        try (FileOutputStream out = new FileOutputStream(f)) {
            bmp.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return f.getAbsolutePath();
    }

    /**
     * Picks a photo as a person does: the app started the MultiImageSelector stand-in for a result, whose answer (the
     * picked path) goes back to the activity that asked, which starts the UCrop stand-in; that one is run and its
     * 确定 tapped, and its result goes back the same way.
     */
    static void pickAndCrop(AppDriver app, Activity asking, String path) {
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).mkdirs();
        Intent picker = app.nextStarted();
        if (picker == null || !picker.getComponent().getClassName().endsWith("MultiImageSelectorActivity")) {
            throw new AssertionError("the picker was not started: " + picker);
        }
        ArrayList<String> picked = new ArrayList<>();
        picked.add(path);
        shadowOf(asking).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", picked));
        AppDriver.idle();
        Intent crop = app.nextStarted();
        if (crop == null || !crop.getComponent().getClassName().endsWith("UCropActivity")) {
            throw new AssertionError("the crop was not started: " + crop);
        }
        Activity cropper = app.start(crop);
        app.click(R.id.stub_ucrop_done);
        shadowOf(asking).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        app.current = asking;
        AppDriver.idle();
    }

    /** A field of the app's object that the screen does not show (read to wait for background work). */
    @SuppressWarnings("unchecked")
    static <T> T field(Object o, String name) {
        for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return (T) f.get(o);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalArgumentException(name);
    }

    // ---- the backend's rows ----

    static List<JsonObject> rows(String table, Predicate<JsonObject> keep) {
        List<JsonObject> out = new ArrayList<>();
        synchronized (AppDriver.backend().data()) {
            for (JsonElement e : AppDriver.backend().table(table)) {
                if (e.isJsonObject() && keep.test(e.getAsJsonObject())) out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    /** The sign record of a car. */
    static JsonObject sign(String vin) {
        List<JsonObject> r = rows("signOrders", o -> vin.equals(s(o, "vin")));
        return r.isEmpty() ? null : r.get(r.size() - 1);
    }

    static JsonObject order(String vin) {
        return rows("orders", o -> vin.equals(s(o, "vin"))).get(0);
    }

    static JsonObject info() {
        return rows("userInformation", o -> ID.equals(s(o, "customerId"))).get(0);
    }

    static JsonObject customer() {
        return AppDriver.backend().customer(ID);
    }

    /** Sets the certification and agreement flags of the customer (what earlier visits left). */
    static void flags(String entCer, String perCer, int isAccept) {
        synchronized (AppDriver.backend().data()) {
            info().addProperty("entCer", entCer);
            info().addProperty("perCer", perCer);
            rows("signProtocols", o -> ID.equals(s(o, "customerId"))).get(0).addProperty("isAccept", isAccept);
        }
    }

    static String s(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    // ---- the e-sign provider's pages (stand-ins served by the backend) ----

    /** The url the e-sign webview was opened with. */
    static String webUrl(Activity webview) {
        return webview.getIntent().getStringExtra("webUrl");
    }

    /**
     * Plays the provider's page: opens it, follows its link with this id (the page's confirm button) and hands the
     * address the provider sends the browser on to (the app's return link) to the webview's client, as the page
     * navigating there would.
     */
    static void confirmOnPage(Activity webview, int webViewId, String linkId) throws IOException {
        String url = webUrl(webview);
        String html = get(url);
        Matcher m = Pattern.compile("id=\"" + linkId + "\" href=\"([^\"]+)\"").matcher(html);
        if (!m.find()) throw new AssertionError("no link " + linkId + " on " + html);
        URL link = new URL(new URL(url), m.group(1));
        HttpURLConnection c = (HttpURLConnection) link.openConnection();
        c.setInstanceFollowRedirects(false);
        String location = c.getHeaderField("Location");
        c.getInputStream().close();
        if (location == null) throw new AssertionError("the page sent nowhere: " + link);
        WebView web = webview.findViewById(webViewId);
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, location);
        AppDriver.idle();
    }

    static String get(String url) throws IOException {
        try (InputStream in = new URL(url).openStream(); Scanner sc = new Scanner(in, StandardCharsets.UTF_8.name())) {
            return sc.useDelimiter("\\A").hasNext() ? sc.next() : "";
        }
    }
}
