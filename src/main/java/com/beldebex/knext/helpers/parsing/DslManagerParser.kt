/*
 * Receives a Gson instance through an injectable constructor and keeps it in a private property.
 */
package com.beldebex.knext.helpers.parsing

import com.google.gson.Gson

import javax.inject.Inject

class DslManagerParser @Inject constructor(private val gson: Gson) {

}
