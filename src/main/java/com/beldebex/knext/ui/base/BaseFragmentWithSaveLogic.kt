/*
 * Tracks unsaved edits in isDataChanged and shows them through the save icon's alpha, 255 when
 * changed and 128 when not. Back presses with pending edits raise a yes/no dialog. Yes calls
 * saveData and sets isSaveAfterDialogRequest, so a later dataSaved call clears the flag and goes
 * back. No drops the edits and goes back at once. The save menu item calls saveData and then
 * closes through closeFragment, but only when isNeedCloseAfterSave is set and the fragment is
 * still added.
 */
package com.beldebex.knext.ui.base

import android.app.AlertDialog
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import com.beldebex.infrastructure.logging.LogHelper
import com.beldebex.knext.R

/**
 * Доработка базового фрагмента, в котором необходимо сохранять внесенные изменения.
 * Наследуется от BaseFragmentWithSaveLogic, указываем необходимость возврата после сохранения
 * (если есть) -> isNeedCloseAfterSave; реализуем метод saveData; в нем, если сохранение в фоне,
 * после выполнения необходимо вызвать postDelayedSetReturnData();
 * При изменении данных - onDataChanged();
 */
abstract class BaseFragmentWithSaveLogic : BaseFragment(), IOnBackPressed {

    var isDataChanged = false
    var isNeedCloseAfterSave = false
    private var isSaveAfterDialogRequest = false
    protected var saveMenuItem: MenuItem? = null

    val eventName: String
        get() = javaClass.simpleName

    abstract fun saveData()

    protected fun getNoSaveDataAlertMessageTextId(): Int {
        return R.string.dialog_save_settings
    }

    override fun onBackPressed(): Boolean {
        LogHelper.v("onBackPressed isDataChanged = $isDataChanged")
        // The dialog appears only when there are edits and the menu has been created; the method
        // returns true after showing it and false otherwise.
        return if (isDataChanged && saveMenuItem != null) {
            AlertDialog.Builder(activity)
                    .setMessage(getNoSaveDataAlertMessageTextId())
                    .setPositiveButton(R.string.yes) { dialog, which ->
                        isSaveAfterDialogRequest = true
                        this.saveData()
                    }
                    .setNegativeButton(R.string.no) { dialog, which ->
                        isDataChanged = false
                        activity!!.onBackPressed()
                    }
                    .show()
            true
        } else false
    }

    protected fun dataSaved() {
        // A no-op unless the save was started from the back-press dialog.
        if (isSaveAfterDialogRequest) {
            isDataChanged = false
            this.activity!!.onBackPressed()
        }
    }

    fun onDataChanged() {
        LogHelper.v("onDataChanged")
        isDataChanged = true
        // Before the menu exists only the flag changes; onCreateOptionsMenu later applies the
        // matching alpha.
        if (saveMenuItem != null) {
            saveMenuItem!!.icon!!.alpha = 255
        }
    }

    fun setUnchangedDataStatus() {
        LogHelper.v("setUnchangedDataStatus")
        isDataChanged = false
        if (saveMenuItem != null) {
            saveMenuItem!!.icon!!.alpha = 128
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.save_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
        saveMenuItem = menu.findItem(R.id.action_save)
        // A recreated menu picks up the current edit state.
        saveMenuItem!!.icon!!.alpha = if (isDataChanged) 255 else 128
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.action_save) {
            LogHelper.d("Clicked save button")
            saveData()
            // The flag is cleared as soon as saveData returns, even when the save itself continues
            // in the background.
            isDataChanged = false
            item.icon!!.alpha = 128
            this.closeFragment()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    /**
     * Call after a background save finishes; closes only when isNeedCloseAfterSave is set and the
     * fragment was not closed already.
     */
    protected fun postDelayedSetReturnData() {
        this.closeFragment()
    }

    private fun closeFragment() {
        // The isAdded check keeps activity!! from being reached after the fragment is detached.
        if (isNeedCloseAfterSave && isAdded) {
            isDataChanged = false
            activity!!.onBackPressed()
        }
    }
}
