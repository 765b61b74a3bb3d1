/*
 * Navigation helpers that read a required string argument and navigate while clearing the back
 * stack from the graph's start destination.
 */
package app.events

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder

/**
 * Throws IllegalStateException when the entry has no arguments or the key is absent.
 */
fun NavBackStackEntry.requireStringArgument(name:String):String=
    checkNotNull(arguments?.getString(name)) { "argument cannot be null" }

fun navigateWithPopUpToStart(navHostController: NavHostController,navOptionsBuilder:NavOptionsBuilder){
    // Because inclusive is true, the start destination is popped too, along with everything above
    // it.
    navOptionsBuilder.popUpTo(navHostController.graph.findStartDestination().id){
        inclusive = true
    }
}


fun NavHostController.navigateToRoute(route:String){
    navigate(route){
        // Here this@navigateToRoute is the controller and this is the options builder.
        navigateWithPopUpToStart(this@navigateToRoute,this)
    }
}
