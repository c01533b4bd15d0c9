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
 */
public class PhoneHost implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        Toothpick.reset();
        ShadowChoreographer.setPaused(true);
        AndroidKeyStoreProvider.install();
        Car.Air.reset();
    }
}
