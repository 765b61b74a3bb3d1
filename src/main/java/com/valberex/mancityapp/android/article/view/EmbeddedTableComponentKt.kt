package com.valberex.mancityapp.android.article.view
