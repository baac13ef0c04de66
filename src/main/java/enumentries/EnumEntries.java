/*
 * List type with a KMappedMarker; EnumEntriesList implements it.
 */
package enumentries;

import java.util.List;

import markers.KMappedMarker;

public interface EnumEntries extends List, KMappedMarker {
}
