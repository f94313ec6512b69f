/*
 * Base class for operators that turn an upstream Flow<S> f into a Flow<T>, with each subclass
 * supplying the abstract k. collect can call k straight from the collecting coroutine when c is -3
 * and the contexts allow, skipping ChannelFlow's own collect. e hands k a SendingCollector built
 * on the ProducerScope, so both paths share the same k.
 */
package kotlinx.coroutines.flow.internal

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.b
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.internal.b

public abstract class ChannelFlowOperator<S, T>(
    capacity: Int,
    context: CoroutineContext,
    onBufferOverflow: BufferOverflow,
    @JvmField public val f: Flow<S>
) : ChannelFlow<T>(context, capacity, onBufferOverflow) {

    final override suspend fun collect(collector: FlowCollector<T>) {
        // capacity -3: try to collect directly, without a channel
        if (c == -3) {
            val collectContext = coroutineContext
            val newContext = collectContext.b(b)
            // When collectContext.b(b) equals the current context, k gets the caller's collector
            // directly, with no wrapping and no context change.
            if (newContext == collectContext) {
                return k(collector)
            }
            // Contexts that differ but share one ContinuationInterceptor take this path; any other
            // difference, or c other than -3, falls to super.collect.
            if (newContext[ContinuationInterceptor] == collectContext[ContinuationInterceptor]) {
                val safeCollector = if (collector !is SendingCollector && collector !is NopCollector) {
                    UndispatchedContextCollector(collector, collectContext)
                } else collector
                return a(newContext, safeCollector, b(newContext)) { k(it) }
            }
        }
        // otherwise use the base implementation
        return super.collect(collector)
    }

    public final override suspend fun e(scope: ProducerScope<T>) =
        k(SendingCollector(scope))

    /**
     * Collects values into [collector].
     */
    public abstract suspend fun k(collector: FlowCollector<T>)

    public final override fun toString(): String = "$f -> ${super.toString()}"
}
