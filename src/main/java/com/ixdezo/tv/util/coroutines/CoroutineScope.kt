package com.ixdezo.tv.util.coroutines

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposables
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

/**
 * A scope that is cancelled when these disposables are disposed. Its coroutines run one at a time,
 * in the order they were launched.
 */
fun CompositeDisposable.coroutineScope(): CoroutineScope =
    CoroutineScope(SupervisorJob() + Dispatchers.IO.limitedParallelism(1)).also { scope ->
        add(Disposables.fromAction { scope.cancel() })
    }
