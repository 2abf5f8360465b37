// Stand-in for Cicerone 5 (ru.terrakok.cicerone, not served by any registry).
package ru.terrakok.cicerone;

import ru.terrakok.cicerone.commands.Back;
import ru.terrakok.cicerone.commands.BackTo;
import ru.terrakok.cicerone.commands.Command;
import ru.terrakok.cicerone.commands.Forward;
import ru.terrakok.cicerone.commands.Replace;

/** Turns the app's navigation calls into commands for the navigator. */
public class Router {
    final CommandBuffer commandBuffer = new CommandBuffer();

    /** Opens the screen on top of the current one. */
    public void navigateTo(Screen screen) {
        executeCommands(new Forward(screen));
    }

    /** Clears the chain of screens and opens this one as its root. */
    public void newRootScreen(Screen screen) {
        executeCommands(new BackTo(null), new Replace(screen));
    }

    /** Closes the current screen. */
    public void exit() {
        executeCommands(new Back());
    }

    protected void executeCommands(Command... commands) {
        commandBuffer.executeCommands(commands);
    }
}
