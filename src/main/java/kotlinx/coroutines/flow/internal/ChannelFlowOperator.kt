package kotlinx.coroutines.flow.internal

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.newCoroutineContext

// ChannelFlow implementation that operates on another flow before it is collected
abstract class ChannelFlowOperator<S, T>(
    @JvmField protected val upstream: Flow<S>,
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: BufferOverflow
) : ChannelFlow<T>(context, capacity, onBufferOverflow) {

    /**
     * Subclasses apply their operation here; it is called directly on the fast path and with a
     * channel-sending collector on the slow path.
     */
    protected abstract suspend fun collectUpstream(collector: FlowCollector<T>)

    // upstream = the flow to which this ChannelFlowOperator applies an operation
    // downstream = the flow that will collect to this ChannelFlowOperator
    // This method is called by a downstream collector in order to start collection of the flow.
    // It first establishes a flow context and a channel, then it starts the flow collection
    override suspend fun collect(collector: FlowCollector<T>) {
        // fast path when only collecting is needed
        if (capacity == Channel.OPTIONAL_CHANNEL) {
            val collectContext = coroutineContext
            val newContext = collectContext.newCoroutineContext(context) // compute resulting collect context
            // #1: if the resulting context happens to be exactly the same as it was before (very common case)
            if (newContext == collectContext)
                // Same context as the collector, so no channel is needed and upstream runs inline.
                return collectUpstream(collector)
            // #2: if we don't need to change the executing thread it can run in the current thread
            if (newContext[ContinuationInterceptor] == collectContext[ContinuationInterceptor])
                // Only non-dispatcher elements differ, so upstream can switch context without a
                // thread hop or buffering.
                return collectWithContextUndispatched(collector, newContext)
        }
        // slow path when we need to buffer collect between different context or dispatchers
        super.collect(collector)
    }

    /**
     * The collector is wrapped with the caller's original context so that downstream emissions run
     * in that context, not in newContext.
     */
    private suspend fun collectWithContextUndispatched(
        collector: FlowCollector<T>,
        newContext: CoroutineContext
    ) {
        // invoke withContextUndispatched to execute the upstream collected in this context
        withContextUndispatched(newContext, collector.withUndispatchedContextCollector(coroutineContext), block = { collectUpstream(it) })
    }

    /**
     * Slow path: upstream values are sent into the producer's channel.
     */
    override suspend fun produceInto(scope: ProducerScope<T>) = collectUpstream(SendingCollector(scope))

    override fun toString(): String = "$upstream -> ${super.toString()}"
}
