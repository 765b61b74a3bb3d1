package app.colors

/** Handed to the recall message converter by the ticket details view model; holds no state. */
class ColorStabilityMarker
