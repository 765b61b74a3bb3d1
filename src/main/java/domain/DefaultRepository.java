/*
 * Stateless ErrorCause exposed as one shared instance, compared by reference.
 */
package domain;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class DefaultRepository implements ErrorCause {
  public static final DefaultRepository instance = new DefaultRepository();
}
