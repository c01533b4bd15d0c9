/*
 * Maps a requested class to a new toothpick Factory for it. The constructor fills idByClassName
 * once through registerClasses. getFactory then looks up the class's name, findFactory lets only
 * ids from 0 to 199 through, and createById turns that id into a fresh factory with a switch. A
 * miss at any step yields null, which getFactory turns into the inherited child-registry lookup.
 * The map is written only during construction; later calls only read it.
 */
package app.attrs;

import app.help.HelpFragmentProvider;
import auth.AuthFragmentFactory;
import auth.RegistrationFragmentFactory;
import app.storage.CarStorageFactory;
import app.storage.NullCarStorageFactory;
import app.storage.RsaCipherFactory;
import app.storage.SecureCarStorageFactory;
import base.AppActivityFactory;
import base.BaseServiceFragmentFactory;
import bleoff.BleOffFragmentFactory;
import bleoff.BlePermissionsFragmentFactory;
import fragments.SettingsCarFragmentFactory;
import fragments.SettingsCarListFragmentFactory;
import fragments.SettingsFragmentFactory;
import app.settings.DevicePrefsFactory;
import app.settings.PrefsServiceSettingsFactory;
import app.settings.ServiceSettingsFactory;
import app.config.BluetoothConfigFactory;
import core.AppContextFactory;
import device.DeviceSupportFactory;
import info.InfoFragmentFactory;
import keys.OwnTagIdStoreFactory;
import app.bluetooth.server.AppServerProvider;
import app.bluetooth.server.CompositeServerProvider;
import app.bluetooth.server.FakeServerProvider;
import app.bluetooth.server.NoopServerProvider;
import app.bluetooth.AdvertiserFactory;
import toothpick.Factory;
import toothpick.registries.factory.AbstractFactoryRegistry;
import main.MainFragmentFactory;
import nocars.NoCarsFragmentFactory;
import service.TagServiceFactory;
import taglist.TagListFragmentFactory;
import unsupported.UnsupportedFragmentFactory;
import rfid.RfidReaderProvider;
import rpc.RpcServiceFactory;
import screen.StatusProviderFactory;
import app.bluetooth2.BluetoothPermissionProvider;
import app.bluetooth2.BluetoothStateMonitorProvider;
import app.bluetooth2.DelegatingPermissionGateProvider;
import app.bluetooth2.DelegatingStateSourceProvider;
import app.bluetooth2.NoOpStateSourceProvider;

import java.util.HashMap;
import java.util.Map;

/**
 * Resolves factories by class name through a fixed table, falling back to the inherited
 * getFactoryInChildrenRegistries(clazz) for names it does not know.
 */
public final class FactoryRegistry extends AbstractFactoryRegistry {
    /**
     * Keyed by Class.getName(), so a nested class would be listed under its binary name with '$'.
     * The values are the ids that createById switches on.
     */
    private final Map<String, Integer> idByClassName;

    public FactoryRegistry() {
        idByClassName = new HashMap<>();
        // The table must be filled before any lookup; with an empty map every request would fall
        // through to the children registries.
        registerClasses();
    }

    /**
     * Nothing is cached: every successful call builds a new factory object, so two requests for
     * the same class get two distinct factories.
     */
    @Override
    public <T> Factory<T> getFactory(Class<T> clazz) {
        // Null means the name is unknown or its id has no case, so the request goes to the
        // inherited getFactoryInChildrenRegistries(clazz) instead.
        Factory<T> factory = findFactory(clazz);
        if (factory == null) {
            return getFactoryInChildrenRegistries(clazz);
        } else {
            return factory;
        }
    }

    private <T> Factory<T> findFactory(Class<T> requestedClass) {
        // Example: a request for the TagService class looks up ru.dranovik.tag.service.TagService
        // and gets 30.
        Integer id = idByClassName.get(requestedClass.getName());
        if (id == null) {
            // className is not recognized
            return null;
        } else if (0 == id / 200) {
            return createById(id);
        } else {
            // Ids of 200 or more end here, and getFactory then asks the children registries.
            return null;
        }
    }

