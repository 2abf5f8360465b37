/*
 * Sets up the Zendesk support SDK for the current user and builds the objects that open its help
 * center and request screens. Both public methods start from the user stream of UserManager, and
 * for each non-null user they run initZendesk as a side effect before mapping. This sets the
 * identity and locale before any builder or configuration reaches the subscriber. The SDK is
 * initialized only while it is not yet initialized, so the first region passed decides the URL and
 * ids.
 */
package com.beldebex.knext.managers

import android.content.Context
import androidx.core.os.ConfigurationCompat
import com.beldebex.knext.R
import com.beldebex.knext.helpers.DeviceHelper
import com.beldebex.knext.managers.account.NetworksManager
import com.beldebex.knext.managers.account.UserManager
import com.beldebex.knext.models.userAccount.device.DeviceRepository
import com.beldebex.knext.models.userAccount.UserModel
import io.reactivex.Maybe
import io.reactivex.Observable
import java.util.Locale
import zendesk.configurations.Configuration
import zendesk.core.AnonymousIdentity
import zendesk.core.Identity
import zendesk.core.Zendesk
import zendesk.support.Support
import zendesk.support.guide.HelpCenterActivity
import zendesk.support.guide.HelpCenterConfiguration
import zendesk.support.request.RequestActivity

class ZendeskManager(
    private val manager: UserManager,
    private val context: Context,
    private val networksManager: NetworksManager,
    private val deviceRepository: DeviceRepository
) {

    /**
     * Emits a help center builder for the first user the stream delivers; if the stream completes
     * without a user, the Maybe completes empty.
     */
    fun openZendesk(zendeskRegion: ZendeskManager.ZendeskRegion): Maybe<HelpCenterConfiguration.Builder> {

        provideRequestActivityConfig(zendeskRegion)
        return loadUserInfoForZendesk(zendeskRegion).map {

            HelpCenterActivity.builder()


        }.firstElement()
    }

    fun provideRequestActivityConfig(zendeskRegion: ZendeskManager.ZendeskRegion): Observable<Configuration> {
        return loadUserInfoForZendesk(zendeskRegion).map {
            // For an English device the list starts as lang:en, version:<name>, os:android,
            // mobile, before any network tags are added.
            val tags = ArrayList<String>().apply { add("lang:" + DeviceHelper.getLocale().language) }
            tags.add("version:" + DeviceHelper.getVersionName(context))
            tags.add("os:android")
            tags.add("mobile")

            // A service tag needs a network with a router, because the network uid and the router
            // cid together key the device lookup; a missing device or an empty tag adds nothing.
            if (networksManager.currentNetwork != null) {
                if (networksManager.currentNetwork!!.router != null) {
                    val cid: String = networksManager.currentNetwork!!.uid
                    val did: String = networksManager.currentNetwork!!.router!!.cid
                    val device = deviceRepository.getDevice(cid, did)
                    val serviceTag = device?.serviceTag
                    if (!serviceTag.isNullOrEmpty()) {
                        tags.add(serviceTag)
                    }
                }

            }

            // Read from currentNetworkUid instead of currentNetwork, so this tag can appear even
            // when the branch above was skipped.
            if (networksManager.currentNetworkUid != null) {
                tags.add("network:" + networksManager.currentNetworkUid!!)
            }

            RequestActivity.builder()
                .withTags(tags)
                .config()
        }
    }

    private fun loadUserInfoForZendesk(zendeskRegion: ZendeskManager.ZendeskRegion): Observable<UserModel> {
        // Runs for every emitted user, so each later emission sets the identity and locale
        // override again.
        return manager.getUser().doOnNext {
            if (it != null) {
                loadUserInfo(zendeskRegion, it)
            }
        }
    }

    private fun loadUserInfo(zendeskRegion: ZendeskManager.ZendeskRegion, accountModel: UserModel) {
        initZendesk(
            zendeskRegion,
            accountModel.name,
            accountModel.email
        )
    }

    private fun initZendesk(zendeskRegion: ZendeskManager.ZendeskRegion,
                            userName: String?,
                            userEmail: String?) {
        val currentLocale: Locale = ConfigurationCompat.getLocales(context.resources.configuration)[0]
        val language = currentLocale.language
        // Country used for the help center locale override
        val country = when (language) {
            "en" -> "US"
            "zh" -> {
                // Chinese maps to TW only for a Taiwan locale, so zh-HK and zh-CN both become CN;
                // English is always US, Portuguese BR, and any other language gets an empty
                // country.
                if ("TW" != currentLocale.country) {
                    "CN"
                } else {
                    "TW"
                }
            }
            "pt" -> {
                "BR"
            }
            else -> {
                ""
            }
        }

        // Name and email may be null, and the identity is replaced on every call, even after the
        // SDK is initialized.
        val identity: Identity = AnonymousIdentity.Builder().withNameIdentifier(userName)
            .withEmailIdentifier(userEmail)
            .build()
        Zendesk.INSTANCE.setIdentity(identity)
        // Skipped once the SDK is initialized, so a later call with another region keeps the URL,
        // application id and client id of the first region.
        if (!Zendesk.INSTANCE.isInitialized) {
            Zendesk.INSTANCE.init(context,
                context.getString(
                    when (zendeskRegion) {
                        ZendeskRegion.EU -> {
                            R.string.zdUrlEu
                        }
                        ZendeskRegion.TR -> {
                            R.string.zdUrlTr
                        }
                    }
                ),
                context.getString(
                    when (zendeskRegion) {
                        ZendeskRegion.EU -> {
                            R.string.zdApplicationIdEu
                        }
                        ZendeskRegion.TR -> {
                            R.string.zdApplicationIdTr
                        }
                    }
                ),
                context.getString(
                    when (zendeskRegion) {
                        ZendeskRegion.EU -> {
                            R.string.zdClientIdEu
                        }
                        ZendeskRegion.TR -> {
                            R.string.zdClientIdTr
                        }
                    }
                ))
            Support.INSTANCE.init(Zendesk.INSTANCE)
        }
        // Applied on every call, outside the init branch; for French this gives Locale("fr", "").
        Support.INSTANCE.setHelpCenterLocaleOverride(Locale(language, country))
    }

    enum class ZendeskRegion {
        EU,
        TR
    }

}
