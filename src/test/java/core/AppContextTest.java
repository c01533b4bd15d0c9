package core;

import app.bluetooth.server.InfoPacket;

import host.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import toothpick.Toothpick;

import static org.junit.Assert.assertEquals;

/** The car's INFO answer read through the AppContext the app started (PhoneHost gives the release service its names). */
@RunWith(RobolectricTestRunner.class)
public class AppContextTest {

    private final AppContext appContext = Toothpick.openScope("app scope").getInstance(AppContext.class);

    /** An INFO packet: eight serial characters, then the three firmware versions, two bytes each. */
    private static byte[] info(String serial, int... versions) {
        byte[] packet = new byte[14];
        for (int i = 0; i < 8; i++) {
            packet[i] = (byte) serial.charAt(i);
        }
        for (int i = 0; i < 6; i++) {
            packet[8 + i] = (byte) versions[i];
        }
        return packet;
    }

    /** InfoFragmentTest shows a model the names fetched at start give; here two prefixes start the serial. */
    @Test
    public void longestPrefixThatStartsTheSerialNamesTheModel() throws Exception {
        Phone.ready();
        Phone.launch();
        // The names arrive on RpcService's thread, some time after App.onCreate asked for them.
        for (int i = 0; i < 500 && appContext.modelFor("A1000001").isEmpty(); i++) {
            Thread.sleep(20);
        }
        assertEquals("Alarm A15", InfoPacket.parse(info("A1500001", 1, 0, 1, 0, 1, 0), appContext).getModel());
    }
}
