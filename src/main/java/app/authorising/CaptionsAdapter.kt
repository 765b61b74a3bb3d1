/*
 * Adapts Captions to AuthorisingCaptions. The four consent texts map straight to the authorise
 * captions, while the three error captions are copied into private fields that only title(),
 * description() and retryLabel() expose.
 */
package app.authorising

import app.sdk.Captions

internal class CaptionsAdapter(
    captions: Captions,
) : AuthorisingCaptions {

    override val consentTitle: String = captions.authoriseHeader

    override val consentDescription: String = captions.authoriseBody

    override val consentCheckboxLabel: String = captions.authoriseAcceptance

    override val consentButtonText: String = captions.authoriseConfirm

    private val errorTitle: String = captions.errorHeader

    private val errorDescription: String = captions.errorBody

    private val errorRetry: String = captions.errorRefresh

    override fun title() = errorTitle

    override fun description() = errorDescription

    override fun retryLabel() = errorRetry
}
