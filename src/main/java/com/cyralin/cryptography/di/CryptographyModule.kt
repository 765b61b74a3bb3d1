package com.cyralin.cryptography.di

import com.cyralin.cryptography.CryptographicManager
import org.koin.dsl.module

val module = module {
    single { CryptographicManager() }
}
