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
import info.InfoFragmentFactory;
import app.bluetooth.server.AppServerProvider;
import app.bluetooth.server.CompositeServerProvider;
import app.bluetooth.server.FakeServerProvider;
import app.bluetooth.server.NoopServerProvider;
import app.bluetooth.AdvertiserFactory;
import m7.a_2;
import main.MainFragmentFactory;
import nocars.NoCarsFragmentFactory;
import service.TagServiceFactory;
import taglist.TagListFragmentFactory;
import unsupported.UnsupportedFragmentFactory;
import rfid.RfidReaderProvider;
import app.bluetooth2.BluetoothPermissionProvider;
import app.bluetooth2.BluetoothStateMonitorProvider;
import app.bluetooth2.DelegatingPermissionGateProvider;
import app.bluetooth2.DelegatingStateSourceProvider;
import app.bluetooth2.NoOpStateSourceProvider;

import java.util.HashMap;
import java.util.Map;

/**
 * Resolves a_2 factories by class name through a fixed table, falling back to the inherited
 * a(clazz) for names it does not know.
 */
public final class ComponentFactory extends q7.a_2 {
    /**
     * Maps a class name to its case number in createById. It is written only during construction.
     */
    private final Map<String, Integer> idByClassName;

    public ComponentFactory() {
        idByClassName = new HashMap<>();
        // The map is filled here, before any lookup can run.
        registerClasses();
    }

    @Override
    public <T> a_2<T> b(Class<T> clazz) {
        // Null means the name is unknown or its id has no case, so the request goes to the
        // inherited a(clazz) instead.
        a_2<T> f = findFactory(clazz);
        if (f == null) {
            return a(clazz);
        } else {
            return f;
        }
    }

    private <T> a_2<T> findFactory(Class<T> requestedClass) {
        // Keys are compared against Class.getName(), so a registered string must equal the binary
        // class name exactly. A renamed class, or a nested one written without '$', will miss.
        Integer id = idByClassName.get(requestedClass.getName());
        if (id == null) {
            // className is not recognized
            return null;
        } else if (0 == id / 200) {
            // Integer division truncates toward zero, so ids from -199 to 199 reach the switch.
            // For example, 45 / 200 is 0, while 250 / 200 is 1 and yields null.
            return createById(id);
        } else {
            return null;
        }
    }

