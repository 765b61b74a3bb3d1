/*
 * Plain data for one event in the list; the logos and color may be null, while the letter
 * placeholder is non-null.
 */
package model

data class MyEventModel(
    val id: String,
    val title: String,
    val date: String,
    val place: String,
    val homeTeamLogo: String?,
    val guestTeamLogo: String?,
    val guestTeamLogoLetterPlaceholder: String,
    val competitionLogo: String?,
    val color: String?,
)
