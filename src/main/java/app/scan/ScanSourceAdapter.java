package app.scan;

import app.bluetooth.BluetoothScanner;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import vm.Observable;

/**
 * The environmental sensor as the capture screens read it: one BLE scan (BluetoothScanner) giving the
 * first reading or the errors that blocked it, or TIME_OUT when no sensor answered while the scan ran.
 */
public class ScanSourceAdapter implements ScanSource {
    private static final long SCAN_SECONDS = 25;

    private final BluetoothScanner scanner;

    public ScanSourceAdapter(BluetoothScanner scanner) {
        this.scanner = scanner;
    }

    @Override
    public Observable getResult() {
        return Observable.wrap(scanner.scanSingle()
                .timeout(SCAN_SECONDS, TimeUnit.SECONDS)
                .onErrorReturn(e -> ScanResult2.ofItems(Collections.singletonList(ScanError.TIME_OUT)))
                .doFinally(scanner::stop)
                .toObservable());
    }
}
