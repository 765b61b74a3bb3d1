/*
 * Keeps a local copy of the remote player list. fetchPlayers downloads the list, converts each
 * item to a PlayerEntity and hands the whole batch to PlayerDao.replaceAll. getCachedPlayers reads
 * the stored entities back as PlayerItem objects without using the network. PlayerDao and
 * McPlayersApi are resolved from Koin on first use, so Koin must hold both before either method
 * runs.
 */
package com.valberex.mancityapp.android.repository.provider

import com.valberex.mancityapp.android.modelapi.ada.AdaPlayerItem
import com.valberex.mancityapp.android.modelui.PlayerItem
import com.valberex.mancityapp.android.repository.database.dao.PlayerDao
import com.valberex.mancityapp.android.repository.database.model.PlayerEntity
import com.valberex.mancityapp.android.repository.service.api.McPlayersApi
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class CyraLinPlayerProvider : KoinComponent {
    private val playerDao: PlayerDao by inject()
    private val mcPlayersApi: McPlayersApi by inject()

    fun getCachedPlayers(): List<PlayerItem> = playerDao.getAll().map(::toPlayerItem)

    /**
     * The emitted Int is the number of entities passed to replaceAll. If the request or the
     * conversion fails, the Single ends with that error and nothing is saved.
     */
    fun fetchPlayers(): Single<Int> = mcPlayersApi.getPlayers()
        .subscribeOn(Schedulers.io())
        .map(::savePlayers)

    /**
     * An empty shirt number becomes 0, so "" gives 0 and "17" gives 17. Any other text that toInt
     * cannot parse throws, which fails fetchPlayers.
     */
    private fun toPlayerEntities(apiData: List<AdaPlayerItem>): List<PlayerEntity> =
        apiData.map { adaPlayerItem ->
            PlayerEntity(
                id = null,
                name = adaPlayerItem.name,
                team = adaPlayerItem.team,
                firstName = adaPlayerItem.firstName,
                lastName = adaPlayerItem.lastName,
                playerId = adaPlayerItem.optaId,
                shirtNumber = if (adaPlayerItem.shirtNumber.isEmpty()) 0 else adaPlayerItem.shirtNumber.toInt(),
                position = adaPlayerItem.position,
                fullBodyImageUrl = adaPlayerItem.fullBodyImageUri.orEmpty(),
                halfBodyImageUrl = adaPlayerItem.halfBodyImageUri.orEmpty(),
                headShotImageUrl = adaPlayerItem.headShotImageUri.orEmpty()
            )
        }

    private fun toPlayerItem(entity: PlayerEntity): PlayerItem = PlayerItem(
        playerId = entity.playerId,
        name = entity.name,
        team = entity.team,
        firstName = entity.firstName,
        lastName = entity.lastName,
        shirtNumber = entity.shirtNumber,
        position = entity.position,
        fullBodyImageUrl = entity.fullBodyImageUrl,
        halfBodyImageUrl = entity.halfBodyImageUrl,
        headShotImageUrl = entity.headShotImageUrl
    )

    private fun savePlayers(apiData: List<AdaPlayerItem>): Int {
        val playerEntities = toPlayerEntities(apiData)
        playerDao.replaceAll(playerEntities)
        return playerEntities.size
    }
}
