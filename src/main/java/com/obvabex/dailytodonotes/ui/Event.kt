package com.obvabex.dailytodonotes.ui

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * A value that is handled once: observers take it with getContentIfNotHandled().
 */
class Event<out T>(private val content: T) {
    var hasBeenHandled = false
        private set

    fun getContentIfNotHandled(): T? =
        if (hasBeenHandled) null else content.also { hasBeenHandled = true }

    fun peekContent(): T = content
}

fun <T> setEvent(event: MutableLiveData<Event<T>>, value: T) {
    event.value = Event(value)
}

fun emit(event: MutableLiveData<Event<Unit>>) {
    event.value = Event(Unit)
}

/**
 * Runs action once for each event, with its content (which may be null).
 */
@Suppress("UNCHECKED_CAST")
fun <T> LiveData<Event<T>>.observeEvent(owner: LifecycleOwner, action: (T) -> Any?) {
    observe(owner) { event ->
        if (!event.hasBeenHandled) action(event.getContentIfNotHandled() as T)
    }
}
