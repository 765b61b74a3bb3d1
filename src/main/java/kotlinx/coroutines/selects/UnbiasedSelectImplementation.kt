/*
 * Gives select a random clause order: each invoke overload wraps its clause in a ClauseData and
 * appends it to a shared list instead of registering it, and doSelect shuffles that list and
 * registers every entry before the base selection runs.
 */
package kotlinx.coroutines.selects

import java.util.Collections
import kotlin.PublishedApi

/**
 * A select builder instance with the *unbiased* resolution strategy,
 * randomly shuffling the clauses before registration.
 */
@PublishedApi
internal open class UnbiasedSelectImplementation<R> protected constructor() : SelectImplementation<R>(null) {
    private val clauses: MutableList<ClauseData> = ArrayList()

    /**
     * The finally block empties the list even when a register call throws, so no clause stays
     * behind afterwards.
     */
    private fun runShuffledClauses() {
        try {
            Collections.shuffle(clauses)
            for (i in clauses.indices) {
                clauses[i].register()
            }
        } finally {
            clauses.clear()
        }
    }

    override fun SelectClause0.invoke(block: suspend () -> R) {
        listOf(ClauseData(
            clauseObject,
            regFunc,
            processResFunc,
            PARAM_CLAUSE_0,
            block,
            onCancellationConstructor
        )).let { clauses.addAll(it) }
    }

    override fun <Q> SelectClause1<Q>.invoke(block: suspend (Q) -> R) {
        listOf(ClauseData(
            clauseObject,
            regFunc,
            processResFunc,
            null,
            block,
            onCancellationConstructor
        )).let { clauses.addAll(it) }
    }

    override fun <P, Q> SelectClause2<P, Q>.invoke(param: P, block: suspend (Q) -> R) {
        listOf(ClauseData(
            clauseObject,
            regFunc,
            processResFunc,
            param,
            block,
            onCancellationConstructor
        )).let { clauses.addAll(it) }
    }

    /**
     * Swapping these two calls would run the base selection before any stored clause is
     * registered.
     */
    override suspend fun doSelect(): R {
        runShuffledClauses()
        return super.doSelect()
    }
}
