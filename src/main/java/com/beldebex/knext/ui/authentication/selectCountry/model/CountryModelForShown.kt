/*
 * Pairs a country's display name with its code; equality compares both.
 */
package com.beldebex.knext.ui.authentication.selectCountry.model

data class CountryModelForShown(val countryName: String, val countryCode: String)
