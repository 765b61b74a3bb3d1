package com.cyralin.ui.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Lifecycle
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.cyralin.common.ui.R
import com.cyralin.utils.putExtras

fun Activity.finishWithTransition() {
    finish()
    applyPageTransition()
}

/**
 * RESUMED is the highest lifecycle state, so this is true only while resumed.
 */
fun ComponentActivity.isResumed(): Boolean = lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)

/**
 * Checks if Google Play Services are available on this device.
 */
fun Context.isGooglePlayServicesAvailable(): Boolean =
    (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this) == ConnectionResult.SUCCESS)

/**
 * Opens system settings screen for the current app.
 *
 * @param activity Launcher used to start the settings screen.
 */
fun Activity.openAppSettings(activity: ActivityResultLauncher<Intent>) {
    // The "package:" URI selects this app's details page rather than a settings list.
    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
        data = Uri.parse("package:$packageName")
    }
    activity.launch(intent)

    // Called after launch so the slide animation applies to the settings screen opening.
    overridePendingTransition(R.anim.slide_enter, R.anim.slide_exit)
}

/**
 * Removes fragment from the activity.
 *
 * Note:
 * First, starts a transaction to remove the fragment,
 * Second, tries to commit the transaction in a safe way.
 * If there's state loss, then it commits allowing state loss.
 *
 * @param fragment A fragment to be removed from the activity.
 *
 * @return fragment transaction.
 */
fun AppCompatActivity.addFragment(fragment: Fragment): FragmentTransaction {
    // The transaction is committed before it is returned, so callers cannot add further
    // operations.
    val transaction = supportFragmentManager.beginTransaction()
        .remove(fragment)
    if (supportFragmentManager.isStateSaved) {
        transaction.commitAllowingStateLoss()
    } else {
        transaction.commit()
    }
    return transaction
}

/**
 * Replaces fragment inside the activity.
 *
 * Starts a transaction to replace the fragment with the specified container view,
 * with an optional flag to add this transaction to the back stack.
 * Attempts to commit the transaction safely; if a state loss occurs,
 * it commits allowing state loss.
 *
 * @param fragment      The new fragment to place in the activity layout
 * @param idRes         The id of the container to replace
 * @param fragmentTag   An optional tag for the fragment, which can be used to find the
 *                      fragment again in FragmentManager
 * @param addToBackStack Flag to determine whether to add this transaction to the back stack
 *
 * @return The fragment transaction.
 */
fun AppCompatActivity.replaceFragment(
    fragment: Fragment,
    @IdRes idRes: Int,
    fragmentTag: String? = null,
    addToBackStack: Boolean = false
): FragmentTransaction {
    // fragmentTag doubles as the back stack entry name when addToBackStack is set.
    val transaction = supportFragmentManager.beginTransaction()
        .replace(idRes, fragment, fragmentTag)

    if (addToBackStack) {
        transaction.addToBackStack(fragmentTag)
    }

    if (supportFragmentManager.isStateSaved) {
        transaction.commitAllowingStateLoss()
    } else {
        transaction.commit()
    }
    return transaction
}

fun Activity.applyPageTransition() {
    overridePendingTransition(R.anim.page_enter, R.anim.page_exit)
}

fun Activity.applySlideTransition() {
    overridePendingTransition(R.anim.slide_enter, R.anim.slide_exit)
}

/**
 * Extension function to show a Snackbar with an action in current [Activity].
 * It accepts a message and a button label parameters
 *
 * Note: In case that there are multiple views attached to R.id.content parent view and
 * showSnackbarWithAction should be shown above a particular one we need to override showSnackbarWithAction
 * invocation in a particular fragment:
 *
 * Example: fragmentBinding.root.parent.parent.showSnackbarWithAction
 */
fun Activity.showSnackbar(
    @StringRes messageResId: Int,
    @StringRes buttonResId: Int,
    action: (View) -> Unit
) {
    // The snackbar is anchored to the first child of the content view; without a child nothing is
    // shown.
    val rootView = findViewById<View>(android.R.id.content)

    if (rootView is ViewGroup) {
        rootView.getChildAt(0)?.showSnackbarWithAction(messageResId, buttonResId, action)
    }
}

/**
 * Launches the intent for result only when this activity is in the RESUMED state.
 */
fun ComponentActivity.startActivityForResultIfResumed(
    activity: ActivityResultLauncher<Intent>,
    intent: Intent
) {
    // Launches are dropped, not queued, when the activity is paused or stopped.
    if (!isResumed()) {
        return
    }
    activity.launch(intent)

    applySlideTransition()
}

/**
 * Launches the intent only when this activity is in the RESUMED state.
 */
fun ComponentActivity.launchActivityIfResumed(activity: ActivityResultLauncher<Intent>, intent: Intent) {
    if (!isResumed()) {
        return
    }
    activity.launch(intent)

    applySlideTransition()
}

/**
 * Extension function for the [Activity] to navigate to specific destination according to deep
 * link extras.
 */
internal fun Activity.navigateToDeepLink(params: Bundle) {
    val clearTopFlag = params.getBoolean("deep_link_extras_clear_top")

    // When the activity is the task root, the splash screen is opened instead of the requested
    // destination, and the full extras travel with it.
    val mainNavDestination =
        if (params.getBoolean("deep_link_extras_is_task_root")) "SplashScreenActivity" else params.getString(
            "deep_link_extras_destination"
        )

    // Activities are resolved by the custom action, and setPackage keeps resolution inside this
    // app.
    val intent = Intent("cyralin.intent.action.view.$mainNavDestination", null).apply {
        setPackage(packageName)

        putExtras(
            "deep_link_extras" to params,
            "extra_started_from_deep_link" to true
        )

        // CLEAR_TOP reuses an existing instance of the target and finishes the activities above
        // it.
        if (clearTopFlag) {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
    }

    startActivity(intent)
    applySlideTransition()
}

/**
 * Starts an activity when this activity is resumed.
 *
 * The activities are addressed by their names
 * using the custom action "cyralin.intent.action.view.<activityName>"
 * restricted to this package.
 */
fun ComponentActivity.startNamedActivity(
    activityName: String,
    vararg params: Pair<String, Any?>
) {
    if (!isResumed()) {
        return
    }

    // setPackage limits resolution to this app, so other apps declaring the same action are never
    // chosen.
    Intent("cyralin.intent.action.view.$activityName", null).apply {
        setPackage(packageName)
        putExtras(*params)
    }.also {
        startActivity(it)

        applySlideTransition()
    }
}

/**
 * Start MainActivity and finish the current activity
 */
fun FragmentActivity.navigateToMainActivity() {
    // finish() runs whether or not the start was skipped for a non-resumed activity.
    startNamedActivity("MainActivity")

    finish()
}

/**
 * Q is API level 29.
 */
val isAndroidQOrLater: Boolean
    get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
