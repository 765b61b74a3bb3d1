package app.dao.config

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

/**
 * The stored SDK configuration: at most one row, replaced as a whole.
 */
@Dao
interface ConfigDao {
    @Query("SELECT * FROM SdkConfigurationEntity LIMIT 1")
    suspend fun getConfig(): SdkConfigurationEntity?

    @Insert
    suspend fun insertConfig(config: SdkConfigurationEntity)

    @Query("DELETE FROM SdkConfigurationEntity")
    suspend fun deleteConfig()
}
