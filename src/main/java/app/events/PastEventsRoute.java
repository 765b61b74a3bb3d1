/*
 * Singleton Route that returns the fixed path pastEvents; because it implements Route, it is also
 * a NavigationCommand.
 */
package app.events;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class PastEventsRoute implements Route {
    public static final PastEventsRoute instance = new PastEventsRoute();

    @Override
    public String getRoute() {
        return "pastEvents";
    }
}
