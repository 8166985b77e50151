/*
 * Routes callbacks from RxJava, LiveData, the Activity Result API and SwipeRefreshLayout through
 * one class, where each instance pairs a target object with an integer kind. Every interface
 * method switches on kind and casts target to the type that branch expects. Each method reads kind
 * numbers on its own, so the same number does different work depending on which method is invoked.
 * onRefresh and call ignore kind altogether. Results land in LiveData fields of view models,
 * errors pass through ApiHelper.resolveError first, and a coupon list and the unread-stamp flag
 * are stored in AppPreferences.
 */
package app.callbacks;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.webkit.WebView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.api.DeviceCheckResponse;
import app.api.InquiryCode;
import app.api.ProfileResponse;
import app.data.TransferCodeSource;
import app.model.CheckUnreadState;
import app.model.CouponSummary;
import app.model.GetStampsResponse;
import app.model.PostApplyPresentCode;
import app.model.TransferCodeState;
import app.model.UserProfile;
import app.model.UserState;
import app.model.InputTransferCodeState;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.renviza.model.api.model.Coupon;
import com.toridoll.renviza.android.R;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;

import app.profile.CouponListFragment;
import app.profile.ProfileFragment;
import app.profile.QrReaderFragment;
import app.profile.WebViewFragment;

import app.codes.BitmapViewModel;
import app.codes.CouponSummaryViewModel;
import app.codes.CouponsViewModel;
import app.codes.DeviceCheckViewModel;
import app.codes.HomeViewModel;
import app.codes.StampViewModel;
import app.codes.UserProfileViewModel;
import app.codes.InviteCodeInputViewModel;
import app.codes.PassCodeInputViewModel;
import app.codes.TransferCodeInputViewModel;
import app.codes.InviteCodeViewModel;
import app.codes.ErrorLoadingViewModel;
import app.codes.TransferCodeViewModel;
import app.codes.UnreadViewModel;

import kotlin.Unit;

import analytics.ApiHelper;
import app.model.Error;
import app.model.InputPassCodeState;
import app.model2.WrapError;
import prefs.AppPreferences;
import app.api.InviteCodeResponse;

/**
 * Both fields are final and set once in the constructor, so one instance keeps the same target and
 * kind for every interface it is registered under.
 */
