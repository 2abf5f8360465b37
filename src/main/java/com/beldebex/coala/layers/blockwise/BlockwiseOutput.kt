package com.beldebex.coala.layers.blockwise

import com.beldebex.coala.layers.blockwise.interfaces.IBlockwiseOutput
import com.beldebex.coala.message.CoAPMessage
import java.util.concurrent.ConcurrentHashMap

/**
 * Bodies being sent in blocks of blockSize bytes, by transfer id.
 */
class BlockwiseOutput(private val blockSize: Int) : IBlockwiseOutput {

    private class Transfer(val message: CoAPMessage, val data: ByteArray) {
        var lastServed = -1
    }

    private val transfers = ConcurrentHashMap<String, Transfer>()

    override fun startNewBlockwise(id: String, message: CoAPMessage) {
        transfers[id] = Transfer(message, message.payload?.content ?: ByteArray(0))
    }

    override fun getMessage(id: String): CoAPMessage? = transfers[id]?.message

    override fun remove(id: String) {
        transfers.remove(id)
    }

    /** Block lastDoneNum + 1 (block 0 for null), empty past the end. */
    override fun getNextPart(id: String, lastDoneNum: Int?): ByteArray {
        val transfer = transfers[id] ?: return ByteArray(0)
        val num = (lastDoneNum ?: -1) + 1
        transfer.lastServed = num
        val start = minOf(num * blockSize, transfer.data.size)
        return transfer.data.copyOfRange(start, minOf(start + blockSize, transfer.data.size))
    }

    /** Whether data is left after the block handed out last. */
    override fun isDataAvailable(id: String): Boolean {
        val transfer = transfers[id] ?: return false
        return (transfer.lastServed + 1) * blockSize < transfer.data.size
    }
}