    /**
     * The casts are unchecked because generics are erased, so nothing here confirms that the
     * factory builds T. A name registered under the wrong id would only fail later, as a
     * ClassCastException where the produced object is used.
     */
    private <T> Factory<T> createById(int id) {
        switch (id) {
            // Each case constructs its factory with a no-argument constructor; the id alone
            // decides which one, so the case number must equal the id in registerClasses.
            case 0:
                return (Factory<T>) new AppFactory();
            case 1:
                return (Factory<T>) new RfidReaderProvider();
            case 2:
                return (Factory<T>) new BluetoothPermissionProvider();
            case 3:
                return (Factory<T>) new BluetoothStateMonitorProvider();
            case 4:
                return (Factory<T>) new DelegatingPermissionGateProvider();
            case 5:
                return (Factory<T>) new DelegatingStateSourceProvider();
            case 6:
                return (Factory<T>) new NoOpStateSourceProvider();
            case 7:
                return (Factory<T>) new AppContextFactory();
            case 8:
                return (Factory<T>) new RpcServiceFactory();
            case 9:
                return (Factory<T>) new OwnTagIdStoreFactory();
            case 10:
                return (Factory<T>) new StatusProviderFactory();
            case 11:
                return (Factory<T>) new DeviceSupportFactory();
            case 12:
                return (Factory<T>) new BluetoothConfigFactory();
            case 13:
                return (Factory<T>) new RsaCipherFactory();
            case 14:
                return (Factory<T>) new CarStorageFactory();
            case 15:
                return (Factory<T>) new NullCarStorageFactory();
            case 16:
                return (Factory<T>) new SecureCarStorageFactory();
            // Ids 17 to 20 have no case and no registration; an entry added there needs both a
            // case here and the same number in registerClasses.
            case 21:
                return (Factory<T>) new DevicePrefsFactory();
            case 22:
                return (Factory<T>) new ServiceSettingsFactory();
            case 23:
                return (Factory<T>) new PrefsServiceSettingsFactory();
            // Id 24 is likewise unused, so 23 is followed directly by 25.
            case 25:
                return (Factory<T>) new AppServerProvider();
            case 26:
                return (Factory<T>) new NoopServerProvider();
            case 27:
                return (Factory<T>) new FakeServerProvider();
            case 28:
                return (Factory<T>) new CompositeServerProvider();
            case 29:
                return (Factory<T>) new AdvertiserFactory();
            case 30:
                return (Factory<T>) new TagServiceFactory();
            case 31:
                return (Factory<T>) new AppActivityFactory();
            case 32:
                return (Factory<T>) new BaseServiceFragmentFactory();
            case 33:
                return (Factory<T>) new AuthFragmentFactory();
            case 34:
                return (Factory<T>) new RegistrationFragmentFactory();
            case 35:
                return (Factory<T>) new BleOffFragmentFactory();
            case 36:
                return (Factory<T>) new BlePermissionsFragmentFactory();
            case 37:
                return (Factory<T>) new HelpFragmentProvider();
            case 38:
                return (Factory<T>) new InfoFragmentFactory();
            case 39:
                return (Factory<T>) new MainFragmentFactory();
            case 40:
                return (Factory<T>) new NoCarsFragmentFactory();
            case 41:
                return (Factory<T>) new SettingsCarFragmentFactory();
            case 42:
                return (Factory<T>) new SettingsCarListFragmentFactory();
            case 43:
                return (Factory<T>) new SettingsFragmentFactory();
            case 44:
                return (Factory<T>) new TagListFragmentFactory();
            case 45:
                return (Factory<T>) new UnsupportedFragmentFactory();
            // Ids with no case, such as 46 to 199, yield null and so send getFactory to its
            // fallback.
            default:
                return null;
        }
    }

