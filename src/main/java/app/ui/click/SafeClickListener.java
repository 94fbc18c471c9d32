/*
 * Abstract base listener: subclasses implement onSafeClick, and onClick from View.OnClickListener
 * is left for them as well.
 */
package app.ui.click;

import android.view.View;

/**
 * Declares onSafeClick in Java, with no nullability on the view, so a Kotlin subclass of
 * DebouncedClickListener may take it as View or as View?.
 */
public abstract class SafeClickListener implements View.OnClickListener {

    public abstract void onSafeClick(View view);
}
