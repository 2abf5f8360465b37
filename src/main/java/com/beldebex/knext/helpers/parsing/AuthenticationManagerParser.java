/*
 * Turns a JSON response into a list of CountryModel with the injected Gson, logging the raw
 * response text before parsing.
 */
package com.beldebex.knext.helpers.parsing;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.beldebex.infrastructure.logging.LogHelper;
import com.beldebex.knext.models.userAccount.CountryModel;

import java.lang.reflect.Type;
import java.util.List;

public class AuthenticationManagerParser {
    private Gson gson;

    public AuthenticationManagerParser(Gson gson) {
        this.gson = gson;
    }

    public List<CountryModel> parseCountries(String response) {
        LogHelper.d("parseCountries, response:" + response);
        // The anonymous TypeToken subclass keeps the generic element type, which a plain
        // List.class cannot carry; without it Gson would not produce CountryModel elements.
        Type collectionType = new TypeToken<List<CountryModel>>() {}.getType();

        return gson.fromJson(response, collectionType);
    }
}
