/*
 * Builds the chain of one exception and its causes. A trace starts empty, then gets its exception
 * set and its frames pushed in at-line order, and it links to the cause's trace through nested, so
 * a run of Caused by sections becomes a linked list that ends in null. toString prints the whole
 * chain recursively, and toPrettyString rebuilds an indented text form. getFrames hands back the
 * list itself, so whatever a caller adds to it changes the trace.
 */
package com.valnovio.stacktraceparser;

import java.util.ArrayList;
import java.util.List;

/**
 * One exception with its frames, and the trace of its cause, if it has one.
 */
public final class NTrace {

    /**
     * Get a new, empty trace.
     * @return instance
     */
    public static NTrace start() {
        return new NTrace();
    }

    private NException exception;
    private final List<NFrame> frames = new ArrayList<NFrame>();
    private NTrace nested;

    private NTrace() {
    }

    /**
     * Add the next frame, after those added before.
     * @param frame frame
     */
    public void push(NFrame frame) {
        frames.add(frame);
    }

    /**
     * Set the exception.
     * @param exception exception
     */
    public void setException(NException exception) {
        this.exception = exception;
    }

    /**
     * Set the trace of the cause.
     * @param nested the cause's trace
     */
    public void setNested(NTrace nested) {
        this.nested = nested;
    }

    /**
     * Exception
     * @return exception
     */
    public NException getException() {
        return exception;
    }

    /**
     * Frames, in the order of the at lines
     * @return frames
     */
    public List<NFrame> getFrames() {
        return frames;
    }

    /**
     * The cause's trace
     * @return the cause's trace, or null when there is no cause
     */
    public NTrace getNested() {
        return nested;
    }

    @Override
    public String toString() {
        return "Trace(" + exception + "," + frames + "," + nested + ")";
    }

    /**
     * Format the trace in a nice, indented format, each cause one level in from the exception it
     * caused
     * @return pretty String
     */
    public String toPrettyString() {
        // setException must be called first, since a null exception fails here on getClassName.
        StringBuilder buf = new StringBuilder().append(exception.getClassName());
        if (null != exception.getMessage())
            buf.append(": ").append(exception.getMessage());
        for (NFrame frame : frames)
            buf.append("\n  at ").append(frame.getClassName()).append(".")
                .append(frame.getMethodName()).append("(").append(frame.getLocation()).append(")");
        if (null != nested)
            buf.append("\n  Caused by: ").append(nested.toPrettyString().replace("\n", "\n  "));
        return buf.toString();
    }

}
