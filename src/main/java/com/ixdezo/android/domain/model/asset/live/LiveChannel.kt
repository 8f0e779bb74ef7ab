package com.ixdezo.android.domain.model.asset.live

import images.ImagePool

/**
 * A live TV channel.
 */
data class LiveChannel(val uuid: String, val name: String, val imagePool: ImagePool? = null)
