/*
 * Builds and sends analytics events to Firebase Analytics for the app's tracking interface. Each
 * public log or track method starts from buildParameters, which fills a new Bundle with shared
 * user, installation, session, platform and page fields. The method then adds its own event fields
 * and passes the bundle to logEvent, which writes a debug line, may show a toast, and calls
 * FirebaseAnalytics.logEvent. Page context is shared state: logPageView stores the current page
 * name in GA360Preferences and keeps category, subcategory, section and detail in fields that
 * later events reuse until the next page view. The installation id is read from preferences at
 * construction and is replaced once the asynchronous Firebase Installations lookup succeeds with a
 * different id.
 */
package com.valberex.mancityapp.android.ga360

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.widget.Toast
import androidx.annotation.StringRes
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.installations.FirebaseInstallations
import com.valberex.mancityapp.android.log.McLog
import com.valberex.mancityapp.android.preference.GA360Preferences
import com.valberex.mancityapp.android.preference.McDevToolsPreferences
import com.valberex.mancityapp.android.preference.McUserPreferences
import com.cyralin.utils.VersionUtil
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.util.Locale

/**
 * Dependencies come from Koin through lazy delegates. The order of the properties below matters,
 * because several initializers read these delegates while the object is being constructed.
 */
class GA360 : KoinComponent, Iga360Provider {
    
    /**
     * This Lazy must be declared above firebaseAnalytics. Property initializers run top to bottom,
     * and reading context before contextLazy is assigned would go through a delegate that is still
     * null.
     */
    private val contextLazy: Lazy<Context> = inject()
    private val context by contextLazy
    
    private val devToolsPreferencesLazy: Lazy<McDevToolsPreferences> = inject()
    private val devToolsPreferences by devToolsPreferencesLazy
    
    /**
     * This is created eagerly at construction, so the Koin lookup of Context happens here rather
     * than on first use.
     */
    private val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
    
    private val ga360PreferencesLazy: Lazy<GA360Preferences> = inject()
    private val ga360Preferences by ga360PreferencesLazy
    
    private val userPreferencesLazy: Lazy<McUserPreferences> = inject()
    private val userPreferences by userPreferencesLazy
    
    /**
     * This starts as the stored id, so events logged before the lookup in init completes still
     * carry the last known value. ga360PreferencesLazy must be declared above this line for the
     * same ordering reason as contextLazy.
     */
    private var installationId = ga360Preferences.getFirebaseId()
    /**
     * This is chosen once from the build type: debug builds report staging, and every other build
     * reports release.
     */
    private val environment: String = if (BuildConfig.DEBUG) "staging" else "release"
    private val platformVersion: String = "android_${VersionUtil.majorMinor(Build.VERSION.RELEASE)}"
    
    /**
     * These hold the page context for the current screen and stay empty until logPageView sets
     * them. buildParameters copies them into every event that asks for screen parameters.
     */
    private var pageCategory: String = ""
    private var pageSubcategory: String = ""
    private var pageSection: String = ""
    private var pageDetail: String = ""
    
