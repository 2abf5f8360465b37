/*
 * Hands out one shared UtilityService per service id, creating it on first request and keeping it
 * in a concurrent map. Later callers therefore reuse the same instance and its cached address.
 */
package com.beldebex.api.utilityService

import com.beldebex.api.gum.GumService
import com.beldebex.api.interfaces.EventLogger
import com.beldebex.coala.Coala
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentMap

class UtilityServiceProvider(private val coala: Coala, private val gumService: GumService, private val eventLogger: EventLogger) {

    private val utilityServices: ConcurrentMap<String, UtilityService> = ConcurrentHashMap()

    enum class Service(val serviceCid: String) {
        ACCOUNT("account")
    }

    /**
     * errorHandler only applies to the call that creates the instance. Later calls get the
     * existing instance, which keeps its first handler.
     */
    fun get(
        service: Service,
        errorHandler: UtilityService.UtilityServiceErrorHandler? = null
    ): UtilityService {
        val serviceCid = service.serviceCid
        var utilityService = utilityServices[serviceCid]

        if (utilityService == null) {
            // servicePublicKey is passed as null, so these messages carry no peer key.
            utilityService = UtilityService(
                service.serviceCid,
                gumService,
                coala,
                null,
                errorHandler,
                eventLogger
            )

            // If two threads race to create an instance, putIfAbsent keeps only the first one
            // stored, and both threads return it.
            val existing = utilityServices.putIfAbsent(serviceCid, utilityService)

            if (existing != null) {
                utilityService = existing
            }
        }
        return utilityService
    }
}
