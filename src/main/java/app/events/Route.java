/*
 * A navigation command that also exposes its destination as a path string.
 */
package app.events;

public interface Route extends NavigationCommand {
    String getRoute();
}
