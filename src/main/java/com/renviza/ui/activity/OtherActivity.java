/*
 * Hosts many single-fragment screens in one container and picks the screen from the intent.
 * IntentFactory writes the ScreenType name under type_key and an optional Parcelable under
 * option_key. On first creation, onCreate reads these back, builds the matching fragment, copies
 * the payload into its arguments under a screen-specific key, and hands it to showFragment. A deep
 * link whose host equals the stamp host string skips that lookup, both at creation and when a new
 * intent reaches a running instance.
 */
package com.renviza.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.appcompat.app.ActionBar;
import androidx.core.view.WindowInsetsControllerCompat;

import app.api.InquiryCode;
import app.binding.ContainerBindingBase;
import app.model.UserProfile;
import app.model2.Transfer;
import app.model2.WebViewParameter;
import app.notification.NotificationActivity;
import app.profile.EditProfileFragment;
import app.profile.QuestionnaireFragment;
import app.profile.BrightnessFragment;
import app.profile.CheckUpdateFragment;
import app.profile.ConditionFragment;
import app.profile.ConfirmTransferFragment;
import app.profile.ContactFragment;
import app.profile.GetCouponFragment;
import app.profile.HomeFragment2;
import app.profile.InviteCodeFragment;
import app.profile.InviteFriendsFragment;
import app.profile.MyPageFragment;
import app.profile.OpenSourceLicenseFragment;
import app.profile.PassCodeFragment;
import app.profile.PrivacyPolicyFragment;
import app.profile.ProfileFragment;
import app.profile.QrReaderFragment;
import app.profile.RegisterProfileFragment;
import app.profile.CouponCodeFragment;
import app.profile.StampFragment;
import app.profile.TermsFragment;
import app.profile.TransferCodeFragment;
import app.profile.TransferFragment;
import app.profile.WebPageFragment;

import com.renviza.model.api.model.Coupon;
import com.toridoll.renviza.android.R;

public final class OtherActivity extends NotificationActivity
{
	/**
	 * A shared, stateless factory; going through it keeps the extras matched to the keys onCreate
	 * reads.
	 */
	public static final IntentFactory FACTORY = new IntentFactory();

	/**
	 * Replace removes whatever fragment is already in the container. The transaction is not added
	 * to the back stack, and commit runs it later on the main thread rather than at once.
	 */
	public final void showFragment(Fragment fragment)
	{
		FragmentManager fragmentManager = getSupportFragmentManager();
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		// puts the fragment into the container and commits the transaction
		transaction.replace(R.id.container, fragment);
		transaction.commit();
	}

	/**
	 * A null intent, a missing data URI or a missing host all give false, so the caller falls
	 * through to its normal handling; true means StampFragment was shown.
	 */
	public final boolean handleDeepLink(Intent intent)
	{
		Uri data = intent != null
			? intent.getData()
			: null;
		String host = data != null
			? data.getHost()
			: null;

		if (
			host != null &&
			host.equals(getString(R.string.deeplink_host_stamp))
		) {
			Fragment fragment = new StampFragment();
			showFragment(fragment);
			return true;
		}

		return false;
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		{
			View decorView = getWindow().getDecorView();
			// A light status bar appearance asks the system for dark status bar icons.
			new WindowInsetsControllerCompat(getWindow(), decorView).setAppearanceLightStatusBars(true);
		}

		ContainerBindingBase binding = ContainerBindingBase.inflate(getLayoutInflater());
		setContentView(binding.getRoot());

		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null)
		{
			actionBar.setDisplayHomeAsUpEnabled(true);
		}

