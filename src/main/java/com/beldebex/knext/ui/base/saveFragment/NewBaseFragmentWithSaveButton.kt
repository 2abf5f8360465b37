/*
 * Base fragment that adds a save action to the options menu and ties the action's look to an
 * unsaved-changes flag. Calls to onDataChanged and resetDataChangeState set the flag and refresh
 * the menu item, which is dimmed and disabled while nothing has changed. The flag survives
 * recreation through the saved-instance bundle. The unsaved-data dialog sends a yes answer to
 * saveData and a no answer to onSaveCancel.
 */
package com.beldebex.knext.ui.base.saveFragment

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import com.beldebex.knext.R
import com.beldebex.knext.ui.base.NewBaseFragment
import com.beldebex.knext.ui.widgets.bottomSheetDialogs.confirmBottomSheetDialog.ConfirmBottomSheetDialog

abstract class NewBaseFragmentWithSaveButton: NewBaseFragment(),
    INewBaseFragmentWithSaveButtonScreen {

    protected var isDataChanged = false
    private var saveAction : MenuItem? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call, onCreateOptionsMenu never runs and the save item never appears.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.save_menu, menu)
        // The item is kept so that later flag changes can restyle it. Until the menu is built,
        // updateDoneIconColor finds null and does nothing.
        saveAction = menu.findItem(R.id.action_save)
        updateDoneIconColor()
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.action_save) {
            saveData()
            true
        } else
            super.onOptionsItemSelected(item)
    }

    protected open fun saveData() {
    }

    override fun onDataChanged() {
        isDataChanged = true
        updateDoneIconColor()
    }

    override fun resetDataChangeState() {
        isDataChanged = false
        updateDoneIconColor()
    }

    private fun updateDoneIconColor() {
        saveAction?.let { saveActionItem ->
            saveActionItem.icon?.let {
                it.alpha = if (isDataChanged)
                    // Full opacity when there are changes, and about half opacity otherwise.
                    255 else 125
            }
        }
        saveAction?.isEnabled = isDataChanged
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putBoolean("isDataChanged", isDataChanged)
        super.onSaveInstanceState(outState)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        savedInstanceState?.let {
            if (it.containsKey("isDataChanged"))
                isDataChanged = it.getBoolean("isDataChanged")
        }
    }

    override fun onResume() {
        super.onResume()
        // Applies the style again after a restore, because onViewStateRestored sets the flag
        // without touching the menu.
        updateDoneIconColor()
    }

    override fun showDataNotSavedAlert() {
        ConfirmBottomSheetDialog.show(childFragmentManager,
            null, null,
            getString(R.string.dialog_save_settings),
            getString(R.string.yes), this::saveData,
            getString(R.string.no), this::onSaveCancel)
    }

    override val layoutRes = -1
}
