/*
 * Opens one of five my-page screens in OtherActivity by flag: 0 user data, 1 invite friends, 2 how
 * to use, 3 terms, and any other value the open-source licenses. Each branch checks the fragment
 * and the captured context for null, then starts the screen from the fragment with no payload.
 */
package app.profile;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.renviza.ui.activity.OtherActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsClickListener implements View.OnClickListener {

    public final int flag;

    /**
     * Captured at construction; MyPageFragment builds these listeners only when its own context is
     * non-null.
     */
    public final Context context;

    public SettingsClickListener(MyPageFragment owner, Context context, int flag) {
        super();
        this.owner = owner;
        this.context = context;
        this.flag = flag;
    }

    @Override
    public final void onClick(View v) {
        // The default case catches every value outside 0–3, so an unexpected flag opens the
        // license screen rather than failing.
        switch (flag) {
            case 0:
                Fragment fragment = owner;
                Context context = this.context;
                // These Kotlin checks throw NullPointerException if owner or context is null.
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(context, "$context");
                fragment.startActivity(OtherActivity.FACTORY.createIntent(context, OtherActivity.ScreenType.USER_DATA, null));
                break;
            case 1:
                fragment = owner;
                context = this.context;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(context, "$context");
                fragment.startActivity(OtherActivity.FACTORY.createIntent(context, OtherActivity.ScreenType.INVITE_FRIENDS, null));
                break;
            case 2:
                fragment = owner;
                context = this.context;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(context, "$context");
                fragment.startActivity(OtherActivity.FACTORY.createIntent(context, OtherActivity.ScreenType.HOW_TO_USE, null));
                break;
            case 3:
                fragment = owner;
                context = this.context;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(context, "$context");
                fragment.startActivity(OtherActivity.FACTORY.createIntent(context, OtherActivity.ScreenType.TERM, null));
                break;
            default:
                fragment = owner;
                context = this.context;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(context, "$context");
                fragment.startActivity(OtherActivity.FACTORY.createIntent(context, OtherActivity.ScreenType.OPEN_SOURCE_LICENSE, null));
                break;
        }
    }

    public final MyPageFragment owner;
}
