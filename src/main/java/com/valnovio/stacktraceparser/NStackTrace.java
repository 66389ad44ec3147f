package com.valnovio.stacktraceparser;

/**
 * Handy wrapper object that contains all the parsed stack trace data.
 *
 * <p>
 *   It will have a structure thusly:
 * </p>
 * <ul>
 *   <li>Thread/Stacktrace name</li>
 *   <li>Stack trace</li>
 * </ul>
 *
 * <p>
 *   The stack trace will have a tree structure much like the actual stack trace.
 * </p>
 *
 */
public final class NStackTrace {

    /**
     * Get an instance.
     * @param threadName thread name
     * @param stack parsed stack trace
     * @return instance
     */
    public static NStackTrace withNameAndStack(String threadName, NTrace stack) {
        // Thin factory over the private constructor; the name goes through the same quote
        // stripping.
        return new NStackTrace(threadName, stack);
    }

    private final String threadName;
    private final NTrace trace;

    private NStackTrace(String threadName, NTrace stack) {
        // Surrounding double quotes are removed, so a name given as "main" with its quotes is
        // stored as main. A null name stays null.
        this.threadName = Utils.strip(threadName, "\""); // they quote these
        this.trace = stack;
    }

    /**
     * Thread name
     * @return thread name
     */
    public String getThreadName() {
        return threadName;
    }

    /**
     * Stack trace
     * @return stack trace
     */
    public NTrace getTrace() {
        return trace;
    }

    @Override
    public String toString() {
        return "Thread(" + threadName + "," + trace + ")";
    }

    /**
     * Format the stack trace in a nice, indented format
     * @return pretty String
     */
    public String toPrettyString() {
        StringBuilder buf = new StringBuilder();
        // Quotes are put back here because the constructor stripped them. A null name is left out
        // entirely.
        if (null != threadName)
            buf.append("\"").append(threadName).append("\"").append(" ");
        buf.append(trace.toPrettyString());
        return buf.toString();
    }

}
