/*
 * Holds one shared composable lambda under key 2084603614 that wraps
 * TicketSeatAccessibilityLambda.INSTANCE; the false argument means it is not tracked.
 */
package app.compose;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class TicketSeatAccessibilityInfoComposables {
    public static final ComposableLambda ticketSeatAccessibilityLambda = ComposableLambdaKt.composableLambdaInstance(2084603614, false, TicketSeatAccessibilityLambda.INSTANCE);
}
