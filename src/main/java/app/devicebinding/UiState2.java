/*
 * Closed set of three stateless UI states, each reachable only through its shared instance field.
 * No subclass overrides equals, so two values match only by reference or by instanceof.
 */
package app.devicebinding;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public abstract class UiState2 {
  @StabilityInferred(parameters = 0)
  public static final class LoadingState2 extends UiState2 {
    public static final LoadingState2 instance = new LoadingState2();
  }

  @StabilityInferred(parameters = 0)
  public static final class EmptyState extends UiState2 {
    public static final EmptyState instance = new EmptyState();
  }

  @StabilityInferred(parameters = 0)
  public static final class ErrorState extends UiState2 {
    public static final ErrorState instance = new ErrorState();
  }
}
