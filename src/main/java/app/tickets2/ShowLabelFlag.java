/*
 * Immutable holder of a single boolean, fixed when the object is constructed.
 */
package app.tickets2;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class ShowLabelFlag {
  public final boolean enabled;

  public ShowLabelFlag(boolean enabled) {
    this.enabled = enabled;
  }
}
