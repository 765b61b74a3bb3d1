package com.cyralin.utils
