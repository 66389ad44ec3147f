/*
 * Builds the tree that STTree walks from the tokens of one exception stack trace:
 *
 *   ^(ESTACK ^(PRELIM ^(THR x*) ^(EXC ^(CLS CNAME) ^(MSG MSGSTR?)))
 *            ^(ATS ^(AT ^(CLS CNAME) ^(METH MNAME) ^(LOC LNAME))*)
 *            cause?)
 *   cause:   ^(CAUSE ^(EXC ^(CLS CNAME) ^(MSG MSGSTR?)) ^(ATS ...) ^(MORE x*) cause?)
 *
 * CNAME, MNAME, LNAME and MSGSTR carry the text they stand for. Each line after the first starts
 * with its line end, so the last line may have one or not.
 */
parser grammar STParser;

options {
    tokenVocab = STLexer;
    output = AST;
}

tokens {
    ATS; CAUSE; CLS; CNAME; ESTACK; EXC; LNAME; LOC; METH; MNAME; MSG; MSGSTR; PRELIM; THR; TNAME;
}

@header { package com.valnovio.stacktraceparser.internal; }

estack
    : thread exception (WSC atline)* cause? WSC? EOF
        -> ^(ESTACK ^(PRELIM thread exception) ^(ATS atline*) cause?)
    ;

/** The last child of THR is the quoted thread name. */
thread
    : EIT QS -> ^(THR EIT QS)
    | -> THR
    ;

exception
    : c=name (COLON m=message)? -> ^(EXC ^(CLS CNAME[$c.text]) ^(MSG $m?))
    ;

/** Everything to the end of the line, blanks between included. */
message
    : words -> MSGSTR[$text]
    ;

/** Apart from message: ANTLR 3.5.3 fails to generate a ~WSC set in a rule with a rewrite. */
words
    : (~WSC)+
    ;

atline
    : AT c=name DOT m=method LP l=location RP
        -> ^(AT ^(CLS CNAME[$c.text]) ^(METH MNAME[$m.text]) ^(LOC LNAME[$l.text]))
    ;

method
    : part | INIT | CLINIT
    ;

location
    : name (COLON NUMBER)? | NMETH | UNSRC
    ;

cause
    : WSC CB exception (WSC atline)* more cause? -> ^(CAUSE exception ^(ATS atline*) more cause?)
    ;

more
    : WSC ELLIPSIES NUMBER MORE -> ^(MORE["MORE"] ELLIPSIES NUMBER MORE)
    | -> MORE
    ;

/** A dotted name, such as a class or a file name. */
name
    : part (DOT part)*
    ;

/** One part of a dotted name, with its $ parts, such as App$1 or lambda$main$0. */
part
    : (IDENTIFIER | NUMBER | DOLL | AT | IN | MORE | JAVA)+
    ;
