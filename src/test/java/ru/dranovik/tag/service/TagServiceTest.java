/*
 * Runs TagService under Robolectric and checks the notifications it posts. It covers the
 * foreground title as Bluetooth goes off and on, a warning with id 1002 while Bluetooth is off,
 * one with id 1001 after the service is destroyed, and one with id 1003 once a paired car
 * identifies itself. Each test calls start(true), takes the started service from Phone and reads
 * notifications through Robolectric's shadow of NotificationManager.
 */
package ru.dranovik.tag.service;

import android.app.Notification;
import android.app.NotificationManager;

import app.bluetooth2.DelegatingPermissionGate;
import app.settings.ServiceSettingsDelegate;
import host.Car;
import host.Phone;
import ru.dranovik.tag.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowNotificationManager;

import static app.bluetooth.server.GattServerControllerTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The service as the app starts it (the service setting on), with the stand-in car. */
@RunWith(RobolectricTestRunner.class)
public class TagServiceTest {

    /**
     * The shadow keeps what was posted through the application's NotificationManager, so a test
     * can look a notification up by id; getNotification gives null for an id that is not showing.
     */
    private static ShadowNotificationManager notifications() {
        return shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class));
    }

    /**
     * A notification without this extra makes getCharSequence return null, and the toString call
     * then throws.
     */
    private static String text(Notification notification, String extra) {
        return notification.extras.getCharSequence(extra).toString();
    }

    /**
     * The title of the notification the service last made its foreground one, which follows the
     * advertising state.
     */
    private static String foreground(ServiceController<TagService> service) {
        return text(shadowOf(service.get()).getLastForegroundNotification(), Notification.EXTRA_TITLE);
    }

    @Test
    public void foregroundTextFollowsAdvertisingAndBluetoothOffWarns() throws Exception {
        start(true);
        ServiceController<TagService> service = Phone.startedService();
        paired(new Car(MAC, "123456"));
        assertEquals(service.get().getString(R.string.tag_advertised), foreground(service));

        // Turning Bluetooth off must switch the title to not advertised and post the 1002 warning;
        // the 100 ms idle lets the change reach the service first.
        Phone.bluetooth(false);
        Phone.idle(Duration.ofMillis(100));
        assertEquals(service.get().getString(R.string.tag_not_advertised), foreground(service));
        assertEquals(service.get().getString(R.string.bluetooth_became_off_tap_here),
                text(notifications().getNotification(1002), Notification.EXTRA_TEXT));

        Phone.bluetooth(true);
        Phone.idle(Duration.ofMillis(100));
        // Turning Bluetooth back on must cancel the 1002 warning and restore the advertised title.
        assertNull(notifications().getNotification(1002));
        assertEquals(service.get().getString(R.string.tag_advertised), foreground(service));
    }

    @Test
    public void destroyedServiceWarns() throws Exception {
        start(true);
        ServiceController<TagService> service = Phone.startedService();
        // Destroying the service posts the 1001 warning, and a permission loss reported afterwards
        // must post no 1002 notification.
        service.destroy();
        assertEquals(service.get().getString(R.string.service_destroyed_warning),
                text(notifications().getNotification(1001), Notification.EXTRA_TEXT));
        app(DelegatingPermissionGate.class).notifyPermissions(false);
        assertNull(notifications().getNotification(1002));
    }

    @Test
    public void serviceTagInCarListWarns() throws Exception {
        start(true);
        ServiceController<TagService> service = Phone.startedService();
        Car car = paired(new Car(MAC, "123456").serviceTag());
        // Pairing a car flagged as a service tag posts no 1003 warning by itself; the warning
        // appears only after the car identifies, and the service setting then records that it was
        // indicated.
        assertNull(notifications().getNotification(1003));

        car.identify();
        assertEquals(service.get().getString(R.string.warning_service_tags),
                text(notifications().getNotification(1003), Notification.EXTRA_TEXT));
        assertTrue(app(ServiceSettingsDelegate.class).isServiceIndicated());
    }
}
