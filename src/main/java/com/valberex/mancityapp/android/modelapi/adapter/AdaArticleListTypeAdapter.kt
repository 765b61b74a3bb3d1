/*
 * Maps a paged article response to AdaArticleList. It reduces the "_links.next" link to a has-next
 * flag and reads the items from "_embedded.items". serialize writes the same keys back, but the
 * original next URL is not kept, only whether one existed.
 */
package com.valberex.mancityapp.android.modelapi.adapter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.google.gson.reflect.TypeToken
import com.valberex.mancityapp.android.modelapi.ada.AdaArticleItem
import com.valberex.mancityapp.android.modelapi.ada.AdaArticleList
import java.lang.reflect.Type

class AdaArticleListTypeAdapter : JsonDeserializer<AdaArticleList>, JsonSerializer<AdaArticleList> {

    /**
     * Captured through a TypeToken because a plain class literal loses the AdaArticleItem type
     * argument to erasure; the same type is used in both directions.
     */
    private val articleListType: Type = object : TypeToken<ArrayList<AdaArticleItem>>() {}.type

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): AdaArticleList {
        val articleList = json.asJsonObject
        // Next
        var isNextPage = false
        // "_links" must be a JSON object; without it the call throws.
        val jsonLinks = articleList["_links"].asJsonObject
        val jsonNext = jsonLinks["next"]
        if (jsonNext.isNotNull()) {
            val nextElement = jsonNext.asJsonObject["href"]
            if (nextElement.isNotNull()) {
                val nextLink = nextElement.asString
                // True only for a non-empty href: "/articles?page=2" gives true, while "" gives
                // false.
                isNextPage = !nextLink.isNullOrEmpty()
            }
        }
        // Items
        val jsonArticles: MutableList<AdaArticleItem> = ArrayList()
        // When "_embedded" or its "items" is missing, the result holds an empty article list
        // rather than failing.
        if (articleList["_embedded"].isNotNull() && articleList["_embedded"].asJsonObject["items"].isNotNull()) {
            val items = articleList["_embedded"].asJsonObject["items"]
            val articlesDeserialized = context.deserialize<List<AdaArticleItem>>(items, articleListType)
            jsonArticles.addAll(articlesDeserialized)
        }
        return AdaArticleList(isNextPage, jsonArticles)
    }

    override fun serialize(
        src: AdaArticleList,
        typeOfSrc: Type,
        context: JsonSerializationContext
    ): JsonElement {

        val json = JsonObject()
        // Links
        val jsonLinks = JsonObject()
        // Next
        val jsonNext = JsonObject()
        // Only the flag survives here: true is written as the string "true", a non-empty href, and
        // false writes a JSON null href.
        jsonNext.addProperty("href", if (src.isNextPage) src.isNextPage.toString() else null)

        jsonLinks.add("next", jsonNext)

        json.add("_links", jsonLinks)
        // Items
        val jsonEmbedded = JsonObject()
        val jsonItems: JsonElement = context.serialize(src.articles, articleListType)
        jsonEmbedded.add("items", jsonItems)

        json.add("_embedded", jsonEmbedded)
        return json
    }
}
