/*
 * Holds fixed integer resource identifiers for the picker's text sizes and top bar dimensions as
 * literal constants.
 */
package app.wheel.res;

public final class PickerDimens {
    public final static int pickerview_textsize = 2131166048;
    public final static int pickerview_topbar_btn_textsize = 2131166049;
    public final static int pickerview_topbar_height = 2131166050;
    public final static int pickerview_topbar_padding = 2131166051;
    public final static int pickerview_topbar_title_textsize = 2131166052;
}
