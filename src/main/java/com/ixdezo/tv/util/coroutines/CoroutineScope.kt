package com.ixdezo.tv.util.coroutines

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposables
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

/** A scope that is cancelled when these disposables are disposed. */
fun CompositeDisposable.coroutineScope(): CoroutineScope =
    CoroutineScope(SupervisorJob() + Dispatchers.Default).also { scope ->
        add(Disposables.fromAction { scope.cancel() })
    }
