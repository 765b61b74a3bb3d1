package com.valberex.mancityapp.android.modelapi.ada

/**
 * A blank shortName counts as absent: " " with name "City" yields "City" from
 * shortNameWithFallback.
 */
data class AdaTeam(
    val optaId: Int,
    val name: String?,
    val shortName: String?,
    val crest: AdaCrest?,
    val score: String,
    val penaltyShootoutScore: Int?,
    val goals: List<AdaGoal>?
) {
    /**
     * Return [shortName] if it is not null or blank, [name] if not, or an empty string if [name] is null as well.
     */
    val shortNameWithFallback: String
        get() = if (shortName.isNullOrBlank()) name ?: "" else shortName
}
