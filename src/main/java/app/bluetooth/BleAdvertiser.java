/*
 * Broadcasts a Bluetooth LE advertisement whose manufacturer data carries a flag byte, the
 * configured payload, a code and a sync byte. Callers start or restart advertising through
 * startAdvertise or startAdvertiseFull, and end it with stopAdvertise. The system advertiser is
 * looked up on the first start and reused afterwards. Each start first stops the previous
 * advertisement with the shared callback, so a new call replaces the data being sent. Results
 * arrive asynchronously in that callback, which only logs them.
 */
package app.bluetooth;

import android.annotation.TargetApi;
import android.app.Application;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.AdvertiseCallback;
import android.bluetooth.le.AdvertiseData;
import android.bluetooth.le.AdvertiseSettings;
import android.bluetooth.le.BluetoothLeAdvertiser;
import android.content.Context;
import android.os.Build;

import app.config.BluetoothConfig;
import logging.Logger2;
import app.util.ByteUtils;

@TargetApi(Build.VERSION_CODES.M)
public class BleAdvertiser {

  private BluetoothConfig config; //Конфигурация оборудования
  /**
   * Obtained on the first start and null until then, which is why stopAdvertise checks it.
   */
  private BluetoothLeAdvertiser advertiser;

  private boolean pairAllowed; //Разрешено ли спряжение в данный момент
  private boolean cmdWait;
  private boolean serviceSync;
  private boolean advertising;
  private Context context;

  public BleAdvertiser(Application app, BluetoothConfig config)
  {
    this.config = config;
    this.context = app;
  }

  // Manufacturer data: flags byte, configuration bytes, then the data (0xFFFF if empty) and the sync flag
  private AdvertiseData buildAdvertiseData(
    boolean isPair, boolean isCMDWait, boolean isServiceSynchronization, byte[] advertiseCode)
    {
      byte[] buffer;
      byte flags;

      if(isPair)
      {
        Logger2.info("isPairAllow=");
        buffer=config.getAdvertisingPayload();
        flags=0x30;

      }
      else{
        buffer=config.getAdvertisingPayload();
        flags=0x35;
      }
      if(isCMDWait)
      {
        flags |= (byte)0x80;
      }

      if (advertiseCode.length == 0) { advertiseCode = new byte[] {(byte) 0xFF, (byte)0xFF};}
      byte[] syncFlag = new byte[] { (byte)(isServiceSynchronization ? 1 : 0)};
      advertiseCode = ByteUtils.concat (advertiseCode, syncFlag);


      // Example: pair false, command wait true, a three-byte payload, an empty code and no sync
      // give flags 0x35 | 0x80 = 0xB5 and a final buffer of B5 p0 p1 p2 FF FF 00, seven bytes.
      buffer = ByteUtils.concat(new byte[] { flags }, buffer);
      buffer = ByteUtils.concat(buffer, advertiseCode);


      AdvertiseData data = new AdvertiseData.Builder()
        .setIncludeTxPowerLevel(false)
        .addManufacturerData(0xFFAF, buffer).build();

      return data;
    }

  /**
   * Sends a plain status advertisement with no sync and an empty code, which buildAdvertiseData
   * replaces with FF FF.
   */
  public void startAdvertise(boolean isPairMsg, boolean isCmdWait)
  {
    startAdvertiseFull(isPairMsg,isCmdWait, false, new byte[] {});
  }

  public void startAdvertiseFull(boolean isPairMsg, boolean isCmdWait, boolean isServiceSynchronization,  byte[] advertiseCode)
  {
    Logger2.info("startAdvertise isPairAllow=%b, isCMDWait=%b, isServiceSynchronization=%b",
      isPairMsg, isCmdWait, isServiceSynchronization);

    this.pairAllowed = isPairMsg;
    this.cmdWait = isCmdWait;
    this.advertising = true;
    this.serviceSync = isServiceSynchronization;

    if(advertiser==null){
      BluetoothManager bluetoothManager =
        (BluetoothManager) this.context.getSystemService(Context.BLUETOOTH_SERVICE);
      advertiser=bluetoothManager.getAdapter().getBluetoothLeAdvertiser();
    }

    // Stopping with the same callback before starting lets a repeated call swap the data. Starting
    // again on a callback still in use would instead fail with ADVERTISE_FAILED_ALREADY_STARTED.
    advertiser.stopAdvertising(callback);
    AdvertiseSettings settings = new AdvertiseSettings.Builder()
      .setAdvertiseMode(AdvertiseSettings.ADVERTISE_MODE_LOW_LATENCY)
      .build();

    AdvertiseData data = buildAdvertiseData(this.pairAllowed, this.cmdWait, isServiceSynchronization, advertiseCode);

    // The outcome is reported later through callback, including failures such as data too large
    // for the advertising packet.
    advertiser.startAdvertising(settings, data,  callback);
  }

  public void stopAdvertise()
  {
    this.advertising = false;
    if(this.advertiser!=null)
      this.advertiser.stopAdvertising(callback);
  }

  /**
   * The same object must be passed to every start and stop, because the platform identifies the
   * advertisement to stop by its callback.
   */
  public final AdvertiseCallback callback = new AdvertiseCallback() {
    @Override
    public void onStartFailure(int errorCode) {
      super.onStartFailure(errorCode);

      switch(errorCode) {
        // Logged as information rather than as an error.
        case AdvertiseCallback.ADVERTISE_FAILED_ALREADY_STARTED:
          Logger2.info("Advertising Start Failure ADVERTISE_FAILED_ALREADY_STARTED");
        break;
        default:
          Logger2.error("Advertising Start Failure, error code = %s", errorCode);
        break;
      }
    }

    @Override
    public void onStartSuccess(AdvertiseSettings settingsInEffect) {
      super.onStartSuccess(settingsInEffect);
      Logger2.info("Advertising Start Success");
    }
  };

}
