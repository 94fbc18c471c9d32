package ui.widget.layout.anchor;

/**
 * Represents the possible edges to be anchored to.
 */
public enum Anchor {

  /**
   * Indicates the left edge.
   */
  LEFT,
  /**
   * Indicates the top edge.
   */
  TOP,
  /**
   * Indicates the right edge.
   */
  RIGHT,
  /**
   * Indicates the bottom edge.
   */
  BOTTOM,
  /**
   * Indicates the left edge of the content.
   */
  CONTENT_LEFT,
  /**
   * Indicates the top edge of the content.
   */
  CONTENT_TOP,
  /**
   * Indicates the right edge of the content.
   */
  CONTENT_RIGHT,
  /**
   * Indicates the bottom edge of the content.
   */
  CONTENT_BOTTOM,
  /**
   * Indicates the horizontal center.
   */
  CENTER_X,
  /**
   * Indicates the vertical center.
   */
  CENTER_Y,
  /**
   * Indicates the position as center horizontal of {@link #LEFT} edge.
   */
  LEFT_EDGE_CENTER_X,
  /**
   * Indicates the position as center vertical of {@link #TOP} edge.
   */
  TOP_EDGE_CENTER_Y,
  /**
   * Indicates the position as center horizontal of {@link #RIGHT} edge.
   */
  RIGHT_EDGE_CENTER_X,
  /**
   * Indicates the position as center vertical of {@link #BOTTOM} edge.
   */
  BOTTOM_EDGE_CENTER_Y

}
