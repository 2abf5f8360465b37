/*
 * Keeps resources in a concurrent map keyed by method name and trimmed path, so "/a/", "a" and
 * "a/" are the same resource for one method. Adding again replaces the earlier handler.
 */
package com.beldebex.coala

import com.beldebex.coala.message.CoAPRequestMethod
import java.util.concurrent.ConcurrentHashMap

/**
 * The resources this node serves, by path (leading and trailing "/" dropped) and method.
 */
class ResourceRegistry(@Suppress("UNUSED_PARAMETER") client: CoAPClient) {

    private val resources = ConcurrentHashMap<String, CoAPResource>()

    fun add(resource: CoAPResource) {
        resources[key(resource.path, resource.method)] = resource
    }

    fun remove(path: String, method: CoAPRequestMethod) {
        resources.remove(key(path, method))
    }

    fun find(path: String, method: CoAPRequestMethod): CoAPResource? = resources[key(path, method)]

    /**
     * Tries every method, so a path registered only for POST also gives true.
     */
    fun hasPath(path: String): Boolean = CoAPRequestMethod.values().any { find(path, it) != null }

    private fun key(path: String, method: CoAPRequestMethod) = "${method.name} ${path.trim('/')}"
}
