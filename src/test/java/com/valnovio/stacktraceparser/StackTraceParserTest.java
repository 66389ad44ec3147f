/*
 * Checks StackTraceParser end to end through the toString, toPrettyString and getter output of its
 * result. The cases are a thread header with two Caused by sections, the indenting of a cause, a
 * cause the grammar can't read, the printStackTrace form with CRLF line ends, and empty text.
 */
package com.valnovio.stacktraceparser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public final class StackTraceParserTest {

    @Test
    public void parsesThreadFramesAndNestedCauses() {
        // The message holds quotes, the word at and a parenthesised "(in more)", none of which may
        // start a frame or end the message. The frames cover $ in class names, <init>, <clinit>
        // and lambda method names, and the Native Method, Unknown Source and bare file-name
        // locations.
        NStackTrace trace = StackTraceParser.parse(
                "Exception in thread \"main\" java.lang.IllegalStateException: bad state: \"x\" at 3 (in more)\n"
                + "\tat com.acme.App$Worker.<init>(App.java:12)\n"
                + "\tat com.acme.App.lambda$main$0(App.java)\n"
                + "\tat sun.reflect.NativeMethodAccessorImpl.invoke0(Native Method)\n"
                + "\tat com.acme.Gen$1.<clinit>(Unknown Source)\n"
                + "Caused by: java.io.IOException: disk full\n"
                + "\tat com.acme.Store.write(Store.java:40)\n"
                + "\t... 4 more\n"
                + "Caused by: java.lang.NullPointerException\n"
                + "\tat com.acme.Disk.open(Disk.java:7)\n"
                + "\t... 5 more\n");
        // The "... N more" lines add no frames: each cause keeps only its own at lines, and the
        // last cause closes the chain with null.
        assertEquals("Thread(main,Trace(Exception(java.lang.IllegalStateException,bad state: \"x\" at 3 (in more)),"
                + "[Frame(com.acme.App$Worker,<init>,App.java:12), Frame(com.acme.App,lambda$main$0,App.java), "
                + "Frame(sun.reflect.NativeMethodAccessorImpl,invoke0,Native Method), "
                + "Frame(com.acme.Gen$1,<clinit>,Unknown Source)],"
                + "Trace(Exception(java.io.IOException,disk full),[Frame(com.acme.Store,write,Store.java:40)],"
                + "Trace(Exception(java.lang.NullPointerException,null),[Frame(com.acme.Disk,open,Disk.java:7)],null))))",
                trace.toString());
    }

    @Test
    public void printsCauseOneLevelIn() {
        // The cause has no "... N more" line and the text no last line end.
        NStackTrace trace = StackTraceParser.parse(
                "Exception in thread \"worker 1\" java.lang.IllegalStateException: boom\n"
                + "    at com.acme.App.run(App.java:12)\n"
                + "    at com.acme.App.main(App.java:5)\n"
                + "Caused by: java.io.IOException\n"
                + "    at com.acme.Store.write(Store.java:40)");
        // The thread name keeps its quotes and begins the text, while "Exception in thread" is
        // dropped. The four-space indent of the input gives way to the two-space indent of
        // toPrettyString.
        assertEquals("\"worker 1\" java.lang.IllegalStateException: boom\n"
                + "  at com.acme.App.run(App.java:12)\n"
                + "  at com.acme.App.main(App.java:5)\n"
                + "  Caused by: java.io.IOException\n"
                + "    at com.acme.Store.write(Store.java:40)",
                trace.toPrettyString());
    }

    @Test
    public void keepsOuterFramesWhenCauseFailsToMatch() {
        // The module prefix of a Java 9+ frame is not read, so the cause fails to match.
        NStackTrace trace = StackTraceParser.parse(
                "java.lang.IllegalStateException: boom\n"
                + "\tat com.acme.App.run(App.java:12)\n"
                + "Caused by: java.io.IOException\n"
                + "\tat java.base/java.io.FileInputStream.open0(Native Method)\n");
        // The outer exception and its frame stay, with nested null, so the cause that fails to
        // match is left out rather than failing the whole parse.
        assertEquals("Trace(Exception(java.lang.IllegalStateException,boom),[Frame(com.acme.App,run,App.java:12)],null)",
                trace.getTrace().toString());
    }

    @Test
    public void readsPrintStackTraceForm() {
        NStackTrace trace = StackTraceParser.parse(
                "java.io.IOException\r\n\tat com.acme.Store.write(Store.java:40)\r\n");
        assertEquals("", trace.getThreadName());
        assertNull(trace.getTrace().getException().getMessage());
        assertEquals("com.acme.Store", trace.getTrace().getFrames().get(0).getClassName());
    }

    @Test
    public void givesNullForTextWithoutTrace() {
        // Text with no stack trace in it must give null, not an empty result.
        assertNull(StackTraceParser.parse(""));
    }

}
