/*
 * Fetches a push registration token for one sender id on the IntentService worker thread and
 * reports the result to PushMessageManager. createIntent puts the sender id into the start intent,
 * and onHandleIntent reads it back. A cached token is reused when the stored app version and time
 * stamp allow it. Otherwise a registration request bundle is built and sent with the instance's
 * key pair, and any token received is cached. Once a sender id is present, handleTokenRefresh is
 * called exactly once with a success flag, the sender id and the token.
 */
package com.salesforce.marketingcloud.messages.push;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.google.android.gms.iid.InstanceID;
import com.google.android.gms.iid.g;
import com.salesforce.marketingcloud.Logger;

import java.io.IOException;
import java.security.KeyPair;

final public class MCTokenIntentService extends IntentService {

    private static final String logTag = Logger.tag(MCTokenIntentService.class);

    /**
     * Shared key: createIntent writes the sender id under it, and onHandleIntent reads it back.
     */
    private static final String EXTRA_SENDER_ID = "sender_id";

    public MCTokenIntentService() {
        super(logTag);
    }

    static final Intent createIntent(Context context, String senderId) {
        return new Intent(context, MCTokenIntentService.class).putExtra(EXTRA_SENDER_ID, senderId);
    }

    @Override
    protected final void onHandleIntent(@Nullable Intent intent) {
        String senderId = intent.getStringExtra(EXTRA_SENDER_ID);
        // A null or empty sender id returns before the try block, so no refresh result is reported
        // for it.
        if (TextUtils.isEmpty(senderId)) {
            Logger.error(logTag, "Unable to refresh system token.  Sender Id was invalid.");
            return;
        }
        Logger.debug(logTag, "Requesting GCM system token.");
        String systemToken = null;
        try {
            String token;
            InstanceID instanceId = InstanceID.getInstance(this);
            // Work on the main thread is refused; the IOException lands in the catch below, and a
            // failure is reported.
            if (Looper.getMainLooper() == Looper.myLooper()) {
                throw new IOException("MAIN_THREAD");
            }
            // A cached token is only reused while the app version is unchanged and it is at most a week (604800 s) old.
            String appVersion = InstanceID.a.a("appVersion");
            boolean refreshNeeded;
            if (appVersion != null && appVersion.equals(InstanceID.f)) {
                String lastToken = InstanceID.a.a("lastToken");
                if (lastToken == null) {
                    refreshNeeded = true;
                } else {
                    // This is the age in seconds of the stored time stamp: with now at 1,000,000
                    // and a stored 300,000, the age is 700,000, which is over the limit, so a
                    // fresh token is requested. A non-numeric stored value throws, and the call
                    // ends as a reported failure.
                    refreshNeeded = System.currentTimeMillis() / 1000L - Long.parseLong(lastToken) > 604800L;
                }
            } else {
                refreshNeeded = true;
            }
            if (refreshNeeded) {
                token = null;
            } else {
                token = InstanceID.a.a(instanceId.d, senderId, "GCM");
            }
            if (token == null) {
                Bundle extras = new Bundle();
                boolean cacheToken = extras.getString("ttl") == null;
                if ("jwt".equals(extras.getString("type"))) {
                    cacheToken = false;
                }
                extras.putString("scope", "GCM");
                extras.putString("sender", senderId);
                String subtype;
                // Both subtype fields fall back to the sender id when instanceId.d is empty.
                if ("".equals(instanceId.d)) {
                    subtype = senderId;
                } else {
                    subtype = instanceId.d;
                }
                if (!extras.containsKey("legacy.register")) {
                    extras.putString("subscription", senderId);
                    extras.putString("subtype", subtype);
                    extras.putString("X-subscription", senderId);
                    extras.putString("X-subtype", subtype);
                }
                g rpc = InstanceID.b;
                if (instanceId.c == null) {
                    instanceId.c = InstanceID.a.d(instanceId.d);
                }
                if (instanceId.c == null) {
                    instanceId.e = System.currentTimeMillis();
                    instanceId.c = InstanceID.a.a(instanceId.d, instanceId.e);
                }
                KeyPair keyPair = instanceId.c;
                // The request is sent a second time if the first response only carries a messenger.
                Intent response = rpc.a(extras, keyPair);
                if (response != null && response.hasExtra("google.messenger")) {
                    response = rpc.a(extras, keyPair);
                    // A second messenger-only reply is dropped, so no token is read from it.
                    if (response != null && response.hasExtra("google.messenger")) {
                        response = null;
                    }
                }
                token = g.a(response);
                if (token != null && cacheToken) {
                    InstanceID.a.a(instanceId.d, senderId, "GCM", token, InstanceID.f);
                }
            }
            systemToken = token;
        } catch (Exception e) {
            Logger.error(logTag, "Failed to complete token refresh");
        } finally {
            // This runs after success, after a caught exception and after the main-thread refusal;
            // the flag is true only for a non-empty token, so every failure reports false with a
            // null token.
            PushMessageManager.handleTokenRefresh(this, !TextUtils.isEmpty(systemToken), senderId, systemToken);
        }
    }
}
