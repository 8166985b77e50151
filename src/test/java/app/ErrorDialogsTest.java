/*
 * Checks the error dialogs and the loading overlay. The screens run against a local JDK HttpServer
 * that answers every path with one fixed status and body, or against a closed port to force
 * network failures. answerEverything starts that server and replaces the shared ApiHelper.service
 * through pointAt, so it must run before a screen launches for that screen's requests to reach it.
 * A one-shot latch can hold every response until the test releases it. The @After method opens
 * that latch before stopping the server, so no handler thread stays blocked.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.ProgressBar;

import analytics.ApiHelper;
import analytics.AuthHeaderInterceptor;

import com.renviza.common.RenvizaService;
import com.renviza.ui.activity.MainActivity;
import com.renviza.ui.activity.OtherActivity;
import com.renviza.ui.activity.SplashActivity;
import com.sun.net.httpserver.HttpServer;
import com.toridoll.renviza.android.R;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.concurrent.CountDownLatch;

import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import prefs.AppPreferences;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * J26 error dialogs and J27 the loading overlay, with the rules the start rests on: the main tab
 * picked by a push transition, the dialogs of error codes, a failed registration.
 */
@RunWith(RobolectricTestRunner.class)
public class ErrorDialogsTest {

    /**
     * Stays null in tests that never call answerEverything, which is why stop checks it.
     */
    private HttpServer server;
    /**
     * Count 1: a held handler waits until the count reaches zero. After that, every later await
     * returns at once.
     */
    private final CountDownLatch held = new CountDownLatch(1);

    @After
    public void stop() {
        // Opens the latch first, so a handler still blocked in await can finish before the server
        // stops.
        held.countDown();
        if (server != null) {
            server.stop(0);
        }
    }

