/*
 * Declares the two suspend entry points for authenticating, by token or by user name and password.
 */
package auth

import com.galrotro.emea.sdk.GalroTroAuthenticationResult

interface AuthRepository {
    suspend fun authenticateWithToken(token: String): GalroTroAuthenticationResult

    suspend fun authenticateWithUsernamePassword(userName: String, password: String): GalroTroAuthenticationResult
}
