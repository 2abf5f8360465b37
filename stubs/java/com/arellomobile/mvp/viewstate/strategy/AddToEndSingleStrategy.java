// Stand-in for old Moxy 1 (com.arellomobile.mvp, not served by any registry): hands on to Moxy 2 (moxy.*).
package com.arellomobile.mvp.viewstate.strategy;

/** Moxy 2's strategy of the same name. */
public class AddToEndSingleStrategy extends moxy.viewstate.strategy.AddToEndSingleStrategy {
}
