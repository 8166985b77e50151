/*
 * Drives the main screen against a replacement server whose state is read and changed by
 * reflection: the first entry of the "users" list inside the static server.ApiServer.current.
 * Analytics events are read back from the analytics instance's event list. For the location tests,
 * installPlayServices stubs Google Play services, and giveFix sets the host fix. Both must run
 * before the main screen opens so that home's location request finds the services and a fix. The
 * binder path runs like this: the bind intent resolves to ServiceBroker, which hands
 * LocationService to the client. LocationService then answers the settings check and location
 * requests by calling back into binders the client passed in.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.location.Location;
import android.location.LocationManager;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.view.menu.ActionMenuItemView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.profile.CouponListFragment;
import app.profile.HomeFragment;
import app.profile.MenuFragment;
import app.profile.QrReaderFragment;
import app.profile.ShopSearchFragment;

import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.IGmsCallbacks;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.renviza.service.RenvizaFirebaseMessagingService;
import com.renviza.ui.activity.MainActivity;
import com.toridoll.renviza.android.R;
import com.youth.banner.Banner;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import prefs.AppPreferences;

/** J5-J8: the main screen's tabs and menu, home, nearby stores, push token and terminal id. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenJobsTest {

    /**
     * Settles after the click, so fragment transactions and server replies finish before the
     * caller asserts.
     */
    private static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        AppDriver.settle();
    }

    private static FirebaseAnalytics.Event lastEvent() {
        List<FirebaseAnalytics.Event> events = FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication()).getEvents();
        // Throws IndexOutOfBoundsException when nothing has been logged yet, because size() - 1 is
        // then -1.
        return events.get(events.size() - 1);
    }

    /** The page a pager shows. */
    private static View page(View pager) {
        ViewPager2 viewPager = (ViewPager2) pager;
        // A ViewPager2 keeps its RecyclerView as its first child. The holder for the current item
        // is null if that item is not bound, and the call then fails with a NullPointerException.
        RecyclerView pages = (RecyclerView) viewPager.getChildAt(0);
        return pages.findViewHolderForAdapterPosition(viewPager.getCurrentItem()).itemView;
    }

    @Test
    public void bottomTabsShowTheirScreensAndTheMenuOpensStampsAndMyPage() throws Exception {
        AppDriver.register();
        // The flag is set on the server's user before relaunching, so the new main screen reads it
        // at start.
        setField(serverUser(), "unreadStamps", true);
        MainActivity main = AppDriver.relaunch(null);
        assertTrue(AppDriver.shown(main) instanceof HomeFragment);
        tap(main, R.id.menu_coupon);
        assertTrue(AppDriver.shown(main) instanceof CouponListFragment);
        tap(main, R.id.menu_menu);
        assertTrue(AppDriver.shown(main) instanceof MenuFragment);
        tap(main, R.id.menu_search_shop);
        assertTrue(AppDriver.shown(main) instanceof ShopSearchFragment);
        tap(main, R.id.menu_read_qr);
        assertTrue(AppDriver.shown(main) instanceof QrReaderFragment);
        tap(main, R.id.menu_home);
        assertTrue(AppDriver.shown(main) instanceof HomeFragment);

        // Unread stamps badge the stamp button; opening the stamp card clears the badge.
        assertNotNull(((ActionMenuItemView) main.findViewById(R.id.stamp)).getItemData().getIcon());
        // Opening the stamp card must set the "unread_stamp" preference to false and remove the
        // badge icon from the menu item.
        tap(main, R.id.stamp);
        assertEquals("STAMP", AppDriver.next(main).getStringExtra("type_key"));
        assertFalse(AppPreferences.preference.getBoolean("unread_stamp", true));
        assertNull(((ActionMenuItemView) main.findViewById(R.id.stamp)).getItemData().getIcon());
        tap(main, R.id.mypage);
        assertEquals("MYPAGE", AppDriver.next(main).getStringExtra("type_key"));
    }

    @Test
    public void aPushTransitionOpensItsTab() {
        AppDriver.register();
        // The "map" transition must open the shop-search tab and also select that item in the
        // bottom navigation.
        MainActivity main = AppDriver.relaunch("map");
        assertTrue(AppDriver.shown(main) instanceof ShopSearchFragment);
        assertEquals(R.id.menu_search_shop, main.binding.bottomNavigation.getSelectedItemId());
    }

    @Test
    public void homeShowsItsSectionsAndTapsOpenTheBrowserWithTheMemberIdOrTheWebView() {
        MainActivity main = AppDriver.openMain();
        String screen = AppDriver.screen(main);
        assertTrue(screen, screen.contains("【重要】年末年始の営業時間"));
        assertTrue(screen, screen.contains("おすすめ"));
        assertTrue(screen, screen.contains("店舗で使えるお支払い方法"));
        // News newest first, dated as shown on screen; news dated in the future is not given.
        assertTrue(screen, screen.contains("2024/12/01\nアプリをリニューアルしました\n2024/11/01\n新メニュー登場"));
        assertFalse(screen, screen.contains("夏の限定メニュー予告"));

        // Falls back to 0 when no user id is stored, and that value appears as the "mid" parameter
        // in every expected link.
        long userId = AppPreferences.preference.getLong("user_id", 0);
        ViewGroup news = main.findViewById(R.id.news_layout);
        news.getChildAt(1).performClick();
        Intent browser = AppDriver.next(main);
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://renviza.example.com/news/2?mid=" + userId, browser.getDataString());
        news.getChildAt(0).performClick();
        assertEquals("ANY_WEB_VIEW", AppDriver.next(main).getStringExtra("type_key"));

        // The carousel, a group of one banner and a group of two, each logged by its banner id.
        Banner<?, ?> carousel = main.findViewById(R.id.carousel);
        page(carousel.getViewPager2()).performClick();
        assertEquals("https://renviza.example.com/campaign/1?mid=" + userId, AppDriver.next(main).getDataString());
        // Each banner click is logged under "bannerClick" with a "topbanner_" or "feedbanner_"
        // prefix before the banner id.
        assertEquals("topbanner_1", lastEvent().params.getString("bannerClick"));
        ViewGroup groups = main.findViewById(R.id.banner_layout);
        groups.getChildAt(0).findViewById(R.id.image).performClick();
        assertEquals("ANY_WEB_VIEW", AppDriver.next(main).getStringExtra("type_key"));
        assertEquals("feedbanner_3", lastEvent().params.getString("bannerClick"));
        page(groups.getChildAt(1).findViewById(R.id.pager)).performClick();
        assertEquals("https://renviza.example.com/menu/4?mid=" + userId, AppDriver.next(main).getDataString());
        assertEquals("feedbanner_4", lastEvent().params.getString("bannerClick"));

        tap(main, R.id.twitter);
        assertEquals("https://twitter.com/renviza?mid=" + userId, AppDriver.next(main).getDataString());
        // The SNS button logs its name under "snsClick" and opens its link with the member id
        // appended.
        assertEquals("twitter", lastEvent().params.getString("snsClick"));
    }

    @Test
    public void nearbyStoresFromALocationFixOpenTheShopPageAndSearchOpensTheShopTab() throws Exception {
        installPlayServices();
        // The first store's distance shows as 0.0, so this fix lies at that store.
        giveFix(35.681236, 139.767125);
        MainActivity main = AppDriver.openMain();
        String screen = AppDriver.screen(main);
        // The two nearby stores are listed with their distances, and the third store is left out.
        assertTrue(screen, screen.contains("東京駅店\n0.0"));
        assertTrue(screen, screen.contains("新宿店\n6."));
        assertFalse(screen, screen.contains("渋谷店"));
        assertFalse(screen, screen.contains(main.getString(R.string.home_stores_nothing)));

        // A second fix lists the stores in place of the first list.
        ViewGroup stores = main.findViewById(R.id.stores_layout);
        ((HomeFragment) AppDriver.shown(main)).checkLocationSettings();
        AppDriver.settle();
        assertEquals(2, stores.getChildCount());
        stores.getChildAt(0).performClick();
        assertEquals("https://stores.renviza.example.com/detail/1001?mid=" + AppPreferences.preference.getLong("user_id", 0),
                AppDriver.next(main).getDataString());

        // The search button switches to the shop tab and keeps the bottom navigation in step.
        tap(main, R.id.stores_search);
        assertTrue(AppDriver.shown(main) instanceof ShopSearchFragment);
        assertEquals(R.id.menu_search_shop, main.binding.bottomNavigation.getSelectedItemId());

        // Far from every store: the message instead of the list.
        giveFix(43.068661, 141.350755);
        tap(main, R.id.menu_home);
        assertTrue(AppDriver.screen(main).contains(main.getString(R.string.home_stores_nothing)));
        assertEquals(0, ((ViewGroup) main.findViewById(R.id.stores_layout)).getChildCount());
    }

    @Test
    public void homeSendsTheTerminalIdAndThePushTokenOnceUntilANewTokenArrives() throws Exception {
        MainActivity main = AppDriver.openMain();
        Object user = serverUser();
        // The token the app sends is whatever FirebaseMessaging's token task yields.
        String token = FirebaseMessaging.getInstance().getToken().getResult();
        assertEquals(token, field(user, "notificationToken"));
        assertEquals("0123456789abcdef", field(user, "otherTerminalId"));

        // The server's copy is cleared, so revisiting home must not send the same token again.
        setField(user, "notificationToken", null);
        tap(main, R.id.menu_coupon);
        tap(main, R.id.menu_home);
        assertNull(field(user, "notificationToken"));

        // Delivers a "NEW_TOKEN" intent with a refreshed token to the app's messaging service. The
        // next visit to home must then send that new token.
        Robolectric.buildService(RenvizaFirebaseMessagingService.class,
                new Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "refreshed"))
                .create().startCommand(0, 1);
        tap(main, R.id.menu_coupon);
        tap(main, R.id.menu_home);
        assertEquals("refreshed", field(user, "notificationToken"));
    }

    // ---- the replacement server's state ----

    private static Object serverUser() throws Exception {
        // The "current" field is static, so get(null) reads it.
        Field current = server.ApiServer.class.getDeclaredField("current");
        current.setAccessible(true);
        return ((List<?>) field(current.get(null), "users")).get(0);
    }

    private static Object field(Object owner, String name) throws Exception {
        // getDeclaredField only finds fields declared on the object's own class, not inherited
        // ones. The same holds in setField.
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    private static void setField(Object owner, String name, Object value) throws Exception {
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        f.set(owner, value);
    }

    // ---- Google Play services of the host, whose location service hands out the host's fix ----

    /** The host's location fix, in its LocationManager. */
    private static void giveFix(double latitude, double longitude) {
        Application app = RuntimeEnvironment.getApplication();
        // Grants the permission the app needs before it asks for a location.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
    }

    /**
     * Installs Google Play services (and the Play Store, which the availability check asks for)
     * signed with Google's key, with the location service the real fused provider client binds to.
     */
    private static void installPlayServices() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Google's key: the first certificate play-services-basement 17 trusts (obfuscated names).
        Field certs = Class.forName("com.google.android.gms.common.zzh").getDeclaredField("zzx");
        Method bytes = Class.forName("com.google.android.gms.common.zze").getDeclaredMethod("getBytes");
        certs.setAccessible(true);
        bytes.setAccessible(true);
        Signature google = new Signature((byte[]) bytes.invoke(((Object[]) certs.get(null))[0]));
        for (String name : new String[] {"com.google.android.gms", "com.android.vending"}) {
            PackageInfo info = new PackageInfo();
            info.packageName = name;
            // Uses the client's required version code, so the availability check does not ask for
            // an update.
            info.versionCode = GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE;
            info.signatures = new Signature[] {google};
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = name;
            info.applicationInfo.enabled = true;
            shadowOf(app.getPackageManager()).installPackage(info);
        }
        // Binding with this intent resolves to ServiceBroker, so the fused location client gets
        // the stub instead of a real service.
        Intent start = new Intent("com.google.android.location.internal.GoogleLocationManagerService.START")
                .setPackage("com.google.android.gms");
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(start,
                new ComponentName("com.google.android.gms", "GoogleLocationManagerService"), new ServiceBroker());
    }

    /** Answers the client's getService with the location service. */
    private static final class ServiceBroker extends Binder {
        /**
         * A single LocationService is shared by every getService answer from this broker.
         */
        private final IBinder locationService = new LocationService();

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // enforceInterface throws SecurityException if the interface token does not match.
            data.enforceInterface("com.google.android.gms.common.internal.IGmsServiceBroker");
            // The callbacks binder is read first because it is the first argument of the call.
            // queryLocalInterface finds its local object because client and test share one
            // process.
            IBinder callbacks = data.readStrongBinder();
            ((IGmsCallbacks) callbacks.queryLocalInterface("com.google.android.gms.common.internal.IGmsCallbacks"))
                    .onPostInitComplete(0, locationService, null);
            // reply is null for one-way calls, so the exception header is written only when a
            // reply is expected.
            if (reply != null) reply.writeNoException();
            return true;
        }
    }

    /**
     * IGoogleLocationManagerService: location settings are met (63), and a location request (59,
     * operation 1) gets the host's last fix through its ILocationCallback (field 5).
     */
    private static final class LocationService extends Binder {
        private static final String DESCRIPTOR = "com.google.android.gms.location.internal.IGoogleLocationManagerService";

        LocationService() {
            // Attaching a null owner makes queryLocalInterface return null. The client therefore
            // uses a proxy, and every call is marshalled through onTransact.
            attachInterface(null, DESCRIPTOR);
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            data.enforceInterface(DESCRIPTOR);
            if (code == 63) {
                // A non-zero int marks a non-null request. It is read and dropped only to move
                // past it to the callback binder that follows.
                if (data.readInt() != 0) LocationSettingsRequest.CREATOR.createFromParcel(data);
                send(data.readStrongBinder(), "com.google.android.gms.location.internal.ISettingsCallbacks",
                        new LocationSettingsResult(Status.RESULT_SUCCESS));
            } else if (code == 59 && data.readInt() != 0) {
                // Returns the end position of the safe-parcel object, and the field loop stops
                // there.
                int end = SafeParcelReader.validateObjectHeader(data);
                int operation = 0;
                IBinder callback = null;
                while (data.dataPosition() < end) {
                    int header = SafeParcelReader.readHeader(data);
                    int id = SafeParcelReader.getFieldId(header);
                    if (id == 1) operation = SafeParcelReader.readInt(data, header);
                    else if (id == 5) callback = SafeParcelReader.readIBinder(data, header);
                    else SafeParcelReader.skipUnknownField(data, header);
                }
                Location fix = ((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                        .getLastKnownLocation(LocationManager.GPS_PROVIDER);
                // A fix is sent only for operation 1 with a callback binder present, and only once
                // giveFix has set a fix.
                if (operation == 1 && callback != null && fix != null) {
                    send(callback, "com.google.android.gms.location.ILocationCallback",
                            LocationResult.create(Collections.singletonList(fix)));
                }
            }
            if (reply != null) reply.writeNoException();
            return true;
        }

        private static void send(IBinder to, String descriptor, Parcelable value) throws RemoteException {
            Parcel parcel = Parcel.obtain();
            parcel.writeInterfaceToken(descriptor);
            // The value 1 is the non-null marker read back on the receiving side, placed before
            // the parcelable's own fields.
            parcel.writeInt(1);
            value.writeToParcel(parcel, 0);
            // The call is one-way with no reply parcel, so it does not wait for the client.
            // recycle then returns the parcel to the pool.
            to.transact(1, parcel, null, IBinder.FLAG_ONEWAY);
            parcel.recycle();
        }
    }
}
