package com.cyralin.myaccount.presentation.screen

import androidx.compose.runtime.Composable
import com.cyralin.myaccount.presentation.model.UserProfileModel

// Account details section filled with placeholder profile data.
internal val accountDetailsSectionSample: @Composable () -> Unit = {
    AccountDetailsSection(
        UserProfileModel("", "Name Surname", "test@example.com", "", "12345678", "1234", "Cityzens Platinum")
    )
}
