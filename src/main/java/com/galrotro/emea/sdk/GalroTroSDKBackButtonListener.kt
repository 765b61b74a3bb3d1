package com.galrotro.emea.sdk

/**
 * Optional argument of GalroTroPage, passed on to sdkRoot.
 */
interface GalroTroSDKBackButtonListener {
    fun onBackButtonClicked()
}
