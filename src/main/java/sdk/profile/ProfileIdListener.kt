/*
 * Sets the given profile id on the marketing SDK's identity component once the SDK reports ready,
 * so the id is applied only after initialization.
 */
package sdk.profile

import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdkReadyListener
import com.salesforce.marketingcloud.sfmcsdk.components.identity.Identity

internal class ProfileIdListener(private val profileId: String) : SFMCSdkReadyListener {

    override fun ready(sdk: SFMCSdk) {
        sdk.identity.setProfileId(profileId)
    }
}
