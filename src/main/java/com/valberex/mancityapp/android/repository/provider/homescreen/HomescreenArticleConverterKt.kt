package com.valberex.mancityapp.android.repository.provider.homescreen
