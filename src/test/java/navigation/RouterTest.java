package navigation;

import androidx.fragment.app.Fragment;

import host.Phone;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import routes.AboutScreen;
import routes.CarsListScreen;

import ru.dranovik.tag.R;
import ru.dranovik.tag.ui.base.AppActivity;
import ru.dranovik.tag.ui.screens.auth.RegistrationFragment;
import ru.dranovik.tag.ui.screens.nocars.NoCarsFragment;
import ru.dranovik.tag.ui.screens.settings.SettingsCarListFragment;
import ru.dranovik.tag.ui.screens.settings.SettingsFragment;

import toothpick.Toothpick;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The Router's commands as AppActivity's navigator applies them; the first screen (registration) is the root. */
@RunWith(RobolectricTestRunner.class)
public class RouterTest {

    private ActivityController<AppActivity> activity;

    private Router router;

    @Before
    public void start() throws Exception {
        Phone.ready();
        activity = Phone.launch();
        router = Toothpick.openScope("app scope").getInstance(Router.class);
        router.navigateTo(new StatusScreen());
        router.navigateTo(new AboutScreen());
        router.navigateTo(new HelpScreen());
        assertEquals(SettingsCarListFragment.class, shown());
    }

    @Test
    public void backToFindsTheScreenElseTheRoot() {
        router.backTo(new StatusScreen());
        assertEquals(SettingsFragment.class, shown());
        router.backTo(new CarsListScreen());
        assertEquals(RegistrationFragment.class, shown());
        router.exit();
        assertTrue(activity.get().isFinishing());
    }

    @Test
    public void newRootScreenIsTheOnlyOne() {
        router.newRootScreen(new CarsListScreen());
        assertEquals(NoCarsFragment.class, shown());
        router.exit();
        assertTrue(activity.get().isFinishing());
    }

    @Test
    public void commandsWaitForTheNavigator() {
        activity.pause();
        router.exit();
        router.exit();
        router.replaceScreen(new CarsListScreen());
        assertEquals(SettingsCarListFragment.class, shown());
        activity.resume();
        assertEquals(NoCarsFragment.class, shown());
        router.exit();
        assertEquals(RegistrationFragment.class, shown());
    }

    private Class<?> shown() {
        Phone.idle(Duration.ofSeconds(1));
        Fragment f = activity.get().getSupportFragmentManager().findFragmentById(R.id.container);
        return f == null ? null : f.getClass();
    }
}
