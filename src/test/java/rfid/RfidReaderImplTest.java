/*
 * Checks the reader's pairing timeout as its listeners hear it. A synchronize whose code a nearby
 * Car holds pairs that car and never raises onSyncTimeout. A code no car holds raises
 * onSyncTimeout only once more than 30 seconds have passed. reader() records each listener call as
 * the method name plus its arguments into the given list.
 */
package rfid;

import host.Car;
import host.Phone;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static app.bluetooth.server.GattServerControllerTest.MAC;
import static app.bluetooth.server.GattServerControllerTest.app;
import static org.junit.Assert.*;

/** The reader's pairing rules, heard as the screens hear them. */
@RunWith(RobolectricTestRunner.class)
public class RfidReaderImplTest {

    /** The reader on a ready phone, and what its listeners hear: method and arguments. */
    private static RfidReader reader(List<String> heard) {
        Phone.ready();
        RfidReader reader = app(RfidReader.class);
        // A dynamic proxy implements every listener method at once, so no stub per method is
        // needed; returning null suits void methods.
        reader.addListener((RfidReader.RfidReaderListener) Proxy.newProxyInstance(RfidReader.class.getClassLoader(),
                new Class<?>[]{RfidReader.RfidReaderListener.class}, (proxy, method, args) -> {
                    heard.add(method.getName() + (args == null ? "" : Arrays.toString(args)));
                    return null;
                }));
        return reader;
    }

    @Test
    public void pairingTimesOutAfter30sWithoutACar() {
        List<String> heard = new ArrayList<>();
        RfidReader reader = reader(heard);
        // The car's code matches the one synchronize is given next, so pairing succeeds within the
        // idle time.
        Car car = new Car(MAC, "123456");
        reader.synchronize(false, "123456");
        Phone.idle(Duration.ofSeconds(31));
        assertTrue(car.paired());
        assertFalse(heard.contains("onSyncTimeout"));

        // A code no car holds: 29 seconds stay quiet and 2 more, 31 in all, must time out, placing
        // the limit between them.
        reader.synchronize(false, "999999");
        Phone.idle(Duration.ofSeconds(29));
        assertFalse(heard.contains("onSyncTimeout"));
        Phone.idle(Duration.ofSeconds(2));
        assertTrue(heard.contains("onSyncTimeout"));
    }
}