    /** Points the app at a server answering every request with this status and body. */
    private void answerEverything(int status, String body, boolean hold) throws Exception {
        // Port 0 lets the system pick a free port, and a backlog of 0 takes the system default.
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        // The "/" context matches every request path, so each endpoint gets the same answer.
        server.createContext("/", exchange -> {
            try {
                if (hold) {
                    held.await();
                }
            } catch (InterruptedException e) {
                // Restores the interrupt flag and then still sends the response, so the client is
                // never left without an answer.
                Thread.currentThread().interrupt();
            }
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            // The length is the UTF-8 byte count, not the character count: each Japanese character
            // in the bodies takes three bytes.
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        // The trailing slash is needed because Retrofit rejects a base URL that does not end in
        // '/'.
        pointAt("http://localhost:" + server.getAddress().getPort() + "/");
    }

    private static void pointAt(String baseUrl) {
        // Overwrites the static service that the screens call. It keeps the auth-header
        // interceptor, the RxJava2 call adapter and the Gson converter, so bodies are still parsed
        // as JSON.
        ApiHelper.service = new Retrofit.Builder().baseUrl(baseUrl)
                .client(new OkHttpClient.Builder().addInterceptor(new AuthHeaderInterceptor()).build())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build().create(RenvizaService.class);
    }

    private static Activity launch(String transition) {
        // Called before the splash starts; its return value is not used here.
        StartJobsTest.deviceId();
        return AppDriver.start(SplashActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class).putExtra("transition", transition));
    }

    @Test
    public void pushTransitionPicksTheMainTab() {
        StartJobsTest.register(StartJobsTest.deviceId());
        // Each pair maps a "transition" extra to the "type_key" that the started main screen must
        // carry.
        String[][] tabs = {{"coupon", "COUPON"}, {"qr", "READ_QR"}, {"menu", "MENU"}, {"map", "SEARCH_SHOP"},
                {"news", "HOME"}};
        for (String[] tab : tabs) {
            Intent main = AppDriver.next(launch(tab[0]));
            assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
            // The transition is the assertion message, so a failure names the tab that went wrong.
            assertEquals(tab[0], tab[1], main.getStringExtra("type_key"));
        }
    }

    @Test
    public void networkErrorOnTheFirstStartShowsADialogThatEndsTheApp() {
        // Nothing listens on port 1, so every request fails to connect and takes the network-error
        // path.
        pointAt("http://localhost:1/");
        Activity splash = AppDriver.launch();
        assertTrue(AppDriver.dialog(), AppDriver.dialog().contains(splash.getString(R.string.error_message_network)));
        AppDriver.clickDialog(true);
        assertTrue(splash.isFinishing());
        assertNull(Shadows.shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void httpErrorOfAKnownUserIsDismissedAndTheStartGoesOn() throws Exception {
        // commit writes synchronously, so the stored token is in place before the splash reads it.
        AppPreferences.preference.edit().putString("user_token", "stored").commit();
        answerEverything(500, "{\"code\":\"000003\",\"message\":\"見つかりません。\"}", false);
        Activity splash = launch(null);
        // The dialog shows the "message" field of the 500 body.
        assertTrue(AppDriver.dialog(), AppDriver.dialog().contains("見つかりません。"));
        // Unlike the first-start network error, this splash stays open while the dialog shows, and
        // confirming it moves on to the main screen.
        assertFalse(splash.isFinishing());
        AppDriver.clickDialog(true);
        assertEquals(MainActivity.class.getName(), AppDriver.next(splash).getComponent().getClassName());
    }

    @Test
    public void unreadableErrorBodyShowsTheJsonError() throws Exception {
        // An HTML body cannot be parsed as the JSON error, so the generic JSON error string is
        // expected instead of a server message.
        answerEverything(502, "<html>Bad Gateway</html>", false);
        Activity questionnaire = StartJobsTest.open(OtherActivity.ScreenType.QUESTIONNAIRE);
        assertTrue(AppDriver.dialog(), AppDriver.dialog().contains(questionnaire.getString(R.string.error_message_json)));
    }

    @Test
    public void oldAppVersionGetsTheForceUpdateDialogWithTheStoreLink() throws Exception {
        answerEverything(426, "{\"code\":\"000001\",\"message\":\"アップデートしてください。\"}", false);
        Activity splash = launch(null);
        assertTrue(AppDriver.dialog(), AppDriver.dialog().contains("アップデートしてください。"));
        // The force-update dialog, found under the tag "tag", must not be cancelable.
        assertFalse(((androidx.fragment.app.DialogFragment) ((androidx.fragment.app.FragmentActivity) splash)
                .getSupportFragmentManager().findFragmentByTag("tag")).isCancelable());
        AppDriver.clickDialog(true);
        assertEquals("market://details?id=" + splash.getPackageName(),
                Shadows.shadowOf(splash).getNextStartedActivity().getDataString());
        assertNull(((androidx.fragment.app.FragmentActivity) splash).getSupportFragmentManager().findFragmentByTag("tag"));
    }

    @Test
    public void forceUpdateButtonWithoutAStoreAppClosesTheDialog() throws Exception {
        answerEverything(426, "{\"code\":\"000001\",\"message\":\"アップデートしてください。\"}", false);
        Activity splash = launch(null);
        // With activity checking on, starting the store intent finds no activity to resolve it.
        // The dialog must still close.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        AppDriver.clickDialog(true);
        assertNull(((androidx.fragment.app.FragmentActivity) splash).getSupportFragmentManager().findFragmentByTag("tag"));
    }

    @Test
    public void anErrorReachingAScreenWithoutItsViewStillShowsItsDialog() {
        Activity questionnaire = StartJobsTest.open(OtherActivity.ScreenType.QUESTIONNAIRE);
        // The fragment is detached so that it has no view when showError runs, and idle lets the
        // dialog show.
        app.profile.BaseFragment screen = (app.profile.BaseFragment) AppDriver.shown(questionnaire);
        ((androidx.fragment.app.FragmentActivity) questionnaire).getSupportFragmentManager().beginTransaction()
                .detach(screen).commitNow();
        screen.showError(new app.model.Error("000003", "見つかりません。"), 1);
        AppDriver.idle();
        assertTrue(AppDriver.dialog(), AppDriver.dialog().contains("見つかりません。"));
    }

    @Test
    public void unknownUserGetsTheRestartDialogAndLosesItsToken() {
        // The test expects the server to reject this stored token as belonging to an unknown user.
        AppPreferences.preference.edit().putString("user_token", "unknown").commit();
        Activity questionnaire = StartJobsTest.open(OtherActivity.ScreenType.QUESTIONNAIRE);
        assertTrue(AppDriver.dialog(), AppDriver.dialog().contains("アプリを再起動してください。"));
        // Handling that rejection clears the stored token to the empty string.
        assertEquals("", StartJobsTest.token());
        AppDriver.clickDialog(true);
        Intent restart = Shadows.shadowOf(questionnaire).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), restart.getComponent().getClassName());
        // The flags must be exactly these two, so the restart replaces the whole task with a fresh
        // splash.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.getFlags());
    }

    @Test
    public void failedRegistrationShowsTheErrorAndStaysOnTheTutorial() throws Exception {
        answerEverything(400, "{\"code\":\"000002\",\"message\":\"登録できませんでした。\"}", false);
        Activity tutorial = StartJobsTest.open(OtherActivity.ScreenType.TUTORIAL);
        tutorial.findViewById(R.id.skip).performClick();
        AppDriver.settle();
        tutorial.findViewById(R.id.new_button).performClick();
        AppDriver.idle();
        // A first dialog is confirmed here. After that, the dialog on screen must carry the 400
        // message, no screen may start, and no token may be stored.
        AppDriver.clickDialog(true);
        assertTrue(AppDriver.dialog(), AppDriver.dialog().contains("登録できませんでした。"));
        assertNull(Shadows.shadowOf(tutorial).getNextStartedActivity());
        assertEquals("", StartJobsTest.token());
    }

    @Test
    public void loadingOverlayCoversTheScreenWhileARequestRuns() throws Exception {
        answerEverything(200, "[]", true);
        Activity questionnaire = StartJobsTest.open(OtherActivity.ScreenType.QUESTIONNAIRE);
        // Advances the main looper by 300 ms while the response is still held.
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // While the response is held there must be exactly one ProgressBar on screen. Once the
        // response is released and settled there must be none.
        assertEquals(1, AppDriver.views(questionnaire, ProgressBar.class).size());
        held.countDown();
        AppDriver.settle();
        assertEquals(0, AppDriver.views(questionnaire, ProgressBar.class).size());
    }
}
