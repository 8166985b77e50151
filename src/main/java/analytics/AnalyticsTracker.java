/*
 * Maps screen classes to titled, categorized entries and forwards user ids, screen views and
 * single-parameter events to Firebase Analytics, with the user id also going to Crashlytics.
 * Screen views pass through SCREEN_MAP and the shared currentScreen, so a repeated title is logged
 * once until a different mapped screen appears. Every logging method dereferences the static
 * firebaseAnalytics, which must be assigned before the first call. appendUserId instead reads the
 * stored user id from AppPreferences and tags a URL with it.
 */
package analytics;

import android.app.Activity;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import app.profile.QuestionnaireFragment;
import app.profile.BrightnessFragment;
import app.profile.TransferCodeFragment;
import app.profile.QrReaderFragment;
import app.profile.GetCouponFragment;
import app.profile.CouponListFragment;
import app.profile.CouponCodeFragment;
import app.profile.ContactFragment;
import app.profile.HomeFragment;
import app.profile.HomeFragment2;
import app.profile.InviteCodeFragment;
import app.profile.InviteFriendsFragment;
import app.profile.MenuFragment;
import app.profile.MyPageFragment;
import app.profile.OpenSourceLicenseFragment;
import app.profile.PassCodeFragment;
import app.profile.PrivacyPolicyFragment;
import app.profile.ProfileFragment;
import app.profile.RegisterProfileFragment;
import app.profile.ShopSearchFragment;
import app.profile.SplashFragment;
import app.profile.StampFragment;
import app.profile.TermsFragment;
import app.profile.ConfirmTransferFragment;
import app.profile.TransferFragment;

import app.model2.Transition;

import app.callbacks.BundleBuilder;

import kotlin.Pair;

import kotlin.collections.MapsKt;
import prefs.AppPreferences;

/**
 * The single shared instance is INSTANCE; all state is static, so any instance would see the same
 * firebaseAnalytics and currentScreen.
 */
public final class AnalyticsTracker {

    public static final AnalyticsTracker INSTANCE = new AnalyticsTracker();
    /**
     * Left null here; any log call made before it is assigned throws a NullPointerException.
     */
    public static FirebaseAnalytics firebaseAnalytics;

    /**
     * Keys are simple class names from getSimpleName, plus the literal TutorialFragment; a screen
     * whose name is absent is never logged.
     */
    public static final Map<String, Transition> SCREEN_MAP;

    static {
        Pair[] screens = new Pair[]{
                new Pair<>(SplashFragment.class.getSimpleName(), new Transition("スプラッシュ", "intro")),
                new Pair<>("TutorialFragment", new Transition("チュートリアル", "intro")),
                new Pair<>(HomeFragment2.class.getSimpleName(), new Transition("アプリの使い方", "other")),
                new Pair<>(QuestionnaireFragment.class.getSimpleName(), new Transition("アンケート", "intro")),
                new Pair<>(RegisterProfileFragment.class.getSimpleName(), new Transition("新規会員登録", "intro")),
                new Pair<>(ConfirmTransferFragment.class.getSimpleName(), new Transition("引き継ぎ前確認", "intro")),
                new Pair<>(TransferCodeFragment.class.getSimpleName(), new Transition("機種変更コード入力", "intro")),
                new Pair<>(HomeFragment.class.getSimpleName(), new Transition("ホーム", "home")),
                new Pair<>(StampFragment.class.getSimpleName(), new Transition("スタンプ", "stamp")),
                new Pair<>(CouponListFragment.class.getSimpleName(), new Transition("クーポン一覧", "coupon")),
                new Pair<>(BrightnessFragment.class.getSimpleName(), new Transition("クーポン利用","coupon")),
                new Pair<>(CouponCodeFragment.class.getSimpleName(), new Transition("クーポン番号表示", "coupon")),
                new Pair<>(GetCouponFragment.class.getSimpleName(), new Transition("クーポン獲得獲得完了", "coupon")),
                new Pair<>(QrReaderFragment.class.getSimpleName(), new Transition("クーポン獲得カメラ起動","coupon")),
                new Pair<>(ShopSearchFragment.class.getSimpleName(), new Transition("店舗検索", "shop")),
                new Pair<>(MyPageFragment.class.getSimpleName(), new Transition("マイページ", "my")),
                new Pair<>(ProfileFragment.class.getSimpleName(), new Transition("ユーザー情報", "my")),
                new Pair<>(PassCodeFragment.class.getSimpleName(), new Transition("機種変更コード発行発行前","my")),
                new Pair<>(TransferFragment.class.getSimpleName(), new Transition("機種変更コード発行発行後","my")),
                new Pair<>(InviteCodeFragment.class.getSimpleName(), new Transition("招待/プレゼントコード入力","my")),
                new Pair<>(InviteFriendsFragment.class.getSimpleName(), new Transition("友達を招待する","my")),
                new Pair<>(ContactFragment.class.getSimpleName(), new Transition("お問合せ", "other")),
                new Pair<>(TermsFragment.class.getSimpleName(), new Transition("利用規約", "other")),
                new Pair<>(PrivacyPolicyFragment.class.getSimpleName(), new Transition("プライバシーポリシー", "other")),
                new Pair<>(OpenSourceLicenseFragment.class.getSimpleName(), new Transition("オープンソースライセンス", "other")),
                new Pair<>(MenuFragment.class.getSimpleName(), new Transition("お品書き", "shop")),
        };
        // Sized for the 26 pairs above; LinkedHashMap keeps them in listed order, and for a
        // duplicate key the later pair would win.
        LinkedHashMap<String, Transition> map = new LinkedHashMap<>(MapsKt.mapCapacity(26));
        MapsKt.putAll(map, screens);
        SCREEN_MAP = map;
    }

