/*
 * Declares a get and set pair for an integer state, plus an enabled setter.
 */
package ui.widget.layout;

public class LayoutState {

    public int getState() {
        throw null;
    }

    public void setState(int state) {
        throw null;
    }

    public void setEnabled(boolean enabled) {
        throw null;
    }
}
