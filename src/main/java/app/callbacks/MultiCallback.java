package app.callbacks;

import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebView;

import androidx.lifecycle.s_2;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.callbacks.e_2;

import app.model.UserProfile;
import app.model.InputInviteCodeState;
import app.model.InputTransferCodeState;

import com.google.firebase.inappmessaging.FirebaseInAppMessagingRegistrar;
import com.google.firebase.inappmessaging.display.FirebaseInAppMessagingDisplayRegistrar;
import com.google.firebase.perf.config.RemoteConfigManager;
import com.toridoll.renviza.android.R;

import e5.f_2;
import e5.j_2;
import e5.l;

import sdk.profile.f0_2;
import sdk.profile.k0_2;
import sdk.profile.n0_2;
import sdk.profile.o0_2;
import sdk.profile.t0_2;
import sdk.profile.v_2;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import jb.h_2;

import k3.r_2;

import k8.i_2;

import app.profile.ProfileFragment;
import app.profile.RefreshFragment;
import app.profile.ShopSearchFragment;

import app.codes.CouponSummaryViewModel;
import app.codes.DeviceCheckViewModel;
import app.codes.UserProfileViewModel;
import app.codes.InviteCodeInputViewModel;
import app.codes.PassCodeInputViewModel;
import app.codes.TransferCodeInputViewModel;
import app.codes.InviteCodeViewModel;
import app.codes.BaseViewModel2;
import app.codes.TransferCodeViewModel;
import app.codes.CouponsViewModel;
import app.codes.UnreadViewModel;

import n.g_2;

import ob.o_2;

import vb.m_2;

import analytics.ApiHelper;
import app.model.Error;
import app.model.InputPassCodeState;
import app.model2.WrapError;
import app.prefs.AppPreferences;
import app.response.InviteCodeResult;

/**
 * One class serves many callback interfaces, and the kind field picks the branch inside each
 * method. Each method casts target to the type its branch expects, so a kind paired with the wrong
 * target type fails with ClassCastException at call time.
 */
