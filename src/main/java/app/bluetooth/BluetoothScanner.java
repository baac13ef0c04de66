/*
 * Runs a Bluetooth LE scan that turns the first advertisement accepted by the BMDevice classes
 * into a Measurement of temperature, humidity and dew point. start checks the adapter and location
 * permission, registers a ScanCallback and schedules restartTask, which stops and restarts the
 * scan every five seconds a bounded number of times. Each scan result passes through
 * AdvertisementParser and BMDeviceMap, and a BMTempHumi23 reading is sent to the listener and
 * stops the scan. scanSingle adapts this listener flow to a single ScanResult2 carrying either the
 * value or the errors.
 */
package app.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.util.Log;

import app.core.TemperatureConverter;
import app.image.dao.Measurement;
import app.scan.ScanError;
import app.scan.ScanResult2;

import com.cysatro.vrsitetour.bluetoothsensor.bluemaestrodevices.BMDevice;
import com.cysatro.vrsitetour.bluetoothsensor.bluemaestrodevices.BMDeviceMap;
import com.cysatro.vrsitetour.bluetoothsensor.bluemaestrodevices.BMTempHumi23;

import java.util.ArrayList;
import java.util.List;

import vm.s_2;

public class BluetoothScanner
{
  private BluetoothAdapter adapter;
  private Context context;
  private ScanListener listener;
  /**
   * new Handler() binds to the Looper of the thread that constructs the scanner, so restartTask
   * runs on that thread.
   */
  private Handler handler = new Handler();
  private int restartCount = 0;
  private int maxRestarts = 4;
  private final int scanPeriodMs = 5000;
  /**
   * Holds the callback of the latest scan so that stopScan2 can stop that same scan.
   */
  private Object scanCallback;
  private volatile Measurement result;
  private volatile ArrayList errors;

  /**
   * Returns false without notifying anyone when there is no adapter; otherwise it collects every
   * unmet condition so the listener gets them in one onErrors call.
   */
  private boolean checkReadiness()
  {
    ArrayList errors = new ArrayList();
    if (this.adapter == null) {
      return false;
    }
    if (!this.adapter.isEnabled()) {
      errors.add(ScanError.BLUETOOTH_NOT_ENABLED);
    }
    if (!hasPermission("android.permission.ACCESS_FINE_LOCATION",
                       false)) {
      errors.add(ScanError.NO_LOCATION_PERMISSION);
    }
    if ((!errors.isEmpty()) &&
        (this.listener != null))
    {
      this.listener.onErrors(errors);
      return false;
    }
    return true;
  }

  private boolean hasPermission(String permission, boolean requestPermission)
  {
    boolean hasPermission = androidx.core.content.ContextCompat.checkSelfPermission(this.context, permission) ==
                               PackageManager.PERMISSION_GRANTED;
    return hasPermission;
  }

  private void processAdvertisement(BluetoothDevice device, int rssi,
                                    byte[] scanRecord)
  {
    AdvertisementParser parser = null;
    parser = new AdvertisementParser(scanRecord);
    BMTempHumi23 scannedDevice = null;

    Measurement result = null;
    if (!BMDevice.isBMDevice(parser.getFrame())) {
      return;
    }
    // The byte at index 3 of the frame selects the device version, except for one advertised
    // device name, which forces version 1.
    byte deviceType = parser.getFrame()[3];
    if ("Tempo Disc T".equals(device.getName())) {
      deviceType = 1;
    }
    BMDeviceMap db = BMDeviceMap.INSTANCE;
    // A cached device for the same address is updated in place only when its version matches; a
    // version change replaces it with a new device from createDevice.
    BMDevice currentDevice = db.getDevice(device.getAddress());
    if ((currentDevice != null) && (deviceType == currentDevice.getVersion())) {
      currentDevice.updateWithInfo(device);
    } else {
      currentDevice = db.createDevice(deviceType, device);
    }
    try
    {
      currentDevice.updateWithData(rssi, "", parser.getFrame(),
                                   parser.getPayload());
    }
    catch (ArrayIndexOutOfBoundsException exc)
    {
      // An index error while decoding the frame and payload is logged and the advertisement is
      // dropped, so scanning goes on.
      Log.e("BMDeviceMap", "Exception: Device " +
                           device.getAddress() + "(" + device.getName() +
                           ") is still in development.");
      return;
    }
    if ((currentDevice instanceof BMTempHumi23)) {
      scannedDevice = (BMTempHumi23) currentDevice;
    }
    if (scannedDevice != null)
    {
      result = new Measurement();
      double temperatureC = scannedDevice.getCurrentTemperature("\u00ba C");
      result.setTemperature(TemperatureConverter.fromCelsius((float)
              temperatureC));
      result.setHumidity((float) scannedDevice.getCurrentHumidity());
      double dewPointC = scannedDevice.getCurrentDewPoint("\u00ba C");
      result.setDewPoint(TemperatureConverter.fromCelsius((float)
              dewPointC));
    }
    if ((result != null) && (this.listener != null))
    {
      this.listener.onResult(result);
      // The first complete reading ends the scan and cancels pending restarts.
      stop();
    }
  }

