package com.cyralin.ui.util

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.annotation.IdRes
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.google.android.material.snackbar.Snackbar
import com.cyralin.common.ui.R

/**
 * Null when detached or when the host is not an AppCompatActivity.
 */
internal fun Fragment.getActionBarOrNull(): ActionBar? = (activity as? AppCompatActivity)?.supportActionBar

/**
 * Places a child fragment into the given container of the fragment.
 * First, starts a transaction to replace the container content with the fragment.
 * Second, tries to commit the transaction in a safe way.
 * If there's state loss, then it commits allowing state loss.
 *
 * @param fragment A fragment to be placed into the container.
 * @param containerIdRes The container view, where the fragment will be placed.
 *
 * @return fragment transaction.
 */
internal fun Fragment.addChildFragment(fragment: Fragment, @IdRes containerIdRes: Int): FragmentTransaction {
    // The class name is used as the tag, so findFragmentByTag with that name finds the fragment.
    val transaction = childFragmentManager.beginTransaction()
        .replace(containerIdRes, fragment, fragment::class.java.name)

    if (childFragmentManager.isStateSaved) {
        transaction.commitAllowingStateLoss()
    } else {
        transaction.commit()
    }

    return transaction
}

/**
 * Shows a short snackbar with a fixed message.
 */
internal fun Fragment.showSnackbar() {
    // requireView throws if the fragment has no view yet or its view was destroyed.
    Snackbar.make(
        requireView(),
        R.string.snackbar_message,
        Snackbar.LENGTH_SHORT
    ).apply {
        // Keeps the snackbar from being lifted above the gesture navigation inset.
        setGestureInsetBottomIgnored(true)
    }.show()
}

/**
 * Starts an activity addressed by its name through the hosting activity.
 *
 * See [startNamedActivity].
 */
fun Fragment.startActivityByName(
    activityName: String,
    vararg params: Pair<String, Any?>
) {
    requireActivity().startNamedActivity(activityName, *params)
}

/**
 * Launch activity for result with animation in a form of sliding.
 */
fun Fragment.launchForResultWithTransition(activity: ActivityResultLauncher<Intent>, intent: Intent) {
    // Resolved before launching, so a detached fragment throws without starting anything.
    val hostActivity = requireActivity()

    activity.launch(intent)

    hostActivity.overridePendingTransition(R.anim.slide_enter, R.anim.slide_exit)
}
