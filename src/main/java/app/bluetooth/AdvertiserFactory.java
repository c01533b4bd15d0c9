/*
 * Builds a BleAdvertiser for Toothpick from the Application and BluetoothConfig found in the given
 * scope. It declares no scope or singleton annotation, so each createInstance call constructs a
 * new advertiser.
 */
package app.bluetooth;

import android.app.Application;

import app.config.BluetoothConfig;
import toothpick.Scope;
import toothpick.Factory;

public final class AdvertiserFactory implements Factory<BleAdvertiser> {

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope source) {
    // Resolves dependencies in the caller's own scope, because the type is bound to no particular
    // scope.
    return source;
  }

  @Override
  public BleAdvertiser createInstance(Scope global) {
    Scope component = getTargetScope(global);
    final Application app = component.getInstance(Application.class);
    final BluetoothConfig btc = component.getInstance(BluetoothConfig.class);
    final BleAdvertiser result = new BleAdvertiser(app, btc);
    return result;
  }
}
