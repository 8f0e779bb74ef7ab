package event

import androidx.lifecycle.MutableLiveData

/** The events a view model sends to its screen. */
class EventChannel : MutableLiveData<Any>()
