/*
 * Article body as a named list of body controls for Gson.
 */
package com.valberex.mancityapp.android.modelapi.ada

class AdaArticleBody : ArrayList<AdaBodyControl>()
