/*
 * Wraps a NavHostController in a plain class that holds only that reference.
 */
package app.events

import androidx.navigation.NavHostController

class NavControllerWrapper(val navHostController: NavHostController)
