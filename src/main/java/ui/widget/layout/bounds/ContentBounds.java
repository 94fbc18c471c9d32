package ui.widget.layout.bounds;

/**
 * To represent content bounds, such as the padding, all stuffs that adds offsets around the content.
 */
public interface ContentBounds extends Bounds {

  /**
   * Specifies the bottom bound for the content region.
   *
   * @return the bottom bound of content region.
   */
  int getContentBottom();

  /**
   * Specifies the left bound for the content region.
   *
   * @return the left bound of the content region.
   */
  int getContentLeft();

  /**
   * Specifies the right bound for the content region.
   *
   * @return the right bound of the content region.
   */
  int getContentRight();

  /**
   * Specifies the top bound for the content region.
   *
   * @return the top bound of the content region.
   */
  int getContentTop();

}
