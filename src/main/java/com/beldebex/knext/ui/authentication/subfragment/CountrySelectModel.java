/*
 * Adapts a CountryModel to a selectable row. It copies the model's code and name and adds a
 * checked flag that starts false, and the row shows the name Gson reads from the "native" key.
 */
package com.beldebex.knext.ui.authentication.subfragment;

import androidx.annotation.NonNull;

import com.beldebex.knext.models.userAccount.CountryModel;

public class CountrySelectModel extends CountryModel implements CountrySelectFragment.CountrySelectFragmentData {

    private boolean isSelected;

    public CountrySelectModel(CountryModel another) { super(another); }

    @Override
    public String getName() {
        return getLanguageName();
    }

    @Override
    public boolean isSelected() {
        return isSelected;
    }

    @Override
    public void setChecked(final boolean isSelected) {
        this.isSelected = isSelected;
    }

    @NonNull
    @Override
    public String toString() {
        return "CountrySelectModel{" +
                "code='" + code + '\'' +
                ", languageName=" + languageName +
                ", isSelected=" + isSelected +
                '}';
    }
}
