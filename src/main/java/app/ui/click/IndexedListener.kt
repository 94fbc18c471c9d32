package app.ui.click

/**
 * 通用带索引和值的回调接口
 *
 * @param T 数据类型
 */
fun interface IndexedListener<T> {
    /**
     * A fun interface, so a lambda taking index and value fits.
     */
    fun onEntry(index: Int, value: T)
}
