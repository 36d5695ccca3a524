/*
 * Builds a shopping screen from a WebViewer, a BottomNavigation with five items, a Notifier and a
 * NetworkTools, and wires each to its event handler. The constructor only records global thunks,
 * components with their init thunks, and handlers in lists. $define then acts on those lists in a
 * fixed order: it sets the static Web, builds the components, evaluates the globals, runs the init
 * thunks and finally runs the after-creation thunk. Handlers are ModuleMethods bound in
 * formEnvironment under names such as Web$Initialize, and dispatchEvent finds them by joining the
 * component and event names. Both the handlers and the static lambdas read their settings through
 * global(), which needs $define to have filled globalVarEnvironment first.
 */
package com.cynetro.khushimansoori200603.Norway_Online_Shopping;

import android.app.AlertDialog;
import android.util.Log;

import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.Notifier;
import com.google.appinventor.components.runtime.WebViewer;

import extension.BottomNavigation;
import extension.NetworkTools;

import gnu.expr.ModuleMethod;
import gnu.mapping.Symbol;
import gnu.mapping.Values;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The Web form, whose procedures Web$frame dispatches by selector.
 */
public class Web extends Form {
    /**
     * Set by $define and read by every static lambda and by global(). Only the form whose $define
     * ran last is reachable through it.
     */
    public static Web Web;
    static final Symbol Lit0 = Symbol.valueOf("Web");

    public WebViewer WebViewer1;
    public BottomNavigation Bottom_Navigation1;
    public Notifier Notifier1;
    public NetworkTools Network_Tools1;

    /**
     * Binds Web, each component name and each handler name (Component$Event) to its object. An
     * unbound name reads as Boolean.FALSE, not null.
     */
    final Map<Symbol, Object> formEnvironment = new HashMap<>();
    /**
     * Filled only by $define from globalVars, so global() returns null for any name looked up
     * before that.
     */
    final Map<Symbol, Object> globalVarEnvironment = new HashMap<>();
    /** What the module body registers; $define acts on it. */
    final List<Object[]> events = new ArrayList<>();
    /**
     * Each entry is {container symbol, component class, field name, init thunk or null}, in
     * registration order.
     */
    final List<Object[]> components = new ArrayList<>();
    /**
     * Each entry is {name, thunk}. $define evaluates the thunks in this order, with no arguments.
     */
    final List<Object[]> globalVars = new ArrayList<>();
    final List<Object> formDoAfterCreation = new ArrayList<>();

    /**
     * Every procedure field below wraps this one frame, which picks the Java method by selector,
     * so a call such as lookup$Mnhandler.applyN(...) ends up in lookupHandler.
     */
    private final Web$frame frame = new Web$frame();
    public final ModuleMethod
            get$Mnsimple$Mnname = procedure(1, "get-simple-name"),
            onCreate = procedure(2, "onCreate"),
            android$Mnlog$Mnform = procedure(3, "android-log-form"),
            add$Mnto$Mnform$Mnenvironment = procedure(4, "add-to-form-environment"),
            lookup$Mnin$Mnform$Mnenvironment = procedure(5, "lookup-in-form-environment"),
            is$Mnbound$Mnin$Mnform$Mnenvironment = procedure(7, "is-bound-in-form-environment"),
            add$Mnto$Mnglobal$Mnvar$Mnenvironment = procedure(8, "add-to-global-var-environment"),
            add$Mnto$Mnevents = procedure(9, "add-to-events"),
            add$Mnto$Mncomponents = procedure(10, "add-to-components"),
            add$Mnto$Mnglobal$Mnvars = procedure(11, "add-to-global-vars"),
            add$Mnto$Mnform$Mndo$Mnafter$Mncreation = procedure(12, "add-to-form-do-after-creation"),
            send$Mnerror = procedure(13, "send-error"),
            process$Mnexception = procedure(14, "process-exception"),
            dispatchEvent = procedure(15, "dispatchEvent"),
            dispatchGenericEvent = procedure(16, "dispatchGenericEvent"),
            lookup$Mnhandler = procedure(17, "lookup-handler"),
            lambda$Fn2 = procedure(18, "lambda2"),
            $define = procedure(19, "$define"),
            lambda$Fn3 = procedure(20, "lambda3"),
            lambda$Fn5 = procedure(21, "lambda5"),
            lambda$Fn4 = procedure(22, "lambda4"),
            lambda$Fn6 = procedure(23, "lambda6"),
            lambda$Fn7 = procedure(24, "lambda7"),
            lambda$Fn9 = procedure(25, "lambda9"),
            lambda$Fn8 = procedure(26, "lambda8"),
            lambda$Fn10 = procedure(27, "lambda10"),
            Web$Initialize = procedure(28, "Web$Initialize"),
            Web$BackPressed = procedure(29, "Web$BackPressed"),
            lambda$Fn11 = procedure(30, "lambda11"),
            lambda$Fn12 = procedure(31, "lambda12"),
            lambda$Fn13 = procedure(32, "lambda13"),
            lambda$Fn14 = procedure(33, "lambda14"),
            lambda$Fn15 = procedure(34, "lambda15"),
            lambda$Fn16 = procedure(35, "lambda16"),
            lambda$Fn17 = procedure(36, "lambda17"),
            lambda$Fn18 = procedure(37, "lambda18"),
            Bottom_Navigation1$OnItemSelected = procedure(38, "Bottom_Navigation1$OnItemSelected"),
            Bottom_Navigation1$OnItemReSelected = procedure(39, "Bottom_Navigation1$OnItemReSelected"),
            Notifier1$AfterChoosing = procedure(40, "Notifier1$AfterChoosing"),
            Network_Tools1$NetworkDisconnected = procedure(41, "Network_Tools1$NetworkDisconnected");

