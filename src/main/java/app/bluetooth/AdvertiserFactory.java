package app.bluetooth;

import android.app.Application;

import app.config.BluetoothConfig;
import app.inject.Container;
import app.inject.Factory;

/**
 * Builds a new BleAdvertiser for each request (not retained) from the Application and
 * BluetoothConfig held in the container.
 */
public final class AdvertiserFactory implements Factory<BleAdvertiser> {

  @Override
  public boolean isRetained() {
    return false;
  }

  @Override
  public boolean isPartial() {
    return false;
  }

  /**
   * Returns the container unchanged, so create reads straight from the global one.
   */
  @Override
  public Container unwrap(Container source) {
    return source;
  }

  @Override
  public BleAdvertiser create(Container global) {
    Container component = unwrap(global);
    final Application app = component.get(Application.class);
    final BluetoothConfig btc = component.get(BluetoothConfig.class);
    final BleAdvertiser result = new BleAdvertiser(app, btc);
    return result;
  }
}
