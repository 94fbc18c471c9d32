/*
 * Extends the platform MediaController so an optional support ActionBar follows its visibility:
 * show() and hide() toggle the bar along with the controller, and hide() also sets each view in
 * controlViews to GONE. setSupportActionBar brings a newly attached bar into line with the
 * controller's current isShowing() state.
 */
package com.dravovel.ijkplayer.media;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.MediaController;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;

import media.control.PlaybackControls;

import java.util.ArrayList;

public class AndroidMediaController extends MediaController implements PlaybackControls {

  public ActionBar supportActionBar;

  public AndroidMediaController(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView(context);
  }

  public final void initView(Context context) {

  }

  @Override
  public void hide() {
    super.hide();
    if (supportActionBar != null) {
      supportActionBar.hide();
    }
    for (View controlView : controlViews) {
      controlView.setVisibility(View.GONE);
    }
    // Clearing the list means a view must be added again after each hide to be hidden again;
    // show() never makes these views visible.
    controlViews.clear();
  }

  public void setSupportActionBar(@Nullable ActionBar actionBar) {
    supportActionBar = actionBar;
    if (actionBar == null)
      return;
    if (isShowing())
      actionBar.show();
    else
      actionBar.hide();
  }

  @Override
  public void show() {
    super.show();
    if (supportActionBar != null) {
      supportActionBar.show();
    }
  }

  public ArrayList<View> controlViews = new ArrayList<>();
}
