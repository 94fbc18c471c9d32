/*
 * Abstract base whose final methods register and unregister DataSetObserver instances, so
 * subclasses cannot override them.
 */
package ui.widget.layout.bounds;

import android.database.DataSetObserver;

public abstract class ObservableAdapter {

  public final void registerObserver(DataSetObserver observer) {
    throw null;
  }

  public final void unregisterObserver(DataSetObserver observer) {
    throw null;
  }
}
