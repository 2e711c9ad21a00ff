package unnamed

import android.view.View

fun View.gone() {
    visibility = View.GONE
}

/**
 * true shows the view, false hides it (GONE).
 */
fun View.visible(visible: Boolean = true) {
    visibility = if (visible) View.VISIBLE else View.GONE
}
