/*
 * Activity with an empty layout that hosts the sign-in navigation fragment over the whole content
 * area and makes it the primary navigation fragment.
 */
package com.beldebex.knext.ui.authentication

import android.os.Bundle

import com.beldebex.knext.databinding.ActivityEmptyBinding
import com.beldebex.knext.ui.base.BaseActivity

class CloudEnterActivity : BaseActivity<ActivityEmptyBinding>() {

    override fun getViewBinding() = ActivityEmptyBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs only on first creation, because after recreation the fragment manager restores
        // the existing fragment and a second one would be stacked on top.
        if (savedInstanceState == null) {
            val navHostFragment = AuthenticationNavigationHostFragment()
            supportFragmentManager
                .beginTransaction()
                .replace(android.R.id.content, navHostFragment)
                .setPrimaryNavigationFragment(navHostFragment)
                .commit()
        }
    }
}
