/*
 * Splits outgoing bodies larger than BLOCK_SIZE and reassembles incoming ones. onSend stores the
 * whole message in output and cuts its payload down to block 0. onReceive picks a branch by which
 * Block option a message carries and whether it is a request or reply. Each branch either sends
 * the next block through client.send and returns false, or returns true with the assembled body.
 * Outgoing requests are keyed by token, incoming replies by token too, and replies served or
 * requests received by peer address plus token.
 */
package com.beldebex.coala.layers.arq

import com.beldebex.coala.CoAPClient
import com.beldebex.coala.CoAPMessagePool
import com.beldebex.coala.helpers.MessageHelper
import com.beldebex.coala.layers.Layer
import com.beldebex.coala.layers.blockwise.BlockwiseInput
import com.beldebex.coala.layers.blockwise.BlockwiseOutput
import com.beldebex.coala.message.CoAPMessage
import com.beldebex.coala.message.CoAPMessageCode
import com.beldebex.coala.message.CoAPMessageOption
import com.beldebex.coala.message.CoAPMessagePayload
import java.net.InetSocketAddress

/**
 * Block-wise transfer (RFC 7959) of bodies over BLOCK_SIZE bytes: a request body goes in Block1
 * blocks, each one after the peer's 2.31 Continue; a reply body goes in Block2 blocks, the peer
 * asking for each next one. Bytes received so far are counted in the exchange's delivery info.
 */
