package com.beldebex.knext.ui.refactored.networks.subscreen.telegram

import android.os.Bundle
import com.beldebex.knext.KNextApplication
import com.beldebex.knext.databinding.ActivityEmptyBinding
import com.beldebex.knext.ui.base.BaseActivity
import com.beldebex.knext.ui.refactored.networks.subscreen.telegram.di.TelegramComponent
import com.beldebex.knext.ui.refactored.networks.subscreen.telegram.di.TelegramComponentProvider

/**
 * Shows TelegramFragment on its own, outside the authorized flow's navigation (opened from the
 * notification settings). The fragment closes this activity instead of routing back.
 */
class TelegramDummyActivity : BaseActivity<ActivityEmptyBinding>(), TelegramComponentProvider {

    override fun getViewBinding() = ActivityEmptyBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // After recreation the fragment manager restores the fragment itself.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, TelegramFragment.create())
                .commit()
        }
    }

    override fun provideTelegramComponent(): TelegramComponent =
        KNextApplication.componentManager.provideAuthorizedFlowComponent().plusTelegram().create()
}
