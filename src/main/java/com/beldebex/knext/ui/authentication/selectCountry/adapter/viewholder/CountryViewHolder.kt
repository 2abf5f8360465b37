/*
 * Shows one country row: bindData writes the name into the label and makes the whole row
 * clickable, passing that country to the adapter's callback.
 */
package com.beldebex.knext.ui.authentication.selectCountry.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView

import com.beldebex.knext.databinding.ItemCountryElementBinding
import com.beldebex.knext.ui.authentication.selectCountry.model.CountryModelForShown

class CountryViewHolder(
    val binding: ItemCountryElementBinding,
    private val onCountryClick: (country: CountryModelForShown) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bindData(country: CountryModelForShown) {
        binding.tvCountry.text = country.countryName

        // The listener is replaced on each bind, so a recycled row reports its current country.
        binding.root.setOnClickListener { onCountryClick.invoke(country) }

    }
}
