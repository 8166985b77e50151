/*
 * Logs the Firebase instance ID token at error level each time the token is refreshed, after the
 * base class has handled the refresh.
 */
package com.renviza.service;

import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;

public final class FirebaseInstanceIdService extends com.google.firebase.iid.FirebaseInstanceIdService {

    @Override
    public final void onTokenRefresh() {
        super.onTokenRefresh();
        Log.e("firebase", "token: " + FirebaseInstanceId.getInstance().getToken());
    }

}
