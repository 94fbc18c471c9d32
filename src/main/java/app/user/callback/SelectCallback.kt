/*
 * Listener that reports an item of type T with its new selection state.
 */
package app.user.callback

public interface SelectCallback<T> {
    public fun onSelected(data: T, select: Boolean)
}
