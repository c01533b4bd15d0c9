/*
 * Toothpick factory that builds a BluetoothStateMonitor from the Application in the root scope;
 * constructing the monitor registers its broadcast receiver at once.
 */
package app.bluetooth2;

import android.app.Application;

import toothpick.Factory;
import toothpick.Scope;

public final class BluetoothStateMonitorProvider implements Factory<BluetoothStateMonitor> {
    @Override
    public boolean hasScopeAnnotation() {
        return true;
    }

    @Override
    public boolean hasProvidesSingletonInScopeAnnotation() {
        return false;
    }

    @Override
    public Scope getTargetScope(Scope parentContainer) {
        // Dependencies are always resolved from the root scope, regardless of which scope
        // requested the monitor.
        return parentContainer.getRootScope();
    }

    @Override
    public BluetoothStateMonitor createInstance(Scope container) {
        Scope resolvedContainer = getTargetScope(container);
        Application application = resolvedContainer.getInstance(Application.class);

        return new BluetoothStateMonitor(application);
    }
}
