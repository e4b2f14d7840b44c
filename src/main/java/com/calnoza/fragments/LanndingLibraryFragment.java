package com.calnoza.fragments;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.calnoza.R;
import com.calnoza.activities.LandingActivity;
import com.calnoza.adaptors.AdaptorFilterFormat;
import com.calnoza.adaptors.LibraryAdaptor;
import com.calnoza.callbacks.AdaptorClick;
import com.calnoza.models.ModelDynamicFilters;
import com.calnoza.models.ModelLibrary;
import com.calnoza.utils.Const;
import com.calnoza.utils.Utils;
import com.jkb.slidemenu.SlideMenuLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Set;

/**
 * Library tab, the page the app opens on. It lists the items refresh_data stored under
 * LIBRARY_DATA (or the LIBRARY_ALERT_DATA items, or the items of one mini library), narrowed by the
 * search text and the filter panel and ordered by the chosen sort. Syncing, code activation,
 * opening and deleting are all handed to LandingActivity, which owns the server calls.
 */
public class LanndingLibraryFragment extends BaseFragment implements View.OnClickListener, AdaptorClick, AdaptorFilterFormat.CallbackFormatFilter {
    LandingActivity landingActivity;

    @BindView(R.id.rvProductFilter)
    RecyclerView rvProductFilter;
    @BindView(R.id.llDynamicProductFilter)
    LinearLayout llDynamicProductFilter;
    @BindView(R.id.rvTopicFilter)
    RecyclerView rvTopicFilter;
    @BindView(R.id.llDynamicTopicFilter)
    LinearLayout llDynamicTopicFilter;
    @BindView(R.id.rvFormatFilter)
    RecyclerView rvFormatFilter;
    @BindView(R.id.llDynamicFormatFilter)
    LinearLayout llDynamicFormatFilter;
    @BindView(R.id.rv)
    RecyclerView rvLibrary;
    @BindView(R.id.fl_container)
    FrameLayout fl_container;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.imgCross)
    ImageView imgClearSearch;
    @BindView(R.id.imgSortAplhabet)
    ImageView imgSortAplhabet;
    @BindView(R.id.imgSortDate)
    ImageView imgSortDate;
    @BindView(R.id.tv_no_records)
    TextView tv_no_records;
    @BindView(R.id.llNoRecord)
    LinearLayout llNoRecord;
    @BindView(R.id.slideMenuLayout)
    SlideMenuLayout slideMenuLayout;
    @BindView(R.id.iv_filter)
    ImageView iv_filter;
    @BindView(R.id.ivGetAlert)
    ImageView ivGetAlert;
    @BindView(R.id.ivReload)
    ImageView ivReload;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ll_main_filter)
    LinearLayout ll_main_filter;
    @BindView(R.id.ll_octa_filter)
    LinearLayout ll_octa_filter;
    @BindView(R.id.fl_date_all)
    FrameLayout fl_date_all;
    @BindView(R.id.tv_date_all)
    TextView tv_date_all;
    @BindView(R.id.fl_date_today)
    FrameLayout fl_date_today;
    @BindView(R.id.tv_date_today)
    TextView tv_date_today;
    @BindView(R.id.fl_date_week)
    FrameLayout fl_date_week;
    @BindView(R.id.tv_date_week)
    TextView tv_date_week;
    @BindView(R.id.fl_date_month)
    FrameLayout fl_date_month;
    @BindView(R.id.tv_date_month)
    TextView tv_date_month;
    @BindView(R.id.fl_date_year)
    FrameLayout fl_date_year;
    @BindView(R.id.tv_date_year)
    TextView tv_date_year;
    @BindView(R.id.fl_access_all)
    FrameLayout fl_access_all;
    @BindView(R.id.tv_access_all)
    TextView tv_access_all;
    @BindView(R.id.fl_access_open)
    FrameLayout fl_access_open;
    @BindView(R.id.tv_access_open)
    TextView tv_access_open;
    @BindView(R.id.fl_access_limited)
    FrameLayout fl_access_limited;
    @BindView(R.id.tv_access_limited)
    TextView tv_access_limited;
    @BindView(R.id.fl_access_free)
    FrameLayout fl_access_free;
    @BindView(R.id.tv_access_free)
    TextView tv_access_free;
    @BindView(R.id.fl_filter_cv_all)
    FrameLayout fl_filter_cv_all;
    @BindView(R.id.tv_filter_cv_all)
    TextView tv_filter_cv_all;
    @BindView(R.id.fl_filter_cv_high)
    FrameLayout fl_filter_cv_high;
    @BindView(R.id.tv_filter_cv_high)
    TextView tv_filter_cv_high;
    @BindView(R.id.fl_filter_cv_mid)
    FrameLayout fl_filter_cv_mid;
    @BindView(R.id.tv_filter_cv_mid)
    TextView tv_filter_cv_mid;
    @BindView(R.id.fl_filter_cv_low)
    FrameLayout fl_filter_cv_low;
    @BindView(R.id.tv_filter_cv_low)
    TextView tv_filter_cv_low;
    @BindView(R.id.swData)
    SwipeRefreshLayout swData;
    @BindView(R.id.tv_filter_all_product)
    TextView tv_filter_all_product;
    @BindView(R.id.tv_filter_product_octane)
    TextView tv_filter_product_octane;
    @BindView(R.id.tv_filter_product_wilate)
    TextView tv_filter_product_wilate;
    @BindView(R.id.tv_filter_product_nuwiq)
    TextView tv_filter_product_nuwiq;
    @BindView(R.id.fl_filter_all_product)
    FrameLayout fl_filter_all_product;
    @BindView(R.id.fl_filter_product_octane)
    FrameLayout fl_filter_product_octane;
    @BindView(R.id.fl_filter_product_wilate)
    FrameLayout fl_filter_product_wilate;
    @BindView(R.id.fl_filter_product_nuwiq)
    FrameLayout fl_filter_product_nuwiq;
    @BindView(R.id.tv_filter_all_format)
    TextView tv_filter_all_format;
    @BindView(R.id.tv_filter_format_collection)
    TextView tv_filter_format_collection;
    @BindView(R.id.tv_filter_format_eCollection)
    TextView tv_filter_format_eCollection;
    @BindView(R.id.tv_filter_format_eBrouches)
    TextView tv_filter_format_eBrouches;
    @BindView(R.id.tv_filter_format_article)
    TextView tv_filter_format_article;
    @BindView(R.id.tv_filter_format_poster)
    TextView tv_filter_format_poster;
    @BindView(R.id.fl_filter_all_format)
    FrameLayout fl_filter_all_format;
    @BindView(R.id.fl_filter_format_collection)
    FrameLayout fl_filter_format_collection;
    @BindView(R.id.fl_filter_format_eCollection)
    FrameLayout fl_filter_format_eCollection;
    @BindView(R.id.fl_filter_format_eBrouches)
    FrameLayout fl_filter_format_eBrouches;
    @BindView(R.id.fl_filter_format_article)
    FrameLayout fl_filter_format_article;
    @BindView(R.id.fl_filter_format_poster)
    FrameLayout fl_filter_format_poster;
    @BindView(R.id.rlSearchBar)
    RelativeLayout rlSearchBar;
    @BindView(R.id.imgEnterCode)
    ImageView imgEnterCode;
    @BindView(R.id.et_enterCode)
    EditText et_enterCode;
    @BindView(R.id.et_enterCodeNoRecord)
    EditText et_enterCodeNoRecord;
    @BindView(R.id.rlEnterCode)
    RelativeLayout rlEnterCode;
    @BindView(R.id.imgSearchText)
    ImageView imgSearchText;

    // Which list is shown; the values are the LibraryAdaptor row styles (1 library, 2 alerts with
    // their request date, 3 items of a mini library).
    private int dataSet = Const.DATA_SET_TYPE_LIBRARY;
    // The mini library whose items are shown while dataSet is DATA_SET_TYPE_MINI.
    private ModelLibrary openMiniLibrary = null;

    private ArrayList<ModelLibrary> libraryData = new ArrayList<>();
    private ArrayList<ModelLibrary> alertData = new ArrayList<>();
    // The rows on screen. The adaptor keeps this list by reference, and its click positions index
    // into it.
    private final ArrayList<ModelLibrary> shownList = new ArrayList<>();
    private LibraryAdaptor libraryAdaptor;

    private static final int SORT_NONE = 0;
    private static final int SORT_TITLE_ASC = 1;
    private static final int SORT_TITLE_DESC = 2;
    private static final int SORT_DATE_NEWEST = 3;
    private static final int SORT_DATE_OLDEST = 4;
    private int sortMode = SORT_NONE;

    private String searchText = "";

    // Fixed filter chips. Index 0 of every group is "all"; one chip per group is selected.
    private static final int DATE_TODAY = 1, DATE_WEEK = 2, DATE_MONTH = 3, DATE_YEAR = 4;
    private static final String[] ACCESS_KEYS = {"", "open", "limited", "free"};
    private static final int CV_HIGH = 1, CV_MID = 2, CV_LOW = 3;
    // cv has no scale in the code; it is read as a 0-100 score split in three bands.
    private static final int CV_HIGH_MIN = 70, CV_MID_MIN = 40;
    // Compared as prefixes of the normalised product / format words, so "octan" takes both
    // "Octane" and "Octanate", and "ebro" both "eBrochure" and "eBrouches".
    private static final String[] PRODUCT_KEYS = {"", "octan", "wilate", "nuwiq"};
    private static final String[] FORMAT_KEYS = {"", "collection", "ecollection", "ebro", "article", "poster"};

    private ChipGroup dateGroup, accessGroup, cvGroup, productGroup, formatGroup;
    private ChipGroup[] chipGroups;

    // Server-sent filter lists, stored per speciality under LIBRARY_<type>_FILTER_<speciality>.
    // The index is the FILTER_TYPE handed to AdaptorFilterFormat.
    private static final int FILTER_PRODUCT = 0, FILTER_TOPIC = 1, FILTER_FORMAT = 2;
    private static final String[] SPECIALITY_KEYS = {"CriticalCare", "Haematology", "Immunology"};
    private final DynamicFilter[] dynamicFilters = {
            new DynamicFilter("LIBRARY_PRODUCT_FILTER_"),
            new DynamicFilter("LIBRARY_TOPIC_FILTER_"),
            new DynamicFilter("LIBRARY_FORMAT_FILTER_")};

    @Override
    protected int getContentView() {
        return R.layout.fragment_lannding_library;
    }

    @Override
    protected void onCreateStuff() {
        landingActivity = (LandingActivity) getActivity();

        rvLibrary.setLayoutManager(new LinearLayoutManager(mContext));
        libraryAdaptor = new LibraryAdaptor(mContext, shownList, this);
        rvLibrary.setAdapter(libraryAdaptor);

        dynamicFilters[FILTER_PRODUCT].bind(rvProductFilter, llDynamicProductFilter, FILTER_PRODUCT);
        dynamicFilters[FILTER_TOPIC].bind(rvTopicFilter, llDynamicTopicFilter, FILTER_TOPIC);
        dynamicFilters[FILTER_FORMAT].bind(rvFormatFilter, llDynamicFormatFilter, FILTER_FORMAT);

        dateGroup = new ChipGroup(new FrameLayout[]{fl_date_all, fl_date_today, fl_date_week, fl_date_month, fl_date_year},
                new TextView[]{tv_date_all, tv_date_today, tv_date_week, tv_date_month, tv_date_year});
        accessGroup = new ChipGroup(new FrameLayout[]{fl_access_all, fl_access_open, fl_access_limited, fl_access_free},
                new TextView[]{tv_access_all, tv_access_open, tv_access_limited, tv_access_free});
        cvGroup = new ChipGroup(new FrameLayout[]{fl_filter_cv_all, fl_filter_cv_high, fl_filter_cv_mid, fl_filter_cv_low},
                new TextView[]{tv_filter_cv_all, tv_filter_cv_high, tv_filter_cv_mid, tv_filter_cv_low});
        productGroup = new ChipGroup(new FrameLayout[]{fl_filter_all_product, fl_filter_product_octane, fl_filter_product_wilate, fl_filter_product_nuwiq},
                new TextView[]{tv_filter_all_product, tv_filter_product_octane, tv_filter_product_wilate, tv_filter_product_nuwiq});
        formatGroup = new ChipGroup(new FrameLayout[]{fl_filter_all_format, fl_filter_format_collection, fl_filter_format_eCollection,
                fl_filter_format_eBrouches, fl_filter_format_article, fl_filter_format_poster},
                new TextView[]{tv_filter_all_format, tv_filter_format_collection, tv_filter_format_eCollection,
                        tv_filter_format_eBrouches, tv_filter_format_article, tv_filter_format_poster});
        chipGroups = new ChipGroup[]{dateGroup, accessGroup, cvGroup, productGroup, formatGroup};
        paintChips();

        // Shows what an earlier sync stored; LandingActivity's refresh_data calls onRefreshData
        // when it has written newer data.
        loadData();
        showList();
    }

    @Override
    protected void initListeners() {
        iv_filter.setOnClickListener(this);
        ivGetAlert.setOnClickListener(this);
        ivReload.setOnClickListener(this);
        imgClearSearch.setOnClickListener(this);
        imgSortAplhabet.setOnClickListener(this);
        imgSortDate.setOnClickListener(this);
        imgEnterCode.setOnClickListener(this);
        rlEnterCode.setOnClickListener(this);
        tvTitle.setOnClickListener(this);
        for (ChipGroup group : chipGroups) {
            for (FrameLayout chip : group.chips) {
                chip.setOnClickListener(this);
            }
        }

        swData.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // LandingActivity shows its own loader while it syncs, so the pull spinner is
                // stopped at once; the list redraws through onRefreshData.
                swData.setRefreshing(false);
                landingActivity.refreshData();
            }
        });

        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                searchText = s.toString().trim().toLowerCase(Locale.ROOT);
                showList();
            }
        });

        // The code field under "no records" has no button, so the keyboard action sends it; the
        // top field can be sent either way.
        TextView.OnEditorActionListener sendCodeAction = new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                sendCode((EditText) v);
                return true;
            }
        };
        et_enterCode.setOnEditorActionListener(sendCodeAction);
        et_enterCodeNoRecord.setOnEditorActionListener(sendCodeAction);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_filter:
                slideMenuLayout.toggleRightSlide();
                break;
            case R.id.ivReload:
                landingActivity.refreshData();
                break;
            case R.id.ivGetAlert:
                // Toggles between the alert list and the library.
                showDataSet(dataSet == Const.DATA_SET_TYPE_ALERT ? Const.DATA_SET_TYPE_LIBRARY : Const.DATA_SET_TYPE_ALERT, null);
                break;
            case R.id.tvTitle:
                // The title leads back to the library from the alerts or a mini library.
                if (dataSet != Const.DATA_SET_TYPE_LIBRARY)
                    showDataSet(Const.DATA_SET_TYPE_LIBRARY, null);
                break;
            case R.id.imgCross:
                // The text watcher redraws the list.
                et_search.setText("");
                break;
            case R.id.imgSortAplhabet:
                // A second tap reverses the order.
                sortMode = sortMode == SORT_TITLE_ASC ? SORT_TITLE_DESC : SORT_TITLE_ASC;
                showList();
                break;
            case R.id.imgSortDate:
                sortMode = sortMode == SORT_DATE_NEWEST ? SORT_DATE_OLDEST : SORT_DATE_NEWEST;
                showList();
                break;
            case R.id.imgEnterCode:
            case R.id.rlEnterCode:
                sendCode(et_enterCode);
                break;
            default:
                // Everything else is a filter chip: it becomes the one selected in its group.
                for (ChipGroup group : chipGroups) {
                    int index = group.indexOf(view);
                    if (index >= 0) {
                        group.selected = index;
                        paintChips();
                        showList();
                        break;
                    }
                }
                break;
        }
    }

    /**
     * Called by LandingActivity.refreshData before it syncs, so the empty view does not sit over
     * the list while new data is on its way.
     */
    public void hideNoDataView() {
        if (llNoRecord != null)
            llNoRecord.setVisibility(View.GONE);
    }

    /**
     * Called by LandingActivity after refresh_data stored the library, the alerts and the filter
     * lists. Before this fragment has a view there is nothing to redraw; onCreateStuff reads the
     * same data later.
     */
    public void onRefreshData() {
        if (rvLibrary == null)
            return;
        swData.setRefreshing(false);
        loadData();
        showList();
    }

    //==================data===================================

    /**
     * Reads the stored lists and filter chips. An open mini library is looked up again by id, as
     * the sync may have replaced it; if it is gone the library is shown.
     */
    private void loadData() {
        libraryData = readLibraryList("LIBRARY_DATA");
        alertData = withoutRepeats(readLibraryList("LIBRARY_ALERT_DATA"));

        if (dataSet == Const.DATA_SET_TYPE_MINI) {
            ModelLibrary found = null;
            for (ModelLibrary model : libraryData) {
                if (isMiniLibrary(model) && model.getMiniLibraryId() == openMiniLibrary.getMiniLibraryId())
                    found = model;
            }
            openMiniLibrary = found;
            if (found == null)
                dataSet = Const.DATA_SET_TYPE_LIBRARY;
        }
        updateTitle();

        for (DynamicFilter filter : dynamicFilters) {
            filter.load();
        }
    }

    private ArrayList<ModelLibrary> readLibraryList(String key) {
        ArrayList<ModelLibrary> list = null;
        String stored = utils.getString(key, "");
        if (!stored.equalsIgnoreCase("")) {
            try {
                list = utils.convertStringToLibraryModel(stored);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return list == null ? new ArrayList<ModelLibrary>() : list;
    }

    /**
     * refresh_data appends alerts without checking for repeats, so the same item can be stored
     * several times; only its latest copy is kept, at the place of the first.
     */
    private ArrayList<ModelLibrary> withoutRepeats(ArrayList<ModelLibrary> list) {
        LinkedHashMap<String, ModelLibrary> byKey = new LinkedHashMap<>();
        for (ModelLibrary model : list) {
            String key = model.getFile_type() + ":" + (isNcbi(model) ? model.getNcbiId() : model.getPdf_id());
            byKey.put(key, model);
        }
        return new ArrayList<>(byKey.values());
    }

    //==================list===================================

    private void showDataSet(int newDataSet, ModelLibrary miniLibrary) {
        dataSet = newDataSet;
        openMiniLibrary = miniLibrary;
        updateTitle();
        showList();
        rvLibrary.scrollToPosition(0);
    }

    private void updateTitle() {
        if (dataSet == Const.DATA_SET_TYPE_ALERT)
            tvTitle.setText(getResources().getString(R.string.get_alert));
        else if (dataSet == Const.DATA_SET_TYPE_MINI && !miniLibraryName(openMiniLibrary).isEmpty())
            tvTitle.setText(miniLibraryName(openMiniLibrary));
        else
            tvTitle.setText(getResources().getString(R.string.tab_library));
    }

    /**
     * Redraws the rows: the current list, narrowed by search and filters, then sorted. The empty
     * view shows whenever nothing is left.
     */
    private void showList() {
        if (rvLibrary == null)
            return;
        ArrayList<ModelLibrary> source;
        if (dataSet == Const.DATA_SET_TYPE_ALERT)
            source = alertData;
        else if (dataSet == Const.DATA_SET_TYPE_MINI)
            source = openMiniLibrary.getMiniLibraryContent() == null ? new ArrayList<ModelLibrary>() : openMiniLibrary.getMiniLibraryContent();
        else
            source = libraryData;

        boolean filtering = isFiltering();
        shownList.clear();
        for (ModelLibrary model : source) {
            if (!filtering || matches(model))
                shownList.add(model);
        }
        sortShownList();

        libraryAdaptor.setDataSet(dataSet);
        libraryAdaptor.notifyDataSetChanged();
        llNoRecord.setVisibility(shownList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void sortShownList() {
        Comparator<ModelLibrary> comparator = null;
        if (sortMode == SORT_TITLE_ASC || sortMode == SORT_TITLE_DESC) {
            final int direction = sortMode == SORT_TITLE_ASC ? 1 : -1;
            comparator = new Comparator<ModelLibrary>() {
                @Override
                public int compare(ModelLibrary a, ModelLibrary b) {
                    return direction * titleOf(a).compareToIgnoreCase(titleOf(b));
                }
            };
        } else if (sortMode == SORT_DATE_NEWEST || sortMode == SORT_DATE_OLDEST) {
            final int direction = sortMode == SORT_DATE_NEWEST ? -1 : 1;
            comparator = new Comparator<ModelLibrary>() {
                @Override
                public int compare(ModelLibrary a, ModelLibrary b) {
                    Date dateA = dateOf(a), dateB = dateOf(b);
                    // Items without a date go last in both directions.
                    if (dateA == null || dateB == null)
                        return dateA == null ? (dateB == null ? 0 : 1) : -1;
                    return direction * dateA.compareTo(dateB);
                }
            };
        }
        if (comparator != null)
            Collections.sort(shownList, comparator);
    }

    //==================search and filters===================================

    private boolean isFiltering() {
        if (!searchText.isEmpty())
            return true;
        for (ChipGroup group : chipGroups) {
            if (group.selected != 0)
                return true;
        }
        for (DynamicFilter filter : dynamicFilters) {
            if (!filter.selected.isEmpty())
                return true;
        }
        return false;
    }

    /**
     * A row is listed when it passes the search and every filter; within one dynamic list any
     * ticked entry will do. A mini library is also listed when any of its items passes.
     */
    private boolean matches(ModelLibrary model) {
        if (matchesOwnFields(model))
            return true;
        if (isMiniLibrary(model) && model.getMiniLibraryContent() != null) {
            for (ModelLibrary item : model.getMiniLibraryContent()) {
                if (matches(item))
                    return true;
            }
        }
        return false;
    }

    private boolean matchesOwnFields(ModelLibrary model) {
        if (!searchText.isEmpty()) {
            String text = plain(model.getTitle()) + " " + plain(model.getPdf_title()) + " " + plain(model.getPdf_sub_title());
            if (!text.toLowerCase(Locale.ROOT).contains(searchText))
                return false;
        }

        if (dateGroup.selected != 0) {
            Date date = dateOf(model);
            if (date == null || date.before(periodStart(dateGroup.selected)))
                return false;
        }

        // Rows other than ncbi carry no access type and are shown as "Free Access".
        if (accessGroup.selected != 0) {
            String access = model.getAccess_type();
            if (!isNcbi(model) && (access == null || access.isEmpty()))
                access = "free";
            if (!ACCESS_KEYS[accessGroup.selected].equalsIgnoreCase(access))
                return false;
        }

        // Only ncbi rows show a CV, so only they can match a CV band.
        if (cvGroup.selected != 0) {
            if (!isNcbi(model) || cvBand(model.getCv()) != cvGroup.selected)
                return false;
        }

        if (productGroup.selected != 0 && !hasWordStartingWith(model.getProduct(), PRODUCT_KEYS[productGroup.selected]))
            return false;

        if (formatGroup.selected != 0 && !hasWordStartingWith(formatOf(model), FORMAT_KEYS[formatGroup.selected]))
            return false;

        for (int type = 0; type < dynamicFilters.length; type++) {
            Set<String> selected = dynamicFilters[type].selected;
            if (!selected.isEmpty() && !hasWordIn(dynamicField(model, type), selected))
                return false;
        }
        return true;
    }

    private String dynamicField(ModelLibrary model, int filterType) {
        switch (filterType) {
            case FILTER_PRODUCT:
                return model.getProduct();
            case FILTER_TOPIC:
                return model.getTags();
            default:
                return formatOf(model);
        }
    }

    /**
     * The format field as sent; an ncbi row without one counts as an article.
     */
    private String formatOf(ModelLibrary model) {
        String format = model.getFormat();
        if ((format == null || format.isEmpty()) && isNcbi(model))
            return "article";
        return format;
    }

    private int cvBand(int cv) {
        if (cv >= CV_HIGH_MIN)
            return CV_HIGH;
        if (cv >= CV_MID_MIN)
            return CV_MID;
        return CV_LOW;
    }

    /**
     * Start of the chosen calendar period: today, this week, this month or this year.
     */
    private Date periodStart(int period) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        switch (period) {
            case DATE_TODAY:
                break;
            case DATE_WEEK:
                calendar.set(Calendar.DAY_OF_WEEK, calendar.getFirstDayOfWeek());
                break;
            case DATE_MONTH:
                calendar.set(Calendar.DAY_OF_MONTH, 1);
                break;
            case DATE_YEAR:
                calendar.set(Calendar.DAY_OF_YEAR, 1);
                break;
        }
        return calendar.getTime();
    }

    /**
     * Product, format and tags are plain strings; a comma (or ; |) separated value is read as
     * several words. Words are compared without case, spaces or punctuation.
     */
    private static boolean hasWordStartingWith(String field, String key) {
        if (field == null)
            return false;
        for (String word : field.split("[,;|]")) {
            String normalised = normalise(word);
            if (!normalised.isEmpty() && normalised.startsWith(key))
                return true;
        }
        return false;
    }

    private static boolean hasWordIn(String field, Set<String> keys) {
        if (field == null)
            return false;
        for (String word : field.split("[,;|]")) {
            if (keys.contains(normalise(word)))
                return true;
        }
        return false;
    }

    private static String normalise(String text) {
        return text == null ? "" : text.toLowerCase(Locale.ROOT).replaceAll("[^\\p{L}\\p{N}]", "");
    }

    //==================item fields===================================

    private static boolean isNcbi(ModelLibrary model) {
        return Const.FILE_TYPE_NCBI.equalsIgnoreCase(model.getFile_type());
    }

    private static boolean isMiniLibrary(ModelLibrary model) {
        return Const.FILE_TYPE_MINI_LIBRARY.equalsIgnoreCase(model.getFile_type());
    }

    private static String plain(String html) {
        return html == null ? "" : Utils.setHtmlText(html).trim();
    }

    /**
     * The text a row shows as its title: title for ncbi, pdf_title for the others, the name for a
     * mini library.
     */
    private String titleOf(ModelLibrary model) {
        if (isMiniLibrary(model))
            return miniLibraryName(model);
        return isNcbi(model) ? plain(model.getTitle()) : plain(model.getPdf_title());
    }

    /**
     * A mini library row has no name field of its own; its pdf_title or title is used when the
     * server sends one, else its id.
     */
    private String miniLibraryName(ModelLibrary model) {
        if (model == null)
            return "";
        if (!plain(model.getPdf_title()).isEmpty())
            return plain(model.getPdf_title());
        if (!plain(model.getTitle()).isEmpty())
            return plain(model.getTitle());
        return "" + model.getMiniLibraryId();
    }

    /**
     * The date used to sort and filter: for ncbi the saved date (the request date in the alert
     * list) or else its publication date; for the others the activation, creation or plain date;
     * a mini library without one takes the newest date of its items.
     */
    private Date dateOf(ModelLibrary model) {
        if (isNcbi(model)) {
            String saved = dataSet == Const.DATA_SET_TYPE_ALERT ? model.getRequest_date() : model.getSaved_date();
            Date date = isEmpty(saved) ? null : utils.getNCBIDateForSort(saved);
            return date != null ? date : parseOtherDate(model.getDate());
        }
        String text = !isEmpty(model.getActivated_date()) ? model.getActivated_date()
                : !isEmpty(model.getCreated()) ? model.getCreated() : model.getDate();
        // getPDFDateForSort reads "yyyy-MM-dd HH:mm:ss"; a bare day is left to parseOtherDate.
        Date date = isEmpty(text) || text.trim().length() <= 10 ? null : utils.getPDFDateForSort(text);
        if (date == null)
            date = parseOtherDate(text);
        if (date == null && isMiniLibrary(model) && model.getMiniLibraryContent() != null) {
            for (ModelLibrary item : model.getMiniLibraryContent()) {
                Date itemDate = dateOf(item);
                if (itemDate != null && (date == null || itemDate.after(date)))
                    date = itemDate;
            }
        }
        return date;
    }

    /**
     * The other layouts dates come in: "yyyy-MM-dd'T'HH:mm:ss" (as Utils.getLibraryDate reads) and
     * "yyyy-MM-dd" (the date field).
     */
    private static Date parseOtherDate(String text) {
        if (isEmpty(text))
            return null;
        for (String pattern : new String[]{"yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd"}) {
            try {
                return new SimpleDateFormat(pattern, Locale.US).parse(text);
            } catch (ParseException ignored) {
            }
        }
        return null;
    }

    private static boolean isEmpty(String text) {
        return text == null || text.trim().isEmpty();
    }

    //==================code activation===================================

    /**
     * An empty code sends nothing. Otherwise LandingActivity posts activate_replink_arry_calnoza
     * and opens the consent dialog; the consent reply triggers a refresh that brings the new items.
     */
    private void sendCode(EditText field) {
        String code = field.getText().toString().trim();
        if (code.isEmpty()) {
            showSnackBar(field, getResources().getString(R.string.hint_code));
            return;
        }
        landingActivity.hideKeyboard(landingActivity);
        field.setText("");
        landingActivity.hitActivateReplinkApi(code);
    }

    //==================row clicks===================================

    /**
     * The viewers read the item back from the LAST_OPEN_* key, so it is stored before the page
     * opens. A mini library opens its items in this list and is reported as opened.
     */
    @Override
    public void itemClicked(int position, String fileType) {
        if (position < 0 || position >= shownList.size())
            return;
        ModelLibrary model = shownList.get(position);
        if (Const.FILE_TYPE_PDF.equalsIgnoreCase(fileType)) {
            utils.setString("LAST_OPEN_PDF_FILE", utils.convertPDFDATAModelToString(model));
            landingActivity.openPdfFilePage(model);
        } else if (Const.FILE_TYPE_EBOOK.equalsIgnoreCase(fileType)) {
            utils.setString("LAST_OPEN_EBOOK_FILE", utils.convertPDFDATAModelToString(model));
            landingActivity.openEbookFilePage(model);
        } else if (Const.FILE_TYPE_VIDEO.equalsIgnoreCase(fileType)) {
            landingActivity.openPdfVideoView(model);
        } else if (Const.FILE_TYPE_NCBI.equalsIgnoreCase(fileType)) {
            utils.setString("LAST_OPEN_NCBI_FILE", utils.convertPDFDATAModelToString(model));
            landingActivity.openPdfReadingPage();
        } else if (Const.FILE_TYPE_MINI_LIBRARY.equalsIgnoreCase(fileType)) {
            showDataSet(Const.DATA_SET_TYPE_MINI, model);
            landingActivity.hitSendLibraryStats(miniLibraryName(model));
        }
    }

    /**
     * Offers to delete the downloaded copy; for a mini library, that of each of its items. ncbi
     * rows have no local file.
     */
    @Override
    public void itemLongClicked(int position, String fileType) {
        if (position < 0 || position >= shownList.size() || Const.FILE_TYPE_NCBI.equalsIgnoreCase(fileType))
            return;
        final ModelLibrary model = shownList.get(position);
        new AlertDialog.Builder(mContext)
                .setMessage(getResources().getString(R.string.delete_downloaded_copy))
                .setPositiveButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (isMiniLibrary(model)) {
                            if (model.getMiniLibraryContent() != null) {
                                for (ModelLibrary item : model.getMiniLibraryContent()) {
                                    if (item.getFile_type() != null)
                                        landingActivity.deleteAllData(item, null);
                                }
                            }
                        } else {
                            // The second argument is not read by deleteAllData.
                            landingActivity.deleteAllData(model, null);
                        }
                    }
                })
                .setNegativeButton(getResources().getString(R.string.no), null)
                .show();
    }

    //==================filter panel===================================

    /**
     * Each fixed chip column is drawn like AdaptorFilterFormat's rows: top, centre and bottom
     * shapes, filled and white text when selected.
     */
    private void paintChips() {
        for (ChipGroup group : chipGroups) {
            int last = group.chips.length - 1;
            for (int i = 0; i <= last; i++) {
                boolean on = i == group.selected;
                int background;
                if (i == 0)
                    background = on ? R.drawable.img_filter_top_enabled : R.drawable.img_filter_top;
                else if (i == last)
                    background = on ? R.drawable.img_filter_bottom_enabled : R.drawable.img_filter_bottom;
                else
                    background = on ? R.drawable.img_filter_center_enabled : R.drawable.img_filter_center;
                group.chips[i].setBackground(ContextCompat.getDrawable(mContext, background));
                group.labels[i].setTextColor(ContextCompat.getColor(mContext, on ? R.color.white : R.color.grey_color));
            }
        }
    }

    /**
     * A tap on a server-sent filter ticks or unticks it; no ticked entry in a list means that list
     * does not narrow anything.
     */
    @Override
    public void callbackFormatFilter(int position, int FILTER_TYPE) {
        DynamicFilter filter = dynamicFilters[FILTER_TYPE];
        if (position < 0 || position >= filter.items.size())
            return;
        ModelDynamicFilters item = filter.items.get(position);
        boolean selected = !item.getSelected();
        filter.items.set(position, new ModelDynamicFilters(item.getFilterTitle(), selected));
        if (selected)
            filter.selected.add(normalise(item.getFilterTitle()));
        else
            filter.selected.remove(normalise(item.getFilterTitle()));
        filter.adaptor.notifyDataSetChanged();
        showList();
    }

    /**
     * One column of fixed chips; index 0 is "all".
     */
    private static class ChipGroup {
        final FrameLayout[] chips;
        final TextView[] labels;
        int selected = 0;

        ChipGroup(FrameLayout[] chips, TextView[] labels) {
            this.chips = chips;
            this.labels = labels;
        }

        int indexOf(View view) {
            for (int i = 0; i < chips.length; i++) {
                if (chips[i] == view)
                    return i;
            }
            return -1;
        }
    }

    /**
     * One server-sent filter list. The ticked entries are kept by normalised title, so they survive
     * a reload of the list after a sync.
     */
    private class DynamicFilter {
        final String keyPrefix;
        final ArrayList<ModelDynamicFilters> items = new ArrayList<>();
        final Set<String> selected = new HashSet<>();
        AdaptorFilterFormat adaptor;
        LinearLayout container;

        DynamicFilter(String keyPrefix) {
            this.keyPrefix = keyPrefix;
        }

        void bind(RecyclerView recyclerView, LinearLayout container, int filterType) {
            this.container = container;
            adaptor = new AdaptorFilterFormat(mContext, filterType, items, LanndingLibraryFragment.this);
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            recyclerView.setAdapter(adaptor);
        }

        /**
         * The lists of all three specialities are shown together, as the library holds items of
         * every speciality. refresh_data appends each list to what is stored, so titles repeat;
         * each is listed once. The section is hidden while it has no entries.
         */
        void load() {
            items.clear();
            Set<String> seen = new HashSet<>();
            for (String speciality : SPECIALITY_KEYS) {
                ArrayList<ModelDynamicFilters> stored = null;
                try {
                    stored = utils.convertStringToFilterModel(utils.getString(keyPrefix + speciality, "[]"));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                if (stored == null)
                    continue;
                for (ModelDynamicFilters filter : stored) {
                    String key = filter == null ? "" : normalise(filter.getFilterTitle());
                    if (!key.isEmpty() && seen.add(key))
                        items.add(new ModelDynamicFilters(filter.getFilterTitle(), selected.contains(key)));
                }
            }
            // A ticked entry the server no longer sends stops filtering.
            selected.retainAll(seen);
            adaptor.notifyDataSetChanged();
            container.setVisibility(items.isEmpty() ? View.GONE : View.VISIBLE);
        }
    }
}
