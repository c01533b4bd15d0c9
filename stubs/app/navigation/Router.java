package navigation;

import navigation.Screen;
import navigation.commands.Command;
import navigation.commands.Forward;
import navigation.commands.Replace;
import navigation.commands.BackTo;
import navigation.commands.Back;

/**
 * Stand-in for the navigation library's Router (the library is not served). Turns each call into
 * commands and hands them to its NavigatorHolder; one Router and its holder serve the whole app.
 */
public class Router {

    private final NavigatorHolder navigatorHolder = new NavigatorHolder();

    public NavigatorHolder getNavigatorHolder() {
        return navigatorHolder;
    }

    /**
     * Opens the screen on top of the current one, which Back returns to.
     */
    public void navigateTo(Screen screen) {
        execute(new Forward(screen));
    }

    /**
     * Puts the screen in place of the current one.
     */
    public void replaceScreen(Screen screen) {
        execute(new Replace(screen));
    }

    /**
     * Clears every screen, then shows this one as the only one.
     */
    public void newRootScreen(Screen screen) {
        execute(new BackTo(null), new Replace(screen));
    }

    /**
     * Goes back to the last screen with the key of this one, or to the root screen when none is
     * in the stack.
     */
    public void backTo(Screen screen) {
        execute(new BackTo(screen));
    }

    /**
     * Leaves the current screen; on the root screen the activity finishes.
     */
    public void exit() {
        execute(new Back());
    }

    private void execute(Command... commands) {
        navigatorHolder.executeCommands(commands);
    }
}
