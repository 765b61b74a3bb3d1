/*
 * Shows a subscription offer and runs the purchase through SubscriptionViewModel, reacting to
 * three streams. purchaseSuccess finishes the screen with RESULT_OK, loading toggles an overlay on
 * the root view, and subscriptionError shows a dialog. onCreate builds the binding, wires the
 * buttons and the two links inside the description text, attaches the observers, and then asks the
 * view model to load the offer. Purchases are refreshed on every resume, dialogs are dismissed on
 * pause, and the overlay is removed on stop.
 */
package com.valberex.mancityapp.android.cityzens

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
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.valberex.mancityapp.android.analytics.AnalyticsTracker
import com.valberex.mancityapp.android.cityzens.databinding.SubscriptionBinding
import com.valberex.mancityapp.android.cityzens.viewmodel.SubscriptionViewModel
import com.valberex.mancityapp.android.commonui.utils.ActivityTransitions
import com.valberex.mancityapp.android.commonui.utils.DialogUtils
import com.valberex.mancityapp.android.commonui.utils.InsetUtils
import com.valberex.mancityapp.android.commonui.utils.LinkUtils
import com.valberex.mancityapp.android.commonui.utils.hideLoading
import com.valberex.mancityapp.android.commonui.utils.loadingStyle
import com.valberex.mancityapp.android.commonui.utils.showLoadingOverlay
import com.valberex.mancityapp.android.commonui.view.base.BaseActivity
import com.valberex.mancityapp.android.commonui.view.base.Screen
import com.valberex.mancityapp.android.commonui.view.base.ScreenType
import com.valberex.mancityapp.android.log.AppLog
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Allow user to buy a subscription.
 */
@Screen(contentType = ScreenType.SUBSCRIPTION, name = "subscription_offer")
class SubscriptionActivity : BaseActivity() {
    private lateinit var binding: SubscriptionBinding

    override val viewModel: SubscriptionViewModel by viewModel()

    private fun showSubscriptionError(subscriptionError: SubscriptionError) {
        // With no else branch, this when must cover every SubscriptionErrorType, so a new type
        // needs its own message here.
        val messageRes = when (subscriptionError.type) {
            SubscriptionErrorType.CONNECTION_ERROR -> R.string.subscription_connection_error
            SubscriptionErrorType.CRITICAL_ERROR -> R.string.subscription_critical_error
            SubscriptionErrorType.PENDING_TRANSACTION -> R.string.subscription_pending_transaction
            SubscriptionErrorType.UPDATE_GOOGLE_PLAY -> R.string.subscription_update_google_play
        }

        // For UPDATE_GOOGLE_PLAY and CRITICAL_ERROR the dialog button closes the screen; for the
        // other two types it runs the action carried by the error.
        val buttonAction = if (subscriptionError.type == SubscriptionErrorType.UPDATE_GOOGLE_PLAY || subscriptionError.type == SubscriptionErrorType.CRITICAL_ERROR) {
            ::finish
        } else {
            subscriptionError.action
        }
        DialogUtils.showErrorDialog(this, messageRes, buttonAction)
    }