  private void startScan2()
  {
    if ((this.adapter != null) && (this.adapter.isEnabled()))
    {
      final ScanCallback callback = new ScanCallback()
      {
        @Override
        public void onBatchScanResults(List<ScanResult> results)
        {
          super.onBatchScanResults(results);
        }

        @Override
        public void onScanFailed(int errorCode)
        {
          super.onScanFailed(errorCode);
          // errors is created lazily and then appended to, so repeated failures within one
          // scanSingle run accumulate. Any exception here, including one from a null listener, is
          // printed and swallowed.
          if (BluetoothScanner.this.errors == null) {
            BluetoothScanner.this.errors = new ArrayList();
          }
          try
          {
            BluetoothScanner.this.errors.add(
                    ScanError.BLUETOOTH_SCAN_FAIL);
            BluetoothScanner.this.listener.onErrors(
                    BluetoothScanner.this.errors);
          }
          catch (Exception error)
          {
            error.printStackTrace();
          }
        }

        @Override
        public void onScanResult(int callbackType,
                                 ScanResult result)
        {
          super.onScanResult(callbackType, result);
          byte[] scanRecord = null;
          if (result.getScanRecord() != null) {
            scanRecord = result.getScanRecord().getBytes();
          }
          BluetoothDevice scanDevice = null;
          if (result.getDevice() != null) {
            scanDevice = result.getDevice();
          }
          if ((scanRecord != null) && (scanDevice != null)) {
            BluetoothScanner.this.processAdvertisement(
                    scanDevice, result.getRssi(), scanRecord);
          }
        }
      };
      this.scanCallback = callback;
      this.adapter.getBluetoothLeScanner().startScan(callback);
      // Each start schedules one restart, and restartTask calls startScan2 again, which schedules
      // the next.
      this.handler.postDelayed(this.restartTask, 5000L);
    }
  }

  public BluetoothScanner(Context context)
  {
    this.context = context;
  }

  // Restarts the scan after each period, up to maxRestarts times
  private Runnable restartTask = new Runnable()
  {
    @Override
    public void run()
    {
      try
      {
        // Allows up to maxRestarts (4) restarts, each 5000 ms apart; restartCount is only ever
        // incremented, never reset, in this class.
        if (restartCount < maxRestarts)
        {
          stopScan2();
          restartCount += 1;
          startScan2();
        }
      }
      catch (Exception e) {}
    }
  };

  public void stop()
  {
    stopScan2();
    // removeCallbacks drops any pending restartTask so a stopped scan is not restarted.
    if (handler != null) {
      handler.removeCallbacks(restartTask);
    }
  }

  public void start(ScanListener listener)
  {
    this.listener = listener;
    BluetoothManager manager = (BluetoothManager)
            this.context.getSystemService("bluetooth");
    this.adapter = manager.getAdapter();
    if (checkReadiness()) {
      startScan2();
    }
  }

  public s_2 scanSingle()
  {
    // Clearing the fields first makes onScanFailed start a new error list for this run.
    this.result = null;
    this.errors = null;
    // The listener passes ScanResult2.ofValue or ScanResult2.ofItems to subject.g and then calls
    // onComplete, so whichever outcome arrives first is followed by completion.
    final tn.a_2 subject = tn.a_2.V();
    start(new ScanListener()
    {
      @Override
      public void onResult(Measurement result)
      {
        BluetoothScanner.this.result = result;
        subject.g(ScanResult2.ofValue(result));
        subject.onComplete();
      }

      @Override
      public void onErrors(ArrayList errors)
      {
        BluetoothScanner.this.errors = errors;
        subject.g(ScanResult2.ofItems(errors));
        subject.onComplete();
      }
    });
    return s_2.s(subject);
  }

  public void stopScan2()
  {
    if (this.adapter != null) {
      if ((this.scanCallback != null) &&
          ((this.scanCallback instanceof ScanCallback)))
      {
        // Stops the scan and flushes pending results for the stored callback; does nothing when no
        // scan was started or the adapter is missing.
        this.adapter.getBluetoothLeScanner().stopScan((ScanCallback)
                this.scanCallback);
        this.adapter.getBluetoothLeScanner().flushPendingScanResults((ScanCallback)
                this.scanCallback);
      }
    }
  }

  /**
   * onResult receives one Measurement; onErrors receives a list of ScanError values.
   */
  public static abstract interface ScanListener
  {
    public abstract void onResult(Measurement paramMeasurement);

    public abstract void onErrors(ArrayList paramArrayList);
  }
}
