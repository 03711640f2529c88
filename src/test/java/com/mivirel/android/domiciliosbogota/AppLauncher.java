package com.mivirel.android.domiciliosbogota;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.Process;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import com.mivirel.android.adomicilioya.R;
import com.mivirel.android.domiciliosbogota.ui.view.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowActivityManager;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import androidx.test.platform.app.InstrumentationRegistry;

import stubs.backend.BackendServer;

/**
 * Starts the program as the device would, with Robolectric as its host: the backend stand-in on
 * 127.0.0.1, then DeliveryApplication and the launcher activity from the manifest. Each screen
 * the app opens by itself is followed; a location permission request is accepted as a user
 * would. What each screen shows is printed, and a screenshot of the last one is written.
 * Not named *Test, so Surefire does not run it; the README's start command does.
 *
 * <p>Arguments: {@code [lat,lon] [screenshot.png]}. With a location, the device reports it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    /** How long the app may run without opening a new screen before the run ends. */
    private static final long SETTLE_MS = 8000;
    private static final long MAX_MS = 90000;

    /** The screens of the app's task, the top last, as the device keeps them. */
    private static final List<ActivityController<?>> task = new ArrayList<>();
    private static Application taskOf;

    public static void main(String[] args) throws Exception {
        for (String arg : args) {
            if (arg.matches("-?[0-9.]+,-?[0-9.]+")) {
                System.setProperty("app.location", arg);
            } else if (!arg.isEmpty()) {
                System.setProperty("app.screenshot", arg);
            }
        }
        BackendServer server = BackendServer.start(0);
        Result result = new JUnitCore().run(AppLauncher.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        server.stop();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void launch() throws Exception {
        String location = System.getProperty("app.location");
        if (location != null && !location.isEmpty()) {
            String[] latLon = location.split(",");
            setDeviceLocation(Double.parseDouble(latLon[0]), Double.parseDouble(latLon[1]));
        } else {
            setNoDeviceLocation();
        }
        Activity last = run(MAX_MS, SETTLE_MS, true);
        screenshot(last, new File(System.getProperty("app.screenshot", "target/run/screen.png")));
    }

    /** The device's location is switched off, so it has no position to report. */
    public static void setNoDeviceLocation() {
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setLocationEnabled(false);
    }

    /** Reports the given position from the device's location providers. */
    public static void setDeviceLocation(double lat, double lon) {
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setLocationEnabled(true);
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            shadowOf(manager).setProviderEnabled(provider, true);
            Location fix = new Location(provider);
            fix.setLatitude(lat);
            fix.setLongitude(lon);
            fix.setAccuracy(10f);
            fix.setTime(System.currentTimeMillis());
            shadowOf(manager).simulateLocation(fix);
        }
    }

    /**
     * Starts the launcher activity and follows every screen the app opens, until none opens for
     * {@code settleMs} or {@code maxMs} have passed. Returns the last screen.
     */
    public static Activity run(long maxMs, long settleMs, boolean print) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        startProviders();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        List<ResolveInfo> launchers = app.getPackageManager().queryIntentActivities(main, 0);
        main.setClassName(app, launchers.get(0).activityInfo.name);
        return follow(start(main, print).get(), maxMs, settleMs, print);
    }

    /**
     * Runs the app from the given screen (after a click, say) and follows every screen it opens,
     * as {@link #run} does, moving screens through their lifecycle as the device does: the screen
     * left is paused and stopped, one that finishes is destroyed and the one below it gets its
     * result and resumes. A screen the test opened itself goes on top of the task. Returns the top
     * screen. The device's ActivityManager reports the task as it stands.
     */
    public static Activity follow(Activity current, long maxMs, long settleMs, boolean print) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        if (task().stream().noneMatch(screen -> screen.get() == current)) {
            over(covered(), ReflectionHelpers.callConstructor(ActivityController.class,
                    ClassParameter.from(Activity.class, current), ClassParameter.from(Intent.class, current.getIntent())));
        }
        ActivityController<?> top = task.get(task.size() - 1);
        long start = System.currentTimeMillis();
        long lastChange = start;
        while (System.currentTimeMillis() - start < maxMs
                && System.currentTimeMillis() - lastChange < settleMs) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            acceptPermissionRequest(top.get());
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                if (print) {
                    printScreen(top.get());
                }
                top = start(next, print);
                lastChange = System.currentTimeMillis();
            } else if (top.get().isFinishing() && task.size() > 1) {
                top = close();
                lastChange = System.currentTimeMillis();
            }
            Thread.sleep(50);
        }
        if (print) {
            printScreen(top.get());
        }
        return top.get();
    }

    /**
     * Recreates the task's top screen from its saved state, as the system does when it restores
     * the app; returns the new screen.
     */
    public static Activity recreate() {
        ActivityController<?> top = task().get(task.size() - 1);
        top.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        return top.get();
    }

    /**
     * Creates the content providers the manifest declares, as a device does when the app's
     * process starts (Robolectric creates one only when its authority is first asked for).
     */
    @SuppressWarnings("unchecked")
    public static void startProviders() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS);
        for (ProviderInfo provider : info.providers) {
            Robolectric.setupContentProvider(
                    (Class<ContentProvider>) Class.forName(provider.name), provider.authority);
        }
    }

    /** Runs the main looper until the condition holds or maxMs pass; returns whether it holds. */
    public static boolean idleUntil(BooleanSupplier condition, long maxMs) throws InterruptedException {
        long start = System.currentTimeMillis();
        while (!condition.getAsBoolean() && System.currentTimeMillis() - start < maxMs) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        return condition.getAsBoolean();
    }

    /**
     * Runs the main looper for the given time, drawing the screen once a frame as a device does,
     * so what moves only while drawn (drawer slides, view animations and their end callbacks)
     * moves on.
     */
    public static void drawFrames(Activity activity, long ms) {
        Canvas canvas = new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888));
        for (long t = 0; t < ms; t += 16) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            activity.getWindow().getDecorView().draw(canvas);
        }
    }

    /**
     * Logs in through the login screen as a user would (e-mail, password, login button) and waits
     * until the screen closes. Returns the login screen.
     */
    public static Activity logIn(String email, String password) throws Exception {
        startProviders();
        Activity login = start(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class), false).get();
        ((TextView) login.findViewById(R.id.user_login_et)).setText(email);
        ((TextView) login.findViewById(R.id.user_pass_et)).setText(password);
        login.findViewById(R.id.login_btn).performClick();
        idleUntil(login::isFinishing, 20000);
        close();
        return login;
    }

    /** The task's screens, emptied when a new test's application starts. */
    private static List<ActivityController<?>> task() {
        if (taskOf != RuntimeEnvironment.getApplication()) {
            taskOf = RuntimeEnvironment.getApplication();
            task.clear();
        }
        return task;
    }

    @SuppressWarnings("unchecked")
    private static ActivityController<?> start(Intent intent, boolean print) throws ClassNotFoundException {
        if (print) {
            System.out.println("== starting " + intent.getComponent().getShortClassName());
        }
        Class<? extends Activity> type =
                (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            task().forEach(screen -> screen.get().finish());
        }
        return over(covered(), Robolectric.buildActivity(type, intent).setup().visible());
    }

    /** The task's top screen, paused as a new screen comes over it; null when the task is empty. */
    private static ActivityController<?> covered() {
        return task().isEmpty() ? null : task.get(task.size() - 1).pause();
    }

    /**
     * Puts the started screen on top of the task: the one it covers stops, and the task's finished
     * screens are destroyed.
     */
    private static ActivityController<?> over(ActivityController<?> covered, ActivityController<?> started) {
        if (covered != null) {
            covered.stop();
        }
        for (ActivityController<?> screen : new ArrayList<>(task)) {
            if (screen.get().isFinishing()) {
                task.remove(screen.destroy());
            }
        }
        task.add(started);
        report();
        return started;
    }

    /**
     * Tells the device's ActivityManager of the task as it now stands: its screens, top and base,
     * and the process in the foreground while it has a screen, cached once it has none.
     */
    private static void report() {
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(
                RuntimeEnvironment.getApplication().getPackageName(), Process.myPid(), null);
        process.importance = task.isEmpty() ? ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED
                : ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
        List<ActivityManager.RunningTaskInfo> running = new ArrayList<>();
        if (!task.isEmpty()) {
            ActivityManager.RunningTaskInfo info = new ActivityManager.RunningTaskInfo();
            info.numActivities = task.size();
            info.baseActivity = task.get(0).get().getComponentName();
            info.topActivity = task.get(task.size() - 1).get().getComponentName();
            running.add(info);
        }
        ShadowActivityManager manager = shadowOf((ActivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.ACTIVITY_SERVICE));
        manager.setTasks(running);
        manager.setProcesses(Collections.singletonList(process));
    }

    /** The finished top screen is closed; the one below it restarts, gets its result and resumes. */
    private static ActivityController<?> close() {
        ActivityController<?> done = task.remove(task.size() - 1);
        ActivityController<?> below = task.isEmpty() ? null : task.get(task.size() - 1);
        report();
        done.pause();
        if (below != null) {
            below.restart();
            Intent request = done.get().getIntent();
            Object started = ((Map<?, ?>) ReflectionHelpers.getField(Shadow.extract(InstrumentationRegistry
                    .getInstrumentation()), "intentRequestCodeMap")).get(new Intent.FilterComparison(request));
            if (started != null && (int) ReflectionHelpers.getField(started, "requestCode") >= 0) {
                shadowOf(below.get()).receiveResult(request, shadowOf(done.get()).getResultCode(),
                        shadowOf(done.get()).getResultIntent());
            }
            below.resume().topActivityResumed(true);
        }
        done.stop().destroy();
        return below;
    }

    private static ShadowActivity.PermissionsRequest answered;

    /** Grants what the screen asked for and answers its request, as the permission dialog does. */
    private static void acceptPermissionRequest(Activity activity) {
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
        if (request == null || request == answered) {
            return;
        }
        answered = request;
        shadow.grantPermissions(request.requestedPermissions);
        int[] results = new int[request.requestedPermissions.length];
        java.util.Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }

    /** The first shown view under root whose text is exactly the given text, else null. */
    public static View findByText(View root, String text) {
        if (!root.isShown()) {
            return null;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findByText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Prints the screen's visible views with their ids and texts. */
    public static void printScreen(Activity activity) {
        System.out.println("== screen " + activity.getClass().getSimpleName()
                + (activity.isFinishing() ? " (finishing)" : ""));
        dump(activity.getWindow().getDecorView(), "  ");
    }

    private static void dump(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String text = view instanceof TextView && ((TextView) view).getText().length() > 0
                ? " \"" + ((TextView) view).getText() + "\"" : "";
        String id = "";
        if (view.getId() != View.NO_ID) {
            try {
                id = " #" + view.getResources().getResourceEntryName(view.getId());
            } catch (RuntimeException unnamed) {
                id = "";
            }
        }
        System.out.println(indent + view.getClass().getSimpleName() + id + text);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                dump(group.getChildAt(i), indent + "  ");
            }
        }
    }

    /** Draws the screen into a PNG file. */
    public static void screenshot(Activity activity, File out) throws Exception {
        View root = activity.getWindow().getDecorView();
        int width = 480;
        int height = 800;
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        out.getAbsoluteFile().getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Screenshot: " + out.getAbsolutePath());
    }
}
