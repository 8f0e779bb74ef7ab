package handler

/** The playback screens' error handler, under the package the VOD panel names (Java sees no typealias). */
interface ErrorHandler : errors.ErrorHandler
