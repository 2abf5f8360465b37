/*
 * Maps a Gson object's "band-steering" field to a BandSteeringPreference. The field may be a bare
 * boolean or an object with enabled and preference fields, and the result is null only when the
 * field is missing.
 */
package com.beldebex.knext.helpers.ktExtensions

import com.google.gson.JsonObject
import com.beldebex.knext.models.deviceControl.segmentInfo.BandSteeringPreference
import com.beldebex.knext.models.deviceControl.segmentInfo.BandSteeringPreference.DEFAULT
import com.beldebex.knext.models.deviceControl.segmentInfo.BandSteeringPreference.DISABLED
import com.beldebex.knext.models.deviceControl.segmentInfo.BandSteeringPreference.WIFI2
import com.beldebex.knext.models.deviceControl.segmentInfo.BandSteeringPreference.WIFI5

fun JsonObject.getBandSteeringPreferenceOrNull(): BandSteeringPreference? {
    return if (has("band-steering")) {
        get("band-steering").let { bandSteering ->
            when {
                bandSteering.isJsonPrimitive -> if (bandSteering.asBoolean) DEFAULT
                else DISABLED

                // With a preference present, a missing or false enabled gives DISABLED; otherwise
                // a preference with no band is DEFAULT, band "5" is WIFI5 and any other band is
                // WIFI2, e.g. {"enabled":true,"preference":{"band":"5"}} gives WIFI5.
                bandSteering.isJsonObject && bandSteering.asJsonObject.has("preference") -> if (!bandSteering.asJsonObject.has(
                        "enabled"
                    ) || !bandSteering.asJsonObject.get(
                        "enabled"
                    ).asBoolean
                ) DISABLED else bandSteering.asJsonObject.get("preference").run {
                    when {
                        (isJsonPrimitive || isJsonObject && this.asJsonObject.has("band").not()) -> DEFAULT

                        "5" == this.asJsonObject.get("band").asString -> WIFI5

                        else -> WIFI2
                    }
                }

                // Objects with only enabled map true to DEFAULT; objects with neither key, arrays
                // and JSON null all fall through to DISABLED.
                bandSteering.isJsonObject && bandSteering.asJsonObject.has("enabled") -> if (bandSteering.asJsonObject.get(
                        "enabled"
                    ).asBoolean
                ) DEFAULT else DISABLED

                else -> DISABLED
            }
        }
    } else null
}
