package ui.widget.layout.bounds;

/**
 * Marker interface without any methods.
 */
public interface Marker {

}
