/*
 * Walks a tree built from an exception stack trace and turns it into an NStackTrace with nested
 * NTrace objects. estack is the entry rule: it pushes a new NTrace on traces and reads the thread
 * name and the exception class and message. It then calls atlines, which calls atline once per
 * frame node to append an NFrame to the trace on top of traces, and calls cause if one is present.
 * Each cause pushes its own NTrace, handles any deeper cause by recursion, then pops its trace and
 * sets it as nested on the trace below. The result is left in the public stackTrace field.
 */
package com.valnovio.stacktraceparser.internal;

import com.valnovio.stacktraceparser.NException;
import com.valnovio.stacktraceparser.NFrame;
import com.valnovio.stacktraceparser.NStackTrace;
import com.valnovio.stacktraceparser.NTrace;

import java.util.Stack;

import org.antlr.runtime.BitSet;
import org.antlr.runtime.RecognitionException;
import org.antlr.runtime.RecognizerSharedState;
import org.antlr.runtime.Token;
import org.antlr.runtime.tree.CommonTree;
import org.antlr.runtime.tree.TreeNodeStream;
import org.antlr.runtime.tree.TreeParser;

public class STTree extends TreeParser {
    /**
     * Indexed by token type, so each name sits at the position of its constant below, e.g. "AT" at
     * index 4 matching AT=4; the first four slots are the types 0 to 3 that the runtime reserves
     * for invalid, end-of-rule, DOWN and UP.
     */
    public static final String[] tokenNames = new String[] {
        "<invalid>", "<EOR>", "<DOWN>", "<UP>", "AT", "CB", "CHAR", "CLINIT", 
        "COLON", "DOLL", "DOT", "Digit", "EIT", "ELLIPSIES", "IDENTIFIER", 
        "IN", "INIT", "JAVA", "JavaIdentifier", "JavaIdentifierPart", "JavaIdentifierStart", 
        "LP", "Lower", "MORE", "NMETH", "NUMBER", "QS", "RP", "UNSRC", "Upper", 
        "WS", "WSC", "ATS", "CAUSE", "CLS", "CNAME", "ESTACK", "EXC", "LNAME", 
        "LOC", "METH", "MNAME", "MSG", "MSGSTR", "PRELIM", "THR", "TNAME"
    };

    /**
     * Token type numbers checked by the match calls and lookahead switches below; they must agree
     * with the types in the tree being walked, or matches fail with recognition errors.
     */
    public static final int EOF=-1;
    public static final int AT=4;
    public static final int CB=5;
    public static final int CHAR=6;
    public static final int CLINIT=7;
    public static final int COLON=8;
    public static final int DOLL=9;
    public static final int DOT=10;
    public static final int Digit=11;
    public static final int EIT=12;
    public static final int ELLIPSIES=13;
    public static final int IDENTIFIER=14;
    public static final int IN=15;
    public static final int INIT=16;
    public static final int JAVA=17;
    public static final int JavaIdentifier=18;
    public static final int JavaIdentifierPart=19;
    public static final int JavaIdentifierStart=20;
    public static final int LP=21;
    public static final int Lower=22;
    public static final int MORE=23;
    public static final int NMETH=24;
    public static final int NUMBER=25;
    public static final int QS=26;
    public static final int RP=27;
    public static final int UNSRC=28;
    public static final int Upper=29;
    public static final int WS=30;
    public static final int WSC=31;
    /**
     * Types 32 to 46 include the labels the rules below descend into with DOWN and leave with UP,
     * such as ATS, CAUSE, CLS and EXC.
     */
    public static final int ATS=32;
    public static final int CAUSE=33;
    public static final int CLS=34;
    public static final int CNAME=35;
    public static final int ESTACK=36;
    public static final int EXC=37;
    public static final int LNAME=38;
    public static final int LOC=39;
    public static final int METH=40;
    public static final int MNAME=41;
    public static final int MSG=42;
    public static final int MSGSTR=43;
    public static final int PRELIM=44;
    public static final int THR=45;
    public static final int TNAME=46;

