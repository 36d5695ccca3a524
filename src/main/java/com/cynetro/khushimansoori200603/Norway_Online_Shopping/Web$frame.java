/*
 * Routes calls on Kawa ModuleMethod objects to the code of a Web form. Each method is identified
 * by its integer selector: a matchN method checks the N arguments and parks them in the
 * CallContext, and the matching applyN method runs the body for that selector. Selectors a method
 * does not handle fall through to the ModuleBody superclass in every match and apply method here.
 * Most bodies forward to the Web instance held in $main, while static Web.lambdaN bodies do not
 * read it, and void targets answer Values.empty so the caller sees no result values.
 */
package com.cynetro.khushimansoori200603.Norway_Online_Shopping;

import android.os.Bundle;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

/**
 * Dispatches the Web form's module procedures by selector.
 */
public class Web$frame extends ModuleBody {
    /**
     * The form instance that instance-method selectors forward to. It is only read in this class,
     * so whoever creates the frame must fill it before applying selector 19, 28, 29 or 41, or any
     * one-, two- or four-argument selector handled here.
     */
    Web $main;

    /**
     * Accepts a zero-argument call for the selectors listed below. It records the procedure in
     * ctx.proc, sets ctx.pc to 0 (the argument count) and returns 0 to signal a match; with no
     * arguments there is nothing to type-check.
     */
    @Override
    public int match0(ModuleMethod proc, CallContext ctx) {
        switch (proc.selector) {
            case 18:
                ctx.proc = proc;
                ctx.pc = 0;
                return 0;
            case 19:
                ctx.proc = proc;
                ctx.pc = 0;
                return 0;
            case 20:
                ctx.proc = proc;
                ctx.pc = 0;
                return 0;
            case 21:
                ctx.proc = proc;
                ctx.pc = 0;
                return 0;
            case 22:
                ctx.proc = proc;
                ctx.pc = 0;
                return 0;
            case 23:
                ctx.proc = proc;
                ctx.pc = 0;
                return 0;
            case 24:
                ctx.proc = proc;
                ctx.pc = 0;
                return 0;
            case 25:
                ctx.proc = proc;
                ctx.pc = 0;
                return 0;
            case 26:
                ctx.proc = proc;
                ctx.pc = 0;
                return 0;
            case 27:
                ctx.proc = proc;
                ctx.pc = 0;
                return 0;
            case 28:
                ctx.proc = proc;
                ctx.pc = 0;
                return 0;
            case 29:
                ctx.proc = proc;
                ctx.pc = 0;
                return 0;
            case 30:
                ctx.proc = proc;
                ctx.pc = 0;
                return 0;
            case 31:
                ctx.proc = proc;
                ctx.pc = 0;
                return 0;
            case 32:
                ctx.proc = proc;
                ctx.pc = 0;
                return 0;
            case 33:
                ctx.proc = proc;
                ctx.pc = 0;
                return 0;
            case 34:
                ctx.proc = proc;
                ctx.pc = 0;
                return 0;
            case 35:
                ctx.proc = proc;
                ctx.pc = 0;
                return 0;
            case 36:
                ctx.proc = proc;
                ctx.pc = 0;
                return 0;
            case 37:
                ctx.proc = proc;
                ctx.pc = 0;
                return 0;
            case 41:
                ctx.proc = proc;
                ctx.pc = 0;
                return 0;
            // Selectors not in this list are left to the ModuleBody implementation.
            default:
                return super.match0(proc, ctx);
        }
    }

    /**
     * Runs the zero-argument body for a selector accepted by match0. The selector sets here and in
     * match0 must stay identical (18 to 37, and 41); otherwise a matched call would reach
     * super.apply0 instead of its body.
     */
    @Override
    public Object apply0(ModuleMethod moduleMethod) throws Throwable {
        switch (moduleMethod.selector) {
            case 18:
                // The lambdaN bodies are static members of Web, so these cases run without
                // touching $main. The numbering does not follow selector order: for example,
                // selector 21 calls lambda5 and 22 calls lambda4.
                return Web.lambda2();
            case 19:
                // Selector 19 runs $define on the form for its side effects and returns
                // Values.empty, the empty multiple-values object, rather than a Java null.
                this.$main.$define();
                return Values.empty;
            case 20:
                return Web.lambda3();
            case 21:
                return Web.lambda5();
            case 22:
                return Web.lambda4();
            case 23:
                return Web.lambda6();
            case 24:
                return Web.lambda7();
            case 25:
                return Web.lambda9();
            case 26:
                return Web.lambda8();
            case 27:
                return Web.lambda10();
            case 28:
                // Selectors 28, 29 and 41 run event handlers on the $main instance, and their
                // return values pass straight back to the caller.
                return this.$main.Web$Initialize();
            case 29:
                return this.$main.Web$BackPressed();
            case 30:
                return Web.lambda11();
            case 31:
                return Web.lambda12();
            case 32:
                return Web.lambda13();
            case 33:
                return Web.lambda14();
            case 34:
                return Web.lambda15();
            case 35:
                return Web.lambda16();
            case 36:
                return Web.lambda17();
            case 37:
                return Web.lambda18();
            case 41:
                return this.$main.Network_Tools1$NetworkDisconnected();
            default:
                return super.apply0(moduleMethod);
        }
    }

