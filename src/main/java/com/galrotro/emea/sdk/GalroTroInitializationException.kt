/*
 * Failure type for GalroTro initialization, carrying only a message and adding nothing else to
 * SdkInitializationException.
 */
package com.galrotro.emea.sdk

import app.compose2.SdkInitializationException

class GalroTroInitializationException(message: String) : SdkInitializationException(message)
