/*
 * Holds, per transfer id, the first message of a transfer and the bytes appended so far. ArqLayer
 * starts a transfer, adds each accepted block, reads getData after the last, then removes it.
 * Block numbers are not checked here; the caller must add parts in order.
 */
package com.beldebex.coala.layers.blockwise

import com.beldebex.coala.layers.blockwise.interfaces.IBlockwiseInput
import com.beldebex.coala.message.CoAPMessage
import java.io.ByteArrayOutputStream
import java.util.concurrent.ConcurrentHashMap

/**
 * Bodies arriving in blocks, by transfer id; the parts are appended in order.
 */
class BlockwiseInput : IBlockwiseInput {

    private class Transfer(val message: CoAPMessage) {
        val data = ByteArrayOutputStream()
        /**
         * Counts the parts appended, so after the first one it is 0, matching block 0.
         */
        var lastBlock = -1
    }

    private val transfers = ConcurrentHashMap<String, Transfer>()

    override fun startNewBlockwise(id: String, message: CoAPMessage) {
        // Replaces any earlier transfer under the same id, dropping its bytes.
        transfers[id] = Transfer(message)
    }

    override fun getMessage(id: String): CoAPMessage? = transfers[id]?.message

    override fun remove(id: String) {
        transfers.remove(id)
    }

    override fun addPart(id: String, part: ByteArray) {
        // A part for an unknown id is ignored.
        val transfer = transfers[id] ?: return
        transfer.data.write(part)
        transfer.lastBlock++
    }

    /** -1 when nothing came yet. */
    override fun getLastReceivedBlock(id: String): Int = transfers[id]?.lastBlock ?: -1

    /**
     * An unknown id gives an empty array.
     */
    fun getData(id: String): ByteArray = transfers[id]?.data?.toByteArray() ?: ByteArray(0)

    fun getSize(id: String): Int = transfers[id]?.data?.size() ?: 0
}
