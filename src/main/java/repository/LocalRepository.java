package repository;

import result.LookupResult;
import vm.s_2;

/**
 * Marker keys kept on the device.
 */
public interface LocalRepository {
    s_2<LookupResult> lookupAll();

    s_2<LookupResult> lookup(String page);
}
