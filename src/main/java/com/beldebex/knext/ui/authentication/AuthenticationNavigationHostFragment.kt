/*
 * Navigation host for the sign-in flow; it loads the auth_graph navigation graph once its activity
 * has been created.
 */
package com.beldebex.knext.ui.authentication

import android.os.Bundle

import com.beldebex.knext.R
import com.beldebex.knext.ui.base.BaseNavigationFragment

class AuthenticationNavigationHostFragment: BaseNavigationFragment() {
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        navController.setGraph(R.navigation.auth_graph)
    }
}
