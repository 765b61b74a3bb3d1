/*
 * Contract for parts of an article body, each exposing its AdaBodyControlType.
 */
package com.valberex.mancityapp.android.modelapi.ada

interface AdaBodyControl {
    val type: AdaBodyControlType
}
