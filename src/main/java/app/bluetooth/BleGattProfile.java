/*
 * Builds one primary GATT service with four characteristics, each with its own property and
 * permission flags. The constructor creates the characteristics and attaches all four to the
 * service, so a profile is complete as soon as it exists, and getService hands that service out.
 * The UUIDs are static, so other code can compare incoming requests against them without holding
 * an instance.
 */
package app.bluetooth;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;

import java.util.UUID;

public class BleGattProfile {

  /**
   * All five UUIDs differ only in the last digit of their first group.
   */
  public static final UUID serviceUuid = UUID.fromString("0000FFE0-0000-1000-8000-00805F9B34FB");


  public static final UUID dataCharUuid = UUID.fromString("0000FFE1-0000-1000-8000-00805F9B34FB");

  public static final UUID writeCharUuid = UUID.fromString("0000FFE2-0000-1000-8000-00805F9B34FB");

  public static final UUID notifyCharUuid = UUID.fromString("0000FFE3-0000-1000-8000-00805F9B34FB");

  public static final UUID configCharUuid  = UUID.fromString("0000FFE4-0000-1000-8000-00805F9B34FB");


  public BluetoothGattCharacteristic dataCharacteristic;
  public BluetoothGattCharacteristic writeCharacteristic;
  public BluetoothGattCharacteristic notifyCharacteristic;
  public BluetoothGattCharacteristic configCharacteristic;
  private BluetoothGattService service;

  public BluetoothGattService getService()
  {
    return this.service;
  }

  public BluetoothGattCharacteristic getDataCharacteristic()
  {
    return this.dataCharacteristic;
  }

  public BleGattProfile()
  {
    // Writable and indicating, with read and write permission. Indicate asks the client to
    // acknowledge each value, unlike the notify used on the config characteristic.
    dataCharacteristic = new BluetoothGattCharacteristic(dataCharUuid,
      BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_INDICATE,
      BluetoothGattCharacteristic.PERMISSION_READ | BluetoothGattCharacteristic.PERMISSION_WRITE);

    writeCharacteristic = new BluetoothGattCharacteristic(writeCharUuid,
      BluetoothGattCharacteristic.PROPERTY_READ | BluetoothGattCharacteristic.PROPERTY_WRITE,
      BluetoothGattCharacteristic.PERMISSION_READ | BluetoothGattCharacteristic.PERMISSION_WRITE);

    // Read-only: the one characteristic with neither a write property nor a write permission.
    notifyCharacteristic = new BluetoothGattCharacteristic(notifyCharUuid,
      BluetoothGattCharacteristic.PROPERTY_READ,
      BluetoothGattCharacteristic.PERMISSION_READ);

    // Writable and notifying, so the server can push changes without waiting for an
    // acknowledgement.
    configCharacteristic = new BluetoothGattCharacteristic(configCharUuid,
      BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_NOTIFY,
      BluetoothGattCharacteristic.PERMISSION_READ | BluetoothGattCharacteristic.PERMISSION_WRITE);

    service = new BluetoothGattService(serviceUuid,
      BluetoothGattService.SERVICE_TYPE_PRIMARY
    );

    service.addCharacteristic(dataCharacteristic);
    service.addCharacteristic(writeCharacteristic);

    service.addCharacteristic(notifyCharacteristic);
    service.addCharacteristic(configCharacteristic);
  }
}
