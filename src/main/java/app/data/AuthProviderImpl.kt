/*
 * Manages a user's auth token: it logs in with a username and password or with an SSO token,
 * caches the result in memory and serves it until it expires. Every public entry point runs its
 * work under one coroutine Mutex. The private helpers are therefore called with the lock already
 * held. Each successful API response is turned into an AuthToken by callAuthApi and then stored by
 * saveAuthInfo, which also writes to the session repository and triggers a configuration refresh.
 */
package app.data

import analytics.AuthNotifier
import app.config.ConfigUpdater
import app.listener.NavigationListener
import auth2.AuthenticationInfo
import auth2.AuthenticationResponse
import auth2.SsoError
import domain.ApiResult
import domain.AuthenticationProvider
import domain.ErrorCause
import domain.ErrorResponse
import domain.ItemDataSource
import domain.SessionRepository
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class AuthProviderImpl(
    val authRepository: ItemDataSource,
    private val localRepository: SessionRepository,
    private val authenticationInfoChangeNotifier: AuthNotifier,
    private val sdkConfigurationUpdateService: ConfigUpdater,
    private val logger: NavigationListener
) : AuthenticationProvider {

    private val mutex: Mutex = Mutex()
    /**
     * Null until the first successful authentication. Only saveAuthInfo writes it, and it is read
     * under the mutex. No code here clears it, so an expired entry stays until it is replaced.
     */
    private var cachedAuthInfo: AuthToken? = null

    override suspend fun loginWithCredentials(
        username: String,
        password: String
    ): ApiResult<Unit, ErrorResponse> = mutex.withLock {
        logMessage("Authenticate with username/password is called.")
        when (val tokenResult = callAuthApi { authRepository.login(username, password) }) {
            is ApiResult.Success -> {
                saveAuthInfo(tokenResult.payload)

                logMessage("User is authenticated via username/password. Removing SSO token...")
                // Runs only on success and after saveAuthInfo has finished. A failed login leaves
                // the repository untouched.
                localRepository.reset()
                ApiResult.Success(Unit)
            }
            is ApiResult.Failure -> ApiResult.Failure(tokenResult.cause)
        }
    }

    override suspend fun authenticate(token: String): ApiResult<Unit, ErrorResponse> = mutex.withLock {
        logMessage("Authenticate with SSO token is called.")
        when (val authResult = authenticateWithSso(token)) {
            is ApiResult.Success -> {
                logMessage("Authentication is successful, saving token.")
                // refreshSession reads this value back through getUserId and uses it as the SSO
                // token.
                localRepository.setTenantId(token)
                ApiResult.Success(Unit)
            }
            is ApiResult.Failure -> ApiResult.Failure(authResult.cause)
        }
    }

    /**
     * Checks the cache under the lock, then releases it and logs. On a miss it locks again and
     * re-checks, so a caller that waited behind another refresh can reuse the token that refresh
     * just saved.
     */
    override suspend fun refreshSession(): ApiResult<AuthenticationInfo, ErrorCause> {
        logMessage("Authentication Info is requested.")

        // TODO: Create more readable function!
        return mutex.withLock {
            cachedAuthInfo
        }?.takeIf {
            // Both sides are epoch milliseconds. A token whose expiresAt equals the current time
            // counts as expired.
            it.expiresAt > Date().time
        }?.let {
            logMessage("Returning previous authentication info as it is still valid.")
            ApiResult.Success(it.toPublicAuthInfo())
        } ?: run {
            logMessage("Previous authentication info is empty/expired. Executing authentication request for updating it.")
            // The cache is checked again and the network call and save run under the mutex, so
            // concurrent refreshes make a single API call.
            mutex.withLock {
            cachedAuthInfo?.takeIf { it.expiresAt > Date().time }?.let {
                ApiResult.Success<AuthenticationInfo, ErrorCause>(it.toPublicAuthInfo())
            } ?: localRepository.getUserId()?.let { ssoToken ->
                when (val authResult = authenticateWithSso(ssoToken)) {
                    is ApiResult.Success -> {
                        logMessage("SSO token authentication is successful. Returning new authentication info.")
                        ApiResult.Success(authResult.payload.toPublicAuthInfo())
                    }
                    is ApiResult.Failure -> {
                        logger.onCancelWith(
                            "[AuthenticationProvider]: SSO token authentication is failed. Cause: ${authResult.cause}"
                        )
                        // The cast assumes authenticateWithSso fails only with ErrorResponse,
                        // which its return type guarantees.
                        ApiResult.Failure(SsoError.SsoAuthError(cause = authResult.cause as ErrorResponse))
                    }
                }
            } ?: ApiResult.Failure<AuthenticationInfo, ErrorCause>(SsoError.SsoUnknown).also {
                logger.onCancelWith("[AuthenticationProvider]: Cannot authenticate. SSO token was not found!")
            }
            }
        }
    }

    /**
     * Runs with the mutex held (authenticate and refreshSession), so it must not
     * lock itself: kotlinx Mutex is not reentrant and would deadlock.
     */
    private suspend fun authenticateWithSso(ssoToken: String): ApiResult<AuthToken, ErrorResponse> {
        logMessage("Authenticating with sso token.")
        return callAuthApi { authRepository.ssoAuth(ssoToken) }.also { authResult ->
            when (authResult) {
                is ApiResult.Success -> {
                    saveAuthInfo(authResult.payload)
                }
                is ApiResult.Failure -> {
                    if (authResult.cause is ErrorResponse.BadResponse) {
                        val errorResponse = authResult.cause as ErrorResponse.BadResponse
                        // The repository is reset only for this API error code or for HTTP 500.
                        // Any other failure, including a BadResponse with a different code, keeps
                        // the stored data.
                        if (errorResponse.apiErrorCode == "IDX10223" || errorResponse.httpCode == 500) {
                            localRepository.reset()
                        }
                    }
                    authResult
                }
            }
        }
    }

    /**
     * Maps the raw AuthenticationResponse to an AuthToken with an absolute expiry time and logs
     * any failure. It does no locking and does not save the token.
     */
    private suspend fun callAuthApi(fetchTokenLambda: suspend () -> ApiResult<AuthenticationResponse, ErrorResponse>): ApiResult<AuthToken, ErrorResponse> {
        return fetchTokenLambda().let { authTokenResponse ->
            when (authTokenResponse) {
                is ApiResult.Success -> {
                    logMessage("Authentication api call is successful.")
                    val expiry = authTokenResponse.payload
                    // The token is treated as expiring 20 seconds before the server's stated lifetime.
                    val expiresAt = Date().time + (expiry.expiresIn.minus(20) * 1000L)
                    ApiResult.Success(
                        AuthToken(
                            authToken = expiry.accessToken,
                            tokenType = expiry.tokenType,
                            expiresAt = expiresAt,
                            userId = expiry.userId,
                            tenantId = expiry.tenantId,
                            crmId = expiry.crmId,
                        )
                    )
                }
                is ApiResult.Failure -> {
                    logger.onCancelWith(
                        "[AuthenticationProvider]: Authentication api call is failed. Cause: ${authTokenResponse.cause}"
                    )
                    ApiResult.Failure(authTokenResponse.cause)
                }
            }
        }
    }

    /**
     * The crmId is written and the cache set before the user check, so the comparison below reads
     * the value that was just stored.
     */
    private suspend fun saveAuthInfo(token: AuthToken) {
        logMessage("Saving new authentication info.")

        with(SimpleDateFormat("dd/MM/yyyy, HH:mm:ss.SSS", Locale.UK)) {
            logMessage("New token will expire at: ${format(Date(token.expiresAt))}")
        }

        localRepository.setCrmId(token.crmId)
        cachedAuthInfo = token

        // The block runs whenever getCrmId returns something not equal to token.userId, including
        // null. It stores the userId, clears local data and starts the notifier.
        localRepository.getCrmId().takeUnless { it == token.userId }?.let {
            logMessage("User has changed! Resetting caches.")
            localRepository.setUserId(token.userId)
            localRepository.clearLocalData()

            authenticationInfoChangeNotifier.start()

            token
        }

        // Called on every save. The lambda stops the notifier, and when it runs is decided by
        // refreshConfiguration.
        sdkConfigurationUpdateService.refreshConfiguration(
            token.toPublicAuthInfo()
        ) {
            authenticationInfoChangeNotifier.stop()
        }
    }

    private fun AuthToken.toPublicAuthInfo(): AuthenticationInfo = AuthenticationInfo(
        authenticationToken = authToken,
        typedAuthenticationToken = "$tokenType $authToken",
        userId = userId,
        tenantId = tenantId
    )

    /**
     * Adds the provider prefix and sends the message through onConfirmWith, while failures go
     * through onCancelWith.
     */
    private fun logMessage(message: String) {
        logger.onConfirmWith("[AuthenticationProvider]: $message")
    }
}
