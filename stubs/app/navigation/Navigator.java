package navigation;

import app.di.Binding;

/**
 * Stand-in for the navigation library's Navigator (the library is not served): applies the
 * Router's commands to the screen, in the order given.
 */
public interface Navigator {

    void applyCommands(Binding[] commands);
}