		// Runs only on first creation. After recreation the FragmentManager restores the fragment
		// that was in the container, and building a new one here would replace it.
		if (savedInstanceState == null)
		{
			Intent intent = getIntent();

			// A deep link wins over any type_key extra in the same intent.
			if (handleDeepLink(intent))
			{
				return;
			}

			String stringType = intent.getStringExtra("type_key");
			// Without a type_key nothing is shown, and the container stays empty.
			if (stringType == null)
			{
				return;
			}

			// valueOf matches the exact constant name written by IntentFactory. A string that
			// names no constant throws IllegalArgumentException, so renaming a constant breaks
			// intents built with the old name.
			ScreenType type = ScreenType.valueOf(stringType);

			Fragment fragment = null;
			Bundle bundle = null;

			switch (type)
			{
				// Returning here shows the fragment just as the shared call after the switch
				// would.
				case CONFIRMARTION_TRANSFER:
				{
					fragment = new ConfirmTransferFragment();
					showFragment(fragment);
					return;
				}
				case REGISTER_PROFILE:
				{
					fragment = new RegisterProfileFragment();
					showFragment(fragment);
					return;
				}
				case TUTORIAL:
				{
					// The tutorial and how-to-use screens share HomeFragment2; the ScreenType
					// stored under fragment_type_key tells the two apart.
					fragment = new HomeFragment2();
					bundle = new Bundle();
					bundle.putSerializable("fragment_type_key", ScreenType.TUTORIAL);
					fragment.setArguments(bundle);
					break;
				}
				case SHOW_QR:
				{
					Coupon coupon = intent.getParcelableExtra("option_key");
					// The QR screen is shown even without a coupon, in which case it gets no
					// arguments at all.
					fragment = new BrightnessFragment();
					if (coupon != null)
					{
						bundle = new Bundle();
						bundle.putParcelable("coupon_key", coupon);
						fragment.setArguments(bundle);
					}
					break;
				}
				case TRANSFER:
				{
					Transfer transfer = intent.getParcelableExtra("option_key");
					// The transfer, coupon code, contact and web view screens need their payload.
					// When the option_key extra is missing, fragment stays null and nothing is
					// shown.
					if (transfer != null)
					{
						fragment = new TransferFragment();
						bundle = new Bundle();
						bundle.putParcelable("transfer_key", transfer);
						fragment.setArguments(bundle);
					}
					break;
				}
				case SHOW_COUPON_CODE:
				{
					Coupon coupon = intent.getParcelableExtra("option_key");
					if (coupon != null)
					{
						fragment = new CouponCodeFragment();
						bundle = new Bundle();
						bundle.putParcelable("coupon_key", coupon);
						fragment.setArguments(bundle);
					}
					break;
				}
				case CONDITION:
				{
					fragment = new ConditionFragment();
					break;
				}
				case HOW_TO_USE:
				{
					fragment = new HomeFragment2();
					bundle = new Bundle();
					bundle.putSerializable("fragment_type_key", ScreenType.HOW_TO_USE);
					fragment.setArguments(bundle);
					break;
				}
				case MYPAGE:
				{
					fragment = new MyPageFragment();
					break;
				}
				case USER_DATA:
				{
					fragment = new ProfileFragment();
					break;
				}
				case STAMP:
				{
					fragment = new StampFragment();
					break;
				}
				case INPUT_PASS_CODE:
				{
					fragment = new PassCodeFragment();
					break;
				}
				case INPUT_TRANSFER_CODE:
				{
					fragment = new TransferCodeFragment();
					break;
				}
				case INVITE_FRIENDS:
				{
					fragment = new InviteFriendsFragment();
					break;
				}
				case INPUT_INVITE_CODE:
				{
					fragment = new InviteCodeFragment();
					break;
				}
				case READ_QR:
				{
					fragment = new QrReaderFragment();
					break;
				}
				case CHECK_UPDATE:
				{
					fragment = new CheckUpdateFragment();
					break;
				}
				case CONTACT:
				{
					InquiryCode inquiryCode = intent.getParcelableExtra("option_key");
					if (inquiryCode != null)
					{
						fragment = new ContactFragment();
						bundle = new Bundle();
						// Only the code string is passed on, not the InquiryCode object.
						bundle.putString("code_key", inquiryCode.getCode());
						fragment.setArguments(bundle);
					}
					break;
				}
				case TERM:
				{
					fragment = new TermsFragment();
					break;
				}
				case PRIVACY_POLICY:
				{
					fragment = new PrivacyPolicyFragment();
					break;
				}
				case EDIT_PROFILE:
				{
					UserProfile profile = intent.getParcelableExtra("option_key");
					fragment = new EditProfileFragment();
					if (profile != null)
					{
						bundle = new Bundle();
						bundle.putParcelable("profile_key", profile);
						fragment.setArguments(bundle);
					}
					break;
				}
				case GET_COUPON:
				{
					// Read as a plain Parcelable, so whatever type the caller stored is forwarded
					// under coupon_key unchanged.
					Parcelable couponTransfer = intent.getParcelableExtra("option_key");
					fragment = new GetCouponFragment();
					if (couponTransfer != null)
					{
						bundle = new Bundle();
						bundle.putParcelable("coupon_key", couponTransfer);
						fragment.setArguments(bundle);
					}
					break;
				}
				case OPEN_SOURCE_LICENSE:
				{
					fragment = new OpenSourceLicenseFragment();
					break;
				}
				case ANY_WEB_VIEW:
				{
					WebViewParameter webViewParameter = intent.getParcelableExtra("option_key");
					if (webViewParameter != null)
					{
						fragment = new WebPageFragment();
						bundle = new Bundle();
						bundle.putParcelable("parameter_key", webViewParameter);
						fragment.setArguments(bundle);
					}
					break;
				}
				case QUESTIONNAIRE:
				{
					fragment = new QuestionnaireFragment();
					break;
				}
				default:
				{
				}
			}

			// Null here covers both a missing required payload and the empty default branch.
			if (fragment != null)
			{
				showFragment(fragment);
			}
		}
	}

	@Override
	public void onNewIntent(Intent intent)
	{
		super.onNewIntent(intent);
		// Only the deep link is checked on a new intent; its type_key extra is not read, so a
		// non-deep-link intent leaves the current screen as it is.
		handleDeepLink(intent);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		// The action bar's up arrow, enabled in onCreate, acts like the back button.
		if (item.getItemId() == android.R.id.home)
		{
			onBackPressed();
			return true;
		}

		return super.onOptionsItemSelected(item);
	}

	/**
	 * Values travel between screens by name, and TUTORIAL and HOW_TO_USE are also stored as
	 * Serializable arguments for HomeFragment2.
	 */
	public enum ScreenType
	{
		TUTORIAL,
		CONFIRMARTION_TRANSFER,
		REGISTER_PROFILE,
		SHOW_QR,
		SHOW_COUPON_CODE,
		CONDITION,
		MYPAGE,
		STAMP,
		USER_DATA,
		TRANSFER,
		INPUT_PASS_CODE,
		INPUT_TRANSFER_CODE,
		INVITE_FRIENDS,
		INPUT_INVITE_CODE,
		READ_QR,
		HOW_TO_USE,
		CONTACT,
		TERM,
		PRIVACY_POLICY,
		OPEN_SOURCE_LICENSE,
		EDIT_PROFILE,
		GET_COUPON,
		QUESTIONNAIRE,
		ANY_WEB_VIEW,
		CHECK_UPDATE
	}

	public static final class IntentFactory
	{
		public final Intent createIntent(
			Context context,
			ScreenType type,
			Parcelable content
		) {
			// An explicit intent for this activity. When content is null, option_key is left out,
			// and the screens that need it then show nothing.
			Intent intent = new Intent(context, OtherActivity.class);
			intent.putExtra("type_key", type.name());
			if (content != null)
			{
				intent.putExtra("option_key", content);
			}
			return intent;
		}
	}
}
