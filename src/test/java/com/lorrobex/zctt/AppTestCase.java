package com.lorrobex.zctt;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lorrobex.zctt.activity.MainActivity;
import com.lorrobex.zctt.base.UrlConfigs;
import com.lorrobex.zctt.utils.SharedPreUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import server.StandInServer;

/**
 * Runs the app under Robolectric against the stand-in backend, started on a free port for each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    protected StandInServer server;
    protected Application app;

    @Before
    public void startServer() throws Exception {
        server = StandInServer.start(0, new File("stubs/server/data.json"));
        UrlConfigs.BASE_URL = server.baseUrl();
        app = RuntimeEnvironment.getApplication();
        // FileProvider keeps its roots across tests, while Robolectric gives each test new folders.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        idle();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs what is due on the main thread (and lets Butter Knife's click debouncing reset). */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Idles the main thread until the condition holds, as replies from the backend arrive. */
    protected static void await(BooleanSupplier condition) {
        long end = System.nanoTime() + 10_000_000_000L;
        while (true) {
            idle();
            if (condition.getAsBoolean()) return;
            if (System.nanoTime() > end) throw new AssertionError("condition not reached in 10 s");
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Clicks as a user does; toasts shown before are forgotten, so latestToast() is what followed. */
    protected static void click(View view) {
        ShadowToast.reset();
        view.performClick();
        idle();
    }

    protected static <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        idle();
        return controller.get();
    }

    /** MainActivity opened on one of its pages (0 首页, 1 我的订阅, 2 我的, 3 资讯). */
    protected static MainActivity mainOnPage(int page) {
        MainActivity main = start(MainActivity.class);
        ((ViewPager) main.findViewById(R.id.view_pager)).setCurrentItem(page);
        idle();
        return main;
    }

    /** The activity that the given one started last, launched as the system would. */
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " to start, got " + intent);
        }
        return start(type, intent);
    }

    protected static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    protected static String latestToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The message of a GeneralDialog ("" for any other dialog). */
    protected static String dialogMessage(Dialog dialog) {
        TextView message = dialog == null ? null : (TextView) dialog.findViewById(R.id.tvMsg);
        return message == null ? "" : message.getText().toString();
    }

    /** Waits until a GeneralDialog with this message shows, and returns it. */
    protected static Dialog awaitDialog(String message) {
        await(() -> latestDialog() != null && latestDialog().isShowing()
                && message.equals(dialogMessage(latestDialog())));
        return latestDialog();
    }

    /** Clicks a button of a GeneralDialog (R.id.tvYes or R.id.tvNo). */
    protected static void clickDialog(Dialog dialog, int buttonId) {
        click(dialog.findViewById(buttonId));
    }

    /** Logs the app in as the demo user of data.json (id 1), as a successful login leaves it. */
    protected String loginAsDemo() {
        String token = server.store().newToken(1);
        SharedPreUtil.setValue(app, "TOKEN", token);
        return token;
    }

    /** Makes the client app of that package present on the device (WeChat, QQ). */
    protected void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    /** The text of the TextView with that id. */
    protected static String textOf(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Types into the EditText with that id. */
    protected static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    protected String pref(String key) {
        return SharedPreUtil.getValue(app, key);
    }
}
