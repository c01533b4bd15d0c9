package navigation;

import java.util.ArrayList;
import java.util.List;

import navigation.commands.Command;

/**
 * Stand-in for the navigation library's NavigatorHolder (the library is not served). The activity
 * attaches its navigator while resumed; commands the Router gives while none is attached wait
 * here and are applied, in order, once one is set.
 */
public class NavigatorHolder {

    private Navigator navigator;

    private final List<Command[]> pendingCommands = new ArrayList<>();

    public void setNavigator(Navigator navigator) {
        this.navigator = navigator;
        while (this.navigator != null && !pendingCommands.isEmpty()) {
            this.navigator.applyCommands(pendingCommands.remove(0));
        }
    }

    public void removeNavigator() {
        navigator = null;
    }

    void executeCommands(Command[] commands) {
        if (navigator != null) {
            navigator.applyCommands(commands);
        } else {
            pendingCommands.add(commands);
        }
    }
}
