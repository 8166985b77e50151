package analytics;

import android.app.Activity;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;

import androidx.lifecycle.q_2;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicMarkableReference;

import screens.AccountFragment;
import app.profile.BrightnessFragment;
import screens.CodeInputFragment;
import screens.CouponCameraFragment;
import screens.CouponCompleteFragment;
import screens.CouponListFragment;
import screens.CouponNumberFragment;
import screens.FaqFragment;
import app.profile.HomeFragment;
import app.profile.HomeFragment2;
import screens.InviteCodeFragment;
import screens.InviteFragment;
import screens.MenuFragment;
import screens.MyPageFragment;
import screens.OpenSourceLicenseFragment;
import app.profile.PassCodeFragment;
import screens.PrivacyPolicyFragment;
import app.profile.ProfileFragment;
import app.profile.RegisterProfileFragment;
import screens.ShopSearchFragment;
import screens.SplashFragment;
import screens.StampFragment;
import screens.TermsFragment;
import screens.TransferCheckFragment;
import app.profile.TransferFragment;

import app.model2.Transition;

import events.EventBundle;

import tc.d_2;

import collections.CollectionUtils;
import binding.ImageBindingAdapter;
import crash.CrashReporter;
import metadata.UserIdManager;
import metadata.StringSanitizer;
import metadata.UserIdTask;
import prefs.AppPreferences;

import measurement.MeasurementClient;
import measurement.SetUserIdTask;

/**
 * firebaseAnalytics must be assigned before any method that logs; none of them checks it for null.
 */
public final class AnalyticsTracker {

    public static final AnalyticsTracker INSTANCE = new AnalyticsTracker();
    public static FirebaseAnalytics firebaseAnalytics;

    public static final Map<String, Transition> SCREEN_MAP;

    static {
        // Keys are fragment simple names, so renaming a fragment class changes its key; the
        // tutorial entry is a string literal and does not follow a rename.
        d_2[] screens = new d_2[]{
                new d_2<>(SplashFragment.class.getSimpleName(), new Transition("スプラッシュ", "intro")),
                new d_2<>("TutorialFragment", new Transition("チュートリアル", "intro")),
                new d_2<>(HomeFragment2.class.getSimpleName(), new Transition("アプリの使い方", "other")),
                new d_2<>(AccountFragment.class.getSimpleName(), new Transition("アンケート", "intro")),
                new d_2<>(RegisterProfileFragment.class.getSimpleName(), new Transition("新規会員登録", "intro")),
                new d_2<>(TransferCheckFragment.class.getSimpleName(), new Transition("引き継ぎ前確認", "intro")),
                new d_2<>(CodeInputFragment.class.getSimpleName(), new Transition("機種変更コード入力", "intro")),
                new d_2<>(HomeFragment.class.getSimpleName(), new Transition("ホーム", "home")),
                new d_2<>(StampFragment.class.getSimpleName(), new Transition("スタンプ", "stamp")),
                new d_2<>(CouponListFragment.class.getSimpleName(), new Transition("クーポン一覧", "coupon")),
                new d_2<>(BrightnessFragment.class.getSimpleName(), new Transition("クーポン利用","coupon")),
                new d_2<>(CouponNumberFragment.class.getSimpleName(), new Transition("クーポン番号表示", "coupon")),
                new d_2<>(CouponCompleteFragment.class.getSimpleName(), new Transition("クーポン獲得獲得完了", "coupon")),
                new d_2<>(CouponCameraFragment.class.getSimpleName(), new Transition("クーポン獲得カメラ起動","coupon")),
                new d_2<>(ShopSearchFragment.class.getSimpleName(), new Transition("店舗検索", "shop")),
                new d_2<>(MyPageFragment.class.getSimpleName(), new Transition("マイページ", "my")),
                new d_2<>(ProfileFragment.class.getSimpleName(), new Transition("ユーザー情報", "my")),
                new d_2<>(PassCodeFragment.class.getSimpleName(), new Transition("機種変更コード発行発行前","my")),
                new d_2<>(TransferFragment.class.getSimpleName(), new Transition("機種変更コード発行発行後","my")),
                new d_2<>(InviteCodeFragment.class.getSimpleName(), new Transition("招待/プレゼントコード入力","my")),
                new d_2<>(InviteFragment.class.getSimpleName(), new Transition("友達を招待する","my")),
                new d_2<>(FaqFragment.class.getSimpleName(), new Transition("お問合せ", "other")),
                new d_2<>(TermsFragment.class.getSimpleName(), new Transition("利用規約", "other")),
                new d_2<>(PrivacyPolicyFragment.class.getSimpleName(), new Transition("プライバシーポリシー", "other")),
                new d_2<>(OpenSourceLicenseFragment.class.getSimpleName(), new Transition("オープンソースライセンス", "other")),
                new d_2<>(MenuFragment.class.getSimpleName(), new Transition("お品書き", "shop")),
        };
        // 26 matches the number of entries above; keep it in step when adding screens.
        LinkedHashMap<String, Transition> map = new LinkedHashMap<>(ImageBindingAdapter.mapCapacity(26));
        CollectionUtils.putAll(map, screens);
        SCREEN_MAP = map;
    }

