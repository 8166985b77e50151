/*
 * Restarts the app from its splash screen when the restart dialog's button is pressed.
 */
package app.dialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.renviza.ui.activity.SplashActivity;

public final class RestartAppClickListener implements DialogInterface.OnClickListener {
    public final RestartDialog dialog;
    public final Context context;

    public RestartAppClickListener(RestartDialog restartDialog, Context context) {
        this.dialog = restartDialog;
        this.context = context;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        RestartDialog dialog = this.dialog;
        Context context = this.context;
        Intent intent = new Intent(context, SplashActivity.class);
        // NEW_TASK with CLEAR_TASK removes every existing activity in the task, so the splash
        // activity starts as the only one rather than on top of the current screens.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        dialog.startActivity(intent);
    }
}
