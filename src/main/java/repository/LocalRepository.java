package repository;

import vm.s_2;

/**
 * Marker keys kept on the device.
 */
public interface LocalRepository {
    s_2 lookupAll();

    s_2 lookup(String page);
}
