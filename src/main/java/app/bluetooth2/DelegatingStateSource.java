/*
 * Forwards each BluetoothStateSource call unchanged to the delegate given at construction, logging
 * once when built; listeners are stored and notified by the delegate, and isEnabled returns the
 * delegate's answer.
 */
package app.bluetooth2;

import javax.inject.Singleton;

import logging.Logger2;

@Singleton
public class DelegatingStateSource implements BluetoothStateSource {
    private final BluetoothStateSource delegate;

    public DelegatingStateSource(BluetoothStateSource delegate) {
        Logger2.log("constructor");
        this.delegate = delegate;
    }

    @Override
    public void removeListener(StateListener listener) {
        delegate.removeListener(listener);
    }

    @Override
    public void addListener(StateListener listener) {
        delegate.addListener(listener);
    }

    @Override
    public boolean isEnabled() {
        return delegate.isEnabled();
    }

}
