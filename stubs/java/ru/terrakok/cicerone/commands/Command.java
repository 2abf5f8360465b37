// Stand-in for Cicerone 5 (ru.terrakok.cicerone, not served by any registry).
package ru.terrakok.cicerone.commands;

/** A navigation step for the navigator. */
public interface Command {
}