    private ModuleMethod procedure(int selector, String name) {
        return new ModuleMethod(this.frame, selector, name);
    }

    /** The module body: it only registers what $define sets up. */
    public Web() {
        // The frame gets its back reference before any ModuleMethod is created or applied.
        this.frame.$main = this;
        addToGlobalVars("g$base_url", lambda$Fn2);
        addToFormDoAfterCreation(lambda$Fn3);
        // lambda5 opens g$base_url. That value exists by then only because $define evaluates every
        // global before it runs any component init thunk.
        addToComponents(Lit0, WebViewer.class, "WebViewer1", lambda$Fn5);
        addToComponents(Lit0, BottomNavigation.class, "Bottom_Navigation1", lambda$Fn4);
        addToComponents(Lit0, Notifier.class, "Notifier1", null);
        addToComponents(Lit0, NetworkTools.class, "Network_Tools1", null);
        addToGlobalVars("g$retry", lambda$Fn6);
        addToGlobalVars("g$exit", lambda$Fn7);
        addToGlobalVars("g$offline", lambda$Fn9);
        addToGlobalVars("g$title1", lambda$Fn8);
        addToGlobalVars("g$page1", lambda$Fn10);
        addToGlobalVars("g$title2", lambda$Fn11);
        addToGlobalVars("g$page2", lambda$Fn12);
        addToGlobalVars("g$title3", lambda$Fn13);
        addToGlobalVars("g$page3", lambda$Fn14);
        addToGlobalVars("g$title4", lambda$Fn15);
        addToGlobalVars("g$page4", lambda$Fn16);
        addToGlobalVars("g$title5", lambda$Fn17);
        addToGlobalVars("g$page5", lambda$Fn18);
        // Each handler's name has the form Component$Event. Example:
        // Bottom_Navigation1$OnItemSelected is split into the event pair (Bottom_Navigation1,
        // OnItemSelected) and bound under its full name, which is exactly the symbol that
        // lookupHandler builds.
        for (ModuleMethod handler : new ModuleMethod[]{Web$Initialize, Web$BackPressed, Bottom_Navigation1$OnItemSelected,
                Bottom_Navigation1$OnItemReSelected, Notifier1$AfterChoosing, Network_Tools1$NetworkDisconnected}) {
            String[] names = handler.name.split("\\$");
            addToEvents(names[0], names[1]);
            addToFormEnvironment(Symbol.valueOf(handler.name), handler);
        }
    }

    /**
     * Gives, for example, WebViewer for WebViewer1, and dispatchGenericEvent uses that to build
     * any$WebViewer handler names.
     */
    public String getSimpleName(Object object) {
        return object.getClass().getSimpleName();
    }

    public void androidLogForm(Object message) {
        Log.i("Web", String.valueOf(message));
    }

    public void addToFormEnvironment(Symbol name, Object object) {
        this.formEnvironment.put(name, object);
    }

