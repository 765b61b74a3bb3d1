/*
 * Holds composable lambdas, each building one fixed setup of a shared component: top bars with
 * icons on one side or both, the three loading indicator variants, the three text styles and the
 * divider. Each nested object groups the lambdas for one component and keeps them private. Kotlin
 * creates each object's lambdas once, on the object's first access, so there is no shared mutable
 * state or required call order. The loading indicators are reached through import aliases, so
 * loadingIndicator, linearLoadingIndicator and fullScreenLoadingIndicator resolve to
 * CityLoadingIndicator, CityLinearLoadingIndicator and CityFullScreenLoadingIndicator.
 */
package com.cyralin.common.component

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.cyralin.common.R as AppResources
import com.cyralin.common.component.CityFullScreenLoadingIndicator as fullScreenLoadingIndicator
import com.cyralin.common.component.CityLinearLoadingIndicator as linearLoadingIndicator
import com.cyralin.common.component.CityLoadingIndicator as loadingIndicator

// Sample content used by the component previews.
object ComposableSingletons {
    /**
     * The two topBar calls mirror each other: one sets only the left icon and description, the
     * other only the right, with the opposite icon passed as null.
     */
    internal object CityIconTopBarKt {
        private val firstLambda: @Composable () -> Unit =
            {
                topBar(leftIcon = painterResource(AppResources.drawable.top_bar_icon), rightIcon = null,
                    leftDescription = "", enabled = true)
            }
        private val secondLambda: @Composable () -> Unit =
            {
                topBar(leftIcon = null, rightIcon = painterResource(AppResources.drawable.top_bar_icon),
                    rightDescription = "", enabled = true)
            }
    }
    /**
     * One lambda per indicator variant, each called with its default arguments.
     */
    internal object CityLoadingIndicatorKt {
        private val firstLambda: @Composable () -> Unit =
            {
                loadingIndicator()
            }
        private val secondLambda: @Composable () -> Unit =
            {
                linearLoadingIndicator()
            }
        private val thirdLambda: @Composable () -> Unit =
            {
                fullScreenLoadingIndicator()
            }
    }
    /**
     * Sample literals for the top bar title, title and body text styles.
     */
    internal object CityTextKt {
        private val firstLambda: @Composable () -> Unit =
            {
                CityTopBarTitleText("Settings")
            }
        private val secondLambda: @Composable () -> Unit =
            {
                CityTitleText("Title")
            }
        private val thirdLambda: @Composable () -> Unit =
            {
                CityText("Lorem ipsum...")
            }
    }
    /**
     * Covers arrow_left only, settings only and both icons, while every setup fills the width and
     * stays enabled, so only the icon pairs differ.
     */
    internal object CityTopBarKt {
        private val firstLambda: @Composable () -> Unit =
            {
                CityTopAppBar(modifier = Modifier.fillMaxWidth(), title = "Title",
                    leftIcon = painterResource(AppResources.drawable.arrow_left), leftDescription = "Arrow left",
                    rightIcon = null, enabled = true)
            }
        private val secondLambda: @Composable () -> Unit =
            {
                CityTopAppBar(modifier = Modifier.fillMaxWidth(), title = "Title",
                    leftIcon = null, rightIcon = painterResource(AppResources.drawable.settings),
                    rightDescription = "Settings", enabled = true)
            }
        private val thirdLambda: @Composable () -> Unit =
            {
                CityTopAppBar(modifier = Modifier.fillMaxWidth(), title = "Title",
                    leftIcon = painterResource(AppResources.drawable.arrow_left), leftDescription = "Arrow left",
                    rightIcon = painterResource(AppResources.drawable.settings), rightDescription = "Settings",
                    enabled = true)
            }
    }
    /**
     * Relies entirely on the divider's default drawable, modifier and filter.
     */
    internal object VerticalDividerKt {
        private val firstLambda: @Composable () -> Unit =
            {
                VerticalDivider()
            }
    }
}
