/*
 * Three manager kinds, with no data or behavior attached.
 */
package com.beldebex.knext.models.userAccount

enum class ManagerType {
    OWNER, YOU, MANAGER
}
