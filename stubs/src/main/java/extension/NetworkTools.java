// Replacement for the NetworkTools extension (not served): fires NetworkDisconnected.
package extension;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;

import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;

public class NetworkTools implements Component {
    private final Form form;

    public NetworkTools(Form form) {
        this.form = form;
        ConnectivityManager connectivity = (ConnectivityManager) form.getSystemService(Context.CONNECTIVITY_SERVICE);
        connectivity.registerDefaultNetworkCallback(new ConnectivityManager.NetworkCallback() {
            @Override
            public void onLost(Network network) {
                form.runOnUiThread(() -> EventDispatcher.dispatchEvent(NetworkTools.this, "NetworkDisconnected"));
            }
        });
    }

    @Override
    public Form getDispatchDelegate() {
        return form;
    }
}
