package com.obvabex.dailytodonotes.ui.home

/**
 * What differs between build types on home. The release build adds nothing.
 */
interface BuildTypeBehavior
