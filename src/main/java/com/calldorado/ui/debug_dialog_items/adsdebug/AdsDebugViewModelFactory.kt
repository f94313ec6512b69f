/*
 * Builds AdsDebugViewModel with a repository and two callbacks, ignoring the requested class and
 * the extras.
 */
package com.calldorado.ui.debug_dialog_items.adsdebug

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

class AdsDebugViewModelFactory(
    repository: AdsDebugRepositoryImpl,
    private val onOpenApplovinDebug: () -> Unit,
    private val onOpenApplovinCreativeDebug: () -> Unit,
) : ViewModelProvider.Factory {

    private val repository: AdsDebugRepository = repository

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        return AdsDebugViewModel(
            repository,
            onOpenApplovinDebug,
            onOpenApplovinCreativeDebug
        ) as T
    }

}
