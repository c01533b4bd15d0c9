package navigation;

import navigation.commands.Command;

/**
 * Stand-in for the navigation library's Navigator (the library is not served): applies the
 * Router's commands to the screen, in the order given.
 */
public interface Navigator {

    void applyCommands(Command[] commands);
}
