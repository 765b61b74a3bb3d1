/*
 * Defines eventId and screenMode navigation arguments, both typed as strings, in one list for
 * registering on a destination.
 */
package app.events

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import androidx.navigation.navArgument

/**
 * Passed by reference, this stands in for the builder lambda and receives the builder as its
 * parameter.
 */
private fun eventIdArgument(builder:NavArgumentBuilder){
    builder.type = NavType.StringType
}

private fun screenModeArgument(builder: NavArgumentBuilder){
    builder.type = NavType.StringType
}

val navArguments = listOf(
    navArgument(name="eventId",builder = ::eventIdArgument),
    navArgument(name="screenMode",builder = ::screenModeArgument)
)
