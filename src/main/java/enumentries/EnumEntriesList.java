/*
 * Read-only List view over an enum array. It stores the array reference, and its lookups index by
 * an element's ordinal rather than scanning. That gives constant-time membership and index checks,
 * which are correct when entries[i] has ordinal i.
 */
package enumentries;

import java.io.Serializable;

import collections.AbstractList;
import collections.ArraysKt;

import internal.Intrinsics;

final class EnumEntriesList extends AbstractList implements EnumEntries, Serializable {
   private final Enum[] entries;

   public EnumEntriesList(Enum[] entries) {
      super();
      Intrinsics.checkNotNullParameter(entries, "entries");
      this.entries = entries;
   }

   @Override
   public int getSize() {
      return this.entries.length;
   }

   @Override
   public final boolean contains(Object element) {
      // Null and non-enum values return false without touching the array.
      if (!(element instanceof Enum)) {
         return false;
      } else {
         return this.containsEntry((Enum)element);
      }
   }

   public boolean containsEntry(Enum element) {
      Intrinsics.checkNotNullParameter(element, "element");
      // getOrNull yields null for an out-of-range ordinal; with 3 entries, a foreign constant of
      // ordinal 5 gives null != element and so false.
      return ((Enum)ArraysKt.getOrNull(this.entries, element.ordinal())) == element;
   }

   @Override
   public Enum get(int index) {
      // Throws for any index outside 0 to length-1.
      AbstractList.Companion.checkElementIndex(index, this.entries.length);
      return this.entries[index];
   }

   @Override
   public final int indexOf(Object element) {
      if (!(element instanceof Enum)) {
         return -1;
      } else {
         return this.indexOfEntry((Enum)element);
      }
   }

   public int indexOfEntry(Enum element) {
      Intrinsics.checkNotNullParameter(element, "element");
      int ordinal = element.ordinal();
      // A constant of another enum that shares an ordinal fails the identity check and gets -1.
      return ((Enum)ArraysKt.getOrNull(this.entries, ordinal)) != element ? -1 : ordinal;
   }

   @Override
   public final int lastIndexOf(Object element) {
      if (!(element instanceof Enum)) {
         return -1;
      } else {
         return this.lastIndexOfEntry((Enum)element);
      }
   }

   /**
    * Delegates to indexOf, which can only report the element's ordinal, so the first and last
    * index are always the same.
    */
   public int lastIndexOfEntry(Enum element) {
      Intrinsics.checkNotNullParameter(element, "element");
      return this.indexOf(element);
   }
}
