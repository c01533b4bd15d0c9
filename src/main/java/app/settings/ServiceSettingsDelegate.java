/*
 * Holds one PrefsServiceSettings and exposes five boolean settings as getter and setter pairs that
 * call its same-named methods, so any value set here is read back from that object.
 */
package app.settings;

/**
 * Forwards every settings call to the prefs-backed settings with arguments and results unchanged,
 * as DelegatingCarStorage does for the car storage.
 */
public class ServiceSettingsDelegate {

    /**
     * The only state; nothing is cached here, so every read reflects the delegate at call time.
     */
    private final PrefsServiceSettings delegate;

    /**
     * Stored as given with no null check; a null argument fails on the first getter or setter call
     * instead.
     */
    public ServiceSettingsDelegate(PrefsServiceSettings settings) {
        this.delegate = settings;
    }

    public boolean isServiceOn() {
        return delegate.isServiceOn();
    }

    public void setServiceOn(boolean on) {
        delegate.setServiceOn(on);
    }

    public boolean isUnlockedOnly() {
        return delegate.isUnlockedOnly();
    }

    public void setUnlockedOnly(boolean unlockedOnly) {
        delegate.setUnlockedOnly(unlockedOnly);
    }

    public boolean isServiceIndicated() {
        return delegate.isServiceIndicated();
    }

    public void setServiceIndicated(boolean indicated) {
        delegate.setServiceIndicated(indicated);
    }

    public boolean isRegPerformed() {
        return delegate.isRegPerformed();
    }

    public void setRegPerformed(boolean performed) {
        delegate.setRegPerformed(performed);
    }

    public boolean isAndroidWarningHidden() {
        return delegate.isAndroidWarningHidden();
    }

    public void setAndroidWarningHidden(boolean hidden) {
        delegate.setAndroidWarningHidden(hidden);
    }
}
