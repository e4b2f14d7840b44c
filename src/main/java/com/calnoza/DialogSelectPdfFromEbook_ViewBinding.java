/*
 * Looks up the dialog's card and chapter list by id in the given view, stores them in the dialog's
 * fields, and clears both again on unbind.
 */
package com.calnoza;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * ButterKnife binding for DialogSelectPdfFromEbook: the card and its chapter list.
 */
public class DialogSelectPdfFromEbook_ViewBinding implements Unbinder {
  private DialogSelectPdfFromEbook target;

  @UiThread
  public DialogSelectPdfFromEbook_ViewBinding(DialogSelectPdfFromEbook target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type, so the
    // layout must hold both views.
    target.layRoot = Utils.findRequiredViewAsType(source, R.id.layRoot, "field 'layRoot'", CardView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogSelectPdfFromEbook target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of running twice.
    this.target = null;

    target.layRoot = null;
    target.rv = null;
  }
}
