/*
 * Click handler owned by a GetCouponFragment whose action code picks the behaviour: 0 finishes the
 * hosting activity, and any other value starts MainActivity from its companion intent factory with
 * argument 2, replacing the current task.
 */
package app.profile;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.renviza.ui.activity.MainActivity;

public final class ButtonClickListener implements View.OnClickListener {

    public final int action;
    public final GetCouponFragment owner;

    public ButtonClickListener(final GetCouponFragment owner, final int action) {
        super();
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View it) {
        switch (action) {
            case 0:
                // Closes the hosting activity
                GetCouponFragment fragment = owner;
                Activity activity = fragment.getActivity();
                if (activity != null) {
                    activity.finish();
                }
                break;
            default:
                // Restarts MainActivity in a new task
                final var target = owner;
                final var context = target.getContext();
                // A fragment that is not attached has no context, so the click then does nothing.
                if (context == null) {
                    break;
                }
                final var intent = MainActivity.Companion
                        .createIntent(context, 2);
                // NEW_TASK together with CLEAR_TASK removes every activity already in the task, so
                // back cannot return to the coupon screen.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                target.startActivity(intent);
                break;
        }
    }
}
