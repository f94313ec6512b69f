/*
 * Release implementation of BuildTypeBehavior; it adds no members.
 */
package com.obvabex.dailytodonotes.ui.home

class ReleaseBuildTypeBehavior : BuildTypeBehavior
