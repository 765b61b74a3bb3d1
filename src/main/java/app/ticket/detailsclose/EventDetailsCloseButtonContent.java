/*
 * Draws the same close_event_details_icon image as CloseButtonContent, with the stored label as
 * content description; only its trace key, -2061259207, differs.
 */
package app.ticket.detailsclose;

import androidx.compose.foundation.ImageKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import coil.compose.SingletonAsyncImagePainterKt;

import com.galrotro.emea.sdk.AppResources;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EventDetailsCloseButtonContent implements Function2<Composer, Integer, Unit> {
    public final String label;

    public EventDetailsCloseButtonContent(String label) {
        this.label = label;
    }

    @Override
    public Unit invoke(Composer p1, Integer p2) {
        Composer composer = (Composer) p1;
        int changed = (Integer) p2;
        // The body runs unless the low two bits of changed equal 2 while the composer is skipping;
        // for example, changed 2 with skipping true goes to skipToGroupEnd.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2061259207, changed, -1, "com.galrotro.emea.sdk.presentation.screen.tickets.initial.ui.EventDetailsCloseButton.<anonymous> (EventDetailsCloseButton.kt:21)");
            }

            ImageKt.Image(SingletonAsyncImagePainterKt.a(AppResources.drawable.close_event_details_icon, null, null, null, 0, composer, 0, 30), this.label, null, null, null, 0.0F, null, composer, 0, 124);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Skipping keeps the composer's slot table in step without drawing the image again.
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
