/*
 * Tokens of the text the JVM prints for an exception. Blanks go to the hidden channel, so the
 * parser sees words and marks; line ends (WSC) stay on the default channel and end each line.
 * Keywords come before IDENTIFIER and CHAR last, so that earlier rules win on the same input.
 */
lexer grammar STLexer;

@header { package com.valnovio.stacktraceparser.internal; }

EIT : 'Exception in thread' ;

CB : 'Caused by:' ;

AT : 'at' ;

IN : 'in' ;

MORE : 'more' ;

JAVA : 'java' ;

NMETH : 'Native Method' ;

UNSRC : 'Unknown Source' ;

INIT : '<init>' ;

CLINIT : '<clinit>' ;

ELLIPSIES : '...' ;

DOT : '.' ;

COLON : ':' ;

DOLL : '$' ;

LP : '(' ;

RP : ')' ;

QS : '"' ~('"' | '\r' | '\n')* '"'? ;

NUMBER : Digit+ ;

IDENTIFIER : JavaIdentifier ;

WS : (' ' | '\t')+ { $channel = HIDDEN; } ;

WSC : '\r'? '\n' ;

/** Any other character, such as those of a message. */
CHAR : ~('\r' | '\n') ;

fragment JavaIdentifier : JavaIdentifierStart JavaIdentifierPart* ;

fragment JavaIdentifierStart : Lower | Upper | '_' ;

fragment JavaIdentifierPart : JavaIdentifierStart | Digit ;

fragment Lower : 'a'..'z' ;

fragment Upper : 'A'..'Z' ;

fragment Digit : '0'..'9' ;
