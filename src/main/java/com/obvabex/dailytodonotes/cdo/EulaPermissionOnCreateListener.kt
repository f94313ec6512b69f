package com.obvabex.dailytodonotes.cdo

import com.calldorado.CalldoradoApplication

/**
 * Set on the after-call SDK before its USA legislation dialog opens from the agreement screen; the
 * SDK's settings fragments report to it, and the app needs no action from them.
 */
class EulaPermissionOnCreateListener : CalldoradoApplication.FragmentsListener
