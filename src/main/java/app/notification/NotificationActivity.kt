/*
 * Shows in-app notifications as a Snackbar while the activity is in the foreground. onResume
 * registers a fresh local receiver for the "notification" action, and onPause unregisters and
 * clears it. As a result, broadcasts sent while the activity is paused are never shown, and at
 * most one receiver is active at a time. Each broadcast carries a NotificationData under
 * "notification_data": its text becomes the message, and a non-null transition adds a tap action
 * handled by ClickListener. Subclasses need a view with id container to anchor the Snackbar.
 */
package app.notification

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import app.model.NotificationData

import com.google.android.material.snackbar.Snackbar
import com.toridoll.renviza.android.R

open class NotificationActivity : AppCompatActivity() {

    private var notificationReceiver: BroadcastReceiver? = null

    override fun onPause() {
        super.onPause()
        notificationReceiver?.let {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(it)
        }
        notificationReceiver = null
    }

    override fun onResume() {
        super.onResume()
        notificationReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // The casts throw if the extras or the notification_data entry are missing or hold
                // another type.
                val data: NotificationData =
                    (intent.extras as Bundle)["notification_data"] as NotificationData
                val transition = data.transition

                // Make Snackbar
                // A data-only message has no text: the banner then shows just its action.
                val createSnackbar = Snackbar.make(
                    findViewById<View>(R.id.container)!!,
                    data.text ?: "",
                    Snackbar.LENGTH_LONG
                )

                if (transition != null) {
                    createSnackbar.setAction(
                        getString(com.toridoll.renviza.android.R.string.notification_button_tap),
                        ClickListener(this@NotificationActivity, context, transition, data)
                    )
                }

                createSnackbar.view.findViewById<TextView>(R.id.snackbar_text)!!
                    .setTextColor(
                        ContextCompat.getColor(context, com.toridoll.renviza.android.R.color.whitePrimary)
                    )
                createSnackbar.show()
            }
        }

        LocalBroadcastManager.getInstance(this)
            .registerReceiver(notificationReceiver!!, IntentFilter("notification"))
    }

}
