package com.valberex.mancityapp.android.homescreen.viewmodel
