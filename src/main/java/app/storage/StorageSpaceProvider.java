/*
 * Reports the free, usable and total bytes of the volume that holds the app's files directory.
 * getObservableSource hands a reference to querySpace to s_2.r, not a result computed in advance.
 */
package app.storage;

import android.content.Context;

import app.source2.ObservableSource;
import app.space.StorageSpace;

import java.io.File;

import vm.s_2;

public class StorageSpaceProvider implements ObservableSource {
    private final Context context;

    StorageSpaceProvider(Context context) {
        this.context = context;
    }

    private StorageSpace querySpace(){
        File appScope = context.getFilesDir();
        long
                free = appScope.getFreeSpace(),
                usable = appScope.getUsableSpace(),
                total = appScope.getTotalSpace();
        // File's space methods return 0 when the path names no partition, and zero still counts as
        // available here. Only a negative reading yields unavailable.
        if(free >= 0L && usable >= 0L && total >= 0L)
            return StorageSpace.of(free, usable, total);
        else return StorageSpace.unavailable();
    }

    @Override
    public s_2 getObservableSource() {
        return s_2.r(this::querySpace);
    }
}
