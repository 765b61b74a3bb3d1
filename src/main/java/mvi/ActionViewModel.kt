/*
 * Base ViewModel that launches actions in viewModelScope on the Default dispatcher and routes
 * uncaught exceptions to the subclass's onError.
 */
package mvi

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

abstract class ActionViewModel :ViewModel() {


     /**
      * Added to every launchAction context, so an uncaught failure there reaches onError instead
      * of the default handler.
      */
     val exceptionHandler :CoroutineExceptionHandler = ErrorHandlerElement()

    /**
     * Returns the Job so callers can cancel or join it, and the work is also cancelled when
     * viewModelScope is cleared.
     */
    fun launchAction(action:suspend CoroutineScope.() -> Unit) :Job{
        return viewModelScope.launch(context = Dispatchers.Default + exceptionHandler){
           action()
        }
    }


     /**
      * Inner, so it can call the enclosing view model's onError, and keyed by
      * CoroutineExceptionHandler so it fills that context slot.
      */
     private inner class ErrorHandlerElement :CoroutineExceptionHandler,
         AbstractCoroutineContextElement(CoroutineExceptionHandler){
         override fun handleException(context: CoroutineContext, exception: Throwable) {
             onError(exception)
         }
     }

    /**
     * May run on a Default dispatcher thread rather than the main thread.
     */
    abstract fun onError(throwable: Throwable)
}
