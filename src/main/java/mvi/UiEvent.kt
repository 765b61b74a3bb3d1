package mvi

/**
 * What a screen or its view model sends to an MviStore's reducer.
 */
interface UiEvent
