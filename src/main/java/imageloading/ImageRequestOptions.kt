package imageloading

/** The image loader's request options, under the name the dialogs use. */
typealias ImageRequestOptions = com.bumptech.glide.request.RequestOptions
