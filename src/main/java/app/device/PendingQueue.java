package app.device;

import androidx.compose.runtime.internal.StabilityInferred;

import java.util.ArrayList;

@StabilityInferred
public final class PendingQueue {
  /**
   * A mutable list exposed as a public field; this class adds no access rules.
   */
  public final ArrayList items = new ArrayList();
}
