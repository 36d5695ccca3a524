/*
 * Drives a Web screen under Robolectric through starting, item selection, back presses, network
 * loss, the form's environment procedures and handler dispatch. Each test acts through real clicks
 * or callbacks, then checks the effect through shadows of the viewer and of the alert dialogs.
 */
package com.cynetro.khushimansoori200603.Norway_Online_Shopping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.TextView;

import gnu.mapping.Symbol;
import gnu.mapping.WrongType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class WebTest {
    /**
     * JUnit makes a new instance for each test, so every test gets a freshly set-up screen.
     */
    private final Web web = Robolectric.buildActivity(Web.class).setup().get();
    private final ShadowWebView viewer = shadowOf(web.WebViewer1);

    private void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Runs any work that the click posted to the main looper before the test checks the
        // result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startShowsTitleHomePageAndItems() throws Exception {
        Web started = (Web) Launch.open();
        assertEquals("Norway Online Shopping", started.getTitle().toString());
        assertEquals("https://example.com/", shadowOf(started.WebViewer1).getLastLoadedUrl());
        assertEquals(5, started.Bottom_Navigation1.getChildCount());
        // Index 4 is the fifth item added, so it holds g$title5.
        assertEquals("Account", ((TextView) started.Bottom_Navigation1.getChildAt(4)).getText().toString());
    }

    @Test
    public void itemOpensItsPageAndReselectingReloads() {
        // Index 3 is the item added with id 4, which maps to the cart page.
        TextView cart = (TextView) web.Bottom_Navigation1.getChildAt(3);
        cart.performClick();
        assertEquals("https://example.com/cart", viewer.getLastLoadedUrl());
        assertEquals(0, viewer.getReloadInvocations());
        // The second click hits the item that is already selected, so it fires OnItemReSelected,
        // which reloads instead of loading a URL.
        cart.performClick();
        assertEquals(1, viewer.getReloadInvocations());
    }

    @Test
    public void backGoesBackThenClosesTheScreen() {
        // With two history entries, the first back press can go back. The second press finds no
        // history left and closes the screen.
        viewer.pushEntryToHistory("https://example.com/");
        viewer.pushEntryToHistory("https://example.com/search");
        web.onBackPressed();
        assertEquals(1, viewer.getGoBackInvocations());
        assertFalse(web.isFinishing());
        web.onBackPressed();
        assertTrue(web.isFinishing());
    }

    @Test
    public void losingTheNetworkOffersRetryAndExit() {
        ConnectivityManager connectivity = (ConnectivityManager) web.getSystemService(Context.CONNECTIVITY_SERVICE);
        // This is the callback that NetworkTools registered when $define built it.
        ConnectivityManager.NetworkCallback callback = shadowOf(connectivity).getNetworkCallbacks().iterator().next();
        callback.onLost(null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("No internet connection.", shadowOf(dialog).getMessage().toString());
        // The positive button carries the Retry text, so AfterChoosing reloads the page.
        click(dialog, AlertDialog.BUTTON_POSITIVE);
        assertEquals(1, viewer.getReloadInvocations());
        assertFalse(web.isFinishing());
        callback.onLost(null);
        // The negative button carries the Exit text, which closes the screen.
        click(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_NEGATIVE);
        assertTrue(web.isFinishing());
    }

    @Test
    public void environmentProceduresRunThroughTheirModuleMethods() throws Throwable {
        Symbol name = Symbol.valueOf("Shop");
        // An unbound name is reported as false, and a lookup of it gives Boolean.FALSE.
        assertEquals(Boolean.FALSE, web.is$Mnbound$Mnin$Mnform$Mnenvironment.applyN(name));
        assertEquals(Boolean.FALSE, web.lookup$Mnin$Mnform$Mnenvironment.applyN(name));
        assertEquals("none", web.lookup$Mnin$Mnform$Mnenvironment.applyN(name, "none"));
        web.add$Mnto$Mnform$Mnenvironment.applyN(name, "value");
        assertEquals(Boolean.TRUE, web.is$Mnbound$Mnin$Mnform$Mnenvironment.applyN(name));
        assertEquals("value", web.lookup$Mnin$Mnform$Mnenvironment.applyN(name, "none"));
        assertSame(web.Web$Initialize, web.lookup$Mnhandler.applyN("Web", "Initialize"));
        try {
            // The value 7 is passed where the boolean notAlreadyHandled belongs, so the call is
            // refused with WrongType naming argument 3.
            web.dispatchGenericEvent.applyN(web, web.Notifier1, 7, "AfterChoosing");
            fail();
        } catch (WrongType e) {
            assertTrue(e.getMessage(), e.getMessage().startsWith("argument 3 of 'dispatchGenericEvent'"));
        }
    }

    @Test
    public void wrongHandlerCallShowsErrorAndUnboundNameIsRefused() {
        // WebViewer1 is not the component bound to Bottom_Navigation1, so nothing runs.
        assertFalse(web.dispatchEvent(web.WebViewer1, "Bottom_Navigation1", "OnItemSelected", new Object[]{2}));
        // Two arguments match no arity of the handler. The call shows the Error alert and still
        // returns true, and the viewer stays on the home page.
        assertTrue(web.dispatchEvent(web.Bottom_Navigation1, "Bottom_Navigation1", "OnItemSelected", new Object[]{2, 3}));
        assertEquals("https://example.com/", viewer.getLastLoadedUrl());
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Error", shadowOf(alert).getTitle().toString());
        assertTrue(shadowOf(alert).getMessage().toString().contains("Bottom_Navigation1$OnItemSelected"));
    }
}
