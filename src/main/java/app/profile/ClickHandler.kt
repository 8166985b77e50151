/*
 * Routes a click to one of six actions, chosen by the kind given at construction, each acting on
 * the fragment passed in as target. Most kinds cast that fragment to a specific subclass, so
 * pairing a kind with the wrong fragment type fails with ClassCastException on the first click.
 * The two network kinds read input from the fragment's binding, mark the view model as loading,
 * call the service through ApiHelper, and hand the result or error back to the view model, whose
 * disposables collection holds the subscription.
 */
package app.profile

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Process
import android.os.UserManager
import android.provider.Settings
import android.view.View
import analytics.ApiHelper
import app.dialogs.CashAppBottomSheet
import app.dialogs.ConfirmDialog
import app.dialogs.ResultForwarder
import com.renviza.ui.activity.MainActivity
import com.renviza.ui.activity.OtherActivity
import com.toridoll.renviza.android.R

class ClickHandler(private val target: BaseFragment, private val kind: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val fragment = target as CouponListFragment
                // Nothing happens when the fragment is detached and has no context.
                fragment.context?.let { context ->
                    fragment.startActivity(
                        OtherActivity.FACTORY.createIntent(context, OtherActivity.ScreenType.CONDITION, null)
                    )
                }
            }

            1 -> {
                val fragment = target
                fragment.context?.let { context ->
                    val intent = MainActivity.createIntent(context, 1)
                    // Clearing the task drops every activity below it, so MainActivity starts as
                    // the only activity in the new task.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    fragment.startActivity(intent)
                }
            }

            2 -> {
                val fragment = target as InviteCodeFragment
                val viewModel = fragment.viewModel
                val code = fragment.binding.inviteCodeEdit.text.toString()
                viewModel.setLoading(true)
                // doFinally resets loading after both success and error, so the progress state
                // never stays on once the call ends.
                val disposable = ApiHelper.applySchedulers(ApiHelper.getService().applyPresentCode(code))
                    .doFinally { viewModel.setLoading(false) }
                    .subscribe({ viewModel.onCodeApplied(it) }, { viewModel.handleError(it) })
                viewModel.disposables.add(disposable)
            }

            3 -> {
                val fragment = target as TransferCodeFragment
                fragment.context?.let { context ->
                    val viewModel = fragment.viewModel
                    val code = fragment.binding.transferCodeInput.text.toString()
                    val password = fragment.binding.passCodeEdit.text.toString()
                    val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
                    val model = Build.MODEL
                    val userManager = context.getSystemService(Context.USER_SERVICE) as UserManager
                    // Device identifier: Android ID, model and user serial number
                    val deviceId = "$androidId-$model-${userManager.getSerialNumberForUser(Process.myUserHandle())}"
                    viewModel.setLoading(true)
                    val disposable = ApiHelper.applySchedulers(ApiHelper.getService().transfer(code, password, deviceId))
                        .doFinally { viewModel.setLoading(false) }
                        .subscribe({ viewModel.onTransferred(it) }, { viewModel.handleError(it) })
                    viewModel.disposables.add(disposable)
                }
            }

            4 -> {
                val fragment = target as BrightnessFragment
                fragment.activity?.let { activity ->
                    CashAppBottomSheet().show(activity.supportFragmentManager, "tag")
                }
            }

            else -> {
                val fragment = target as StampFragment
                // The four labels are read before the attachment check, so getString needs the
                // fragment to be attached whenever this branch runs.
                val title = fragment.getString(R.string.stamp_dialog_title)
                val message = fragment.getString(R.string.stamp_dialog_message)
                val yesLabel = fragment.getString(R.string.dialog_label_yes)
                val noLabel = fragment.getString(R.string.dialog_label_no)
                fragment.activity?.let { activity ->
                    val dialog = ConfirmDialog()
                    // The listener is registered before the dialog is shown so that its result for
                    // keyTargetRequest is caught, and tying it to the view lifecycle removes it
                    // when the view is destroyed.
                    fragment.parentFragmentManager.setFragmentResultListener(
                        "keyTargetRequest",
                        fragment.viewLifecycleOwner,
                        ResultForwarder(fragment, 18)
                    )
                    val bundle = Bundle()
                    bundle.putString("title_key", title)
                    bundle.putString("message_key", message)
                    bundle.putString("yes_button_key", yesLabel)
                    bundle.putString("no_button_key", noLabel)
                    dialog.arguments = bundle
                    dialog.show(activity.supportFragmentManager, "tag")
                }
            }
        }
    }
}
