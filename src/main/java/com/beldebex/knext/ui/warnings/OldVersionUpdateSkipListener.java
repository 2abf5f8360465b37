/*
 * Single-method callback interface; skip() takes no arguments, returns nothing.
 */
package com.beldebex.knext.ui.warnings;

public interface OldVersionUpdateSkipListener {
    void skip();
}
