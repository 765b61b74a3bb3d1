package com.valberex.mancityapp.android.repository.provider.homescreen

/**
 * Passed to LeagueTableProvider.toViewModel for every homescreen league table.
 */
const val NUMBER_OF_TABLES_TO_BE_DISPLAYED = 2
