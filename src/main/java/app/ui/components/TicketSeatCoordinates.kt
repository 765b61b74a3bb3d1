/*
 * Two composables that show a LabeledValue as its label stacked above its value in a Column,
 * differing only in text styling.
 */
package app.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.events.ui.Spacer
import app.theme.AppColors

/**
 * Primary style: small bold grey label over a larger bold dark value, each with an explicit line
 * height.
 */
@Composable
fun TicketSeatCoordinate(
    labeledValue: LabeledValue,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
    ) {
        Text(
            fontSize = 12.sp,
            text = labeledValue.label,
            color = AppColors.Grey,
            fontWeight = FontWeight.Bold,
            lineHeight = 16.sp
        )
        Text(
            text = labeledValue.value,
            fontWeight = FontWeight.Bold,
            color = AppColors.DarkSlate,
            fontSize = 20.sp,
            lineHeight = 28.sp
        )
    }
}

/**
 * Secondary style reverses the emphasis: a dark medium-weight label over a light grey value,
 * separated by Spacer(2, Modifier).
 */
@Composable
fun AdditionalTicketSeatCoordinate(
    labeledValue: LabeledValue,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
    ) {
        Text(
            labeledValue.label,
            color = AppColors.DarkSlate,
            fontSize = 17.sp,
            fontWeight = FontWeight.Medium
        )
        Spacer(2, Modifier)
        Text(
            labeledValue.value,
            color = AppColors.Grey,
            fontSize = 15.sp,
            fontWeight = FontWeight.Light
        )
    }
}
