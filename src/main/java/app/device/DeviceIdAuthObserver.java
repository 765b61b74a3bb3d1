/*
 * Starts device id re-verification each time authentication info is updated. onAuthUpdated uses
 * the injected service for two things: it writes a log line through the service's logger, then
 * launches a coroutine on the service's own scope. That coroutine runs DeviceVerificationLambda
 * built from the same service. Clearing authentication starts no work.
 */
package app.device;

import analytics.AuthListener;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class DeviceIdAuthObserver implements AuthListener {
  public final DeviceVerificationService verifier;

  public DeviceIdAuthObserver(DeviceVerificationService verifier) {
    this.verifier = verifier;
  }

  @Override
  public final void onAuthUpdated() {
    DeviceVerificationService service = this.verifier;
    service.getLogger().log("[DeviceIdVerificationBackgroundService]: Authentication info is updated. Starting device id re-verification..");
    // launch returns at once, so this callback does not wait for verification; the empty context
    // adds nothing to the scope's context, and the default start schedules the coroutine right
    // away.
    BuildersKt.launch(service.getCoroutineScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
        (scope, continuation) -> new DeviceVerificationLambda(service).invoke(continuation));
  }

  @Override
  public final void onAuthCleared() {
  }
}
