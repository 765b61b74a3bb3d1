/*
 * Body of the composable lambda registered under key 2084603614, and it draws nothing. When it
 * runs it only opens and closes a trace section; otherwise it skips its group.
 */
package app.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TicketSeatAccessibilityLambda implements Function2 {
    public static final TicketSeatAccessibilityLambda INSTANCE = new TicketSeatAccessibilityLambda();

    @Override
    public Object invoke(Object p1, Object p2) {
        Composer $composer = (Composer) p1;
        int $changed = (Integer) p2;
        // The body runs unless the low two bits of $changed equal 2 while the composer is
        // skipping; for example, $changed 2 while skipping takes the else branch.
        if (($changed & 3) != 2 || !$composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2084603614, $changed, -1, "com.galrotro.emea.sdk.presentation.screen.tickets.initial.ui.ticket.ComposableSingletons$TicketSeatAccessibilityInfoKt.lambda-1.<anonymous> (TicketSeatAccessibilityInfo.kt:43)");
            }

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Skipping jumps past this group so that the composer's slot positions stay aligned.
            $composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
