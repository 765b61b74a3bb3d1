/*
 * Persists session values, SDK settings, captions, tickets and events on the device behind the
 * SessionRepository interface. Session getters and setters read and write DevicePreferences
 * directly, except the SSO token and device ID. Those two pass through getDecryptedValue and
 * encrypt, so preferences only ever hold the encryptor's output for them. Ticket barcodes are
 * likewise encrypted in storeTickets and decrypted in loadTickets, while custom fields live in
 * their own table keyed by ticket id. The suspend overrides at the end each run their work inside
 * SafeExecutor.execute with the logger, either through a helper call or by building an action
 * object with this repository and invoking it.
 */
package app.repository

import app.dao.caption.CustomFieldDao
import app.dao.caption.CustomFieldEntity
import app.dao.caption.TicketDao
import app.dao.caption.TicketEntity
import app.dao.config.CaptionDao
import app.dao.config.ConfigDao
import app.dao.ticket.EventDao
import app.data.DevicePreferences
import app.events3.EventType
import app.events3.UserEvent
import app.listener.NavigationListener
import app.sdk.Captions
import app.sdk.SdkConfiguration
import app.tickets2.TicketCustomField
import app.tickets2.UserTicket
import domain.SessionRepository

/**
 * Holds the DAOs for events, tickets, custom fields, configuration and captions, the preferences
 * store, and the encryptor used for the SSO token, device ID and barcodes. The logger receives
 * routine messages through onConfirmWith and failures through onCancelWith.
 */
