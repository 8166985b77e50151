package com.renviza.common;

import android.content.SharedPreferences;

import e.a.d.l_2;

import j.p.f;
import j.p.j_2;
import j.p.r;

import m.o.c.g;

public final class AppLifecycleCounter implements j_2 {
  // Counts app starts in the preferences, stopping once the count reaches 10.
  @r(f.a.ON_START)
  public final void onStart() {
    SharedPreferences sharedPreferences = l_2.a;
    // If l_2.a is unset when the start event fires, this throws instead of counting.
    if (sharedPreferences == null) {
      g.j("preference");
      throw null;
    }
    // At 9 the count is written as 10, and after that it is never rewritten, so it stays at 10.
    if (sharedPreferences.getInt("start_app_count", 0) < 10) {
      SharedPreferences sharedPreferences2 = l_2.a;
      if (sharedPreferences2 == null) {
        g.j("preference");
        throw null;
      }
      int i = sharedPreferences2.getInt("start_app_count", 0) + 1;
      SharedPreferences sharedPreferences3 = l_2.a;
      if (sharedPreferences3 != null) {
        sharedPreferences3.edit().putInt("start_app_count", i).apply();
      } else {
        g.j("preference");
        throw null;
      }
    }
  }
}
