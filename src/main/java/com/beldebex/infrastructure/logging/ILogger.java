/*
 * Five text logging methods, one per severity, shared by the loggers here.
 */
package com.beldebex.infrastructure.logging;

public interface ILogger {
    void v(String text);
    void d(String text);
    void i(String text);
    void w(String text);
    void e(String text);
}
