package com.beldebex.coala

import com.beldebex.coala.message.CoAPMessage
import java.net.InetSocketAddress

/**
 * A request for a resource and the address it came from.
 */
class CoAPResourceInput(val message: CoAPMessage, val address: InetSocketAddress?)
