// Stand-in for Cicerone 5 (ru.terrakok.cicerone, not served by any registry).
package ru.terrakok.cicerone.android.support;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.LinkedList;

import ru.terrakok.cicerone.Navigator;
import ru.terrakok.cicerone.Screen;
import ru.terrakok.cicerone.commands.Back;
import ru.terrakok.cicerone.commands.BackTo;
import ru.terrakok.cicerone.commands.Command;
import ru.terrakok.cicerone.commands.Forward;
import ru.terrakok.cicerone.commands.Replace;

/**
 * Carries out the commands: a fragment screen replaces the fragment in the container through a
 * FragmentManager transaction (on the back stack under its screen key); an activity screen is
 * started; Back pops the back stack, or finishes the activity when the stack is empty.
 */
public class SupportAppNavigator implements Navigator {
    protected final FragmentActivity activity;
    protected final FragmentManager fragmentManager;
    protected final int containerId;
    /** The screen keys of the back stack, kept in step with it while commands are applied. */
    protected final LinkedList<String> localStackCopy = new LinkedList<>();

    public SupportAppNavigator(FragmentActivity activity, int containerId) {
        this(activity, activity.getSupportFragmentManager(), containerId);
    }

    public SupportAppNavigator(FragmentActivity activity, FragmentManager fragmentManager, int containerId) {
        this.activity = activity;
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
    }

    @Override
    public void applyCommands(Command[] commands) {
        fragmentManager.executePendingTransactions();
        localStackCopy.clear();
        for (int i = 0; i < fragmentManager.getBackStackEntryCount(); i++) {
            localStackCopy.add(fragmentManager.getBackStackEntryAt(i).getName());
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
            backTo((BackTo) command);
        } else if (command instanceof Back) {
            back();
        }
    }

    private void forward(Forward command) {
        SupportAppScreen screen = (SupportAppScreen) command.getScreen();
        Intent intent = screen.getActivityIntent(activity);
        if (intent != null) {
            startActivity(intent);
        } else {
            commitFragment(command, screen, true);
        }
    }

    private void replace(Replace command) {
        SupportAppScreen screen = (SupportAppScreen) command.getScreen();
        Intent intent = screen.getActivityIntent(activity);
        if (intent != null) {
            startActivity(intent);
            activity.finish();
        } else if (!localStackCopy.isEmpty()) {
            fragmentManager.popBackStack();
            localStackCopy.removeLast();
            commitFragment(command, screen, true);
        } else {
            commitFragment(command, screen, false);
        }
    }

    private void backTo(BackTo command) {
        Screen screen = command.getScreen();
        int index = screen == null ? -1 : localStackCopy.indexOf(screen.getScreenKey());
        if (index == -1) {
            fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            localStackCopy.clear();
        } else {
            fragmentManager.popBackStack(screen.getScreenKey(), 0);
            while (localStackCopy.size() > index + 1) {
                localStackCopy.removeLast();
            }
        }
    }

    private void back() {
        if (!localStackCopy.isEmpty()) {
            fragmentManager.popBackStack();
            localStackCopy.removeLast();
        } else {
            activity.finish();
        }
    }

    private void commitFragment(Command command, SupportAppScreen screen, boolean addToBackStack) {
        Fragment fragment = screen.getFragment();
        if (fragment == null) {
            throw new IllegalArgumentException("Screen " + screen.getScreenKey() + " gives neither a fragment nor an activity");
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        setupFragmentTransaction(command, fragmentManager.findFragmentById(containerId), fragment, transaction);
        transaction.replace(containerId, fragment);
        if (addToBackStack) {
            transaction.addToBackStack(screen.getScreenKey());
            localStackCopy.add(screen.getScreenKey());
        }
        transaction.commit();
    }

    /** Subclasses adjust the transaction (animations, reordering) before the fragment is placed. */
    protected void setupFragmentTransaction(Command command, Fragment currentFragment, Fragment nextFragment,
                                            FragmentTransaction fragmentTransaction) {
    }

    /** Starts the activity when one can handle the intent; otherwise nothing happens. */
    private void startActivity(Intent intent) {
        // An intent no activity can resolve is dropped here with no hook for subclasses, unlike
        // Cicerone 5, which calls its overridable unexistingActivity(screen, intent) in that case;
        // and the activity is started with no options Bundle, where Cicerone 5 passes the one its
        // createStartActivityOptions gives.
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(intent);
        }
    }
}
