package com.calretor.plus.crm.standard;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.calretor.plus.crm.AppDriver;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/** Steps the standard line's tests share: lists, pull gestures, dialogs, fragments, the backend's rows. */
final class Std {
    private Std() {
    }

    /** Lets delayed work run (refresh headers closing, 100 ms tab switches, animations). */
    static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * Screens of earlier tests in this JVM are never destroyed, so they stay subscribed to the app's event bus and
     * would react to this test's events: unsubscribes them all and drops sticky events.
     */
    @SuppressWarnings("unchecked")
    static void quietEventBus() {
        org.greenrobot.eventbus.EventBus bus = org.greenrobot.eventbus.EventBus.getDefault();
        try {
            java.lang.reflect.Field f = org.greenrobot.eventbus.EventBus.class.getDeclaredField("typesBySubscriber");
            f.setAccessible(true);
            for (Object subscriber : new ArrayList<>(((java.util.Map<Object, ?>) f.get(bus)).keySet())) {
                bus.unregister(subscriber);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        bus.removeAllStickyEvents();
    }

    /**
     * Spends SMS codes earlier tests left unused for these telephones: AppDriver.logIn takes the last code sent as
     * soon as there is one, so a stale code would be typed instead of the new one.
     */
    static void spendSmsCodes(String... phones) {
        for (String tel : phones) {
            String code = AppDriver.backend().lastSmsCode(tel);
            if (code == null) continue;
            try {
                AppDriver.backend().checkSms(tel, code, null);
            } catch (crmbackend.CrmBackend.Refused e) {
                throw new IllegalStateException(e);
            }
        }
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

    /** The row view of a RecyclerView at a position, scrolled into view. */
    static View row(RecyclerView rv, int position) {
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(position);
        if (h == null) {
            rv.scrollToPosition(position);
            layout((Activity) unwrap(rv));
            h = rv.findViewHolderForAdapterPosition(position);
        }
        if (h == null) throw new AssertionError("no row " + position + " of " + rv.getAdapter().getItemCount());
        return h.itemView;
    }

    /** The row view of a ListView at a position. */
    static View row(ListView list, int position) {
        layout((Activity) unwrap(list));
        return list.getAdapter().getView(position, null, list);
    }

    static Object unwrap(View v) {
        android.content.Context c = v.getContext();
        while (!(c instanceof Activity) && c instanceof android.content.ContextWrapper) c = ((android.content.ContextWrapper) c).getBaseContext();
        return c;
    }

    static String text(View row, int id) {
        return String.valueOf(((TextView) row.findViewById(id)).getText());
    }

    /** Pulls a SmartRefreshLayout down (refresh) or, with its list scrolled to the end, up (load more). */
    static void pull(ViewGroup refreshLayout, boolean up) {
        settle();
        if (up) {
            View content = refreshLayout.getChildAt(refreshLayout.getChildCount() - 1);
            for (int i = 0; i < refreshLayout.getChildCount(); i++) {
                if (!(refreshLayout.getChildAt(i) instanceof TextView)) content = refreshLayout.getChildAt(i);
            }
            if (content instanceof RecyclerView) {
                RecyclerView rv = (RecyclerView) content;
                rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
            } else if (content instanceof ListView) {
                ((ListView) content).setSelection(((ListView) content).getCount() - 1);
            }
            layout((Activity) unwrap(refreshLayout));
            // a last row taller than the list is shown from its top: scroll on to the list's end
            for (int i = 0; i < 50 && content instanceof RecyclerView && content.canScrollVertically(1); i++) {
                content.scrollBy(0, content.getHeight());
            }
        }
        long t = SystemClock.uptimeMillis();
        float x = refreshLayout.getWidth() / 2f;
        float y = refreshLayout.getHeight() / 2f;
        float dy = up ? -500 : 500;
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x, y + dy / 4, 0));
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_MOVE, x, y + dy, 0));
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x, y + dy, 0));
        AppDriver.idle();
    }

    /** The dialog shown last (CustomerDialog and its kin are plain dialogs). */
    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Waits until a new dialog is shown and it holds a view with this id. */
    static Dialog waitDialog(Dialog before, int id) {
        final Dialog[] d = new Dialog[1];
        AppDriver.waitFor(() -> (d[0] = dialog()) != null && d[0] != before && d[0].isShowing() && d[0].findViewById(id) != null);
        return d[0];
    }

    static void tap(Dialog d, int id) {
        d.findViewById(id).performClick();
        AppDriver.idle();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A fragment of the current activity or of one of its fragments, by class. */
    @SuppressWarnings("unchecked")
    static <T extends Fragment> T fragment(Activity a, Class<T> cls) {
        List<Fragment> todo = new ArrayList<>(((FragmentActivity) a).getSupportFragmentManager().getFragments());
        while (!todo.isEmpty()) {
            Fragment f = todo.remove(0);
            if (cls.isInstance(f)) return (T) f;
            if (f.isAdded()) todo.addAll(f.getChildFragmentManager().getFragments());
        }
        return null;
    }

    static View find(Fragment f, int id) {
        return f.requireView().findViewById(id);
    }

    /** The rows of a backend table that match. */
    static List<JsonObject> rows(String table, Predicate<JsonObject> keep) {
        List<JsonObject> out = new ArrayList<>();
        synchronized (AppDriver.backend().data()) {
            for (JsonElement e : AppDriver.backend().table(table)) {
                if (e.isJsonObject() && keep.test(e.getAsJsonObject())) out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    /** Copies of backend tables; run the returned action to put them back (tests that change the server's state). */
    static Runnable snapshot(String... tables) {
        JsonObject db = AppDriver.backend().data();
        List<com.google.gson.JsonArray> copies = new ArrayList<>();
        synchronized (db) {
            for (String t : tables) copies.add(AppDriver.backend().table(t).deepCopy());
        }
        return () -> {
            synchronized (db) {
                for (int i = 0; i < tables.length; i++) db.add(tables[i], copies.get(i));
            }
        };
    }

    /** Sets the customer's e-sign agreement flags on the server (isAccept: agreement accepted, isForced: notice off). */
    static void protocol(String customerId, int isAccept, int isForced) {
        List<JsonObject> p = rows("signProtocols", r -> customerId.equals(s(r, "customerId")));
        synchronized (AppDriver.backend().data()) {
            JsonObject row = p.isEmpty() ? new JsonObject() : p.get(0);
            row.addProperty("customerId", customerId);
            row.addProperty("isAccept", isAccept);
            row.addProperty("isForced", isForced);
            if (p.isEmpty()) AppDriver.backend().table("signProtocols").add(row);
        }
    }

    static String s(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }
}
