/*
 * Serializable container for a salt, a nonce and a ciphertext, all stored as strings.
 */
package com.obvabex.dailytodonotes.model

import kotlinx.serialization.Serializable

@Serializable
data class EncryptedNotesData(
    val salt: String,
    val nonce: String,
    val ciphertext: String
)
