/*
 * Shows AlertDialogs from an Activity context and tracks the latest shown one in the shared
 * currentDialog field. Each public method rejects a null, non-Activity, finishing, destroyed or
 * reconfiguring context and dismisses the tracked dialog. It then builds a new dialog whose
 * buttons forward to optional callbacks through private helpers, and hands it to showDialog, which
 * shows and records it. Dismiss listeners clear currentDialog only while it still points at the
 * dialog being dismissed. A BadTokenException on show is logged rather than thrown.
 */
package com.cyralin.ui.util

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.view.ContextThemeWrapper
import android.view.WindowManager
import androidx.annotation.StringRes
import com.valberex.mancityapp.android.log.McLog
import com.cyralin.common.ui.R
import com.cyralin.utils.openAppNotificationSettings

object DialogUtil {
    /**
     * Holds the latest dialog shown by showDialog. Because it lives in an object, it is one slot
     * shared by every caller and activity.
     */
    private var currentDialog: AlertDialog? = null

    /**
     * Closes the tracked dialog only if it is showing and its activity is still usable; otherwise
     * nothing happens.
     */
    fun dismissCurrentDialog() {
        dismissDialog(currentDialog)
    }

    fun showMessageDialog(
        context: Context?,
        @StringRes messageResId: Int,
        @StringRes titleResId: Int? = null,
        positiveButtonCallback: (() -> Unit)? = null,
        negativeButtonCallback: (() -> Unit)? = null,
        dismissCallback: (() -> Unit)? = null
    ) {
        // Returns without showing anything when the context is not a live Activity, and the reason
        // is logged.
        if (isContextUnavailable(context)) return
        // Dismissing the old dialog also fires its dismiss listener, so the previous caller's
        // dismissCallback runs when a new dialog replaces it.
        dismissDialog(currentDialog)

        val dialogBuilder = AlertDialog.Builder(context)
            .setMessage(messageResId)
            .setPositiveButton(android.R.string.ok) { di, i ->
                invokePositiveCallback(positiveButtonCallback, di, i)
            }
            .setOnDismissListener { dialog -> onDialogDismissed(dismissCallback, dialog) }

        titleResId?.let { dialogBuilder.setTitle(it) }
        // Without a negative callback, the dialog offers only the OK button.
        negativeButtonCallback?.let {
            dialogBuilder.setNegativeButton(android.R.string.cancel) { di, i ->
                invokeNegativeCallback(it, di, i)
            }
        }

        showDialog(context, dialogBuilder)
    }

    fun showEnablePushDialog(
        context: Context?,
        @StringRes messageResId: Int,
        enablePush: (() -> Unit)? = null,
        negativeButtonCallback: (() -> Unit)? = null,
        dismissCallback: (() -> Unit)? = null
    ) {
        if (isContextUnavailable(context)) return
        dismissDialog(currentDialog)

        // OK opens the app's notification settings and then runs enablePush, if one is given.
        val dialogBuilder = AlertDialog.Builder(context)
            .setMessage(messageResId)
            .setPositiveButton(android.R.string.ok) { di, i ->
                enablePushNotifications(context, enablePush, di, i)
            }
            .setOnDismissListener { dialog -> onEnablePushDismissed(dismissCallback, dialog) }

        negativeButtonCallback?.let {
            dialogBuilder.setNegativeButton(android.R.string.cancel) { di, i ->
                invokeCancelCallback(
                    it,
                    di,
                    i
                )
            }
        }

        showDialog(context, dialogBuilder)
    }

    fun showConfirmDialog(
        context: Context,
        message: CharSequence,
        positiveButtonCallback: (() -> Unit)?,
        negativeButtonCallBack: (() -> Unit)?,
    ) {
        // The parameter is non-null, but it must still be an Activity that is not finishing,
        // destroyed or reconfiguring.
        if (isContextUnavailable(context)) return

        dismissDialog(currentDialog)

        // An empty message falls back to the default confirm text, and the dismiss listener here
        // only clears the tracked reference, with no callback.
        val dialogBuilder = AlertDialog.Builder(context)
            .setMessage(message.ifEmpty { context.getString(R.string.confirm_dialog_default_message) })
            .setPositiveButton(R.string.confirm_dialog_positive) { di, i ->
                invokeConfirmCallback(positiveButtonCallback, di, i)
            }
            .setNegativeButton(R.string.confirm_dialog_negative) { di, i ->
                invokeDeclineCallback(negativeButtonCallBack, di, i)
            }
            .setOnDismissListener { dialog -> clearDialogReference(dialog) }

        showDialog(context, dialogBuilder)
    }

