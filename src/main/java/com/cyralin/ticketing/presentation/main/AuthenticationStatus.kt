package com.cyralin.ticketing.presentation.main

/**
 * Progress of GalroTro authentication; PROCESSING makes the UI state busy.
 */
enum class AuthenticationStatus {
    IDLE,
    PROCESSING,
    SUCCESSFUL,
    FAILED,
}
