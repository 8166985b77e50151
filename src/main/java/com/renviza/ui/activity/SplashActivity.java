/*
 * Launch screen that colors the status bar, shows SplashFragment and forwards a transition target
 * to it. The target is the URL of a Marketing Cloud push message if the intent carries one,
 * otherwise the transition extra. It also logs a push open and, while a user token is stored,
 * subscribes to the all_users FCM topic.
 */
package com.renviza.ui.activity;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.core.view.WindowInsetsControllerCompat;

import analytics.AnalyticsTracker;

import app.binding.FrameLayoutBindingBase;
import app.notification.NotificationActivity;
import app.profile.SplashFragment;

import com.google.firebase.messaging.FirebaseMessaging;
import com.salesforce.marketingcloud.notifications.NotificationManager;
import com.salesforce.marketingcloud.notifications.NotificationMessage;
import com.toridoll.renviza.android.R;

import prefs.AppPreferences;

public final class SplashActivity extends NotificationActivity
{
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		{
			Window window = getWindow();
			Resources resources = getResources();
			// Passing the theme resolves theme-dependent color values before the color is applied
			// directly to the window's status bar.
			int color = resources.getColor(R.color.redSecondary, getTheme());
			window.setStatusBarColor(color);
		}
		{
			View decorView = getWindow().getDecorView();
			new WindowInsetsControllerCompat(getWindow(), decorView).setAppearanceLightStatusBars(true);
		}

		FrameLayoutBindingBase binding = FrameLayoutBindingBase.inflate(getLayoutInflater());
		setContentView(binding.getRoot());

		// Worked out on every onCreate, but only used on first creation.
		String transition = null;
		{
			// Push Notifications
			NotificationMessage message = NotificationManager.extractMessage(getIntent());
			if (message != null)
			{
				transition = message.url();
			}
			if (transition == null)
			{
				transition = getIntent().getStringExtra("transition");
			}
		}

		if (savedInstanceState == null)
		{
			FragmentManager fragmentManager = getSupportFragmentManager();
			FragmentTransaction transaction = fragmentManager.beginTransaction();

			Fragment fragment = new SplashFragment();

			// Without a target, the fragment gets no arguments at all.
			if (transition != null)
			{
				Bundle bundle = new Bundle();
				bundle.putString("transition", transition);
				fragment.setArguments(bundle);
			}

			// puts the fragment into the container and commits the transaction
			transaction.replace(R.id.container, fragment);
			transaction.commit();
		}

		{
			// Push Notifications
			NotificationMessage message = NotificationManager.extractMessage(getIntent());
			// Runs on every onCreate, including recreation. The prefix marks the source, m_ for a
			// Marketing Cloud message id and f_ for an id extra, and the Marketing Cloud id wins
			// when both exist.
			if (message != null)
			{
				AnalyticsTracker.INSTANCE.logPushNotification("m_" + message.id());
			}
			else
			{
				String id = getIntent().getStringExtra("id");
				if (id != null)
				{
					AnalyticsTracker.INSTANCE.logPushNotification("f_" + id);
				}
			}
		}

		// The topic subscription is repeated on every onCreate while the stored user token is not
		// empty.
		if (!AppPreferences.preference.getString("user_token", "").isEmpty())
		{
			FirebaseMessaging.getInstance().subscribeToTopic("all_users");
		}

	}
}
