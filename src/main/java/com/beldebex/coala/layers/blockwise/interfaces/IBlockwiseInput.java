/*
 * Adds to the base contract adding a byte-array part under an id and asking for the last received
 * block number.
 */
package com.beldebex.coala.layers.blockwise.interfaces;

public interface IBlockwiseInput extends IBlockwiseBase{

    void addPart(String id, byte[] part);
    int getLastReceivedBlock(String id);

}
