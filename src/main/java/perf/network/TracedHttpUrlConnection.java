/*
 * Stands in front of an HttpURLConnection. Most calls make sure the shared RequestMetric has
 * started, forward to the connection, and on IOException stamp the completion time, log the error
 * through MetricUtils and rethrow. requestStartTime and responseTime use -1 to mean not yet
 * recorded, so only the first call to reach each one stamps it. Stream results are wrapped in
 * TracedInputStream or TracedOutputStream with the same metric and timer. Non-stream content from
 * getContent is finished here with metric.build. equals, hashCode and toString forward to the
 * connection.
 */
package perf.network;

import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.security.Permission;
import java.util.Objects;

import logging.PerfLogger;
import metrics.RequestMetric;
import timing.Timer;

/**
 * {@link TracedHttpUrlConnection} wraps an {@link HttpURLConnection} and times
 * the performance of network requests made by the connection.
 */
public class TracedHttpUrlConnection {

    /**
     * Shared by all instances; getErrorStream uses it to report a failed response-code lookup.
     */
    public static final PerfLogger logger = PerfLogger.getInstance();

    public final HttpURLConnection connection;
    public final RequestMetric metric;
    public final Timer timer;

    /**
     * -1 means no time recorded yet, which lets connect and ensureMetricStarted stamp the start
     * only once.
     */
    public long requestStartTime = -1L;
    public long responseTime = -1L;

    public TracedHttpUrlConnection(final HttpURLConnection connection, Timer timer, RequestMetric metric) {
        this.connection = connection;
        this.metric = metric;
        this.timer = timer;

        // The URL is set at construction, so even a failure before connect is logged with it.
        metric.setUrl(connection.getURL().toString());
    }

    public void connect() throws IOException {
        // Later calls to connect, or to any method that calls ensureMetricStarted, keep the first
        // start time.
        if (requestStartTime == -1L) {

            // The timer is reset and its startTime is used as the request start, so the metric and
            // later timer.currentTime() readings share one timer.
            timer.reset();
            long startTime = timer.startTime;
            requestStartTime = startTime;
            metric.setRequestStartTime(startTime);

        }
        try {

            connection.connect();

        } catch (IOException e) {

            // The completion time is stamped and the error logged before rethrowing, so the caller
            // still sees the original exception.
            metric.setResponseCompletedTime(timer.currentTime());
            MetricUtils.logError(metric);
            throw e;
        }
    }

    public Object getContent() throws IOException {
        ensureMetricStarted();
        metric.setResponseCode(connection.getResponseCode());

        Object content = null;
        try {

            content = connection.getContent();

        } catch (IOException e) {

            metric.setResponseCompletedTime(timer.currentTime());
            MetricUtils.logError(metric);
            throw e;
        }

        // A stream result is wrapped with the metric and timer, so the metric is not built here.
        if (content instanceof InputStream) {
            metric.setContentType(connection.getContentType());
            content = new TracedInputStream(
                    (InputStream) content,
                    metric,
                    timer);
        } else {
            metric.setContentType(connection.getContentType());
            // Non-stream content is already complete, so the payload size comes from
            // Content-Length and the metric is built now. HttpURLConnection reports -1 when the
            // length is unknown.
            metric.setPayloadSize(connection.getContentLength());
            metric.setResponseCompletedTime(timer.currentTime());
            metric.build();
        }

        return content;
    }

    @SuppressWarnings("rawtypes")
    public Object getContentWithTypes(Class[] types) throws IOException {
        ensureMetricStarted();
        metric.setResponseCode(connection.getResponseCode());

        Object content = null;
        try {

            content = connection.getContent(types);

        } catch (IOException e) {

            metric.setResponseCompletedTime(timer.currentTime());
            MetricUtils.logError(metric);
            throw e;
        }

        if (content instanceof InputStream) {
            metric.setContentType(connection.getContentType());
            content = new TracedInputStream(
                    (InputStream) content,
                    metric,
                    timer);
        } else {
            metric.setContentType(connection.getContentType());
            metric.setPayloadSize(connection.getContentLength());
            metric.setResponseCompletedTime(timer.currentTime());
            metric.build();
        }

        return content;
    }

    public boolean isDoOutput() {
        return connection.getDoOutput();
    }

