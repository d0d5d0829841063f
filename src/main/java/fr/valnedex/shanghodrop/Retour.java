/*
 * On Android 13 and later, builds a back-invoked callback as a dynamic proxy and registers it on
 * the activity's back dispatcher. Both types are found by name at run time, so nothing references
 * them at compile time.
 */
package fr.valnedex.shanghodrop;

import android.app.Activity;
import android.os.Build;
import android.os.SystemClock;
import android.util.Log;
import android.view.KeyEvent;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

// Intercepte le back (geste ou bouton) sous Android 13+ et le renvoie a l'activite
// sous forme d'un KEYCODE_BACK synthetise. En dessous d'Android 13, ne fait rien (inerte).
public final class Retour {
    private Retour() {}

    public static void installer(final Activity activity) {
        // TIRAMISU is API 33, the first level with this dispatcher; older versions return at once
        // and keep their usual back handling.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) return;
        try {
            Class<?> callbackClass = Class.forName("android.window.OnBackInvokedCallback");
            Object callback = Proxy.newProxyInstance(
                callbackClass.getClassLoader(),
                new Class<?>[] { callbackClass },
                new InvocationHandler() {
                    @Override
                    public Object invoke(Object proxy, Method method, Object[] args) {
                        String nom = method.getName();
                        if (nom.equals("onBackInvoked")) {
                            long t = SystemClock.uptimeMillis();
                            // A down then an up event with the same timestamp and repeat count 0
                            // give the activity one complete back press.
                            activity.dispatchKeyEvent(new KeyEvent(t, t, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK, 0));
                            activity.dispatchKeyEvent(new KeyEvent(t, t, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK, 0));
                            return null;
                        }
                        // The proxy also routes Object methods here, and returning null for
                        // hashCode or equals would fail when unboxed.
                        if (nom.equals("hashCode")) return System.identityHashCode(proxy);
                        if (nom.equals("equals")) return proxy == args[0];
                        if (nom.equals("toString")) return "Retour";
                        return null;
                    }
                });
            Object dispatcher = Activity.class.getMethod("getOnBackInvokedDispatcher").invoke(activity);
            Class<?> dispatcherClass = Class.forName("android.window.OnBackInvokedDispatcher");
            Method register = dispatcherClass.getMethod(
                "registerOnBackInvokedCallback", int.class, callbackClass);
            // Priority 0 is the dispatcher's default priority.
            register.invoke(dispatcher, 0, callback);
        } catch (Throwable t) {
            // Any failure, including reflection errors, is only logged.
            Log.w("Shanghodrop", "Retour : " + t);
        }
    }
}
