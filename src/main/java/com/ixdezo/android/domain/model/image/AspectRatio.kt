/*
 * Image aspect ratios; Aspect_NONE is the only one defined.
 */
package com.ixdezo.android.domain.model.image

enum class AspectRatio { Aspect_NONE }
