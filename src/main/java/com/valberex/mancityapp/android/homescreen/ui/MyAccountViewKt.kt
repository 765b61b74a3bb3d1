package com.valberex.mancityapp.android.homescreen.ui
