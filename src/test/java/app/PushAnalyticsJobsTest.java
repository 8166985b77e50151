/*
 * Robolectric tests for push handling, analytics, the app-start counter, the force-update store
 * link and saved-state restore. Pushes are injected by resolving the manifest's Firebase messaging
 * service and starting it with a RECEIVE intent. Foreground or background is set by faking the app
 * process's importance in ActivityManager. Analytics checks slice the recorded event list from an
 * index taken before each action, because events accumulate across calls. The counter test uses
 * reflection to drop lifecycle observers that earlier tests' Applications left on the process-wide
 * lifecycle.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.appsflyer.AppsFlyerProperties;
import com.google.android.finsky.externalreferrer.IGetInstallReferrerService;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.renviza.common.AppLifecycleCounter;
import com.renviza.ui.activity.MainActivity;
import com.renviza.ui.activity.SplashActivity;
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk;
import com.toridoll.renviza.android.R;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import analytics.AnalyticsTracker;
import app.model.Error;
import app.profile.BaseFragment;
import app.profile.CouponListFragment;
import prefs.AppPreferences;

/** J28 push, J29 analytics (with J30's contact key), J34 app-start counter and store link, J35 saved state. */
@RunWith(RobolectricTestRunner.class)
public class PushAnalyticsJobsTest {

    /**
     * One instance shared by all tests here. Each test reads the app's recorded events through it,
     * starting from an index it saves first.
     */
    private static final FirebaseAnalytics ANALYTICS = FirebaseAnalytics.getInstance(null);

    private static MainActivity openMain() {
        MainActivity main = AppDriver.openMain();
        // Waiting for the device-token flag keeps a later push from running while token
        // registration is still pending.
        AppDriver.waitUntil(() -> AppPreferences.preference.getBoolean("device_token_registered", false));
        return main;
    }

