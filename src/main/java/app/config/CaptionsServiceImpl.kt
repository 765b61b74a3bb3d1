/*
 * Resolves the caption set for the app's current culture and keeps one Captions in memory. Lookups
 * fall back from the chosen culture to en-GB and then to built-in captions. loadConfiguration
 * reads only from the local SessionRepository, while fetchConfiguration calls the RemoteApi and
 * saves each successful result locally under the tag it was requested for. setLanguage clears the
 * cache, so the next loadConfiguration reads again for the new culture, and each step is reported
 * through the NavigationListener.
 */
package app.config

import app.listener.NavigationListener
import app.sdk.Captions
import auth2.AuthenticationInfo
import domain.ApiResult
import domain.RemoteApi
import domain.SessionRepository

class CaptionsServiceImpl(
    private val emeaRepository: RemoteApi,
    private val localRepository: SessionRepository,
    private val logger: NavigationListener,
) : ConfigRepository {

    /**
     * Null until setLanguage is called; meanwhile getLanguage reports DEFAULT_CULTURE and both
     * loaders go straight to the en-GB lookup.
     */
    private var culture: String? = null
    /**
     * Cache shared by both loaders; null means loadConfiguration must look again, which is also
     * the state after setLanguage or after a fetchConfiguration whose remote calls all failed.
     */
    private var captions: Captions? = null

    override fun getLanguage(): String {
        logMessage("getCurrentCulture called. Current culture is '$culture'.")
        return culture ?: DEFAULT_CULTURE
    }

    override fun setLanguage(value: String) {
        logMessage("Current culture updated. New culture is '$value'.")
        culture = value
        logMessage("Current captions are set to'null'.")
        captions = null
    }

    override suspend fun loadConfiguration(): Captions {
        logMessage("getCaptions() called.")
        captions?.let {
            logMessage("Returning existing captions.")
            return it
        }

        // With no culture set this is null without any lookup, and the condition below then reads
        // en-GB.
        val cultureCaptions = culture?.let {
            logMessage("Getting local captions with appCulture tag $culture.")
            fetchLocalCaptions(it)
        }

        // Fall back to the default culture when nothing was found for the current one
        captions = if (cultureCaptions == null && DEFAULT_CULTURE != culture) {
            // Example: culture "fr-FR" with no stored fr-FR captions reads en-GB here; when the
            // culture already is en-GB the second lookup is skipped, since it would repeat the
            // first.
            logMessage("Getting local captions with DEFAULT culture tag $DEFAULT_CULTURE.")
            fetchLocalCaptions(DEFAULT_CULTURE)
        } else {
            cultureCaptions
        }

        logMessage("Current captions are set to'$captions'.")
        // The property is read once through let because a mutable property cannot be smart-cast; a
        // null result is not cached, so each later call retries local storage before falling back
        // again.
        captions?.let {
            return it
        } ?: kotlin.run {
            logMessage("Returning default captions.")
            return defaultCaptions
        }
    }

    /**
     * Follows the same order as loadConfiguration against the remote API and always overwrites the
     * cache, with null when both the culture and en-GB requests fail; it returns nothing, so
     * callers read the result through loadConfiguration.
     */
    override suspend fun fetchConfiguration(authInfo: AuthenticationInfo) {
        logMessage("updateCaptions() called.")

        val cultureCaptions = culture?.let {
            logMessage("Getting remote captions with appCulture tag $it.")
            fetchRemoteCaptions(authInfo, it)
        }

        // Fall back to the default culture when nothing was found for the current one
        captions = if (cultureCaptions == null && DEFAULT_CULTURE != culture) {
            logMessage("Getting remote captions with DEFAULT culture tag $DEFAULT_CULTURE.")
            fetchRemoteCaptions(authInfo, DEFAULT_CULTURE)
        } else {
            cultureCaptions
        }

        logMessage("Current captions are set to'$captions'.")
    }

    /**
     * Tenant id and typed token come from the auth info; a Failure is logged and mapped to null,
     * which triggers the en-GB fallback in the caller.
     */
    private suspend fun fetchRemoteCaptions(
        authInfo: AuthenticationInfo,
        cultureTag: String
    ) = when (val response = emeaRepository.fetchCaptions(
        authInfo.tenantId,
        cultureTag,
        authInfo.typedAuthenticationToken
    )) {
        is ApiResult.Success -> {
            // Saved under the requested tag, so a fallback result is stored as en-GB rather than
            // under the current culture.
            response.payload
                .also { localRepository.saveCaptions(it, cultureTag) }
        }

        is ApiResult.Failure -> {
            logMessage("Error while getting remote captions.")
            null
        }
    }

    /**
     * Local counterpart of fetchRemoteCaptions: a Failure is logged and becomes null so the caller
     * can fall back.
     */
    private suspend fun fetchLocalCaptions(cultureTag: String) = when (val response =
        localRepository.getCaptions(cultureTag)) {
        is ApiResult.Success -> {
            response.payload
        }

        is ApiResult.Failure -> {
            logMessage("Error while getting local captions.")
            null
        }
    }

    private fun logMessage(message: String) {
        logger.onConfirmWith("[LanguageService]: $message.")
    }

    companion object {
        /**
         * Used when no culture is set and as the single fallback step before the built-in
         * captions.
         */
        private const val DEFAULT_CULTURE = "en-GB"

        /**
         * Returned only by loadConfiguration when neither the current culture nor en-GB is
         * available locally; the %s and brace placeholders are left for callers to fill.
         */
        private val defaultCaptions = Captions(
            authoriseHeader = "IMPORTANT",
            authoriseBody = "You are only able to store and view tickets on a single device, by proceeding you are limiting all future tickets to this device.",
            authoriseAcceptance = "By proceeding I am aware that I will not be able to add these, or any future tickets to any other device.",
            authoriseConfirm = "Confirm",
            authoriseNoThanks = "No thanks",
            notAuthorisedHeader = "This is not your authorised device",
            notAuthorisedBody = "You can only access your tickets on your authorised device. Please close and re-open the app or contact the club for assistance.",
            myTicketsHeader = "My tickets",
            myTicketsNoneHeader = "No upcoming tickets",
            myTicketsNoneBody = "When you buy or receive tickets, they’ll show up here.",
            myTicketsNoneBuy = "Buy tickets",
            myTicketsUpNext = "Up next",
            myTicketsViewPastTickets = "View past tickets",
            myTicketsPastTickets = "View past tickets",
            eventDownloaded = "Downloaded to app",
            eventAvailable = "AVAILABLE %s HOURS BEFORE KICK OFF",
            eventTicketOwner = "TICKET OWNER",
            eventEntrance = "ENTRANCE",
            eventExpandedTicketOwner = "TICKET OWNER",
            eventExpandedEntrance = "ENTRANCE",
            eventSection = "SECTION",
            eventRow = "ROW",
            eventSeat = "SEAT",
            eventForward = "Forward",
            eventResell = "Resell",
            eventDonate = "Donate",
            eventDistribute = "Distribute",
            eventSponsors = "Brought to you by our sponsors",
            eventExpandedTariff = "Tariff",
            eventExpandedPrice = "Price",
            eventNoTickets = "No tickets",
            eventOneTickets = "{one} ticket",
            eventOtherTickets = "{other} tickets",
            ticketSection = "section {section}",
            ticketRow = "row {row}",
            ticketSeat = "seat {seat}",
            resaleRequested = "RESALE REQUESTED",
            resaleWithdraw = "Withdraw resale request",
            resaleWithdrawHeader = "Withdraw resale request",
            resaleWithdrawBody = "You are about to withdraw your resale request for Section %s, Row %s, Seat %s.",
            resaleWithdrawBodyNull = "You are about to withdraw your resale request.",
            resaleWithdrawCancel = "Cancel",
            resaleWithdrawConfirm = "Withdraw request",
            resaleWithdrawError = "We were unable to withdraw your resale request. Please try again.",
            distributed = "DISTRIBUTED",
            distributedRecall = "Recall",
            distributedRecallHeader = "Recall distributed ticket",
            distributedRecallBody = "You are about to recall your distributed ticket for Section %s, Row %s, Seat %s.",
            distributedRecallBodyNull = "You are about to recall your distributed ticket.",
            distributedRecallCancel = "Cancel",
            distributedRecallConfirm = "Recall ticket",
            distributedRecallError = "We were unable to recall your distribution request. Please try again.",
            errorHeader = "Oops! Something went wrong",
            errorBody = "Unfortunately we couldn’t load this page. " +
                    "Please check your internet connection and try refreshing the page. " +
                    "If the problem persists, we may be facing technical issues, so please try again later.",

            errorRefresh = "Refresh now"
        )
    }
}
