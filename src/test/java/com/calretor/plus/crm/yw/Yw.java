package com.calretor.plus.crm.yw;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.calretor.plus.crm.AppDriver;
import com.calretor.plus.crm.R;
import com.calretor.plus.crm.mycustomview.NumImageView;
import com.calretor.plus.crm.mycustomutils.httputil.SignOkHttpClient;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.robolectric.annotation.internal.DoNotInstrument;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.function.Predicate;

import crmbackend.CrmBackend;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

/**
 * Steps the YW line's tests share: the customer, the backend's data kept and put back around each test (the jobs
 * change it), waiting for the app's requests, lists, dialogs and the photo picker a person would use.
 */
@DoNotInstrument
final class Yw {
    /** the YW line's dealer (customer 1006) */
    static final String PHONE = "13800000006";
    static final String ID = "1006";

    private static JsonObject saved;

    private Yw() {
    }

    /** Keeps a copy of the backend's data, to put back after the test. */
    static void keepData() {
        JsonObject db = AppDriver.backend().data();
        synchronized (db) {
            saved = db.deepCopy();
        }
    }

    /** Puts back the data kept before the test. */
    static void restoreData() {
        JsonObject db = AppDriver.backend().data();
        synchronized (db) {
            for (String k : new ArrayList<>(db.keySet())) {
                if (!saved.has(k)) db.remove(k);
            }
            for (Map.Entry<String, JsonElement> e : saved.entrySet()) db.add(e.getKey(), e.getValue().deepCopy());
        }
    }

    /** The permissions a person grants when the app asks (location, camera, storage, phone). */
    static void grantPermissions() {
        shadowOf(AppDriver.app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CALL_PHONE);
    }

    /** Runs the main looper until the app's HTTP client has had no call running for a while (chained calls). */
    static void settle() {
        Dispatcher d = dispatcher();
        long deadline = System.currentTimeMillis() + 15_000;
        int quiet = 0;
        while (quiet < 5 && System.currentTimeMillis() < deadline) {
            AppDriver.idle();
            quiet = d.runningCallsCount() + d.queuedCallsCount() == 0 ? quiet + 1 : 0;
            sleep(20);
        }
        // refresh headers close and pager moves run a little later
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        AppDriver.idle();
    }

    private static Dispatcher dispatcher() {
        try {
            Field f = SignOkHttpClient.class.getDeclaredField("okHttpClient");
            f.setAccessible(true);
            return ((OkHttpClient) f.get(SignOkHttpClient.getInstance())).dispatcher();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- screens ----

    /** From launch to the YW main screen (its home tab loaded). */
    static MainYWActivity logIn(AppDriver app) {
        app.logInFromLaunch(PHONE);
        settle();
        if (!(app.current instanceof MainYWActivity)) throw new AssertionError("reached " + app.current);
        return (MainYWActivity) app.current;
    }

    /** Measures and lays out the activity's window, so that lists create their rows. */
    static void layout(Activity a) {
        View root = a.getWindow().getDecorView();
        int w = root.getWidth() > 0 ? root.getWidth() : 720;
        int h = root.getHeight() > 0 ? root.getHeight() : 1280;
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
        layout(activity(rv));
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
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            View r = row(rv, i);
            if (texts(r).contains(text)) return r;
        }
        throw new AssertionError("no row shows " + text + " among " + rv.getAdapter().getItemCount());
    }

    /** The first text (the VIN) of every row of a RecyclerView. */
    static List<String> firstTexts(RecyclerView rv) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            List<String> t = texts(row(rv, i));
            out.add(t.isEmpty() ? "" : t.get(0));
        }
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

    static boolean shown(View root, int id) {
        View v = root.findViewById(id);
        return v != null && v.isShown();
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
        if (v == null) throw new AssertionError("nothing to tap");
        v.performClick();
        AppDriver.idle();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void tap(View root, int id) {
        View v = root.findViewById(id);
        if (v == null) throw new AssertionError("no view " + root.getResources().getResourceEntryName(id));
        tap(v);
    }

    /** Drags a view vertically by dy pixels (negative: up), as a finger would. */
    static void drag(View v, float dy) {
        long t = SystemClock.uptimeMillis();
        float x = v.getWidth() / 2f;
        float y = v.getHeight() / 2f;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, x, y + dy * i / 10, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x, y + dy, 0));
        AppDriver.idle();
    }

    /** Scrolls a list to its end and pulls up for the next page, then waits for it. */
    static void loadMore(RecyclerView rv) {
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        layout(activity(rv));
        drag((View) rv.getParent(), -600);
        settle();
    }

    /** The dialog shown last (the YW dialogs are plain dialogs). */
    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Waits until a dialog other than the one given is showing and holds a view with this id. */
    static Dialog waitDialog(Dialog before, int id) {
        final Dialog[] d = new Dialog[1];
        AppDriver.waitFor(() -> (d[0] = dialog()) != null && d[0] != before && d[0].isShowing() && d[0].findViewById(id) != null);
        return d[0];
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

    static View view(Fragment f, int id) {
        View v = f.requireView().findViewById(id);
        if (v == null) throw new AssertionError("no view " + f.getResources().getResourceEntryName(id) + " in " + f);
        return v;
    }

    /** The address Glide was last asked to load into the view (the request kept in the view's tag). */
    static String glideModel(ImageView view) {
        Object request = view.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
        if (request == null) return null;
        try {
            Field f = request.getClass().getDeclaredField("model");
            f.setAccessible(true);
            return String.valueOf(f.get(request));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The number the badge of a NumImageView draws. */
    static int badge(NumImageView view) {
        try {
            Field f = NumImageView.class.getDeclaredField("num");
            f.setAccessible(true);
            return f.getInt(view);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- photos ----

    /** A small JPEG in the app's files, as a photo in the gallery would be. */
    static String photo(String name) throws Exception {
        File f = new File(AppDriver.app().getExternalFilesDir(null), name);
        f.getParentFile().mkdirs();
        Bitmap bmp = Bitmap.createBitmap(160, 120, Bitmap.Config.ARGB_8888);
        bmp.eraseColor(0xFF1E88E5);
        try (FileOutputStream out = new FileOutputStream(f)) {
            bmp.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return f.getAbsolutePath();
    }

    /**
     * The picker then the crop, as a person picks a photo: the app started the MultiImageSelector stand-in for a
     * result; its answer (the picked path) goes back to the activity that asked, which starts the UCrop stand-in;
     * that one is run and its 完成 tapped, and its result goes back the same way.
     */
    static void pickAndCrop(AppDriver app, Activity asking, String path) {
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

    /** The body of a page the backend serves. */
    static String fetch(String url) {
        try (InputStream in = new URL(url).openStream(); Scanner sc = new Scanner(in, "UTF-8")) {
            return sc.useDelimiter("\\A").hasNext() ? sc.next() : "";
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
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

    /** The customer's rows of a table. */
    static List<JsonObject> mine(String table) {
        return rows(table, o -> ID.equals(s(o, "customerId")));
    }

    /** The sign order of a car. */
    static JsonObject receive(String vin) {
        List<JsonObject> r = rows("signOrders", o -> vin.equals(s(o, "vin")));
        return r.isEmpty() ? null : r.get(r.size() - 1);
    }

    static JsonObject order(String vin) {
        return rows("orders", o -> vin.equals(s(o, "vin"))).get(0);
    }

    static String s(JsonObject o, String key) {
        return CrmBackend.str(o, key);
    }

    static int n(JsonObject o, String key) {
        String v = s(o, key);
        return v == null ? 0 : (int) Double.parseDouble(v);
    }
}
