package com.valberex.mancityapp.android.repository.service
