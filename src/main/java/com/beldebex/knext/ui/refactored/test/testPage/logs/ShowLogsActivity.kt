/*
 * Debug screen that lists the entries held by the shared LogsCollector. It lets the user refresh
 * them by pulling down, clear them, or export them to a text file in the public Downloads folder.
 * updateUi rebuilds the adapter from the collector's current list, and it runs on create, on
 * refresh and after clearing. A scroll listener switches pull-to-refresh on and off, so a downward
 * swipe in the middle of the list scrolls it instead of refreshing.
 */
package com.beldebex.knext.ui.refactored.test.testPage.logs

import android.os.Bundle
import android.os.Environment
import android.view.Menu
import android.view.MenuItem
import android.widget.AbsListView
import android.widget.Toast
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.beldebex.coala.helpers.logging.LogHelper
import com.beldebex.coala.helpers.logging.collector.LogEntry
import com.beldebex.coala.helpers.logging.collector.LogsCollector
import com.beldebex.knext.R
import com.beldebex.knext.databinding.ActivityShowLogsBinding
import com.beldebex.knext.helpers.LayoutHelper
import com.beldebex.knext.ui.base.MvpActivity
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

class ShowLogsActivity : MvpActivity<ActivityShowLogsBinding>(), SwipeRefreshLayout.OnRefreshListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.lvLogs.setOnScrollListener(object : AbsListView.OnScrollListener {
            override fun onScroll(view: AbsListView, firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int) {
                // Swipe refresh is enabled only when LayoutHelper.listIsAtTop reports true, and
                // this is checked again on every scroll callback.
                binding.srlMainLayout.isEnabled = LayoutHelper.listIsAtTop(binding.lvLogs)
            }

            override fun onScrollStateChanged(view: AbsListView, scrollState: Int) {
            }
        })
        binding.srlMainLayout.setOnRefreshListener(this)
        binding.srlMainLayout.setColorSchemeResources(R.color.base_blue, R.color.base_green, R.color.base_yellow, R.color.base_red)

        updateUi()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.debug_log_actions, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.action_clear) {
            // The collector is cleared before updateUi, so the rebuilt adapter sees the emptied
            // list; returning true marks the item as handled.
            LogsCollector.getInstance().clearLogs()
            updateUi()
            true
        } else if (item.itemId == R.id.action_save_to_file) {
            val msg = saveToFile()
            Toast.makeText(this, msg, Toast.LENGTH_LONG).show()
            true
        } else
            super.onOptionsItemSelected(item)
    }

    /**
     * Reports the result as a message for the toast instead of throwing. Each failing step returns
     * early with the file path and the reason, and only the final line reports success.
     */
    private fun saveToFile() : String{
        val fileName = "knext_logs.txt"
        val downloadsDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        val dest = File(downloadsDir, fileName)
        // An existing file is deleted first because createNewFile returns false when the file
        // already exists, which would be reported as a creation failure.
        if(dest.exists())
        {
            if(!dest.delete())
                return "File ${dest.absolutePath} can't be deleted"
        }
        try {
            if(!dest.createNewFile())
                return "File ${dest.absolutePath} can't be created"
        } catch (e: IOException) {
            e.printStackTrace()
            LogHelper.e("IOException: $e")
            return "File ${dest.absolutePath} can't be created: $e"
        }
        val out : BufferedOutputStream
        try {
            out = BufferedOutputStream(FileOutputStream(dest))
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            return "File ${dest.absolutePath} can't be found: $e"
        }

        // Write failures are recorded instead of returned, so the loop goes on and the stream is
        // still closed. Only the last error is kept. Each entry becomes one line, for example
        // "12:00:01: some text" followed by a newline.
        var writeError: IOException? = null
        val logs = LogsCollector.getInstance().logs
        for (logEntry: LogEntry in logs){
            try {
                out.write(logEntry.time.toByteArray())
                out.write(": ".toByteArray())
                out.write(logEntry.text.toByteArray())
                out.write("\n".toByteArray())
            } catch (e: IOException) {
                e.printStackTrace()
                writeError = e
            }
        }
        // Closing flushes the buffered bytes, so a failure here also counts as a write error.
        try {
            out.close()
        } catch (e: IOException) {
            e.printStackTrace()
            writeError = e
        }
        if (writeError != null) {
            LogHelper.e("IOException: $writeError")
            return "File ${dest.absolutePath} can't be written: $writeError"
        }
        return "File ${dest.absolutePath} successful created"
    }

    override fun onRefresh() {
        updateUi()
        // updateUi finishes synchronously, so the spinner can be stopped straight away.
        binding.srlMainLayout.isRefreshing = false
    }

    private fun updateUi(){
        val logs = LogsCollector.getInstance().logs
        // A new adapter is created on every call, replacing the old one with a view of the
        // collector's current list.
        binding.lvLogs.adapter = LogAdapter(logs, this);
    }

    override fun getViewBinding(): ActivityShowLogsBinding {
        return ActivityShowLogsBinding.inflate(layoutInflater)
    }
}