    // ====== private functions ======

    private fun isContextUnavailable(context: Context?): Boolean {
        // The is-check also covers null, and its smart cast lets the remaining checks use Activity
        // members.
        val unavailable = context !is Activity ||
                context.isFinishing || context.isDestroyed || context.isChangingConfigurations

        if (unavailable) {
            McLog.logWarning(
                "Dialog cannot be shown!. Reason: context is null: ${context == null}" +
                        " or context !is Activity: ${context !is Activity}" +
                        " or Activity = ${context?.javaClass?.simpleName} is in finishing, " +
                        "stopped or changing configuration state."
            )
        }

        return unavailable
    }

    private fun dismissDialog(alertDialog: AlertDialog?) {
        if (alertDialog?.isShowing != true) return
        // The dialog's context wraps the Activity it was built with. If it is not a
        // ContextThemeWrapper, the base is null, the check fails, and the dialog stays open and
        // tracked.
        val contextThemeWrapper = (alertDialog.context as? ContextThemeWrapper)
        val baseContext = (contextThemeWrapper?.baseContext)
        if (!isContextUnavailable(baseContext)) {
            alertDialog.dismiss()
            currentDialog = null
        }
    }

    private fun showDialog(context: Context?, alertDialogBuilder: AlertDialog.Builder) {
        if (isContextUnavailable(context)) return
        try {
            // show() both creates and displays the dialog; if it throws, currentDialog keeps its
            // earlier value.
            currentDialog = alertDialogBuilder.show()
        } catch (e: WindowManager.BadTokenException) {
            McLog.logWarning("DialogUtil BadTokenException: error while trying to display dialog in context: ${context?.javaClass?.simpleName}")
        }
    }

    private fun enablePushNotifications(
        context: Context?,
        enablePushCallback: (() -> Unit)?,
        dialog: DialogInterface,
        which: Int
    ) {
        // Settings open before the callback runs, whether or not enablePush is null.
        openAppNotificationSettings(context)
        enablePushCallback?.let { it() }
    }

    private fun invokePositiveCallback(
        positiveCallback: (() -> Unit)?,
        dialog: DialogInterface,
        which: Int
    ) {
        positiveCallback?.let { it() }
    }

    private fun invokeNegativeCallback(
        negativeCallback: () -> Unit,
        dialog: DialogInterface,
        which: Int
    ) {
        negativeCallback()
    }

    private fun invokeCancelCallback(
        negativeCallback: () -> Unit,
        dialog: DialogInterface,
        which: Int
    ) {
        negativeCallback()
    }

    private fun onDialogDismissed(dismissCallback: (() -> Unit)?, dialog: DialogInterface) {
        // This is an identity check: if dialog A is replaced by B, A's dismiss listener runs after
        // currentDialog already holds B, so B stays tracked.
        if (currentDialog === dialog) currentDialog = null
        dismissCallback?.let { it() }
    }

    private fun onEnablePushDismissed(dismissCallback: (() -> Unit)?, dialog: DialogInterface) {
        if (currentDialog === dialog) currentDialog = null
        dismissCallback?.let { it() }
    }

    private fun invokeConfirmCallback(
        confirmCallback: (() -> Unit)?,
        dialog: DialogInterface,
        which: Int
    ) {
        confirmCallback?.let { it() }
    }

    private fun invokeDeclineCallback(
        declineCallBack: (() -> Unit)?,
        dialog: DialogInterface,
        which: Int
    ) {
        declineCallBack?.let { it() }
    }

    private fun clearDialogReference(dialog: DialogInterface) {
        if (currentDialog === dialog) currentDialog = null
    }
}
