/*
 * Routes a view click to one of several actions chosen by the integer mode, and casts the shared
 * target and payload fields to the types that mode expects. Mode 0 opens a payment app and falls
 * back to its store page. The other modes run a postcode address search, skip the tutorial, submit
 * a pass code, toggle screen brightness, share transfer codes or open the profile editor. The two
 * network modes pass the service call through ApiHelper.applySchedulers and subscribe with
 * callbacks bound to a view model. They add the resulting Disposable to that view model's
 * disposables, so the subscription ends when that container is cleared.
 */
package app.ui.adapter;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import analytics.AnalyticsTracker;
import analytics.ApiHelper;

import app.binding.ProfileFormBinding;

import app.callbacks.MultiCallback;

import com.renviza.ui.activity.OtherActivity;
import com.toridoll.renviza.android.R;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.model2.CashAppInfo;
import app.model2.Transfer;

import app.profile.EditProfileFragment;
import app.profile.BrightnessFragment;
import app.profile.PassCodeFragment;
import app.profile.ProfileFragment;
import app.profile.TransferFragment;

import java.util.Objects;

import app.model.UserProfile;

import io.reactivex.disposables.Disposable;

import app.codes.ProfileCitiesAction;
import app.codes.ProfileCitiesConsumer;
import app.codes.PassCodeInputViewModel;
import app.codes.ProfileCitiesViewModel;

