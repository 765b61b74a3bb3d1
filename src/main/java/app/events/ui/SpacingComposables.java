/*
 * Places a Compose Spacer whose modifier comes from SizeKt.i applied to the receiver modifier and
 * the height passed through Dp.f; $changed is handed straight on.
 */
package app.events.ui;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;

public final class SpacingComposables {
    public static final void Spacer(float height, Modifier.Companion $this$Spacer, Composer $composer, int $changed) {
        SpacerKt.Spacer(SizeKt.i($this$Spacer, Dp.f(height)), $composer, $changed);
    }
}
