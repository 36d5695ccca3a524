// Stand-in for App Inventor's runtime (not served): hands components' events to the form.
package com.google.appinventor.components.runtime;

import java.util.Collections;
import java.util.LinkedHashSet;

public final class EventDispatcher {
    private EventDispatcher() {
    }

    public static void registerEventForDelegation(Form form, String componentName, String eventName) {
        form.registeredEvents.computeIfAbsent(eventName, e -> new LinkedHashSet<>()).add(componentName);
    }

    /** Returns whether a handler of the form ran for the event. */
    public static boolean dispatchEvent(Component component, String eventName, Object... args) {
        Form form = component.getDispatchDelegate();
        boolean handled = false;
        for (String componentName : form.registeredEvents.getOrDefault(eventName, Collections.emptySet())) {
            handled |= form.dispatchEvent(component, componentName, eventName, args);
        }
        form.dispatchGenericEvent(component, eventName, !handled, args);
        return handled;
    }
}
