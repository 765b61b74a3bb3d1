/*
 * Captures a ScreenState.Initial value, an image loader, eight callbacks and a placeholder int,
 * then passes them to futureEventDetailsScreenRecomposed each time it is called with a Composer
 * and an Integer. Seven callbacks take one argument and onRetry takes none. Every field is final,
 * so repeated calls render with the same inputs.
 */
package telvanor;

import app.tickets.EventDetailsScreenKt;
import app.tickets.ScreenState;

import androidx.compose.runtime.Composer;

import coil.ImageLoader;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ImageComposable implements Function2 {
  public final ScreenState.Initial state;
  public final ImageLoader imageLoader;
  public final Function1 onStart;
  public final Function1 onSuccess;
  public final Function1 onError;
  public final Function1 onCancel;
  public final Function1 onProgress;
  public final Function1 onDispose;
  public final Function1 onTransform;
  /**
   * onRetry is the one zero-argument callback.
   */
  public final Function0 onRetry;
  public final int placeholderRes;

  public ImageComposable(ScreenState.Initial state, ImageLoader imageLoader, Function1 onStart, Function1 onSuccess, Function1 onError, Function1 onCancel, Function1 onProgress, Function1 onDispose, Function1 onTransform, Function0 onRetry, int placeholderRes) {
    this.state = state;
    this.imageLoader = imageLoader;
    this.onStart = onStart;
    this.onSuccess = onSuccess;
    this.onError = onError;
    this.onCancel = onCancel;
    this.onProgress = onProgress;
    this.onDispose = onDispose;
    this.onTransform = onTransform;
    this.onRetry = onRetry;
    this.placeholderRes = placeholderRes;
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    // Arguments follow field order, then the Composer and the unboxed Integer; a wrong type for p1
    // or a null p2 throws before the screen function runs, and its result is returned unchanged.
    return EventDetailsScreenKt.futureEventDetailsScreenRecomposed(this.state, this.imageLoader, this.onStart, this.onSuccess, this.onError, this.onCancel, this.onProgress, this.onDispose, this.onTransform, this.onRetry, this.placeholderRes, (Composer) p1, ((Integer) p2).intValue());
  }
}
