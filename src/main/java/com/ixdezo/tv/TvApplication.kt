package com.ixdezo.tv

import android.app.Application
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp(Application::class)
class TvApplication : Hilt_TvApplication()
