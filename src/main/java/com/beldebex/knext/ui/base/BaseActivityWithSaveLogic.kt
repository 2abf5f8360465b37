/*
 * Base screen with a save menu item that tracks unsaved edits, asks before discarding them on
 * back, and sets the activity result. Subclasses implement saveData() and call onDataChanged() or
 * setUnchangedDataStatus() as edits happen; these switch isDataChanged and brighten or dim the
 * save icon. The save item, or Yes in the back-press dialog, runs saveData() and marks the data
 * unchanged. The changed flag survives recreation through the instance-state bundle.
 */
package com.beldebex.knext.ui.base

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.annotation.StringRes
import androidx.viewbinding.ViewBinding
import com.beldebex.coala.helpers.logging.LogHelper
import com.beldebex.knext.R
import com.beldebex.knext.ui.widgets.bottomSheetDialogs.confirmBottomSheetDialog.ConfirmBottomSheetDialog

abstract class BaseActivityWithSaveLogic<VB : ViewBinding> : MvpActivity<VB>() {

    /**
     * Optional Intent attached to every result this class sets; when null, only the result code is
     * set.
     */
    protected var dataForReturn: Intent? = null

    private var isNeedCloseAfterSave = false
    private var isSaveAfterDialogRequest = false

    private var saveMenuItem: MenuItem? = null
    @JvmField
    var isDataChanged = false //флаг внесения изменений

    val eventName: String get() = javaClass.simpleName

    override fun onBackPressed() {
        LogHelper.v("onBackPressed isDataChanged = $isDataChanged")
        // Without the save item, for example before the menu is created, unsaved changes are not
        // checked and back leaves at once with RESULT_OK.
        if (!isDataChanged || saveMenuItem == null) {
            if (dataForReturn != null) {
                setResult(Activity.RESULT_OK, dataForReturn)
            } else {
                setResult(Activity.RESULT_OK)
            }
            super.onBackPressed()
        } else {
            // Yes saves but does not call onBackPressed, so the screen stays open until the
            // subclass calls dataSaved(), which sees isSaveAfterDialogRequest set here only after
            // saveData() has returned. No drops the edits and leaves with RESULT_CANCELED.
            showIsSaveAlert(onPositiveCallbackAfterSave = {
                if (dataForReturn != null) {
                    setResult(Activity.RESULT_OK, dataForReturn)
                } else {
                    setResult(Activity.RESULT_OK)
                }
                isSaveAfterDialogRequest = true
                isDataChanged = false
            }, onNegativeSelected = {
                if (dataForReturn != null) {
                    setResult(Activity.RESULT_CANCELED, dataForReturn)
                } else {
                    setResult(Activity.RESULT_CANCELED)
                }
                super.onBackPressed()
            })
        }
    }

    protected fun showIsSaveAlert(onPositiveCallbackAfterSave: () -> Unit, onNegativeSelected: () -> Unit) {
        ConfirmBottomSheetDialog.show(
            supportFragmentManager, positiveButtonText = getString(R.string.yes),
            onPositiveButtonClickListener = {
                saveData()
                onPositiveCallbackAfterSave.invoke()
            },
            message = getString(getNoSaveDataAlertMessageTextId()),
            negativeButtonText = getString(R.string.no),
            onNegativeButtonClickListener = onNegativeSelected::invoke)
    }

    abstract fun saveData()

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putBoolean("isDataChanged", isDataChanged)
        super.onSaveInstanceState(outState)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        isDataChanged = savedInstanceState.getBoolean("isDataChanged")
    }

    /**
     * Subclasses call this when a save completes; it finishes the screen only once a save has been
     * confirmed in the back-press dialog, so a save from the menu item keeps the screen open.
     */
    protected fun dataSaved() {
        if (isSaveAfterDialogRequest) {
            finish()
        }
    }

    @StringRes
    protected open fun getNoSaveDataAlertMessageTextId() = R.string.dialog_save_settings

    fun onDataChanged() {
        LogHelper.v("onDataChanged")
        isDataChanged = true
        // Alpha 255 shows the save icon at full strength and 128 dims it to half. The result is
        // RESULT_CANCELED until the next save sets RESULT_OK.
        saveMenuItem?.icon?.alpha = 255

        setResult(Activity.RESULT_CANCELED)
    }

    fun setUnchangedDataStatus() {
        LogHelper.v("setUnchangedDataStatus")
        isDataChanged = false
        saveMenuItem?.icon?.alpha = 128

        setResult(Activity.RESULT_CANCELED)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.save_menu, menu)
        val ret = super.onCreateOptionsMenu(menu)

        ///set save button
        saveMenuItem = menu.findItem(R.id.action_save)
        // The menu resource must contain action_save, or !! throws. Alpha is taken from
        // isDataChanged so that a recreated screen shows the restored state.
        saveMenuItem!!.icon?.alpha = if (isDataChanged) 255 else 128

        return ret
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when (item.itemId) {
            R.id.action_save -> {
                LogHelper.d("Clicked save button")

                // Saves even when nothing changed, then sets RESULT_OK through returnData().
                saveData()

                isDataChanged = false
                item.icon?.alpha = 128

                returnData()

                true
            }
            else -> super.onOptionsItemSelected(item)
        }

    protected fun postDelayedSetReturnData(){
        returnData()
    }

    /**
     * Sets RESULT_OK, with dataForReturn when present, and leaves the screen only when
     * isNeedCloseAfterSave is true.
     */
    private fun returnData() {
        if (dataForReturn != null) {
            setResult(Activity.RESULT_OK, dataForReturn)
        } else {
            setResult(Activity.RESULT_OK)
        }
        if (isNeedCloseAfterSave) {
            super.onBackPressed()
        }
    }
}
