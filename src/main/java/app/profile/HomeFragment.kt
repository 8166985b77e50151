/*
 * Fragment that builds the home screen from view-model state and from nearby-store searches driven
 * by the device location. onCreateView wires LiveData observers to the HomeViewModel, inflates the
 * layout and sends the stored user id and device identifiers to analytics, messaging and backend
 * services. On a fresh start, onViewCreated requests the home data and then runs the location
 * flow: permission, then location settings through LocationTracker, then onLocationChanged, which
 * searches stores and passes the result to the view model. The view model calls back into
 * showHome, showStores, onLoading and onError. All of these write into binding, so they depend on
 * onCreateView having run first.
 */
package app.profile

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.os.Bundle
import android.provider.Settings
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import analytics.AnalyticsTracker
import analytics.ApiHelper
import analytics.LocationTracker
import analytics.ProgressOverlay
import app.binding.DateTitleBinding
import app.binding.OrderTypeBindingBase
import app.binding.HomeBindingBase
import app.binding.PagerBinding
import app.binding.RatioImageItemBinding
import app.binding.StoreDistanceBindingBase
import app.codes.HomeConfigConsumer
import app.codes.HomeDataConsumer
import app.codes.HomeObserverAdapter
import app.codes.HomeViewModel
import app.model.HomeState
import app.model.NearbyStoreDetail
import app.model2.WrapError
import app.notification.ClickListener
import app.ui.adapter.BannerListAdapter
import app.ui.adapter.BannerPagerAdapter
import app.callbacks.MultiCallback
import com.appsflyer.AppsFlyerLib
import com.appsflyer.AppsFlyerProperties
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessaging
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import com.toridoll.renviza.android.R
import java.text.SimpleDateFormat
import java.util.Locale
import sdk.profile.ProfileIdListener
import sdk.profile.SuccessConsumer
import util.ImageBindingAdapter
import prefs.AppPreferences

/**
 * Serves as both the HomeViewModel.HomeView bound in onCreateView and the LocationTracker
 * callback, so view-model results and location events both arrive through the overrides below.
 */
class HomeFragment : BaseFragment(), HomeViewModel.HomeView, LocationTracker.LocationCallback {

