/*
 * Defines the app's text style scale as an immutable value. Each named slot holds a Compose
 * TextStyle that sets size, weight and line height, sometimes letter spacing, and a font family
 * taken from a getter function. Callers read styles either by slot or through three alias getters.
 * Any slot can be replaced at construction or with copy, and the aliases follow whatever h3 and
 * body2 hold.
 */
package com.cyralin.common

import androidx.compose.runtime.Immutable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

@Immutable
data class CityAppTypography(
    val h1: TextStyle = TextStyle(
        fontSize = 32.sp,
        fontWeight = FontWeight.Black,
        letterSpacing = 0.3.em,
        lineHeight = 33.sp,
        fontFamily = getTertiaryFontFamily()
    ),
    val h2: TextStyle = TextStyle(
        fontSize = 24.sp,
        fontWeight = FontWeight.ExtraBold,
        letterSpacing = 0.24.em,
        lineHeight = 28.sp,
        fontFamily = getQuaternaryFontFamily()
    ),
    val h3: TextStyle = TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.Bold,
        lineHeight = 24.sp,
        fontFamily = getPrimaryFontFamily()
    ),
    val h4: TextStyle = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.Bold,
        lineHeight = 18.sp,
        fontFamily = getPrimaryFontFamily()
    ),
    val h5: TextStyle = TextStyle(
        fontSize = 12.sp,
        fontWeight = FontWeight.ExtraBold,
        lineHeight = 18.sp,
        fontFamily = getPrimaryFontFamily()
    ),
    val h6: TextStyle = TextStyle(
        fontSize = 22.sp,
        fontWeight = FontWeight.Bold,
        lineHeight = 26.sp,
        fontFamily = getPrimaryFontFamily()
    ),
    val body1: TextStyle = TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.ExtraBold,
        lineHeight = 24.sp,
        fontFamily = getPrimaryFontFamily()
    ),
    val body1Bold: TextStyle = TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.Black,
        lineHeight = 24.sp,
        fontFamily = getPrimaryFontFamily()
    ),
    val body2: TextStyle = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.Light,
        letterSpacing = 0.3.em,
        lineHeight = 20.sp,
        fontFamily = getPrimaryFontFamily()
    ),
    val button: TextStyle = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.Bold,
        lineHeight = 20.sp,
        fontFamily = getPrimaryFontFamily()
    ),
    val button2: TextStyle = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.ExtraBold,
        lineHeight = 24.sp,
        fontFamily = getPrimaryFontFamily()
    ),
    val button1Bold: TextStyle = TextStyle(
        fontSize = 32.sp,
        fontWeight = FontWeight.Black,
        letterSpacing = 0.3.em,
        lineHeight = 33.sp,
        fontFamily = getTertiaryFontFamily()
    ),
    val button2Bold: TextStyle = TextStyle(
        fontSize = 24.sp,
        fontWeight = FontWeight.Black,
        letterSpacing = 0.3.em,
        lineHeight = 24.sp,
        fontFamily = getTertiaryFontFamily()
    ),
    val button3Bold: TextStyle = TextStyle(
        fontSize = 15.sp,
        fontWeight = FontWeight.ExtraBold,
        lineHeight = 24.sp,
        fontFamily = getSecondaryFontFamily()
    ),
    val button4Bold: TextStyle = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.ExtraBold,
        lineHeight = 24.sp,
        fontFamily = getSecondaryFontFamily()
    )
) {
    // Names the callers read, given by the styles of the scale above.
    val title: TextStyle get() = h3
    // The aliases are computed getters, not constructor properties, so they are left out of
    // equals, hashCode and copy. After copy(h3 = x), both title and topBarTitle return x.
    val topBarTitle: TextStyle get() = h3
    // body reads body2, a Light 14sp style, not body1.
    val body: TextStyle get() = body2
}
