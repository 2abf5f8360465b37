/*
 * Maps a sandbox type string to a localized label, with beta and preview sharing one label.
 */
package com.beldebex.knext.helpers

import android.content.res.Resources
import com.beldebex.knext.R

class SandboxNameHelper(private val resources: Resources) {

    /**
     * Matching is case-sensitive, so any other value, such as Stable, is returned unchanged.
     */
    fun getSandboxName(sandboxType: String): String =
        when (sandboxType) {
            "stable" -> resources.getString(R.string.sandbox_type_stable)
            "beta", "preview" -> resources.getString(R.string.sandbox_type_preview)
            "debug" -> resources.getString(R.string.sandbox_type_debug)
            "draft" -> resources.getString(R.string.sandbox_type_draft)
            "release" -> resources.getString(R.string.sandbox_type_release)
            else -> sandboxType
        }

}
