/*
 * Wraps an OkHttp Callback so that the result of an asynchronous call is recorded in a
 * RequestMetric before the wrapped callback runs. The start time is given to the constructor; the
 * completion time is read from the timer when onFailure or onResponse is called. On failure it
 * fills in the URL and method where it can and logs the metric as an error. On success it passes
 * the response, metric and both times to FirebasePerfOkHttpClient.a. In both cases the wrapped
 * callback is called last.
 */
package perf.network;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

import metrics.RequestMetric;
import timing.Timer;
import transport.MetricTransport;

public class TracedCallback implements Callback {

  public final Callback callback;
  public final RequestMetric metric;
  public final Timer timer;
  /**
   * Supplied by the caller, not measured here; both paths report it as the request start.
   */
  public final long requestStartTime;

  public TracedCallback(final Callback cb, final MetricTransport transportManager, Timer timer, long time) {
    this.callback = cb;
    // Each wrapper builds its own metric, so one instance belongs to a single call.
    this.metric = new RequestMetric(transportManager);
    this.requestStartTime = time;
    this.timer = timer;
  }

  @Override
  public void onFailure(final Call call, final IOException e) {
    // Set the URL and method before so that we can know what request this corresponds to.
    Request request = call.request();
    if (request != null) {
      HttpUrl url = request.url();
      if (url != null) {
        // Sets the URL on a best effort basis.
        metric.setUrl(url.url().toString());
      }
      if (request.method() != null) {
        // Sets the Method on a best effort basis.
        metric.setHttpMethod(request.method());
      }
    }
    metric.setRequestStartTime(requestStartTime);
    // The completion time is read when the failure arrives, before the wrapped callback does any
    // work.
    metric.setResponseCompletedTime(timer.currentTime());
    MetricUtils.logError(metric);
    // The delegate runs only after the error has been logged, so the metric is recorded even if
    // the delegate throws.
    callback.onFailure(call, e);
  }

  @Override
  public void onResponse(final Call call, final Response response)
          throws IOException {

    // The time is taken before the wrapped callback runs, so its processing is not counted in the
    // response time.
    long responseCompleteTime = timer.currentTime();

    FirebasePerfOkHttpClient.a(
            response,
            metric,
            requestStartTime,
            responseCompleteTime);

    callback.onResponse(call, response);

  }

}
