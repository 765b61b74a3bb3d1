package taldezo;

import com.wonderpush.sdk.inappmessaging.internal.ProgramaticContextualTriggers;

import io.reactivex.FlowableEmitter;

/**
 * Wraps the FlowableEmitter it is built with, and that emitter stays fixed for the listener's
 * lifetime.
 */
public final class InAppTriggerListener implements ProgramaticContextualTriggers.Listener {
  public final FlowableEmitter emitter;

  public InAppTriggerListener(FlowableEmitter emitter) {
    this.emitter = emitter;
  }
}
