/*
 * Shares one error path and a device registration flow among fragments backed by an
 * UnreadViewModel. Errors are shown and then cleared on the view model. registerUser builds a
 * device id, sends it, follows it with a deferred second request, and hands the joined stream to
 * registerUnread together with the caller's loading flag.
 */
package app.profile

import analytics.ApiHelper
import android.content.Context
import android.os.Build
import android.os.UserManager
import android.provider.Settings
import app.codes.ErrorConsumer
import app.codes.UnreadViewModel
import app.model2.WrapError
import app.callbacks.MultiCallback
import io.reactivex.Observable

/**
 * Shared base for fragments driven by an UnreadViewModel; subclasses supply the view model.
 */
abstract class UnreadObserverFragment : BaseFragment(), UnreadViewModel.UnreadObserver {
    /**
     * Read by onError and registerUser, so a subclass must have it available before either of them
     * can run.
     */
    abstract val viewModel: UnreadViewModel<*>

    override fun onError(error: WrapError) {
        showError(error.error, error.dialogType)
        // The error is cleared on the view model once it has been shown.
        viewModel.clearError()
    }

    /**
     * No-op defaults; subclasses override only what they need.
     */
    override fun onUnreadChecked() {
    }

    override fun onLoading(loading: Boolean) {
    }

    fun registerUser(loading: Boolean) {
        val context: Context? = this.context
        if (context != null) {
            val stringBuilder: StringBuilder = StringBuilder()
            // A null Android ID is appended as the text "null", so the id then reads like
            // "null-MODEL-0".
            val androidId: String? = Settings.Secure.getString(context.getContentResolver(), "android_id")
            stringBuilder.append(androidId)
            stringBuilder.append("-")
            val model = Build.MODEL
            stringBuilder.append(model)
            stringBuilder.append("-")
            val userService: Any? = context.getSystemService("user")
            // The as cast throws if the user service lookup returns null.
            val userManager: UserManager = userService as UserManager
            val serialNumberForUser: Long = userManager.getSerialNumberForUser(android.os.Process.myUserHandle())
            stringBuilder.append(serialNumberForUser)
            // Same format as the device-check id in SplashFragment; nothing is sent without a
            // context.
            val deviceId: String = stringBuilder.toString()
            // ErrorConsumer case 1 sees each registration response before concat moves on to the
            // next step.
            val observable = ApiHelper.applySchedulers(ApiHelper.getService().registerUser(deviceId)).doOnNext(ErrorConsumer(this.viewModel, 1))
            // concat subscribes to this only after registration completes, and defer builds it at
            // that moment; a registration error skips it.
            val saveUserInfo = Observable.defer(MultiCallback(this.viewModel, 4))
            this.viewModel.registerUnread(Observable.concat(observable, saveUserInfo), loading)
        }
    }
}
