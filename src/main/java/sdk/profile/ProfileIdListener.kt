package sdk.profile

import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdkReadyListener
import com.salesforce.marketingcloud.sfmcsdk.components.identity.Identity

import app.event.EventContext
import app.filter.EventMatcher
import app.util.w

internal class ProfileIdListener(private val profileId: String) : EventMatcher,
    SFMCSdkReadyListener {

    override fun matches(o: Any?): Boolean {
        // Throws for null or for any type other than EventContext.
        val context: EventContext = o as EventContext
        // The special id "ON_FOREGROUND" matches any foreground context; otherwise only a trigger
        // whose event equals the id matches.
        if (profileId == "ON_FOREGROUND") {
            if (context.isForeground) {
                return true
            }
        }
        for (trigger in context.triggers) {
            if (trigger.event.toString() == profileId || trigger.definition.event == profileId) {
                String.format("The event %s is contained in the list of triggers", profileId).w()
                return true
            }
        }
        return false
    }

    override fun ready(sdk: SFMCSdk) {
        sdk.identity.setProfileId(profileId)
    }
}