    /**
     * The single-argument form uses Boolean.FALSE as its default, which is the value
     * dispatchGenericEvent tests for "no handler".
     */
    public Object lookupInFormEnvironment(Symbol name) {
        return lookupInFormEnvironment(name, Boolean.FALSE);
    }

    public Object lookupInFormEnvironment(Symbol name, Object defaultValue) {
        return this.formEnvironment.getOrDefault(name, defaultValue);
    }

    /**
     * Unlike a lookup, this tells an unbound name apart from a name bound to Boolean.FALSE.
     */
    public boolean isBoundInFormEnvironment(Symbol name) {
        return this.formEnvironment.containsKey(name);
    }

    public void addToGlobalVarEnvironment(Symbol name, Object object) {
        this.globalVarEnvironment.put(name, object);
    }

    public void addToEvents(Object componentName, Object eventName) {
        this.events.add(new Object[]{componentName, eventName});
    }

    /**
     * The field name must match a public field of this class, since $define assigns it by
     * reflection.
     */
    public void addToComponents(Object containerName, Object componentType, Object componentName, Object initThunk) {
        this.components.add(new Object[]{containerName, componentType, componentName, initThunk});
    }

    public void addToGlobalVars(Object name, Object thunk) {
        this.globalVars.add(new Object[]{name, thunk});
    }

    public void addToFormDoAfterCreation(Object thunk) {
        this.formDoAfterCreation.add(thunk);
    }

    /** Shows the message to the user in an "Error" alert. */
    public void sendError(Object message) {
        new AlertDialog.Builder(this).setTitle("Error").setMessage(String.valueOf(message))
                .setPositiveButton("OK", null).show();
    }

    /**
     * The argument must be a Throwable, or the cast throws. A null exception message is shown as
     * the text null.
     */
    public void processException(Object exception) {
        Log.e("Web", "Unexpected exception", (Throwable) exception);
        sendError(((Throwable) exception).getMessage());
    }

