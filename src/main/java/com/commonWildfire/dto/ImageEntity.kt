/*
 * Its only field defaults, so it can be built with no arguments.
 */
package com.commonWildfire.dto

data class ImageEntity(val url: String? = null)
