/*
 * Adds past-event entries to a lazy list by calling addPastEvents with the received LazyListScope
 * first and the six captured, final values after it.
 */
package imagelist;

import app.eventstrings.EventStrings;

import app.events.ui.PastEventsListKt;

import androidx.compose.foundation.lazy.LazyListScope;

import coil.ImageLoader;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ImageListItems implements Function1 {
  public final List items;
  public final boolean enabled;
  public final Function0 onEmpty;
  public final ImageLoader imageLoader;
  public final EventStrings state;
  public final Function1 onClick;

  public ImageListItems(List items, boolean enabled, Function0 onEmpty, ImageLoader imageLoader, EventStrings state, Function1 onClick) {
    this.items = items;
    this.enabled = enabled;
    this.onEmpty = onEmpty;
    this.imageLoader = imageLoader;
    this.state = state;
    this.onClick = onClick;
  }

  @Override
  public final Object invoke(Object p1) {
    // Whatever addPastEvents yields is discarded and Unit.INSTANCE is returned, so the object
    // works as a Kotlin lambda that returns no value. A non-LazyListScope argument makes the cast
    // throw.
    PastEventsListKt.addPastEvents((LazyListScope) p1, this.items, this.enabled, this.onEmpty, this.imageLoader, this.state, this.onClick);
    return Unit.INSTANCE;
  }
}
