/*
 * Passes the checked key with a JSON null to the user cache's a method, under a lock.
 */
package app.core

import com.braze.BrazeUser
import com.braze.support.ValidationUtils
import org.json.JSONObject

class UserCacheKeyWriter(private val user: BrazeUser, private val key: String) {
    fun write() {
        with(user.userCache) {
            // Here this is the cache, as set by with.
            synchronized(this) {
                a(
                    ValidationUtils.ensureBrazeFieldLength(key),
                    JSONObject.NULL,
                )
            }
        }
    }
}
