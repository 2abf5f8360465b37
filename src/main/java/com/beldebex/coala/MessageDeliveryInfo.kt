package com.beldebex.coala

import java.net.InetSocketAddress

/**
 * What it took to deliver one request: datagrams sent straight to the peer and through a proxy,
 * how many of them were resends, blocks that came twice, bytes received and the time from the
 * first send to the reply (ms).
 */
class MessageDeliveryInfo {
    var directAttempts = 0
    var viaProxyAttempts = 0
    var retransmitCount = 0
    var numberOfReceiveArqBlockAlreadyReceived: Int? = null
    var dataSize = 0
    var timeDiff: Long? = null
    var address: InetSocketAddress? = null

    override fun toString() =
        "MessageDeliveryInfo(direct=$directAttempts, viaProxy=$viaProxyAttempts, retransmits=$retransmitCount, " +
            "dataSize=$dataSize, timeDiff=$timeDiff, address=$address)"
}
