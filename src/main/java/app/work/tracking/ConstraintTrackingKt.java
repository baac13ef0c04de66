/*
 * Holds a log tag computed once in the static initializer, and two boolean checks that forward
 * their argument to private helpers.
 */
package app.work.tracking;

import e7.Logger;

import jo.Intrinsics;

public abstract class ConstraintTrackingKt {
   private static final String TAG;

   static {
      String tag = Logger.tagWithPrefix("ConstraintTrkngWrkr");
      // Throws if tagWithPrefix returns null, so TAG is only ever set to a non-null value.
      Intrinsics.checkNotNullExpressionValue(tag, "tagWithPrefix(\"ConstraintTrkngWrkr\")");
      TAG = tag;
   }

   public static final String getTAG() {
      return TAG;
   }

   public static final boolean isNotRoamingNetwork(androidx.work.impl.utils.futures.c_2 future) {
      return matchesNotRoaming(future);
   }

   public static final boolean isMeteredNetwork(androidx.work.impl.utils.futures.c_2 future) {
      return matchesMetered(future);
   }

   private static final boolean matchesMetered(androidx.work.impl.utils.futures.c_2 future) {
      // The helpers differ only in the androidx.work.c_2.a_2 value they pass to p, and they return
      // p's result.
      return future.p(androidx.work.c_2.a_2.c());
   }

   private static final boolean matchesNotRoaming(androidx.work.impl.utils.futures.c_2 future) {
      return future.p(androidx.work.c_2.a_2.a());
   }
}
