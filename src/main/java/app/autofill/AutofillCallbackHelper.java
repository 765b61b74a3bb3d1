/*
 * Casts any object to AutofillCallback without checking; a non-callback argument throws
 * ClassCastException.
 */
package app.autofill;

import android.view.autofill.AutofillManager;

public abstract class AutofillCallbackHelper {
    public static AutofillManager.AutofillCallback cast(Object o) {
        return (AutofillManager.AutofillCallback) o;
    }
}
