/*
 * Keeps UnauthorisedDeviceHandler objects in a public list; addModalState appends in call order,
 * keeping duplicates and nulls.
 */
package app.device;

import androidx.compose.runtime.internal.StabilityInferred;

import app.access.UnauthorisedDeviceHandler;

import java.util.ArrayList;

@StabilityInferred(parameters = 0)
public final class PendingQueue {
  public final ArrayList<UnauthorisedDeviceHandler> items = new ArrayList<>();

  public void addModalState(UnauthorisedDeviceHandler handler) {
    items.add(handler);
  }
}
