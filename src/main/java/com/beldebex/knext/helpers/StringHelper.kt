/*
 * Joins the non-empty strings of an array with a separator, skipping empty entries so separators
 * never double up.
 */
package com.beldebex.knext.helpers

class StringHelper {
    fun getStringSeparated(listOfStrings: Array<String>, separator: String): String {
        var result = ""
        for (string in listOfStrings) {
            if (string.length > 0) {
                result += string
                result += separator
            }
        }
        // Cuts the trailing separator; for example ["a", "", "b"] with ", " builds "a, b, " and
        // returns "a, b", while an all-empty array returns "".
        if (result.length > separator.length) {
            result = result.substring(0, result.length - separator.length)
        }
        return result
    }
}
