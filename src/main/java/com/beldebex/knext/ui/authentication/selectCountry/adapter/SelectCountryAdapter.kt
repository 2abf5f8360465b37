/*
 * Feeds a RecyclerView of country rows. setData replaces the whole list and redraws it.
 * onCreateViewHolder inflates a row and hands it the click callback, and onBindViewHolder fills
 * that row with the country at its position.
 */
package com.beldebex.knext.ui.authentication.selectCountry.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.beldebex.knext.databinding.ItemCountryElementBinding
import com.beldebex.knext.ui.authentication.selectCountry.adapter.viewholder.CountryViewHolder
import com.beldebex.knext.ui.authentication.selectCountry.model.CountryModelForShown

class SelectCountryAdapter(
    val context: Context?,
    private val onCountryClick: (country: CountryModelForShown) -> Unit
) : RecyclerView.Adapter<CountryViewHolder>() {

    /**
     * Starts empty, so getItemCount returns zero and nothing binds until setData is called.
     */
    private var countryList = emptyList<CountryModelForShown>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CountryViewHolder {
        val binding = ItemCountryElementBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return CountryViewHolder(binding, onCountryClick)
    }

    /**
     * RecyclerView only passes positions below getItemCount, so the index stays within
     * countryList.
     */
    override fun onBindViewHolder(holder: CountryViewHolder, position: Int) =
        holder.bindData(countryList[position])

    override fun getItemCount() = countryList.size

    fun setData(newCountryList: List<CountryModelForShown>) {
        countryList = newCountryList
        // No diff is computed, so every visible row is rebound.
        notifyDataSetChanged()

    }
}