    /**
     * Title of the last logged screen, null until the first logged view, and shared by all
     * callers.
     */
    public static String currentScreen;


    /**
     * Sends the id to both SDKs, then also records it as a custom userId event whose single
     * parameter carries the same value.
     */
    public void setUserId(String userId) {
        // User id for crash reports
        FirebaseCrashlytics.getInstance().setUserId(userId);

        // User id for analytics
        firebaseAnalytics.setUserId(userId);

        Bundle param = BundleBuilder.build("userId", userId);
        firebaseAnalytics.logEvent("userId", param);
    }

    /**
     * Returns silently for a null activity or an unmapped class; otherwise the activity is unused.
     */
    public void logScreenView(Activity activity, String screenClass) {
        if (activity == null) {
            return;
        }
        Transition trans = SCREEN_MAP.get(screenClass);
        if (trans == null) {
            return;
        }
        // The left argument is read before the assignment, so this compares the previous title
        // with the new one and always stores the new one. Example: HomeFragment then HomeFragment
        // logs once, while HomeFragment, StampFragment, HomeFragment logs three times.
        if (!Objects.equals(currentScreen, currentScreen = trans.title)) {

            Bundle param = new Bundle();
            // currentScreen already holds the new title here.
            param.putString("screen_name", currentScreen);
            param.putString("screen_class", screenClass);
            firebaseAnalytics.logEvent("screen_view", param);

            // A second event carries the category, for example home for HomeFragment, so views can
            // be grouped by section.
            Bundle categoryParam = BundleBuilder.build("category", trans.category);
            firebaseAnalytics.logEvent("viewCategory", categoryParam);
        }
    }


    public void logTutorial(String tutorialId) {
        Bundle param = BundleBuilder.build("tutorial", tutorialId);
        firebaseAnalytics.logEvent("tutorial", param);
    }

    public void logRegistration(String registrationId) {
        Bundle param = BundleBuilder.build("registration", registrationId);
        firebaseAnalytics.logEvent("registration", param);
    }

    /**
     * Carries no parameters; the event name alone is the record.
     */
    public void logChangeCode() {
        Bundle param = new Bundle();
        firebaseAnalytics.logEvent("issueChangecode", param);
    }

    public void logPushNotification(String pushId) {
        Bundle param = BundleBuilder.build("pushNotification", pushId);
        firebaseAnalytics.logEvent("pushNotification", param);
    }

    public void logBannerClick(String bannerId) {
        Bundle param = BundleBuilder.build("bannerClick", bannerId);
        firebaseAnalytics.logEvent("bannerClick", param);
    }

    public void logSnsClick(String snsClick) {
        Bundle param = BundleBuilder.build("snsClick", snsClick);
        firebaseAnalytics.logEvent("snsClick", param);
    }


    /**
     * The stored id defaults to 0, so the URL is tagged mid=0 when none was saved. Uri.Builder
     * adds the pair after any existing query, so a URL ending ?a=1 becomes ?a=1&mid=42; an
     * existing mid is kept, which produces a second one.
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
