/*
 * Robolectric tests checking three things: the launcher intent opens the splash banner, Retour is
 * the top back callback and finishes the activity when invoked, and with SDK_INT forced to 32
 * Retour is not the top callback.
 */
package fr.valnedex.shanghodrop;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.window.OnBackInvokedCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class PrincipaleTest {
    // Le rappel que la fenetre appelle pour un geste back.
    private static OnBackInvokedCallback rappelDuDessus(Activity activite) {
        // Reads the callback at the top of the view root's dispatcher, so the tests see what a
        // real back gesture would reach.
        return activite.getWindow().getDecorView().getViewRootImpl().getOnBackInvokedDispatcher().getTopCallback();
    }

    @Test
    public void leLanceurOuvreLEcranDAccueil() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent lancement = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Resolves the activity from the launcher intent instead of naming Principale, so the test
        // also checks which activity the manifest declares as launcher.
        Class<? extends Activity> classe = Class.forName(lancement.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activite = Robolectric.buildActivity(classe, lancement).setup().get();
        // Assumes the splash root is an ImageView placed directly in the content frame.
        ImageView banniere = (ImageView) ((ViewGroup) activite.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(R.drawable.banner, shadowOf(banniere.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void leGesteBackPasseParRetourEtFermeLActivite() {
        ShadowApplication.setEnableOnBackInvokedCallback(true);
        Activity activite = Robolectric.buildActivity(Principale.class).setup().get();
        OnBackInvokedCallback rappel = rappelDuDessus(activite);
        assertEquals("Retour", rappel.toString());
        rappel.onBackInvoked();
        assertTrue(activite.isFinishing());
    }

    @Test
    public void sousAndroid13LeBackResteALaPlateforme() {
        ShadowApplication.setEnableOnBackInvokedCallback(true);
        // SDK_INT is set before the activity is built so Principale sees a pre-Android 13 device
        // during onCreate.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 32);
        Activity activite = Robolectric.buildActivity(Principale.class).setup().get();
        assertNotEquals("Retour", String.valueOf(rappelDuDessus(activite)));
    }
}
