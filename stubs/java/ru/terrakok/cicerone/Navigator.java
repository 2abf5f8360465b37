// Stand-in for Cicerone 5 (ru.terrakok.cicerone, not served by any registry).
package ru.terrakok.cicerone;

import ru.terrakok.cicerone.commands.Command;

/** Carries out navigation commands on the screen (fragments, activities). */
public interface Navigator {
    void applyCommands(Command[] commands);
}
