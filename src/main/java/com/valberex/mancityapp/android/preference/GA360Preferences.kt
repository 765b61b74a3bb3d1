package com.valberex.mancityapp.android.preference

import com.cyralin.utils.DateUtil
import java.util.UUID

class GA360Preferences : McBasePreferences() {

    /**
     * Stored encrypted; an absent value reads back as an empty string.
     */
    fun getFirebaseId(): String {
        return preferences.getDecryptedString(FIREBASE_ID_KEY).orEmpty()
    }

    fun setFirebaseId(value: String) {
        preferences.saveSecure(FIREBASE_ID_KEY, value)
    }

    fun getCurrentPage(): String {
        return preferences.getString(CURRENT_PAGE_KEY, "") ?: ""
    }

    fun setCurrentPage(value: String) {
        // The old current page must be read before it is overwritten so it becomes the previous
        // page. Setting the same page twice leaves previous equal to current.
        setPreviousPage(getCurrentPage())
        preferences.putValue(CURRENT_PAGE_KEY, value)
    }

    fun getPreviousPage(): String {
        return preferences.getString(PREVIOUS_PAGE_KEY, "") ?: ""
    }

    fun setPreviousPage(value: String) {
        preferences.putValue(PREVIOUS_PAGE_KEY, value)
    }

    /**
     * Refresh session id
     *
     * A session expires after 30 minutes of inactivity or when the day changes.
     * If the last update was made inside an active session, the current time
     * is updated and no new session is created. Otherwise, a new session id is
     * assigned.
     */
    fun refreshSessionId(): String {
        // Every call moves the last-updated time forward, so the 30 minutes count from the latest
        // refresh, not from when the session started. Example: last refresh at 10:00, a call at
        // 10:29 keeps the id; a call at 11:00 after that keeps it too; a call at 11:31 creates a
        // new one.
        val currentTime = DateUtil.nowEpochMillis()
        val lastTime = getUserSessionLastUpdated()
        // After clearSession lastTime is 0, so the elapsed time is far above 30 minutes and a new
        // id is always issued.
        val isNewSession = currentTime - lastTime >= MAX_TIME_OF_SESSION_MILLIS || isDifferentDay(lastTime, currentTime)

        // Written before choosing the id, so the next call measures from now whichever branch
        // runs.
        setUserSessionLastUpdated(currentTime)
        return if (isNewSession) {
            val currentSessionId = UUID.randomUUID().toString()
            setUserSessionId(currentSessionId)
            currentSessionId
        } else {
            getUserSessionId()
        }
    }

    /**
     * Clears the current session id.
     *
     * A new session ID will be created with the next refresh.
     *
     */
    fun clearSession() {
        setUserSessionId("")
        // Zero makes the next refreshSessionId treat the session as expired.
        setUserSessionLastUpdated(0L)
    }

    private fun isDifferentDay(lastTime: Long, currentTime: Long): Boolean {
        return with(DateUtil) {
            // Compares only the day-of-month values DateUtil returns for the two times.
            getDayOfMonth2(lastTime) != getDayOfMonth2(currentTime)
        }
    }

    private fun setUserSessionLastUpdated(value: Long) {
        preferences.putValue(USER_SESSION_LAST_UPDATED_KEY, value)
    }

    private fun setUserSessionId(value: String) {
        preferences.putValue(USER_SESSION_ID_KEY, value)
    }

    private fun getUserSessionLastUpdated(): Long {
        return preferences.getLong(USER_SESSION_LAST_UPDATED_KEY, 0L)
    }

    private fun getUserSessionId(): String {
        return preferences.getString(USER_SESSION_ID_KEY, "") ?: ""
    }

    companion object {
        /**
         * 30 × 60 × 1000 ms.
         */
        private const val MAX_TIME_OF_SESSION_MILLIS = 1_800_000L // 30 minutes
        private const val FIREBASE_ID_KEY = "firebase_id_key"
        private const val CURRENT_PAGE_KEY = "current_page_key"
        private const val PREVIOUS_PAGE_KEY = "previous_page_key"
        private const val USER_SESSION_LAST_UPDATED_KEY = "user_session_last_updated_key"
        private const val USER_SESSION_ID_KEY = "user_session_id_key"
    }

}
