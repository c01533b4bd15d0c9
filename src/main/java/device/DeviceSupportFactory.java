/*
 * Builds DeviceSupport for Toothpick and places it in the root scope, whichever child scope asks
 * for it.
 */
package device;

import android.app.Application;

import toothpick.Factory;
import toothpick.Scope;

public final class DeviceSupportFactory implements Factory<DeviceSupport> {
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
        return parentContainer.getRootScope();
    }

    @Override
    public DeviceSupport createInstance(Scope container) {
        // Resolving through getTargetScope first means the Application is looked up in the root
        // scope, not in the requesting scope.
        Scope resolvedContainer = getTargetScope(container);
        return new DeviceSupport(resolvedContainer.getInstance(Application.class));
    }
}
