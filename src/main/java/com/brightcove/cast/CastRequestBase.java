package com.brightcove.cast;

/**
 * Base class for Cast requests.
 */
public abstract class CastRequestBase {
}
