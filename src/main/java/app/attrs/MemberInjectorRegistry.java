/*
 * Maps a class to its toothpick member injector by the class's binary name. A table built in the
 * constructor turns the name into a small id, and a switch turns the id into a new injector.
 * getMemberInjector is the only public entry: it goes through findMemberInjector to createById,
 * and when either step gives null it passes the class to the inherited children-registry lookup.
 * The table is filled once and only read afterwards.
 */
package app.attrs;

import java.util.HashMap;
import java.util.Map;

import base.AppActivityInjector;

import toothpick.MemberInjector;
import toothpick.registries.memberinjector.AbstractMemberInjectorRegistry;

import ru.dranovik.tag.AppMembersInjector;
import ru.dranovik.tag.ui.base.BaseServiceFragmentInjector;
import ru.dranovik.tag.ui.screens.auth.AuthFragmentInjector;
import ru.dranovik.tag.ui.screens.auth.RegistrationFragmentInjector;
import ru.dranovik.tag.ui.screens.bleoff.BleOffFragmentInjector;
import ru.dranovik.tag.ui.screens.bleoff.BlePermissionsFragmentInjector;
import ru.dranovik.tag.ui.screens.help.HelpFragmentInjector;
import ru.dranovik.tag.ui.screens.info.InfoFragmentInjector;
import ru.dranovik.tag.ui.screens.main.MainFragmentInjector;
import ru.dranovik.tag.ui.screens.nocars.NoCarsFragmentMembersInjector;
import ru.dranovik.tag.ui.screens.settings.SettingsCarFragmentMembersInjector;
import ru.dranovik.tag.ui.screens.settings.SettingsCarListFragmentMembersInjector;
import ru.dranovik.tag.ui.screens.settings.SettingsFragmentMembersInjector;
import ru.dranovik.tag.ui.screens.taglist.TagListFragmentMembersInjector;
import ru.dranovik.tag.ui.screens.unsupported.UnsupportedFragmentMembersInjector;

import service.TagServiceInjector;

/**
 * Resolves member injectors by class name for App, TagService, AppActivity and the fragment
 * screens.
 */
public final class MemberInjectorRegistry extends AbstractMemberInjectorRegistry {
    /**
     * Written only by registerClasses during construction and only read by lookups, so every
     * answer depends on the table as it was built then.
     */
    private final Map<String, Integer> idByClassName;

    public MemberInjectorRegistry() {
        idByClassName = new HashMap<>();
        // This must run before the first getMemberInjector call, since an empty map would send
        // every class to the fallback.
        registerClasses();
    }

    @Override
    public <T> MemberInjector<T> getMemberInjector(Class<T> clazz) {
        // Unknown names, and ids with no case, give null, so the inherited
        // getMemberInjectorInChildrenRegistries(clazz) answers instead.
        MemberInjector<T> injector = findMemberInjector(clazz);
        if (injector == null) {
            // Whatever the inherited lookup returns, null included, goes back to the caller as is.
            return getMemberInjectorInChildrenRegistries(clazz);
        } else {
            return injector;
        }
    }

    private <T> MemberInjector<T> findMemberInjector(Class<T> requestedClass) {
        // The lookup uses Class.getName(), so keys must match the binary class name exactly.
        Integer id = idByClassName.get(requestedClass.getName());
        // Any name outside the seventeen keys stops here, for instance rfid.RfidReaderImpl, which
        // has a factory in FactoryRegistry but no entry in this table.
        if (id == null) {
            // className is not recognized
            return null;
        } else if (0 == id / 200) {
            // As in FactoryRegistry, integer division lets ids from -199 to 199 through; every id
            // registered here is below 17.
            return createById(id);
        } else {
            return null;
        }
    }

