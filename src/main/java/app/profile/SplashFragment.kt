/*
 * Runs the launch check: it builds a device identifier, posts it to the device-check service, then
 * sends the user to the tutorial or to a main-screen tab. onCreateView binds the view model,
 * observes its device-check result and error message, and reads the requested transition.
 * onViewCreated then starts the request, and the view model holds its disposable. A passing check
 * registers the user, while a failing one queries the install referrer and runs a delayed action
 * on the main thread. navigateNext is reached from a dismissed dialog, an unread check or a
 * resume, and acts only while shouldNavigate is true.
 */
package app.profile

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.UserManager
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import app.binding.SplashFragmentBinding
import app.callbacks.MultiCallback
import app.codes.DeviceCheckViewModel
import app.codes.UnreadViewModel
import app.dialogs.DismissResultDialog
import app.model2.WrapError
import prefs.AppPreferences
import analytics.AnalyticsTracker
import analytics.ApiHelper
import com.android.installreferrer.api.InstallReferrerClient
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.renviza.ui.activity.MainActivity
import com.renviza.ui.activity.OtherActivity
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import com.toridoll.renviza.android.R
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import sdk.profile.ProfileIdListener
import sdk.profile.SuccessConsumer

class SplashFragment : UnreadObserverFragment(), DeviceCheckViewModel.DeviceCheckView, DismissResultDialog.DismissListener {
    /**
     * Starts true in init. Once showError sets it false, onDismiss, onUnreadChecked and
     * navigateNext no longer navigate.
     */
    var shouldNavigate: Boolean
    /**
     * Holds the "transition" argument and stays null when none is supplied.
     */
    var transition: String? = null
    /**
     * Set when the unread check arrives while the fragment is not resumed, so onResume can
     * navigate instead.
     */
    var pendingNavigation = false
    val viewModelLazy: Lazy<DeviceCheckViewModel> = viewModels<DeviceCheckViewModel>()
    val deviceCheckViewModel: DeviceCheckViewModel
        get() = viewModelLazy.value
    override val viewModel: UnreadViewModel<*>
        get() = deviceCheckViewModel

    init {
        shouldNavigate = true
    }

    override fun showDeviceCheck(pass: Boolean) {
        if (pass) {
            // A passing check registers the user with true.
            registerUser(true)
        }
        else {
            val context: Context? = context
            if (context != null) {
                val referrerClient: InstallReferrerClient = InstallReferrerClient.newBuilder(context).build()
                // startConnection reports to its listener asynchronously, so the referrer query
                // does not hold up the delayed action below.
                referrerClient.startConnection(InstallReferrerListener(referrerClient))
            }
            // An empty source completes at once, so the delay only pushes its completion back by
            // one second before the action runs. The delay ends on a background thread, so the
            // action is moved back to the main thread, where it may start an activity.
            Observable.empty<Any>().delay(1L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).onErrorReturn(SuccessConsumer.INSTANCE).doOnComplete(MultiCallback(this, 28)).subscribe()
        }
    }

    fun navigateNext() {
        val activity: Activity? = activity
        if (activity != null) {
            // A device-check value that has not been set yet counts as not passed.
            val devicePassed = this.deviceCheckViewModel.deviceCheck.value ?: false
            val userState = this.deviceCheckViewModel.userState
            // A missing userState or userId gives "0", which later leads to a Crashlytics record
            // instead of a marketing request.
            val id = "" + (userState?.userId ?: 0L)
            if (shouldNavigate) {
                // The tutorial opens only when the check did not pass and the stored "user_token"
                // is missing or empty. A stored token leads to the main screen even after a failed
                // check.
                if (!devicePassed && (AppPreferences.preference.getString("user_token", "") ?: "").isEmpty()) {
                    this.startActivity(OtherActivity.FACTORY.createIntent(activity, OtherActivity.ScreenType.TUTORIAL, null))
                }
                else {
                    // Main tab to open for the requested transition
                    var position = 1
                    val transition = this.transition
                    if (transition != null) {
                        // Each hash case compares the string again, so only exact matches change
                        // the tab: "coupon" gives 2, "qr" 3, "menu" 4 and "map" 5. Any other
                        // value, or null, keeps tab 1.
                        when (transition.hashCode()) {
                            -1354573786 -> {
                                if (transition == "coupon") {
                                    position = 2
                                }
                            }
                            3617 -> {
                                if (transition == "qr") {
                                    position = 3
                                }
                            }
                            107868 -> {
                                if (transition == "map") {
                                    position = 5
                                }
                            }
                            3347807 -> {
                                if (transition == "menu") {
                                    position = 4
                                }
                            }
                        }
                    }
                    this.startActivity(MainActivity.createIntent(activity, position))
                    // Marketing and analytics receive the id only on this branch; the tutorial
                    // branch sends none.
                    if (activity.resources.getBoolean(R.bool.marketing_cloud_enable)) {
                        if (id != "null" && id != "0") SFMCSdk.requestSdk(ProfileIdListener(id))
                        else FirebaseCrashlytics.getInstance().recordException(Exception("UserID can't be setContactKey to MC. id:" + id))
                    }
                    AnalyticsTracker.INSTANCE.setUserId(id)
                }
                // The activity finishes in both branches, so going back does not return to the
                // splash screen.
                activity.finish()
            }
        }
    }

