package com.calretor.plus.crm;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.calretor.plus.crm.mybaseapp.MyAppContent;
import com.calretor.plus.crm.mycustomutils.httputil.SignOkHttpClient;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.internal.DoNotInstrument;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import crmbackend.CrmBackend;

/**
 * Drives the app as a person would under Robolectric: starts it from the launcher the manifest declares, follows the
 * activities it starts, clicks and types, and waits for the backend replacement's answers (okhttp's callbacks are
 * posted to the paused main looper). Not instrumented, so that its waits use the real clock.
 */
@DoNotInstrument
public class AppDriver {
    private static CrmBackend backend;

    /** the application of the test that last reset the backend */
    private static Application lastApp;

    /**
     * The backend replacement, started once per test JVM on a free loopback port. The first use in each test (each
     * test has a fresh app) finds it as its data file has it.
     */
    public static synchronized CrmBackend backend() {
        try {
            if (backend == null) {
                backend = CrmBackend.fromProject().start(0);
            } else if (lastApp != app()) {
                forgetEarlierTests();
                backend.reset();
            }
            lastApp = app();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return backend;
    }

    /**
     * Screens of earlier tests in this JVM are never destroyed: their requests still under way are cancelled, and they
     * are unsubscribed from the app's event bus (sticky events dropped), so that they do not act in this test.
     */
    @SuppressWarnings("unchecked")
    private static void forgetEarlierTests() throws ReflectiveOperationException {
        dispatcher().cancelAll();
        org.greenrobot.eventbus.EventBus bus = org.greenrobot.eventbus.EventBus.getDefault();
        java.lang.reflect.Field f = org.greenrobot.eventbus.EventBus.class.getDeclaredField("typesBySubscriber");
        f.setAccessible(true);
        for (Object subscriber : new ArrayList<>(((java.util.Map<Object, ?>) f.get(bus)).keySet())) {
            bus.unregister(subscriber);
        }
        bus.removeAllStickyEvents();
    }

    /** the dispatcher of the app's shared OkHttpClient */
    private static okhttp3.Dispatcher dispatcher() throws ReflectiveOperationException {
        for (java.lang.reflect.Field x : SignOkHttpClient.class.getDeclaredFields()) {
            if (x.getType() == okhttp3.OkHttpClient.class) {
                x.setAccessible(true);
                return ((okhttp3.OkHttpClient) x.get(SignOkHttpClient.getInstance())).dispatcher();
            }
        }
        throw new NoSuchFieldException("OkHttpClient");
    }

    public Activity current;
    private final List<ActivityController<? extends Activity>> controllers = new ArrayList<>();

    public AppDriver() {
        backend();
        // ButterKnife's click debouncing is a static flag re-armed by a main-looper post; a test that ended right
        // after a click (its looper discarded) would leave it off for the next test in the same sandbox
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts the activity that the manifest declares as the launcher. */
    public Activity launch() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app().getPackageName());
        ResolveInfo info = app().getPackageManager().resolveActivity(main, 0);
        main.setClassName(app(), info.activityInfo.name);
        return start(main);
    }

    /** Starts an activity with the given intent (as the system would) and makes it current. */
    public Activity start(Intent intent) {
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent).setup();
            controllers.add(c);
            current = c.get();
            idle();
            return current;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The next activity the app started (null if none). */
    public Intent nextStarted() {
        return shadowOf(app()).getNextStartedActivity();
    }

    /** Starts the activity the app asked for last and makes it current; fails if none was asked for. */
    public Activity follow() {
        Intent next = nextStarted();
        if (next == null) throw new AssertionError("no activity was started from " + current);
        return start(next);
    }

    /** Follows started activities until one of the given class is current. */
    public <T extends Activity> T followTo(Class<T> cls) {
        for (int i = 0; i < 10 && !cls.isInstance(current); i++) follow();
        if (!cls.isInstance(current)) throw new AssertionError("reached " + current + " instead of " + cls);
        return cls.cast(current);
    }

    /** Brings back the newest activity still alive below the current one (after current finished). */
    public Activity back() {
        for (int i = controllers.size() - 1; i >= 0; i--) {
            Activity a = controllers.get(i).get();
            if (a != current && !a.isFinishing() && !a.isDestroyed()) {
                controllers.get(i).resume();
                current = a;
                idle();
                return a;
            }
        }
        return current;
    }

    public View view(int id) {
        View v = current.findViewById(id);
        if (v == null) throw new AssertionError("no view " + current.getResources().getResourceEntryName(id) + " in " + current);
        return v;
    }

    public AppDriver click(int id) {
        click(view(id));
        return this;
    }

    public AppDriver click(View v) {
        v.performClick();
        idle();
        // ButterKnife's debouncing listener re-enables clicks on the next main-looper turn
        shadowOf(Looper.getMainLooper()).idle();
        return this;
    }

