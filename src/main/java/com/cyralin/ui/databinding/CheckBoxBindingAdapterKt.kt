package com.cyralin.ui.databinding
