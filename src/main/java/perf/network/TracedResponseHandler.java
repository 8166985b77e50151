/*
 * Wraps an Apache ResponseHandler. When a response arrives, it stamps the completion time, records
 * the status code and, when MetricUtils finds them, the content length and type. It then builds
 * the metric and returns the result of the wrapped handler. The metric is built before the handler
 * runs, so the handler's processing time is not counted, and the metric is built even if the
 * handler throws.
 */
package perf.network;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.client.ResponseHandler;

import metrics.RequestMetric;
import timing.Timer;

/**
 * {@link TracedResponseHandler} wraps an {@link ResponseHandler} and records the
 * status code, content length, and content type parameters of the resulting response metric.
 */
public class TracedResponseHandler<T> implements ResponseHandler<T> {

    public final RequestMetric metric;
    public final Timer timer;
    public final ResponseHandler<? extends T> handler;

    public TracedResponseHandler(ResponseHandler<? extends T> handler, Timer timer, RequestMetric metric) {
        this.handler = handler;
        this.timer = timer;
        this.metric = metric;
    }

    @Override
    public T handleResponse(HttpResponse response) throws IOException {
        // The completion time is stamped first, before any header is read.
        metric.setResponseCompletedTime(timer.currentTime());
        metric.setResponseCode(response.getStatusLine().getStatusCode());
        Long contentLength = MetricUtils.contentLength(response);
        // A null length means none was found, and the payload size is left unset.
        if (contentLength != null) {
            metric.setPayloadSize(contentLength);
        }
        String contentType = MetricUtils.contentType(response);
        if (contentType != null) {
            metric.setContentType(contentType);
        }
        metric.build();
        // Delegation comes after build, so the metric is finished whatever the handler does with
        // the response.
        return handler.handleResponse(response);
    }

}