    public AppDriver type(int id, String text) {
        ((EditText) view(id)).setText(text);
        idle();
        return this;
    }

    public String text(int id) {
        return String.valueOf(((TextView) view(id)).getText());
    }

    /**
     * Runs the main looper until nothing is left to do now: the requests the app sent are answered and their answers
     * handled (which may send more).
     */
    public static void idle() {
        try {
            okhttp3.Dispatcher d = dispatcher();
            shadowOf(Looper.getMainLooper()).idle();
            for (int i = 0; i < 50 && d.runningCallsCount() + d.queuedCallsCount() > 0; i++) {
                for (int wait = 0; wait < 1000 && d.runningCallsCount() + d.queuedCallsCount() > 0; wait++) {
                    Thread.sleep(10);
                }
                shadowOf(Looper.getMainLooper()).idle();
            }
        } catch (ReflectiveOperationException | InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper until the condition holds (the backend's answer arrived), at most 10 s. */
    public static void waitFor(BooleanSupplier done) {
        long deadline = System.currentTimeMillis() + 10_000;
        AssertionError notYet = null;
        boolean ok = false;
        while (true) {
            try {
                ok = done.getAsBoolean();
            } catch (AssertionError e) {
                // a list being refilled while it is read: look again on the next turn
                notYet = e;
            }
            if (ok || System.currentTimeMillis() >= deadline) break;
            idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        idle();
        if (!ok) throw notYet != null ? notYet : new AssertionError("timed out waiting");
    }

    /** Waits until the app starts an activity, then follows it. */
    public Activity waitAndFollow() {
        final Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = nextStarted()) != null);
        return start(next[0]);
    }

    public static String latestToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits for a toast with this text. */
    public static void waitForToast(String text) {
        waitFor(() -> text.equals(latestToast()));
    }

    @SuppressWarnings("unchecked")
    public <T extends Fragment> T fragment(String tag) {
        return (T) ((FragmentActivity) current).getSupportFragmentManager().findFragmentByTag(tag);
    }

    public View dialogView(String tag, int id) {
        DialogFragment f = fragment(tag);
        return f.getDialog().findViewById(id);
    }

    /** Points the app at the backend replacement through its own change-server screen (reached from login). */
    public void pointAtBackend() {
        current.findViewById(R.id.img_changeservice).performClick();
        idle();
        follow();
        click(R.id.tv_dev);
        type(R.id.tv_expectContent, backend().apiUrl());
        type(R.id.et_custom, backend().baseUrl());
        click(R.id.tv_sure);
        back();
        if (!MyAppContent.BASEURL.equals(backend().apiUrl())) throw new AssertionError("server not changed");
    }

    /** First launch: choose Chinese, agree to the permission notice, skip the guide; ends on the login screen. */
    public Activity firstLaunchToLogin() {
        launch();
        click(R.id.ll_chinese).click(R.id.tv_sure);
        follow();
        click(dialogView("permission_remind", R.id.tv_ok));
        click(R.id.tv_jump);
        return follow();
    }

    /** On the login screen: asks for a code, reads it from the backend's SMS stand-in, ticks the agreement, logs in. */
    public void logIn(String phone) {
        type(R.id.et_phoneNum, phone);
        int sent = backend().smsSent();
        click(R.id.tv_sendCode);
        // sent, and the reply (with its codeKey) arrived: the countdown runs
        waitFor(() -> backend().smsSent() > sent && !view(R.id.tv_sendCode).isClickable());
        type(R.id.et_yanzhengma, backend().lastSmsCode(phone));
        click(R.id.img_select);
        click(R.id.tv_login);
        waitAndFollow();
    }

    /** From launch to the main screen of the customer's line: first launch, server change, login, coach marks. */
    public Activity logInFromLaunch(String phone) {
        firstLaunchToLogin();
        pointAtBackend();
        logIn(phone);
        // first-entry coach marks: tap through their layers
        int[] marks = {R.id.img1, R.id.img2, R.id.img3, R.id.img4, R.id.img5, R.id.img6};
        String name = current.getClass().getSimpleName();
        if (name.contains("YinDao")) {
            for (int id : marks) {
                View v = current.findViewById(id);
                if (v != null && v.isShown()) click(v);
            }
            Intent next = nextStarted();
            if (next != null) start(next);
        }
        return current;
    }

    /** The texts of the visible TextViews of the current screen. */
    public List<String> visibleTexts() {
        List<String> out = new ArrayList<>();
        collect(current.getWindow().getDecorView(), out);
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

    /** Draws the current screen into a PNG file. */
    public void screenshot(File file) throws Exception {
        View root = current.getWindow().getDecorView();
        int w = root.getWidth() > 0 ? root.getWidth() : 1080;
        int h = root.getHeight() > 0 ? root.getHeight() : 1920;
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(bmp));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