    /**
     * Title of the last logged screen; shared static state with no synchronization.
     */
    public static String currentScreen;


    public void setUserId(String userId) {
        // User id for crash reports
        UserIdManager userMetadata = CrashReporter.getInstance().core.controller.userMetadata;
        // Crash reports get the sanitized id, while the analytics calls below get the raw one.
        String sanitized = StringSanitizer.sanitize(userId, 1024);
        boolean changed = false;
        AtomicMarkableReference<String> storedUserId = userMetadata.userId;
        // The compare and set run together under the reference's monitor; the background task is
        // submitted after the lock is released and only when the value changed.
        synchronized (storedUserId) {
            String current = userMetadata.userId.getReference();
            if (!Objects.equals(sanitized, current)) {
                userMetadata.userId.set(sanitized, true);
                changed = true;
            }
        }
        if (changed) {
            userMetadata.backgroundWorker.submit(new UserIdTask(userMetadata, 0));
        }

        // User id for analytics
        MeasurementClient client = firebaseAnalytics.a;
        SetUserIdTask task = new SetUserIdTask(client, userId, 0);
        client.executor.execute(task);

        // Logged on every call, even when the id did not change.
        Bundle param = (Bundle) EventBundle.create(15, "userId", userId).e;
        firebaseAnalytics.logEvent("userId", param);
    }

    /**
     * Nothing is logged for a null activity or a class missing from SCREEN_MAP.
     */
    public void logScreenView(Activity activity, String screenClass) {
        if (activity == null) {
            return;
        }
        Transition trans = SCREEN_MAP.get(screenClass);
        if (trans == null) {
            return;
        }
        // Arguments evaluate left to right: the old title is compared with the new one, which is
        // stored at the same time. Repeated views of the same title log once; e.g. Home then Home
        // logs one screen_view.
        if (!Objects.equals(currentScreen, currentScreen = trans.title)) {

            q_2 param = new q_2(15);
            // currentScreen already holds the new title here.
            param.h("screen_name", currentScreen);
            param.h("screen_class", screenClass);
            firebaseAnalytics.logEvent("screen_view", (Bundle) param.e);

            q_2 categoryParam = new q_2(15);
            categoryParam.h("category", trans.category);
            firebaseAnalytics.logEvent("viewCategory", (Bundle) categoryParam.e);
        }
    }


    public void logTutorial(String tutorialId) {
        Bundle param = (Bundle) EventBundle.create(15, "tutorial", tutorialId).e;
        firebaseAnalytics.logEvent("tutorial", param);
    }

    public void logRegistration(String registrationId) {
        Bundle param = (Bundle) EventBundle.create(15, "registration", registrationId).e;
        firebaseAnalytics.logEvent("registration", param);
    }

    public void logChangeCode() {
        Bundle param = (Bundle) new q_2(15).e;
        firebaseAnalytics.logEvent("issueChangecode", param);
    }

    public void logPushNotification(String pushId) {
        Bundle param = (Bundle) EventBundle.create(15, "pushNotification", pushId).e;
        firebaseAnalytics.logEvent("pushNotification", param);
    }

    public void logBannerClick(String bannerId) {
        Bundle param = (Bundle) EventBundle.create(15, "bannerClick", bannerId).e;
        firebaseAnalytics.logEvent("bannerClick", param);
    }

    public void logSnsClick(String snsClick) {
        Bundle param = (Bundle) EventBundle.create(15, "snsClick", snsClick).e;
        firebaseAnalytics.logEvent("snsClick", param);
    }


    /**
     * Adds a mid parameter with the stored user id, or 0 when none is stored. An existing mid is
     * not replaced; a second one is appended.
     */
    public String appendUserId(String url) {
        SharedPreferences sharedPref = AppPreferences.preference;
        long userId = sharedPref.getLong("user_id", 0);

        Uri uri = Uri.parse(url);
        Uri.Builder midUri = uri.buildUpon();
        midUri.appendQueryParameter("mid", String.valueOf(userId));

        return midUri.build().toString();
    }
}
