package taldezo;

import com.wonderpush.sdk.inappmessaging.internal.ProgramaticContextualTriggers;
import com.wonderpush.sdk.inappmessaging.model.EventOccurrence;

import io.reactivex.FlowableEmitter;

/**
 * Wraps the FlowableEmitter it is built with, and that emitter stays fixed for the listener's
 * lifetime. Each programmatic trigger is emitted on it.
 */
public final class InAppTriggerListener implements ProgramaticContextualTriggers.Listener {
  public final FlowableEmitter emitter;

  public InAppTriggerListener(FlowableEmitter emitter) {
    this.emitter = emitter;
  }

  @Override
  public void onEventTrigger(EventOccurrence eventOccurrence) {
    this.emitter.onNext(eventOccurrence);
  }
}
