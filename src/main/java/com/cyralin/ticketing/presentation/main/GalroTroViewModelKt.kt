package com.cyralin.ticketing.presentation.main
