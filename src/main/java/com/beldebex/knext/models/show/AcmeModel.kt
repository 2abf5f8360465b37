/*
 * Holds a status snapshot of domain and certificate handling, filled by Gson from the hyphenated
 * JSON keys given in each annotation.
 */
package com.beldebex.knext.models.show

import com.google.gson.annotations.SerializedName

/**
 * Every parameter defaults to null, so a no-argument constructor exists and any key missing from
 * the JSON stays null. Callers must therefore treat null apart from false or zero. The four domain
 * fields are read-only, while the flags, queue sizes, counters and timers are var and can be
 * changed after parsing.
 */
data class AcmeModel(
    @SerializedName("ndns-domain") val ndnsDomain: String? = null,
    @SerializedName("ndns-domain-acme") val ndnsDomainAcme: Boolean? = null,
    @SerializedName("ndns-domain-error") val ndnsDomainError: Boolean? = null,
    @SerializedName("default-domain") val defaultDomain: String? = null,
    @SerializedName("server-enabled") var serverEnabled: Boolean? = null,
    @SerializedName("real-time") var realTime: Boolean? = null,
    @SerializedName("account-pending") var accountPending: Boolean? = null,
    @SerializedName("account-running") var accountRunning: Boolean? = null,
    @SerializedName("get-pending") var getPending: Boolean? = null,
    @SerializedName("get-running") var getRunning: Boolean? = null,
    @SerializedName("revoke-pending") var revokePending: Boolean? = null,
    @SerializedName("revoke-running") var revokeRunning: Boolean? = null,
    @SerializedName("reissue-queue-size") var reissueQueueSize: Int? = null,
    @SerializedName("revoke-queue-size") var revokeQueueSize: Int? = null,
    @SerializedName("retries") var retries: Int? = null,
    @SerializedName("checker-timer") var checkerTimer: Int? = null,
    @SerializedName("apply-timer") var applyTimer: Int? = null,
    @SerializedName("next-try-ta") var nextTryTa: Int? = null,
    @SerializedName("jitter") var jitter: Int? = null,
    @SerializedName("default-domain-certificate-valid") var defaultDomainCertificateValid: Boolean? = null
)
