/*
 * Declares one accessor, getAnchor, whose result is an Anchor edge value.
 */
package ui.widget.layout.anchor;

public class AnchorProvider {

  public Anchor getAnchor() {
    throw null;
  }

}
