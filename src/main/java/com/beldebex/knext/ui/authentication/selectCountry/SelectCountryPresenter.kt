/*
 * Keeps the raw country list loaded from RegionsManager and drives the country screen through its
 * view state. On first attach it subscribes to countriesList, caches the models and shows each one
 * as a locale name plus a code. Search and selection both read that cache, so before it arrives a
 * search shows an empty list.
 */
package com.beldebex.knext.ui.authentication.selectCountry

import com.arellomobile.mvp.InjectViewState
import com.beldebex.coala.helpers.logging.LogHelper
import com.beldebex.knext.managers.account.RegionsManager
import com.beldebex.knext.models.regions.CountryModel
import com.beldebex.knext.ui.authentication.selectCountry.model.CountryModelForShown
import com.beldebex.knext.ui.base.NewBasePresenter
import javax.inject.Inject

@InjectViewState
class SelectCountryPresenter @Inject constructor(
    val regionsManager: RegionsManager
) :
    NewBasePresenter<SelectCountryView>() {
    private var countryModel: List<CountryModel>? = null
    fun close() {
        viewState.close()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        regionsManager.countriesList.subscribe(
            { countryList ->
                countryModel = countryList
                LogHelper.d("getCountriesList, number: " + countryList.size)
                viewState.showCountryList(
                    countryList.map {
                        CountryModelForShown(
                            regionsManager.getCurrentLocaleCountryName(it),
                            it.code
                        )
                    }.toList()
                )
            }
        )
    }

    fun onSearchTextChanged(text: CharSequence?) {
        // A null text does nothing; whitespace-only text trims to empty, which every name
        // contains, so the full list comes back.
        text?.trim()?.let { searchTextTrimed ->
            viewState.showCountryList(
                countryModel
                    ?.map {
                        CountryModelForShown(
                            regionsManager.getCurrentLocaleCountryName(it),
                            it.code
                        )
                    }
                    ?.filter {
                        // For example, the text "ger" keeps both "Germany" and "Niger", because
                        // the match is case-insensitive and anywhere in the name.
                        it.countryName.contains(searchTextTrimed, ignoreCase = true)
                    }
                    ?.toList()
                    ?: emptyList()
            )
        }
    }

    fun onCountrySelect(country: CountryModelForShown) {
        regionsManager.saveRegionAndCountry(
            countryModel?.find {
                it.code == country.countryCode
            }
        )
        // Saving runs first, then the manager is notified, then the view navigates.
        regionsManager.onCountrySelect()
        viewState.navigateToRegionLegals()
    }

}
