package com.valberex.mancityapp.android

/**
 * Start-up hook McApp calls after its own set-up. The libraries the sources use are initialised
 * where they are used (Koin, Braze, WonderPush and RxJava in McApp, Clarity and OneTrust in
 * MainActivity), so neither stage has anything left to do.
 */
class LibInit {

    fun initSecondary() {}

    fun initPrimary() {}
}
