/*
 * Singleton RouteCommand with the constant route unauthorisedDevice; it implements RouteCommand
 * rather than Route, like MyEventsRoute.
 */
package app.events;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class UnauthorisedDeviceRoute implements RouteCommand {
    public static final UnauthorisedDeviceRoute instance = new UnauthorisedDeviceRoute();

    @Override
    public String getRoute() {
        return "unauthorisedDevice";
    }
}
