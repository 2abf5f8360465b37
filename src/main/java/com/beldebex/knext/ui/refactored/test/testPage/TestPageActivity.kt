/*
 * Hosts a diagnostics screen where the user picks a dev or prod environment, sets data size and
 * timeout values, runs listed tests and manages ADB logs. User actions go to TestPagePresenter,
 * and the presenter drives the screen back through the ITestPageScreen callbacks. The presenter is
 * built from the injected provider, so injection must run before anything asks for it. File saving
 * and permission requests use activity-result launchers, and their answers go back to the
 * presenter.
 */
package com.beldebex.knext.ui.refactored.test.testPage

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.beldebex.knext.R
import com.beldebex.knext.databinding.ActivityTestPageBinding
import com.beldebex.knext.ui.authentication.CloudEnterActivity
import com.beldebex.knext.ui.base.MvpActivity
import com.beldebex.knext.ui.refactored.test.cmd.CmdTestActivity
import com.beldebex.knext.ui.refactored.test.testPage.adapter.TestPageAdapter
import com.beldebex.knext.ui.refactored.test.testPage.adapter.TestPageItemsWrapper
import com.beldebex.knext.ui.refactored.test.testPage.logs.ShowLogsActivity
import kotlinx.coroutines.launch
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import javax.inject.Inject
import javax.inject.Provider

class TestPageActivity : MvpActivity<ActivityTestPageBinding>(), ITestPageScreen {

    @Inject
    lateinit var presenterProvider : Provider<TestPagePresenter>

    @InjectPresenter
    lateinit var presenter : TestPagePresenter

    @ProvidePresenter
    fun providePresenter() : TestPagePresenter = presenterProvider.get()

    /**
     * Lazy, so the bound references capture the presenter only when the adapter is first read in
     * onCreate, after the presenter field has been set.
     */
    private val testPageAdapter: TestPageAdapter by lazy {
        TestPageAdapter(
             presenter::onTestSelected,
             presenter::onCopyToClipboardClickListener,
             presenter::onSaveAdbLogsToFileClickListener,
             presenter::onClearAdbLogsStackClickListener
        )
    }

    /**
     * Result launchers must be registered before the activity is started, hence field
     * initialisers. The callback gets a nullable Uri, null when the user cancels, and passes it on
     * unchanged; lifecycleScope cancels the save if the activity is destroyed.
     */
    private val saveFileLauncher =  registerForActivityResult(ActivityResultContracts.CreateDocument()) { file ->
        lifecycleScope.launch {
            presenter.saveAdbLogsToFile(file)
        }
    }

    /**
     * The grant result goes straight to the presenter, which decides what to do on a denial.
     */
    private val requestPermission = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted: Boolean ->
        presenter.permissionsGrantListener(isGranted)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so presenterProvider is set before providePresenter
        // can read it; a lateinit read before that throws UninitializedPropertyAccessException.
        dependencyGraph().inject(this)
        super.onCreate(savedInstanceState)

        binding.rgEnv.setOnCheckedChangeListener { _, checkedId -> onCheckedChanged(checkedId) }
        binding.srlRefresh.setOnRefreshListener { presenter.update() }

        binding.srlRefresh.setColorSchemeResources(
            R.color.base_blue,
            R.color.base_green,
            R.color.base_yellow,
            R.color.base_red)

        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = testPageAdapter
        }

        binding.btnSetAndRestart.setOnClickListener { setAndRestartClick() }
    }

    override fun getViewBinding(): ActivityTestPageBinding = ActivityTestPageBinding.inflate(layoutInflater)

    override fun requestCreateFileForAdbLog(fileName: String) {
        saveFileLauncher.launch(fileName)
    }

    private fun setAndRestartClick() {
        // Raw field text is passed as is, so the presenter handles empty or non-numeric input.
        presenter.setValuesAndRestart(binding.etDataSizeKb.text.toString(), binding.etTimeoutSec.text.toString())
        hideSoftInput()
    }

    private fun onCheckedChanged(checkedId: Int) {
        // Checked ids other than the two environment buttons are ignored.
        when (checkedId) {
            R.id.rbDev -> presenter.setDevEnv()
            R.id.rbProd -> presenter.setProdEnv()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.activity_test_page, menu)
        // The logs item is hidden right after inflation.
        menu.findItem(R.id.action_logs).isVisible = false
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_logs -> startActivity(Intent(this, ShowLogsActivity::class.java))

            R.id.cmd -> startActivity(Intent(this, CmdTestActivity::class.java))
            else -> return super.onOptionsItemSelected(item)
        }
        // Returning true marks the two handled items as consumed.
        return true
    }

    override fun setSettingsVisibility(visible: Boolean) {
        binding.llSettings.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun setRegionSelectorVisibility(visible: Boolean) {
        binding.avSelectedRegion.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun setCurrentSelectedRegion(region: String) {
        binding.avSelectedRegion.setBottomTextInfo(region)
    }

    override fun setEnvSelectorVisibility(visible: Boolean) {
        binding.rgEnv.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun setTestModels(testModels: List<TestPageItemsWrapper>) {
        testPageAdapter.setData(testModels)
    }

    override fun setDevEnvChecked() {
        // The listener is detached so the programmatic check does not call back into the presenter
        // and trigger an environment change.
        binding.rgEnv.setOnCheckedChangeListener(null)
        binding.rgEnv.check(R.id.rbDev)
        binding.rgEnv.setOnCheckedChangeListener { _, checkedId -> onCheckedChanged(checkedId) }
    }

    override fun setProdEnvChecked() {
        binding.rgEnv.setOnCheckedChangeListener(null)
        binding.rgEnv.check(R.id.rbProd)
        binding.rgEnv.setOnCheckedChangeListener { _, checkedId -> onCheckedChanged(checkedId) }
    }

    override fun goToCloudEnterScreen() {
        // CLEAR_TASK together with NEW_TASK drops the current task, so Back cannot return to this
        // screen.
        val intent = Intent(this, CloudEnterActivity::class.java).addFlags(
            Intent.FLAG_ACTIVITY_CLEAR_TASK or
            Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }

    override fun updateTestView(testPosition: Int) {
        // Wrapped in runOnUiThread because the presenter may call this off the main thread; it
        // also stops the spinner that a swipe refresh started.
        runOnUiThread {
            testPageAdapter.notifyItemChanged(testPosition)
            binding.srlRefresh.isRefreshing = false
        }
    }

    override fun requestPermission(permission: String) {
        requestPermission.launch(permission)
    }
}
