package com.cyralin.htmltext.databinding