public final class MultiCallback implements
    Consumer,
    Action,
    Observer,
    ActivityResultCallback,
    SwipeRefreshLayout.OnRefreshListener,
    ObservableOnSubscribe,
    Callable<Observable<Object>> {

  /**
   * A kind that a method does not list falls to that method's default branch. For example, accept
   * with kind 2 treats target as a UserProfileViewModel and input as a Throwable.
   */
  public final int kind;
  /**
   * Each branch casts this to the type its kind expects, so pairing a kind with a target of
   * another type throws ClassCastException when the callback fires.
   */
  public final Object target;

  public MultiCallback(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public void accept(Object input) {
    // Cases 5, 6, 7, 9, 10 and the default take a Throwable; the others take success values.
    // Branches using setValue throw IllegalStateException off the main thread, while cases 12, 15
    // and 16 use postValue and may run on any thread.
    switch (kind) {
      case 0: {
        TransferCodeViewModel target = (TransferCodeViewModel) this.target;
        target.inquiryCodeLive.setValue(((InquiryCode) input).getCode());
        break;
      }
      case 1: {
        TransferCodeViewModel target = (TransferCodeViewModel) this.target;
        target.transferCodeLive.setValue((TransferCodeState) input);
        break;
      }
      case 3: {
        // The pass code was issued: true opens the dialog once (the view resets it to false).
        PassCodeInputViewModel target = (PassCodeInputViewModel) this.target;
        TransferCodeState state = (TransferCodeState) input;
        target.passCodeState.setValue(new InputPassCodeState(state.transferCode, state.passCode, true));
        break;
      }
      case 5: {
        InviteCodeInputViewModel target = (InviteCodeInputViewModel) this.target;
        Throwable throwable = (Throwable) input;
        // The resolved Error is wrapped with tag 1 here and in cases 7 and 9, and with tag 2 in
        // case 6, the empty-token path of case 10 and the default branch.
        Error err = ApiHelper.INSTANCE.resolveError(throwable);
        target.error.setValue(new WrapError(err, 1));
        break;
      }
      case 6: {
        PassCodeInputViewModel target = (PassCodeInputViewModel) this.target;
        Throwable throwable = (Throwable) input;
        Error err = ApiHelper.INSTANCE.resolveError(throwable);
        target.error.setValue(new WrapError(err, 2));
        break;
      }
      case 7: {
        TransferCodeInputViewModel target = (TransferCodeInputViewModel) this.target;
        Throwable throwable = (Throwable) input;
        Error err = ApiHelper.INSTANCE.resolveError(throwable);
        target.error.setValue(new WrapError(err, 1));
        break;
      }
      case 8: {
        InviteCodeViewModel target = (InviteCodeViewModel) this.target;
        InviteCodeResponse result = (InviteCodeResponse) input;
        target.inviteCodeLive.setValue(result.getInviteCode());
        break;
      }
      case 9: {
        // Any view model: the error shown with the dismiss dialog.
        ErrorLoadingViewModel target = (ErrorLoadingViewModel) this.target;
        Throwable throwable = (Throwable) input;
        Error err = ApiHelper.INSTANCE.resolveError(throwable);
        target.error.setValue(new WrapError(err, 1));
        break;
      }
      case 10: {
        DeviceCheckViewModel target = (DeviceCheckViewModel) this.target;
        Throwable throwable = (Throwable) input;
        Error err;
        //ユーザートークンが空欄の場合はエラーコード2をerrorMessageに渡す
        SharedPreferences preference = AppPreferences.preference;
        String userToken = preference.getString("user_token", "");
        // getString returns the default "" when the key is absent, so a token that was never
        // stored takes the same errorMessage path as a blank one.
        if ((userToken != null ? userToken : "").length() == 0) {
          err = ApiHelper.INSTANCE.resolveError(throwable);
          target.errorMessage.setValue(new WrapError(err, 2));
        } else {
          err = ApiHelper.INSTANCE.resolveError(throwable);
          target.error.setValue(new WrapError(err, 1));
        }
        break;
      }
      case 12: {
        DeviceCheckViewModel target = (DeviceCheckViewModel) this.target;
        // With postValue, two results posted before the main thread runs collapse into one, and
        // only the last is delivered.
        target.deviceCheck.postValue(((DeviceCheckResponse) input).getRegistered());
        break;
      }
      case 14: {
        UserProfileViewModel target = (UserProfileViewModel) this.target;
        target.profile.setValue(((ProfileResponse) input).getUserProfile());
        break;
      }
      case 15: {
        CouponSummaryViewModel target = (CouponSummaryViewModel) this.target;
        target.summary.postValue((CouponSummary) input);
        break;
      }
      case 16: {
        BitmapViewModel target = (BitmapViewModel) this.target;
        target.bitmap.postValue((Bitmap) input);
        break;
      }
      case 17: {
        // The unread-stamp badge of the main screen's stamp menu.
        AppPreferences.preference.edit().putBoolean("unread_stamp", ((CheckUnreadState) input).checkUnread).apply();
        break;
      }
      default: {
        // Kinds 2, 4, 11, 13 and anything above 17 end up here.
        UserProfileViewModel target = (UserProfileViewModel) this.target;
        Throwable throwable = (Throwable) input;
        Error err = ApiHelper.INSTANCE.resolveError(throwable);
        target.error.setValue(new WrapError(err, 2));
      }
    }
  }

  @Override
  public void onActivityResult(Object output) {
    // For kinds 20 and the default, output is an ActivityResult; for the permission kinds 22 and
    // 23, it is a Boolean.
    switch (kind) {
      case 20: {
        ProfileFragment target = (ProfileFragment) this.target;
        ActivityResult result = (ActivityResult) output;
        // A missing Intent, or a missing "profile_key" extra, leaves the profile unchanged.
        if (result.getResultCode() == Activity.RESULT_OK && (result.getData() != null)) {
          UserProfile userProfile =
              (UserProfile) result.getData().getParcelableExtra("profile_key");
          if (userProfile != null) {
            UserProfileViewModel viewModel = target.getViewModel();
            // If the fragment has no view model, this throws NullPointerException rather than
            // dropping the returned profile.
            Objects.requireNonNull(viewModel);
            viewModel.profile.setValue(userProfile);
          }
        }
        break;
      }
      case 22: {
        // Camera permission: the reader starts once it is granted.
        if (Boolean.TRUE.equals(output)) {
          ((QrReaderFragment) this.target).getBinding().qrReader.setPermitted(true);
        }
        break;
      }
      case 23: {
        // Location permission asked by the store search page.
        if (Boolean.TRUE.equals(output)) {
          ((WebViewFragment) this.target).checkLocationPermission();
        }
        break;
      }
      default: {
        WebViewFragment target = (WebViewFragment) this.target;
        ActivityResult result = (ActivityResult) output;
        // Reached for every kind except 20, 22 and 23.
        if (result.getResultCode() == Activity.RESULT_OK) {
          // Location settings were turned on: ask for the location again.
          target.checkLocationPermission();
        } else {
          //結果がOKでない場合は店舗検索ページをWebviewに読み込む
          WebView webView = target.webView;
          // When the fragment's WebView is null, the fallback page is skipped and nothing else
          // happens.
          if (webView != null) {
            webView.loadUrl(target.getString(R.string.url_shop_search));
          }
        }
      }
    }
  }

  @Override
  public void onRefresh() {
    // Because kind is ignored, any instance registered as a refresh listener must hold a
    // CouponListFragment.
    CouponListFragment target = (CouponListFragment) this.target;
    target.getViewModel().loadCoupons();
  }

  @Override
  public void onChanged(Object value) {
    // Null values are not delivered to any observer.
    if (value == null) {
      return;
    }
    // Kind 6 uses only the arrival of a value, not its content. Kinds 9, 13 to 23 and anything
    // above 28 fall to the default, which expects a Boolean loading flag.
    switch (kind) {
      case 0:
        ((TransferCodeViewModel.TransferCodeObserver) target).onInquiryCode((String) value);
        break;
      case 1:
        ((ErrorLoadingViewModel.BaseObserver) target).onError((WrapError) value);
        break;
      case 2:
        ((CouponSummaryViewModel.CouponSummaryView) target).showSummary((CouponSummary) value);
        break;
      case 3:
        ((BitmapViewModel.BitmapView) target).showBitmap((Bitmap) value);
        break;
      case 4:
        ((DeviceCheckViewModel.DeviceCheckView) target).showDeviceCheck((Boolean) value);
        break;
      case 5:
        ((TransferCodeViewModel.TransferCodeObserver) target).onTransferCodeResult((TransferCodeState) value);
        break;
      case 6:
        ((StampViewModel.StampView) target).showDone();
        break;
      case 7:
        ((UserProfileViewModel.UserProfileView) target).showProfile((UserProfile) value);
        break;
      case 8:
        ((InviteCodeViewModel.InviteCodeObserver) target).onInviteCodeChanged((String) value);
        break;
      case 10:
        ((CouponsViewModel.CouponsView) target).showCoupons((List<Coupon>) value);
        break;
      case 11:
        ((DeviceCheckViewModel.DeviceCheckView) target).showError((WrapError) value);
        break;
      case 12:
        ((StampViewModel.StampView) target).showStamp((GetStampsResponse) value);
        break;
      case 24: {
        InviteCodeInputViewModel.InviteCodeInputObserver observer = (InviteCodeInputViewModel.InviteCodeInputObserver) target;
        PostApplyPresentCode entity = (PostApplyPresentCode) value;
        if (entity != null) {
          observer.onInviteCodeInput(entity);
        }
        break;
      }
      case 25: {
        PassCodeInputViewModel.PassCodeInputObserver observer = (PassCodeInputViewModel.PassCodeInputObserver) target;
        InputPassCodeState event = (InputPassCodeState) value;
        if (event != null) {
          observer.onPassCodeInput(event);
        }
        break;
      }
      case 26: {
        TransferCodeInputViewModel.TransferCodeInputObserver observer = (TransferCodeInputViewModel.TransferCodeInputObserver) target;
        InputTransferCodeState event = (InputTransferCodeState) value;
        if (event != null) {
          observer.onTransferCodeInput(event);
        }
        break;
      }
      case 27:
        ((HomeViewModel.HomeView) target).onLoadingFinished();
        break;
      case 28:
        ((UnreadViewModel.UnreadObserver) target).onUnreadChecked();
        break;
      default: {
        ErrorLoadingViewModel.BaseObserver observer = (ErrorLoadingViewModel.BaseObserver) target;
        Boolean isShow = (Boolean) value;
        if (isShow != null) {
          observer.onLoading(isShow);
        }
      }
    }
  }

  @Override
  public void run() {
    // Takes no input. Every branch except 23 and 28 clears a loading flag, each on a different
    // target type.
    switch (kind) {
      case 22: {
        CouponsViewModel target = (CouponsViewModel) this.target;
        target.setLoading(false);
        break;
      }
      case 23: {
        UnreadViewModel target = (UnreadViewModel) this.target;
        // Unit.INSTANCE serves only as an event marker, and setValue requires the main thread.
        target.reloadEvent.setValue(Unit.INSTANCE);
        break;
      }
      case 27: {
        InviteCodeViewModel target = (InviteCodeViewModel) this.target;
        target.setLoading(false);
        break;
      }
      case 28: {
        ((UnreadViewModel.UnreadObserver) this.target).onUnreadChecked();
        break;
      }
      default: {
        // Any view model: the request has ended.
        ErrorLoadingViewModel target = (ErrorLoadingViewModel) this.target;
        target.setLoading(false);
      }
    }
  }

  // The coupon list kept for when GET coupons fails.
  @Override
  public void subscribe(ObservableEmitter emitter) {
    SharedPreferences preference = AppPreferences.preference;
    // Kind 15 writes and every other kind reads the same "coupons_cache" key, so the two
    // directions share one stored format.
    switch (kind) {
      case 15:
        // Gson serializes whatever target holds, so kind 15 needs the coupon list itself as its
        // target. The read branch parses this JSON back.
        preference.edit().putString("coupons_cache", new Gson().toJson(this.target)).apply();
        emitter.onNext(Unit.INSTANCE);
        break;
      default: {
        String json = preference.getString("coupons_cache", null);
        // With nothing cached, the stream completes without emitting, so downstream sees an empty
        // Observable rather than an empty list.
        if (json != null) {
          // The TypeToken keeps the generic element type; without it, Gson would build maps
          // instead of Coupon objects. Malformed JSON throws JsonSyntaxException, which
          // Observable.create passes on as onError.
          emitter.onNext(new Gson().fromJson(json, new TypeToken<List<Coupon>>() {}.getType()));
        }
      }
    }
    // Called after either branch, so each subscription emits at most one item and then ends.
    emitter.onComplete();
  }

  // Saves the user just registered (userState of the view model) as the app's user.
  @Override
  public Observable<Object> call() {
    // userState is read each time call runs, not when this callback is built, and a null userState
    // throws NullPointerException here.
    UserState userState = ((UnreadViewModel) this.target).userState;
    // Observable.create runs TransferCodeSource only when the returned Observable is subscribed,
    // once per subscriber, using the token and user ID captured above.
    return Observable.create(new TransferCodeSource(userState.token, userState.userId));
  }
}
