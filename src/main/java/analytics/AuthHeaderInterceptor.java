/*
 * Adds the stored user token, a fixed OS name and a fixed app version as headers to each OkHttp
 * request, then passes it down the chain.
 */
package analytics;

import android.content.SharedPreferences;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import prefs.AppPreferences;

public final class AuthHeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request original = chain.request();

        SharedPreferences sharedPref = AppPreferences.preference;
        String user_token = sharedPref.getString("user_token", "");

        // header() replaces any existing value with the same name. The method and body carry over
        // unchanged, and a missing token is sent as an empty string.
        Request.Builder requestBuilder = original.newBuilder()
                .header("User-Token", user_token != null ? user_token : "")
                .header("OS", "Android")
                .header("App-Version", "4.4.0")
                .method(original.method(), original.body());
        Request request = requestBuilder.build();
        return chain.proceed(request);
    }

}
