/*
 * Fetches the app configuration from the remote API on the io scheduler and maps the response into
 * the UI-side AppConfig model.
 */
package com.valberex.mancityapp.android.repository.provider

import com.valberex.mancityapp.android.modelui.config.AppConfig
import com.valberex.mancityapp.android.repository.mapper.toAppConfig
import com.valberex.mancityapp.android.repository.service.McClient
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class AppConfigProvider(private val mcClient: McClient = McClient()) {

    fun fetchAppConfig(): Single<AppConfig> {
        return mcClient.getAppConfigApi().getAppConfigSingle()
            .subscribeOn(Schedulers.io())
            .map { it.toAppConfig() }
    }
}
