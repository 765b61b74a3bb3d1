package com.cyralin.ui.util
