/*
 * Describes a styleable attribute set: the array holds attribute identifiers. Each index constant
 * gives its attribute's position in that array, for reading typed attribute values.
 */
package app.wheel.res;

public final class PickerStyleable {
    public final static int[] pickerview = {
            2130969635,
            2130969636,
            2130969637,
            2130969638,
            2130969639,
            2130969640,
            2130969641
    };

    /**
     * Indices 0 to 6 each point into the pickerview array; for example, textSize at 6 selects its
     * seventh and last entry.
     */
    public final static int pickerview_wheelview_dividerColor = 0;
    public final static int pickerview_wheelview_dividerWidth = 1;
    public final static int pickerview_wheelview_gravity = 2;
    public final static int pickerview_wheelview_lineSpacingMultiplier = 3;
    public final static int pickerview_wheelview_textColorCenter = 4;
    public final static int pickerview_wheelview_textColorOut = 5;
    public final static int pickerview_wheelview_textSize = 6;
}
