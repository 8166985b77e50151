/*
 * Shows a set of swipeable tutorial pages with a tab strip as the page indicator. In tutorial mode
 * it also adds skip and start buttons that change with the current page. onCreateView reads the
 * screen type from the fragment arguments and sets isTutorial from it. That flag then drives the
 * buttons, the action bar in onViewCreated and the screen name logged in onResume, so those
 * methods rely on onCreateView having run first. When the bound view model reports an unread
 * check, the fragment opens the questionnaire screen, finishes its activity and passes the user id
 * to marketing and analytics.
 */
package app.profile

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import app.binding.TabsBindingBase
import app.codes.SimpleViewModel
import app.codes.UnreadViewModel
import app.dialogs.ConfirmDialog
import app.ui.adapter.ActionClickListener
import app.ui.adapter.ItemClickListener
import app.ui.adapter.TutorialAdapter
import analytics.AnalyticsTracker
import analytics.ProgressOverlay
import com.google.android.material.tabs.TabLayout
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.android.material.tabs.TabLayoutMediator
import com.renviza.ui.activity.OtherActivity
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import com.toridoll.renviza.android.R
import sdk.profile.ProfileIdListener

class HomeFragment2 : UnreadObserverFragment(), ConfirmDialog.ConfirmCallback {
    /**
     * Defaults to TUTORIAL, so a fragment without arguments or without "fragment_type_key" behaves
     * as the tutorial.
     */
    var fragmentType: OtherActivity.ScreenType = OtherActivity.ScreenType.TUTORIAL
    var isTutorial: Boolean = false
    /**
     * viewModels creates the model lazily and scopes it to this fragment, and viewModel hands this
     * same instance to the base class.
     */
    val viewModelLazy: Lazy<SimpleViewModel> = viewModels<SimpleViewModel>()
    val simpleViewModel: SimpleViewModel
        get() = viewModelLazy.value
    override val viewModel: UnreadViewModel<*>
        get() = simpleViewModel

    override fun onCreateView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View? {
        val simpleViewModel: SimpleViewModel = this.simpleViewModel
        // Binding to viewLifecycleOwner ends observation when the view is destroyed, even if the
        // fragment instance lives on.
        simpleViewModel.bind(viewLifecycleOwner, this)
        val binding: TabsBindingBase = TabsBindingBase.inflate(layoutInflater, viewGroup, false)
        val viewPager: ViewPager2 = binding.viewPager
        var tabs: TabLayout = binding.tabs
        val transferButton: AppCompatButton = binding.transferButton
        val newButton: AppCompatButton = binding.newButton
        val skipButton: AppCompatButton = binding.skipButton
        val arguments: Bundle? = this.arguments
        if (arguments != null && arguments.containsKey("fragment_type_key")) {
            // The cast throws if the stored value is not a ScreenType.
            this.fragmentType = arguments.getSerializable("fragment_type_key") as OtherActivity.ScreenType
        }
        this.isTutorial = this.fragmentType == OtherActivity.ScreenType.TUTORIAL
        // The page callback changes buttons only in tutorial mode, so in any other mode these
        // three stay hidden on every page.
        if (!this.isTutorial) {
            skipButton.setVisibility(View.GONE)
            transferButton.setVisibility(View.GONE)
            newButton.setVisibility(View.GONE)
        }
        val context: Context? = this.context
        // Without a context the pager gets no adapter and no button gets a listener, but the
        // inflated view is still returned.
        if (context != null) {
            val adapter: TutorialAdapter = TutorialAdapter(context)
            viewPager.setAdapter(adapter)
            // The tab configuration lambda is empty, so tabs get no text and only mark the current
            // page.
            TabLayoutMediator(tabs, viewPager) { _, _ -> }.attach()
            viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    if (this@HomeFragment2.isTutorial) {
                        // The start buttons replace skip and the indicator on the last page
                        if (position == adapter.tutorialPages.size - 1) {
                            // With three pages only position 2 takes this branch. INVISIBLE,
                            // unlike GONE, keeps skip and the tabs holding their layout space.
                            transferButton.setVisibility(View.VISIBLE)
                            newButton.setVisibility(View.VISIBLE)
                            skipButton.setVisibility(View.INVISIBLE)
                            tabs.setVisibility(View.INVISIBLE)
                        }
                        else {
                            transferButton.setVisibility(View.GONE)
                            newButton.setVisibility(View.GONE)
                            skipButton.setVisibility(View.VISIBLE)
                            tabs.setVisibility(View.VISIBLE)
                        }
                    }
                }
            })
            binding.newButton.setOnClickListener(FragmentClickListener(this, 2))
            binding.transferButton.setOnClickListener(ItemClickListener(this, context, 1))
            binding.skipButton.setOnClickListener(ActionClickListener(viewPager, adapter, 2))
        }
        return binding.root
    }

    /**
     * A confirmation from the dialog registers the user with false, whereas SplashFragment passes
     * true after a passing device check.
     */
    override fun onConfirm() {
        registerUser(false)
    }

    override fun onUnreadChecked() {
        val activity: Activity? = this.activity
        if (activity != null) {
            // The questionnaire is started before this activity finishes, and the activity
            // reference is still used for resources after finish().
            this.startActivity(OtherActivity.FACTORY.createIntent(activity, OtherActivity.ScreenType.QUESTIONNAIRE, null))
            activity.finish()
            val userState = this.simpleViewModel.userState
            // A missing userState or userId becomes 0L, so id is "0" and Crashlytics records an
            // exception instead of a marketing SDK request. A userId of 42 gives "42", which is
            // sent.
            val id: String = "" + (userState?.userId ?: 0L)
            if (activity.resources.getBoolean(R.bool.marketing_cloud_enable)) {
                if (id != "null" && id != "0") {
                    SFMCSdk.requestSdk(ProfileIdListener(id))
                }
                else {
                    FirebaseCrashlytics.getInstance().recordException(Exception("UserID can't be setContactKey to MC. id:" + id))
                }
            }
            AnalyticsTracker.INSTANCE.setUserId(id)
            // Analytics gets the user id before the "clear" tutorial event whether or not the
            // marketing flag is on.
            AnalyticsTracker.INSTANCE.logTutorial("clear")
        }
    }

    override fun onLoading(loading: Boolean) {
        if (loading) {
            ProgressOverlay.INSTANCE.show(this, this)
        }
        else {
            ProgressOverlay.INSTANCE.hide(this, this)
        }
    }

    override fun onResume() {
        super.onResume()
        // Tutorial mode is logged as "TutorialFragment", and every other mode is logged under this
        // class's simple name.
        AnalyticsTracker.INSTANCE.logScreenView(activity, if (this.isTutorial) "TutorialFragment" else HomeFragment2::class.java.simpleName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (this.isTutorial) {
            // Only tutorial mode hides the action bar; other modes keep it and set its title. The
            // cast throws if the host is not an AppCompatActivity.
            val appCompatActivity: AppCompatActivity = activity as AppCompatActivity
            val supportActionBar: ActionBar? = appCompatActivity.supportActionBar
            supportActionBar?.hide()
        }
        else {
            val activity: FragmentActivity = requireActivity()
            activity.setTitle(R.string.how_to_use_title)
        }
    }

    companion object {
        const val NO_FLAG: Int = 0
    }
}
