/*
 * Wraps a mapping function as a java.util.function.Function and casts its result to a type chosen
 * by kind: 0–1 CreateEntry, 2–3 CredentialEntry, 4–5 Action, 6–7 AuthenticationAction, others
 * BeginGetCredentialOption.
 */
package unnamed

import android.service.credentials.BeginGetCredentialOption
import androidx.credentials.provider.Action
import androidx.credentials.provider.AuthenticationAction
import androidx.credentials.provider.CreateEntry
import androidx.credentials.provider.CredentialEntry

class ResultMapper(
    val mapper: (Any?) -> Any?,
    val kind: Int,
) : java.util.function.Function<Any?, Any?> {
    override fun apply(t: Any?): Any? {
        // A result that is null or of another type makes the cast throw.
        return if (kind == 0 || kind == 1) {
            mapper(t) as CreateEntry
        } else if (kind == 2 || kind == 3) {
            mapper(t) as CredentialEntry
        } else if (kind == 4 || kind == 5) {
            mapper(t) as Action
        } else if (kind == 6 || kind == 7) {
            mapper(t) as AuthenticationAction
        } else {
            mapper(t) as BeginGetCredentialOption
        }
    }
}
