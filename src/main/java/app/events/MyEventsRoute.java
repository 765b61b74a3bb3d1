/*
 * Singleton RouteCommand whose route is always the constant myEvents; it holds no state, so one
 * shared instance is enough.
 */
package app.events;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class MyEventsRoute implements RouteCommand {
    public static final MyEventsRoute instance = new MyEventsRoute();

    @Override
    public String getRoute() {
        return "myEvents";
    }
}
