package app.access

import android.content.Context

/** Holds the event details screen's context while it shows, for its window flags. */
class ContextHolder {
    var context: Context? = null
}
