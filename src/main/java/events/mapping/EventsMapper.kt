/*
 * Converts a paged API result of user events into a paging load result of screen models, passing
 * the response's next link on as the next page key. Each API event maps one to one onto a model,
 * and the image URLs are copied as they are.
 */
package events.mapping

import app.events3.UserEvent
import domain.ApiResult
import domain.PagedResponse
import model.MyEventModel
import paging.LoadResult

/**
 * Failure becomes a Failure with the default message, and null text fields on Success become empty strings.
 */
internal fun ApiResult<PagedResponse<UserEvent>, *>.toUiState(): LoadResult<String, MyEventModel> =
    when (this) {
        is ApiResult.Success -> LoadResult.Success(
            items = payload.list.mapTo(ArrayList()) { event ->
                MyEventModel(
                    id = event.id,
                    title = event.name ?: "",
                    date = event.formattedDate ?: "",
                    place = event.hallName ?: "",
                    homeTeamLogo = event.image1Url,
                    guestTeamLogo = event.image2Url,
                    // Letter after " vs " when present, otherwise the first letter of the name
                    guestTeamLogoLetterPlaceholder = event.name.let {
                        // Null or empty names get the fixed placeholder "S".
                        if (!it.isNullOrEmpty()) {
                            // The search ignores case, so " VS " also matches; for "Lions vs
                            // Tigers" the match is at 5, giving a start of 9 and the letter "T".
                            val startIndex = it.indexOf(" vs ", ignoreCase = true).takeIf { it != -1 }?.plus(4)
                            // A name ending in " vs " leaves startIndex equal to the length, so
                            // the first letter is used instead.
                            if (startIndex != null && startIndex < it.length) {
                                it[startIndex].toString()
                            } else {
                                it.first().toString()
                            }
                        } else "S"
                    },
                    competitionLogo = event.image3Url,
                    color = event.tickets?.firstNotNullOfOrNull { it.eventBackground }
                )
            },
            nextKey = payload.nextLink,
        )

        is ApiResult.Failure -> LoadResult.Failure()
    }