    @Override
    public boolean equals(Object obj) {
        return connection.equals(obj);
    }

    public InputStream getErrorStream() {
        ensureMetricStarted();

        // A failure here is only logged at debug level, and only when the logger is enabled. The
        // error stream is still returned.
        try {
            metric.setResponseCode(connection.getResponseCode());
        } catch (IOException ignored) {
            PerfLogger log = logger;
            if (log.enabled) {
                Objects.requireNonNull(log.logWrapper);
                Log.d("FirebasePerformance", "IOException thrown trying to obtain the response code");
            }
        }

        InputStream errorStream = connection.getErrorStream();
        // HttpURLConnection returns null when there is no error body; that null is passed back
        // without a wrapper.
        if (errorStream != null) {
            return new TracedInputStream(
                    errorStream, metric, timer);
        }

        return errorStream;
    }

    public InputStream getInputStream() throws IOException {
        ensureMetricStarted();
        metric.setResponseCode(connection.getResponseCode());
        // The code and content type are recorded before the stream opens, so both are on the
        // metric even if getInputStream throws.
        metric.setContentType(connection.getContentType());

        InputStream stream = null;
        try {

            stream = connection.getInputStream();

        } catch (IOException e) {

            metric.setResponseCompletedTime(timer.currentTime());
            MetricUtils.logError(metric);
            throw e;
        }

        if (stream != null) {
            return new TracedInputStream(
                    stream,
                    metric,
                    timer);
        }

        return stream;
    }

    public OutputStream getOutputStream() throws IOException {

        // Unlike the readers, this does not call ensureMetricStarted. It only wraps the stream
        // with the metric and timer.
        OutputStream stream = null;
        try {

            stream = connection.getOutputStream();

        } catch (IOException e) {

            metric.setResponseCompletedTime(timer.currentTime());
            MetricUtils.logError(metric);
            throw e;
        }

        if (stream != null) {
            return
                    new TracedOutputStream(stream, metric, timer);
        }

        return stream;
    }

    public Permission getPermission() throws IOException {

        try {

            return connection.getPermission();

        } catch (IOException e) {

            // A failed permission lookup is logged as a failed request too.
            metric.setResponseCompletedTime(timer.currentTime());
            MetricUtils.logError(metric);
            throw e;
        }
    }

    @Override
    public int hashCode() {
        return connection.hashCode();
    }

    public String getRequestMethod() {
        return connection.getRequestMethod();
    }

    public int getResponseCode() throws IOException {
        ensureMetricStarted();

        // getResponseCode and getResponseMessage share this guard. If one runs at t=100 and the
        // other at t=150, the response start stays at 100.
        if (responseTime == -1L) {

            long time = timer.currentTime();
            responseTime = time;
            metric.setResponseStartTime(time);

        }

        int responseCode;
        try {

            responseCode = connection.getResponseCode();
            metric.setResponseCode(responseCode);

        } catch (IOException e) {

            metric.setResponseCompletedTime(timer.currentTime());
            MetricUtils.logError(metric);
            throw e;
        }

        return responseCode;
    }

    public String getResponseMessage() throws IOException {
        ensureMetricStarted();

        if (responseTime == -1L) {

            long time = timer.currentTime();
            responseTime = time;
            metric.setResponseStartTime(time);

        }

        String responseMessage;
        try {

            responseMessage = connection.getResponseMessage();
            // The code is read along with the message so the metric has the code even if only the
            // message was asked for.
            metric.setResponseCode(connection.getResponseCode());

        } catch (IOException e) {

            metric.setResponseCompletedTime(timer.currentTime());
            MetricUtils.logError(metric);
            throw e;
        }
        return responseMessage;
    }

    @Override
    public String toString() {
        return connection.toString();
    }

    public final void ensureMetricStarted() {
        if (requestStartTime == -1L) {

            timer.reset();
            long startTime = timer.startTime;
            requestStartTime = startTime;
            metric.setRequestStartTime(startTime);

        }

        // An explicit request method wins. Without one, doOutput selects the method: true gives
        // POST, false gives GET.
        String method = getRequestMethod();
        if (method != null) {
            metric.setHttpMethod(method);
            return;
        }

        if (isDoOutput()) {
            metric.setHttpMethod("POST");
        } else {
            metric.setHttpMethod("GET");
        }
    }

}
