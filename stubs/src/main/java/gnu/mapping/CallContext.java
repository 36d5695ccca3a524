// Stand-in for Kawa's gnu.mapping.CallContext: what a match stores for its apply.
package gnu.mapping;

import gnu.expr.ModuleMethod;

public class CallContext {
    public ModuleMethod proc;
    /** The number of arguments, which picks apply0, apply1, apply2 or apply4. */
    public int pc;
    public Object value1;
    public Object value2;
    public Object value3;
    public Object value4;
}
