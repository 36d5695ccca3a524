// Stand-in for App Inventor's runtime (not served): what components and the form share.
package com.google.appinventor.components.runtime;

public interface Component {
    /** The form that dispatches this component's events. */
    Form getDispatchDelegate();
}
