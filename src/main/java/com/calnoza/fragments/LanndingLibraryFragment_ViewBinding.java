/*
 * Binds the library fragment's views to its fields with ButterKnife, and later clears them. The
 * constructor looks up each view by resource ID in the given root view, checks it against the
 * field's declared type and stores it on the fragment. unbind then sets the same fields to null.
 * The two methods share one piece of state, the stored target: the constructor sets it, and unbind
 * may run only once per binding.
 */
package com.calnoza.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnoza.R;
import com.jkb.slidemenu.SlideMenuLayout;

/**
 * Implements Unbinder, so the fragment can keep the returned object and call unbind when its views
 * go away. Each instance serves exactly one target and one view tree.
 */
public class LanndingLibraryFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It is non-null from construction until the first unbind call and
   * null afterwards, which is how a repeated unbind is detected.
   */
  private LanndingLibraryFragment target;

  /**
   * Must run on the main thread because it reads views. The source passed in must be a view tree
   * that contains every ID listed below, such as the fragment's inflated layout root.
   */
  @UiThread
  public LanndingLibraryFragment_ViewBinding(LanndingLibraryFragment target, View source) {
    // Stored first; it is the only state that unbind relies on later.
    this.target = target;

    // Each call searches source for the ID and throws IllegalStateException if nothing is found or
    // the view is not of the given class; the quoted field text is only used in that error
    // message. Lookups run in order, so a failure leaves earlier fields on the target already
    // assigned and later ones untouched.
    target.rvProductFilter = Utils.findRequiredViewAsType(source, R.id.rvProductFilter, "field 'rvProductFilter'", RecyclerView.class);
    target.llDynamicProductFilter = Utils.findRequiredViewAsType(source, R.id.llDynamicProductFilter, "field 'llDynamicProductFilter'", LinearLayout.class);
    target.rvTopicFilter = Utils.findRequiredViewAsType(source, R.id.rvTopicFilter, "field 'rvTopicFilter'", RecyclerView.class);
    target.llDynamicTopicFilter = Utils.findRequiredViewAsType(source, R.id.llDynamicTopicFilter, "field 'llDynamicTopicFilter'", LinearLayout.class);
    target.rvFormatFilter = Utils.findRequiredViewAsType(source, R.id.rvFormatFilter, "field 'rvFormatFilter'", RecyclerView.class);
    target.llDynamicFormatFilter = Utils.findRequiredViewAsType(source, R.id.llDynamicFormatFilter, "field 'llDynamicFormatFilter'", LinearLayout.class);
    // The field name and the resource ID differ here: rvLibrary is filled from R.id.rv. Renaming
    // that ID in the layout needs a matching change on this line, not one named after the field.
    target.rvLibrary = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rvLibrary'", RecyclerView.class);
    target.fl_container = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'fl_container'", FrameLayout.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    // Same mismatch as above: imgClearSearch comes from the view with ID R.id.imgCross.
    target.imgClearSearch = Utils.findRequiredViewAsType(source, R.id.imgCross, "field 'imgClearSearch'", ImageView.class);
    target.imgSortAplhabet = Utils.findRequiredViewAsType(source, R.id.imgSortAplhabet, "field 'imgSortAplhabet'", ImageView.class);
    target.imgSortDate = Utils.findRequiredViewAsType(source, R.id.imgSortDate, "field 'imgSortDate'", ImageView.class);
    target.tv_no_records = Utils.findRequiredViewAsType(source, R.id.tv_no_records, "field 'tv_no_records'", TextView.class);
    target.llNoRecord = Utils.findRequiredViewAsType(source, R.id.llNoRecord, "field 'llNoRecord'", LinearLayout.class);
    // SlideMenuLayout comes from an external library rather than the platform. The layout must
    // declare that class, or a subclass of it, at this ID, or the type check throws.
    target.slideMenuLayout = Utils.findRequiredViewAsType(source, R.id.slideMenuLayout, "field 'slideMenuLayout'", SlideMenuLayout.class);
    target.iv_filter = Utils.findRequiredViewAsType(source, R.id.iv_filter, "field 'iv_filter'", ImageView.class);
    target.ivGetAlert = Utils.findRequiredViewAsType(source, R.id.ivGetAlert, "field 'ivGetAlert'", ImageView.class);
    target.ivReload = Utils.findRequiredViewAsType(source, R.id.ivReload, "field 'ivReload'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ll_main_filter = Utils.findRequiredViewAsType(source, R.id.ll_main_filter, "field 'll_main_filter'", LinearLayout.class);
    target.ll_octa_filter = Utils.findRequiredViewAsType(source, R.id.ll_octa_filter, "field 'll_octa_filter'", LinearLayout.class);
    // From here the filter options are bound in pairs: a FrameLayout and a matching TextView, each
    // found by its own ID, for example fl_date_all with tv_date_all. Adding an option means adding
    // both lookups here and both null assignments in unbind.
    target.fl_date_all = Utils.findRequiredViewAsType(source, R.id.fl_date_all, "field 'fl_date_all'", FrameLayout.class);
    target.tv_date_all = Utils.findRequiredViewAsType(source, R.id.tv_date_all, "field 'tv_date_all'", TextView.class);
    target.fl_date_today = Utils.findRequiredViewAsType(source, R.id.fl_date_today, "field 'fl_date_today'", FrameLayout.class);
    target.tv_date_today = Utils.findRequiredViewAsType(source, R.id.tv_date_today, "field 'tv_date_today'", TextView.class);
    target.fl_date_week = Utils.findRequiredViewAsType(source, R.id.fl_date_week, "field 'fl_date_week'", FrameLayout.class);
    target.tv_date_week = Utils.findRequiredViewAsType(source, R.id.tv_date_week, "field 'tv_date_week'", TextView.class);
    target.fl_date_month = Utils.findRequiredViewAsType(source, R.id.fl_date_month, "field 'fl_date_month'", FrameLayout.class);
    target.tv_date_month = Utils.findRequiredViewAsType(source, R.id.tv_date_month, "field 'tv_date_month'", TextView.class);
    target.fl_date_year = Utils.findRequiredViewAsType(source, R.id.fl_date_year, "field 'fl_date_year'", FrameLayout.class);
    target.tv_date_year = Utils.findRequiredViewAsType(source, R.id.tv_date_year, "field 'tv_date_year'", TextView.class);
    // The access options follow the same pairing, four pairs in all, in the same order as they are
    // cleared in unbind.
    target.fl_access_all = Utils.findRequiredViewAsType(source, R.id.fl_access_all, "field 'fl_access_all'", FrameLayout.class);
    target.tv_access_all = Utils.findRequiredViewAsType(source, R.id.tv_access_all, "field 'tv_access_all'", TextView.class);
    target.fl_access_open = Utils.findRequiredViewAsType(source, R.id.fl_access_open, "field 'fl_access_open'", FrameLayout.class);
    target.tv_access_open = Utils.findRequiredViewAsType(source, R.id.tv_access_open, "field 'tv_access_open'", TextView.class);
    target.fl_access_limited = Utils.findRequiredViewAsType(source, R.id.fl_access_limited, "field 'fl_access_limited'", FrameLayout.class);
    target.tv_access_limited = Utils.findRequiredViewAsType(source, R.id.tv_access_limited, "field 'tv_access_limited'", TextView.class);
    target.fl_access_free = Utils.findRequiredViewAsType(source, R.id.fl_access_free, "field 'fl_access_free'", FrameLayout.class);
    target.tv_access_free = Utils.findRequiredViewAsType(source, R.id.tv_access_free, "field 'tv_access_free'", TextView.class);
    // The cv options are four more container and text pairs, bound the same way.
    target.fl_filter_cv_all = Utils.findRequiredViewAsType(source, R.id.fl_filter_cv_all, "field 'fl_filter_cv_all'", FrameLayout.class);
    target.tv_filter_cv_all = Utils.findRequiredViewAsType(source, R.id.tv_filter_cv_all, "field 'tv_filter_cv_all'", TextView.class);
    target.fl_filter_cv_high = Utils.findRequiredViewAsType(source, R.id.fl_filter_cv_high, "field 'fl_filter_cv_high'", FrameLayout.class);
    target.tv_filter_cv_high = Utils.findRequiredViewAsType(source, R.id.tv_filter_cv_high, "field 'tv_filter_cv_high'", TextView.class);
    target.fl_filter_cv_mid = Utils.findRequiredViewAsType(source, R.id.fl_filter_cv_mid, "field 'fl_filter_cv_mid'", FrameLayout.class);
    target.tv_filter_cv_mid = Utils.findRequiredViewAsType(source, R.id.tv_filter_cv_mid, "field 'tv_filter_cv_mid'", TextView.class);
    target.fl_filter_cv_low = Utils.findRequiredViewAsType(source, R.id.fl_filter_cv_low, "field 'fl_filter_cv_low'", FrameLayout.class);
    target.tv_filter_cv_low = Utils.findRequiredViewAsType(source, R.id.tv_filter_cv_low, "field 'tv_filter_cv_low'", TextView.class);
    // The class argument must agree with the field's declared type in the fragment, here an
    // AndroidX SwipeRefreshLayout, or the assignment does not compile.
    target.swData = Utils.findRequiredViewAsType(source, R.id.swData, "field 'swData'", SwipeRefreshLayout.class);
    // The product and format groups bind all their text views first and then all their containers,
    // unlike the groups above. Order does not change the result, because each lookup is
    // independent.
    target.tv_filter_all_product = Utils.findRequiredViewAsType(source, R.id.tv_filter_all_product, "field 'tv_filter_all_product'", TextView.class);
    target.tv_filter_product_octane = Utils.findRequiredViewAsType(source, R.id.tv_filter_product_octane, "field 'tv_filter_product_octane'", TextView.class);
    target.tv_filter_product_wilate = Utils.findRequiredViewAsType(source, R.id.tv_filter_product_wilate, "field 'tv_filter_product_wilate'", TextView.class);
    target.tv_filter_product_nuwiq = Utils.findRequiredViewAsType(source, R.id.tv_filter_product_nuwiq, "field 'tv_filter_product_nuwiq'", TextView.class);
    target.fl_filter_all_product = Utils.findRequiredViewAsType(source, R.id.fl_filter_all_product, "field 'fl_filter_all_product'", FrameLayout.class);
    target.fl_filter_product_octane = Utils.findRequiredViewAsType(source, R.id.fl_filter_product_octane, "field 'fl_filter_product_octane'", FrameLayout.class);
    target.fl_filter_product_wilate = Utils.findRequiredViewAsType(source, R.id.fl_filter_product_wilate, "field 'fl_filter_product_wilate'", FrameLayout.class);
    target.fl_filter_product_nuwiq = Utils.findRequiredViewAsType(source, R.id.fl_filter_product_nuwiq, "field 'fl_filter_product_nuwiq'", FrameLayout.class);
    target.tv_filter_all_format = Utils.findRequiredViewAsType(source, R.id.tv_filter_all_format, "field 'tv_filter_all_format'", TextView.class);
    target.tv_filter_format_collection = Utils.findRequiredViewAsType(source, R.id.tv_filter_format_collection, "field 'tv_filter_format_collection'", TextView.class);
    target.tv_filter_format_eCollection = Utils.findRequiredViewAsType(source, R.id.tv_filter_format_eCollection, "field 'tv_filter_format_eCollection'", TextView.class);
    target.tv_filter_format_eBrouches = Utils.findRequiredViewAsType(source, R.id.tv_filter_format_eBrouches, "field 'tv_filter_format_eBrouches'", TextView.class);
    target.tv_filter_format_article = Utils.findRequiredViewAsType(source, R.id.tv_filter_format_article, "field 'tv_filter_format_article'", TextView.class);
    target.tv_filter_format_poster = Utils.findRequiredViewAsType(source, R.id.tv_filter_format_poster, "field 'tv_filter_format_poster'", TextView.class);
    target.fl_filter_all_format = Utils.findRequiredViewAsType(source, R.id.fl_filter_all_format, "field 'fl_filter_all_format'", FrameLayout.class);
    target.fl_filter_format_collection = Utils.findRequiredViewAsType(source, R.id.fl_filter_format_collection, "field 'fl_filter_format_collection'", FrameLayout.class);
    target.fl_filter_format_eCollection = Utils.findRequiredViewAsType(source, R.id.fl_filter_format_eCollection, "field 'fl_filter_format_eCollection'", FrameLayout.class);
    target.fl_filter_format_eBrouches = Utils.findRequiredViewAsType(source, R.id.fl_filter_format_eBrouches, "field 'fl_filter_format_eBrouches'", FrameLayout.class);
    target.fl_filter_format_article = Utils.findRequiredViewAsType(source, R.id.fl_filter_format_article, "field 'fl_filter_format_article'", FrameLayout.class);
    target.fl_filter_format_poster = Utils.findRequiredViewAsType(source, R.id.fl_filter_format_poster, "field 'fl_filter_format_poster'", FrameLayout.class);
    // rlSearchBar and rlEnterCode are RelativeLayouts; the layout must use that class at these IDs
    // for the type check to pass.
    target.rlSearchBar = Utils.findRequiredViewAsType(source, R.id.rlSearchBar, "field 'rlSearchBar'", RelativeLayout.class);
    target.imgEnterCode = Utils.findRequiredViewAsType(source, R.id.imgEnterCode, "field 'imgEnterCode'", ImageView.class);
    target.et_enterCode = Utils.findRequiredViewAsType(source, R.id.et_enterCode, "field 'et_enterCode'", EditText.class);
    // et_enterCode and et_enterCodeNoRecord are two separate EditText fields bound to different
    // IDs, so text read from one does not reflect input typed into the other.
    target.et_enterCodeNoRecord = Utils.findRequiredViewAsType(source, R.id.et_enterCodeNoRecord, "field 'et_enterCodeNoRecord'", EditText.class);
    target.rlEnterCode = Utils.findRequiredViewAsType(source, R.id.rlEnterCode, "field 'rlEnterCode'", RelativeLayout.class);
    // This is the last lookup. Once it returns, every field listed in unbind holds a view from
    // source.
    target.imgSearchText = Utils.findRequiredViewAsType(source, R.id.imgSearchText, "field 'imgSearchText'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local so the field can be cleared at once while the rest of the method still
    // reaches the fragment.
    LanndingLibraryFragment target = this.target;
    // A second call fails loudly here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields below, so the binding itself stops referencing the fragment first.
    this.target = null;

    // Each view field goes back to null, so the fragment no longer holds views from the old tree;
    // code that runs after unbind must check for null before using any of them. This list must
    // match the constructor's lookups one to one, or a field set there would be left set here.
    target.rvProductFilter = null;
    target.llDynamicProductFilter = null;
    target.rvTopicFilter = null;
    target.llDynamicTopicFilter = null;
    target.rvFormatFilter = null;
    target.llDynamicFormatFilter = null;
    // rvLibrary is cleared by its field name, even though it was bound from R.id.rv.
    target.rvLibrary = null;
    target.fl_container = null;
    target.et_search = null;
    target.imgClearSearch = null;
    target.imgSortAplhabet = null;
    target.imgSortDate = null;
    target.tv_no_records = null;
    target.llNoRecord = null;
    target.slideMenuLayout = null;
    target.iv_filter = null;
    target.ivGetAlert = null;
    target.ivReload = null;
    target.tvTitle = null;
    target.ll_main_filter = null;
    target.ll_octa_filter = null;
    target.fl_date_all = null;
    target.tv_date_all = null;
    target.fl_date_today = null;
    target.tv_date_today = null;
    target.fl_date_week = null;
    target.tv_date_week = null;
    target.fl_date_month = null;
    target.tv_date_month = null;
    target.fl_date_year = null;
    target.tv_date_year = null;
    target.fl_access_all = null;
    target.tv_access_all = null;
    target.fl_access_open = null;
    target.tv_access_open = null;
    target.fl_access_limited = null;
    target.tv_access_limited = null;
    target.fl_access_free = null;
    target.tv_access_free = null;
    target.fl_filter_cv_all = null;
    target.tv_filter_cv_all = null;
    target.fl_filter_cv_high = null;
    target.tv_filter_cv_high = null;
    target.fl_filter_cv_mid = null;
    target.tv_filter_cv_mid = null;
    target.fl_filter_cv_low = null;
    target.tv_filter_cv_low = null;
    // Any code that reads swData after unbind, such as a refresh callback, sees null here.
    target.swData = null;
    target.tv_filter_all_product = null;
    target.tv_filter_product_octane = null;
    target.tv_filter_product_wilate = null;
    target.tv_filter_product_nuwiq = null;
    target.fl_filter_all_product = null;
    target.fl_filter_product_octane = null;
    target.fl_filter_product_wilate = null;
    target.fl_filter_product_nuwiq = null;
    target.tv_filter_all_format = null;
    target.tv_filter_format_collection = null;
    target.tv_filter_format_eCollection = null;
    target.tv_filter_format_eBrouches = null;
    target.tv_filter_format_article = null;
    target.tv_filter_format_poster = null;
    target.fl_filter_all_format = null;
    target.fl_filter_format_collection = null;
    target.fl_filter_format_eCollection = null;
    target.fl_filter_format_eBrouches = null;
    target.fl_filter_format_article = null;
    target.fl_filter_format_poster = null;
    target.rlSearchBar = null;
    target.imgEnterCode = null;
    target.et_enterCode = null;
    target.et_enterCodeNoRecord = null;
    target.rlEnterCode = null;
    // This is the last field. After it, neither the binding nor the fragment's bound fields refer
    // to any view from source.
    target.imgSearchText = null;
  }
}
