package host;

import keystore.AndroidKeyStoreProvider;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;
import org.robolectric.shadows.ShadowChoreographer;

import toothpick.Toothpick;

/**
 * The host's part, done before Android creates the app (registered as a Robolectric plugin in
 * META-INF/services): every test and the start boot a new app process, so the DI scopes of the
 * last one are gone, and the phone's "AndroidKeyStore" provider, which the JVM lacks, is in place;
 * no car is near yet (Car).
 * The display draws a frame only as the test's clock advances (idleFor), as a real one does every
 * 16 ms: the app's endless animations (PreloaderView) would otherwise never let the looper idle.
 * The mail API and the release service are a local stand-in (WebServices) that the app's settings
 * point at, so no run calls the internet; the release service knows three models (the last one
 * names the stand-in Car's serials) and one update.
 */
public class PhoneHost implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        Toothpick.reset();
        ShadowChoreographer.setPaused(true);
        AndroidKeyStoreProvider.install();
        Car.Air.reset();
        WebServices services = WebServices.start();
        services.answer("GetAllDevicesNames",
                "[{\"prefix\":\"A1\",\"name\":\"Alarm A1\"},{\"prefix\":\"A15\",\"name\":\"Alarm A15\"},"
                + "{\"prefix\":\"SN\",\"name\":\"Alarm SN\"}]");
        services.answer("GetRepoUpdate", "{\"version\":\"1.1\",\"url\":\"https://updates.example/tag-1.1.apk\"}");
    }
}
