/*
 * Maps the ACME, NDNS and certificate-list models to one of four certificate states. Whether the
 * NDNS model has a non-empty booked value decides the path: the composed domain is checked against
 * ACME and the certificate list, or the ACME default-domain validity is used.
 */
package com.beldebex.knext.models.ssl

import com.beldebex.knext.models.router.ip.HttpSslAcmeListModel
import com.beldebex.knext.models.show.AcmeModel
import com.beldebex.knext.models.show.NdnsModel

enum class SslCertificateState {
    NON_SSL_DOMAIN, CERTIFICATE_NOT_RECEIVED, CERTIFICATE_RECEIVED, CERTIFICATE_INVALID;

    companion object {
        fun getState(acmeModel: AcmeModel, ndnsModel: NdnsModel, httpSslAcmeListModel: HttpSslAcmeListModel): SslCertificateState {
            // Composed before any null check, so a null part becomes the text "null"; e.g. a null
            // name with domain "d" gives "null.d".
            val fullDomainName = "${ndnsModel.name}.${ndnsModel.domain}"
            return when {
                !ndnsModel.booked.isNullOrEmpty() &&
                        ((ndnsModel.name == null && ndnsModel.domain == null) ||
                                fullDomainName != acmeModel.ndnsDomain ||
                                acmeModel.ndnsDomainAcme == false) -> NON_SSL_DOMAIN
                // Reached only when the booked domain matches the ACME domain and ACME is not
                // flagged false; a null certificate list counts as not received.
                !ndnsModel.booked.isNullOrEmpty() ->
                    if (httpSslAcmeListModel.certificateList?.any { it.domain == fullDomainName } == true)
                        CERTIFICATE_RECEIVED
                    else CERTIFICATE_NOT_RECEIVED
                // No booked domain: rely on the default domain certificate
                else -> if (acmeModel.defaultDomainCertificateValid == true) CERTIFICATE_RECEIVED else CERTIFICATE_INVALID
            }
        }
    }
}
