package mvi

/**
 * A screen's state, which an MviStore holds and its screen draws.
 */
interface UiState2
