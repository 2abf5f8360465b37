/*
 * Adds to the base contract fetching the next byte-array part after a given number and checking
 * whether data is available for an id.
 */
package com.beldebex.coala.layers.blockwise.interfaces;

public interface IBlockwiseOutput extends IBlockwiseBase {
    byte[] getNextPart(String id, Integer lastDoneNum);
    boolean isDataAvailable(String id);
}
