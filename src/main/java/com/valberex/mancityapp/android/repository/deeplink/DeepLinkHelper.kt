package com.valberex.mancityapp.android.repository.deeplink
