package domain

/**
 * What an ApiResult.Failure carries: each kind of failure the SDK's calls report.
 */
interface ErrorCause
