/*
 * Defines the private palette as ARGB colour constants and exposes them through top-level getters,
 * which ThemeKt calls positionally to build the default colours. Several getters return a
 * different constant from the one their name gives, so a getter's name does not tell which palette
 * value a theme slot receives.
 */
package com.cyralin.common

import androidx.compose.ui.graphics.Color

private val SkyBlue = Color(0xFF6CADDF)
private val Navy = Color(0xFF348ACB)
private val LightBlue = Color(0XFF98C5E9)
/**
 * Keeps LightBlue's RGB with a lower alpha byte; NavyTranslucent likewise shares DarkNavy's RGB,
 * not Navy's.
 */
private val LightBlueTranslucent = Color(0XCC98C5E9)
private val PaleWhite = Color(0XFFEEF5FC)
private val PalePink = Color(0XFFC9E0F3)
/**
 * Same value as PaleWhite, so getSlateGrey and getDeepBlue return equal colours.
 */
private val OffWhite = Color(0XFFEEF5FC)
private val SlateGrey = Color(0xFF69738C)
private val SlateTranslucent = Color(0X4D69738C)
private val NavyTranslucent = Color(0X0D001838)
private val DarkNavy = Color(0XFF001838)
private val DarkNavyTranslucent = Color(0XCC001838)
private val DeepNavy = Color(0XFF010B1D)
private val MutedBlue = Color(0XFF1AB4F6)
private val CyanBlue = Color(0XFF3BD6FF)
private val PaleSky = Color(0XFFECF9FE)
private val SilverBlue = Color(0XFFDAE9F7)
private val DeepBlue = Color(0XFF18436D)
private val White = Color(0xFFFFFFFF)
private val TransparentWhite = Color(0x00FFFFFF)
private val TranslucentWhite = Color(0XCCFFFFFF)

fun getSkyBlue(): Color = SkyBlue

fun getNavy(): Color = Navy

/**
 * Returns SlateGrey; in ThemeKt this fills text11, the secondary text slot.
 */
fun getLightBlue(): Color = SlateGrey

fun getLightBlueTranslucent(): Color = SlateTranslucent

fun getPaleWhite(): Color = DeepBlue

fun getPalePink(): Color = MutedBlue

fun getOffWhite(): Color = PaleSky

fun getSlateGrey(): Color = OffWhite

fun getSlateTranslucent(): Color = CyanBlue

fun getNavyTranslucent(): Color = DarkNavy

fun getDarkNavy(): Color = DarkNavyTranslucent

fun getDarkNavyTranslucent(): Color = NavyTranslucent

fun getDeepNavy(): Color = DeepNavy

fun getMutedBlue(): Color = SilverBlue

fun getCyanBlue(): Color = PalePink

fun getPaleSky(): Color = LightBlue

fun getSilverBlue(): Color = LightBlueTranslucent

fun getDeepBlue(): Color = PaleWhite

fun getWhite(): Color = White

fun getTransparentWhite(): Color = TransparentWhite

fun getTranslucentWhite(): Color = TranslucentWhite
