/*
 * State source that ignores listeners and always reports Bluetooth as disabled; no events are ever
 * delivered.
 */
package app.bluetooth2;

public class NoOpStateSource implements BluetoothStateSource {
    @Override
    public void removeListener(StateListener listener) {
        return;
    }

    @Override
    public void addListener(StateListener listener) {
        return;
    }

    @Override
    public boolean isEnabled() {
        return false;
    }
}
