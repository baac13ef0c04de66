/*
 * Thin wrappers for reading, writing and observing boolean SharedPreferences entries. Companion
 * and helper point to the same Helper instance, and each method rejects null object arguments
 * through Kotlin's Intrinsics checks, which throw NullPointerException.
 */
package app.util;

import android.content.SharedPreferences;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class SharedPrefsUtil {
  public static final Helper Companion = new Helper(null);
  public static final Helper helper = Companion;

  public static final class Helper {
    public Helper(DefaultConstructorMarker marker) {
      this();
    }

    private Helper() {}

    /**
     * Returns false when the key is absent, and throws ClassCastException if the key holds a value
     * that is not a boolean.
     */
    public final boolean readBoolean(String key, SharedPreferences sharedPreferences) {
      Intrinsics.checkNotNullParameter(key, "key");
      Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
      return sharedPreferences.getBoolean(key, false);
    }

    /**
     * SharedPreferences holds listeners weakly, so the caller must keep its own reference or the
     * listener may stop being called.
     */
    public final void registerListener(SharedPreferences.OnSharedPreferenceChangeListener listener, SharedPreferences sharedPreferences) {
      Intrinsics.checkNotNullParameter(listener, "listener");
      Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
      sharedPreferences.registerOnSharedPreferenceChangeListener(listener);
    }

    public final void unregisterListener(SharedPreferences.OnSharedPreferenceChangeListener listener, SharedPreferences sharedPreferences) {
      Intrinsics.checkNotNullParameter(listener, "listener");
      Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
      sharedPreferences.unregisterOnSharedPreferenceChangeListener(listener);
    }

    /**
     * apply() updates the in-memory value at once and writes to disk asynchronously, so no result
     * or error is reported here.
     */
    public final void writeBoolean(String key, boolean value, SharedPreferences sharedPreferences) {
      Intrinsics.checkNotNullParameter(key, "key");
      Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
      SharedPreferences.Editor editor = sharedPreferences.edit();
      Intrinsics.checkNotNullExpressionValue(editor, "sharedPreferences.edit()");
      editor.putBoolean(key, value);
      editor.apply();
    }
  }
}
