/*
 * Abstract RoomDatabase base with an empty companion holder; it declares no members of its own, so
 * any instance must come from a subclass.
 */
package com.cysatro.common.database;

import internal.DefaultConstructorMarker;

import room.RoomDatabase;

public abstract class CommonDatabase extends RoomDatabase {
   public static final CommonDatabase.Companion Companion = new CommonDatabase.Companion((DefaultConstructorMarker)null);

   public static final class Companion {
      private Companion() {
      }

      // $FF: synthetic method
      public Companion(final DefaultConstructorMarker $constructor_marker) {
         this();
      }
   }
}
