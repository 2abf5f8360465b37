/*
 * Prints each message to standard output, prefixed by a tag built from the severity letter and the
 * calling code's class, method and line, taken from the current thread's stack trace.
 */
package com.beldebex.infrastructure.logging;

public class SystemOutLogger implements ILogger {

    private String tagPrefix;

    public SystemOutLogger(String tagPrefix) {
        this.tagPrefix = tagPrefix;
    }

    @Override
    public void v(String text) {
        System.out.println(getTag("V") + " " + text);
    }

    @Override
    public void d(String text) {
        System.out.println(getTag("D") + " " + text);
    }

    @Override
    public void i(String text) {
        System.out.println(getTag("I") + " " + text);
    }

    @Override
    public void w(String text) {
        System.out.println(getTag("W") + " " + text);
    }

    @Override
    public void e(String text) {
        System.out.println(getTag("E") + " " + text);
    }

    private String getTag(final String severity){
        // Index 4 is fixed, so it points at the intended caller only while the number of frames
        // between that caller and this line stays the same. The name a.b.Foo becomes Foo, and a
        // name without dots stays whole.
        String rawClassName = Thread.currentThread().getStackTrace()[4].getClassName();
        String className = rawClassName.substring(rawClassName.lastIndexOf(".") + 1);

        String methodName = Thread.currentThread().getStackTrace()[4].getMethodName();
        int lineNumber = Thread.currentThread().getStackTrace()[4].getLineNumber();
        return severity + ": " + tagPrefix + className + methodName + "():" + lineNumber;
    }
}
