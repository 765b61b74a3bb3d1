package domain

// Sealed class to represent success or failure
sealed class ApiResult<out T, out E : ErrorCause> {
    data class Success<out T, out E : ErrorCause>(val payload: T) : ApiResult<T, E>()
    /**
     * Covariant parameters let Failure<Nothing, E> stand in for any ApiResult<T, E>.
     */
    data class Failure<out T, out E : ErrorCause>(val cause: E) : ApiResult<T, E>()
}
