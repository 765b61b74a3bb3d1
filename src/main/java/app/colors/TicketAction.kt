package app.colors

/** A ticket's request that the user can take back: its resale or its distribution. */
enum class TicketAction { Resale, Distribution }
