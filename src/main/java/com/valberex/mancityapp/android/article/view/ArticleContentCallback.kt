/*
 * Pairs a callback type with a loosely typed payload map, and offers companion parsers that turn
 * that map into typed models. Each parser reads fixed string keys through a safe cast, so a
 * missing key or a wrong runtime type never throws. Strings fall back to empty and numbers to
 * zero, while a few lookups return null instead. Callers must pick the parser that matches
 * callbackType, because nothing here checks that the two agree.
 */
package com.valberex.mancityapp.android.article.view

import com.valberex.mancityapp.android.article.model.ArticleContentFixtureButtonModel
import com.valberex.mancityapp.android.article.model.ArticleContentLastResultButtonModel
import com.valberex.mancityapp.android.article.model.ArticleContentLinkModel
import com.valberex.mancityapp.android.article.model.ArticleContentTablesModel
import com.valberex.mancityapp.android.article.model.ArticleContentVideoEventLogModel
import com.valberex.mancityapp.android.article.model.ArticleContentVideoPremiumModel
import com.valberex.mancityapp.android.article.model.ArticleContentVideoProgressLogModel
import com.valberex.mancityapp.android.article.model.CitizensWidgetModel
import com.valberex.mancityapp.android.modelui.fixture.FixtureItemViewModel

data class ArticleContentCallback(
    val callbackType: ArticleContentCallbackType,
    val payload: Map<String, Any>
) {
    companion object {
        fun parseCitizensWidget(payload: Map<String, Any>): CitizensWidgetModel {
            return CitizensWidgetModel(
                id = payload["widget_id"] as? String ?: "",
                url = payload["citizens_url"] as? String ?: ""
            )
        }

        /**
         * Returns null rather than zero when team_id is absent or not an Int. A Long or a String
         * such as "5" also yields null, because as? does not convert.
         */
        fun parseTeamId(payload: Map<String, Any>): Int? {
            return payload["team_id"] as? Int
        }

        fun parseAuthorUrl(payload: Map<String, Any>): String? {
            return payload["author_url"] as? String
        }

        fun parseLastResultButton(payload: Map<String, Any>): ArticleContentLastResultButtonModel {
            return ArticleContentLastResultButtonModel(
                articleId = payload["last_result"] as? String ?: "",
                destination = payload["destination"] as? String ?: ""
            )
        }

        fun parseLink(payload: Map<String, Any>): ArticleContentLinkModel {
            return ArticleContentLinkModel(
                link = payload["link_text"] as? String ?: "",
                linkUrl = payload["link_url"] as? String ?: ""
            )
        }

        /**
         * The fixture entry must already be a FixtureItemViewModel instance in the map. Any other
         * value gives a null fixture.
         */
        fun parseFixtureButton(payload: Map<String, Any>): ArticleContentFixtureButtonModel {
            return ArticleContentFixtureButtonModel(
                buttonText = payload["button_text"] as? String ?: "",
                fixture = payload["fixture"] as? FixtureItemViewModel
            )
        }

        /**
         * Defaults to 0 when the key is missing, so callers cannot tell an explicit 0 from no
         * value.
         */
        fun parseOrientationChange(payload: Map<String, Any>): Int {
            return payload["orientation_change"] as? Int ?: 0
        }

        /**
         * Values are passed positionally in the order id, title, URL, so they rely on the model's
         * parameter order.
         */
        fun parseVideoPremium(payload: Map<String, Any>): ArticleContentVideoPremiumModel {
            return ArticleContentVideoPremiumModel(
                payload["video_id"] as? String ?: "",
                payload["video_title"] as? String ?: "",
                payload["video_url"] as? String ?: ""
            )
        }

        /**
         * Reads the same key and gives the same result as parseTeamId.
         */
        fun parseTeamIdValue(payload: Map<String, Any>): Int? {
            return payload["team_id"] as? Int
        }

        /**
         * Both ids fall back to 0, unlike parseTeamId, which returns null for the same missing
         * key.
         */
        fun parseTables(payload: Map<String, Any>): ArticleContentTablesModel {
            return ArticleContentTablesModel(
                teamId = payload["team_id"] as? Int ?: 0,
                leagueId = payload["league_id"] as? Int ?: 0
            )
        }

        fun parseVideoEventLog(payload: Map<String, Any>): ArticleContentVideoEventLogModel {
            return ArticleContentVideoEventLogModel(
                action = payload["action"] as? String ?: "",
                videoId = payload["video_id"] as? String ?: "",
                platform = payload["platform"] as? String ?: ""
            )
        }

        /**
         * progress must be stored as an Int. For example, a Double 42.0 fails the cast and becomes
         * 0.
         */
        fun parseVideoProgressLog(payload: Map<String, Any>): ArticleContentVideoProgressLogModel {
            return ArticleContentVideoProgressLogModel(
                videoId = payload["video_id"] as? String ?: "",
                progress = payload["progress"] as? Int ?: 0,
                platform = payload["platform"] as? String ?: ""
            )
        }
    }
}
