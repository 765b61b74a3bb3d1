/*
 * Deletes every stored event of one type, mapping FUTURE to code 0 and PAST to code 1 before
 * calling the event DAO.
 */
package app.repository

import app.events3.EventType
import domain.ApiResult
import domain.DefaultRepository

internal suspend fun LocalRepository.deleteEventsByType(
    type: EventType
): ApiResult<Unit, DefaultRepository> = with(this) {
    log("Deleting all events of type $type.")
    val typeCode = when (type) {
        EventType.FUTURE -> 0
        EventType.PAST -> 1
    }
    eventDao.deleteByType(typeCode)
    ApiResult.Success(Unit)
}
