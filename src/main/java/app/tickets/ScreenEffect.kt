/*
 * One-off screen effects: a plain text, a text paired with a TicketAction, or a ticket's info
 * model.
 */
package app.tickets

import app.colors.TicketAction
import R.TicketInfoModel
import mvi.Effect

sealed interface ScreenEffect : Effect {
    class ShowText(val text: String) : ScreenEffect
    class ShowActionText(val text: String, val action: TicketAction) : ScreenEffect
    class ShowTicketInfo(val ticketInfo: TicketInfoModel) : ScreenEffect
}
