package com.valberex.mancityapp.android.mdc.tabs.commentaries
