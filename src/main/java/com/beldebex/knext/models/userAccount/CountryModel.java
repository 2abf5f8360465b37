/*
 * Holds a country's code and the name Gson reads from the JSON key "native"; the copy constructor
 * lets a subclass start from an existing instance's two values.
 */
package com.beldebex.knext.models.userAccount;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("WeakerAccess")
public class CountryModel {
    protected final String code;

    @SerializedName(value = "native")
    protected String languageName;

    public CountryModel(final CountryModel another) {
        this.code = another.code;
        this.languageName = another.languageName;
    }

    public CountryModel(String code, String languageName) {
        this.code = code;
        this.languageName = languageName;
    }

    public String getCode() { return code; }

    public String getLanguageName() { return languageName; }
}
