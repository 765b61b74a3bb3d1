package com.cyralin.ui.extensions
