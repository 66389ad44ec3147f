/*
 * Runs the text through an ANTLR lexer and parser, then hands the parser's tree to a tree walker,
 * whose estack pass leaves the result in its stackTrace field. Only a RecognitionException is
 * caught and turned into null.
 */
package com.valnovio.stacktraceparser;

import com.valnovio.stacktraceparser.internal.STLexer;
import com.valnovio.stacktraceparser.internal.STParser;
import com.valnovio.stacktraceparser.internal.STTree;

import org.antlr.runtime.ANTLRStringStream;
import org.antlr.runtime.CommonTokenStream;
import org.antlr.runtime.RecognitionException;
import org.antlr.runtime.tree.CommonTree;
import org.antlr.runtime.tree.CommonTreeNodeStream;

/**
 * Parses the text the JVM prints for an exception into an NStackTrace.
 */
public final class StackTraceParser {

    private StackTraceParser() {
    }

    /**
     * Parse one stack trace.
     * @param text the stack trace as the JVM prints it
     * @return the parsed stack trace, or null when the text holds none
     */
    public static NStackTrace parse(String text) {
        try {
            STParser parser = new STParser(new CommonTokenStream(new STLexer(new ANTLRStringStream(text))));
            // The parser's estack rule must run first to build the tree the walker reads, and its
            // tree is cast to CommonTree for the node stream.
            STTree walker = new STTree(new CommonTreeNodeStream((CommonTree) parser.estack().getTree()));
            walker.estack();
            return walker.stackTrace;
        } catch (RecognitionException e) {
            return null;
        }
    }

}
