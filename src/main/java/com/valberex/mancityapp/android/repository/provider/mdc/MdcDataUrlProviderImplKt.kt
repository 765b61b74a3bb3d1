/*
 * Path suffixes that MdcDataUrlProviderImpl appends to the base match-day URL. Each one begins
 * with "/data/".
 */
package com.valberex.mancityapp.android.repository.provider.mdc

internal const val LIVE_SCORES_URL_SUFFIX = "/data/getlivescores.json"

internal const val TEAM_STATS_URL_SUFFIX = "/data/getteamstats.json"

internal const val MDC_GAME_OVERVIEW_URL_SUFFIX = "/data/gameoverview.json"

/**
 * Commentary is split into a prefix and an extension so a page number can be placed between them.
 */
internal const val MDC_COMMENTARY_URL_SUFFIX = "/data/matchcommentary-"

internal const val MDC_COMMENTARY_URL_EXTENSION = ".json"

internal const val MDC_LINEUP_URL_SUFFIX = "/data/getbothteamslineup.json"

internal const val MDC_PLAYER_MATCH_STATS_URL_SUFFIX = "/data/playermatchstats.json"
