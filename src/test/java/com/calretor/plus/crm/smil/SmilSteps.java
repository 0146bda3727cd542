package com.calretor.plus.crm.smil;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.calretor.plus.crm.AppDriver;
import com.calretor.plus.crm.R;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Steps the SMIL tests share: log in as the SMIL customer, find the screens' fragments and rows, pull lists. */
class SmilSteps {
    static final String PHONE = "13800000005";
    static final String CUSTOMER = "1005";

    final AppDriver app;

    SmilSteps(AppDriver app) {
        this.app = app;
    }

    /** From the launcher to the SMIL main screen. */
    MainActivitySMIL logIn() {
        app.logInFromLaunch(PHONE);
        assertTrue("reached " + app.current, app.current instanceof MainActivitySMIL);
        return (MainActivitySMIL) app.current;
    }

    /** The attached fragment of this class in the current activity, searched through child fragments too. */
    <T extends Fragment> T fragment(Class<T> cls) {
        T f = find(((FragmentActivity) app.current).getSupportFragmentManager().getFragments(), cls);
        if (f == null) throw new AssertionError("no " + cls.getSimpleName() + " in " + app.current);
        return f;
    }

    private static <T extends Fragment> T find(List<Fragment> list, Class<T> cls) {
        for (Fragment f : list) {
            if (cls.isInstance(f)) return cls.cast(f);
            if (f.isAdded()) {
                T in = find(f.getChildFragmentManager().getFragments(), cls);
                if (in != null) return in;
            }
        }
        return null;
    }

    static <T extends View> T in(Fragment f, int id) {
        T v = f.getView().findViewById(id);
        if (v == null) throw new AssertionError("no view " + id + " in " + f);
        return v;
    }

    /** Lets frames, animations and delayed posts run (layout of new rows, the refresh header closing). */
    static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Waits until the list shows this many rows, and lays them out. */
    static void waitForRows(RecyclerView list, int n) {
        AppDriver.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == n);
        settle();
    }

    /** The row at this position, laid out (scrolled to first). */
    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        settle();
        RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(position);
        if (h == null) throw new AssertionError("row " + position + " not laid out");
        return h.itemView;
    }

    /** The row at this position of a ListView (built by its adapter as the list would). */
    static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    /** Taps a row of a ListView. */
    static void tapRow(ListView list, int position) {
        list.performItemClick(row(list, position), position, list.getAdapter().getItemId(position));
        AppDriver.idle();
    }

    /** Pulls the list up past its end (as a finger would), which asks for the next page. */
    static void pullUp(SmartRefreshLayout layout) {
        settle();
        View content = null;
        for (int i = 0; i < layout.getChildCount(); i++) {
            if (layout.getChildAt(i) instanceof RecyclerView || layout.getChildAt(i) instanceof ListView) content = layout.getChildAt(i);
        }
        // scrolled to its end first: the pull only takes over when the list cannot scroll further
        for (int i = 0; i < 50 && content != null && content.canScrollVertically(1); i++) {
            if (content instanceof ListView) ((ListView) content).scrollListBy(content.getHeight());
            else content.scrollBy(0, content.getHeight());
            settle();
        }
        float x = layout.getWidth() / 2f;
        float y = layout.getHeight() * 0.8f;
        float step = layout.getResources().getDisplayMetrics().density * 60;
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        float[] ys = {y - step * 0.5f, y - step * 1.5f, y - step * 3f};
        for (float to : ys) layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x, to, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x, ys[2], 0));
        assertTrue("the pull did not start loading", footerShows(layout, R.string.stub_srl_loading));
        AppDriver.idle();
    }

    private static boolean footerShows(SmartRefreshLayout layout, int text) {
        String t = layout.getContext().getString(text);
        for (int i = 0; i < layout.getChildCount(); i++) {
            View v = layout.getChildAt(i);
            if (v instanceof TextView && t.contentEquals(((TextView) v).getText())) return true;
        }
        return false;
    }

    /** Waits until the list's footer tells that the page asked for by a pull has arrived. */
    static void waitLoaded(SmartRefreshLayout layout) {
        AppDriver.waitFor(() -> footerShows(layout, R.string.stub_srl_load_finish));
    }

    // ---- the backend's stored state ----

    static List<JsonObject> rows(String table) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : AppDriver.backend().table(table)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has("customerId") && CUSTOMER.equals(o.get("customerId").getAsString())) out.add(o);
        }
        return out;
    }

    static List<JsonObject> orders(String status) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : rows("smilOrders")) {
            if (status.equals(o.get("status").getAsString())) out.add(o);
        }
        out.sort((a, b) -> b.get("createTime").getAsString().compareTo(a.get("createTime").getAsString()));
        return out;
    }

    static JsonObject order(String vin) {
        for (JsonObject o : rows("smilOrders")) {
            if (vin.equals(o.get("vin").getAsString())) return o;
        }
        return null;
    }

    static JsonObject subscription(JsonObject order) {
        for (JsonObject s : rows("subscriptions")) {
            if (s.has("orderSmilId") && s.get("orderSmilId").getAsInt() == order.get("id").getAsInt()) return s;
        }
        return null;
    }

    static int unread() {
        int n = 0;
        for (JsonObject m : rows("messages")) {
            if (!"1".equals(m.get("isRead").getAsString())) n++;
        }
        return n;
    }
}
