/*
 * Empty base interface that ContentBounds extends with content-region edge getters.
 */
package ui.widget.layout.bounds;

public interface Bounds {

}