class ArqLayer(
    private val messagePool: CoAPMessagePool,
    private val client: CoAPClient
) : Layer {

    /**
     * Option value layout: block number above bit 4, more flag in bit 3, SZX in the low 3 bits;
     * e.g. 46 gives num 2, more true, szx 6.
     */
    private class Block(val num: Int, val more: Boolean, val szx: Int) {
        constructor(option: CoAPMessageOption) : this(option.intValue shr 4, option.intValue and 8 != 0, option.intValue and 7)

        fun toOption(number: Int) = CoAPMessageOption(number, num shl 4 or (if (more) 8 else 0) or szx)
    }

    private val output = BlockwiseOutput(BLOCK_SIZE)
    private val input = BlockwiseInput()

    override fun onSend(message: CoAPMessage): Boolean {
        val size = message.payload?.content?.size ?: 0
        // Messages that already carry a Block option, such as the blocks this layer builds, pass
        // without being split again.
        if (size <= BLOCK_SIZE || message.hasOption(CoAPMessageOption.BLOCK1) || message.hasOption(CoAPMessageOption.BLOCK2)) return true
        val (key, blockOption, sizeOption) = when {
            message.isRequest -> Triple(tokenKey(message.token), CoAPMessageOption.BLOCK1, CoAPMessageOption.SIZE1)
            message.isResponse -> Triple(peerKey(message.address, message.token), CoAPMessageOption.BLOCK2, CoAPMessageOption.SIZE2)
            else -> return true
        }
        // The copy keeps the full payload, since fillBlock then replaces the message's own.
        output.startNewBlockwise(key, CoAPMessage(message))
        fillBlock(message, blockOption, key, null)
        // The total size goes out with the first block, e.g. 2500.
        message.setOption(CoAPMessageOption(sizeOption, size))
        return true
    }

    override fun onReceive(message: CoAPMessage): Boolean {
        val block1 = message.getOption(CoAPMessageOption.BLOCK1)?.let { Block(it) }
        val block2 = message.getOption(CoAPMessageOption.BLOCK2)?.let { Block(it) }
        // A reply carrying Block1 answers an uploaded block: 2.31 asks for the next one, any other
        // code ends the upload and its stored body is dropped.
        if (message.isResponse && block1 != null) {
            if (message.code == CoAPMessageCode.CoapCodeContinue) return sendNextRequestBlock(message, block1)
            output.remove(tokenKey(message.token))
        }
        return when {
            message.isResponse && block2 != null -> receiveResponseBlock(message, block2)
            message.isRequest && block1 != null -> receiveRequestBlock(message, block1)
            // Block2 number 0 goes to the handlers, whose reply onSend then splits; later numbers
            // are served from output.
            message.isRequest && block2 != null && block2.num > 0 -> sendResponseBlock(message, block2)
            else -> true
        }
    }

    private fun sendNextRequestBlock(reply: CoAPMessage, block: Block): Boolean {
        val key = tokenKey(reply.token)
        // A block reply for no pending exchange is dropped.
        val exchange = messagePool.exchange(reply.token) ?: return false
        if (!output.isDataAvailable(key)) return false
        // Each block gets a fresh message id but keeps the token.
        val next = CoAPMessage(exchange.request).setId(MessageHelper.generateId())
        // block.num is the block the peer accepted, so the next one is block.num + 1.
        fillBlock(next, CoAPMessageOption.BLOCK1, key, block.num)
        client.send(next, exchange.handler)
        return false
    }

    private fun receiveResponseBlock(reply: CoAPMessage, block: Block): Boolean {
        val key = tokenKey(reply.token)
        val exchange = messagePool.exchange(reply.token) ?: return false
        val info = messagePool.deliveryInfo(reply.token)
        if (input.getMessage(key) == null) input.startNewBlockwise(key, reply)
        // Example: after block 2, block 3 is appended; a repeat of 2 or a jump to 5 is counted and
        // dropped.
        if (block.num != input.getLastReceivedBlock(key) + 1) {
            info.numberOfReceiveArqBlockAlreadyReceived = (info.numberOfReceiveArqBlockAlreadyReceived ?: 0) + 1
            return false
        }
        input.addPart(key, reply.payload?.content ?: ByteArray(0))
        info.dataSize = input.getSize(key)
        if (block.more) {
            // The follow-up is the original request without its body or Block1/Size1, asking for
            // the next Block2 with the same size.
            val next = CoAPMessage(exchange.request).setId(MessageHelper.generateId())
            next.payload = null
            listOf(CoAPMessageOption.BLOCK1, CoAPMessageOption.SIZE1).forEach { next.removeOptions(it) }
            next.setOption(Block(block.num + 1, false, block.szx).toOption(CoAPMessageOption.BLOCK2))
            client.send(next, exchange.handler)
            return false
        }
        // The last block passes on carrying the whole body, as if it came in one message.
        reply.payload = CoAPMessagePayload(input.getData(key))
        reply.removeOptions(CoAPMessageOption.BLOCK2)
        input.remove(key)
        return true
    }

    private fun receiveRequestBlock(request: CoAPMessage, block: Block): Boolean {
        val key = peerKey(request.address, request.token)
        // Block 0 restarts the transfer; a later block with no transfer sees last -1 and gets
        // 4.08.
        if (block.num == 0) input.startNewBlockwise(key, request)
        val last = input.getLastReceivedBlock(key)
        if (block.num > last + 1) {
            client.send(MessageHelper.createResponse(request, CoAPMessageCode.CoapCodeRequestEntityIncomplete), null)
            return false
        }
        // A repeated block is not appended again but is still answered with Continue.
        if (block.num == last + 1) input.addPart(key, request.payload?.content ?: ByteArray(0))
        if (block.more) {
            val reply = MessageHelper.createResponse(request, CoAPMessageCode.CoapCodeContinue)
            // Continue echoes the received block number with the more flag set.
            client.send(reply.setOption(Block(block.num, true, block.szx).toOption(CoAPMessageOption.BLOCK1)), null)
            return false
        }
        request.payload = CoAPMessagePayload(input.getData(key))
        request.removeOptions(CoAPMessageOption.BLOCK1)
        input.remove(key)
        return true
    }

    private fun sendResponseBlock(request: CoAPMessage, block: Block): Boolean {
        val key = peerKey(request.address, request.token)
        val whole = output.getMessage(key)
        // A block asked for with no stored reply gets 4.08.
        if (whole == null) {
            client.send(MessageHelper.createResponse(request, CoAPMessageCode.CoapCodeRequestEntityIncomplete), null)
            return false
        }
        val reply = MessageHelper.createResponse(request, whole.code)
        whole.getOption(CoAPMessageOption.CONTENT_FORMAT)?.let { reply.addOption(it) }
        // The peer asks for block num, so num - 1 is passed as the last one done.
        fillBlock(reply, CoAPMessageOption.BLOCK2, key, block.num - 1)
        // After the last block the transfer is forgotten; asking for it again then gets 4.08.
        if (!output.isDataAvailable(key)) output.remove(key)
        client.send(reply, null)
        return false
    }

    /**
     * Example, 2500 bytes at 1024 a block: null gives bytes 0..1023 as num 0, more set; 1 gives
     * bytes 2048..2499 as num 2, more clear since 3 * 1024 >= 2500.
     */
    private fun fillBlock(message: CoAPMessage, blockOption: Int, key: String, lastDone: Int?) {
        message.payload = CoAPMessagePayload(output.getNextPart(key, lastDone))
        message.setOption(Block((lastDone ?: -1) + 1, output.isDataAvailable(key), SZX).toOption(blockOption))
    }

    private fun tokenKey(token: ByteArray) = MessageHelper.tokenString(token)

    private fun peerKey(address: InetSocketAddress?, token: ByteArray) = "$address#${tokenKey(token)}"

    companion object {
        /** 2^(SZX + 4) bytes a block: small enough for a 4 KiB datagram with all its options. */
        private const val SZX = 6
        /**
         * SZX 6 gives 1024 bytes.
         */
        const val BLOCK_SIZE = 1 shl (SZX + 4)
    }
}
