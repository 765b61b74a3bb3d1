package app.tickets

import app.colors.ColorStabilityMarker
import app.colors.TicketAction

class ConvertRecallActionReference(private val marker: ColorStabilityMarker) : (TicketAction, Strings) -> String {
    override fun invoke(recallAction: TicketAction, strings: Strings): String {
        // This when is exhaustive over TicketAction. A new action fails to compile until it gets
        // its text.
        return when (recallAction) {
            TicketAction.Resale -> strings.resaleRecallText
            TicketAction.Distribution -> strings.distributionRecallText
        }
    }
}
