/*
 * Holds the class name and message read from one exception line of a stack trace, built only
 * through create. NTrace keeps one per trace, and its pretty printer leaves the message out when
 * it is null.
 */
package com.valnovio.stacktraceparser;

/**
 * The exception at the head of a stack trace or of one of its causes: its class name and its
 * message.
 */
public final class NException {

    /**
     * Get an instance.
     * @param className exception class name
     * @param message exception message, or null when it has none
     * @return instance
     */
    public static NException create(String className, String message) {
        return new NException(className, message);
    }

    private final String className;
    private final String message;

    private NException(String className, String message) {
        this.className = className;
        this.message = message;
    }

    /**
     * Exception class name
     * @return class name
     */
    public String getClassName() {
        return className;
    }

    /**
     * Exception message
     * @return message, or null when it has none
     */
    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        // A null message prints as the word null, as the tests expect for an exception line with
        // no colon after the class name.
        return "Exception(" + className + "," + message + ")";
    }

}
