package ru.dranovik.tag;

import android.app.Activity;
import android.util.Log;

import app.attrs.FactoryRegistry;
import app.attrs.MemberInjectorRegistry;

import host.Phone;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.Map;
import java.util.TreeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import rpc.RpcServiceTest;

import ru.dranovik.tag.service.TagService;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;
import toothpick.Toothpick;
import toothpick.registries.FactoryRegistryLocator;
import toothpick.registries.MemberInjectorRegistryLocator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The app's start wires everything through Toothpick's registries. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /** The release service App.onCreate asks for device names is down (PhoneHost points at a running one). */
    private static void releaseServiceDown() throws Exception {
        System.setProperty("tag.rpc.info.url", RpcServiceTest.closedUrl("/info"));
    }

    @Test
    public void startInjectsAppActivityAndService() throws Exception {
        Phone.ready();
        Activity activity = Phone.launch().get();
        assertFilled(RuntimeEnvironment.getApplication());
        assertFilled(activity);
        assertNotNull(StartApp.describe(activity), ((androidx.fragment.app.FragmentActivity) activity)
                .getSupportFragmentManager().findFragmentById(R.id.container));
        // The service setting is off at first, so the activity leaves the service alone.
        assertNull(shadowOf(activity).getNextStartedService());
        // Android creates the manifest's service in the running app.
        assertFilled(Robolectric.buildService(TagService.class).create().get());
    }

    @Test
    public void releaseServiceDownIsLoggedAndAppRuns() throws Exception {
        releaseServiceDown();
        Phone.restart();
        Phone.ready();
        Activity activity = Phone.launch().get();
        for (int i = 0; i < 100 && !logged(Log.ERROR, "device names"); i++) {
            Thread.sleep(100);
        }
        assertTrue(logged(Log.ERROR, "device names"));
        Phone.idle(Duration.ofSeconds(1));
        assertFalse(activity.isFinishing());
        assertNotNull(((androidx.fragment.app.FragmentActivity) activity).getSupportFragmentManager()
                .findFragmentById(R.id.container));
    }

    /** Each key of FactoryRegistry gets, through the locator, a factory that builds exactly that class. */
    @Test
    public void everyFactoryKeyBuildsItsOwnClass() throws Exception {
        Scope scope = Toothpick.openScope("app scope");
        for (String name : keys(new FactoryRegistry())) {
            Class<?> key = Class.forName(name);
            Factory<?> factory = FactoryRegistryLocator.getFactory(key);
            assertSame(name, key, factory.createInstance(scope).getClass());
        }
    }

    /**
     * Each key of MemberInjectorRegistry gets, through the locator, the injector that fills the same fields as
     * the class's own factory does: a wrong class's injector throws, a base class's leaves fields null.
     */
    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void everyInjectorKeyFillsItsOwnClass() throws Exception {
        Scope scope = Toothpick.openScope("app scope");
        for (String name : keys(new MemberInjectorRegistry())) {
            Class key = Class.forName(name);
            Object injected = key.getDeclaredConstructor().newInstance();
            MemberInjector injector = MemberInjectorRegistryLocator.getMemberInjector(key);
            injector.inject(injected, scope);
            Object built = FactoryRegistryLocator.getFactory(key).createInstance(scope);
            assertEquals(name, filled(built), filled(injected));
        }
    }

    @SuppressWarnings("unchecked")
    private static Iterable<String> keys(Object registry) throws Exception {
        Field field = registry.getClass().getDeclaredField("idByClassName");
        field.setAccessible(true);
        return ((Map<String, Integer>) field.get(registry)).keySet();
    }

    /** The non-null instance fields the app's own classes declare on this object. */
    private static TreeSet<String> filled(Object o) throws Exception {
        TreeSet<String> names = new TreeSet<>();
        for (Class<?> c = o.getClass(); !c.getName().startsWith("android"); c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                f.setAccessible(true);
                if (!Modifier.isStatic(f.getModifiers()) && f.get(o) != null) {
                    names.add(c.getSimpleName() + "." + f.getName());
                }
            }
        }
        return names;
    }

    private static void assertFilled(Object o) throws Exception {
        for (Field f : o.getClass().getDeclaredFields()) {
            f.setAccessible(true);
            if (!Modifier.isStatic(f.getModifiers())) {
                assertNotNull(o.getClass().getSimpleName() + "." + f.getName(), f.get(o));
            }
        }
    }

    private static boolean logged(int level, String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.type == level && item.msg.contains(text)) {
                return true;
            }
        }
        return false;
    }
}
