/*
 * Captures eleven arguments for MyEventsList and replays them each time it is called with a
 * Composer and an Integer. The fields are assigned once in the constructor and are final, so every
 * call passes the same items, spacing, strings, loader, callbacks, modifier, content and size
 * values. Only the two call arguments vary between calls.
 */
package imagelist;

import app.eventstrings.EventStrings;

import app.events.ui.MyEventsListKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import coil.ImageLoader;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ImageListComposable implements Function2 {
  public final List items;
  public final long spacing;
  public final EventStrings state;
  public final boolean enabled;
  public final ImageLoader imageLoader;
  public final Function0 onEmpty;
  public final Function1 onClick;
  public final Modifier modifier;
  public final Function2 content;
  public final int width;
  public final int height;

  public ImageListComposable(List items, long spacing, EventStrings state, boolean enabled, ImageLoader imageLoader, Function0 onEmpty, Function1 onClick, Modifier modifier, Function2 content, int width, int height) {
    this.items = items;
    this.spacing = spacing;
    this.state = state;
    this.enabled = enabled;
    this.imageLoader = imageLoader;
    this.onEmpty = onEmpty;
    this.onClick = onClick;
    this.modifier = modifier;
    this.content = content;
    this.width = width;
    this.height = height;
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    // p1 must be a Composer and p2 a non-null Integer, or the cast or unboxing throws; the
    // captured values go first in constructor order, and MyEventsList's result is returned
    // unchanged.
    return MyEventsListKt.MyEventsList(this.items, this.spacing, this.state, this.enabled, this.imageLoader, this.onEmpty, this.onClick, this.modifier, this.content, this.width, this.height, (Composer) p1, ((Integer) p2).intValue());
  }
}
