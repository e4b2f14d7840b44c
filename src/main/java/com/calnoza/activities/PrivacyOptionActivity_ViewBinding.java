/*
 * Looks up the activity's views by resource id, stores them in the activity's fields, and releases
 * them again later. One constructor binds against the window's decor view, and the other binds
 * against any given root view. Both delegate to the superclass constructor before doing their own
 * lookups. unbind reverses the work: it detaches the target, nulls each field the constructor set,
 * and calls the superclass last. The same ids come in two groups, plain and "_library", so a
 * layout change to one group usually needs a matching change in the other here.
 */
package com.calnoza.activities;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.calnoza.R;
import com.calnoza.activities.base.BaseActivity_ViewBinding;

public class PrivacyOptionActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set only between construction and unbind and null afterwards, which is how unbind detects a
   * second call.
   */
  private PrivacyOptionActivity target;

  @UiThread
  public PrivacyOptionActivity_ViewBinding(PrivacyOptionActivity target) {
    // Uses the whole window's decor view as the search root, so the activity's content view must
    // already be set; otherwise the required lookups below find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrivacyOptionActivity_ViewBinding(PrivacyOptionActivity target, View source) {
    // The superclass binding runs first, with the same target and root view.
    super(target, source);

    this.target = target;

    // Each findRequiredViewAsType call throws IllegalStateException, naming the quoted field, if
    // the id is absent under source or the view is not of the given class, so one missing id
    // aborts the whole binding.
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btnBack, "field 'btnBack'", ImageView.class);
    // findRequiredView returns a plain View and does no type check, so these fields only get
    // View-level access.
    target.btnDone = Utils.findRequiredView(source, R.id.btnDone, "field 'btnDone'");
    target.llData = Utils.findRequiredViewAsType(source, R.id.llData, "field 'llData'", NestedScrollView.class);
    target.fl_loader = Utils.findRequiredViewAsType(source, R.id.fl_loader, "field 'fl_loader'", FrameLayout.class);
    target.ll_check_minimum = Utils.findRequiredView(source, R.id.ll_check_minimum, "field 'll_check_minimum'");
    target.ll_check_sponsered = Utils.findRequiredView(source, R.id.ll_check_sponsered, "field 'll_check_sponsered'");
    target.ll_minimum_yes = Utils.findRequiredViewAsType(source, R.id.ll_minimum_yes, "field 'll_minimum_yes'", LinearLayout.class);
    target.ll_minimum_no = Utils.findRequiredViewAsType(source, R.id.ll_minimum_no, "field 'll_minimum_no'", LinearLayout.class);
    target.tv_yes_minimum = Utils.findRequiredViewAsType(source, R.id.tv_yes_minimum, "field 'tv_yes_minimum'", TextView.class);
    target.tv_no_minimum = Utils.findRequiredViewAsType(source, R.id.tv_no_minimum, "field 'tv_no_minimum'", TextView.class);
    target.ll_sponsored_yes = Utils.findRequiredViewAsType(source, R.id.ll_sponsored_yes, "field 'll_sponsored_yes'", LinearLayout.class);
    target.ll_sponsored_no = Utils.findRequiredViewAsType(source, R.id.ll_sponsored_no, "field 'll_sponsored_no'", LinearLayout.class);
    target.tv_yes_sponsored = Utils.findRequiredViewAsType(source, R.id.tv_yes_sponsored, "field 'tv_yes_sponsored'", TextView.class);
    target.tv_no_sponsored = Utils.findRequiredViewAsType(source, R.id.tv_no_sponsored, "field 'tv_no_sponsored'", TextView.class);
    target.ll_check_minimum_library = Utils.findRequiredView(source, R.id.ll_check_minimum_library, "field 'll_check_minimum_library'");
    target.ll_check_sponsered_library = Utils.findRequiredView(source, R.id.ll_check_sponsered_library, "field 'll_check_sponsered_library'");
    target.ll_minimum_yes_library = Utils.findRequiredViewAsType(source, R.id.ll_minimum_yes_library, "field 'll_minimum_yes_library'", LinearLayout.class);
    target.ll_minimum_no_library = Utils.findRequiredViewAsType(source, R.id.ll_minimum_no_library, "field 'll_minimum_no_library'", LinearLayout.class);
    target.tv_yes_minimum_library = Utils.findRequiredViewAsType(source, R.id.tv_yes_minimum_library, "field 'tv_yes_minimum_library'", TextView.class);
    target.tv_no_minimum_library = Utils.findRequiredViewAsType(source, R.id.tv_no_minimum_library, "field 'tv_no_minimum_library'", TextView.class);
    target.ll_sponsored_yes_library = Utils.findRequiredViewAsType(source, R.id.ll_sponsored_yes_library, "field 'll_sponsored_yes_library'", LinearLayout.class);
    target.ll_sponsored_no_library = Utils.findRequiredViewAsType(source, R.id.ll_sponsored_no_library, "field 'll_sponsored_no_library'", LinearLayout.class);
    target.tv_yes_sponsored_library = Utils.findRequiredViewAsType(source, R.id.tv_yes_sponsored_library, "field 'tv_yes_sponsored_library'", TextView.class);
    target.tv_no_sponsored_library = Utils.findRequiredViewAsType(source, R.id.tv_no_sponsored_library, "field 'tv_no_sponsored_library'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // Copies the target to a local before clearing the field, so the nulling below still reaches
    // the activity, while a second unbind finds null and throws.
    PrivacyOptionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field means the activity no longer references the bound views; any field
    // added to the constructor must also be nulled here.
    target.btnBack = null;
    target.btnDone = null;
    target.llData = null;
    target.fl_loader = null;
    target.ll_check_minimum = null;
    target.ll_check_sponsered = null;
    target.ll_minimum_yes = null;
    target.ll_minimum_no = null;
    target.tv_yes_minimum = null;
    target.tv_no_minimum = null;
    target.ll_sponsored_yes = null;
    target.ll_sponsored_no = null;
    target.tv_yes_sponsored = null;
    target.tv_no_sponsored = null;
    target.ll_check_minimum_library = null;
    target.ll_check_sponsered_library = null;
    target.ll_minimum_yes_library = null;
    target.ll_minimum_no_library = null;
    target.tv_yes_minimum_library = null;
    target.tv_no_minimum_library = null;
    target.ll_sponsored_yes_library = null;
    target.ll_sponsored_no_library = null;
    target.tv_yes_sponsored_library = null;
    target.tv_no_sponsored_library = null;
    target.rv = null;

    // Runs after this class's own fields are cleared, the reverse of the constructor, which bound
    // the superclass first.
    super.unbind();
  }
}
