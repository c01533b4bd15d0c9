package navigation;

import app.core.Component;
import app.di.Binding;
import app.di.ClientBinding;
import app.di.ConfigBinding;
import app.di.ContextBinding;
import app.di.NullBinding;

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
    public void navigateTo(Component screen) {
        execute(new ClientBinding(screen));
    }

    /**
     * Puts the screen in place of the current one.
     */
    public void replaceScreen(Component screen) {
        execute(new ConfigBinding(screen));
    }

    /**
     * Clears every screen, then shows this one as the only one.
     */
    public void newRootScreen(Component screen) {
        execute(new ContextBinding(null), new ConfigBinding(screen));
    }

    /**
     * Goes back to the last screen with the key of this one, or to the root screen when none is
     * in the stack.
     */
    public void backTo(Component screen) {
        execute(new ContextBinding(screen));
    }

    /**
     * Leaves the current screen; on the root screen the activity finishes.
     */
    public void exit() {
        execute(new NullBinding());
    }

    private void execute(Binding... commands) {
        navigatorHolder.executeCommands(commands);
    }
}
