/*
 * Turns the policy object of a JSON response into a list of named connection policies, and treats
 * two policies as the same when their names match.
 */
package com.beldebex.knext.models.connectedDevice

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class SimpleConnectionPolicy(
    @SerializedName("name")var name: String,
    @SerializedName("description")var description: String
): Serializable {
    companion object {
        // Policies without a description use their key as the description.
        fun parseConnectionPolicies(json: JsonObject): List<SimpleConnectionPolicy> = mutableListOf<SimpleConnectionPolicy>().apply {
            // Without a policy key the result is an empty list; otherwise each entry becomes one
            // policy named by its key, in the JSON object's entry order.
            json.get("policy")?.asJsonObject?.let { policy ->
                this += policy.entrySet().map { entry ->
                    SimpleConnectionPolicy(
                        entry.key,
                        if (entry.value.asJsonObject.has("description")) {
                            // asJsonObject throws if a policy's value is not a JSON object.
                            entry.value.asJsonObject.get("description").asString ?: entry.key
                        } else {
                            entry.key
                        }
                    )
                }
            }
        }
    }

    /**
     * Only name takes part, so two policies with the same key but different descriptions are equal
     * and collapse to one entry in a set.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other?.javaClass != javaClass) return false

        other as SimpleConnectionPolicy

        return (name == other.name)
    }

    override fun hashCode(): Int {
        return name.hashCode()
    }

    override fun toString(): String {
        return "SimpleConnectionPolicy(name=$name, description=$description)"
    }
}
