/*
 * Adds event entries to a lazy list: invoke forwards eight captured values and the LazyListScope
 * it receives to addEventItems. The captured values are final, so each call adds entries built
 * from the same items, strings, spacing, loader, callbacks, flag and header.
 */
package imagelist;

import app.eventstrings.EventStrings;

import app.events.ui.MyEventsListKt;

import androidx.compose.foundation.lazy.LazyListScope;

import coil.ImageLoader;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ImageListContent implements Function1 {
  public final List items;
  public final EventStrings state;
  public final long spacing;
  public final ImageLoader imageLoader;
  public final Function1 onClick;
  public final Function0 onEmpty;
  public final boolean enabled;
  public final Function2 header;

  public ImageListContent(List items, EventStrings state, long spacing, ImageLoader imageLoader, Function1 onClick, Function0 onEmpty, boolean enabled, Function2 header) {
    this.items = items;
    this.state = state;
    this.spacing = spacing;
    this.imageLoader = imageLoader;
    this.onClick = onClick;
    this.onEmpty = onEmpty;
    this.enabled = enabled;
    this.header = header;
  }

  @Override
  public final Object invoke(Object p1) {
    // The argument must be a LazyListScope or the cast throws; it goes last, after the captured
    // values, and addEventItems' return value is passed back unchanged.
    return MyEventsListKt.addEventItems(this.items, this.state, this.spacing, this.imageLoader, this.onClick, this.onEmpty, this.enabled, this.header, (LazyListScope) p1);
  }
}
