/*
 * Wraps a non-null enum array in an EnumEntriesList, throwing on null.
 */
package enumentries;

import internal.Intrinsics;

public abstract class EnumEntriesKt {
   public static final EnumEntries enumEntries(final Enum[] entries) {
      Intrinsics.checkNotNullParameter(entries, "entries");
      return (EnumEntries)(new EnumEntriesList(entries));
   }
}
