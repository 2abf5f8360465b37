/*
 * Declares operations keyed by a String id: start an entry with a CoAPMessage, fetch that message,
 * and remove the entry.
 */
package com.beldebex.coala.layers.blockwise.interfaces;

import com.beldebex.coala.message.CoAPMessage;

public interface IBlockwiseBase {

    void startNewBlockwise(String id, CoAPMessage message);
    CoAPMessage getMessage(String id);
    void remove(String id);

}
