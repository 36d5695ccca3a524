// Stand-in for Kawa's gnu.expr.ModuleBody (the served Kawa lacks match0/apply0).
package gnu.expr;

import gnu.mapping.CallContext;

/**
 * Unlike Kawa's ModuleBody, this stub has no match3, matchN, apply3 or applyN, so a call can match
 * only with 0, 1, 2 or 4 arguments.
 */
public abstract class ModuleBody {
    /** A match's code for the wrong number of arguments. */
    public static final int NO_MATCH = -1;

    public int match0(ModuleMethod proc, CallContext ctx) {
        return NO_MATCH;
    }

    public int match1(ModuleMethod proc, Object arg1, CallContext ctx) {
        return NO_MATCH;
    }

    public int match2(ModuleMethod proc, Object arg1, Object arg2, CallContext ctx) {
        return NO_MATCH;
    }

    public int match4(ModuleMethod proc, Object arg1, Object arg2, Object arg3, Object arg4, CallContext ctx) {
        return NO_MATCH;
    }

    public Object apply0(ModuleMethod proc) throws Throwable {
        throw new IllegalStateException(proc.name);
    }

    public Object apply1(ModuleMethod proc, Object arg1) throws Throwable {
        throw new IllegalStateException(proc.name);
    }

    public Object apply2(ModuleMethod proc, Object arg1, Object arg2) throws Throwable {
        throw new IllegalStateException(proc.name);
    }

    public Object apply4(ModuleMethod proc, Object arg1, Object arg2, Object arg3, Object arg4) throws Throwable {
        throw new IllegalStateException(proc.name);
    }
}