    /**
     * This logs the initialization message and then starts the installation id lookup.
     */
    init {
        McLog.instance.logDebug(FIREBASE_ANALYTICS_SUCCESSFULLY_INITIALIZED_MESSAGE)
        // The lookup completes asynchronously, so the constructor returns before installationId
        // can change.
        FirebaseInstallations.getInstance().id
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    // Preferences are written only when the id differs from the current value, so
                    // a matching id causes no write.
                    if (task.result != installationId) {
                        ga360Preferences.setFirebaseId(task.result)
                        installationId = task.result
                    }
                    McLog.instance.logDebug("Installation ID: ${task.result}")
                } else {
                    // On failure, installationId keeps the value that was read from preferences at
                    // construction.
                    McLog.instance.logWarning("Unable to get Installation ID")
                }
            }
    }
    
    /**
     * Unless isNaturalSpeech is set, the value is lowercased with Locale.US so the result does not
     * depend on the device locale, and each space becomes an underscore. For example, Match Centre
     * becomes match_centre. Only the space character is replaced, so hyphens and tabs pass through
     * unchanged. A later put with the same key overwrites the earlier value.
     */
    private fun Bundle.putNormalizedString(key: String, value: String, isNaturalSpeech: Boolean = false) =
        putString(key, if (!isNaturalSpeech) value.lowercase(Locale.US).replace(' ', '_', ignoreCase = true) else value)
    
    /**
     * Generates parameters bundle with default firebase parameters inside.
     *
     * @param shouldIncludeScreenParameters flag if screen parameters required by event parameters.
     *                                      If false, screen parameters are put as empty values.
     * @param isNaturalSpeechTitleRequired boolean flag for [R.string.param_screen_name] parameter.
     *                                     If true, preserves special characters and uppercase letters.
     *                                     If false, converts to lowercase and replaces spaces with underscores.
     * @return bundle with default firebase parameters.
     */
    private fun buildParameters(
        shouldIncludeScreenParameters: Boolean = true,
        isNaturalSpeechTitleRequired: Boolean = false,
    ): Bundle {
        // A new Bundle is built on every call, so one event never carries fields added for
        // another.
        val parameters = Bundle()
        
        // A missing profile or missing id produces an empty string rather than dropping the key.
        parameters.putNormalizedString(
            key = context.getString(R.string.param_user_id),
            value = userPreferences.userProfile?.id.orEmpty(),
            isNaturalSpeech = false,
        )
        parameters.putNormalizedString(
            key = context.getString(R.string.param_installation_id),
            value = installationId,
            isNaturalSpeech = false,
        )
        parameters.putNormalizedString(
            key = context.getString(R.string.param_preferred_language),
            value = Locale.getDefault().language,
            isNaturalSpeech = false,
        )
        parameters.putNormalizedString(
            key = context.getString(R.string.param_user_status),
            value = if (userPreferences.userLoggedIn) "logged" else "not_logged",
            isNaturalSpeech = false
        )
        // This reads the same source as the preferred language above, so both keys always carry
        // the same value.
        parameters.putNormalizedString(
            key = context.getString(R.string.param_user_language),
            value = Locale.getDefault().language,
            isNaturalSpeech = false,
        )
        parameters.putNormalizedString(
            key = context.getString(R.string.param_environment),
            value = environment,
            isNaturalSpeech = false,
        )
        parameters.putNormalizedString(
            key = context.getString(R.string.param_platform_type),
            value = "app",
            isNaturalSpeech = false,
        )
        // The platform id reuses installationId, so it always matches the installation id key.
        parameters.putNormalizedString(
            key = context.getString(R.string.param_platform_id),
            value = installationId,
            isNaturalSpeech = false,
        )
        // refreshSessionId is called once for every bundle built, which means once for every event
        // sent through buildParameters.
        parameters.putNormalizedString(
            key = context.getString(R.string.param_session_id),
            value = ga360Preferences.refreshSessionId(),
            isNaturalSpeech = false
        )
        // The referrer and screen name come from preferences. They reflect the last setCurrentPage
        // or logPageView call, not anything passed to the current event method.
        parameters.putNormalizedString(
            key = context.getString(R.string.param_page_referrer),
            value = ga360Preferences.getPreviousPage(),
            isNaturalSpeech = false,
        )
        parameters.putNormalizedString(
            key = context.getString(R.string.param_platform_version),
            value = platformVersion,
            isNaturalSpeech = false,
        )
        // This is the only shared field whose normalization the caller controls. With
        // isNaturalSpeechTitleRequired set to true, the title keeps its case and spaces.
        parameters.putNormalizedString(
            key = context.getString(R.string.param_screen_name),
            value = ga360Preferences.getCurrentPage(),
            isNaturalSpeech = isNaturalSpeechTitleRequired,
        )
        
        // When this is false, the four screen keys are still present but hold empty strings, so
        // the bundle has the same key set in both cases.
        if (shouldIncludeScreenParameters) {
            parameters.putNormalizedString(
                key = context.getString(R.string.param_screen_category),
                value = pageCategory,
                isNaturalSpeech = false,
            )
            parameters.putNormalizedString(
                key = context.getString(R.string.param_screen_subcategory),
                value = pageSubcategory,
                isNaturalSpeech = false,
            )
            parameters.putNormalizedString(
                key = context.getString(R.string.param_screen_section),
                value = pageSection,
                isNaturalSpeech = false,
            )
            parameters.putNormalizedString(
                key = context.getString(R.string.param_screen_detail),
                value = pageDetail,
                isNaturalSpeech = false,
            )
        } else {
            parameters.putEmptyScreenParams()
        }
        
        return parameters
    }
    
    /**
     * This labels the debug line from the dev setting: true gives ONLINE and false gives OFFLINE.
     */
    private fun Boolean.getConnectionStatus(): String = if (this) "ONLINE" else "OFFLINE"
    
    /**
     * The event name is resolved from resources and logged locally before the bundle is sent to
     * Firebase Analytics under that name.
     */
    private fun logEvent(parameters: Bundle, @StringRes eventNameResId: Int) {
        val eventName = context.getString(eventNameResId)
        logEventParams(parameters, eventName)
        firebaseAnalytics.logEvent(eventName, parameters)
    }
    
    private fun logEventParams(parameters: Bundle, eventName: String) {
        // Every key is rendered as key=value inside braces, such as {a=1, b=x}, following the
        // keySet iteration order.
        val eventParameters =
            parameters.keySet().joinToString(", ", "{", "}") { "$it=${parameters.get(it)}" }
        // The full message looks like this: GA360 ONLINE event = name => {…}.
        val logMessage =
            "GA360 ${devToolsPreferences.getSendToFirebaseLogsEnabled().getConnectionStatus()} event = $eventName" +
                    " => $eventParameters"
        McLog.instance.logDebug(logMessage)
        // The toast uses the application context, so it does not need an Activity.
        if (devToolsPreferences.getToastsGa360LogsEnabled()) {
            Toast.makeText(context.applicationContext, logMessage, Toast.LENGTH_LONG).show()
        }
    }
    
    /**
     * This puts empty strings under the four screen keys, and normalizing an empty string leaves
     * it empty. It returns the same bundle.
     */
    private fun Bundle.putEmptyScreenParams(): Bundle {
        putNormalizedString(context.getString(R.string.param_screen_category), "", false)
        putNormalizedString(context.getString(R.string.param_screen_subcategory), "", false)
        putNormalizedString(context.getString(R.string.param_screen_section), "", false)
        putNormalizedString(context.getString(R.string.param_screen_detail), "", false)
        return this
    }
    
    /**
     * This adds the event code, action and label that every GAEvent carries, all normalized, and
     * returns the same bundle so calls can chain.
     */
    private fun Bundle.putCommonEventParams(event: GAEvent): Bundle {
        putNormalizedString(context.getString(R.string.param_event_code), event.eventCode, false)
        putNormalizedString(context.getString(R.string.param_action), event.action, false)
        putNormalizedString(context.getString(R.string.param_label), event.label, false)
        
        return this
    }
    
    /**
     * Unlike most events, the ticketing fields are put with isNaturalSpeech set to true, so they
     * keep their original case and spaces.
     */
    fun trackTicketingButton(ticketingButtonEvent: TicketingButtonEvent) {
        val parameters = buildParameters(true, false)
        parameters.putNormalizedString(
            key = context.getString(R.string.param_ticketing_button_label),
            value = ticketingButtonEvent.buttonLabel,
            isNaturalSpeech = true
        )
        parameters.putNormalizedString(
            key = context.getString(R.string.param_ticketing_event),
            value = ticketingButtonEvent.eventName,
            isNaturalSpeech = true
        )
        parameters.putNormalizedString(
            key = context.getString(R.string.param_ticketing_event_date),
            value = ticketingButtonEvent.eventDate,
            isNaturalSpeech = true
        )
        // The same resource serves as both the event name and the label value.
        val eventNameStringId = R.string.event_ticketing_button_firebase_label
        // putCommonEventParams is not used here, so param_label is set directly and no event code
        // or action key is added.
        parameters.putNormalizedString(
            key = context.getString(R.string.param_label),
            value = context.getString(eventNameStringId),
            isNaturalSpeech = true
        )
        logEvent(parameters, eventNameStringId)
    }
    
    /**
     * This follows the same pattern as trackTicketingButton but has no button label. The event
     * name and date keep their original text.
     */
    fun trackTicketingPageView(ticketingPageViewEvent: TicketingPageViewEvent) {
        val parameters = buildParameters(true, false)
        parameters.putNormalizedString(
            key = context.getString(R.string.param_ticketing_event),
            value = ticketingPageViewEvent.eventName,
            isNaturalSpeech = true
        )
        parameters.putNormalizedString(
            key = context.getString(R.string.param_ticketing_event_date),
            value = ticketingPageViewEvent.eventDate,
            isNaturalSpeech = true
        )
        val eventNameStringId = R.string.event_ticketing_page_view_firebase_label
        parameters.putNormalizedString(
            key = context.getString(R.string.param_label),
            value = context.getString(eventNameStringId),
            isNaturalSpeech = true
        )
        logEvent(parameters, eventNameStringId)
    }
    
    /**
     * The map is passed straight to Firebase Analytics. No bundle is built and nothing is logged
     * locally.
     */
    fun setConsent(consentMap: Map<FirebaseAnalytics.ConsentType, FirebaseAnalytics.ConsentStatus>) {
        firebaseAnalytics.setConsent(consentMap)
    }
    
    /**
     * This sends the shared fields plus the common event code, action and label.
     */
    override fun logShare(shareEvent: Share) {
        val parameters = buildParameters(true, false)
        with(parameters) {
            putCommonEventParams(shareEvent)
        }
        logEvent(parameters, R.string.event_share)
    }
    
    override fun logScreenSwipe(screenSwipeEvent: ScreenSwipe) {
        val parameters = buildParameters(true, false)
        with(parameters) {
            putCommonEventParams(screenSwipeEvent)
            // The destination is normalized like the other fields, so spaces become underscores.
            putNormalizedString(
                key = context.getString(R.string.param_destination),
                value = screenSwipeEvent.destination,
                isNaturalSpeech = false
            )
            putNormalizedString(
                context.getString(R.string.param_screen_section),
                pageSection,
                false
            )
            putNormalizedString(
                context.getString(R.string.param_screen_subcategory),
                pageSubcategory,
                false
            )
        }
        logEvent(parameters, R.string.event_screen_swipe)
    }
    
    /**
     * The bundle is built inline with apply. The id, name, position and creative are all
     * normalized, so a name such as Summer Sale is sent as summer_sale.
     */
    override fun logViewPromotion(promotion: ViewPromotion) {
        logEvent(
            buildParameters(true, false).apply {
                putNormalizedString(
                    key = context.getString(R.string.param_promotion_id),
                    value = promotion.id,
                    isNaturalSpeech = false
                )
                putNormalizedString(
                    key = context.getString(R.string.param_promotion_name),
                    value = promotion.name,
                    isNaturalSpeech = false
                )
                putNormalizedString(
                    key = context.getString(R.string.param_promotion_position),
                    value = promotion.position,
                    isNaturalSpeech = false
                )
                putNormalizedString(
                    key = context.getString(R.string.param_creative),
                    value = promotion.creative,
                    isNaturalSpeech = false
                )
            },
            R.string.event_view_promotion
        )
    }
    
    /**
     * Order matters here. The current page and the four page fields are set before
     * buildParameters, so this event and every later one report the new page rather than the
     * previous one.
     */
    override fun logPageView(
        pageViewEvent: PageViewEvent,
        isNaturalSpeechTitleRequired: Boolean
    ) {
        ga360Preferences.setCurrentPage(pageViewEvent.screenName)
        
        pageCategory = pageViewEvent.category
        pageSubcategory = pageViewEvent.subcategory
        pageSection = pageViewEvent.section
        pageDetail = pageViewEvent.detail
        
        // isNaturalSpeechTitleRequired affects only the screen name. The page name below is always
        // normalized.
        val parameters = buildParameters(true, isNaturalSpeechTitleRequired).apply {
            putNormalizedString(
                context.getString(R.string.param_page_name),
                pageViewEvent.pageName,
                false
            )
        }
        
        logEvent(parameters, R.string.event_page_view)
    }
    
    /**
     * This uses the event code and promotion name keys directly instead of putCommonEventParams,
     * so no action or label key is added.
     */
    override fun logViewSection(promotion: ViewSection) {
        val parameters = buildParameters(true, false)
        with(parameters) {
            putNormalizedString(
                key = context.getString(R.string.param_event_code),
                value = promotion.code,
                isNaturalSpeech = false
            )
            putNormalizedString(
                key = context.getString(R.string.param_promotion_name),
                value = promotion.name,
                isNaturalSpeech = false
            )
        }
        logEvent(parameters, R.string.event_view_section)
    }
    
    /**
     * This sends the common fields plus a normalized destination.
     */
    override fun logSecondMenu(secondMenuEvent: SecondMenu) {
        val parameters = buildParameters(true, false)
        with(parameters) {
            putCommonEventParams(secondMenuEvent)
            putNormalizedString(
                key = context.getString(R.string.param_destination),
                value = secondMenuEvent.destination,
                isNaturalSpeech = false
            )
        }
        logEvent(parameters, R.string.event_second_menu)
    }
    
    /**
     * This carries the same four promotion fields as logViewPromotion but is sent under the select
     * promotion event name.
     */
    override fun logSelectPromotion(promotion: SelectPromotion) {
        logEvent(
            buildParameters(true, false).apply {
                putNormalizedString(
                    key = context.getString(R.string.param_promotion_id),
                    value = promotion.id,
                    isNaturalSpeech = false
                )
                putNormalizedString(
                    key = context.getString(R.string.param_promotion_name),
                    value = promotion.name,
                    isNaturalSpeech = false
                )
                putNormalizedString(
                    key = context.getString(R.string.param_promotion_position),
                    value = promotion.position,
                    isNaturalSpeech = false
                )
                putNormalizedString(
                    key = context.getString(R.string.param_creative),
                    value = promotion.creative,
                    isNaturalSpeech = false
                )
            },
            R.string.event_select_promotion
        )
    }
    
    /**
     * This sends the common fields plus a normalized destination.
     */
    override fun logButton(buttonEvent: Button) {
        val parameters = buildParameters(true, false)
        with(parameters) {
            putCommonEventParams(buttonEvent)
            putNormalizedString(
                key = context.getString(R.string.param_destination),
                value = buttonEvent.destination,
                isNaturalSpeech = false
            )
        }
        logEvent(parameters, R.string.event_button)
    }
    
    /**
     * This sends only the shared fields plus the common event code, action and label.
     */
    override fun logLocation(locationEvent: Location) {
        val parameters = buildParameters(true, false)
        with(parameters) {
            putCommonEventParams(locationEvent)
        }
        logEvent(parameters, R.string.event_location)
    }
    
    override fun logContent(contentEvent: Content) {
        val parameters = buildParameters(true, false)
        with(parameters) {
            putCommonEventParams(contentEvent)
            putNormalizedString(
                key = context.getString(R.string.param_destination),
                value = contentEvent.destination,
                isNaturalSpeech = false
            )
        }
        logEvent(parameters, R.string.event_content)
    }
    
    /**
     * This sends only the shared fields plus the common event code, action and label.
     */
    override fun logLogin(loginEvent: Login) {
        val parameters = buildParameters(true, false)
        with(parameters) {
            putCommonEventParams(loginEvent)
        }
        logEvent(parameters, R.string.event_login)
    }
    
    override fun logNotification(notificationEvent: Notification) {
        // Screen parameters are included for every action except the exact string received, which
        // gets the four screen keys as empty strings. The check is case-sensitive and runs on the
        // raw action before any normalization.
        val parameters = buildParameters(notificationEvent.action != "received", false)
        with(parameters) {
            putCommonEventParams(notificationEvent)
            putNormalizedString(
                key = context.getString(R.string.param_medium),
                value = notificationEvent.medium,
                isNaturalSpeech = false
            )
            putNormalizedString(
                context.getString(R.string.param_source),
                notificationEvent.source,
                false
            )
        }
        logEvent(parameters, R.string.event_notification)
    }
    
    override fun logLink(linkEvent: Link) {
        val parameters = buildParameters(true, false)
        with(parameters) {
            putCommonEventParams(linkEvent)
            putNormalizedString(
                key = context.getString(R.string.param_destination),
                value = linkEvent.destination,
                isNaturalSpeech = false
            )
        }
        logEvent(parameters, R.string.event_link)
    }
    
    /**
     * The gallery screen name goes under its own key, separate from the shared screen name taken
     * from preferences.
     */
    override fun logGallery(galleryEvent: Gallery) {
        val parameters = buildParameters(true, false)
        with(parameters) {
            putCommonEventParams(galleryEvent)
            putNormalizedString(
                context.getString(R.string.param_gallery_screen_name),
                galleryEvent.screenName,
                false
            )
        }
        logEvent(parameters, R.string.event_gallery)
    }
    
    /**
     * This sends the common fields plus a normalized destination.
     */
    override fun logMenu(menuEvent: Menu) {
        val parameters = buildParameters(true, false)
        with(parameters) {
            putCommonEventParams(menuEvent)
            putNormalizedString(
                context.getString(R.string.param_destination),
                menuEvent.destination,
                false
            )
        }
        logEvent(parameters, R.string.event_menu)
    }
    
    /**
     * This updates only the stored page that later events report as screen name and referrer
     * source. No event is sent, and the four page fields stay unchanged.
     */
    override fun setCurrentScreen(currentScreen: String) {
        ga360Preferences.setCurrentPage(currentScreen)
    }
    
    /**
     * This sends only the shared fields plus the common event code, action and label.
     */
    override fun logCityPlus(cityPlusEvent: CityPlus) {
        val parameters = buildParameters(true, false)
        with(parameters) {
            putCommonEventParams(cityPlusEvent)
        }
        logEvent(parameters, R.string.event_city_plus)
    }
    
    override fun getTrackingId(): String = ga360Preferences.getPreviousPage()
    
    override fun getUserId(): String = ga360Preferences.getCurrentPage()
    
    override fun logBackButton(backButtonEvent: BackButton) {
        val parameters = buildParameters(true, false)
        with(parameters) {
            // An empty label is replaced by a copy that carries the value of getUserId(), and the
            // incoming event object is left as it was. Only the exact empty string triggers this,
            // not a label made of spaces.
            putCommonEventParams(
                if (backButtonEvent.label == "") backButtonEvent.copy(label = getUserId())
                else backButtonEvent
            )
            putNormalizedString(
                key = context.getString(R.string.param_destination),
                value = backButtonEvent.destination,
                isNaturalSpeech = false
            )
        }
        logEvent(parameters, R.string.event_back_button)
    }
    
    /**
     * This is always built without screen parameters, so a deep link carries empty screen keys
     * regardless of which page was last tracked.
     */
    override fun logDeepLink(deepLinkEvent: DeepLink) {
        with(buildParameters(false, false)) {
            putCommonEventParams(deepLinkEvent)
            putNormalizedString(
                context.getString(R.string.param_medium),
                deepLinkEvent.medium,
                false
            )
            putNormalizedString(
                context.getString(R.string.param_source),
                deepLinkEvent.source,
                false
            )
            putNormalizedString(
                context.getString(R.string.param_campaign),
                deepLinkEvent.campaign,
                false
            )
            putNormalizedString(
                context.getString(R.string.param_content),
                deepLinkEvent.content,
                false
            )
            // The source element key is added only when sourceElement is non-null. When it is
            // null, the bundle has one key fewer.
            deepLinkEvent.sourceElement?.let {
                putNormalizedString(
                    context.getString(R.string.param_source_element),
                    it.name,
                    false
                )
            }
            // This is sent inside the with block, so this refers to the bundle just built.
            logEvent(this, R.string.event_deep_link)
        }
    }
    
    /**
     * This sends the common fields plus the normalized video platform.
     */
    override fun logVideo(videoEvent: Video) {
        val parameters = buildParameters(true, false)
        with(parameters) {
            putCommonEventParams(videoEvent)
            putNormalizedString(
                context.getString(R.string.param_video_platform),
                videoEvent.platform,
                false
            )
        }
        logEvent(parameters, R.string.event_video)
    }
    
    private companion object {
        private const val FIREBASE_ANALYTICS_SUCCESSFULLY_INITIALIZED_MESSAGE =
            "Firebase Analytics (GA360) was successfully initialized"
    }
}
