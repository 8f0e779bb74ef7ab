/*
 * A LiveData for one-off events that can be cleared after delivery.
 */
package livedata

import androidx.lifecycle.MutableLiveData

/**
 * A LiveData of one-off events; reset drops the last event so it is not delivered again.
 */
class EventChannel<T> : MutableLiveData<T>() {
    /** Clears the value, now (on the main thread) or posted. */
    fun reset(post: Boolean) {
        // postValue works from any thread, while setting value must happen on the main thread.
        if (post) postValue(null) else value = null
    }
}
