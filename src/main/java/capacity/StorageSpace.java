package capacity;

import app.storage.StorageSpaceProvider;

/**
 * Free, usable and total storage of the device, read through the StorageSpaceProvider.
 */
public class StorageSpace {
    private final StorageSpaceProvider provider;

    public StorageSpace(StorageSpaceProvider provider) {
        this.provider = provider;
    }
}