    /**
     * Returns a new injector on each call. The unchecked cast relies on registerClasses pairing
     * each name with the injector for that same class.
     */
    private <T> MemberInjector<T> createById(int id) {
        // For example, MainFragment maps to 10, 10 / 200 is 0, and case 10 builds a
        // MainFragmentInjector. The same class has id 39 in FactoryRegistry.
        switch (id) {
            case 0:
                return (MemberInjector<T>) new AppMembersInjector();
            case 1:
                return (MemberInjector<T>) new TagServiceInjector();
            case 2:
                return (MemberInjector<T>) new AppActivityInjector();
            case 3:
                return (MemberInjector<T>) new BaseServiceFragmentInjector();
            case 4:
                return (MemberInjector<T>) new AuthFragmentInjector();
            case 5:
                return (MemberInjector<T>) new RegistrationFragmentInjector();
            case 6:
                return (MemberInjector<T>) new BleOffFragmentInjector();
            case 7:
                return (MemberInjector<T>) new BlePermissionsFragmentInjector();
            case 8:
                return (MemberInjector<T>) new HelpFragmentInjector();
            case 9:
                return (MemberInjector<T>) new InfoFragmentInjector();
            case 10:
                return (MemberInjector<T>) new MainFragmentInjector();
            case 11:
                return (MemberInjector<T>) new NoCarsFragmentMembersInjector();
            case 12:
                return (MemberInjector<T>) new SettingsCarFragmentMembersInjector();
            case 13:
                return (MemberInjector<T>) new SettingsCarListFragmentMembersInjector();
            case 14:
                return (MemberInjector<T>) new SettingsFragmentMembersInjector();
            case 15:
                return (MemberInjector<T>) new TagListFragmentMembersInjector();
            case 16:
                return (MemberInjector<T>) new UnsupportedFragmentMembersInjector();
            // Reached only by ids 17 to 199 or -199 to -1, none of which registerClasses puts, and
            // the null makes getMemberInjector use its fallback.
            default:
                return null;
        }
    }

    /**
     * This numbering is separate from FactoryRegistry, where only App also gets 0. Each value
     * must match its case in createById.
     */
    private void registerClasses() {
        // Every name below is also a key in FactoryRegistry. The reverse does not hold: the
        // Bluetooth, storage, settings and config classes there have no injector here.
        idByClassName.put("ru.dranovik.tag.App", 0);
        idByClassName.put("ru.dranovik.tag.service.TagService", 1);
        // From here to the end, each id is its FactoryRegistry id minus 29: AppActivity is 31
        // there and 2 here, and UnsupportedFragment is 45 there and 16 here.
        idByClassName.put("ru.dranovik.tag.ui.base.AppActivity", 2);
        idByClassName.put("ru.dranovik.tag.ui.base.BaseServiceFragment", 3);
        idByClassName.put("ru.dranovik.tag.ui.screens.auth.AuthFragment", 4);
        idByClassName.put("ru.dranovik.tag.ui.screens.auth.RegistrationFragment", 5);
        idByClassName.put("ru.dranovik.tag.ui.screens.bleoff.BleOffFragment", 6);
        idByClassName.put("ru.dranovik.tag.ui.screens.bleoff.BlePermissionsFragment", 7);
        idByClassName.put("ru.dranovik.tag.ui.screens.help.HelpFragment", 8);
        idByClassName.put("ru.dranovik.tag.ui.screens.info.InfoFragment", 9);
        idByClassName.put("ru.dranovik.tag.ui.screens.main.MainFragment", 10);
        idByClassName.put("ru.dranovik.tag.ui.screens.nocars.NoCarsFragment", 11);
        idByClassName.put("ru.dranovik.tag.ui.screens.settings.SettingsCarFragment", 12);
        idByClassName.put("ru.dranovik.tag.ui.screens.settings.SettingsCarListFragment", 13);
        idByClassName.put("ru.dranovik.tag.ui.screens.settings.SettingsFragment", 14);
        idByClassName.put("ru.dranovik.tag.ui.screens.taglist.TagListFragment", 15);
        // A misspelt name still compiles but never equals Class.getName(), so that class quietly
        // gets the fallback instead of its injector.
        idByClassName.put("ru.dranovik.tag.ui.screens.unsupported.UnsupportedFragment", 16);
    }
}
