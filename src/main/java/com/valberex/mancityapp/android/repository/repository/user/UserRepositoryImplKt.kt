package com.valberex.mancityapp.android.repository.repository.user
