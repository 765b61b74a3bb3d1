/*
 * Commands the view model emits for the nav host to carry out.
 */
package com.cyralin.myaccount.presentation

sealed interface MyAccountNavigation {
    data object PopBackStack : MyAccountNavigation
    data class OpenLinkInternal(
        val title: String,
        val url: String,
    ) : MyAccountNavigation
}
