package images

/** The sizes an image is fetched in from the server, as the box (pixels) it is fitted within. */
enum class ImageSize(val width: Int, val height: Int) {
    /** The stored image as it is (no box). */
    ORIGINAL(0, 0),
    /** A grid preview. */
    THUMBNAIL(256, 256)
}