    // delegates
    public TreeParser[] getDelegates() {
        // No delegate parsers: every rule this walk needs is declared in this class.
        return new TreeParser[] {};
    }


    public STTree(TreeNodeStream input) {
        // Starts with a fresh shared state, which holds the follow-set stack, indexed by _fsp,
        // that the rules push and pop around each sub-rule call.
        this(input, new RecognizerSharedState());
    }
    public STTree(TreeNodeStream input, RecognizerSharedState state) {
        super(input, state);
    }

    public String[] getTokenNames() { return STTree.tokenNames; }
    public String getGrammarFileName() { return "com\\valnovio\\stacktraceparser\\internal\\STTree.g"; }




    /**
     * Result of the walk; estack sets it only in its final action, so it is not set when a
     * recognition error cuts estack short.
     */
    public NStackTrace stackTrace;
    /**
     * Traces under construction: the bottom one belongs to estack and each active cause adds one
     * above it; atline appends to the top, so frames land in the trace of the innermost rule being
     * walked.
     */
    Stack<NTrace> traces = new Stack<NTrace>();

    // $ANTLR start "estack"
    // estack : ESTACK PRELIM THR ( . )* EXC CLS ( CNAME )? MSG ( MSGSTR )? atlines ( cause )? ;
    public final void estack() throws RecognitionException {
        CommonTree CNAME1=null;
        CommonTree MSGSTR2=null;
        CommonTree t=null;


            // Pushed before the try so that the atline calls reached through atlines find this
            // trace with traces.peek().
            traces.push(NTrace.start());
           
        try {
            {
            // Expected shape: ESTACK(PRELIM(THR(...) EXC(CLS(CNAME?) MSG(MSGSTR?))) ATS(...)
            // CAUSE(...)?), so EXC sits under PRELIM while ATS and CAUSE are children of ESTACK.
            match(input,ESTACK,FOLLOW_ESTACK_in_estack59); 

            match(input, Token.DOWN, null); 
            match(input,PRELIM,FOLLOW_PRELIM_in_estack62); 

            match(input, Token.DOWN, null); 
            match(input,THR,FOLLOW_THR_in_estack65); 
             

            	// any tokens under THR; the last one matched is taken as the thread name
            	
            if ( input.LA(1)==Token.DOWN ) {
                // THR's children are optional, so DOWN is matched only when the lookahead shows
                // them; with none, t stays null and the thread name becomes an empty string at the
                // end.
                match(input, Token.DOWN, null); 
                loop1:
                do {
                    // Defaults to 2, which leaves the loop; only the real token types listed below
                    // pick 1, so reaching the UP after THR's last child ends it.
                    int alt1=2;
                    switch ( input.LA(1) ) {
                    case AT:
                    case CB:
                    case CHAR:
                    case CLINIT:
                    case COLON:
                    case DOLL:
                    case DOT:
                    case Digit:
                    case EIT:
                    case ELLIPSIES:
                    case IDENTIFIER:
                    case IN:
                    case INIT:
                    case JAVA:
                    case JavaIdentifier:
                    case JavaIdentifierPart:
                    case JavaIdentifierStart:
                    case LP:
                    case Lower:
                    case MORE:
                    case NMETH:
                    case NUMBER:
                    case QS:
                    case RP:
                    case UNSRC:
                    case Upper:
                    case WS:
                    case WSC:
                    case ATS:
                    case CAUSE:
                    case CLS:
                    case CNAME:
                    case ESTACK:
                    case EXC:
                    case LNAME:
                    case LOC:
                    case METH:
                    case MNAME:
                    case MSG:
                    case MSGSTR:
                    case PRELIM:
                    case THR:
                    case TNAME:
                        {
                        alt1=1;
                        }
                        break;

                    }

                    switch (alt1) {
                	case 1 :
                	    {
                	    t=(CommonTree)input.LT(1);
                	    // matchAny consumes a node and, when it has children, its whole subtree,
                	    // so t ends as the last direct child of THR rather than a node nested
                	    // inside one.
                	    matchAny(input); 

                	    }
                	    break;

                	default :
                	    break loop1;
                    }
                } while (true);


                match(input, Token.UP, null); 
            }
            match(input,EXC,FOLLOW_EXC_in_estack74); 

            match(input, Token.DOWN, null); 
            match(input,CLS,FOLLOW_CLS_in_estack77); 

            // CNAME under CLS is optional; when absent, CNAME1 stays null and the exception is
            // created with a null class name.
            if ( input.LA(1)==Token.DOWN ) {
                match(input, Token.DOWN, null); 
                int alt2=2;
                switch ( input.LA(1) ) {
                    case CNAME:
                        {
                        alt2=1;
                        }
                        break;
                }

                switch (alt2) {
                    case 1 :
                        {
                        // match returns the matched node, kept so its text can be read in the
                        // final action after the walk has moved past it.
                        CNAME1=(CommonTree)match(input,CNAME,FOLLOW_CNAME_in_estack79); 

                        }
                        break;

                }


                match(input, Token.UP, null); 
            }
            match(input,MSG,FOLLOW_MSG_in_estack84); 

            // Same optional pattern as under CLS: without MSGSTR the exception message is null.
            if ( input.LA(1)==Token.DOWN ) {
                match(input, Token.DOWN, null); 
                int alt3=2;
                switch ( input.LA(1) ) {
                    case MSGSTR:
                        {
                        alt3=1;
                        }
                        break;
                }

                switch (alt3) {
                    case 1 :
                        {
                        MSGSTR2=(CommonTree)match(input,MSGSTR,FOLLOW_MSGSTR_in_estack86); 

                        }
                        break;

                }


                match(input, Token.UP, null); 
            }

            // Closes EXC; the next UP closes PRELIM, leaving ATS, a direct child of ESTACK, as the
            // next node.
            match(input, Token.UP, null); 

            match(input, Token.UP, null); 
            // Pushes what may follow atlines, for error recovery; the _fsp-- after the call pops
            // it again, and each sub-rule call below keeps the same pairing.
            pushFollow(FOLLOW_atlines_in_estack92);
            atlines();

            state._fsp--;

            // A cause is walked only when the next node is CAUSE; otherwise the next node must be
            // the UP that closes ESTACK.
            int alt4=2;
            switch ( input.LA(1) ) {
                case CAUSE:
                    {
                    alt4=1;
                    }
                    break;
            }

            switch (alt4) {
                case 1 :
                    {
                    pushFollow(FOLLOW_cause_in_estack94);
                    cause();

                    state._fsp--;


                    }
                    break;

            }


            match(input, Token.UP, null); 

                     // Pops the trace pushed at entry; a cause pops its own trace before
                     // returning, so this is the outermost trace, with any nested chain already
                     // attached. The thread name falls back to "" when THR had no children, and
                     // NStackTrace strips its quotes.
                     NTrace curr = traces.pop();
                     curr.setException(NException.create(CNAME1 != null? CNAME1.getText():null, MSGSTR2!=null?MSGSTR2.getText():null));
                     stackTrace = NStackTrace.withNameAndStack(t==null?"":t.getText(), curr);

            }

        }
        catch (RecognitionException re) {
            // Errors are reported and recovered from rather than thrown to the caller, so the
            // final action above is skipped and stackTrace is not set.
            reportError(re);
            recover(input,re);
        }
        finally {
        }
        return ;
    }
    // $ANTLR end "estack"