    private fun setupLinks() {
        // getText keeps Annotation spans only for styled resource text, and this cast relies on
        // the string containing such markup. For example, an annotation tag with
        // link="terms_of_use" around the word Terms yields key "link" and value "terms_of_use".
        val descriptionWithLinks = getText(R.string.subscription_description) as SpannedString
        val spans = descriptionWithLinks.getSpans(0, descriptionWithLinks.length, Annotation::class.java)

        // Span positions are read from the original text and applied to this copy at the same
        // start and end, so each link covers exactly the annotated words.
        SpannableString(descriptionWithLinks).apply {
            spans.forEach { urlSpan ->
                if (urlSpan.key == "link") {
                    setSpan(
                            if (urlSpan.value == "terms_of_use") {
                                createLinkSpan(
                                        url = TERMS_OF_USE_URL,
                                        action = AnalyticsTracker::logTermsOfServiceLinkClicked,
                                        key = urlSpan.value
                                )
                            } else {
                                createLinkSpan(url = PRIVACY_POLICY_URL,
                                        action = AnalyticsTracker::logPrivacyPolicyClicked,
                                        key = urlSpan.value)
                            },
                            descriptionWithLinks.getSpanStart(urlSpan),
                            descriptionWithLinks.getSpanEnd(urlSpan),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                } else {
                    // Annotations with any other key are logged and left without a link.
                    AppLog.i("Tried to handle unknown annotation! key: ${urlSpan.key}, value: ${urlSpan.value}")
                }
            }
        }.also {
            binding.descriptionText.text = it
            // Without LinkMovementMethod, the TextView does not pass taps on to
            // ClickableSpan.onClick.
            binding.descriptionText.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    private fun setupClickListeners() {
        binding.subscribeButton.setOnClickListener(::onSubscribeClick)
        binding.closeButton.setOnClickListener(::onCloseClick)
        setupLinks()
    }

    private fun createLinkSpan(url: String, action: () -> Unit, key: String) =
            object : ClickableSpan() {
                // Tracking comes first, then the URL is opened, then the AnalyticsTracker callback
                // chosen in setupLinks runs.
                override fun onClick(widget: View) {
                    viewModel.trackLinkClick(key, url)
                    LinkUtils.openUrl(this@SubscriptionActivity, url)
                    action()
                }

                // Not calling super skips ClickableSpan's default styling, so the link gets the
                // link colour but no underline.
                override fun updateDrawState(ds: TextPaint) {
                    ds.color = ContextCompat.getColor(this@SubscriptionActivity, R.color.link)
                }
            }

    private fun onSubscribeClick(view: View) {
        viewModel.purchaseSubscription(this)
    }

    private fun onCloseClick(view: View) {
        closeScreen()
    }

    private fun initBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_subscription)

        binding.lifecycleOwner = this
        binding.viewModel = viewModel

        InsetUtils.applyNotchInset(binding.subscriptionRootView, binding.notchSpace)
    }

    private fun observeViewModel() {
        viewModel.purchaseSuccess.observe(this, Observer { isSuccess ->
            onPurchaseSuccess(isSuccess)
        })

        viewModel.loading.observe(this, Observer { isLoading ->
            updateLoadingState(isLoading)
        })

        viewModel.subscriptionError.observeEvent(this) {
            showSubscriptionError(it)
        }
    }

    /**
     * RESULT_OK lets the screen that opened this one see that the purchase succeeded; a false
     * value leaves the screen open.
     */
    private fun onPurchaseSuccess(isSuccess: Boolean) {
        if (isSuccess) {
            setResult(Activity.RESULT_OK)
            ActivityTransitions.finishWithTransition(this)
        }
    }

    private fun updateLoadingState(isLoading: Boolean) {
        if (isLoading) {
            binding.subscriptionRootView.showLoadingOverlay(loadingStyle())
        } else {
            binding.subscriptionRootView.hideLoading()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initBinding()
        setupClickListeners()
        observeViewModel()

        // Runs on each onCreate, so a recreated activity loads the offer again.
        viewModel.loadSubscriptionOffer()
    }

    override fun onPause() {
        super.onPause()

        // Any dialog opened through DialogUtils is dismissed whenever the screen leaves the
        // foreground.
        DialogUtils.dismiss()
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, including the first one right after onCreate.
        viewModel.refreshPurchases()
    }

    override fun onStop() {
        // Clears the overlay regardless of the current loading value, before super.onStop runs.
        binding.subscriptionRootView.hideLoading()

        super.onStop()
    }

    companion object {
        /**
         * Used only by createLinkSpan, chosen by the annotation value in setupLinks.
         */
        private const val PRIVACY_POLICY_URL = "https://www.club.example/common/privacy"
        private const val TERMS_OF_USE_URL = "https://www.club.example/plus-terms-of-use"
    }

}
