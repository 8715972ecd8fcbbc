package app.coroutine

import androidx.constraintlayout.widget.ConstraintLayout

/**
 * Layout params that anchor a view's four edges to other views in a ConstraintLayout, by id; 0 is
 * the parent. A parent of another kind keeps only the width and height.
 */
class AnchoredLayoutParams(width: Int, height: Int) : ConstraintLayout.LayoutParams(width, height) {
    /**
     * Writes the ConstraintLayout field itself, so setting an anchor replaces any earlier
     * constraint on that edge.
     */
    var startAnchor: Int
        get() = startToStart
        set(value) { startToStart = value }
    var topAnchor: Int
        get() = topToTop
        set(value) { topToTop = value }
    /**
     * Uses end rather than right, so the anchor follows the layout direction.
     */
    var endAnchor: Int
        get() = endToEnd
        set(value) { endToEnd = value }
    var bottomAnchor: Int
        get() = bottomToBottom
        set(value) { bottomToBottom = value }
}