    /**
     * Checks a one-argument call before it is applied. Where a selector requires a type, a failed
     * instance check returns a negative code and leaves ctx untouched. On success the argument
     * goes into ctx.value1, ctx.pc becomes 1 and 0 is returned.
     */
    @Override
    public int match1(ModuleMethod proc, Object arg1, CallContext ctx) {
        switch (proc.selector) {
            case 1:
                ctx.value1 = arg1;
                ctx.proc = proc;
                ctx.pc = 1;
                return 0;
            case 2:
                if (!(arg1 instanceof Web)) {
                    // This code marks a mismatch in the first argument; match4 returns -786430,
                    // -786429 and -786428 for the second to fourth, so the code alone tells which
                    // position failed.
                    return -786431;
                }
                ctx.value1 = arg1;
                ctx.proc = proc;
                ctx.pc = 1;
                return 0;
            case 3:
                ctx.value1 = arg1;
                ctx.proc = proc;
                ctx.pc = 1;
                return 0;
            case 5:
                if (!(arg1 instanceof Symbol)) {
                    return -786431;
                }
                ctx.value1 = arg1;
                ctx.proc = proc;
                ctx.pc = 1;
                return 0;
            case 7:
                if (!(arg1 instanceof Symbol)) {
                    return -786431;
                }
                ctx.value1 = arg1;
                ctx.proc = proc;
                ctx.pc = 1;
                return 0;
            case 12:
                ctx.value1 = arg1;
                ctx.proc = proc;
                ctx.pc = 1;
                return 0;
            case 13:
                ctx.value1 = arg1;
                ctx.proc = proc;
                ctx.pc = 1;
                return 0;
            case 14:
                if (!(arg1 instanceof Web)) {
                    return -786431;
                }
                ctx.value1 = arg1;
                ctx.proc = proc;
                ctx.pc = 1;
                return 0;
            case 38:
                ctx.value1 = arg1;
                ctx.proc = proc;
                ctx.pc = 1;
                return 0;
            case 39:
                ctx.value1 = arg1;
                ctx.proc = proc;
                ctx.pc = 1;
                return 0;
            case 40:
                ctx.value1 = arg1;
                ctx.proc = proc;
                ctx.pc = 1;
                return 0;
            default:
                // Unknown one-argument selectors are left to ModuleBody.
                return super.match1(proc, arg1, ctx);
        }
    }

