/*
 * Maps failures from network calls to app Error objects and puts Rx observables on an I/O thread
 * with results delivered on the Android main thread. resolveError sorts a Throwable three ways:
 * connection failures, HTTP errors whose body is parsed as JSON, and everything else. The static
 * service and the three fallback errors are read here but assigned elsewhere.
 */
package analytics;

import android.util.Log;

import app.model.Error;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.renviza.common.RenvizaService;

import java.io.Reader;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

import retrofit2.HttpException;
import retrofit2.Response;

public final class ApiHelper {

    public static final ApiHelper INSTANCE = null;
    public static RenvizaService service;
    /**
     * Returned for any failure that is neither a connection problem nor an HTTP error, after it is
     * reported to Crashlytics.
     */
    public static Error unknownError;
    public static Error networkError;
    /**
     * Returned when an HTTP error body cannot be read or parsed, or parses to no object.
     */
    public static Error jsonError;

    public static final Scheduler ioScheduler = Schedulers.io();
    public static final Scheduler observeOnScheduler = AndroidSchedulers.mainThread();

    /**
     * Connect, timeout and unknown-host exceptions return networkError without being recorded to
     * Crashlytics, so only the unknown-error path is reported.
     */
    public static final Error resolveError(Throwable error) {
        if (error instanceof ConnectException || error instanceof SocketTimeoutException
                || error instanceof UnknownHostException) {
            Log.e("error", "Network Error!");
            return networkError;
        }
        // The server's error body is expected to match the Error JSON shape; Gson yields null for
        // a body with no content, which falls back to jsonError.
        if (error instanceof HttpException) {
            try {
                Response<?> response = ((HttpException) error).response();
                ResponseBody body = response != null ? response.errorBody() : null;
                Reader reader = body != null ? body.charStream() : null;
                Error result = new Gson().fromJson(reader, Error.class);
                Log.e("error", "error body: " + result);
                return result != null ? result : jsonError;
            } catch (JsonIOException e) {
                Log.e("error", "Can not Get Error Body!", e);
                return jsonError;
            } catch (JsonSyntaxException e) {
                Log.e("error", "Can not Get Error Body!", e);
                return jsonError;
            }
        }

        // Any other throwable, including a non-network IOException or a runtime exception, ends up
        // here.
        Log.e("error", "Unknown Error!");
        FirebaseCrashlytics.getInstance().recordException(error);
        return unknownError;
    }

    public static final RenvizaService getService() {
        return service;
    }

    /**
     * subscribeOn makes the upstream work run on the I/O pool; observeOn moves every emission and
     * the terminal event to the main thread, so subscribers may touch views.
     */
    public static final <T> Observable<T> applySchedulers(Observable<T> observable) {
        return observable
                .subscribeOn(ioScheduler)
                .observeOn(observeOnScheduler);
    }
}