public final class ActionClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick: 0 to 5 each have a case, and any other value falls to the
     * default, which opens the profile editor.
     */
    public final int mode;

    /**
     * Receiver of the action; its runtime type must match the cast in the chosen branch, or
     * onClick throws ClassCastException.
     */
    public final Object target;

    /**
     * Data for the action, such as a CashAppInfo in mode 0 or a TutorialAdapter in mode 2.
     */
    public final Object payload;

    /**
     * Arguments come in the order target, payload, mode; CashAppAdapter passes (context,
     * cashAppInfo, 0).
     */
    public ActionClickListener(final Object target, final Object payload, final int mode) {
        this.mode = mode;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(final View v) {
        // The whole switch is wrapped because some branches can raise checked exceptions that
        // onClick cannot declare, such as URISyntaxException from Intent.parseUri.
        try {
            switch (this.mode) {

                case 0: {
                    final Context context = (Context) this.target;
                    final CashAppInfo cashApp = (CashAppInfo) this.payload;
                    final int deeplink = cashApp.deepLinkRes;
                    final int market = cashApp.marketUrlRes;
                    try {
                        // parseUri with flags 0 reads the deep-link resource string as an intent
                        // URI. Only ActivityNotFoundException leads to the market fallback, while
                        // a malformed URI leaves through sneakyThrow.
                        context.startActivity(Intent.parseUri(context.getString(deeplink), 0));
                    } catch (ActivityNotFoundException ex) {
                        // Fall back to the market link when the app cannot be opened
                        try {
                            // FLAG_ACTIVITY_NEW_TASK is needed because the context here may not be
                            // an Activity.
                            context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(context.getString(market))).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                        } catch (ActivityNotFoundException ex2) {
                            // When the store link cannot be opened either, the exception is
                            // recorded to Crashlytics and a long toast is shown, and the click
                            // then returns normally.
                            FirebaseCrashlytics.getInstance().recordException(ex2);
                            Toast.makeText(context, "アプリを表示できませんでした。", Toast.LENGTH_LONG).show();
                        }
                    }
                    return;
                }

                case 1: {
                    final EditProfileFragment target = (EditProfileFragment) this.target;
                    final ProfileFormBinding profileFormBinding = (ProfileFormBinding) this.payload;
                    final ProfileCitiesViewModel viewModel = target.getViewModel();
                    // String.valueOf turns the input's Editable into a plain String for the
                    // request.
                    final String value = String.valueOf(profileFormBinding.postCodeInput.getText());
                    Objects.requireNonNull(viewModel);
                    // Loading is switched on before subscribing; under RxJava, the doFinally
                    // action with code 2 runs once the stream ends by success, error or disposal.
                    viewModel.setLoading(true);
                    Objects.requireNonNull(viewModel.repository);
                    // searchAddress is sent with the postcode text; a success goes to
                    // ProfileCitiesConsumer with code 3, and an error goes to ProfileCitiesAction
                    // with code 3.
                    final Disposable disposable = ApiHelper.applySchedulers(ApiHelper.getService().searchAddress(value)).doFinally(new ProfileCitiesAction(viewModel, 2)).subscribe(new ProfileCitiesConsumer(viewModel, 3), new ProfileCitiesAction(viewModel, 3));
                    viewModel.disposables.add(disposable);
                    return;
                }

                case 2: {
                    final ViewPager2 viewPager2 = (ViewPager2) this.target;
                    final TutorialAdapter tutorialAdapter = (TutorialAdapter) this.payload;
                    // Jumps to the last index, length minus one: with the six pages
                    // TutorialAdapter builds, that is index 5, and true makes the move a smooth
                    // scroll.
                    viewPager2.setCurrentItem(tutorialAdapter.tutorialPages.length - 1, true);
                    AnalyticsTracker.INSTANCE.logTutorial("skip");
                    return;
                }

                case 3: {
                    final AppCompatEditText appCompatEditText = (AppCompatEditText) this.target;
                    final PassCodeFragment passCodeFragment = (PassCodeFragment) this.payload;
                    final String passCode = String.valueOf(appCompatEditText.getText());
                    // TextUtils.isEmpty is true for null or zero length, so an empty field sends
                    // nothing and never sets loading.
                    if (!TextUtils.isEmpty(passCode)) {
                        final PassCodeInputViewModel passCodeViewModel = passCodeFragment.getViewModel();
                        Objects.requireNonNull(passCodeViewModel);
                        passCodeViewModel.setLoading(true);
                        Objects.requireNonNull(passCodeViewModel.stateHolder);
                        // putPassCodeTransfer carries the entered code; MultiCallback code 1 runs
                        // in doFinally, code 3 handles success and code 6 handles an error.
                        final Disposable disposable = ApiHelper.applySchedulers(ApiHelper.getService().putPassCodeTransfer(passCode)).doFinally(new MultiCallback(passCodeViewModel, 1)).subscribe(new MultiCallback(passCodeViewModel, 3), new MultiCallback(passCodeViewModel, 6));
                        passCodeViewModel.disposables.add(disposable);
                    }
                    return;
                }

                case 4: {
                    final BrightnessFragment brightnessFragment = (BrightnessFragment) this.target;
                    final FragmentActivity activity = (FragmentActivity) this.payload;
                    // qrLoaded works as a toggle: when it is true, brightness returns to the
                    // system setting and false is stored; when it is false, brightness goes to
                    // full and true is stored.
                    boolean maxBrightness = false;
                    if (brightnessFragment.qrLoaded) {
                        // -1 hands the brightness back to the system setting
                        final WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
                        attributes.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;
                        activity.getWindow().setAttributes(attributes);
                    } else {
                        final WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
                        // BRIGHTNESS_OVERRIDE_FULL is 1.0f, full brightness for this window only.
                        attributes.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL;
                        activity.getWindow().setAttributes(attributes);
                        maxBrightness = true;
                    }
                    brightnessFragment.qrLoaded = maxBrightness;
                    return;
                }

                case 5: {
                    final TransferFragment transferFragment = (TransferFragment) this.target;
                    final Transfer account = (Transfer) this.payload;
                    // getActivity is null once the fragment is detached; the click then does
                    // nothing.
                    final FragmentActivity activity = transferFragment.getActivity();
                    if (activity != null) {
                        final Intent action = new Intent().setAction("android.intent.action.SEND");
                        // These extras, like those androidx ShareCompat sets, give the calling
                        // package under both the androidx and the older support-library keys.
                        action.putExtra("androidx.core.app.EXTRA_CALLING_PACKAGE", activity.getPackageName());
                        action.putExtra("android.support.v4.app.EXTRA_CALLING_PACKAGE", activity.getPackageName());
                        action.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                        // Unwrap the context to find the calling activity
                        Context context = activity;
                        Activity callingActivity;
                        // Walks the getBaseContext chain until it finds an Activity or a context
                        // that is not a wrapper. A FragmentActivity is both a ContextWrapper and
                        // an Activity, so the first pass already stops here.
                        while (true) {
                            if (!(context instanceof ContextWrapper)) {
                                callingActivity = null;
                                break;
                            }
                            if (context instanceof Activity) {
                                callingActivity = (Activity) context;
                                break;
                            }
                            context = ((ContextWrapper) context).getBaseContext();
                        }
                        if (callingActivity != null) {
                            final ComponentName componentName = callingActivity.getComponentName();
                            action.putExtra("androidx.core.app.EXTRA_CALLING_ACTIVITY", componentName);
                            action.putExtra("android.support.v4.app.EXTRA_CALLING_ACTIVITY", componentName);
                        }
                        // The share text is formatted from transfer_text_share, with the pass code
                        // as the first argument and the transfer code as the second.
                        action.putExtra("android.intent.extra.TEXT", (CharSequence) transferFragment.getString(R.string.transfer_text_share, new Object[]{account.passCode, account.transferCode}));
                        action.setType("text/plain");
                        action.setAction("android.intent.action.SEND");
                        // Drops any stream extra, ClipData and read-URI grant, so the intent
                        // carries only plain text.
                        action.removeExtra("android.intent.extra.STREAM");
                        action.setClipData(null);
                        action.setFlags(action.getFlags() & ~Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        // A chooser with a null title lets the user pick the receiving app each
                        // time.
                        activity.startActivity(Intent.createChooser(action, (CharSequence) null));
                        return;
                    }
                    return;
                }

                default: {
                    final ProfileFragment profileFragment = (ProfileFragment) this.target;
                    final UserProfile bindProfile = (UserProfile) this.payload;
                    // getContext is null when the fragment is not attached; no intent is built
                    // then.
                    final Context context = profileFragment.getContext();
                    if (context != null) {
                        final Intent intent = OtherActivity.FACTORY.createIntent(context, OtherActivity.ScreenType.EDIT_PROFILE, bindProfile);
                        // The fragment's activityLauncher starts the edit screen with null launch
                        // options.
                        profileFragment.activityLauncher.launch(intent, null);
                    }
                    return;
                }
            }
        } catch (Throwable throwable) {
            // The original throwable is rethrown unchanged, whether it is checked or unchecked.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original object is thrown. The
        // RuntimeException return type only lets callers write "throw sneakyThrow(...)", which
        // tells the compiler the branch ends there.
        throw (T) thrown;
    }
}
