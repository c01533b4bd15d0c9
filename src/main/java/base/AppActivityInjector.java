package base;

import app.bluetooth2.DelegatingPermissionGate;
import app.bluetooth2.DelegatingStateSource;

import app.settings.ServiceSettingsDelegate;

import app.storage.DelegatingCarStorage;

import device.DeviceSupport;

import navigation.NavigatorHolder;
import navigation.Router;

import ru.dranovik.tag.ui.base.AppActivity;

import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Inject the dependencies into the {@see AppActivity} instances
 */
public final class AppActivityInjector implements MemberInjector<AppActivity> {

    @Override
    public void inject(AppActivity instance, Scope container) {
        // onCreate chooses the first screen from deviceSupport, carStorage, preferences and
        // router right after this call, so every field is set here.
        instance.bluetoothPermissions = container.getInstance(DelegatingPermissionGate.class);
        instance.bluetoothState = container.getInstance(DelegatingStateSource.class);
        instance.navigatorHolder = container.getInstance(NavigatorHolder.class);
        instance.router = container.getInstance(Router.class);
        instance.preferences = container.getInstance(ServiceSettingsDelegate.class);
        instance.deviceSupport = container.getInstance(DeviceSupport.class);
        instance.carStorage = container.getInstance(DelegatingCarStorage.class);
    }
}