    // $ANTLR start "atlines"
    // atlines : ATS ( atline )* ;
    public final void atlines() throws RecognitionException {
        try {
            {
            // ATS may have no children, giving a trace with no frames; otherwise each AT child
            // goes through atline and the first non-AT node, normally UP, ends the loop.
            match(input,ATS,FOLLOW_ATS_in_atlines106); 

            if ( input.LA(1)==Token.DOWN ) {
                match(input, Token.DOWN, null); 
                loop5:
                do {
                    int alt5=2;
                    switch ( input.LA(1) ) {
                    case AT:
                        {
                        alt5=1;
                        }
                        break;

                    }

                    switch (alt5) {
                	case 1 :
                	    {
                	    pushFollow(FOLLOW_atline_in_atlines108);
                	    // Frames are appended in tree order, so the trace keeps the order of the
                	    // AT nodes.
                	    atline();

                	    state._fsp--;


                	    }
                	    break;

                	default :
                	    break loop5;
                    }
                } while (true);


                match(input, Token.UP, null); 
            }

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {
        }
        return ;
    }
    // $ANTLR end "atlines"



    // $ANTLR start "atline"
    // atline : AT CLS CNAME METH MNAME LOC LNAME ;
    public final void atline() throws RecognitionException {
        CommonTree CNAME3=null;
        CommonTree MNAME4=null;
        CommonTree LNAME5=null;

        try {
            {
            // Expected shape: AT(CLS(CNAME) METH(MNAME) LOC(LNAME)); all three names are required,
            // and a missing one is a recognition error that skips this frame.
            match(input,AT,FOLLOW_AT_in_atline119); 

            match(input, Token.DOWN, null); 
            match(input,CLS,FOLLOW_CLS_in_atline122); 

            match(input, Token.DOWN, null); 
            CNAME3=(CommonTree)match(input,CNAME,FOLLOW_CNAME_in_atline124); 

            match(input, Token.UP, null); 
            match(input,METH,FOLLOW_METH_in_atline128); 

            match(input, Token.DOWN, null); 
            MNAME4=(CommonTree)match(input,MNAME,FOLLOW_MNAME_in_atline130); 

            match(input, Token.UP, null); 
            match(input,LOC,FOLLOW_LOC_in_atline134); 

            match(input, Token.DOWN, null); 
            LNAME5=(CommonTree)match(input,LNAME,FOLLOW_LNAME_in_atline136); 

            match(input, Token.UP, null); 

            match(input, Token.UP, null); 

                    		// Builds the frame from the class, method and location text and
                    		// appends it to the trace on top of traces, which is estack's trace or
                    		// that of the cause being walked.
                    		traces.peek().push(new NFrame(CNAME3 != null?CNAME3.getText():null, MNAME4 != null?MNAME4.getText():null, LNAME5 != null?LNAME5.getText():null));

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {
        }
        return ;
    }
    // $ANTLR end "atline"



    // $ANTLR start "cause"
    // cause : CAUSE EXC CLS CNAME MSG ( MSGSTR )? atlines MORE ( . )* ( cause )? ;
    public final void cause() throws RecognitionException {
        CommonTree CNAME6=null;
        CommonTree MSGSTR7=null;

            	// Pushed before the try, as in estack, so frames under this cause go into a trace
            	// of its own.
            	traces.push(NTrace.start());

        try {
            {
            // Expected shape: CAUSE(EXC(CLS(CNAME) MSG(MSGSTR?)) ATS(...) MORE CAUSE?), where MORE
            // may have children and the inner CAUSE is a child of this one, so a chain of causes
            // is walked by recursion, one level per cause.
            match(input,CAUSE,FOLLOW_CAUSE_in_cause154); 

            match(input, Token.DOWN, null); 
            match(input,EXC,FOLLOW_EXC_in_cause157); 

            match(input, Token.DOWN, null); 
            match(input,CLS,FOLLOW_CLS_in_cause160); 

            match(input, Token.DOWN, null); 
            CNAME6=(CommonTree)match(input,CNAME,FOLLOW_CNAME_in_cause162); 

            match(input, Token.UP, null); 
            match(input,MSG,FOLLOW_MSG_in_cause166); 

            if ( input.LA(1)==Token.DOWN ) {
                match(input, Token.DOWN, null); 
                int alt6=2;
                switch ( input.LA(1) ) {
                    case MSGSTR:
                        {
                        alt6=1;
                        }
                        break;
                }

                switch (alt6) {
                    case 1 :
                        {
                        MSGSTR7=(CommonTree)match(input,MSGSTR,FOLLOW_MSGSTR_in_cause168); 

                        }
                        break;

                }


                match(input, Token.UP, null); 
            }

            match(input, Token.UP, null); 
            pushFollow(FOLLOW_atlines_in_cause173);
            atlines();

            state._fsp--;

            // MORE must follow the frames; if it is missing, the catch below runs and this cause
            // is not attached to the trace below it.
            match(input,MORE,FOLLOW_MORE_in_cause176); 

            	// eat up the elipsies
            	
            if ( input.LA(1)==Token.DOWN ) {
                match(input, Token.DOWN, null); 
                loop8:
                do {
                    int alt8=2;
                    switch ( input.LA(1) ) {
                    // UP is listed explicitly but picks 2 like the default, so the loop stops at
                    // the end of MORE's children.
                    case UP:
                        {
                        alt8=2;
                        }
                        break;
                    case AT:
                    case CB:
                    case CHAR:
                    case CLINIT:
                    case COLON:
                    case DOLL:
                    case DOT:
                    case Digit:
                    case EIT:
                    case ELLIPSIES:
                    case IDENTIFIER:
                    case IN:
                    case INIT:
                    case JAVA:
                    case JavaIdentifier:
                    case JavaIdentifierPart:
                    case JavaIdentifierStart:
                    case LP:
                    case Lower:
                    case MORE:
                    case NMETH:
                    case NUMBER:
                    case QS:
                    case RP:
                    case UNSRC:
                    case Upper:
                    case WS:
                    case WSC:
                    case ATS:
                    case CAUSE:
                    case CLS:
                    case CNAME:
                    case ESTACK:
                    case EXC:
                    case LNAME:
                    case LOC:
                    case METH:
                    case MNAME:
                    case MSG:
                    case MSGSTR:
                    case PRELIM:
                    case THR:
                    case TNAME:
                        {
                        alt8=1;
                        }
                        break;

                    }

                    switch (alt8) {
                	case 1 :
                	    {
                	    matchAny(input); 

                	    }
                	    break;

                	default :
                	    break loop8;
                    }
                } while (true);


                match(input, Token.UP, null);
            }

            // Optional deeper cause, walked before this cause's trace is popped so that it
            // attaches to this trace.
            int alt9=2;
            switch ( input.LA(1) ) {
                case CAUSE:
                    {
                    alt9=1;
                    }
                    break;
            }

            switch (alt9) {
                case 1 :
                    {
                    pushFollow(FOLLOW_cause_in_cause182);
                    cause();

                    state._fsp--;


                    }
                    break;

            }


            match(input, Token.UP, null); 

                	         // The pop leaves the enclosing trace on top, estack's or the outer
                	         // cause's; for A caused by B caused by C, C's trace is nested into
                	         // B's first, then B's into A's.
                	         NTrace curr = traces.pop();
                	         curr.setException(NException.create(CNAME6 != null?CNAME6.getText():null, MSGSTR7!=null?MSGSTR7.getText():null));
                	         traces.peek().setNested(curr);

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
            // The pop at the end was skipped, so drop this cause's trace here; else estack would
            // pop it as the outer trace.
            traces.pop();
        }
        finally {
        }
        return ;
    }
    // $ANTLR end "cause"


    public static final BitSet FOLLOW_ESTACK_in_estack59 = new BitSet(new long[]{0x0000000000000004L});
    /**
     * In these sets 0x4 is bit 2, DOWN, for a node whose children come next, and 0x8 is bit 3, UP,
     * for the last element before a subtree closes.
     */
    public static final BitSet FOLLOW_PRELIM_in_estack62 = new BitSet(new long[]{0x0000000000000004L});
    public static final BitSet FOLLOW_THR_in_estack65 = new BitSet(new long[]{0x0000000000000004L});
    public static final BitSet FOLLOW_EXC_in_estack74 = new BitSet(new long[]{0x0000000000000004L});
    public static final BitSet FOLLOW_CLS_in_estack77 = new BitSet(new long[]{0x0000000000000004L});
    public static final BitSet FOLLOW_CNAME_in_estack79 = new BitSet(new long[]{0x0000000000000008L});
    public static final BitSet FOLLOW_MSG_in_estack84 = new BitSet(new long[]{0x0000000000000004L});
    public static final BitSet FOLLOW_MSGSTR_in_estack86 = new BitSet(new long[]{0x0000000000000008L});
    /**
     * Each bit marks a token type that may follow: 0x0000000200000008 sets bits 3 (UP) and 33
     * (CAUSE), the two nodes that can come after atlines in estack.
     */
    public static final BitSet FOLLOW_atlines_in_estack92 = new BitSet(new long[]{0x0000000200000008L});
    public static final BitSet FOLLOW_cause_in_estack94 = new BitSet(new long[]{0x0000000000000008L});
    public static final BitSet FOLLOW_ATS_in_atlines106 = new BitSet(new long[]{0x0000000000000004L});
    /**
     * 0x18 sets bits 3 and 4, so an atline is followed by UP or another AT.
     */
    public static final BitSet FOLLOW_atline_in_atlines108 = new BitSet(new long[]{0x0000000000000018L});
    public static final BitSet FOLLOW_AT_in_atline119 = new BitSet(new long[]{0x0000000000000004L});
    public static final BitSet FOLLOW_CLS_in_atline122 = new BitSet(new long[]{0x0000000000000004L});
    public static final BitSet FOLLOW_CNAME_in_atline124 = new BitSet(new long[]{0x0000000000000008L});
    public static final BitSet FOLLOW_METH_in_atline128 = new BitSet(new long[]{0x0000000000000004L});
    public static final BitSet FOLLOW_MNAME_in_atline130 = new BitSet(new long[]{0x0000000000000008L});
    public static final BitSet FOLLOW_LOC_in_atline134 = new BitSet(new long[]{0x0000000000000004L});
    public static final BitSet FOLLOW_LNAME_in_atline136 = new BitSet(new long[]{0x0000000000000008L});
    public static final BitSet FOLLOW_CAUSE_in_cause154 = new BitSet(new long[]{0x0000000000000004L});
    public static final BitSet FOLLOW_EXC_in_cause157 = new BitSet(new long[]{0x0000000000000004L});
    public static final BitSet FOLLOW_CLS_in_cause160 = new BitSet(new long[]{0x0000000000000004L});
    public static final BitSet FOLLOW_CNAME_in_cause162 = new BitSet(new long[]{0x0000000000000008L});
    public static final BitSet FOLLOW_MSG_in_cause166 = new BitSet(new long[]{0x0000000000000004L});
    public static final BitSet FOLLOW_MSGSTR_in_cause168 = new BitSet(new long[]{0x0000000000000008L});
    /**
     * 0x800000 is bit 23, MORE, the only node allowed after the frames of a cause.
     */
    public static final BitSet FOLLOW_atlines_in_cause173 = new BitSet(new long[]{0x0000000000800000L});
    public static final BitSet FOLLOW_MORE_in_cause176 = new BitSet(new long[]{0x0000000000000004L});
    public static final BitSet FOLLOW_cause_in_cause182 = new BitSet(new long[]{0x0000000000000008L});

}
