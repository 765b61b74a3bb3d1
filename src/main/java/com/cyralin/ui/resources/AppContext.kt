package com.cyralin.ui.resources

import android.content.Context
import android.content.ContextWrapper

/**
 * Context wrapper that also serves as an [IResourceProvider].
 *
 * @param context The wrapped context.
 */
class AppContext(context: Context) : ContextWrapper(context), IResourceProvider
