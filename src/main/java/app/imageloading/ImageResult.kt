package app.imageloading

/** What an image request ends with. */
abstract class ImageResult