    /** Runs the component's handler, when the name is bound to that very component. */
    @Override
    public boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args) {
        // The name must be bound to this exact instance. For example, WebViewer1 reported under
        // Bottom_Navigation1 gives false, and no handler runs.
        if (lookupInFormEnvironment(Symbol.valueOf(componentName)) != component) {
            return false;
        }
        // Any failure inside the handler becomes an Error alert, including a call with the wrong
        // number of arguments. The method still returns true. Example: OnItemSelected given {2, 3}
        // fails to match and shows the alert.
        try {
            ((ModuleMethod) lookupHandler(componentName, eventName)).applyN(args);
        } catch (Throwable e) {
            processException(e);
        }
        return true;
    }

    /** Runs the any$<class>$<event> handler when one is bound (this form binds none). */
    @Override
    public void dispatchGenericEvent(Component component, String eventName, boolean notAlreadyHandled, Object[] args) {
        // For a WebViewer this looks up any$WebViewer$<event>. Nothing binds such a name, so the
        // lookup gives Boolean.FALSE and the method returns here.
        Object handler = lookupHandler("any$" + getSimpleName(component), eventName);
        if (handler == Boolean.FALSE) {
            return;
        }
        // The component and the flag go in front of the event arguments. Example: args {2} becomes
        // {component, notAlreadyHandled, 2}.
        Object[] handlerArgs = new Object[args.length + 2];
        handlerArgs[0] = component;
        handlerArgs[1] = notAlreadyHandled;
        System.arraycopy(args, 0, handlerArgs, 2, args.length);
        try {
            ((ModuleMethod) handler).applyN(handlerArgs);
        } catch (Throwable e) {
            processException(e);
        }
    }

    /**
     * Example: Bottom_Navigation1 and OnItemSelected look up the symbol
     * Bottom_Navigation1$OnItemSelected.
     */
    public Object lookupHandler(Object componentName, Object eventName) {
        return lookupInFormEnvironment(Symbol.valueOf(componentName + "$" + eventName));
    }

    @Override
    public void $define() {
        // Must come first, because every lambda below reaches the form only through the static
        // Web.
        Web = this;
        // Binds Web before the component loop, since each component's container is looked up under
        // this symbol.
        addToFormEnvironment(Lit0, this);
        // A failure at any step skips all the steps after it and is reported through
        // processException.
        try {
            for (Object[] event : this.events) {
                EventDispatcher.registerEventForDelegation(this, event[0].toString(), event[1].toString());
            }
            for (Object[] component : this.components) {
                Form container = (Form) lookupInFormEnvironment((Symbol) component[0]);
                // Each component class needs a public constructor that takes a Form.
                Object made = ((Class<?>) component[1]).getConstructor(Form.class).newInstance(container);
                addToFormEnvironment(Symbol.valueOf(component[2].toString()), made);
                getClass().getField(component[2].toString()).set(this, made);
            }
            // Globals are evaluated after all components exist and before any init thunk, which is
            // the order lambda5 relies on.
            for (Object[] global : this.globalVars) {
                addToGlobalVarEnvironment(Symbol.valueOf(global[0].toString()), ((ModuleMethod) global[1]).applyN());
            }
            for (Object[] component : this.components) {
                if (component[3] != null) {
                    ((ModuleMethod) component[3]).applyN();
                }
            }
            // Runs last. Here that is lambda3, which sets the title.
            for (Object thunk : this.formDoAfterCreation) {
                ((ModuleMethod) thunk).applyN();
            }
        } catch (Throwable e) {
            processException(e);
        }
    }

    /**
     * Returns null for a name that was never registered, or before $define has run.
     */
    static Object global(String name) {
        return Web.globalVarEnvironment.get(Symbol.valueOf(name));
    }

    public Object Web$Initialize() {
        // Adds items with ids 1 to 5, titled from g$title1 to g$title5. Example: i = 5 adds
        // "Account" with id 5, and that id later selects g$page5.
        for (int i = 1; i <= 5; i++) {
            this.Bottom_Navigation1.AddItem(i, (String) global("g$title" + i));
        }
        return Values.empty;
    }

    public Object Web$BackPressed() {
        // Steps back through the viewer's history while there is any; with none left, the screen
        // closes.
        if (this.WebViewer1.CanGoBack()) {
            this.WebViewer1.GoBack();
        } else {
            finish();
        }
        return Values.empty;
    }

    public Object Bottom_Navigation1$OnItemSelected(Object id) {
        this.WebViewer1.GoToUrl(global("g$base_url") + (String) global("g$page" + id));
        return Values.empty;
    }

    public Object Bottom_Navigation1$OnItemReSelected(Object id) {
        this.WebViewer1.Reload();
        return Values.empty;
    }

    public Object Network_Tools1$NetworkDisconnected() {
        // The last argument is false, so the dialog cannot be cancelled and the user must pick
        // Retry or Exit.
        this.Notifier1.ShowChooseDialog((String) global("g$offline"), "Offline", (String) global("g$retry"),
                (String) global("g$exit"), false);
        return Values.empty;
    }

    public Object Notifier1$AfterChoosing(Object choice) {
        // The choice is compared by button text, so g$retry and g$exit must differ. Anything other
        // than the retry text closes the screen.
        if (global("g$retry").equals(choice)) {
            this.WebViewer1.Reload();
        } else {
            finish();
        }
        return Values.empty;
    }

    /** The shop's address: a placeholder, since the first commit does not hold it. */
    static Object lambda2() {
        return "https://example.com/";
    }

    static Object lambda3() {
        Web.Title("Norway Online Shopping");
        return Values.empty;
    }

    /**
     * Registered as Bottom_Navigation1's init thunk, so it runs after that component exists and
     * before Initialize adds the items.
     */
    static Object lambda4() {
        Web.Bottom_Navigation1.SelectedColor(0xFF1565C0);
        return Values.empty;
    }

    static Object lambda5() {
        Web.WebViewer1.HomeUrl((String) global("g$base_url"));
        return Values.empty;
    }

    static Object lambda6() { return "Retry"; }
    static Object lambda7() { return "Exit"; }
    static Object lambda8() { return "Home"; }
    static Object lambda9() { return "No internet connection."; }
    /**
     * g$page1 is the empty path, so the first item opens the base URL itself.
     */
    static Object lambda10() { return ""; }
    static Object lambda11() { return "Categories"; }
    static Object lambda12() { return "categories"; }
    static Object lambda13() { return "Search"; }
    static Object lambda14() { return "search"; }
    static Object lambda15() { return "Cart"; }
    static Object lambda16() { return "cart"; }
    static Object lambda17() { return "Account"; }
    static Object lambda18() { return "account"; }
}
