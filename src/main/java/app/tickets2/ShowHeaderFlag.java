/*
 * Immutable holder of a single boolean, fixed when the object is constructed.
 */
package app.tickets2;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class ShowHeaderFlag {
  public final boolean enabled;

  public ShowHeaderFlag(boolean enabled) {
    this.enabled = enabled;
  }
}