    /**
     * Each value must match its case in createById. These numbers are local to this class:
     * TagService is 30 here but 1 in MemberInjectorRegistry. A repeated key keeps only the last put.
     */
    private void registerClasses() {
        // Example: App maps to 0, so getFactory(App.class) reaches case 0 and returns a new
        // AppFactory.
        idByClassName.put("ru.dranovik.tag.App", 0);
        // The factory's name need not echo the key: RfidReaderImpl maps to 1, whose case builds
        // RfidReaderProvider. The pairing is fixed by the id, not by naming.
        idByClassName.put("rfid.RfidReaderImpl", 1);
        idByClassName.put("app.bluetooth2.BluetoothPermissionChecker", 2);
        idByClassName.put("app.bluetooth2.BluetoothStateMonitor", 3);
        idByClassName.put("app.bluetooth2.DelegatingPermissionGate", 4);
        idByClassName.put("app.bluetooth2.DelegatingStateSource", 5);
        idByClassName.put("app.bluetooth2.NoOpStateSource", 6);
        idByClassName.put("core.AppContext", 7);
        idByClassName.put("rpc.RpcService", 8);
        idByClassName.put("keys.OwnTagIdStore", 9);
        idByClassName.put("screen.StatusProvider", 10);
        idByClassName.put("device.DeviceSupport", 11);
        idByClassName.put("app.config.BluetoothConfig", 12);
        idByClassName.put("app.storage.RsaCipher", 13);
        // DelegatingCarStorage maps to 14, whose case builds CarStorageFactory, so renaming either
        // side does not break the link as long as the id stays the same.
        idByClassName.put("app.storage.DelegatingCarStorage", 14);
        idByClassName.put("app.storage.NullCarStorage", 15);
        idByClassName.put("app.storage.SecureCarStorage", 16);
        idByClassName.put("app.settings.DevicePrefs", 21);
        // ServiceSettingsDelegate maps to 22, whose case builds ServiceSettingsFactory.
        idByClassName.put("app.settings.ServiceSettingsDelegate", 22);
        idByClassName.put("app.settings.PrefsServiceSettings", 23);
        // GattServerController maps to 25, whose case builds AppServerProvider.
        idByClassName.put("app.bluetooth.server.GattServerController", 25);
        idByClassName.put("app.bluetooth.server.NoopServer", 26);
        idByClassName.put("app.bluetooth.server.FakeServer", 27);
        idByClassName.put("app.bluetooth.server.CompositeServer", 28);
        // BleAdvertiser maps to 29, whose case builds AdvertiserFactory.
        idByClassName.put("app.bluetooth.BleAdvertiser", 29);
        idByClassName.put("ru.dranovik.tag.service.TagService", 30);
        idByClassName.put("ru.dranovik.tag.ui.base.AppActivity", 31);
        idByClassName.put("ru.dranovik.tag.ui.base.BaseServiceFragment", 32);
        idByClassName.put("ru.dranovik.tag.ui.screens.auth.AuthFragment", 33);
        idByClassName.put("ru.dranovik.tag.ui.screens.auth.RegistrationFragment", 34);
        idByClassName.put("ru.dranovik.tag.ui.screens.bleoff.BleOffFragment", 35);
        idByClassName.put("ru.dranovik.tag.ui.screens.bleoff.BlePermissionsFragment", 36);
        idByClassName.put("ru.dranovik.tag.ui.screens.help.HelpFragment", 37);
        idByClassName.put("ru.dranovik.tag.ui.screens.info.InfoFragment", 38);
        idByClassName.put("ru.dranovik.tag.ui.screens.main.MainFragment", 39);
        idByClassName.put("ru.dranovik.tag.ui.screens.nocars.NoCarsFragment", 40);
        idByClassName.put("ru.dranovik.tag.ui.screens.settings.SettingsCarFragment", 41);
        idByClassName.put("ru.dranovik.tag.ui.screens.settings.SettingsCarListFragment", 42);
        idByClassName.put("ru.dranovik.tag.ui.screens.settings.SettingsFragment", 43);
        idByClassName.put("ru.dranovik.tag.ui.screens.taglist.TagListFragment", 44);
        // 45 is the highest id in use. A new entry needs a matching case in createById and an id
        // below 200 to pass the check in findFactory. Otherwise the lookup silently falls back to
        // the children registries instead of failing.
        idByClassName.put("ru.dranovik.tag.ui.screens.unsupported.UnsupportedFragment", 45);
    }
}
