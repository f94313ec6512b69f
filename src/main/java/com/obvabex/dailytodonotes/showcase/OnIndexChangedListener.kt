/*
 * An empty marker interface with no members, implemented by ShowcaseActivity.
 */
package com.obvabex.dailytodonotes.showcase

interface OnIndexChangedListener
