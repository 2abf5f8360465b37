/*
 * Shows the collected app logs in a list that can be refreshed by pulling down, cleared, or
 * written to a text file in the public Downloads folder. The initial load, each refresh and each
 * clear build a new LogAdapter over the collector's current log list. Pull-to-refresh is enabled
 * only while the list is scrolled to its top, so scrolling up inside the list does not trigger a
 * refresh. Saving returns a message describing the outcome, which is shown in a toast.
 */
package com.beldebex.knext.ui.others

import android.os.Bundle
import android.os.Environment
import android.view.Menu
import android.view.MenuItem
import android.widget.AbsListView
import android.widget.ListView
import android.widget.Toast

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import butterknife.BindView

import com.beldebex.infrastructure.logging.LogHelper
import com.beldebex.infrastructure.logging.collector.LogsCollector
import com.beldebex.knext.R
import com.beldebex.knext.helpers.LayoutHelper
import com.beldebex.knext.ui.base.StyledScreen

import java.io.BufferedOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

class ShowLogsActivity : StyledScreen(), SwipeRefreshLayout.OnRefreshListener {

    /**
     * Both views are dereferenced with !! from onCreate onward, so they must already be bound by
     * then.
     */
    @JvmField
    @BindView(R.id.lvLogs)
    var lvLogs: ListView? = null

    @JvmField
    @BindView(R.id.srlShowLogsContainer)
    var srlMainLayout: SwipeRefreshLayout? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_show_logs)

        // Re-checks on every scroll callback whether the list is at its top, and enables the
        // refresh layout only in that case.
        lvLogs!!.setOnScrollListener(object : AbsListView.OnScrollListener {
            override fun onScrollStateChanged(view: AbsListView, scrollState: Int) {}

            override fun onScroll(view: AbsListView, firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int) {
                srlMainLayout!!.isEnabled = LayoutHelper.listIsAtTop(lvLogs!!)
            }
        })

        srlMainLayout!!.setOnRefreshListener(this)
        srlMainLayout!!.setColorSchemeResources(
                R.color.base_blue,
                R.color.base_green,
                R.color.base_yellow,
                R.color.base_red)

        updateUi()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.debug_log_actions, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Clear empties the collector and rebuilds the list, and save writes the file and toasts its
     * message. Both return true to mark the item as handled.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean =
            when (item.itemId) {
                R.id.action_clear -> {
                    LogsCollector.getInstance().clearLogs()
                    updateUi()
                    true
                }
                R.id.action_save_to_file -> {
                    val result = saveToFile()
                    Toast.makeText(this, result, Toast.LENGTH_LONG).show()
                    true
                }
                else -> super.onOptionsItemSelected(item)
            }

    /**
     * Reports problems as a returned message instead of throwing. Each failing step returns early
     * with its reason, and only a full write followed by a successful close yields the success
     * message.
     */
    private fun saveToFile(): String {
        // The file name is fixed, so each save replaces the previous export, and an existing file
        // that can't be deleted stops the save.
        val file = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "knext_logs.txt")
        if (file.exists() && !file.delete()) {
            return "File ${file.absolutePath} can't be deleted"
        }

        try {
            if (!file.createNewFile()) {
                return "File ${file.absolutePath} can't be created"
            }
        } catch (e: IOException) {
            e.printStackTrace()
            LogHelper.e("IOException: $e")
            return "File ${file.absolutePath} can't be created: $e"
        }

        val outputStream: BufferedOutputStream
        try {
            outputStream = BufferedOutputStream(FileOutputStream(file))
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            return "File ${file.absolutePath} can't be found: $e"
        }

        // A write error does not stop the loop: the remaining entries are still attempted, and
        // only the last error is kept and reported.
        var writeError: IOException? = null
        val logsList = LogsCollector.getInstance().logs
        for (logEntry in logsList) {
            try {
                // Each line is time, colon-space, text and a newline, encoded as UTF-8. For
                // example, time "12:00" and text "x" become "12:00: x\n".
                outputStream.write(logEntry.time.toByteArray())
                outputStream.write(": ".toByteArray())
                outputStream.write(logEntry.text.toByteArray())
                outputStream.write("\n".toByteArray())
            } catch (e: IOException) {
                e.printStackTrace()
                writeError = e
            }
        }
        // Flush buffered data to the file
        try {
            // A failure while closing also counts as a write error, since buffered bytes may not
            // have reached the file.
            outputStream.close()
        } catch (e: IOException) {
            e.printStackTrace()
            writeError = e
        }
        if (writeError != null) {
            LogHelper.e("IOException: $writeError")
            return "File ${file.absolutePath} can't be written: $writeError"
        }
        return "File ${file.absolutePath} successful created"
    }

    override fun onRefresh() {
        updateUi()
        // The list is rebuilt synchronously, so the spinner can be stopped immediately afterwards.
        srlMainLayout!!.isRefreshing = false
    }

    private fun updateUi() {
        val logsList = LogsCollector.getInstance().logs
        lvLogs!!.adapter = LogAdapter(logsList, this)
    }
}
