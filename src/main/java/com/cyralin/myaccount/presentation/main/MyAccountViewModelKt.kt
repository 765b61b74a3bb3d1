package com.cyralin.myaccount.presentation.main
