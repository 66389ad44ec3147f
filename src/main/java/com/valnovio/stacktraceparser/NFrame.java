/*
 * Holds one parsed at line as three strings, kept as given with no checks. NTrace collects these
 * in line order, and its pretty printer rebuilds each one as class.method(location).
 */
package com.valnovio.stacktraceparser;

/**
 * One frame of a stack trace, an {@code at} line: the class, the method and the location.
 */
public final class NFrame {

    private final String className;
    private final String methodName;
    /**
     * Stays one string, so a line number such as the 12 in App.java:12 is never split out, and
     * forms like Native Method or a bare App.java fit the same field.
     */
    private final String location;

    /**
     * Make a frame.
     * @param className class name
     * @param methodName method name
     * @param location what stands between the parentheses, such as App.java:12 or Native Method
     */
    public NFrame(String className, String methodName, String location) {
        this.className = className;
        this.methodName = methodName;
        this.location = location;
    }

    /**
     * Class name
     * @return class name
     */
    public String getClassName() {
        return className;
    }

    /**
     * Method name
     * @return method name
     */
    public String getMethodName() {
        return methodName;
    }

    /**
     * Location
     * @return location
     */
    public String getLocation() {
        return location;
    }

    @Override
    public String toString() {
        return "Frame(" + className + "," + methodName + "," + location + ")";
    }

}
