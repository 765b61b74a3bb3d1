/*
 * Checks the POST_NOTIFICATIONS permission and the app's notification switch, and opens the system
 * app-details settings screen for this package.
 */
package com.cyralin.utils

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

internal fun Fragment.checkNotificationPermission(
  isNotificationEnabledAction: (() -> Unit)?,
  rationaleDialogAction: (() -> Unit)?,
  isNotificationDisabledAction: (() -> Unit)?
) {
  when {
    hasNotificationPermission() -> isNotificationEnabledAction?.invoke()
    // Reached only when the permission is missing. The rationale branch applies after an earlier
    // denial, and the last branch covers both never asked and permanently denied.
    shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS) -> rationaleDialogAction?.invoke()
    else -> isNotificationDisabledAction?.invoke()
  }
}

internal fun Context.areNotificationsEnabled() = NotificationManagerCompat.from(this).areNotificationsEnabled()

internal fun Fragment.hasNotificationPermission(): Boolean {
  return ContextCompat.checkSelfPermission(
    requireContext(),
    Manifest.permission.POST_NOTIFICATIONS
  ) == PackageManager.PERMISSION_GRANTED
}

/**
 * With a null context nothing is started.
 */
internal fun openAppNotificationSettings(context: Context?) {
  val intent: Intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS").apply {
    data = Uri.parse("package:" + context?.packageName)
  }
  context?.startActivity(intent)
}
