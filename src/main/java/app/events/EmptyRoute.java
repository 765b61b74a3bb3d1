/*
 * Stateless singleton navigation command with no route string, shared through instance.
 */
package app.events;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class EmptyRoute implements NavigationCommand {
    public static final EmptyRoute instance = new EmptyRoute();
}
