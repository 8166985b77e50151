/*
 * Keeps a persistent count of lifecycle start events in shared preferences, read from
 * AppPreferences.preference, which must be set before the first start event. Each start reads the
 * stored count and, while it is below 10, stores that count plus one.
 */
package com.renviza.common;

import android.content.SharedPreferences;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import kotlin.jvm.internal.Intrinsics;

import prefs.AppPreferences;

/**
 * onStart runs only while an instance is registered as an observer of a lifecycle.
 */
public final class AppLifecycleCounter implements LifecycleObserver {
  // Counts app starts in the preferences, stopping once the count reaches 10.
  @OnLifecycleEvent(Lifecycle.Event.ON_START)
  public final void onStart() {
    SharedPreferences sharedPreferences = AppPreferences.preference;
    // If AppPreferences.preference is unset when the start event fires, this throws instead of counting.
    if (sharedPreferences == null) {
      Intrinsics.throwUninitializedPropertyAccessException("preference");
      throw null;
    }
    // A missing key reads as 0, so the first start stores 1; a stored 9 becomes 10, after which
    // starts change nothing.
    if (sharedPreferences.getInt("start_app_count", 0) < 10) {
      SharedPreferences sharedPreferences2 = AppPreferences.preference;
      if (sharedPreferences2 == null) {
        Intrinsics.throwUninitializedPropertyAccessException("preference");
        throw null;
      }
      int count = sharedPreferences2.getInt("start_app_count", 0) + 1;
      SharedPreferences sharedPreferences3 = AppPreferences.preference;
      if (sharedPreferences3 != null) {
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // the next start sees the new count.
        sharedPreferences3.edit().putInt("start_app_count", count).apply();
      } else {
        Intrinsics.throwUninitializedPropertyAccessException("preference");
        throw null;
      }
    }
  }
}
