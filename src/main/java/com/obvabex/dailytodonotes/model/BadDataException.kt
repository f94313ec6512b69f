/*
 * An IllegalStateException for bad data that can wrap a SerializationException.
 */
package com.obvabex.dailytodonotes.model

import kotlinx.serialization.SerializationException

class BadDataException (message: String = "", cause: SerializationException? = null) : IllegalStateException (message, cause)
