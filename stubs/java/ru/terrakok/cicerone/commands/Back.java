// Stand-in for Cicerone 5 (ru.terrakok.cicerone, not served by any registry).
package ru.terrakok.cicerone.commands;

/** Closes the current screen (the activity when no screen is left in its chain). */
public class Back implements Command {
}