    /**
     * Returns a new factory instance on every call; nothing is cached.
     */
    private <T> a_2<T> createById(int id) {
        switch (id) {
            case 0:
                // The unchecked cast is right only while registerClasses maps each class name to
                // the case that builds that class's factory. A mismatched pair still compiles and
                // fails only where the result is used.
                return (a_2<T>) new AppFactory();
            case 1:
                return (a_2<T>) new RfidReaderProvider();
            case 2:
                return (a_2<T>) new BluetoothPermissionProvider();
            case 3:
                return (a_2<T>) new BluetoothStateMonitorProvider();
            case 4:
                return (a_2<T>) new DelegatingPermissionGateProvider();
            case 5:
                return (a_2<T>) new DelegatingStateSourceProvider();
            case 6:
                return (a_2<T>) new NoOpStateSourceProvider();
            case 7:
                return (a_2<T>) new y5.CFactory();
            case 8:
                return (a_2<T>) new y5.FFactory();
            case 9:
                return (a_2<T>) new y5.IFactory();
            case 10:
                return (a_2<T>) new y5.KFactory();
            case 11:
                return (a_2<T>) new y5.MFactory();
            case 12:
                return (a_2<T>) new y5.OFactory();
            case 13:
                return (a_2<T>) new RsaCipherFactory();
            case 14:
                return (a_2<T>) new CarStorageFactory();
            case 15:
                return (a_2<T>) new NullCarStorageFactory();
            case 16:
                return (a_2<T>) new SecureCarStorageFactory();
            case 17:
                return (a_2<T>) new f6.CFactory();
            case 18:
                return (a_2<T>) new f6.EFactory();
            case 19:
                return (a_2<T>) new g6.BFactory();
            case 20:
                return (a_2<T>) new g6.EFactory();
            case 21:
                return (a_2<T>) new DevicePrefsFactory();
            case 22:
                return (a_2<T>) new ServiceSettingsFactory();
            case 23:
                return (a_2<T>) new PrefsServiceSettingsFactory();
            case 24:
                return (a_2<T>) new i6.BFactory();
            case 25:
                return (a_2<T>) new AppServerProvider();
            case 26:
                return (a_2<T>) new NoopServerProvider();
            case 27:
                return (a_2<T>) new FakeServerProvider();
            case 28:
                return (a_2<T>) new CompositeServerProvider();
            case 29:
                return (a_2<T>) new AdvertiserFactory();
            case 30:
                return (a_2<T>) new TagServiceFactory();
            case 31:
                return (a_2<T>) new AppActivityFactory();
            case 32:
                return (a_2<T>) new BaseServiceFragmentFactory();
            case 33:
                return (a_2<T>) new AuthFragmentFactory();
            case 34:
                return (a_2<T>) new RegistrationFragmentFactory();
            case 35:
                return (a_2<T>) new BleOffFragmentFactory();
            case 36:
                return (a_2<T>) new BlePermissionsFragmentFactory();
            case 37:
                return (a_2<T>) new HelpFragmentProvider();
            case 38:
                return (a_2<T>) new InfoFragmentFactory();
            case 39:
                return (a_2<T>) new MainFragmentFactory();
            case 40:
                return (a_2<T>) new NoCarsFragmentFactory();
            case 41:
                return (a_2<T>) new SettingsCarFragmentFactory();
            case 42:
                return (a_2<T>) new SettingsCarListFragmentFactory();
            case 43:
                return (a_2<T>) new SettingsFragmentFactory();
            case 44:
                return (a_2<T>) new TagListFragmentFactory();
            case 45:
                return (a_2<T>) new UnsupportedFragmentFactory();
            // Ids with no case, such as 46 to 199, yield null and so send b to its fallback.
            default:
                return null;
        }
    }

    /**
     * Each value must match its case in createById. These numbers are local to this class:
     * TagService is 30 here but 1 in UiFactory. A repeated key keeps only the last put.
     */
    private void registerClasses() {
        idByClassName.put("ru.dranovik.tag.App", 0);
        idByClassName.put("w5.f", 1);
        idByClassName.put("x5.b", 2);
        idByClassName.put("x5.d", 3);
        idByClassName.put("x5.g", 4);
        idByClassName.put("x5.j", 5);
        idByClassName.put("x5.m", 6);
        idByClassName.put("y5.c", 7);
        idByClassName.put("y5.f", 8);
        idByClassName.put("y5.i", 9);
        idByClassName.put("y5.k", 10);
        idByClassName.put("y5.m", 11);
        idByClassName.put("y5.o", 12);
        idByClassName.put("b6.b", 13);
        idByClassName.put("b6.f", 14);
        idByClassName.put("b6.h", 15);
        idByClassName.put("b6.j", 16);
        idByClassName.put("f6.c", 17);
        idByClassName.put("f6.e", 18);
        idByClassName.put("g6.b", 19);
        idByClassName.put("g6.e", 20);
        idByClassName.put("h6.b", 21);
        idByClassName.put("h6.e", 22);
        idByClassName.put("h6.g", 23);
        idByClassName.put("i6.b", 24);
        idByClassName.put("j6.e", 25);
        idByClassName.put("j6.g", 26);
        idByClassName.put("j6.q", 27);
        idByClassName.put("j6.x", 28);
        idByClassName.put("k6.c", 29);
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
        idByClassName.put("ru.dranovik.tag.ui.screens.unsupported.UnsupportedFragment", 45);
    }
}
