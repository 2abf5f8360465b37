/*
 * Extends Cicerone's SupportAppNavigator so every fragment transaction it builds allows
 * reordering; everything else is left to the base class.
 */
package com.beldebex.knext.core.navigation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentTransaction

import ru.terrakok.cicerone.android.support.SupportAppNavigator
import ru.terrakok.cicerone.commands.Command

class KeeneticCiceroneNavigator(activity: FragmentActivity, containerId: Int) :
    SupportAppNavigator(activity, containerId) {

    override fun setupFragmentTransaction(
        command: Command,
        currentFragment: Fragment?,
        nextFragment: Fragment?,
        fragmentTransaction: FragmentTransaction
    ) {
        // Set before delegating so the base class's own setup runs on a transaction that lets the
        // fragment manager reorder and optimise its operations.
        fragmentTransaction.setReorderingAllowed(true)
        super.setupFragmentTransaction(command, currentFragment, nextFragment, fragmentTransaction)
    }
}
