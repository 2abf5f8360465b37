/*
 * Wraps the directory path from JSON key directory and, unlike its siblings, is not Serializable.
 */
package com.beldebex.knext.models.deviceControl.oneInteraceParams

import com.google.gson.annotations.SerializedName

data class Root(@SerializedName("directory") var directory: String? = null)
