/*
 * Receives location updates and geofence triggers from Google Play services as intents and
 * re-broadcasts them in-process through LocalBroadcastManager. Other library code gets the two
 * PendingIntents from the static getters and registers them. When one fires, onHandleIntent runs
 * on the IntentService worker thread, checks the SDK holder state and dispatches on the intent
 * action. Geofence intents are rebuilt into a GeofencingEvent from their raw extras, and
 * handleGeofencingEvent turns that event into either an error broadcast or a trigger broadcast
 * carrying the fence request ids. Location intents produce a broadcast of the last location.
 */
package com.salesforce.marketingcloud;

import android.app.IntentService;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.support.annotation.RestrictTo;
import android.support.v4.content.LocalBroadcastManager;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.internal.GeofenceCodec;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingEvent;
import com.google.android.gms.location.LocationResult;
import com.salesforce.marketingcloud.location.LocationIntentFactory;
import com.salesforce.marketingcloud.util.PackageUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public final class MCLocationService extends IntentService {

    /**
     * Serves as the log tag and, through the constructor, as the name IntentService gives its
     * worker thread.
     */
    private static final String TAG = Logger.tagFor(MCLocationService.class);

    public MCLocationService() {
        super(MCLocationService.TAG);
    }

    /**
     * Passes transition values 1, 2 and 4 through unchanged and logs then maps any other value to
     * -1; for example 3 yields -1, and a -1 already set by onHandleIntent also ends here.
     */
    private static int toTransitionType(int transition) {
        switch (transition) {
            case 1:
                break;
            case 2:
                transition = 2;
                break;
            case 4:
                transition = 4;
                break;
            default:
                Logger.debug(TAG, "Unknown geofence transition %d", Integer.valueOf(transition));
                return -1;
        }
        return transition;
    }

    /**
     * Sends at most one broadcast per event; a null event or one without triggering fences is only
     * logged. An error code other than -1 wins over any fences in the event; codes 1000 to 1002
     * get fixed names and any other code is named by CommonStatusCodes.
     */
    private static void handleGeofencingEvent(Context context, GeofencingEvent event) {
        String message;
        LocalBroadcastManager broadcastManager;
        if (event == null) {
            Logger.debug(TAG, "Geofencing event was null.");
        } else if (event.errorCode != -1) {
            switch (event.errorCode) {
                case 1000:
                    message = "GEOFENCE_NOT_AVAILABLE";
                    break;
                case 1001:
                    message = "GEOFENCE_TOO_MANY_GEOFENCES";
                    break;
                case 1002:
                    message = "GEOFENCE_TOO_MANY_PENDING_INTENTS";
                    break;
                default:
                    message = CommonStatusCodes.getStatusCodeString(event.errorCode);
                    break;
            }
            Logger.warn(TAG, "Geofencing event contained error: %s", message);
            broadcastManager = LocalBroadcastManager.getInstance(context);
            broadcastManager.sendBroadcast(LocationIntentFactory.createErrorIntent(event.errorCode, message));
        } else if (event.triggeringGeofences != null && !event.triggeringGeofences.isEmpty()) {
            int geofenceTransition = event.geofenceTransition;
            Logger.debug(TAG, "Geofencing event transition: %d", Integer.valueOf(geofenceTransition));
            int transitionType = toTransitionType(geofenceTransition);
            // Keeps the request ids in the order the fences appear, duplicates included.
            List requestIds = new ArrayList();
            for (Geofence geofence : event.triggeringGeofences) {
                Logger.debug(TAG, "Triggered fence id: %s", geofence.getRequestId());
                requestIds.add(geofence.getRequestId());
            }
            broadcastManager = LocalBroadcastManager.getInstance(context);
            broadcastManager.sendBroadcast(LocationIntentFactory.createTriggerIntent(transitionType, requestIds));
        } else {
            Logger.warn(TAG, "GeofencingEvent without triggering geofences.");
        }
    }

    @RestrictTo({RestrictTo.Scope.LIBRARY})
    public static boolean isAvailable(Context context) {
        // True only when the package manager resolves an explicit intent for this service.
        return PackageUtils.hasService(context.getPackageManager(), new Intent(context, MCLocationService.class));
    }

    @RestrictTo({RestrictTo.Scope.LIBRARY})
    public static PendingIntent getLocationUpdatePendingIntent(Context context) {
        // Request code 0 and the LOCATION_UPDATE action keep this PendingIntent apart from the
        // geofence one; FLAG_UPDATE_CURRENT reuses a matching existing PendingIntent and replaces
        // its extras.
        return PendingIntent.getService(context, 0, new Intent(context, MCLocationService.class).setAction("com.salesforce.marketingcloud.LOCATION_UPDATE"), PendingIntent.FLAG_UPDATE_CURRENT);
    }

    @RestrictTo({RestrictTo.Scope.LIBRARY})
    public static PendingIntent getGeofenceTriggerPendingIntent(Context context) {
        // Request code 1 and the GEOFENCE_TRIGGER action route these deliveries to the geofence
        // branch of onHandleIntent.
        return PendingIntent.getService(context, 1, new Intent(context, MCLocationService.class).setAction("com.salesforce.marketingcloud.GEOFENCE_TRIGGER"), PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Ignores null intents and intents without an action. Work proceeds only while the SDK is
     * initialized or initializing; otherwise control falls through to the init error log, because
     * every switch branch returns.
     */
    @Override
    protected final void onHandleIntent(Intent intent) {
        int transition = 0;
        if (intent != null && intent.getAction() != null) {
            Logger.debug(TAG, "onHandleIntent(%s)", intent);
            if (MarketingCloudSdkHolder.isInitialized() || MarketingCloudSdkHolder.isInitializing()) {
                ArrayList parsedGeofences;
                Context applicationContext;
                LocationResult result;
                Location lastLocation;
                int errorCode;
                ArrayList geofences;
                Location location;
                if (MarketingCloudSdkHolder.getSdk() == null) {
                    Logger.error(TAG, "MarketingCloudSdk failed.");
                    return;
                }
                switch (intent.getAction()) {
                    case "com.salesforce.marketingcloud.GEOFENCE_TRIGGER":
                        applicationContext = getApplicationContext();
                        GeofencingEvent event = null;
                        if (intent != null) {
                            // -1 is the default when the extra is absent, and
                            // handleGeofencingEvent treats -1 as no error.
                            errorCode = intent.getIntExtra("gms_error_code", -1);
                            transition = intent.getIntExtra("com.google.android.location.intent.extra.transition", -1);
                            // Any transition other than 1, 2 or 4, including a missing extra,
                            // becomes -1; for example 8 becomes -1.
                            if (transition == -1 || !(transition == 1 || transition == 2 || transition == 4)) {
                                transition = -1;
                            }
                            // Each list element is a byte array that GeofenceCodec decodes into a
                            // Geofence, keeping list order; a missing extra leaves the geofence
                            // list null.
                            ArrayList serializedGeofences = (ArrayList) intent.getSerializableExtra("com.google.android.location.intent.extra.geofence_list");
                            if (serializedGeofences == null) {
                                geofences = null;
                            } else {
                                parsedGeofences = new ArrayList(serializedGeofences.size());
                                Iterator it = serializedGeofences.iterator();
                                while (it.hasNext()) {
                                    parsedGeofences.add(GeofenceCodec.fromBytes((byte[]) it.next()));
                                }
                                geofences = parsedGeofences;
                            }
                            location = (Location) intent.getParcelableExtra("com.google.android.location.intent.extra.triggering_location");
                            // The triggering location is null when its extra is absent; it travels
                            // in the event but handleGeofencingEvent does not read it.
                            event = new GeofencingEvent(errorCode, transition, geofences, location);
                        }
                        handleGeofencingEvent(applicationContext, event);
                        return;
                    case "com.salesforce.marketingcloud.LOCATION_UPDATE":
                        applicationContext = getApplicationContext();
                        // extractResult yields null when the intent holds no LocationResult; only
                        // the most recent location of a result is broadcast.
                        result = LocationResult.extractResult(intent);
                        if (result == null) {
                            Logger.debug(TAG, "LocationResult was null.");
                            return;
                        }
                        lastLocation = result.getLastLocation();
                        if (lastLocation == null) {
                            Logger.debug(TAG, "LastLocation was null.");
                            return;
                        } else {
                            LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(LocationIntentFactory.createLocationIntent(lastLocation));
                            return;
                        }
                    // Unrecognized actions are dropped without logging.
                    default:
                        return;
                }
            }
            // Reached only when the SDK is neither initialized nor initializing.
            Logger.error(TAG, "MarketingCloudSdk#init must be called in your application's onCreate");
        }
    }
}