    override fun showError(error: WrapError) {
        // Clearing errorMessage after showing it stops a LiveData observer from receiving the same
        // error again when it re-subscribes.
        showError(error.error, error.dialogType)
        this.deviceCheckViewModel.errorMessage.value = null
        shouldNavigate = false
    }

    override fun onCreateView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View? {
        val deviceCheckViewModel: DeviceCheckViewModel = this.deviceCheckViewModel
        deviceCheckViewModel.bind(viewLifecycleOwner, this)
        // Both observers use viewLifecycleOwner, so they detach with the view.
        deviceCheckViewModel.deviceCheck.observe(viewLifecycleOwner, MultiCallback(this, 4))
        deviceCheckViewModel.errorMessage.observe(viewLifecycleOwner, MultiCallback(this, 11))
        val binding: SplashFragmentBinding = SplashFragmentBinding.inflate(layoutInflater, viewGroup, false)
        val arguments: Bundle? = this.arguments
        if (arguments != null) {
            // getString returns null when the key is absent, which leaves the default tab.
            this.transition = arguments.getString("transition")
        }
        return binding.root
    }

    @SuppressLint("HardwareIds") override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        val activity: FragmentActivity = this.requireActivity()
        activity.setTitle(R.string.splash_title)
        val supportActionBar: ActionBar? = (activity as AppCompatActivity).supportActionBar
        supportActionBar?.hide()
        val context: Context? = this.context
        if (context != null) {
            val deviceCheckViewModel: DeviceCheckViewModel = this.deviceCheckViewModel
            val androidId: String? = Settings.Secure.getString(context.contentResolver, "android_id")
            val model = Build.MODEL
            val userService: Any? = context.getSystemService("user")
            // The user serial number tells apart the profiles of different users on the same
            // device.
            val serialNumberForUser: Long = (userService as UserManager).getSerialNumberForUser(android.os.Process.myUserHandle())
            val stringBuilder: StringBuilder = StringBuilder()
            stringBuilder.append(androidId)
            stringBuilder.append("-")
            stringBuilder.append(model)
            stringBuilder.append("-")
            stringBuilder.append(serialNumberForUser)
            // For example, androidId "a1", model "X" and serial 0 give "a1-X-0". A null androidId
            // is appended as the text "null".
            val deviceId: String = stringBuilder.toString()
            // Loading is switched on before the request starts. The request runs on the schedulers
            // that ApiHelper applies.
            deviceCheckViewModel.setLoading(true)
            val service = ApiHelper.getService()
            val disposable: Disposable = ApiHelper.applySchedulers(service.postDeviceCheck(deviceId)).doFinally(MultiCallback(deviceCheckViewModel, 10)).subscribe(MultiCallback(deviceCheckViewModel, 12), MultiCallback(deviceCheckViewModel, 10))
            // The view model holds the disposable, so the request is tied to the view model rather
            // than to this view.
            deviceCheckViewModel.addDisposable(disposable)
        }
    }

    override fun onDismiss() {
        // isAdded prevents navigation once the fragment is no longer attached to an activity.
        if (this.isAdded && shouldNavigate) navigateNext()
    }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.INSTANCE.logScreenView(activity, SplashFragment::class.java.simpleName)
        // Completes a navigation that the unread check deferred while the fragment was not
        // resumed.
        if (pendingNavigation) navigateNext()
    }

    override fun onUnreadChecked() {
        if (shouldNavigate) {
            // Activities are started only while resumed; otherwise the navigation is deferred to
            // onResume.
            if (isResumed) navigateNext()
            else pendingNavigation = true
        }
    }

    companion object {
        const val NO_FLAG: Int = 0
    }
}
