/*
 * Converter whose output is the same reference as its input, so a null input gives null.
 */
package converters;

import analytics.Converter2;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class IdentityConverter<T> implements Converter2<T, T> {
  @Override
  public final T convert(T value) {
    return value;
  }
}
