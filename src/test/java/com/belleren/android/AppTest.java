/*
 * Base class for the app's Robolectric tests. Before each test it resets the backend replacement,
 * which is a static shared across tests, and makes a fresh Datastore on the app. Helpers then sign
 * in over HTTP, set the scene through api, start activities, and wait on the main looper with
 * idleUntil. Other helpers find or tap views by id and text. Every helper that touches views runs
 * the main looper afterwards, so posted work is done before the next step.
 */
package com.belleren.android;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.TextView;

import com.android.internal.view.menu.MenuBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.concurrent.Callable;
import java.util.function.Predicate;

import backend.BackendServer;

/**
 * Runs the app's screens in Robolectric against the backend replacement on loopback, started
 * once and reset before each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /**
     * Started by the first test and kept for the rest of the JVM; only its state is reset between
     * tests.
     */
    protected static BackendServer backend;

    protected Datastore datastore;

    @Before
    public void startBackend() throws Exception {
        if (backend == null) {
            // Port 0 lets the system pick a free port; baseUrl reports the one it chose.
            backend = BackendServer.start(0);
        }
        backend.reset();
        // Clears the facebook.user property, so a value set in one test does not reach the next.
        System.clearProperty("facebook.user");
        datastore = new Datastore((MainApp) RuntimeEnvironment.getApplication());
    }

    /** Signs a new guest in, as the account screen does, and keeps the token and cookie. */
    protected void signInAsGuest() throws Exception {
        // The empty body means no output stream is opened, so the POST carries only the cookie
        // header.
        HttpURLConnection connection = call("POST", "auth/login/newuser/", "");
        // The token is the login_token of the first object in the reply's data array. The
        // Set-Cookie header then becomes the cookie that every later call sends.
        datastore.persistLoginToken(JsonParser.parseString(read(connection)).getAsJsonObject()
                .getAsJsonArray("data").get(0).getAsJsonObject().get("login_token").getAsString());
        datastore.setCookieString(connection.getHeaderField("Set-Cookie"));
    }

    /** Calls the backend as the signed-in user, to set a test's scene. */
    protected JsonElement api(String method, String path, String body) throws Exception {
        return JsonParser.parseString(read(call(method, path, body)));
    }

    private HttpURLConnection call(String method, String path, String body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(backend.baseUrl() + path).openConnection();
        connection.setRequestMethod(method);
        // Sends the cookie kept by signInAsGuest, so calls made after it act as that guest.
        connection.setRequestProperty("Cookie", datastore.getCookieString());
        // Output is turned on only for a non-empty body, so a GET with "" stays a plain request.
        if (!body.isEmpty()) {
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        return connection;
    }

    private static String read(HttpURLConnection connection) throws Exception {
        // Opening the input stream is what sends the request and waits for the reply. An error
        // status makes HttpURLConnection throw here instead of returning the body.
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /**
     * Runs the main looper, its clock going on as time passes (Volley hands images on after a
     * delay), until the condition holds, for ten seconds at most. A condition that
     * throws does not hold yet: what it threw last is the cause of a time-out.
     */
    protected static void idleUntil(String what, Callable<Boolean> condition) throws Exception {
        // The ten-second limit is wall-clock time, not looper time.
        long deadline = System.currentTimeMillis() + 10000;
        RuntimeException last = null;
        while (true) {
            // idleFor moves the looper's clock on by 20 ms and runs whatever falls due, so delayed
            // posts fire. The sleep below gives real background threads, such as those reading
            // network replies, time to post their results.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                if (condition.call()) {
                    return;
                }
            } catch (RuntimeException e) {
                last = e;
            }
            // The deadline is checked after the condition, so a condition that turns true on the
            // last pass still succeeds.
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out waiting for " + what + "; last toast: " + ShadowToast.getTextOfLatestToast(), last);
            }
            Thread.sleep(20);
        }
    }

    protected interface Steps {
        void run() throws Exception;
    }

    /**
     * Runs the steps while the backend holds its replies back, as a slow network does: what the
     * app asks for meanwhile is answered once they are done.
     */
    protected static void withRepliesHeld(Steps steps) throws Exception {
        // The lock is the backend object's own monitor, held for as long as the steps run.
        synchronized (backend) {
            steps.run();
        }
    }

    /** How many requests that reached the backend begin with the text, e.g. "GET /api/brands/all/". */
    protected static long requests(String start) {
        // Each entry is matched by prefix, so "GET /api/brands/all/" counts every page and query
        // of that path.
        return backend.requests.stream().filter(request -> request.startsWith(start)).count();
    }

    /** Lets replies that nothing on screen waits for arrive: half a second of the main looper. */
    protected static void settle() throws Exception {
        long end = System.currentTimeMillis() + 500;
        // The condition turns true only once the wall clock passes the end, so this always runs
        // the full half second.
        idleUntil("half a second", () -> System.currentTimeMillis() > end);
    }

    protected static <T extends Activity> T start(Class<T> activityClass, Intent intent) {
        // setup() takes the activity through create, start and resume until it is visible; idling
        // then runs what those steps posted.
        T activity = Robolectric.buildActivity(activityClass, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    protected static <T extends Activity> T start(Class<T> activityClass) {
        // Builds an explicit intent for the class, with no extras.
        return start(activityClass, new Intent(RuntimeEnvironment.getApplication(), activityClass));
    }

    /** The intent with which the given activity started one of the expected class. */
    protected static Intent started(Activity from, Class<?> expected) throws Exception {
        // Matches on the component's full class name, which is what an explicit intent names.
        return started(from, expected.getSimpleName(),
                intent -> intent.getComponent() != null && intent.getComponent().getClassName().equals(expected.getName()));
    }

    /** The first intent that the given activity started and that matches; the others are dropped. */
    protected static Intent started(Activity from, String what, Predicate<Intent> match) throws Exception {
        // The one-slot array lets the lambda hand back the match.
        Intent[] found = new Intent[1];
        idleUntil(what + " to start", () -> {
            Intent intent;
            // Each call takes started intents off the shadow's queue, so an intent that was
            // checked here and did not match is gone for later calls.
            while ((intent = shadowOf(from).getNextStartedActivity()) != null) {
                if (match.test(intent)) {
                    found[0] = intent;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** The expected activity that the given one started, brought up as Android would. */
    protected static <T extends Activity> T next(Activity from, Class<T> expected) throws Exception {
        return start(expected, started(from, expected));
    }

    protected static void clickMenu(Activity activity, int id) {
        shadowOf(activity).clickMenuItem(id);
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The shown view with the id whose text is the given one, searched from the root. */
    protected static View withText(View root, int id, String text) {
        // All four must hold: same id, a TextView, exactly equal text and shown. A hidden view
        // with the same text is therefore skipped.
        if (root.getId() == id && root instanceof TextView && ((TextView) root).getText().toString().equals(text) && root.isShown()) {
            return root;
        }
        if (root instanceof ViewGroup) {
            // The search is depth first in child order, and the first match found wins.
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), id, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    protected static boolean showsText(Activity activity, int id, String text) {
        return withText(activity.getWindow().getDecorView(), id, text) != null;
    }

    /** Clicks the list row or card that shows the text, as a tap on it does. */
    protected static void clickItem(Activity activity, int textId, String text) throws Exception {
        View[] found = new View[1];
        idleUntil("\"" + text + "\" to show", () -> (found[0] = withText(activity.getWindow().getDecorView(), textId, text)) != null);
        View view = found[0];
        // Climbs from the matched text to the nearest ancestor that has a click listener, which is
        // the row or card itself.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The options menu as the action bar builds it. */
    protected static Menu optionsMenu(Activity activity) {
        // A new menu is built on every call, so item visibility reflects the activity's state at
        // that moment.
        Menu menu = new MenuBuilder(activity);
        activity.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu);
        // Prepare runs after create, so any visibility the activity sets while preparing is
        // applied too.
        activity.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, menu);
        return menu;
    }

    /** Picks a day of the year in the age gate that the activity shows, and saves it. */
    protected static void passAgeGate(FragmentActivity activity, int year) throws Exception {
        // DatePicker counts months from zero, so the day picked is 15 May of the given year.
        DialogFragment[] gate = new DialogFragment[1];
        // The gate may sit in a child fragment manager, so the tag is searched through all of
        // them.
        idleUntil("the age gate", () -> (gate[0] = (DialogFragment) fragment(activity.getSupportFragmentManager(), "DateOfBirthDialog")) != null);
        ((DatePicker) gate[0].getDialog().findViewById(R.id.dialog_date_of_birth_date_picker)).updateDate(year, 4, 15);
        gate[0].getDialog().findViewById(R.id.dialog_date_of_birth_button1).performClick();
        // The gate closing shows that the save button was accepted.
        idleUntil("the age gate to close", () -> !gate[0].isAdded());
    }

    /** Passes the age gate that the menu shows in place of sharing; the menu shares then. */
    protected static void assertMenuSharesOnceTheAgeGateIsPassed(FragmentActivity activity) throws Exception {
        // The gate item shows in place of share until the gate is passed; afterwards share is
        // visible and the gate item is hidden.
        idleUntil("the age gate item", () -> optionsMenu(activity).findItem(R.id.age_gate_share).isVisible());
        optionsMenu(activity).performIdentifierAction(R.id.age_gate_share, 0);
        passAgeGate(activity, 1990);
        Menu menu = optionsMenu(activity);
        assertTrue(menu.findItem(R.id.share).isVisible());
        assertFalse(menu.findItem(R.id.age_gate_share).isVisible());
    }

    /** The fragment with the tag, in the activity or any fragment's child fragments. */
    protected static Fragment fragment(FragmentManager manager, String tag) {
        // A tag in the given manager wins; otherwise each added fragment's child manager is
        // searched in turn, recursively.
        Fragment found = manager.findFragmentByTag(tag);
        if (found == null && manager.getFragments() != null) {
            for (Fragment fragment : manager.getFragments()) {
                // Checking found == null stops the search after the first deeper match; fragments
                // that are not added are skipped.
                if (fragment != null && found == null && fragment.isAdded()) {
                    found = fragment(fragment.getChildFragmentManager(), tag);
                }
            }
        }
        return found;
    }

    /** Lays the activity's window out as a 480x800 screen shows it; its root view. */
    static View layOutOn480x800(Activity activity) {
        View root = activity.getWindow().getDecorView();
        // EXACTLY forces the decor view to 480 by 800, whatever size its content asks for.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        return root;
    }

    /** Whether the view ends within the first screenful when the activity shows on a 480x800 screen. */
    protected static boolean onFirstScreen(Activity activity, int id) {
        layOutOn480x800(activity);
        View view = activity.findViewById(id);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // at[1] is the view's top in window coordinates. A view whose top is at 700 with a height
        // of 80 ends at 780 and passes; a view of height 0, gone or not laid out, fails.
        return view.getHeight() > 0 && at[1] + view.getHeight() <= 800;
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static boolean shown(Activity activity, int id) {
        View view = activity.findViewById(id);
        // A missing id counts as not shown instead of throwing.
        return view != null && view.isShown();
    }
}
