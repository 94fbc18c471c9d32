package app.ui.click

/**
 *  带索引和值的回调
 *
 * @param T 值的类型
 */
fun interface IndexedCallback<T> {
    /**
     * A fun interface, so a lambda taking index and value fits.
     */
    fun onItem(index: Int, value: T)
}
