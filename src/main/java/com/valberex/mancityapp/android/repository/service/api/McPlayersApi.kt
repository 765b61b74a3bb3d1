/*
 * Fetches the full player list as an Rx Single, with no parameters and no version header.
 */
package com.valberex.mancityapp.android.repository.service.api

import com.valberex.mancityapp.android.modelapi.ada.AdaPlayerItem
import io.reactivex.Single
import retrofit2.http.GET

interface McPlayersApi {

    @GET("meta/players")
    fun getPlayers(): Single<List<AdaPlayerItem>>
}
