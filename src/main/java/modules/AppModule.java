package modules;

import android.app.Application;
import android.content.Context;

import app.bluetooth.server.GattServerController;
import app.bluetooth.server.TagServer;

import app.bluetooth2.BluetoothPermissionChecker;
import app.bluetooth2.BluetoothPermissionGate;
import app.bluetooth2.BluetoothStateMonitor;
import app.bluetooth2.BluetoothStateSource;

import app.storage.CarStorage;
import app.storage.NullCarStorage;
import app.storage.SecureCarStorage;

import app.util.CrashReporter;

import com.ironz.binaryprefs.Preferences;

import keyset.KeysetProvider;

import navigation.NavigatorHolder;
import navigation.Router;

import rfid.RfidReader;
import rfid.RfidReaderImpl;

import toothpick.config.Module;

/**
 * Binds what the "app scope" is asked for and no factory of FactoryRegistry builds: the
 * Application, the prefs store, the interfaces to their implementations and the one Router.
 * Building it never throws, so App.setupDi does not fail here.
 */
public class AppModule extends Module {

    public AppModule(Application application) {
        bind(Application.class).toInstance(application);
        bind(Context.class).toInstance(application);

        Preferences prefs = createPrefs(application);
        if (prefs != null) {
            bind(Preferences.class).toInstance(prefs);
            // One instance, so AppActivity, TagService and the screens see the same car list.
            bind(CarStorage.class).to(SecureCarStorage.class).singletonInScope();
        } else {
            // Without the prefs store no car can be kept; the app still starts.
            bind(CarStorage.class).to(NullCarStorage.class).singletonInScope();
        }

        // The factories of these implementations are root-scoped, so each is built once.
        bind(TagServer.class).to(GattServerController.class);
        bind(BluetoothStateSource.class).to(BluetoothStateMonitor.class);
        bind(BluetoothPermissionGate.class).to(BluetoothPermissionChecker.class);
        bind(RfidReader.class).to(RfidReaderImpl.class);

        // The activity's navigator and every screen's router commands meet in this one holder.
        Router router = new Router();
        bind(Router.class).toInstance(router);
        bind(NavigatorHolder.class).toInstance(router.getNavigatorHolder());
    }

    /**
     * Null when the keysets cannot be made or read (no keystore, damaged keyset file): the failure
     * is reported and the cars are not kept.
     */
    private static Preferences createPrefs(Context context) {
        try {
            return KeysetProvider.create(context);
        } catch (Exception e) {
            CrashReporter.recordNonFatal(e);
            return null;
        }
    }
}
