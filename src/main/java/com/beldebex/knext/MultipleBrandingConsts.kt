/*
 * Holds the production master and account endpoints, the default region, a remote config key, auth
 * client ids and redirect URLs, and a store link that is picked once when the object is
 * initialised.
 */
package com.beldebex.knext

import com.beldebex.knext.multipleFlavor.MultipleFlavorHelper

object MultipleBrandingConsts {

    const val PROD_MASTER_URL = "https://eu.master.netbox.example:8082"

    const val PROD_ACCOUNT_URL = "https://account.netbox.example/auth/realms/users/.well-known/openid-configuration"

    const val DEFAULT_REGION_CODE = "eu"

    const val REMOTE_CONFIG_MASTER_URL_CONST = "kn_gum_master_url"

    const val KEYCLOAK_CLIENT_ID_PROD = "YOUR_CLIENT_ID"
    const val KEYCLOAK_REDIRECT_URL_PROD = "netbox://oauth/callback"

    const val KEYCLOAK_CLIENT_ID_DEV = "YOUR_CLIENT_ID"
    const val KEYCLOAK_REDIRECT_URL_DEV = "netbox://oauth/callback"

    val MARKET_URL: String

    init {
        // Only the AG market gets its own store link; GP, RUSTORE and UNKNOWN all share the other
        // one.
        MARKET_URL = when (MultipleFlavorHelper.getMarketForBuild()) {
            MultipleFlavorHelper.MARKET.AG -> "https://appgallery.huawei.com/#/app/YOUR_APP_ID"
            MultipleFlavorHelper.MARKET.GP,
            MultipleFlavorHelper.MARKET.UNKNOWN,
            MultipleFlavorHelper.MARKET.RUSTORE -> "https://play.google.com/store/apps/details?id=YOUR_APP_ID"
        }
    }

    const val DNS_HELP_URL =
            "https://help.netbox.example/hc/en-us/articles/360000400919-dns-service"

}
