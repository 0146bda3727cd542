package com.calretor.plus.crm.mine;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.calretor.plus.crm.AppDriver;
import com.calretor.plus.crm.R;
import com.calretor.plus.crm.mycustomutils.httputil.SignOkHttpClient;
import com.calretor.plus.crm.ui.base.MainActivityLSG;
import com.calretor.plus.crm.ui.mine.MineFragment;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.robolectric.annotation.internal.DoNotInstrument;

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
import java.util.function.BooleanSupplier;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

/**
 * Steps the Mine tests share: the backend's data kept and put back around each test (the jobs change it), the way
 * to the Mine tab, waiting for the app's requests, and the gestures and pickers a person would use.
 */
@DoNotInstrument
class MineSteps {

    private static JsonObject saved;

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

    /** Hosts the code names itself (the LSG home picks one) reach the backend through the JVM's proxy settings. */
    static void proxyToBackend() {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(AppDriver.backend().port()));
    }

    static void noProxy() {
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    /** From launch to the Mine tab of the customer's main screen; answers the Mine fragment. */
    static MineFragment openMine(AppDriver app, String phone) {
        app.logInFromLaunch(phone);
        return mineTab(app);
    }

    /** Taps the main screen's Mine tab and waits for the profile. */
    static MineFragment mineTab(AppDriver app) {
        app.click(app.current instanceof MainActivityLSG ? R.id.Ll_tab5 : R.id.Ll_tab4);
        settle();
        for (Fragment f : ((FragmentActivity) app.current).getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) return (MineFragment) f;
        }
        throw new AssertionError("no Mine tab in " + app.current);
    }

    /**
     * Runs the main looper, frames included (its clock moves on a frame at a time: lists and pagers lay out), until
     * the app's own HTTP client has had no call running for a while (chained calls).
     */
    static void settle() {
        Dispatcher d = dispatcher();
        long deadline = System.currentTimeMillis() + 15_000;
        int quiet = 0;
        while (quiet < 5 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            quiet = d.runningCallsCount() + d.queuedCallsCount() == 0 ? quiet + 1 : 0;
            sleep(20);
        }
        AppDriver.idle();
    }

    /** Lets ms of the main looper's time pass, frame by frame (animations run, delayed posts come due). */
    static void frames(long ms) {
        for (long t = 0; t < ms; t += 16) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
    }

    /** Runs the main looper, frames included, until the condition holds (at most 10 s). */
    static void waitFor(BooleanSupplier done) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!holds(done)) {
            if (System.currentTimeMillis() > deadline) throw new AssertionError("timed out waiting");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            sleep(10);
        }
    }

    private static boolean holds(BooleanSupplier done) {
        try {
            return done.getAsBoolean();
        } catch (AssertionError | RuntimeException e) {
            return false;
        }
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

    /** A small JPEG in the app's files, as a photo in the gallery would be. */
    static String photo(String name) throws Exception {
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

    /** The view of a list row, laid out as on screen (the row's item view). */
    static View row(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            list.scrollToPosition(position);
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            holder = list.findViewHolderForAdapterPosition(position);
        }
        if (holder == null) throw new AssertionError("no row " + position + " of " + list.getAdapter().getItemCount());
        return holder.itemView;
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
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /** Taps a row of a ListView or GridView. */
    static void tapItem(AdapterView<?> list, int position) {
        View item = list.getAdapter().getView(position, null, list);
        list.performItemClick(item, position, list.getAdapter().getItemId(position));
        AppDriver.idle();
    }

    /** Scrolls the list to its end and pulls up past it (load more), then waits for the page. */
    static void loadMore(SmartRefreshLayout refresh, RecyclerView list) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        drag(refresh, -refresh.getResources().getDisplayMetrics().density * 400);
        settle();
        // the footer closes after it showed the result
        frames(1000);
    }

    /**
     * Turns a wheel (WheelView) by rows, as a finger drags it up slowly and lets go without a fling: each row is
     * 40dp high.
     */
    static void turnWheel(View wheel, int rows) {
        float dy = -rows * 40 * wheel.getResources().getDisplayMetrics().density;
        long t = SystemClock.uptimeMillis();
        float x = wheel.getWidth() / 2f;
        float y = wheel.getHeight() / 2f;
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 50, MotionEvent.ACTION_MOVE, x, y + dy * i / 10, 0));
        }
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 900, MotionEvent.ACTION_MOVE, x, y + dy, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, x, y + dy, 0));
        AppDriver.idle();
    }

    /**
     * Picks a suggestion of an AutoCompleteTextView as its drop-down does: the item's text goes into the field
     * (without filtering again) and the item-click listener gets the position in the shown (filtered) list.
     */
    static void pickSuggestion(AutoCompleteTextView field, int position) {
        Object item = field.getAdapter().getItem(position);
        field.setText(String.valueOf(item), false);
        field.getOnItemClickListener().onItemClick(null, null, position, position);
        AppDriver.idle();
    }

    /** The text of a page the backend serves. */
    static String fetch(String url) throws Exception {
        try (InputStream in = new URL(url).openStream(); Scanner s = new Scanner(in, "UTF-8")) {
            return s.useDelimiter("\\A").hasNext() ? s.next() : "";
        }
    }
}