class LocalRepository(
    val eventDao: EventDao,
    val ticketDao: TicketDao,
    val customFieldDao: CustomFieldDao,
    val sdkConfigurationDao: ConfigDao,
    val sdkCaptionsDao: CaptionDao,
    val galroTroSharedPrefs: DevicePreferences,
    val encryptor: CustomFieldItem,
    val logger: NavigationListener
) : SessionRepository {

    // region SessionRepository

    override fun getTenantId(): String? {
        // getTenantId answers with the stored crmId; the log line names the kind of value but
        // never its content.
        val tenantId = galroTroSharedPrefs.getCrmId()
        log("Returning crmId.")
        return tenantId
    }

    override fun getCrmId(): String? {
        val userId = galroTroSharedPrefs.getUserId()
        // Only whether the user id is null reaches the log, for example "isn't" when an id was
        // saved, so the id itself is never written out.
        log("Returning authenticated userId, previous user id ${if (userId == null) "is" else "isn't"} null.")
        return userId
    }

    override fun getAccessToken(): String? {
        // The stored device ID is ciphertext written by setAccessToken, so it goes through
        // getDecryptedValue; a missing or undecryptable value yields null.
        val deviceId = getDecryptedValue("Device ID") {
            readDeviceId()
        }
        log("Returning deviceId.")
        return deviceId
    }

    override fun setUserId(userId: String) {
        log("Saving new user id.")
        galroTroSharedPrefs.saveUserId(userId)
    }

    override fun setOnboarded(isDeviceVerified: Boolean) {
        log("Save device has been verified '$isDeviceVerified'.")
        galroTroSharedPrefs.saveDeviceVerified(isDeviceVerified)
    }

    override fun setCrmId(crmId: String) {
        log("Saving crmId.")
        galroTroSharedPrefs.saveCrmId(crmId)
    }

    override fun setTenantId(ssoToken: String) {
        // The SSO token is stored only in encrypted form; if encryption fails nothing is written
        // and whatever token was stored before stays in place.
        encrypt(ssoToken, "SSO token") { value ->
            storeSsoToken(value)
        }
    }

    override fun setAccessToken(deviceId: String) {
        // Same encrypted path as setTenantId, writing the device ID that getAccessToken later
        // decrypts.
        encrypt(deviceId, "Device ID") { value ->
            storeDeviceId(value)
        }
    }

    override fun isSignedIn(): Boolean {
        // also logs the consent flag without changing the value that is returned.
        return galroTroSharedPrefs.isConsentGranted().also { value ->
            log("Returning isConsentToAuthoriseDeviceGranted '$value'.")
        }
    }

    override fun getUserId(): String? {
        // Reads back the value setTenantId encrypted, returning the plain SSO token, or null when
        // none is stored or decryption fails.
        return getDecryptedValue("SSO token") {
            readSsoToken()
        }
    }

    override fun isOnboarded(): Boolean {
        return galroTroSharedPrefs.isDeviceVerified().also { value ->
            log("Returning hasDeviceBeenVerified '$value'.")
        }
    }

    override fun clear() {
        log("Save consent to authorise device.")
        // clear only records consent as granted through grantConsent; no other stored value is
        // touched here.
        galroTroSharedPrefs.grantConsent()
    }

    override fun reset() {
        log("Clearing the SSO token.")
        // Only the SSO token is removed; user id, crmId, device ID and the flags remain in
        // preferences.
        galroTroSharedPrefs.clearSsoToken()
    }

    // endregion

    // region Implementation

    fun log(message: String) {
        // Every routine message gets the same class prefix, which the failure paths add by hand
        // because they call onCancelWith directly.
        logger.onConfirmWith("[LocalRepository]: $message")
    }

    private fun encryptBarcode(barcode: String): String? {
        return encryptor.encrypt(data = barcode)
    }

    private fun decryptBarcode(encryptedBarcode: String): String? {
        return encryptor.decrypt(data = encryptedBarcode)
    }

    private fun readDeviceId(): String? {
        return galroTroSharedPrefs.getDeviceId()
    }

    private fun readSsoToken(): String? {
        return galroTroSharedPrefs.getSsoToken()
    }

    private fun storeDeviceId(value: String) {
        galroTroSharedPrefs.saveDeviceId(value)
    }

    private fun storeSsoToken(value: String) {
        galroTroSharedPrefs.saveSsoToken(value)
    }

    /**
     * Shared read path for encrypted preference values: read supplies the stored ciphertext and
     * colloquial names it in logs. Three outcomes: nothing stored gives null with an informational
     * log, a decryptable value comes back as plain text, and a stored value the encryptor cannot
     * decrypt gives null with a failure log.
     */
    fun getDecryptedValue(
        colloquial: String,
        read: () -> String?
    ): String? {
        log("$colloquial is requested")

        val value = read()
        if (value == null) {
            log(message = "$colloquial is not found.")
        } else {
            // When decrypt returns null the elvis branch logs the failure and the run block
            // evaluates to null, which becomes the method's result.
            return encryptor.decrypt(data = value)?.also {
                log("Returning decrypted $colloquial.")
            } ?: run {
                val message = "Could not decrypt saved $colloquial."
                logger.onCancelWith("[LocalRepository]: $message")
                null
            }
        }
        // Reached only when read returned null.
        return null
    }

    /**
     * Shared write path: store receives the encryptor output, not the plain value, because the let
     * parameter shadows the value argument.
     */
    fun encrypt(
        value: String,
        colloquial: String,
        store: (value: String) -> Unit
    ) {
        log(message = "Saving encrypted $colloquial.")

        encryptor.encrypt(data = value)?.let { value ->
            store(value)
            log(message = "Encrypted $colloquial is saved.")
        } ?: run {
            val message = "Could not encrypt $colloquial."
            logger.onCancelWith("[LocalRepository]: $message")
        }
    }

    companion object {
        /**
         * JvmField exposes this as a plain static field to Java callers. The configuration carries
         * the given hex colour, no hideTicketBarcodeUntil value and device binding switched on.
         */
        @JvmField
        val BRAND_COLOR = SdkConfiguration(
            baseHexColor = "#ff5b49",
            hideTicketBarcodeUntil = null,
            isDeviceBindingEnabled = true
        )
    }

    // endregion

    suspend fun loadTickets(eventId: String): List<UserTicket> {
        // Each ticket of the event gets its custom fields through a separate DAO call, so an event
        // with N tickets costs N plus one queries.
        return ticketDao.getTicketsByEventId(eventId).map { ticketEntity ->
            val customFields = customFieldDao.getCustomFieldsByTicketId(ticketEntity.id)
                .map { customFieldsEntity ->
                    TicketCustomField(
                        title = customFieldsEntity.title,
                        value = customFieldsEntity.value
                    )
                }

            // Barcodes are stored encrypted; a ticket without a barcode stays null without calling
            // the encryptor.
            val barcode = ticketEntity.barcode?.let { decryptBarcode(it) }

            // Logged only when a stored barcode could not be decrypted; the ticket is still
            // returned with a null barcode rather than being dropped.
            if (ticketEntity.barcode != null && barcode == null) {
                logger.onCancelWith("Could not decrypt barcode for ticket with id '${ticketEntity.id}'.")
            }

            UserTicket(
                ticketId = ticketEntity.id,
                ownerName = ticketEntity.ownerName,
                ownerCrmId = ticketEntity.ownerCrmId,
                entrance = ticketEntity.entrance,
                section = ticketEntity.section,
                row = ticketEntity.row,
                seat = ticketEntity.seat,
                priceType = ticketEntity.priceType,
                tariff = ticketEntity.tariff,
                price = ticketEntity.price,
                barcode = barcode,
                nfc = ticketEntity.nfc,
                isForResale = ticketEntity.isForResale,
                isDistributed = ticketEntity.isDistributed,
                canBeForwarded = ticketEntity.canBeForwarded,
                canBePutOnResale = ticketEntity.canBePutOnResale,
                canBeDonated = ticketEntity.canBeDonated,
                canBeDistributed = ticketEntity.canBeDistributed,
                seatTypeTitle = ticketEntity.seatTypeTitle,
                seatTypeImageUrl = ticketEntity.seatTypeImageUrl,
                customFields = customFields,
                sponsorsLogos = ticketEntity.sponsorsLogos,
                eventBackground = ticketEntity.eventBackground,
                priceTypeColour = ticketEntity.priceTypeColour,
                isNfcOnly = ticketEntity.isNfcOnly
            )
        }
    }

    suspend fun storeTickets(
        tickets: List<UserTicket>,
        eventId: String
    ) {
        // Each ticket is written in turn: its barcode is encrypted, the ticket row inserted, then
        // its custom fields replaced.
        tickets.forEach { ticket ->
            val barcode = ticket.barcode?.let { encryptBarcode(it) }

            // If encryption fails the ticket is still saved with a null barcode, so loadTickets
            // will later return it without one.
            if (ticket.barcode != null && barcode == null) {
                logger.onCancelWith("Could not encrypt barcode for ticket with id '${ticket.ticketId}'.")
            }

            // primaryKey is passed as 0 and isAccessible as false; neither comes from the
            // UserTicket.
            ticketDao.insertTicket(
                TicketEntity(
                    primaryKey = 0,
                    id = ticket.ticketId,
                    eventId = eventId,
                    entrance = ticket.entrance,
                    section = ticket.section,
                    row = ticket.row,
                    seat = ticket.seat,
                    ownerName = ticket.ownerName,
                    ownerCrmId = ticket.ownerCrmId,
                    priceType = ticket.priceType,
                    tariff = ticket.tariff,
                    price = ticket.price,
                    barcode = barcode,
                    nfc = ticket.nfc,
                    isForResale = ticket.isForResale,
                    isDistributed = ticket.isDistributed,
                    canBeForwarded = ticket.canBeForwarded,
                    canBePutOnResale = ticket.canBePutOnResale,
                    canBeDonated = ticket.canBeDonated,
                    canBeDistributed = ticket.canBeDistributed,
                    seatTypeTitle = ticket.seatTypeTitle,
                    seatTypeImageUrl = ticket.seatTypeImageUrl,
                    eventBackground = ticket.eventBackground,
                    priceTypeColour = ticket.priceTypeColour,
                    sponsorsLogos = ticket.sponsorsLogos,
                    isAccessible = false,
                    isNfcOnly = ticket.isNfcOnly
                )
            )

            // Deleting the ticket's existing custom fields first means saving the same ticket
            // again replaces its fields instead of adding duplicates; an empty customFields list
            // leaves the ticket with none.
            customFieldDao.deleteByTicketId(ticket.ticketId)
            ticket.customFields.forEach { customField ->
                customFieldDao.insertCustomField(
                    CustomFieldEntity(
                        primaryKey = 0,
                        ticketId = ticket.ticketId,
                        title = customField.title,
                        value = customField.value
                    )
                )
            }
        }
    }

    /**
     * Every override below wraps its work in SafeExecutor.execute with the logger; reads call a
     * helper such as getSavedConfiguration, while writes build an action with this repository and
     * invoke it at once.
     */
    override suspend fun getConfiguration() = SafeExecutor.execute(logger) { getSavedConfiguration() }

    override suspend fun saveConfiguration(configuration: SdkConfiguration) =
        SafeExecutor.execute(logger) { SaveConfigurationAction(this, configuration)() }

    override suspend fun getCaptions(language: String) = SafeExecutor.execute(logger) { getSavedCaptions(language) }

    override suspend fun saveCaptions(captions: Captions, language: String) =
        SafeExecutor.execute(logger) { SaveCaptionsAction(this, language, captions)() }

    override suspend fun clearLocalData() = SafeExecutor.execute(logger) { ResetCachesAction(this)() }

    override suspend fun saveTickets(tickets: List<UserTicket>, eventId: String) =
        SafeExecutor.execute(logger) { SaveTicketsAction(this, tickets, eventId)() }

    override suspend fun getTickets(eventId: String) = SafeExecutor.execute(logger) { getTicketsForEvent(eventId) }

    override suspend fun deleteTickets(eventId: String) = SafeExecutor.execute(logger) { deleteTicketsForEvent(eventId) }

    override suspend fun clearEvents(type: EventType) = SafeExecutor.execute(logger) { deleteEventsByType(type) }

    override suspend fun getLocalEvents(type: EventType) = SafeExecutor.execute(logger) { getEventsByType(type) }

    override suspend fun getEvent(eventId: String) = SafeExecutor.execute(logger) { getEventById(eventId) }

    /**
     * Events are saved per EventType, matching clearEvents and getLocalEvents, which also select
     * by type.
     */
    override suspend fun saveEvents(events: List<UserEvent>, type: EventType) =
        SafeExecutor.execute(logger) { SaveEventsAction(this, events, type)() }

}