public final class MultiCallback implements
    l3.b_2.a_2,
    r_2.d_2,
    r_2.b_2,
    f7.a_2,
    o_2,
    e5.e_2,
    n8.a_2.a_3,
    h_2,
    f0_2.b_2,
    e5.a_2,
    e5.d_2,
    f_2,
    e5.h_2,
    d6.f_2.c,
    SwipeRefreshLayout.h_2,
    androidx.activity.result.b_2,
    ob.a_2,
    s_2,
    c7.e_2,
    ob.f_2 {

  public final int kind;
  public final Object target;

  /**
   * The kind must match a case of the interface method that will be called. Any kind without its
   * own case falls into that method's default branch.
   */
  public MultiCallback(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  public Object m() {
    return ((k3.v_2) target).getWritableDatabase();
  }

  @Override
  public void accept(Object input) {
    switch (kind) {
      case 0: {
        ((j_2) target).a.t(input);
        break;
      }
      case 1: {
        ((v_2) target).b((s9.b_2) input);
        break;
      }
      case 2: {
        r9.c c = (r9.c) target;
        Boolean impressed = (Boolean) input;
        String logString;
        // Only the two J() values shown produce a log line. Any other value returns without
        // logging.
        if (g_2.b(c.J(), 1)) {
          logString = String.format(
              "Already impressed campaign %s ? : %s", c.M().H(), impressed);
        } else if (g_2.b(c.J(), 2)) {
          logString = String.format(
              "Already impressed experiment %s ? : %s", c.H().H(), impressed);
        } else {
          return;
        }
        w6.a_2.Y(logString);
        break;
      }
      case 3: {
        t0_2 fi = (t0_2) target;
        s9.e_2 payload = (s9.e_2) input;
        if (!fi.b) {
          if (fi.c) {
            fi.d++;
            // The counter advances only while c is true and no test campaign has been seen. On the
            // fifth payload, "fresh_install" is cleared and counting stops.
            if (fi.d >= 5) {
              fi.c = false;
              fi.a.b("fresh_install", false);
            }
          }
          // The first campaign whose I() is true marks the device as a test device. After that, b
          // stays true and later payloads skip both the counter and this scan.
          for (r9.c campaign : payload.I()) {
            if (campaign.I()) {
              fi.b = true;
              fi.a.b("test_device", true);
              w6.a_2.Y("Setting this device as a test device");
              break;
            }
          }
        }
        break;
      }
      case 4: {
        o0_2 fi = (o0_2) target;
        n0_2 v = (n0_2) input;
        // A null item throws here, before fi.c is replaced, so the previous value stays.
        Objects.requireNonNull(v, "item is null");
        fi.c = new m_2<>(v);
        break;
      }
      case 5: {
        InviteCodeInputViewModel target = (InviteCodeInputViewModel) this.target;
        Throwable th = (Throwable) input;
        Error err = ApiHelper.INSTANCE.resolveError(th);
        target.error.k(new WrapError(err, 1));
        break;
      }
      case 6: {
        PassCodeInputViewModel target = (PassCodeInputViewModel) this.target;
        Throwable th = (Throwable) input;
        Error err = ApiHelper.INSTANCE.resolveError(th);
        target.error.k(new WrapError(err, 2));
        break;
      }
      case 7: {
        TransferCodeInputViewModel target = (TransferCodeInputViewModel) this.target;
        Throwable th = (Throwable) input;
        Error err = ApiHelper.INSTANCE.resolveError(th);
        target.error.k(new WrapError(err, 1));
        break;
      }
      case 8: {
        InviteCodeViewModel target = (InviteCodeViewModel) this.target;
        InviteCodeResult result = (InviteCodeResult) input;
        target.inviteCodeLive.k(result.getInviteCode());
        break;
      }
      case 9: {
        CouponSummaryViewModel target = (CouponSummaryViewModel) this.target;
        Throwable th = (Throwable) input;
        Error err = ApiHelper.INSTANCE.resolveError(th);
        target.error.k(new WrapError(err, 1));
        break;
      }
      case 10: {
        DeviceCheckViewModel target = (DeviceCheckViewModel) this.target;
        Throwable throwable = (Throwable) input;
        Error err;
        //ユーザートークンが空欄の場合はエラーコード2をerrorMessageに渡す
        SharedPreferences preference = AppPreferences.preference;
        String userToken = preference.getString("user_token", "");
        // Both branches resolve the error the same way and differ only in which live data receives
        // it and the code passed: errorMessage with 2, or error with 1.
        if ((userToken != null ? userToken : "").length() == 0) {
          err = ApiHelper.INSTANCE.resolveError(throwable);
          target.errorMessage.k(new WrapError(err, 2));
        } else {
          err = ApiHelper.INSTANCE.resolveError(throwable);
          target.error.k(new WrapError(err, 1));
        }
        break;
      }
      default: {
        UserProfileViewModel target = (UserProfileViewModel) this.target;
        Throwable th = (Throwable) input;
        Error err = ApiHelper.INSTANCE.resolveError(th);
        target.error.k(new WrapError(err, 2));
      }
    }
  }

  @Override
  public Object apply(Object input) {
    try {
      switch (kind) {
        case 0: {
          e_2 transport = (e_2) target;
          e_2.a_2 request = (e_2.a_2) input;
          h3.a_2.e("CctTransportBackend", "Making request to: %s", request.a);
          HttpURLConnection connection = (HttpURLConnection) request.a.openConnection();
          // The connect timeout is fixed at 30000 ms (30 s), while the read timeout comes from the
          // transport.
          connection.setConnectTimeout(30000);
          connection.setReadTimeout(transport.g);
          connection.setDoOutput(true);
          // Redirects are not followed here. Instead a 301, 302 or 307 is returned with its
          // Location URL for the caller to handle. A missing Location header makes new URL throw,
          // and that exception leaves apply through sneakyThrow.
          connection.setInstanceFollowRedirects(false);
          connection.setRequestMethod("POST");
          connection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.1.7"));
          connection.setRequestProperty("Content-Encoding", "gzip");
          connection.setRequestProperty("Content-Type", "application/json");
          connection.setRequestProperty("Accept-Encoding", "gzip");
          String apiKey = request.c;
          if (apiKey != null) {
            connection.setRequestProperty("X-Goog-Api-Key", apiKey);
          }
          // Encode the request body as gzipped JSON.
          try (OutputStream connectionStream = connection.getOutputStream();
               OutputStream gzipStream = new GZIPOutputStream(connectionStream)) {
            ((t7.d_2) transport.a).a(request.b, new BufferedWriter(new OutputStreamWriter(gzipStream)));
          } catch (ConnectException | UnknownHostException e) {
            h3.a_2.c("CctTransportBackend", "Couldn't open connection, returning with 500", e);
            return new e_2.b_2(500, null, 0L);
          } catch (r7.c | IOException e) {
            h3.a_2.c("CctTransportBackend", "Couldn't encode request, returning with 400", e);
            return new e_2.b_2(400, null, 0L);
          }
          int responseCode = connection.getResponseCode();
          h3.a_2.e("CctTransportBackend", "Status Code: %d", responseCode);
          h3.a_2.a("CctTransportBackend", "Content-Type: %s",
              connection.getHeaderField("Content-Type"));
          h3.a_2.a("CctTransportBackend", "Content-Encoding: %s",
              connection.getHeaderField("Content-Encoding"));
          if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
            String redirectUrl = connection.getHeaderField("Location");
            return new e_2.b_2(responseCode, new URL(redirectUrl), 0L);
          }
          // Any status other than 200 and the redirect codes returns without reading the body,
          // with nextRequestMillis 0.
          if (responseCode != 200) {
            return new e_2.b_2(responseCode, null, 0L);
          }
          // The response is decompressed only when the server's Content-Encoding header is exactly
          // "gzip". Otherwise the raw stream is parsed.
          try (InputStream connectionStream = connection.getInputStream();
               InputStream responseStream = "gzip".equals(connection.getHeaderField("Content-Encoding"))
                   ? new GZIPInputStream(connectionStream)
                   : connectionStream) {
            long nextRequestMillis =
                ((b3.m_2) b3.s_2.a(new BufferedReader(new InputStreamReader(responseStream)))).a;
            return new e_2.b_2(responseCode, null, nextRequestMillis);
          }
        }
        default: {
          // Rows are grouped into the caller's map by the trigger id in column 0, and each set is
          // created on first sight. Columns 1 and 2 become the rule. The map is filled in place
          // and the method returns null.
          Map<Long, Set<r_2.c>> allRulesByTrigger = (Map<Long, Set<r_2.c>>) target;
          Cursor cursor = (Cursor) input;
          while (cursor.moveToNext()) {
            long triggerEventId = cursor.getLong(0);
            Set<r_2.c> rulesForTrigger = allRulesByTrigger.get(triggerEventId);
            if (rulesForTrigger == null) {
              rulesForTrigger = new HashSet<>();
              allRulesByTrigger.put(triggerEventId, rulesForTrigger);
            }
            String action = cursor.getString(1);
            String ruleExtra = cursor.getString(2);
            rulesForTrigger.add(new r_2.c(action, ruleExtra, null));
          }
          return null;
        }
      }
    } catch (Throwable thrown) {
      // Checked exceptions are rethrown unchanged rather than wrapped, so callers see the original
      // type.
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public boolean b(Object payload) {
    i8.f_2 cs = (i8.f_2) target;
    s9.e_2 ec = (s9.e_2) payload;
    long expTime = ec.H();
    // If expTime is non-zero, check if cache has expired.
    // If expTime is zero, check if one day has passed since the last write to
    // fiam_eligible_campaigns_cache_file.
    long timeNow = cs.c.a();
    File file = new File(cs.b.getApplicationContext().getFilesDir(),
        "fiam_eligible_campaigns_cache_file");
    // A non-zero expTime is an absolute deadline: the cache is valid while now < expTime. When
    // expTime is zero and there is no file, the result is true. A file last modified at T stays
    // valid until T + 86,400,000 ms.
    if (expTime != 0) {
      return timeNow < expTime;
    } else {
      if (!file.exists()) {
        return true;
      } else {
        long fileLastModifiedTime = file.lastModified();
        return timeNow < fileLastModifiedTime + TimeUnit.DAYS.toMillis(1);
      }
    }
  }

  @Override
  public void c(jb.g_2 engine) {
    Objects.requireNonNull(((i_2) target).a);
  }

  @Override
  public void d(String s, Bundle bundle) {
    ((d7.b_2) target).b.d(s, bundle);
  }

  @Override
  public void e(Object output) {
    switch (kind) {
      case 20: {
        ProfileFragment target = (ProfileFragment) this.target;
        androidx.activity.result.a_2 result = (androidx.activity.result.a_2) output;
        // A result code of -1 matches Activity.RESULT_OK. A missing Intent, or a missing
        // "profile_key" extra, leaves the profile unchanged.
        if (result.d == -1 && (result.e != null)) {
          UserProfile userProfile =
              (UserProfile) result.e.getParcelableExtra("profile_key");
          if (userProfile != null) {
            UserProfileViewModel viewModel = target.getViewModel();
            Objects.requireNonNull(viewModel);
            viewModel.profile.k(userProfile);
          }
        }
        break;
      }
      default: {
        ShopSearchFragment target = (ShopSearchFragment) this.target;
        androidx.activity.result.a_2 result = (androidx.activity.result.a_2) output;
        if (result.d == -1) {
          target.onActivityResultOk();
        } else {
          //結果がOKでない場合は店舗検索ページをWebviewに読み込む
          WebView webView = target.webView;
          if (webView != null) {
            webView.loadUrl(target.getString(R.string.url_shop_search));
          }
        }
      }
    }
  }

  @Override
  public Object f(e5.i_2 task) {
    try {
      Bundle result = (Bundle) task.m(IOException.class);
      // A null bundle is treated the same as an unrecognised response: the result is
      // SERVICE_NOT_AVAILABLE.
      if (result == null) {
        throw new IOException("SERVICE_NOT_AVAILABLE");
      }
      String registrationId = result.getString("registration_id");
      // Without "registration_id", a non-null "unregistered" value is returned as the result.
      // "RST" maps to INSTANCE_ID_RESET, and any other error text becomes the exception message.
      if (registrationId == null) {
        registrationId = result.getString("unregistered");
        if (registrationId != null) {
          return registrationId;
        }
        String error = result.getString("error");
        if ("RST".equals(error)) {
          throw new IOException("INSTANCE_ID_RESET");
        } else if (error != null) {
          throw new IOException(error);
        } else {
          // A new Throwable is passed only so that the log entry carries a stack trace.
          Log.w("FirebaseMessaging",
              "Unexpected response: " + result, new Throwable());
          throw new IOException("SERVICE_NOT_AVAILABLE");
        }
      }
      return registrationId;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public void g() {
    RefreshFragment target = (RefreshFragment) this.target;
    target.getViewModel().refresh();
  }

  @Override
  public void i(n8.b_2 accessor) {
    k0_2 fi = (k0_2) target;
    fi.a = accessor.get();
  }

  @Override
  public e5.i_2 j(Object o) {
    switch (kind) {
      case 16: {
        j9.a_2 source = (j9.a_2) target;
        e5.i_2<k9.c> valueTask = source.c.b();
        e5.i_2<k9.c> metadataTask = source.d.b();
        return l.g(valueTask, metadataTask).j(source.b, new k3.q_2(source, valueTask, metadataTask, 4));
      }
      default: {
        com.google.firebase.remoteconfig.internal.a_2.a_3 target =
            (com.google.firebase.remoteconfig.internal.a_2.a_3) this.target;
        k9.c snapshot = (k9.c) o;
        int[] backoffValues = com.google.firebase.remoteconfig.internal.a_2.j;
        return l.e(target);
      }
    }
  }

  @Override
  public void k(Object arg0) {
    switch (kind) {
      case 24: {
        InviteCodeInputViewModel.Listener observer = (InviteCodeInputViewModel.Listener) target;
        InputInviteCodeState entity = (InputInviteCodeState) arg0;
        // Null values are dropped, so observers only ever receive non-null states.
        if (entity != null) {
          observer.onStateChanged(entity);
        }
        break;
      }
      case 25: {
        PassCodeInputViewModel.Listener observer = (PassCodeInputViewModel.Listener) target;
        InputPassCodeState event = (InputPassCodeState) arg0;
        if (event != null) {
          observer.onStateChanged(event);
        }
        break;
      }
      case 26: {
        TransferCodeInputViewModel.Listener observer = (TransferCodeInputViewModel.Listener) target;
        InputTransferCodeState event = (InputTransferCodeState) arg0;
        if (event != null) {
          observer.onStateChanged(event);
        }
        break;
      }
      default: {
        BaseViewModel2.Listener observer = (BaseViewModel2.Listener) target;
        Boolean isShow = (Boolean) arg0;
        // A null loading flag is ignored rather than unboxed, because unboxing null would throw.
        if (isShow != null) {
          observer.onLoadingChanged(isShow);
        }
      }
    }
  }

  @Override
  public void a(Object o) {
    RemoteConfigManager.a((RemoteConfigManager) target, (Boolean) o);
  }

  @Override
  public Object execute() {
    return ((k3.c) target).a();
  }

  @Override
  public Object h(c7.c container) {
    switch (kind) {
      // Kind 0 returns the stored target itself as the component instance.
      case 0: {
        return target;
      }
      case 1: {
        return FirebaseInAppMessagingRegistrar.a((FirebaseInAppMessagingRegistrar) target, container);
      }
      default: {
        return FirebaseInAppMessagingDisplayRegistrar.a((FirebaseInAppMessagingDisplayRegistrar) target, container);
      }
    }
  }

  public void l(byte[] payload) {
    z2.f_2 transport = (z2.f_2) target;
    z2.c encoded = z2.c.d(payload);
    ((c3.t_2) transport).a(encoded, c3.s_2.e);
  }

  @Override
  public void onComplete(e5.i_2 input) {
    switch (kind) {
      case 12: {
        Intent intent = (Intent) target;
        t8.i0_2.b(intent);
        break;
      }
      case 13: {
        t8.k0_2.a_2 target = (t8.k0_2.a_2) this.target;
        target.b();
        break;
      }
      default: {
        ScheduledFuture<?> receiverFuture = (ScheduledFuture<?>) target;
        // Passing false lets a receiver that is already running finish without being interrupted.
        receiverFuture.cancel(false);
      }
    }
  }

  @Override
  public void onFailure(Exception exception) {
    vb.c.a_2 emitter = (vb.c.a_2) target;
    emitter.b(exception);
    emitter.a();
  }

  @Override
  public void run() {
    switch (kind) {
      case 22: {
        CouponsViewModel target = (CouponsViewModel) this.target;
        target.setLoading(false);
        break;
      }
      case 23: {
        UnreadViewModel target = (UnreadViewModel) this.target;
        target.reloadEvent.k(tc.g_2.a);
        break;
      }
      case 27: {
        InviteCodeViewModel target = (InviteCodeViewModel) this.target;
        target.setLoading(false);
        break;
      }
      default: {
        TransferCodeViewModel target = (TransferCodeViewModel) this.target;
        target.setLoading(false);
      }
    }
  }

  // Rethrows a checked exception from methods whose interface does not declare it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
