package ru.dranovik.tag.ui.screens.settings;

import android.app.Dialog;
import android.widget.TextView;

import app.bluetooth.server.TagEntity;
import app.core.Component;

import host.Phone;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import routes.BackScreen;
import routes.CarDetailsScreen;
import routes.CarSettingsScreen;
import routes.NoCarsScreen;
import routes.SelectedCarScreen;

import ru.dranovik.tag.R;
import ru.dranovik.tag.ui.screens.taglist.TagListFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static ru.dranovik.tag.ui.Screens.*;

/**
 * The screens of the stored cars, from the main screen: the car list and its rows, a car's
 * settings, its info and its tag list; each inflates through its binding and each bound view's
 * tap reaches its handler.
 */
@RunWith(RobolectricTestRunner.class)
public class CarScreensTest {

    @Before
    public void startOnMain() throws Exception {
        Phone.ready();
        storeCar(MAC, "First car");
        launch();
        assertShown(new BackScreen());
    }

    private static String dialogText(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void carListShowsTheCarsAndItsButtonsLeadOn() throws Exception {
        storeCar("AA:BB:CC:DD:EE:02", "Second car");
        open(screenOf(SettingsCarListFragment.class));
        assertNotNull(find(shown().requireView(), "Second car"));
        tap("First car");
        assertShown(new SelectedCarScreen(MAC));
        assertNotNull(find(shown().requireView(), "First car"));

        Component list = screenOf(SettingsCarListFragment.class);
        assertTapLeads(list, R.string.add_car, new NoCarsScreen(true));
        // Back returns to the screen below, the main screen button to the main screen.
        assertTapLeads(list, R.string.back, new NoCarsScreen(true));
        assertTapLeads(list, R.string.main_screen, new BackScreen());
    }

    @Test
    public void carSettingsButtonsLeadOn() throws Exception {
        open(new SelectedCarScreen(MAC));
        tap(R.string.remove_car);
        assertEquals(activity.getString(R.string.remove_car_notice, "First car", "First car"),
                dialogText(android.R.id.message));
        ShadowDialog.getLatestDialog().dismiss();
        tap(R.string.car_info);
        assertShown(new CarDetailsScreen(MAC));
        Component car = new SelectedCarScreen(MAC);
        assertTapLeads(car, R.string.tags_list, new CarSettingsScreen(false, false, MAC));
        assertTapLeads(car, R.string.back, new CarSettingsScreen(false, false, MAC));
        assertTapLeads(car, R.string.main_screen, new BackScreen());
    }

    @Test
    public void carInfoButtonsRenameAndGoBack() throws Exception {
        open(new CarDetailsScreen(MAC));
        assertNotNull(find(shown().requireView(), "First car"));
        tap(R.string.rename);
        assertEquals(activity.getString(R.string.car_name), dialogText(androidx.appcompat.R.id.alertTitle));
        ShadowDialog.getLatestDialog().dismiss();
        tap(R.string.back);
        assertShown(new BackScreen());
    }

    @Test
    public void tagListShowsTheTagsAndItsNextButtonFinishes() throws Exception {
        open(new CarSettingsScreen(true, false, MAC));
        TagListFragment tags = (TagListFragment) shown();
        // As the car answers the tag list request the screen made.
        tags.onTagListReceived(Arrays.asList(new TagEntity(1, 3, 0, new byte[6], "Key fob", 0, 0, 0),
                new TagEntity(2, 3, 0, new byte[6], "Phone", 0, 0, 1)));
        Phone.idle(Duration.ofSeconds(1));
        assertNotNull(find(shown().requireView(), "Phone"));
        tap("Key fob");
        assertEquals(activity.getString(R.string.remove_notice), dialogText(android.R.id.message));
        ShadowDialog.getLatestDialog().dismiss();
        tap(R.string.next);
        assertShown(new BackScreen());
    }
}
