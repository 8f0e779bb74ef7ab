package com.ixdezo.android.domain.model.asset.live

import com.ixdezo.android.domain.model.image.ImagePool

/**
 * A live TV channel.
 */
data class LiveChannel(val uuid: String, val name: String, val imagePool: ImagePool? = null)
