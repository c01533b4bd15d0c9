/*
 * Takes the support form from the settings screen's entry through sending, and checks the mail
 * fields, the zipped log attachment and a retry after a failed send. Each test taps through the
 * app to catch the intent it starts, then builds SupportFormActivity from that intent itself. send
 * fills the three fields and taps Send, and await polls until the expected toast and state appear.
 * The mail object from WebServices.running() records what arrives and can be made to fail.
 */
package ru.dranovik.tag.ui.screens.support;

import android.content.Intent;
import android.widget.TextView;

import host.Phone;
import host.WebServices;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.zip.ZipInputStream;

import logging.Logger2;

import logs.LogArchive;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import ru.dranovik.tag.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ru.dranovik.tag.ui.Screens.*;

/** The support form, opened from the settings screen's support entry, sends through the mail API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SupportFormActivityTest {

    /**
     * The tests read what arrived from its messages list and set failures through mailFails.
     */
    private final WebServices mail = WebServices.running();

    /** Starts the app on its main screen, taps the settings entry, then Support: the intent the app starts. */
    private static Intent tapSupport() throws Exception {
        Phone.ready();
        storeCar(MAC, "Car");
        launch();
        tap(R.string.settings);
        tap(R.string.support);
        // Robolectric records a started intent instead of starting the activity, so it is taken
        // here and the form is built from it.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static SupportFormActivity form(Intent intent) {
        // setup runs the activity through create, start and resume, so its views exist before send
        // fills them.
        return Robolectric.buildActivity(SupportFormActivity.class, intent).setup().get();
    }

    private static void send(SupportFormActivity form, String name, String phone, String message) {
        ((TextView) form.findViewById(R.id.supportName)).setText(name);
        ((TextView) form.findViewById(R.id.supportPhone)).setText(phone);
        ((TextView) form.findViewById(R.id.supportMessage)).setText(message);
        form.findViewById(R.id.supportSend).performClick();
    }

    /**
     * Lets the phone run until the form toasts the text and is in the state; frames run too, as
     * work posted from OkHttp's thread waits behind the next one.
     */
    private static void await(SupportFormActivity form, int text, BooleanSupplier state) throws InterruptedException {
        String expected = form.getString(text);
        // No toast may have shown yet, so the latest one is checked for null before its text is
        // compared.
        BooleanSupplier done = () -> ShadowToast.getTextOfLatestToast() != null
                && expected.equals(ShadowToast.getTextOfLatestToast().toString()) && state.getAsBoolean();
        // Polls up to 500 times at 20 ms, about ten seconds. Sleeping gives OkHttp's thread time
        // to work, and idling the phone runs what it posted; if time runs out, the final assert
        // fails.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            Phone.idle(Duration.ofMillis(20));
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void sendsTextWhenThereAreNoLogs() throws Exception {
        Intent intent = tapSupport();
        SupportFormActivity form;
        // Holding the logger's lock keeps the app's other threads from writing a log line meanwhile.
        synchronized (Logger2.class) {
            for (File log : LogArchive.logDir(RuntimeEnvironment.getApplication()).listFiles()) {
                log.delete();
            }
            // The form is built while the lock is still held, so no log line can appear between
            // the deletion and the form's start.
            form = form(intent);
        }
        send(form, "Ivan", "+7 900 000", "The tag does not open the car");
        await(form, R.string.support_send_ok, form::isFinishing);
        WebServices.Message sent = mail.messages.get(0);
        assertEquals("support@vendor.example", sent.fields.get("to"));
        assertTrue(sent.fields.get("subject").startsWith("Support request "));
        assertTrue(sent.fields.get("text").startsWith("The tag does not open the car\n\n--\nName: Ivan\nPhone: +7 900 000\n"));
        // With the logs deleted, the message carries no file.
        assertNull(sent.file);
    }

    @Test
    public void attachesTheZippedLogs() throws Exception {
        SupportFormActivity form = form(tapSupport());
        send(form, "Ivan", "1", "Logs attached");
        await(form, R.string.support_send_ok, form::isFinishing);
        WebServices.Message sent = mail.messages.get(0);
        // The attachment is named logs.txt, yet its bytes are a zip archive whose first entry is
        // app.log.
        assertEquals("logs.txt", sent.fileName);
        ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(sent.file));
        assertEquals("app.log", zip.getNextEntry().getName());
        assertTrue(new String(zip.readAllBytes()).contains("isIgnoringBatteryOptimizations"));
    }

    @Test
    public void failedSendKeepsTheFormForARetry() throws Exception {
        SupportFormActivity form = form(tapSupport());
        // Sends now fail with status 503, so the form must toast the failure, enable Send again,
        // stay open and leave nothing recorded.
        mail.mailFails(503);
        send(form, "Ivan", "1", "Hello");
        await(form, R.string.support_send_failed, form.findViewById(R.id.supportSend)::isEnabled);
        assertFalse(form.isFinishing());
        assertTrue(mail.messages.isEmpty());

        // With 0 the next send goes through, tapped on the same form.
        mail.mailFails(0);
        form.findViewById(R.id.supportSend).performClick();
        await(form, R.string.support_send_ok, form::isFinishing);
        // Only the retry's message is recorded, as the failed one never arrived.
        assertEquals(1, mail.messages.size());
    }
}
