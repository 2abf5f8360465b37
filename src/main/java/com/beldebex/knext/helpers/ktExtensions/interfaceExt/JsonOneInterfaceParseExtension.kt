/*
 * Maps the "band-steering" property of an interface JSON object to a BandSteeringPreference,
 * covering the boolean and object shapes listed in the sample block after the function. A missing
 * property yields null, so callers can tell "not reported" from DISABLED.
 */
package com.beldebex.knext.helpers.ktExtensions.interfaceExt

import com.google.gson.JsonObject
import com.beldebex.knext.models.deviceControl.segmentInfo.BandSteeringPreference

fun JsonObject.getBandSteeringPreferenceOrNull(): BandSteeringPreference? {
    return if (has("band-steering")) {
        val bandSteeringProp = get("band-steering")
        if (bandSteeringProp.isJsonPrimitive) {
            // Plain boolean form: true means DEFAULT and false means DISABLED.
            if (bandSteeringProp.asBoolean) BandSteeringPreference.DEFAULT else BandSteeringPreference.DISABLED
        } else if (bandSteeringProp.isJsonObject && bandSteeringProp.asJsonObject.has("preference")) {
            if (bandSteeringProp.asJsonObject.has("enabled") && (bandSteeringProp.asJsonObject.get("enabled").asBoolean)) {
                val preference = bandSteeringProp.asJsonObject.get("preference")
                // A preference given as a primitive, or as an object without "band", means
                // DEFAULT.
                if (preference.isJsonPrimitive || preference.isJsonObject && !preference.asJsonObject.has("band")) {
                    BandSteeringPreference.DEFAULT
                } else (
                    if (preference.asJsonObject.get("band").asString == "5")
                        BandSteeringPreference.WIFI5
                    else
                        BandSteeringPreference.WIFI2
                )
            } else {
                BandSteeringPreference.DISABLED
            }
        } else if (bandSteeringProp.isJsonObject && bandSteeringProp.asJsonObject.has("enabled") &&
            bandSteeringProp.asJsonObject.get("enabled").asBoolean) {
            BandSteeringPreference.DEFAULT
        } else {
            BandSteeringPreference.DISABLED
        }
    } else {
        null
    }
}
/*

"band-steering": {
    "enabled": true,
    "mode": {
      "mode": "force"
    },
    "preference": {
      "band": "5"
    }
},
"band-steering": {
    "enabled": true,
    "mode": {
        "mode": "prefer"
    },
    "preference": {
        "band": "5"
    }
},
"band-steering": {
    "enabled": true,
    "mode": {
        "mode": "force"
    },
    "preference": {
        "band": "2.4",
        "upper-half": true
    }
},
"band-steering": {
    "enabled": true,
    "mode": {
        "mode": "prefer"
    },
    "preference": {
        "band": "2.4",
        "upper-half": true
    }
},
"band-steering": true,
"band-steering": {
    "enabled": false
},

*/
