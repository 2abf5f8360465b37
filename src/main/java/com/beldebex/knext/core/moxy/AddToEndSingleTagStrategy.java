package com.beldebex.knext.core.moxy;

/**
 * Keeps only the latest command of each tag in the view state (a command with the same tag is
 * removed before the new one is added): Moxy 2's strategy of that name.
 */
public class AddToEndSingleTagStrategy extends moxy.viewstate.strategy.AddToEndSingleTagStrategy {
}
