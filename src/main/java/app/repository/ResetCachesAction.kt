package app.repository

import domain.ApiResult
import domain.DefaultRepository

/**
 * Action to reset all caches.
 * This action deletes all events, tickets, and custom fields from the local database.
 */
internal class ResetCachesAction(
    private val store: LocalRepository,
) {
    /**
     * Executes this action.
     */
    suspend operator fun invoke(): ApiResult<Unit, DefaultRepository> {
        store.log("Reset caches is called! Deleting all events and tickets.")
        // Only event, ticket and custom field tables are cleared; saved captions and SDK
        // configuration stay untouched.
        store.eventDao.deleteAll()
        store.ticketDao.deleteAll()
        store.customFieldDao.deleteAll()

        return ApiResult.Success(Unit)
    }
}
