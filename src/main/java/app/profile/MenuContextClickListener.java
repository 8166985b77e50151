/*
 * Opens one of two screens from the my-page menu. Flag 0 starts the invite-code input screen and
 * any other value starts the privacy policy screen, both through OtherActivity's intent factory
 * with no payload.
 */
package app.profile;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.renviza.ui.activity.OtherActivity;

import kotlin.jvm.internal.Intrinsics;

public final class MenuContextClickListener implements View.OnClickListener {

    public final int flag;

    /**
     * Captured when the listener is built and used to create the intent, in place of the
     * fragment's context at click time.
     */
    public final Context context;

    public MenuContextClickListener(MyPageFragment owner, Context context, int flag) {
        super();
        this.owner = owner;
        this.context = context;
        this.flag = flag;
    }

    @Override
    public final void onClick(View v) {
        int storedFlag = flag;
        if (storedFlag == 0) {
            Fragment fragment = owner;
            Context context = this.context;
            // These Kotlin checks throw NullPointerException if the owner or the context was
            // passed as null.
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            Intrinsics.checkNotNullParameter(context, "$context");
            fragment.startActivity(OtherActivity.FACTORY.createIntent(context, OtherActivity.ScreenType.INPUT_INVITE_CODE, null));
        } else {
            Fragment fragment = owner;
            Context context = this.context;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            Intrinsics.checkNotNullParameter(context, "$context");
            fragment.startActivity(OtherActivity.FACTORY.createIntent(context, OtherActivity.ScreenType.PRIVACY_POLICY, null));
        }
    }

    public final MyPageFragment owner;
}
