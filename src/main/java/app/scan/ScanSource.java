package app.scan;

import vm.Observable;

/**
 * The environmental sensor's readings (ScanResult2) for the capture screens.
 */
public interface ScanSource {
    Observable getResult();
}
