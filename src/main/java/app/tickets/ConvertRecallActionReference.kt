package app.tickets

import app.colors.ColorStabilityMarker
import app.colors.RecallAction

class ConvertRecallActionReference(private val marker: ColorStabilityMarker) : (RecallAction, EventDetailsStrings) -> String {
    override fun invoke(recallAction: RecallAction, strings: EventDetailsStrings): String {
        // This when is exhaustive over RecallAction. A new action fails to compile until it gets
        // its text.
        return when (recallAction) {
            RecallAction.Resell -> strings.resaleRecallText()
            RecallAction.Donate -> strings.distributionRecallText()
        }
    }
}
