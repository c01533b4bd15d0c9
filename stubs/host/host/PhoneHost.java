package host;

import keystore.AndroidKeyStoreProvider;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

import toothpick.Toothpick;

/**
 * The host's part, done before Android creates the app (registered as a Robolectric plugin in
 * META-INF/services): every test and the start boot a new app process, so the DI scopes of the
 * last one are gone, and the phone's "AndroidKeyStore" provider, which the JVM lacks, is in place.
 */
public class PhoneHost implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        Toothpick.reset();
        AndroidKeyStoreProvider.install();
    }
}
