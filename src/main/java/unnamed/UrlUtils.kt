package unnamed

// The id is the last path segment, or the one before it in fontanka builds
fun String.parseIdFromUrl(): Long {
    // Drops the last 10 characters before splitting on "/". Input of 9 characters or fewer throws,
    // and a non-numeric segment throws NumberFormatException.
    val parts =
        substring(0, lastIndex - 9).split("/")
    return if ("region93".contains("fontanka")) {
        parts[parts.size - 2].toLong()
    } else {
        parts.last().toLong()
    }
}

fun String.isHttpUrl(): Boolean {
    return startsWith("http")
}
