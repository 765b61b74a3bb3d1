/*
 * Declares three coroutine-style operations on the stored SDK configuration: read it, insert it
 * and delete it.
 */
package app.dao.config;

import androidx.room.Dao;

import app.repository.GetSavedConfiguration;
import app.repository.SaveConfigurationAction;

@Dao
public interface ConfigDao {

    Object getConfig(GetSavedConfiguration action);

    Object insertConfig(SdkConfigurationEntity config, SaveConfigurationAction action);

    Object deleteConfig(SaveConfigurationAction action);
}
