package app.access

/**
 * A part that begins its work when started, such as watching for an unauthorised device.
 */
interface Startable {
    fun start()
}
