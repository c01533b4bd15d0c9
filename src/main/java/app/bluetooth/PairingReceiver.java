/*
 * Answers Bluetooth pairing requests automatically with a fixed PIN and logs bond state changes.
 * It is registered with the filter from createIntentFilter. For a PIN-variant request it submits
 * the PIN. If the PIN is taken it stops further delivery of the broadcast; otherwise it shows a
 * toast asking the user to type the PIN. It then reports the outcome to the optional listener.
 * Bond state broadcasts are only logged.
 */
package app.bluetooth;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.widget.Toast;

import java.util.Iterator;
import java.util.Set;

import logging.Logger2;

@TargetApi(Build.VERSION_CODES.KITKAT)
public class PairingReceiver extends BroadcastReceiver {

  public interface PairingListener
  {
    /**
     * pinAccepted is null when the request was not the PIN variant; otherwise it holds the result
     * of setPin.
     */
    void onPairingResult(BluetoothDevice device, String pin,
                         int pairType, Boolean pinAccepted);
  }

  private String pin;
  private PairingListener listener;



  /**
   * Logs every extra as key, value and class name; an intent with no extras logs nothing.
   */
  private static void logExtras(Intent intent)
  {
    Bundle bundle = intent.getExtras();
    if(bundle != null)
    {
      Set keys = bundle.keySet();
      Iterator iter = keys.iterator();
      while(iter.hasNext())
      {
        String key = (String) iter.next();
        Object o = bundle.get(key);
        Logger2.info("%s %s (%s)", key, o.toString(), o.getClass().getName());
      }
    }
  }

  public PairingReceiver (String pin)
  {
    this.pin = pin;
  }

  public static IntentFilter createIntentFilter()
  {
    IntentFilter filter = new IntentFilter();
    filter.addAction(BluetoothDevice.ACTION_PAIRING_REQUEST);
    filter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
    // The high priority puts this receiver ahead of lower-priority receivers of the same ordered
    // broadcast, so abortBroadcast acts before they get it.
    filter.setPriority(999);
    return filter;
  }

  public void setListener(PairingListener listener) {
    this.listener = listener;
  }

  @Override
  public void onReceive(Context context, Intent intent)
  {
    Logger2.info("onReceive: %s", intent);
    logExtras(intent);

    if (BluetoothDevice.ACTION_PAIRING_REQUEST.equals(intent.getAction()))
    {
      Logger2.info("ACTION_PAIRING_REQUEST: %s", intent);
      BluetoothDevice device =
        intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);

      // Integer.MIN_VALUE marks a missing extra and falls into the unexpected-type branch.
      int pairType = intent.getIntExtra(
        BluetoothDevice.EXTRA_PAIRING_VARIANT, Integer.MIN_VALUE);

      Boolean pinAccepted = null;
      if(pairType == BluetoothDevice.PAIRING_VARIANT_PIN)
      {
        // The PIN string becomes bytes through the platform default charset.
        pinAccepted = device.setPin(pin.getBytes());
        Logger2.info("pinAccepted=%b", pinAccepted);
        if(pinAccepted) {
          //Не выводить системный диалог
          this.abortBroadcast();
        }
        else{
          Toast.makeText(context, "Введите pin-код " + pin, Toast.LENGTH_LONG).show();
        }

      }
      else
      {
        Logger2.info("Unexpected pairing type: %s", pairType);
      }

      // Called for every pairing request, including non-PIN variants, after the PIN has been
      // handled.
      if(listener != null)
        listener.onPairingResult(device, pin, pairType, pinAccepted);
    }

    if (BluetoothDevice.ACTION_BOND_STATE_CHANGED.equals(intent.getAction()))
    {
      BluetoothDevice device =
        intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
      // A missing bond state reads as ERROR, which the last check below logs.
      int bondState = intent
        .getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.ERROR);
      // A missing previous state defaults to BOND_BONDED, and this value is only logged.
      int prevBondState = intent
        .getIntExtra(BluetoothDevice.EXTRA_PREVIOUS_BOND_STATE,
          BluetoothDevice.BOND_BONDED);


      Logger2.info(
        "ACTION_BOND_STATE_CHANGED: bondState=%d, prevBondState=%d, deviceBondState=%d",
        bondState, prevBondState, device.getBondState());
      if(bondState == BluetoothDevice.BOND_BONDED)
        Logger2.info("ACTION_BOND_STATE_CHANGED: bondState is BOND_BONDED");
      if(bondState == BluetoothDevice.BOND_BONDING)
        Logger2.info("ACTION_BOND_STATE_CHANGED: bondState is BOND_BONDING");
      if(bondState == BluetoothDevice.BOND_NONE)
        Logger2.info("ACTION_BOND_STATE_CHANGED: bondState is BOND_NONE");
      if(bondState == BluetoothDevice.ERROR)
        Logger2.info("BOND ERROR!");
    }
  }
}
