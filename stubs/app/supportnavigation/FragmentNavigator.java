package supportnavigation;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

import navigation.Screen;
import navigation.commands.Command;
import navigation.commands.Forward;
import navigation.commands.Replace;
import navigation.commands.BackTo;
import navigation.commands.Back;

import navigation.Navigator;

/**
 * Stand-in for the navigation library's support FragmentNavigator (the library is not served).
 * Shows fragment screens in one container of the activity. Every screen above the root is a back
 * stack entry named by its screen key; an activity screen is started instead.
 */
public class FragmentNavigator implements Navigator {

    private final FragmentActivity activity;

    private final FragmentManager fragmentManager;

    private final int containerId;

    /**
     * The back stack entries (screen key and entry id) as the commands given so far leave them.
     * The fragment manager pops later, so it cannot be asked in the middle of a command list.
     */
    private final List<String> stackKeys = new ArrayList<>();

    private final List<Integer> stackIds = new ArrayList<>();

    public FragmentNavigator(FragmentActivity activity, FragmentManager fragmentManager,
                             int containerId) {
        this.activity = activity;
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
    }

    @Override
    public void applyCommands(Command[] commands) {
        // The stack may have changed meanwhile (a restore after recreation), so it is read anew.
        fragmentManager.executePendingTransactions();
        stackKeys.clear();
        stackIds.clear();
        for (int i = 0; i < fragmentManager.getBackStackEntryCount(); i++) {
            stackKeys.add(fragmentManager.getBackStackEntryAt(i).getName());
            stackIds.add(fragmentManager.getBackStackEntryAt(i).getId());
        }
        for (Command command : commands) {
            applyCommand(command);
        }
    }

    protected void applyCommand(Command command) {
        if (command instanceof Forward) {
            forward((Forward) command);
        } else if (command instanceof Replace) {
            replace((Replace) command);
        } else if (command instanceof BackTo) {
            backTo(((BackTo) command).getScreen());
        } else if (command instanceof Back) {
            back();
        }
    }

    /**
     * Called before the next fragment is put in the container, for the animations of the
     * transaction. currentFragment is null for the first screen.
     */
    protected void setupTransaction(Command command, Fragment currentFragment,
                                    Fragment nextFragment, FragmentTransaction fragmentTransaction) {
    }

    private void forward(Forward command) {
        Screen screen = command.getScreen();
        Intent intent = screen.getActivityIntent(activity);
        if (intent != null) {
            activity.startActivity(intent);
        } else {
            show(command, screen, true);
        }
    }

    private void replace(Replace command) {
        Screen screen = command.getScreen();
        Intent intent = screen.getActivityIntent(activity);
        if (intent != null) {
            activity.startActivity(intent);
            activity.finish();
        } else if (stackKeys.isEmpty()) {
            // The root screen stays out of the back stack, so Back on it finishes the activity.
            show(command, screen, false);
        } else {
            fragmentManager.popBackStack();
            removeTop();
            show(command, screen, true);
        }
    }

    private void backTo(Screen screen) {
        int index = screen == null ? -1 : stackKeys.lastIndexOf(screen.getScreenKey());
        if (index >= 0) {
            fragmentManager.popBackStack(stackIds.get(index), 0);
            while (stackKeys.size() > index + 1) {
                removeTop();
            }
        } else if (!stackKeys.isEmpty()) {
            // Absent screen or none given: back to the root screen.
            fragmentManager.popBackStack(stackIds.get(0), FragmentManager.POP_BACK_STACK_INCLUSIVE);
            stackKeys.clear();
            stackIds.clear();
        }
    }

    private void back() {
        if (stackKeys.isEmpty()) {
            activity.finish();
        } else {
            fragmentManager.popBackStack();
            removeTop();
        }
    }

    private void show(Command command, Screen screen, boolean addToBackStack) {
        Fragment nextFragment = screen.getFragment();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        setupTransaction(command, fragmentManager.findFragmentById(containerId), nextFragment,
                transaction);
        transaction.replace(containerId, nextFragment);
        if (addToBackStack) {
            transaction.addToBackStack(screen.getScreenKey());
            stackIds.add(transaction.commit());
            stackKeys.add(screen.getScreenKey());
        } else {
            transaction.commit();
        }
    }

    private void removeTop() {
        stackKeys.remove(stackKeys.size() - 1);
        stackIds.remove(stackIds.size() - 1);
    }
}