    /**
     * Assigned in onCreateView; showHome, showStores and onLocationAvailabilityChanged read it, so
     * none of them may run before the layout is inflated.
     */
    private lateinit var binding: HomeBindingBase
    val viewModel: HomeViewModel by viewModels()
    /**
     * Registered as a field so registration happens before the fragment is created, as the
     * Activity Result API requires; checkLocationSettings hands it to LocationTracker, and its
     * result goes to a HomeFragmentCallbacks for this fragment.
     */
    private val settingsLauncher = registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult(),HomeFragmentCallbacks(this))
    /**
     * Granting continues to the settings check, and denial goes straight to
     * onLocationAvailabilityChanged(false), so the store area shows the placeholder rather than
     * staying blank.
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) checkLocationSettings() else onLocationAvailabilityChanged(false)
    }
    /**
     * Created in onViewCreated and stopped and cleared in onDetach; while it is null,
     * checkLocationSettings does nothing.
     */
    private var locationTracker: LocationTracker? = null

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?
    ): View {

        // Binds the view model to this view before the observers below are attached.
        viewModel.bind(viewLifecycleOwner, this)
        // Each observer is tied to viewLifecycleOwner, so it stops receiving values once the view
        // is destroyed.
        viewModel.home.observe(viewLifecycleOwner, HomeObserverAdapter(this, 0))
        viewModel.refreshEvent.observe(viewLifecycleOwner, MultiCallback(this, 27))
        viewModel.stores.observe(viewLifecycleOwner, HomeObserverAdapter(this, 1))

        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false)

        val version = 56

        val preference = AppPreferences.preference

        // Writes only when the code's number is larger than the stored one, so the stored value
        // never goes down; with nothing stored, the default 0 leads to 56 being written.
        if (version > preference.getInt("version_key", 0))
            preference.edit().putInt("version_key", version).apply()

        context?.also {
            // A missing id reads as the default 0, so the string check below sees "0".
            val userId = preference.getLong("user_id", 0).toString()
            if (it.resources.getBoolean(R.bool.marketing_cloud_enable)) {
                // An unset id is recorded as a non-fatal Crashlytics exception instead of being
                // sent; any other id goes to the Marketing Cloud SDK through ProfileIdListener,
                // and only when the resource flag enables it.
                if (userId == "null" || userId == "0") FirebaseCrashlytics.getInstance().recordException(Exception("UserID can't be setContactKey to MC. id:$userId"))
                else SFMCSdk.requestSdk(ProfileIdListener(userId))
            }
            val id = AppsFlyerProperties.getInstance().getString("AppUserId")
            // Sets the AppsFlyer customer user id only if none is recorded yet and a user id is
            // known.
            if (id.isNullOrEmpty() && userId != "0") AppsFlyerLib.getInstance().setCustomerUserId(userId)
        }
        // The token is fetched on every view creation until onLoadingFinished stores the flag as
        // true.
        if (!preference.getBoolean("device_token_registered", false))
            FirebaseMessaging.getInstance().token.addOnSuccessListener(HomeFragmentCallbacks(this))
        val androidId: String = Settings.Secure.getString(requireContext().contentResolver, Settings.Secure.ANDROID_ID)
        // Success goes to SuccessConsumer.INSTANCE and errors go to HomeConfigConsumer; the
        // subscription is kept in the view model's disposables.
        viewModel.disposables.add(ApiHelper.applySchedulers(ApiHelper.service.postOtherTerminalId(androidId)).subscribe(SuccessConsumer.INSTANCE, HomeConfigConsumer(viewModel, 1)))
        binding.storesSearch.setOnClickListener(FragmentClickListener(this,1))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Clears the activity title so the action bar shows the logo set below instead of text.
        requireActivity().title = null

        (activity as AppCompatActivity).supportActionBar?.apply {
            setDisplayShowHomeEnabled(true)
            // The home area must be shown and set to use the logo for setLogo to take effect.
            setDisplayUseLogoEnabled(true)
            setLogo(R.drawable.timeline_img_companylogo)
        }

        // A new tracker is made each time the view is created; onDetach stops it.
        locationTracker = LocationTracker(requireActivity(), this)

        // Only a fresh start loads home data and runs the location flow; a recreated fragment
        // restores from the bundle that onSaveInstanceState filled, with no new request or
        // permission prompt.
        if (savedInstanceState == null) {
            // Loading is switched on before subscribing, and the doFinally callback runs after
            // either success or error.
            viewModel.setLoading(true)
            val homeJob = ApiHelper.applySchedulers(ApiHelper.service.home())
                .doFinally(MultiCallback(viewModel, 26))
                .subscribe(HomeConfigConsumer(viewModel, 0), HomeDataConsumer(viewModel, 0))
            viewModel.disposables.add(homeJob)
            // Location permission is requested only when neither coarse nor fine access is granted
            if (ContextCompat.checkSelfPermission(requireContext(), ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(requireContext(), ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                // Asks for fine access; the answer arrives in permissionLauncher.
                permissionLauncher.launch(ACCESS_FINE_LOCATION)
            } else checkLocationSettings()
        } else viewModel.restoreState(savedInstanceState)
        val bundle = Bundle()
        // The first_registered flag is cleared once it is read, so firstViewHome is logged a
        // single time and later visits log viewHome.
        if (AppPreferences.preference.getBoolean("first_registered", false)) {
            AnalyticsTracker.firebaseAnalytics.logEvent("firstViewHome", bundle)
            AppPreferences.preference.edit().putBoolean("first_registered", false).apply()
        } else AnalyticsTracker.firebaseAnalytics.logEvent("viewHome", Bundle())
    }

    override fun onDetach() {
        super.onDetach()
        if (locationTracker != null) {
            // Stops updates so onLocationChanged is not called after the fragment is detached.
            locationTracker!!.stopUpdates()
        }
        locationTracker = null
    }

    override fun onResume() {
        super.onResume()
        // Logs a screen view on every resume, under the simple class name.
        AnalyticsTracker.INSTANCE.logScreenView(activity,  HomeFragment::class.java.simpleName)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // State is saved only while an activity is attached; viewModel.restoreState reads it back
        // in onViewCreated.
        activity?.also {viewModel.saveState(it, outState)}
    }

    override fun onError(error: WrapError) {
        showError(error.error, error.dialogType)
        // After the error is shown, it is handed back to the view model through clearError.
        viewModel.clearError()
    }

    override fun onLoading(loading: Boolean) {
        // Showing is delayed and hiding is immediate, both scoped to this fragment.
        if (loading) ProgressOverlay.INSTANCE.showDelayed(this, this)
        else ProgressOverlay.INSTANCE.hide(this, this)
    }

    /**
     * Each section is made visible only when its data is present. Unlike showStores, this method
     * appends to the containers without removing existing children.
     */
    override fun showHome(state: HomeState) {
        val layoutInflater = LayoutInflater.from(context)
        val urgentNews = state.urgentNews
        if (urgentNews != null) {
            val view = binding.urgentNews
            view.text = SpannableStringBuilder().apply {
                append(getString(R.string.home_urgent_news_text))
                // The span covers 0 to the length at this point, which is only the prefix, because
                // the title is appended afterward. EXCLUSIVE_EXCLUSIVE keeps the span from growing
                // over appended text, so with a 6-character prefix, characters 0–6 are bold and
                // the title is plain.
                setSpan(StyleSpan(Typeface.BOLD), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                append(urgentNews.title)
            }
            view.visibility = View.VISIBLE
            view.visibility = View.VISIBLE
            // A null onClick means the click opens the link with no extra analytics call.
            setTrackedClick(view, urgentNews.detailUrl, urgentNews.transition, null)
        }

        // topBanners may be null, hence isNullOrEmpty.
        if (!state.topBanners.isNullOrEmpty()) {
            val carousel = binding.carousel
            val indicator = binding.indicator
            val adapter = BannerPagerAdapter(state.topBanners)
            // The listener receives the clicked view, its position, URL and transition, and logs
            // the click through TopBannerLogger for that position.
            state.topBanners.forEach { _ -> adapter.itemClickListener = {view, position, detailUrl, transition -> setTrackedClick(view, detailUrl, transition) { TopBannerLogger(position).invoke() }}}
            with(carousel) {
                setAdapter(adapter)
                addBannerLifecycleObserver(viewLifecycleOwner)
                setScrollTime(200)
                setIndicator(indicator, false)
                visibility = View.VISIBLE
            }
            indicator.visibility = View.VISIBLE
        }

        val areaTakeaway = binding.takeawayLayout
        // The takeaway block is added on every call whatever the state; both buttons open fixed
        // URLs from string resources in the browser transition.
        val takeawayBinding: OrderTypeBindingBase = DataBindingUtil.inflate(layoutInflater, R.layout.item_takeaway, areaTakeaway, false)
        setTrackedClick(takeawayBinding.mobileOrder, getString(R.string.url_mobile_order), "browser", null)
        setTrackedClick(takeawayBinding.shopOrder, getString(R.string.url_shop_order), "browser", null)
        areaTakeaway.addView(takeawayBinding.root)
        // The nearby-store container and divider are shown here unconditionally; showStores and
        // onLocationAvailabilityChanged decide what appears inside.
        binding.nearStoresContainer.visibility = View.VISIBLE
        binding.underStoresDivider.visibility = View.VISIBLE

        if (state.bannerGroups.isNotEmpty()) {
            val areaBanner = binding.bannerLayout
            state.bannerGroups.forEach { block ->
                val title = block.title
                val items = block.banners
                // A group with exactly one banner uses the single-image layout, and any other size
                // uses a pager; a group of 3 becomes a pager with an offscreen limit of 3.
                val view = if (items.size == 1) {
                    val bannerBinding: RatioImageItemBinding = DataBindingUtil.inflate(layoutInflater, R.layout.item_single_banner, areaBanner, false)
                    val banner = items[0]
                    // An empty title hides the title view instead of showing blank text.
                    if (title.isEmpty()) bannerBinding.title.visibility = View.GONE
                    else bannerBinding.title.text = title
                    val imageView = bannerBinding.image
                    ImageBindingAdapter.setImageUrl(imageView, banner.imageUrl)
                    // The click logs "feedbanner_" followed by the banner id.
                    setTrackedClick(imageView, banner.detailUrl, banner.transition) {AnalyticsTracker.INSTANCE.logBannerClick("feedbanner_${banner.id}")}
                    bannerBinding.root
                } else {
                    val multiBannerBinding: PagerBinding = DataBindingUtil.inflate(layoutInflater, R.layout.item_multi_banner, areaBanner, false)
                    if (title.isEmpty()) multiBannerBinding.titleText.visibility = View.GONE
                    else multiBannerBinding.titleText.text = title
                    val pager = multiBannerBinding.pager
                    // Keeps every page's view alive, so neighbouring banners can show beside the
                    // current one.
                    pager.offscreenPageLimit = items.size
                    // Turning off clipping lets the adjacent pages, moved by the transformer's
                    // banner_offset, draw outside the pager's padding.
                    pager.clipToPadding = false
                    pager.clipChildren = false
                    pager.setPageTransformer(OffsetPageTransformer(pager.resources.getDimensionPixelOffset(R.dimen.banner_offset)))
                    val bannerAdapter = BannerListAdapter(items)
                    // The click logs through FeedBannerLogLambda for the clicked position.
                    bannerAdapter.itemClickListener = { view, position, detailUrl, transition -> setTrackedClick(view, detailUrl, transition) { FeedBannerLogLambda(position).invoke() } }
                    pager.adapter = bannerAdapter
                    multiBannerBinding.root
                }
                areaBanner.addView(view)
            }
            areaBanner.visibility = View.VISIBLE
        }

        val areaFree = state.freeArea
        if (areaFree.isNotEmpty()) {
            val linearLayout = binding.freeLayout
            areaFree.forEach { area ->
                val bannerBinding: RatioImageItemBinding = DataBindingUtil.inflate(layoutInflater, R.layout.item_single_banner, linearLayout, false)
                if (area.title.isEmpty()) bannerBinding.title.visibility = View.GONE
                else bannerBinding.title.text = area.title
                val imageView = bannerBinding.image
                ImageBindingAdapter.setImageUrl(imageView, area.imageUrl)
                setTrackedClick(imageView, area.detailUrl, area.transition) {AnalyticsTracker.INSTANCE.logBannerClick("freebanner_${area.id}")}
                linearLayout.addView(bannerBinding.root)
            }
            linearLayout.visibility = View.VISIBLE
        }

        val areaNews = state.news
        if (areaNews.isNotEmpty()) {
            val linearLayout = binding.newsLayout
            areaNews.forEach { news ->
                val newsBinding: DateTitleBinding = DataBindingUtil.inflate(layoutInflater, R.layout.item_news, linearLayout, false)
                val date = news.date
                // Converts a yyyy-MM-dd date to yyyy/MM/dd; a null or empty date, or a parse that
                // returns null, shows an empty string.
                newsBinding.dateText.text = if (!date.isNullOrEmpty()) SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(date)?.let {
                       return@let SimpleDateFormat("yyyy/MM/dd", Locale.getDefault()).format(it) } ?: ""
                else ""
                newsBinding.titleText.text = news.title
                val newsView = newsBinding.root
                // The whole news row is clickable, not just the title.
                setTrackedClick(newsView, news.detailUrl, news.transition, null)
                linearLayout.addView(newsView)
            }
            linearLayout.visibility = View.VISIBLE
        }

        val sns = state.sns
        if (sns != null) {
            // Each button opens its network's URL in the browser and logs that network's name.
            setTrackedClick(binding.twitterButton, sns.twitterUrl, "browser") {AnalyticsTracker.INSTANCE.logSnsClick("twitter")}
            setTrackedClick(binding.facebookButton, sns.facebookUrl, "browser") {AnalyticsTracker.INSTANCE.logSnsClick("facebook")}
            setTrackedClick(binding.instagramButton, sns.instagramUrl ,"browser") {AnalyticsTracker.INSTANCE.logSnsClick("instagram")}
            binding.snsLayout.visibility = View.VISIBLE
        }
    }

    /**
     * An empty list shows the "nothing" placeholder instead of the store list. Each list replaces
     * the rows of the one before.
     */
    override fun showStores(stores: List<NearbyStoreDetail>) {
        val inflater = LayoutInflater.from(context)
        val areaStore: LinearLayout = binding.storesLayout
        // Clearing first means a later location update does not leave rows behind.
        areaStore.removeAllViews()
        if (stores.isNotEmpty()) {
            stores.forEach { store ->
                val storesBinding : StoreDistanceBindingBase = DataBindingUtil.inflate(inflater, R.layout.item_store, areaStore, false)
                storesBinding.setStore(store)
                // The detail URL is the url_shop_detail resource with the store code appended
                // directly.
                setTrackedClick(storesBinding.rootLayout, getString(R.string.url_shop_detail) + store.storeCode, "browser", null)
                areaStore.addView(storesBinding.root)
            }
            binding.storesNothing.visibility = View.GONE
            areaStore.visibility = View.VISIBLE
        } else {
            binding.storesNothing.visibility = View.VISIBLE
            areaStore.visibility = View.GONE
        }
    }

    override fun onLoadingFinished() {
        // Stored so that onCreateView stops fetching the messaging token.
        AppPreferences.preference.edit().putBoolean("device_token_registered", true).apply()
    }

    override fun onLocationAvailabilityChanged(available: Boolean) {
        // Only loss is handled here; when location is available, the store views stay as they are
        // until showStores runs.
        if (!available) {
            binding.storesNothing.visibility = View.VISIBLE
            binding.storesLayout.visibility = View.GONE
        }
    }

    override fun onLocationChanged(lat: Double, lng: Double) {
        // Results go to HomeDataConsumer and errors go to SuccessConsumer.INSTANCE; the
        // subscription is registered with the view model.
        viewModel.addDisposable(ApiHelper.applySchedulers(ApiHelper.service.searchNearByStores(lat, lng)).subscribe(HomeDataConsumer(viewModel, 1), SuccessConsumer.INSTANCE))
    }

    /**
     * url may be null, and onClick is an optional extra action; ClickListener receives the
     * transition, this fragment, the url and onClick.
     */
    private fun setTrackedClick(view: View, url: String?, transition: String, onClick: (() -> Unit)?) =
        view.setOnClickListener(ClickListener(transition,this,url,onClick))

    companion object {
        const val DEFAULT_INDEX = 0
    }

    fun checkLocationSettings() {
        // Passes the settings launcher so the tracker can ask the user to turn on location; this
        // does nothing while locationTracker is null.
        locationTracker?.requestLocation(settingsLauncher)
    }
}
