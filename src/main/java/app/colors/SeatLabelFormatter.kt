/*
 * Builds a one-line seat description for a ticket, picking resale or distribution wording by
 * action and adapting to which of section, row and seat are filled in.
 */
package app.colors

import app.event.EventTicketModel
import app.tickets.Strings

object SeatLabelFormatter {
  fun describeSeat(
    input: EventTicketModel,
    action: TicketAction,
    strings: Strings,
  ): String {
    return when {
      // Case 1: All seat parts present
      input.section.isNotEmpty() && input.row.isNotEmpty() && input.seat.isNotEmpty() -> {
        val template = when (action) {
          TicketAction.Resale -> strings.seatLabelFormat
          TicketAction.Distribution -> strings.seatLabelFormatAlt
        }
        // The template receives section, row and seat as positional arguments, in that order.
        String.format(template, input.section, input.row, input.seat)
      }
      
      // Case 2: All seat parts missing
      input.section.isEmpty() && input.row.isEmpty() && input.seat.isEmpty() -> {
        when (action) {
          TicketAction.Resale -> strings.ticketNounDefault
          TicketAction.Distribution -> strings.ticketNounAlt
        }
      }
      
      // Case 3: Partial seat parts
      else -> {
        val parts = mutableListOf<String>()
        if (input.section.isNotEmpty()) {
          // Each prefix string carries its own placeholder, which is replaced literally rather
          // than through format.
          parts.add(strings.sectionPrefix.replace("{section}", input.section))
        }
        if (input.row.isNotEmpty()) {
          parts.add(strings.rowPrefix.replace("{row}", input.row))
        }
        if (input.seat.isNotEmpty()) {
          parts.add(strings.seatPrefix.replace("{seat}", input.seat))
        }
        
        val noun = when (action) {
          TicketAction.Resale -> strings.ticketNounDefault
          TicketAction.Distribution -> strings.ticketNounAlt
        }.removeSuffix(".")
        
        "$noun for ${parts.joinToString(", ")}."
      }
    }
  }
}
