package mvi

/**
 * A one-time effect an MviStore emits, such as a navigation or a toast.
 */
interface Effect
