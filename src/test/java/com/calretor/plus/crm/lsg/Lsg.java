package com.calretor.plus.crm.lsg;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.calretor.plus.crm.AppDriver;
import com.calretor.plus.crm.R;
import com.calretor.plus.crm.ui.base.MainActivityLSG;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import crmbackend.CrmBackend;

/**
 * Helpers of the LSG line's tests: logs in with the JVM's http proxy pointed at the backend replacement (the LSG home
 * switches the app to hosts the code names itself), finds views inside one fragment, taps list rows and the buttons of
 * the app's plain dialogs, and reads the backend's stored rows.
 */
final class Lsg {
    static final String DEALER = "13800000003";

    private Lsg() {
    }

    /** Launch, login and coach marks as the LSG customer; the hosts the code names reach the backend by the proxy. */
    static AppDriver logIn(String phone) {
        spendCode(phone);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(AppDriver.backend().port()));
        AppDriver app = new AppDriver();
        app.logInFromLaunch(phone);
        if (!(app.current instanceof MainActivityLSG)) throw new AssertionError("reached " + app.current);
        AppDriver.waitFor(() -> MainActivityLSG.class.isInstance(app.current));
        return app;
    }

    /** after a test: no proxy, and no SMS code left unused (the next login waits for a fresh one) */
    static void clearProxy() {
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        spendCode(DEALER);
    }

    /** uses up a code "sent" to the telephone and never typed in */
    static void spendCode(String phone) {
        String left = backend().lastSmsCode(phone);
        if (left != null) {
            try {
                backend().checkSms(phone, left, null);
            } catch (CrmBackend.Refused e) {
                throw new AssertionError(e);
            }
        }
    }

    static CrmBackend backend() {
        return AppDriver.backend();
    }

    /** the first fragment of this class in the current activity (searched through child fragments too) */
    static <T extends Fragment> T fragment(AppDriver app, Class<T> cls) {
        T f = find(((FragmentActivity) app.current).getSupportFragmentManager().getFragments(), cls);
        if (f == null) throw new AssertionError("no " + cls.getSimpleName() + " in " + app.current);
        return f;
    }

    private static <T extends Fragment> T find(List<Fragment> list, Class<T> cls) {
        for (Fragment f : list) {
            if (cls.isInstance(f)) return cls.cast(f);
            if (f.isAdded()) {
                T inner = find(f.getChildFragmentManager().getFragments(), cls);
                if (inner != null) return inner;
            }
        }
        return null;
    }

    static View in(Fragment f, int id) {
        View v = f.getView().findViewById(id);
        if (v == null) throw new AssertionError("no view " + f.getResources().getResourceEntryName(id) + " in " + f);
        return v;
    }

    static String text(View v) {
        return String.valueOf(((TextView) v).getText());
    }

    /** the item view of row i of a RecyclerView (scrolled to first), laid out */
    static View row(RecyclerView list, int i) {
        AppDriver.idle();
        list.scrollToPosition(i);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
        RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(i);
        if (h == null) throw new AssertionError("row " + i + " not shown (" + list.getAdapter().getItemCount() + " rows)");
        return h.itemView;
    }

    static int rows(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** waits until the list holds n rows */
    static void waitRows(RecyclerView list, int n) {
        AppDriver.waitFor(() -> rows(list) == n);
    }

    /** the newest dialog on screen holding this view (the app's plain dialogs: confirm, code, agreement), or null */
    static Dialog dialogWith(int id) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            Dialog d = shown.get(i);
            // the login reminder is a dialog of its own (it has "not today")
            if (d.isShowing() && d.findViewById(id) != null && d.findViewById(R.id.tv_not_remind) == null) return d;
        }
        return null;
    }

    /** waits for the dialog on screen that shows this text, then taps its confirm button (tv_ok) */
    static void confirmDialog(String text) {
        Dialog[] found = new Dialog[1];
        AppDriver.waitFor(() -> {
            List<Dialog> shown = ShadowDialog.getShownDialogs();
            for (int i = shown.size() - 1; i >= 0; i--) {
                Dialog d = shown.get(i);
                if (d.isShowing() && d.getWindow() != null && texts(d.getWindow().getDecorView()).contains(text)) {
                    found[0] = d;
                    return true;
                }
            }
            return false;
        });
        found[0].findViewById(R.id.tv_ok).performClick();
        AppDriver.idle();
    }

    static View inDialog(int id) {
        Dialog d = dialogWith(id);
        if (d == null) throw new AssertionError("no dialog shows " + id);
        return d.findViewById(id);
    }

    static void clickInDialog(int id) {
        View v = inDialog(id);
        v.performClick();
        AppDriver.idle();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** the texts of the visible TextViews under a view */
    static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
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

    /** the customer's stored profile and authorisations as they are now; run the result to put them back */
    static Runnable keepCustomer(String id) {
        JsonObject customer = backend().customer(id);
        JsonObject saved = customer.deepCopy();
        com.google.gson.JsonArray auths = backend().table("authorisations");
        com.google.gson.JsonArray savedAuths = auths.deepCopy();
        return () -> {
            for (String k : saved.keySet()) customer.add(k, saved.get(k).deepCopy());
            while (auths.size() > 0) auths.remove(0);
            auths.addAll(savedAuths);
        };
    }

    /** the stored row of a table whose key has this value */
    static JsonObject stored(String table, String key, String value) {
        JsonObject o = backend().find(table, key, value);
        if (o == null) throw new AssertionError("no " + table + " row with " + key + "=" + value);
        return o;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static void tapTab(AppDriver app, int tabId) {
        app.click(tabId);
        AppDriver.idle();
    }

    /** in an SMS code dialog: send the code, type it (or the given wrong one), confirm */
    static void enterSmsCode(String wrong) {
        AppDriver.waitFor(() -> dialogWith(R.id.et_yanzhengma) != null);
        String before = backend().lastSmsCode(DEALER);
        clickInDialog(R.id.tv_sendCode);
        AppDriver.waitFor(() -> backend().lastSmsCode(DEALER) != null && !backend().lastSmsCode(DEALER).equals(before));
        AppDriver.waitFor(() -> dialogWith(R.id.et_yanzhengma) != null);
        String code = wrong != null ? wrong : backend().lastSmsCode(DEALER);
        ((android.widget.EditText) inDialog(R.id.et_yanzhengma)).setText(code);
        clickInDialog(R.id.tv_ok);
    }

    /** a finger drag on a view from y=from to y=to (pull down to refresh, pull up to load more) */
    static void drag(View v, float from, float to) {
        long t = android.os.SystemClock.uptimeMillis();
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 50, from, 0));
        for (int i = 1; i <= 4; i++) {
            v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i * 20, android.view.MotionEvent.ACTION_MOVE, 50, from + (to - from) * i / 4, 0));
        }
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 100, android.view.MotionEvent.ACTION_UP, 50, to, 0));
        AppDriver.idle();
    }

    /** scrolls the list inside the refresh layout to its end, then pulls up to load more */
    static void pullUp(View refreshLayout) {
        View content = ((ViewGroup) refreshLayout).getChildAt(((ViewGroup) refreshLayout).getChildCount() - 1);
        for (int i = 0; i < ((ViewGroup) refreshLayout).getChildCount(); i++) {
            View c = ((ViewGroup) refreshLayout).getChildAt(i);
            if (c instanceof RecyclerView || c instanceof android.widget.AbsListView) content = c;
        }
        if (content instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) content;
            list.scrollToPosition(Math.max(0, rows(list) - 1));
        } else if (content instanceof android.widget.ListView) {
            android.widget.ListView list = (android.widget.ListView) content;
            list.setSelection(Math.max(0, list.getCount() - 1));
        }
        settle();
        drag(refreshLayout, 900, 100);
    }

    static void pullDown(View refreshLayout) {
        settle();
        drag(refreshLayout, 100, 900);
    }

    /** lets the refresh header / load-more footer close again (their animations run on the clock) */
    static void settle() {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
    }

    /** a result the child activity set, handed back to its parent (as the system does when the child finishes) */
    static void returnResult(AppDriver app, android.app.Activity parent) {
        android.app.Activity child = app.current;
        if (!child.isFinishing()) throw new AssertionError(child + " did not finish");
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        app.back();
    }

    static final int[] TABS = {R.id.Ll_tab1, R.id.Ll_tab2, R.id.Ll_tab3, R.id.Ll_tab4, R.id.Ll_tab5};
}