    /** Starts the service the manifest registers for Firebase messaging events with the intent. */
    private static void deliver(Intent intent) {
        Context app = RuntimeEnvironment.getApplication();
        // setPackage limits resolution to the app's own service for the messaging action.
        Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName());
        try {
            // The service class is taken from the manifest rather than named here. startCommand(0,
            // 1) calls onStartCommand with no flags and start id 1.
            Class<?> service = Class.forName(app.getPackageManager().resolveService(event, 0).serviceInfo.name);
            Robolectric.buildService(service.asSubclass(android.app.Service.class), intent).create().startCommand(0, 1);
        } catch (ClassNotFoundException e) {
            // A class the manifest names but the classpath lacks fails the test outright.
            throw new AssertionError(e);
        }
        // idle runs the banner or notification work the service posted.
        AppDriver.idle();
    }

    private static void deliverMessage(String... keyValues) {
        // keyValues is read in key/value pairs. An odd count throws ArrayIndexOutOfBoundsException
        // on the last key.
        Intent intent = new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("from", "sender");
        for (int i = 0; i < keyValues.length; i += 2) {
            intent.putExtra(keyValues[i], keyValues[i + 1]);
        }
        deliver(intent);
    }

    /**
     * Collects the given parameter from events with the given name, only from index from onward,
     * in logging order.
     */
    private static List<String> logged(int from, String name, String param) {
        List<String> values = new ArrayList<>();
        List<FirebaseAnalytics.Event> events = ANALYTICS.getEvents();
        for (FirebaseAnalytics.Event event : events.subList(from, events.size())) {
            if (event.name.equals(name)) values.add(event.params.getString(param));
        }
        return values;
    }

    @Test
    public void pushWhileOpenShowsBannerWhoseActionRestartsWithTheTransition() {
        MainActivity main = openMain();
        int from = ANALYTICS.getEvents().size();
        // With id 42 the logged value becomes f_42, as the assertion below shows.
        deliverMessage("id", "42", "transition", "coupon", "gcm.notification.body", "Coupon day");

        assertTrue(AppDriver.screen(main).contains("Coupon day"));
        main.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        // peek leaves the intent in place, so follow(main) can still start it afterwards.
        Intent restart = shadowOf(main).peekNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), restart.getComponent().getClassName());
        assertEquals("coupon", restart.getStringExtra("transition"));
        assertEquals(Collections.singletonList("f_42"), logged(from, "pushNotification", "pushNotification"));

        Activity splash = AppDriver.follow(main);
        // Splash forwards the coupon transition to MainActivity, which shows CouponListFragment.
        assertTrue(AppDriver.shown(AppDriver.follow(splash)) instanceof CouponListFragment);
    }

    @Test
    public void pushWithoutTextStillShowsTheBanner() {
        Activity tutorial = AppDriver.follow(AppDriver.launch());
        deliverMessage("id", "43", "transition", "qr");

        // Without a body, the banner falls back to the default tap text resource.
        assertTrue(AppDriver.screen(tutorial).contains(tutorial.getString(R.string.notification_button_tap)));
    }

    @Test
    public void marketingCloudPushShowsBannerInForegroundAndANotificationInBackground() {
        MainActivity main = openMain();
        // Messages marked with _sid use _m as their id and _od as their transition. Id 8 is later
        // logged as m_8.
        deliverMessage("_sid", "SFMC", "_m", "7", "alert", "Spring sale", "_od", "coupon");
        assertTrue(AppDriver.screen(main).contains("Spring sale"));

        // from is taken after the foreground message, so only the background one (m_8) is counted.
        int from = ANALYTICS.getEvents().size();
        toBackground(main);
        deliverMessage("_sid", "SFMC", "_m", "8", "alert", "Night sale", "_od", "menu");
        // In the background no banner appears; instead a single notification is posted.
        assertFalse(AppDriver.screen(main).contains("Night sale"));
        MainActivity opened = tapOnlyNotification("Night sale");
        // The "menu" transition selects the menu tab.
        assertEquals(R.id.menu_menu, opened.binding.bottomNavigation.getSelectedItemId());
        assertEquals(Collections.singletonList("m_8"), logged(from, "pushNotification", "pushNotification"));
    }

    /** In the background an FCM message with a notification part is posted; a data-only one still goes to the app. */
    @Test
    public void fcmNotificationInBackgroundIsPostedAndItsTapOpensTheTransition() {
        MainActivity main = openMain();
        int from = ANALYTICS.getEvents().size();
        toBackground(main);
        deliverMessage("id", "44", "transition", "map");
        assertTrue(AppDriver.screen(main).contains(main.getString(R.string.notification_button_tap)));
        // A data-only message in the background still reaches the open activity as a banner and
        // posts nothing.
        assertTrue(shadowOf(notifications()).getAllNotifications().isEmpty());

        deliverMessage("id", "45", "transition", "map", "gcm.notification.body", "New store");
        assertFalse(AppDriver.screen(main).contains("New store"));
        MainActivity opened = tapOnlyNotification("New store");
        assertEquals(R.id.menu_search_shop, opened.binding.bottomNavigation.getSelectedItemId());
        // from was taken before id 44, yet only f_45 is listed. The data-only message added no
        // pushNotification event.
        assertEquals(Collections.singletonList("f_45"), logged(from, "pushNotification", "pushNotification"));
    }

    private static NotificationManager notifications() {
        return RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
    }

    /** No activity of the app is in the foreground: its process is cached. */
    private static void toBackground(Activity activity) {
        // Process id 1 with no package list. The CACHED importance is what makes the app count as
        // backgrounded.
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(
                activity.getPackageName(), 1, null);
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE))
                .setProcesses(Collections.singletonList(process));
    }

    /** Checks the one posted notification's text, then opens the app from it as the system would. */
    private static MainActivity tapOnlyNotification(String text) {
        List<Notification> posted = shadowOf(notifications()).getAllNotifications();
        assertEquals(1, posted.size());
        assertEquals(text, shadowOf(posted.get(0)).getContentText().toString());
        // The saved intent inside the PendingIntent is started and followed, as a tap on the
        // notification would do.
        Intent open = shadowOf(posted.get(0).contentIntent).getSavedIntent();
        MainActivity main = (MainActivity) AppDriver.follow(AppDriver.start(open));
        AppDriver.settle();
        return main;
    }

    /** J29 and J30: screen views through the screen map, events, user id and contact key, AppsFlyer id, referrer. */
    @Test
    public void screenViewsEventsUserIdAndReferrerAreLogged() {
        // The referrer service must be in place before registration, so the install-referrer query
        // made then can bind to it.
        installPlayStoreReferrer("utm_source=flyer");
        // Clearing the AppsFlyer user id makes the final assertion prove that launching sets it.
        AppsFlyerProperties.getInstance().set(AppsFlyerProperties.APP_USER_ID, (String) null);
        int from = ANALYTICS.getEvents().size();

        AppDriver.register();
        // The user id is kept as a long. 0 is only the default when it is missing.
        String userId = String.valueOf(AppPreferences.preference.getLong("user_id", 0));
        assertEquals(Collections.singletonList("utm_source=flyer"), logged(from, "referrer", "referrer"));
        assertTrue(logged(from, "screen_view", "screen_name").contains("チュートリアル"));
        assertTrue(logged(from, "viewCategory", "category").contains("intro"));
        assertEquals(Collections.singletonList("clear"), logged(from, "tutorial", "tutorial"));
        assertEquals(userId, ANALYTICS.getUserId());
        assertEquals(Collections.singletonList(userId), logged(from, "userId", "userId"));
        // The Marketing Cloud contact key is the same user id.
        assertEquals(userId, contactKey());

        from = ANALYTICS.getEvents().size();
        // The second launch of a registered device opens home, which logs its own screen view and
        // category.
        AppDriver.follow(AppDriver.launch());
        assertTrue(logged(from, "screen_view", "screen_name").contains("ホーム"));
        assertTrue(logged(from, "viewCategory", "category").contains("home"));
        assertEquals(userId, AppsFlyerProperties.getInstance().getString(AppsFlyerProperties.APP_USER_ID));
    }

    private static String contactKey() {
        String[] key = new String[1];
        // The one-element array lets the lambda store the key. It is read right after the call, so
        // it is non-null only if the callback has already run.
        SFMCSdk.requestSdk(sdk -> key[0] = sdk.getIdentity().getProfileId());
        return key[0];
    }

    /** The Play Store's install-referrer service, as a device with the app installed from a link has it. */
    private static void installPlayStoreReferrer(String referrer) {
        Application app = RuntimeEnvironment.getApplication();
        ComponentName store = new ComponentName("com.android.vending",
                "com.google.android.finsky.externalreferrer.GetInstallReferrerService");
        PackageInfo info = new PackageInfo();
        info.packageName = store.getPackageName();
        // A version code is set because an installed package needs one.
        info.versionCode = 80837300;
        shadowOf(app.getPackageManager()).installPackage(info);
        shadowOf(app.getPackageManager()).addServiceIfNotPresent(store);
        // The intent filter lets a bind by this action resolve to the store component.
        shadowOf(app.getPackageManager()).addIntentFilterForService(store,
                new IntentFilter("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE"));
        // Binding to the store component returns this stub. Its c method answers with a bundle
        // holding the referrer under install_referrer.
        shadowOf(app).setComponentNameAndServiceForBindService(store, new IGetInstallReferrerService.Stub() {
            @Override
            public Bundle c(Bundle request) {
                Bundle details = new Bundle();
                details.putString("install_referrer", referrer);
                return details;
            }
        });
    }

    /** Repeated views of one screen log it once; a screen missing from the map logs nothing. */
    @Test
    public void aScreenViewIsLoggedOnceUntilTheScreenChanges() {
        Activity tutorial = AppDriver.follow(AppDriver.launch());
        int from = ANALYTICS.getEvents().size();
        // The launch already logged the tutorial, so a repeat logs nothing, and a name missing
        // from the map logs nothing either. The count is therefore unchanged.
        AnalyticsTracker.INSTANCE.logScreenView(tutorial, "TutorialFragment");
        AnalyticsTracker.INSTANCE.logScreenView(tutorial, "NoSuchFragment");
        assertEquals(from, ANALYTICS.getEvents().size());
    }

    @Test
    public void appStartsAreCountedUpToTen() throws ReflectiveOperationException {
        // Stale counters are removed before this test's provider and activity can trigger any
        // lifecycle events.
        keepOnlyTheLastCounter();
        // The provider initializes ProcessLifecycleOwner under the given authority, as the
        // manifest would at process start.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class, "com.toridoll.renviza.android.lifecycle-process");
        ActivityController<SplashActivity> app = Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup();
        // The first start counts 1.
        assertEquals(1, AppPreferences.preference.getInt("start_app_count", 0));

        // Starting from 9, two background and foreground cycles would reach 11 without the cap.
        // The count stays at 10.
        AppPreferences.preference.edit().putInt("start_app_count", 9).apply();
        for (int i = 0; i < 2; i++) {
            app.pause().stop();
            // ProcessLifecycleOwner sends ON_STOP after a short delay. Idling one second lets it
            // fire, so the next start counts as a new app start.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            app.start().resume();
        }
        assertEquals(10, AppPreferences.preference.getInt("start_app_count", 0));
    }

    /**
     * ProcessLifecycleOwner is one per process, but Robolectric keeps it across tests, each of
     * whose Applications adds its counter: only this test's (the last added) stays, as in a real
     * process.
     */
    @SuppressWarnings("unchecked")
    private static void keepOnlyTheLastCounter() throws ReflectiveOperationException {
        LifecycleRegistry registry = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        // The private observer map is read by reflection. Its iteration follows insertion order,
        // so the last counter found belongs to this test.
        Field field = LifecycleRegistry.class.getDeclaredField("mObserverMap");
        field.setAccessible(true);
        List<LifecycleObserver> counters = new ArrayList<>();
        for (Map.Entry<LifecycleObserver, ?> entry : (Iterable<Map.Entry<LifecycleObserver, ?>>) field.get(registry)) {
            if (entry.getKey() instanceof AppLifecycleCounter) counters.add(entry.getKey());
        }
        // All but the last counter are removed. With no counter registered at all, subList(0, -1)
        // throws.
        for (LifecycleObserver stale : counters.subList(0, counters.size() - 1)) registry.removeObserver(stale);
    }

    @Test
    public void forceUpdateDialogOpensTheStoreListing() {
        Activity tutorial = AppDriver.follow(AppDriver.launch());
        ((BaseFragment) AppDriver.shown(tutorial)).showError(new Error("000001", "Update the app"), 1);
        AppDriver.idle();
        // The dialog shows the error's message text.
        assertTrue(AppDriver.dialog().contains("Update the app"));

        AppDriver.clickDialog(true);
        // Confirming opens the store listing for the app's package through a market: view intent.
        Intent store = shadowOf(tutorial).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.toridoll.renviza.android", store.getDataString());
    }

    /** The home screen comes back from its saved state when the process was gone, without a new request. */
    @Test
    public void homeStateIsKeptAcrossRecreation() {
        AppDriver.register();
        Intent intent = AppDriver.next(AppDriver.launch());
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class, intent).setup();
        // The first activity must finish loading home from the server before its state is saved.
        AppDriver.waitUntil(() -> AppDriver.screen(first.get()).contains("新メニュー登場"));

        Bundle saved = new Bundle();
        first.saveInstanceState(saved).pause().stop();
        // A round trip through a Parcel drops live object references, as process death would.
        // readBundle needs MainActivity's class loader to unmarshal the parcelables inside.
        Parcel parcel = Parcel.obtain();
        saved.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Bundle restored = parcel.readBundle(MainActivity.class.getClassLoader());
        parcel.recycle();

        MainActivity again = Robolectric.buildActivity(MainActivity.class, intent).setup(restored).get();
        // The restored activity shows the home text at once, with no wait for a new request.
        assertNotNull(AppDriver.shown(again));
        assertTrue(AppDriver.screen(again).contains("新メニュー登場"));
    }
}
