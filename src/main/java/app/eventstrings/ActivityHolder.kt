/*
 * Keeps the context as an Activity, or null when it is not one.
 */
package app.eventstrings

import android.app.Activity
import android.content.Context

class ActivityHolder(context: Context) {
    val activity: Activity? = (context as? Activity)
}
