/*
 * Runs the subscription offer screen and binds its layout to SubscriptionViewModel. onCreate
 * inflates the binding, wires click handlers and the link text, registers observers and then asks
 * the view model to reload; every onResume also refreshes purchases. A true purchaseSuccess sets
 * RESULT_OK and closes the screen. isLoading shows or removes the loading overlay. errorEvents
 * become a message dialog whose button either runs the error's own action or finishes the
 * activity.
 */
package com.cyralin.cityzens.feature.subscription

import android.app.Activity
import android.os.Bundle
import android.text.Annotation
import android.text.SpannableString
import android.text.Spanned
import android.text.SpannedString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import com.valberex.mancityapp.android.log.McLog
import com.cyralin.base.analytics.AnalyticsActivity
import com.cyralin.base.analytics.ScreenContentType
import com.cyralin.base.analytics.ScreenName
import com.cyralin.cityzens.feature.R
import com.cyralin.cityzens.feature.databinding.ActivitySubscriptionBinding
import com.cyralin.ui.extensions.bindImeInsets
import com.cyralin.ui.util.DialogUtil
import com.cyralin.ui.util.finishWithTransition
import com.cyralin.ui.util.LoadingColor
import com.cyralin.ui.util.openUrl
import com.cyralin.ui.util.removeLoadingView
import com.cyralin.ui.util.showLoadingView
import org.koin.androidx.viewmodel.ext.android.viewModel

@ScreenName(
    contentType = ScreenContentType.SUBSCRIPTION,
    pageTitle = "subscription_offer"
)
class SubscriptionActivity : AnalyticsActivity() {

    companion object {
        private const val PRIVACY_POLICY_URL = "https://www.club.example/common/privacy"
        private const val TERMS_AND_CONDITIONS_URL = "https://www.club.example/plus-terms-of-use"
    }

    /**
     * Koin resolves this lazily on first access; it overrides a property declared by
     * AnalyticsActivity.
     */
    override val viewModel by viewModel<SubscriptionViewModel>()
    /**
     * Assigned in onCreate; every helper below reads it, so none may run before inflation.
     */
    private lateinit var binding: ActivitySubscriptionBinding

    /* Life Cycle */

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Draws edge to edge, so the container and logo get their IME insets applied by hand just
        // below.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        binding = ActivitySubscriptionBinding.inflate(layoutInflater)
        setContentView(binding.root)

        bindImeInsets(binding.container)
        bindImeInsets(binding.logo)

        // Runs after the binding exists and before reload, so the bindings and observers are
        // already in place when reload starts.
        bindViewModel()
        bindClickListeners()
        subscribeToViewModelChanges()

        viewModel.reload()
    }

    override fun onPause() {
        super.onPause()
        // Closes whichever dialog DialogUtil is currently showing, so an error dialog does not
        // stay open while the screen is not in front.
        DialogUtil.dismissCurrentDialog()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one right after reload in onCreate.
        viewModel.refreshPurchases()
    }

    override fun onStop() {
        // Clears the overlay even if isLoading is still true; it returns only when isLoading emits
        // true again.
        binding.rootLayout.removeLoadingView()
        super.onStop()
    }

    /* Private */

    private fun bindViewModel() {
        // Lets binding expressions in the layout observe the view model's LiveData.
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)
    }

    private fun bindClickListeners() {
        binding.subscribeButton.setOnClickListener { viewModel.startPurchase(this) }
        // The image acts as the close control.
        binding.image.setOnClickListener { onNavigationBackPressed(isCloseLabel = true) }

        applyLinkAnnotations()
    }

    private fun subscribeToViewModelChanges() {
        viewModel.purchaseSuccess.observe(this) {
            // A false value is ignored, so the screen stays open.
            if (it) {
                setResult(Activity.RESULT_OK)
                finishWithTransition()
            }
        }

        viewModel.isLoading.observe(this) {
            val contentView = binding.rootLayout
            if (it) {
                contentView.showLoadingView(LoadingColor)
            } else {
                contentView.removeLoadingView()
            }
        }

        viewModel.errorEvents.observe(this) { subscriptionError ->
            resolveSubscriptionError(subscriptionError)
        }
    }

    private fun resolveSubscriptionError(subscriptionError: SubscriptionErrorDTO) {
        // The when must cover every SubscriptionErrorCode, so a new constant needs a title here.
        val title: Int = when(subscriptionError.subscriptionErrorCode) {
            SubscriptionErrorCode.CONNECTION_ERROR -> R.string.subscription_error_connection_title
            SubscriptionErrorCode.CRITICAL_ERROR -> R.string.subscription_error_critical_title
            SubscriptionErrorCode.PENDING_TRANSACTION -> R.string.subscription_error_pending_title
            SubscriptionErrorCode.UPDATE_GOOGLE_PLAY -> R.string.subscription_error_update_title
        }

        val forceFinish = {
            finish()
        }
        // For CONNECTION_ERROR and PENDING_TRANSACTION the DTO's own errorAction is used, which
        // may be null. UPDATE_GOOGLE_PLAY and CRITICAL_ERROR always finish the activity when the
        // button is pressed.
        val action: (() -> Unit)? =
            if (
                subscriptionError.subscriptionErrorCode != SubscriptionErrorCode.UPDATE_GOOGLE_PLAY &&
                subscriptionError.subscriptionErrorCode != SubscriptionErrorCode.CRITICAL_ERROR
            ){
                subscriptionError.errorAction
            } else {
                forceFinish
            }
        DialogUtil.showMessageDialog(
            context = this,
            messageResId = title,
            positiveButtonCallback = action,
        )
    }

    private fun applyLinkAnnotations() {
        // The cast holds only while the resource contains markup such as annotation tags; a plain
        // string would come back as a String and the cast would throw.
        val annotatedText = getText(R.string.subscription_offer_confirm_description) as SpannedString
        val annotations = annotatedText.getSpans(0, annotatedText.length, Annotation::class.java)

        // SpannedString is immutable, so link spans go on a mutable copy. Their positions are read
        // from the original annotations.
        val spannableString = SpannableString(annotatedText)
        for (annotation in annotations) {
            // The value "terms_of_use" links to the terms URL. Any other value of a "link"
            // annotation links to the privacy policy.
            if (annotation.key == "link") {
                val linkSpan: ClickableSpan
                when (annotation.value) {
                    "terms_of_use" -> linkSpan = createLinkSpan(TERMS_AND_CONDITIONS_URL, annotation.value)
                    else -> linkSpan = createLinkSpan(PRIVACY_POLICY_URL, annotation.value)
                }
                spannableString.setSpan(
                    linkSpan,
                    annotatedText.getSpanStart(annotation),
                    annotatedText.getSpanEnd(annotation),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            } else {
                // Annotations with any other key stay as plain text and are only logged.
                McLog.logWarning("Tried to handle unknown annotation! key: ${annotation.key}, value: ${annotation.value}");
            }
        }

        binding.labelText.text = spannableString
        // Without LinkMovementMethod the ClickableSpans would not receive taps.
        binding.labelText.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun createLinkSpan(url: String, value: String) : ClickableSpan {
        return object : ClickableSpan() {
            override fun onClick(view: View) {
                // Records the annotation value and the URL before leaving for the browser.
                viewModel.trackLink(value, url)
                this@SubscriptionActivity.openUrl(url)
            }

            override fun updateDrawState(ds: TextPaint) {
                // super is not called, so only the colour is set and the default underline is not
                // drawn.
                ds.color = ContextCompat.getColor(this@SubscriptionActivity, R.color.link_blue)
            }
        }
    }
}
