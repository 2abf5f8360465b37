/*
 * Returns the first of baseName0, baseName1 and so on that is missing from the list; ["x0","x1"]
 * gives "x2".
 */
package com.beldebex.knext.helpers.ktExtensions

fun List<String>.getNextEmptyName(baseName: String): String {
    return generateSequence(0) { it + 1 }
        .map{ "$baseName$it" }
        .dropWhile { this.contains(it) }
        .first()
}
