/*
 * Generates 50-character random ids by drawing each character independently from a fixed
 * 29-character alphabet with java.util.Random.
 */
package app.util;

import java.util.Random;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class RandomIdUtils {
  public static final Helper Companion = new Helper(null);

  /**
   * Companion holds the one shared instance; the public constructor ignores its marker and
   * delegates to the private one.
   */
  public static final class Helper {
    public Helper(DefaultConstructorMarker marker) {
      this();
    }

    private Helper() {}

    public final String generateId() {
      Random rand = new Random();
      StringBuilder token = new StringBuilder();
      for (int i = 0; i < 50; i++) {
        token.append("1234567890abcdefghijklmnopxyz".charAt(rand.nextInt("1234567890abcdefghijklmnopxyz".length())));
      }
      return token.toString();
    }
  }
}
