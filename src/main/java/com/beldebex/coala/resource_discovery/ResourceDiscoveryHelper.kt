package com.beldebex.coala.resource_discovery

import java.net.InetSocketAddress
import java.util.concurrent.ConcurrentHashMap

/**
 * Collects the answers to a discovery request, one per answering host, the latest answer kept.
 */
class ResourceDiscoveryHelper {

    class ResourceInfo(val payload: String, val host: InetSocketAddress)

    private val runs = ConcurrentHashMap<String, MutableMap<InetSocketAddress, ResourceInfo>>()

    fun start(runId: String) {
        runs[runId] = ConcurrentHashMap()
    }

    fun add(runId: String, info: ResourceInfo) {
        runs[runId]?.put(info.host, info)
    }

    fun finish(runId: String): List<ResourceInfo> = runs.remove(runId)?.values?.toList() ?: emptyList()
}
