/*
 * Handles clicks for several screens from one class and picks the action by flag at click time.
 * Each branch first casts owner to its fragment type, then does one of these: starts a screen,
 * switches the main tab, opens a yes/no dialog whose result goes back to the fragment, shares an
 * invite code through a chooser, or posts questionnaire answers. The questionnaire branch reads
 * the answers from the fragment's view model and marks it loading. It leaves the response and the
 * final cleanup to callbacks on that view model, which also holds the request's Disposable.
 */
package app.profile;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.renviza.ui.activity.MainActivity;
import com.renviza.ui.activity.OtherActivity;
import com.toridoll.renviza.android.R;

import analytics.AnalyticsTracker;
import analytics.ApiHelper;
import app.callbacks.MultiCallback;
import app.codes.EventConsumer;
import app.codes.QuestionsViewModel;
import app.dialogs.ConfirmDialog;
import app.dialogs.ResultForwarder;
import app.model.QuestionAnswers;

import io.reactivex.disposables.Disposable;

import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One listener for several screens. Flag decides both the action and the type owner is cast to: 0
 * ConfirmTransferFragment, 1 HomeFragment, 2 HomeFragment2, 3 InviteFriendsFragment,
 * anything else QuestionnaireFragment. A mismatched owner throws ClassCastException on click.
 */
public final class FragmentClickListener implements View.OnClickListener {

    /**
     * Fixed at construction and read only in onClick to choose the branch.
     */
    public final int flag;

    public FragmentClickListener(BaseFragment owner, int flag) {
        super();
        this.owner = owner;
        this.flag = flag;
    }

    @Override
    public final void onClick(View view) {
        int storedFlag = flag;
        switch (storedFlag) {
            case 0:
                Fragment fragment = (ConfirmTransferFragment) owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // If the fragment is detached and has no context, the click does nothing.
                Context context = fragment.getContext();
                if (context != null) {
                    fragment.startActivity(OtherActivity.FACTORY.createIntent(context, OtherActivity.ScreenType.INPUT_TRANSFER_CODE, null));
                }
                break;
            case 1:
                fragment = (HomeFragment) owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Requires the host activity to be MainActivity; any other host makes this cast
                // throw.
                MainActivity activity = (MainActivity) fragment.requireActivity();
                activity.selectTab(R.id.menu_search_shop);
                break;
            case 2:
                fragment = (HomeFragment2) owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                String title = fragment.getString(R.string.select_transfer_new_user_dialog_title);
                Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.selec\u2026er_new_user_dialog_title)");
                String message = fragment.getString(R.string.select_transfer_new_user_dialog_message);
                Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.selec\u2026_new_user_dialog_message)");
                String yesLabel = fragment.getString(R.string.dialog_label_yes);
                Intrinsics.checkNotNullExpressionValue(yesLabel, "getString(R.string.dialog_label_yes)");
                String noLabel = fragment.getString(R.string.dialog_label_no);
                Intrinsics.checkNotNullExpressionValue(noLabel, "getString(R.string.dialog_label_no)");

                String requestKey = "keyTargetRequest";

