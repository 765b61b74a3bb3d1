package app.eventstrings

import android.app.Activity
import android.content.Context

/**
 * Null when the context is not an Activity, such as an application context.
 */
internal class ActivityHolder(context: Context) {
    val activity: Activity? = (context as? Activity)
}
