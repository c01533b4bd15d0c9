/*
 * Toothpick factory that builds a BluetoothPermissionChecker from the Application held by the root
 * scope.
 */
package app.bluetooth2;

import android.app.Application;

import toothpick.Factory;
import toothpick.Scope;

public final class BluetoothPermissionProvider implements Factory<BluetoothPermissionChecker> {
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
        // Always resolves to the root scope, so the Application is looked up there even when a
        // child scope asks for the checker.
        return parentContainer.getRootScope();
    }

    @Override
    public BluetoothPermissionChecker createInstance(Scope container) {
        Scope resolvedContainer = getTargetScope(container);
        Application application = resolvedContainer.getInstance(Application.class);

        return new BluetoothPermissionChecker(application);
    }
}