                FragmentActivity hostActivity = fragment.getActivity();
                // Without an activity, no result listener is registered and no dialog is shown.
                if (hostActivity != null) {
                    ConfirmDialog dialog = new ConfirmDialog();
                    // The listener is registered before the dialog is shown and is bound to the
                    // view lifecycle, so this fragment gets no result once its view is destroyed.
                    fragment.getParentFragmentManager().setFragmentResultListener(requestKey, fragment.getViewLifecycleOwner(), new ResultForwarder(fragment, 18));
                    Bundle args = new Bundle();

                    args.putString("title_key", title);

                    args.putString("message_key", message);

                    args.putString("yes_button_key", yesLabel);

                    args.putString("no_button_key", noLabel);
                    // Title, message and both button labels go to the dialog as arguments, so they
                    // survive the fragment manager recreating the dialog.
                    dialog.setArguments(args);
                    FragmentManager supportFragmentManager = hostActivity.getSupportFragmentManager();
                    String tag = "tag";

                    dialog.show(supportFragmentManager, tag);
                }
                break;
            case 3:
                fragment = (InviteFriendsFragment) owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Context shareContext = fragment.getActivity();
                if (shareContext == null) {
                    break;
                }
                String code = ((InviteFriendsFragment) fragment).getViewModel().inviteCodeLive.getValue();
                // If no invite code is loaded yet, the click does nothing and no event is logged.
                if (code != null) {
                    Intent intent = new Intent().setAction("android.intent.action.SEND");
                    // The calling package is stored under both the androidx and the
                    // support-library key names, so a reader of either naming finds it.
                    intent.putExtra("androidx.core.app.EXTRA_CALLING_PACKAGE", shareContext.getPackageName());
                    intent.putExtra("android.support.v4.app.EXTRA_CALLING_PACKAGE", shareContext.getPackageName());
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                    Context candidate = shareContext;
                    Activity callingActivity;
                    // Unwraps ContextWrapper layers until an Activity is found. A context that is
                    // neither gives null, and the calling-activity extras are then skipped.
                    while (true) {
                        if (candidate instanceof ContextWrapper) {
                            if (candidate instanceof Activity) {
                                callingActivity = (Activity) candidate;
                                break;
                            } else {
                                candidate = ((ContextWrapper) candidate).getBaseContext();
                            }
                        } else {
                            callingActivity = null;
                            break;
                        }
                    }
                    if (callingActivity != null) {
                        ComponentName name = callingActivity.getComponentName();
                        intent.putExtra("androidx.core.app.EXTRA_CALLING_ACTIVITY", name);
                        intent.putExtra("android.support.v4.app.EXTRA_CALLING_ACTIVITY", name);
                    }
                    // The share text is a formatted resource that takes the invite code and the
                    // store URL as its two arguments.
                    intent.putExtra(Intent.EXTRA_TEXT, (CharSequence) fragment.getString(R.string.invite_friends_text_share, code, fragment.getString(R.string.store_url)));
                    intent.setType("text/plain");
                    intent.setAction("android.intent.action.SEND");
                    // Removing any stream extra, the clip data and the read-URI grant flag leaves
                    // a text-only share that grants the receiving app no file access.
                    intent.removeExtra(Intent.EXTRA_STREAM);
                    intent.setClipData(null);
                    intent.setFlags(intent.getFlags() & (~Intent.FLAG_GRANT_READ_URI_PERMISSION));
                    shareContext.startActivity(Intent.createChooser(intent, null));
                    AnalyticsTracker analyticsTracker = AnalyticsTracker.INSTANCE;
                    FirebaseAnalytics firebaseAnalytics = AnalyticsTracker.firebaseAnalytics;
                    if (firebaseAnalytics != null) {
                        Bundle params = new Bundle();
                        params.putString("shareInvitecode", code);
                        firebaseAnalytics.logEvent("shareInvitecode", params);
                    } else {
                        // The chooser has already been started here, so an unset firebaseAnalytics
                        // throws after the share sheet opens rather than stopping it.
                        Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                        throw null;
                    }
                }
                break;
            default:
                fragment = (QuestionnaireFragment) owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                QuestionsViewModel viewModel = ((QuestionnaireFragment) fragment).getViewModel();
                List<QuestionAnswers> answers = (List<QuestionAnswers>) viewModel.answers.getValue();
                // With null answers, no request is sent and loading is never switched on.
                if (answers != null) {
                    viewModel.setLoading(true);
                    // LinkedHashMap keeps insertion order, so the fields go out in answer order.
                    // Two answers give answers[0][question_id], answers[0][option_id],
                    // answers[1][question_id], answers[1][option_id].
                    Map map = new LinkedHashMap<>();
                    int answerIndex = 0;
                    for (QuestionAnswers answer : answers) {
                        map.put("answers[" + answerIndex + "][question_id]", answer.getQuestionId());
                        map.put("answers[" + answerIndex + "][option_id]", answer.getOptionId());
                        answerIndex++;
                    }
                    // doFinally runs its callback after either success or error, so it follows
                    // both subscribe callbacks.
                    Disposable disposable = ApiHelper.applySchedulers(ApiHelper.getService().postQuestions(map))
                            .doFinally(new MultiCallback(viewModel, 7))
                            .subscribe(new EventConsumer(viewModel, 1), new EventConsumer(viewModel, 0));

                    Intrinsics.checkNotNullExpressionValue(disposable, "disposable");
                    // Keeping the Disposable in the view model's collection ties the request to
                    // the view model rather than to this listener.
                    viewModel.disposables.add(disposable);
                }
                break;
        }
    }

    /**
     * Typed as Object; each branch casts it to the fragment type its flag requires, and a mismatch
     * throws on click.
     */
    public final Object owner;
}