    /**
     * Runs the one-argument body chosen by selector. Each cast that can fail is wrapped so that a
     * ClassCastException becomes a WrongType carrying the procedure name string and argument
     * position 1, giving the caller a readable type error.
     */
    @Override
    public Object apply1(ModuleMethod moduleMethod, Object arg1) throws Throwable {
        // Shared by selectors 5 and 7, which both need their argument as a Symbol.
        Symbol symbol;
        switch (moduleMethod.selector) {
            case 1:
                return this.$main.getSimpleName(arg1);
            case 2:
                Bundle bundle;
                try {
                    bundle = (Bundle) arg1;
                } catch (ClassCastException e) {
                    // The WrongType keeps the original exception as its cause, together with the
                    // name onCreate and position 1.
                    throw new WrongType(e, "onCreate", 1, arg1);
                }
                this.$main.onCreate(bundle);
                return Values.empty;
            case 3:
                // Selector 3 and the other void forwards (12, 13 and 14) take any object and
                // report Values.empty.
                this.$main.androidLogForm(arg1);
                return Values.empty;
            case 5:
                try {
                    symbol = (Symbol) arg1;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "lookup-in-form-environment", 1, arg1);
                }
                // Selector 5 is the one-argument form of lookup-in-form-environment. apply2
                // handles the same selector with a second argument, so one ModuleMethod serves
                // both arities.
                return this.$main.lookupInFormEnvironment(symbol);
            case 7:
                try {
                    symbol = (Symbol) arg1;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "is-bound-in-form-environment", 1, arg1);
                }
                // The primitive boolean is returned as one of the canonical constants Boolean.TRUE
                // or Boolean.FALSE rather than a freshly boxed object.
                return this.$main.isBoundInFormEnvironment(symbol) ? Boolean.TRUE : Boolean.FALSE;
            case 12:
                this.$main.addToFormDoAfterCreation(arg1);
                return Values.empty;
            case 13:
                this.$main.sendError(arg1);
                return Values.empty;
            case 14:
                this.$main.processException(arg1);
                return Values.empty;
            // Selectors 38 to 40 pass the single argument unchanged to component event handlers on
            // the form and return whatever those handlers return.
            case 38:
                return this.$main.Bottom_Navigation1$OnItemSelected(arg1);
            case 39:
                return this.$main.Bottom_Navigation1$OnItemReSelected(arg1);
            case 40:
                return this.$main.Notifier1$AfterChoosing(arg1);
            default:
                return super.apply1(moduleMethod, arg1);
        }
    }

    /**
     * Two-argument counterpart of match1. Only the first argument is ever type-checked, against
     * Symbol, and only for selectors 4, 5 and 8; selectors 9, 11 and 17 accept any pair and store
     * both values.
     */
    @Override
    public int match2(ModuleMethod proc, Object arg1, Object arg2, CallContext ctx) {
        switch (proc.selector) {
            case 4:
                if (!(arg1 instanceof Symbol)) {
                    return -786431;
                }
                ctx.value1 = arg1;
                ctx.value2 = arg2;
                ctx.proc = proc;
                ctx.pc = 2;
                return 0;
            case 5:
                if (!(arg1 instanceof Symbol)) {
                    return -786431;
                }
                ctx.value1 = arg1;
                ctx.value2 = arg2;
                ctx.proc = proc;
                ctx.pc = 2;
                return 0;
            case 8:
                if (!(arg1 instanceof Symbol)) {
                    return -786431;
                }
                ctx.value1 = arg1;
                ctx.value2 = arg2;
                ctx.proc = proc;
                ctx.pc = 2;
                return 0;
            case 9:
                ctx.value1 = arg1;
                ctx.value2 = arg2;
                ctx.proc = proc;
                ctx.pc = 2;
                return 0;
            case 11:
                ctx.value1 = arg1;
                ctx.value2 = arg2;
                ctx.proc = proc;
                ctx.pc = 2;
                return 0;
            case 17:
                ctx.value1 = arg1;
                ctx.value2 = arg2;
                ctx.proc = proc;
                ctx.pc = 2;
                return 0;
            // Unknown two-argument selectors are left to ModuleBody.
            default:
                return super.match2(proc, arg1, arg2, ctx);
        }
    }

    /**
     * Runs the two-argument bodies. Selectors 4, 5 and 8 cast the first argument to Symbol with
     * the same WrongType wrapping as apply1, while 9, 11 and 17 forward both arguments untouched.
     */
    @Override
    public Object apply2(ModuleMethod moduleMethod, Object arg1, Object arg2) throws Throwable {
        Symbol symbol;
        switch (moduleMethod.selector) {
            case 4:
                try {
                    symbol = (Symbol) arg1;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "add-to-form-environment", 1, arg1);
                }
                this.$main.addToFormEnvironment(symbol, arg2);
                return Values.empty;
            case 5:
                try {
                    symbol = (Symbol) arg1;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "lookup-in-form-environment", 1, arg1);
                }
                // The extra argument selects the two-argument overload of lookupInFormEnvironment,
                // whose result is returned directly.
                return this.$main.lookupInFormEnvironment(symbol, arg2);
            case 8:
                try {
                    symbol = (Symbol) arg1;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "add-to-global-var-environment", 1, arg1);
                }
                this.$main.addToGlobalVarEnvironment(symbol, arg2);
                return Values.empty;
            case 9:
                // Selectors 9 and 11 forward both raw objects to the form and report Values.empty.
                this.$main.addToEvents(arg1, arg2);
                return Values.empty;
            case 11:
                this.$main.addToGlobalVars(arg1, arg2);
                return Values.empty;
            case 17:
                return this.$main.lookupHandler(arg1, arg2);
            default:
                return super.apply2(moduleMethod, arg1, arg2);
        }
    }

    /**
     * Four-argument matching. Selector 10 accepts anything, while 15 and 16 check arguments from
     * left to right and stop at the first mismatch. Selector 15 checks all four positions and 16
     * only the first three, so values stored for earlier positions may already sit in ctx when a
     * later check fails.
     */
    @Override
    public int match4(ModuleMethod proc, Object arg1, Object arg2, Object arg3, Object arg4, CallContext ctx) {
        switch (proc.selector) {
            case 10:
                ctx.value1 = arg1;
                ctx.value2 = arg2;
                ctx.value3 = arg3;
                ctx.value4 = arg4;
                ctx.proc = proc;
                ctx.pc = 4;
                return 0;
            case 15:
                if (!(arg1 instanceof Web)) {
                    return -786431;
                }
                ctx.value1 = arg1;
                if (!(arg2 instanceof Component)) {
                    // The failure code rises by one per position, so a bad second argument answers
                    // -786430 and a bad third -786429.
                    return -786430;
                }
                ctx.value2 = arg2;
                if (!(arg3 instanceof String)) {
                    return -786429;
                }
                ctx.value3 = arg3;
                if (!(arg4 instanceof String)) {
                    return -786428;
                }
                ctx.value4 = arg4;
                ctx.proc = proc;
                ctx.pc = 4;
                return 0;
            case 16:
                if (!(arg1 instanceof Web)) {
                    return -786431;
                }
                ctx.value1 = arg1;
                if (!(arg2 instanceof Component)) {
                    return -786430;
                }
                ctx.value2 = arg2;
                if (!(arg3 instanceof String)) {
                    return -786429;
                }
                ctx.value3 = arg3;
                ctx.value4 = arg4;
                ctx.proc = proc;
                ctx.pc = 4;
                return 0;
            default:
                return super.match4(proc, arg1, arg2, arg3, arg4, ctx);
        }
    }

    /**
     * Runs the four-argument bodies. The casts for selectors 15 and 16 are wrapped one by one, so
     * the WrongType reports the exact position that could not be converted, e.g. 4 when the last
     * argument is not an Object array.
     */
    @Override
    public Object apply4(ModuleMethod moduleMethod, Object arg1, Object arg2, Object arg3, Object arg4) throws Throwable {
        Component component;
        String componentName;
        String eventName;
        Object[] args;
        // Declared once and reused across cases, because Java shares one scope across the whole
        // switch body.
        switch (moduleMethod.selector) {
            case 10:
                // Selector 10 hands all four arguments to addToComponents without conversion and
                // returns Values.empty.
                this.$main.addToComponents(arg1, arg2, arg3, arg4);
                return Values.empty;
            case 15:
                try {
                    component = (Component) arg1;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "dispatchEvent", 1, arg1);
                }
                try {
                    componentName = (String) arg2;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "dispatchEvent", 2, arg2);
                }
                try {
                    eventName = (String) arg3;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "dispatchEvent", 3, arg3);
                }
                try {
                    args = (Object[]) arg4;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "dispatchEvent", 4, arg4);
                }
                // The boolean result of dispatchEvent is returned as Boolean.TRUE or
                // Boolean.FALSE.
                return this.$main.dispatchEvent(component, componentName, eventName, args) ? Boolean.TRUE : Boolean.FALSE;
            // Selector 16 takes no component name: its second argument is the event name and its
            // third a flag, which is never cast, only compared.
            case 16:
                try {
                    component = (Component) arg1;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "dispatchGenericEvent", 1, arg1);
                }
                try {
                    eventName = (String) arg2;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "dispatchGenericEvent", 2, arg2);
                }
                // Anything other than #f counts as true
                boolean notAlreadyHandled = arg3 != Boolean.FALSE;
                try {
                    args = (Object[]) arg4;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "dispatchGenericEvent", 4, arg4);
                }
                // dispatchGenericEvent returns nothing, so the call answers Values.empty.
                this.$main.dispatchGenericEvent(component, eventName, notAlreadyHandled, args);
                return Values.empty;
            // Unknown four-argument selectors are left to ModuleBody, as in the other apply
            // methods.
            default:
                return super.apply4(moduleMethod, arg1, arg2, arg3, arg4);
        }
    }
}
