package com.brightcove.cast;

/**
 * Base class for Cast sessions.
 */
public abstract class CastSessionBase {
}
