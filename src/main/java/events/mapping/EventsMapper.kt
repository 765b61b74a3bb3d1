package events.mapping

import app.events3.UserEvent
import domain.ApiResult
import domain.PagedResponse
import model.MyEventModel
import paging.LoadResult

/**
 * Failure becomes an Error with no message, and null text fields on Success become empty strings.
 */
internal fun ApiResult<PagedResponse<UserEvent>>.toUiState(): LoadResult<MyEventModel> =
    when (this) {
        is ApiResult.Success -> LoadResult.Page(
            data = payload.list.map { event ->
                MyEventModel(
                    id = event.id,
                    title = event.name ?: "",
                    subtitle = event.formattedDate ?: "",
                    address = event.hallName ?: "",
                    image1URL = event.image1Url,
                    image2URL = event.image2Url,
                    // Letter after " vs " when present, otherwise the first letter of the name
                    placeholder = event.name.let {
                        if (!it.isNullOrEmpty()) {
                            // For "Home vs Away", " vs " is found at 4, so startIndex is 8 and the
                            // placeholder is "A".
                            val startIndex = it.indexOf(" vs ", ignoreCase = true).takeIf { it != -1 }?.plus(4)
                            // A name that ends in " vs " gives startIndex equal to the length, so
                            // it falls back to the first letter.
                            if (startIndex != null && startIndex < it.length) {
                                it[startIndex].toString()
                            } else {
                                it.first().toString()
                            }
                        } else "S"
                    },
                    image3URL = event.image3Url,
                    color = event.tickets?.firstNotNullOfOrNull { it.eventBackground }
                )
            },
            nextPage = payload.nextLink,
        )

        is ApiResult.Failure -> LoadResult.Error()
    }
