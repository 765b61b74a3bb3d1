package com.cyralin.myaccount.domain
