package com.obvabex.dailytodonotes.ui

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.savedstate.SavedStateRegistryOwner
import unnamed.DeferredAction
import unnamed.ViewModelStoreFactory

/**
 * View models built by the injected assisted factories through DeferredAction kind 1: create gets
 * the SavedStateHandle, into which the screen's arguments (a fragment's arguments, an activity's
 * intent extras) are put first where no saved value has them.
 */
@Suppress("DEPRECATION")
fun <VM : ViewModel> savedStateFactory(
    owner: SavedStateRegistryOwner,
    arguments: Bundle?,
    create: (SavedStateHandle) -> VM,
): ViewModelProvider.Factory = DeferredAction(1, { owner }, { handle: SavedStateHandle ->
    arguments?.keySet()?.forEach { key -> if (!handle.contains(key)) handle[key] = arguments.get(key) }
    create(handle)
}).invoke() as ViewModelProvider.Factory

@Suppress("UNCHECKED_CAST")
inline fun <reified VM : ViewModel> Fragment.viewModel(noinline create: (SavedStateHandle) -> VM): Lazy<VM> =
    ViewModelLazy(VM::class, ViewModelStoreFactory({ this }, 1) as () -> ViewModelStore,
        { savedStateFactory(this, arguments, create) })

/** Scoped to the activity, so every screen of it shares one instance. */
@Suppress("UNCHECKED_CAST")
inline fun <reified VM : ViewModel> Fragment.activityViewModel(noinline create: (SavedStateHandle) -> VM): Lazy<VM> =
    ViewModelLazy(VM::class, ViewModelStoreFactory({ requireActivity() }, 1) as () -> ViewModelStore,
        { savedStateFactory(requireActivity(), requireActivity().intent?.extras, create) })

@Suppress("UNCHECKED_CAST")
inline fun <reified VM : ViewModel> ComponentActivity.viewModel(noinline create: (SavedStateHandle) -> VM): Lazy<VM> =
    ViewModelLazy(VM::class, ViewModelStoreFactory({ this }, 1) as () -> ViewModelStore,
        { savedStateFactory(this, intent?.extras, create) })
