/*
 * Shows the splash screen and lets Retour turn back gestures into key events, which onKeyUp
 * converts into finishing the activity.
 */
package fr.valnedex.shanghodrop;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;

// Activite de lancement : affiche l'ecran d'accueil et confie le back a Retour.
public class Principale extends Activity {
    @Override
    protected void onCreate(Bundle etat) {
        super.onCreate(etat);
        setContentView(R.layout.splash);
        Retour.installer(this);
    }

    // Un appui complet sur back (celui que Retour synthetise) fait quitter l'activite.
    @Override
    public boolean onKeyUp(int code, KeyEvent evenement) {
        // Requiring tracking and no cancellation means only a complete press-and-release finishes;
        // a lone or cancelled up event goes to default handling.
        if (code == KeyEvent.KEYCODE_BACK && evenement.isTracking() && !evenement.isCanceled()) {
            finish();
            return true;
        }
        return super.onKeyUp(code, evenement);
    }
}
