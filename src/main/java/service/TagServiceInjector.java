package service;

import app.bluetooth2.DelegatingPermissionGate;
import app.bluetooth2.DelegatingStateSource;

import app.settings.ServiceSettingsDelegate;

import app.storage.DelegatingCarStorage;

import rfid.RfidReader;

import ru.dranovik.tag.service.TagService;

import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Inject the dependencies into the {@see TagService} instances
 */
public final class TagServiceInjector implements MemberInjector<TagService> {

    @Override
    public void inject(TagService instance, Scope container) {
        // onCreate adds listeners to bluetoothState, bluetoothPermissions and tagManager right after this
        // call, so every field is set here.
        instance.preferences = container.getInstance(ServiceSettingsDelegate.class);
        instance.tagManager = container.getInstance(RfidReader.class);
        instance.bluetoothState = container.getInstance(DelegatingStateSource.class);
        instance.bluetoothPermissions = container.getInstance(DelegatingPermissionGate.class);
        instance.carStorage = container.getInstance(DelegatingCarStorage.class);
    }
}
