/*
 * Holds a flat table of named int values as public static fields, with no methods, so each reader
 * fetches a value straight from the class by name. Each field gets its value from its own
 * initializer when the class is first initialized. The fields are listed in character-code order
 * of their names, and the values rise from one field to the next in that same order, so no two
 * fields share a value. Every value lies from 0x7f0a0001 to 0x7f0a06ff, so all share the high 16
 * bits 0x7f0a and differ only in the low 16 bits.
 */
package unnamed;

/**
 * None of the fields is final, so none is a compile-time constant: they cannot be case labels in a
 * switch or values in annotations, and each read goes to the field at run time instead of being
 * copied into the reading class. Any code may assign a new value to a field, and every later read
 * sees the change; after such a write the rising order and uniqueness of the values no longer
 * hold.
 */
public abstract class ViewIds8 {
    /**
     * Names starting with a capital letter come first because capitals have lower character codes
     * than lower-case letters; BOTTOM_CENTER holds the smallest value in the table, 0x7f0a0001.
     */
    public static int BOTTOM_CENTER = 0x7f0a0001;
    public static int BOTTOM_END = 0x7f0a0002;
    public static int BOTTOM_LEFT = 0x7f0a0003;
    public static int BOTTOM_RIGHT = 0x7f0a0004;
    public static int BOTTOM_START = 0x7f0a0005;
    /**
     * CENTER is a different field from center further down, because Java names are case-sensitive:
     * CENTER is 0x7f0a0006 and center is 0x7f0a0150, so the exact spelling used in code decides
     * which value is read.
     */
    public static int CENTER = 0x7f0a0006;
    public static int CENTER_LEFT = 0x7f0a0007;
    public static int CENTER_RIGHT = 0x7f0a0008;
    public static int CONTAIN = 0x7f0a0009;
    public static int COVER = 0x7f0a000a;
    /**
     * Canvas falls between COVER and FILL: comparing COVER with Canvas, 'O' (79) is below 'a'
     * (97), so COVER comes first, and 'C' is below 'F', so Canvas precedes FILL.
     */
    public static int Canvas = 0x7f0a000c;
    /**
     * FILL (0x7f0a000d) and fill (0x7f0a02bf) are separate fields with separate values; LAYOUT and
     * layout differ in the same way.
     */
    public static int FILL = 0x7f0a000d;
    public static int FIT_HEIGHT = 0x7f0a000e;
    public static int FIT_WIDTH = 0x7f0a000f;
    public static int LAYOUT = 0x7f0a0011;
    public static int LOOP = 0x7f0a0012;
    /**
     * NONE, NO_DEBUG and None appear in that order because 'N' (78) is below '_' (95), which is
     * below 'o' (111); together with none further down, three fields share this name in different
     * cases, holding 0x7f0a0014, 0x7f0a0016 and 0x7f0a044c.
     */
    public static int NONE = 0x7f0a0014;
    public static int NO_DEBUG = 0x7f0a0015;
    public static int None = 0x7f0a0016;
    public static int ONESHOT = 0x7f0a0017;
    public static int PINGPONG = 0x7f0a0018;
    public static int Rive = 0x7f0a0019;
    public static int SCALE_DOWN = 0x7f0a001a;
    public static int SHOW_ALL = 0x7f0a001c;
    public static int SHOW_PATH = 0x7f0a001d;
    public static int SHOW_PROGRESS = 0x7f0a001e;
    public static int TOP_CENTER = 0x7f0a0020;
    public static int TOP_END = 0x7f0a0021;
    public static int TOP_LEFT = 0x7f0a0022;
    public static int TOP_RIGHT = 0x7f0a0023;
    public static int TOP_START = 0x7f0a0024;
    /**
     * The lower-case names start here; from this field to the end of the table every name begins
     * with a lower-case letter.
     */
    public static int accelerate = 0x7f0a003d;
    public static int accessibility_action_clickable_span = 0x7f0a003e;
    /**
     * The numbered fields follow string order, not numeric order: _0, _1, then _10 to _19, then
     * _2, _20 and so on. A value therefore cannot be derived as a base plus the number; _2 is
     * 0x7f0a004b, above _10 at 0x7f0a0041, and _9 at 0x7f0a005e is the largest of the group.
     */
    public static int accessibility_custom_action_0 = 0x7f0a003f;
    public static int accessibility_custom_action_1 = 0x7f0a0040;
    public static int accessibility_custom_action_10 = 0x7f0a0041;
    public static int accessibility_custom_action_11 = 0x7f0a0042;
    public static int accessibility_custom_action_12 = 0x7f0a0043;
    public static int accessibility_custom_action_13 = 0x7f0a0044;
    public static int accessibility_custom_action_14 = 0x7f0a0045;
    public static int accessibility_custom_action_15 = 0x7f0a0046;
    public static int accessibility_custom_action_16 = 0x7f0a0047;
    public static int accessibility_custom_action_17 = 0x7f0a0048;
    public static int accessibility_custom_action_18 = 0x7f0a0049;
    public static int accessibility_custom_action_19 = 0x7f0a004a;
    public static int accessibility_custom_action_2 = 0x7f0a004b;
    public static int accessibility_custom_action_20 = 0x7f0a004c;
    public static int accessibility_custom_action_21 = 0x7f0a004d;
    public static int accessibility_custom_action_22 = 0x7f0a004e;
    public static int accessibility_custom_action_23 = 0x7f0a004f;
    public static int accessibility_custom_action_24 = 0x7f0a0050;
    public static int accessibility_custom_action_25 = 0x7f0a0051;
    public static int accessibility_custom_action_26 = 0x7f0a0052;
    public static int accessibility_custom_action_27 = 0x7f0a0053;
    public static int accessibility_custom_action_28 = 0x7f0a0054;
    public static int accessibility_custom_action_29 = 0x7f0a0055;
    public static int accessibility_custom_action_3 = 0x7f0a0056;
    public static int accessibility_custom_action_30 = 0x7f0a0057;
    public static int accessibility_custom_action_31 = 0x7f0a0058;
    public static int accessibility_custom_action_4 = 0x7f0a0059;
    public static int accessibility_custom_action_5 = 0x7f0a005a;
    public static int accessibility_custom_action_6 = 0x7f0a005b;
    public static int accessibility_custom_action_7 = 0x7f0a005c;
    public static int accessibility_custom_action_8 = 0x7f0a005d;
    public static int accessibility_custom_action_9 = 0x7f0a005e;
    /**
     * action0 sorts before action_bar because '0' (48) is below '_' (95).
     */
    public static int action0 = 0x7f0a005f;
    public static int action_bar = 0x7f0a0067;
    public static int action_bar_activity_content = 0x7f0a0068;
    public static int action_bar_container = 0x7f0a0069;
    public static int action_bar_root = 0x7f0a006a;
    public static int action_bar_spinner = 0x7f0a006b;
    public static int action_bar_subtitle = 0x7f0a006c;
    public static int action_bar_title = 0x7f0a006d;
    public static int action_container = 0x7f0a006e;
    public static int action_context_bar = 0x7f0a006f;
    public static int action_divider = 0x7f0a0070;
    public static int action_image = 0x7f0a0071;
    public static int action_menu_divider = 0x7f0a0072;
    public static int action_menu_presenter = 0x7f0a0073;
    public static int action_mode_bar = 0x7f0a0074;
    public static int action_mode_bar_stub = 0x7f0a0075;
    public static int action_mode_close_button = 0x7f0a0076;
    public static int action_text = 0x7f0a0077;
    public static int actions = 0x7f0a0078;
    public static int activity_chooser_view_content = 0x7f0a0079;
    /**
     * Neighbouring values need not differ by one: activity_chooser_view_content is 0x7f0a0079 and
     * add is 0x7f0a0082, so code must not step from one field's value to the next by adding one.
     */
    public static int add = 0x7f0a0082;
    public static int adjacent = 0x7f0a0083;
    public static int adjust_height = 0x7f0a0084;
    public static int adjust_width = 0x7f0a0085;
    public static int alertTitle = 0x7f0a008a;
    public static int aligned = 0x7f0a008c;
    /**
     * A name that is a prefix of another sorts first, so always comes before alwaysAllow and
     * alwaysDisallow and holds the smaller value.
     */
    public static int always = 0x7f0a0093;
    public static int alwaysAllow = 0x7f0a0098;
    public static int alwaysDisallow = 0x7f0a0099;
    public static int androidx_compose_ui_view_composition_context = 0x7f0a009d;
    public static int androidx_window_activity_scope = 0x7f0a009e;
    public static int animateToEnd = 0x7f0a009f;
    public static int animateToStart = 0x7f0a00a0;
    public static int arc = 0x7f0a00a7;
    public static int asConfigured = 0x7f0a00a9;
    public static int async = 0x7f0a00aa;
    public static int auto = 0x7f0a00ae;
    public static int autoComplete = 0x7f0a00af;
    public static int autoCompleteToEnd = 0x7f0a00b0;
    public static int autoCompleteToStart = 0x7f0a00b1;
    public static int bannerCloseArea = 0x7f0a00bc;
    public static int bannerExit = 0x7f0a00bd;
    public static int bannerMessage = 0x7f0a00be;
    public static int barrier = 0x7f0a00d3;
    public static int baseline = 0x7f0a00d5;
    public static int blocking = 0x7f0a00db;
    public static int bodyTextView = 0x7f0a00de;
    public static int bottom = 0x7f0a00e1;
    public static int bottomToTop = 0x7f0a00e6;
    public static int bounce = 0x7f0a00e8;
    public static int browser_actions_header_text = 0x7f0a00fb;
    public static int browser_actions_menu_item_icon = 0x7f0a00fc;
    public static int browser_actions_menu_item_text = 0x7f0a00fd;
    public static int browser_actions_menu_items = 0x7f0a00fe;
    public static int browser_actions_menu_view = 0x7f0a00ff;
    public static int buttonPanel = 0x7f0a010f;
    public static int cancel_action = 0x7f0a0120;
    public static int cancel_button = 0x7f0a0121;
    public static int center = 0x7f0a0150;
    public static int chain = 0x7f0a0155;
    public static int checkbox = 0x7f0a015b;
    public static int checked = 0x7f0a015c;
    public static int chronometer = 0x7f0a015e;
    public static int circle_center = 0x7f0a015f;
    public static int clear_text = 0x7f0a0160;
    public static int clockwise = 0x7f0a0163;
    public static int compose_prefetch_scheduler = 0x7f0a01dd;
    public static int compose_view_saveable_id_tag = 0x7f0a01de;
    public static int confirm_button = 0x7f0a01e0;
    public static int confirmationContainer = 0x7f0a01e1;
    public static int confirmationMessage = 0x7f0a01e2;
    public static int confirmationTitle = 0x7f0a01e3;
    public static int consume_window_insets_tag = 0x7f0a01f2;
    public static int container = 0x7f0a01f3;
    public static int content = 0x7f0a01f6;
    public static int contentPanel = 0x7f0a01f7;
    public static int contiguous = 0x7f0a01f8;
    public static int coordinator = 0x7f0a0204;
    public static int cos = 0x7f0a0205;
    public static int counterclockwise = 0x7f0a0206;
    public static int custom = 0x7f0a020c;
    public static int customPanel = 0x7f0a020d;
    public static int cut = 0x7f0a020e;
    public static int dark = 0x7f0a020f;
    public static int date_picker_actions = 0x7f0a0210;
    public static int decelerate = 0x7f0a0213;
    public static int decelerateAndComplete = 0x7f0a0214;
    public static int decor_content_parent = 0x7f0a0215;
    public static int default_activity_button = 0x7f0a0216;
    public static int deltaRelative = 0x7f0a0217;
    public static int design_bottom_sheet = 0x7f0a0219;
    public static int design_menu_item_action_area = 0x7f0a021a;
    public static int design_menu_item_action_area_stub = 0x7f0a021b;
    public static int design_menu_item_text = 0x7f0a021c;
    public static int design_navigation_view = 0x7f0a021d;
    public static int dialog_button = 0x7f0a0220;
    public static int disjoint = 0x7f0a023a;
    public static int dragDown = 0x7f0a0244;
    public static int dragEnd = 0x7f0a0245;
    public static int dragLeft = 0x7f0a0246;
    public static int dragRight = 0x7f0a0247;
    public static int dragStart = 0x7f0a0248;
    public static int dragUp = 0x7f0a0249;
    public static int dropdown_menu = 0x7f0a024b;
    public static int easeIn = 0x7f0a0251;
    public static int easeInOut = 0x7f0a0252;
    public static int easeOut = 0x7f0a0253;
    public static int edit_query = 0x7f0a0256;
    public static int edit_text_id = 0x7f0a0257;
    public static int elastic = 0x7f0a0258;
    /**
     * end comes first as a prefix, then endToStart before end_padder because 'T' (84) is below '_'
     * (95).
     */
    public static int end = 0x7f0a025b;
    public static int endToStart = 0x7f0a025c;
    public static int end_padder = 0x7f0a025e;
    public static int errorImageView = 0x7f0a027e;
    public static int expand_activities_button = 0x7f0a02ba;
    public static int expanded_menu = 0x7f0a02bc;
    public static int fade = 0x7f0a02bd;
    public static int fill = 0x7f0a02bf;
    public static int filled = 0x7f0a02c2;
    public static int fixed = 0x7f0a02e1;
    public static int flip = 0x7f0a02e4;
    public static int floating = 0x7f0a02e5;
    public static int forever = 0x7f0a02e9;
    public static int fragment_container_view_tag = 0x7f0a02ea;
    public static int ghost_view = 0x7f0a02fe;
    public static int ghost_view_holder = 0x7f0a02ff;
    public static int glide_custom_view_target_tag = 0x7f0a0300;
    public static int gone = 0x7f0a0301;
    public static int group_divider = 0x7f0a030a;
    public static int guideline = 0x7f0a0319;
    public static int header_title = 0x7f0a0321;
    public static int hide_graphics_layer_in_inspector_tag = 0x7f0a032f;
    public static int hide_ime_id = 0x7f0a0330;
    public static int hide_in_inspector_tag = 0x7f0a0331;
    public static int highVisibleMediaIcon = 0x7f0a0333;
    public static int home = 0x7f0a0334;
    public static int honorRequest = 0x7f0a0339;
    public static int hybrid = 0x7f0a033c;
    public static int icon = 0x7f0a0347;
    public static int icon_group = 0x7f0a0349;
    public static int icon_only = 0x7f0a034a;
    public static int ignore = 0x7f0a034d;
    public static int ignoreRequest = 0x7f0a034e;
    public static int image = 0x7f0a0350;
    public static int info = 0x7f0a035e;
    public static int inspection_slot_table_set = 0x7f0a0364;
    public static int invisible = 0x7f0a0367;
    public static int inward = 0x7f0a0368;
    public static int italic = 0x7f0a036a;
    public static int item_touch_helper_previous_elevation = 0x7f0a0370;
    public static int jumpToEnd = 0x7f0a0373;
    public static int jumpToStart = 0x7f0a0374;
    public static int labeled = 0x7f0a0376;
    public static int layout = 0x7f0a0377;
    public static int left = 0x7f0a0378;
    public static int leftToRight = 0x7f0a0379;
    public static int light = 0x7f0a0381;
    /**
     * line1 and line3 hold consecutive values, 0x7f0a0382 and 0x7f0a0383, so the digit in a name
     * says nothing about how far apart two values are.
     */
    public static int line1 = 0x7f0a0382;
    public static int line3 = 0x7f0a0383;
    public static int linear = 0x7f0a0384;
    public static int listMode = 0x7f0a0385;
    public static int list_item = 0x7f0a0386;
    public static int loading_date = 0x7f0a039d;
    public static int loading_description = 0x7f0a039e;
    public static int loading_image = 0x7f0a039f;
    public static int loading_title = 0x7f0a03a2;
    public static int locale = 0x7f0a03a4;
    public static int ltr = 0x7f0a03a6;
    public static int mainMessage = 0x7f0a03ac;
    public static int masked = 0x7f0a03b2;
    public static int material_clock_display = 0x7f0a03b5;
    public static int material_clock_face = 0x7f0a03b7;
    public static int material_clock_hand = 0x7f0a03b8;
    public static int material_clock_period_am_button = 0x7f0a03ba;
    public static int material_clock_period_pm_button = 0x7f0a03bb;
    public static int material_clock_period_toggle = 0x7f0a03bc;
    public static int material_hour_text_input = 0x7f0a03bd;
    public static int material_hour_tv = 0x7f0a03be;
    public static int material_label = 0x7f0a03bf;
    public static int material_minute_text_input = 0x7f0a03c0;
    public static int material_minute_tv = 0x7f0a03c1;
    public static int material_textinput_timepicker = 0x7f0a03c2;
    public static int material_timepicker_cancel_button = 0x7f0a03c3;
    public static int material_timepicker_container = 0x7f0a03c4;
    public static int material_timepicker_mode_button = 0x7f0a03c5;
    public static int material_timepicker_ok_button = 0x7f0a03c6;
    public static int material_timepicker_view = 0x7f0a03c7;
    public static int material_value_index = 0x7f0a03c8;
    public static int media_actions = 0x7f0a03cc;
    public static int media_controller_compat_view_tag = 0x7f0a03cd;
    public static int menuIcon = 0x7f0a03d0;
    public static int menuProgressBar = 0x7f0a03d1;
    public static int menuShare = 0x7f0a03d2;
    public static int message = 0x7f0a03d3;
    public static int messageSize = 0x7f0a03d4;
    public static int middle = 0x7f0a03d9;
    public static int mini = 0x7f0a03db;
    public static int month_grid = 0x7f0a03dd;
    public static int month_navigation_bar = 0x7f0a03de;
    public static int month_navigation_fragment_toggle = 0x7f0a03df;
    public static int month_navigation_next = 0x7f0a03e0;
    public static int month_navigation_previous = 0x7f0a03e1;
    public static int month_title = 0x7f0a03e3;
    public static int motion_base = 0x7f0a03e4;
    public static int mtrl_anchor_parent = 0x7f0a0422;
    public static int mtrl_calendar_day_selector_frame = 0x7f0a0423;
    public static int mtrl_calendar_days_of_week = 0x7f0a0424;
    public static int mtrl_calendar_frame = 0x7f0a0425;
    public static int mtrl_calendar_main_pane = 0x7f0a0426;
    public static int mtrl_calendar_months = 0x7f0a0427;
    public static int mtrl_calendar_selection_frame = 0x7f0a0428;
    public static int mtrl_calendar_text_input_frame = 0x7f0a0429;
    public static int mtrl_calendar_year_selector_frame = 0x7f0a042a;
    public static int mtrl_card_checked_layer_id = 0x7f0a042b;
    public static int mtrl_child_content_container = 0x7f0a042c;
    public static int mtrl_internal_children_alpha_tag = 0x7f0a042d;
    public static int mtrl_motion_snapshot_view = 0x7f0a042e;
    public static int mtrl_picker_fullscreen = 0x7f0a042f;
    public static int mtrl_picker_header = 0x7f0a0430;
    public static int mtrl_picker_header_selection_text = 0x7f0a0431;
    public static int mtrl_picker_header_title_and_selection = 0x7f0a0432;
    public static int mtrl_picker_header_toggle = 0x7f0a0433;
    public static int mtrl_picker_text_input_date = 0x7f0a0434;
    public static int mtrl_picker_text_input_range_end = 0x7f0a0435;
    public static int mtrl_picker_text_input_range_start = 0x7f0a0436;
    public static int mtrl_picker_title_text = 0x7f0a0437;
    public static int mtrl_view_tag_bottom_padding = 0x7f0a0438;
    public static int multiply = 0x7f0a043a;
    public static int nav_controller_view_tag = 0x7f0a043c;
    public static int navigation_bar_item_icon_view = 0x7f0a0440;
    public static int navigation_bar_item_labels_group = 0x7f0a0441;
    public static int navigation_bar_item_large_label_view = 0x7f0a0442;
    public static int navigation_bar_item_small_label_view = 0x7f0a0443;
    public static int navigation_header_container = 0x7f0a0444;
    public static int negativeButton = 0x7f0a0445;
    /**
     * none (0x7f0a044c) is the lower-case counterpart of NONE and None near the top; all three are
     * distinct.
     */
    public static int never = 0x7f0a0447;
    public static int none = 0x7f0a044c;
    public static int normal = 0x7f0a044d;
    public static int notification_background = 0x7f0a0452;
    public static int notification_main_column = 0x7f0a0453;
    public static int notification_main_column_container = 0x7f0a0454;
    public static int off = 0x7f0a0456;
    public static int offline_dialog_advertiser_name = 0x7f0a045d;
    public static int offline_dialog_image = 0x7f0a045e;
    public static int offline_dialog_text = 0x7f0a045f;
    public static int on = 0x7f0a0461;
    public static int outline = 0x7f0a04b7;
    public static int outward = 0x7f0a04b8;
    public static int packed = 0x7f0a04be;
    public static int parallax = 0x7f0a04bf;
    /**
     * parent sorts first as a prefix; parentPanel and parentRelative come before parent_matrix
     * because 'P' (80) and 'R' (82) are below '_' (95).
     */
    public static int parent = 0x7f0a04c0;
    public static int parentPanel = 0x7f0a04c2;
    public static int parentRelative = 0x7f0a04c3;
    public static int parent_matrix = 0x7f0a04ca;
    public static int password_toggle = 0x7f0a04d4;
    public static int path = 0x7f0a04d5;
    public static int pathRelative = 0x7f0a04d6;
    public static int percent = 0x7f0a04dd;
    public static int pin = 0x7f0a04e4;
    public static int place_autocomplete_clear_button = 0x7f0a04e5;
    public static int place_autocomplete_powered_by_google = 0x7f0a04e6;
    public static int place_autocomplete_prediction_primary_text = 0x7f0a04e7;
    public static int place_autocomplete_prediction_secondary_text = 0x7f0a04e8;
    public static int place_autocomplete_progress = 0x7f0a04e9;
    public static int place_autocomplete_search_button = 0x7f0a04ea;
    public static int place_autocomplete_search_input = 0x7f0a04eb;
    public static int place_autocomplete_separator = 0x7f0a04ec;
    public static int position = 0x7f0a04fe;
    public static int positiveButton = 0x7f0a04ff;
    public static int postLayout = 0x7f0a0500;
    public static int progress_bar = 0x7f0a0508;
    public static int progress_circular = 0x7f0a0509;
    public static int progress_horizontal = 0x7f0a050a;
    public static int radio = 0x7f0a0519;
    public static int rectangles = 0x7f0a0526;
    public static int report_drawn = 0x7f0a052b;
    public static int retryButton = 0x7f0a0532;
    public static int reverseSawtooth = 0x7f0a0533;
    public static int right = 0x7f0a0534;
    public static int rightToLeft = 0x7f0a0535;
    public static int right_icon = 0x7f0a0536;
    public static int right_side = 0x7f0a0537;
    public static int rounded = 0x7f0a053b;
    public static int row_index_key = 0x7f0a053c;
    public static int rtl = 0x7f0a053d;
    public static int satellite = 0x7f0a0543;
    public static int save_non_transition_alpha = 0x7f0a0544;
    public static int save_overlay_view = 0x7f0a0545;
    public static int sawtooth = 0x7f0a0546;
    public static int scale = 0x7f0a0547;
    public static int screen = 0x7f0a0548;
    public static int scrollIndicatorDown = 0x7f0a054a;
    public static int scrollIndicatorUp = 0x7f0a054b;
    public static int scrollView = 0x7f0a054c;
    public static int scrollable = 0x7f0a054d;
    public static int search_badge = 0x7f0a056f;
    public static int search_bar = 0x7f0a0570;
    public static int search_button = 0x7f0a0572;
    public static int search_close_btn = 0x7f0a0573;
    public static int search_edit_frame = 0x7f0a0574;
    public static int search_go_btn = 0x7f0a0575;
    public static int search_mag_icon = 0x7f0a0576;
    public static int search_plate = 0x7f0a0577;
    public static int search_src_text = 0x7f0a0579;
    public static int search_voice_btn = 0x7f0a057b;
    public static int select_dialog_listview = 0x7f0a0583;
    public static int selected = 0x7f0a0584;
    public static int selection_type = 0x7f0a0587;
    public static int shortcut = 0x7f0a0594;
    public static int simple_toolbar_layout_root = 0x7f0a059a;
    public static int sin = 0x7f0a059b;
    public static int slide = 0x7f0a05a5;
    public static int snackbar_action = 0x7f0a05ac;
    public static int snackbar_text = 0x7f0a05ad;
    public static int spacer = 0x7f0a05b6;
    public static int special_effects_controller_view_tag = 0x7f0a05b8;
    public static int splashscreen_icon_view = 0x7f0a05be;
    public static int spline = 0x7f0a05bf;
    public static int split_action_bar = 0x7f0a05c0;
    public static int spread = 0x7f0a05c1;
    public static int spread_inside = 0x7f0a05c2;
    public static int square = 0x7f0a05c4;
    public static int src_atop = 0x7f0a05c5;
    public static int src_in = 0x7f0a05c6;
    public static int src_over = 0x7f0a05c7;
    public static int standard = 0x7f0a05cc;
    /**
     * start sorts first as a prefix, then startHorizontal, startToEnd and startVertical, since 'H'
     * is below 'T', which is below 'V'.
     */
    public static int start = 0x7f0a05cd;
    public static int startHorizontal = 0x7f0a05ce;
    public static int startToEnd = 0x7f0a05cf;
    public static int startVertical = 0x7f0a05d0;
    public static int staticLayout = 0x7f0a05d5;
    public static int staticPostLayout = 0x7f0a05d6;
    public static int status_bar_latest_event_content = 0x7f0a05d7;
    public static int stop = 0x7f0a05d9;
    public static int stretch = 0x7f0a05da;
    public static int submenuarrow = 0x7f0a05e2;
    public static int submit_area = 0x7f0a05e3;
    public static int subtext = 0x7f0a05e6;
    public static int tabMode = 0x7f0a05f8;
    public static int tag_accessibility_actions = 0x7f0a05fc;
    public static int tag_accessibility_clickable_spans = 0x7f0a05fd;
    public static int tag_accessibility_heading = 0x7f0a05fe;
    public static int tag_accessibility_pane_title = 0x7f0a05ff;
    public static int tag_compat_insets_dispatch = 0x7f0a0600;
    public static int tag_on_apply_window_listener = 0x7f0a0601;
    public static int tag_on_receive_content_listener = 0x7f0a0602;
    public static int tag_on_receive_content_mime_types = 0x7f0a0603;
    public static int tag_screen_reader_focusable = 0x7f0a0604;
    public static int tag_state_description = 0x7f0a0605;
    public static int tag_system_bar_state_monitor = 0x7f0a0606;
    public static int tag_transition_group = 0x7f0a0607;
    public static int tag_unhandled_key_event_manager = 0x7f0a0608;
    public static int tag_unhandled_key_listeners = 0x7f0a0609;
    public static int tag_window_insets_animation_callback = 0x7f0a060a;
    public static int terrain = 0x7f0a060d;
    public static int test_toolbar = 0x7f0a060e;
    /**
     * text2 comes before textSpacerNoButtons because '2' (50) is below 'S' (83). The textSpacer
     * names come before text_input_end_icon because 'S' is below '_' (95). The text_input names
     * come before textinput_counter because '_' is below 'i' (105).
     */
    public static int text = 0x7f0a060f;
    public static int text2 = 0x7f0a0610;
    public static int textSpacerNoButtons = 0x7f0a0614;
    public static int textSpacerNoTitle = 0x7f0a0615;
    public static int text_input_end_icon = 0x7f0a061b;
    public static int text_input_error_icon = 0x7f0a061c;
    public static int text_input_start_icon = 0x7f0a061d;
    public static int textinput_counter = 0x7f0a061f;
    public static int textinput_error = 0x7f0a0620;
    public static int textinput_helper_text = 0x7f0a0621;
    public static int textinput_placeholder = 0x7f0a0622;
    public static int textinput_prefix_text = 0x7f0a0623;
    public static int textinput_suffix_text = 0x7f0a0624;
    public static int time = 0x7f0a0627;
    /**
     * titleDividerNoCustom, titleTextView and title_template follow the same rule, 'D' below 'T'
     * below '_'.
     */
    public static int title = 0x7f0a062a;
    public static int titleDividerNoCustom = 0x7f0a062d;
    public static int titleTextView = 0x7f0a062f;
    public static int title_template = 0x7f0a0631;
    public static int toolbar = 0x7f0a0638;
    public static int toolbar_id = 0x7f0a063a;
    public static int top = 0x7f0a063d;
    public static int topPanel = 0x7f0a0641;
    public static int topToBottom = 0x7f0a0642;
    public static int touch_outside = 0x7f0a0643;
    public static int transition_current_scene = 0x7f0a0648;
    public static int transition_layout_save = 0x7f0a064a;
    public static int transition_position = 0x7f0a064c;
    public static int transition_scene_layoutid_cache = 0x7f0a064d;
    public static int transition_transform = 0x7f0a064e;
    public static int triangle = 0x7f0a064f;
    /**
     * checked (0x7f0a015c) and unchecked (0x7f0a06a7) sit far apart because placement follows the
     * name, not its meaning; labeled and unlabeled are spread apart in the same way.
     */
    public static int unchecked = 0x7f0a06a7;
    public static int uniform = 0x7f0a06a8;
    public static int unlabeled = 0x7f0a06a9;
    public static int up = 0x7f0a06aa;
    public static int view_offset_helper = 0x7f0a06e1;
    public static int view_tree_disjoint_parent = 0x7f0a06e4;
    public static int view_tree_lifecycle_owner = 0x7f0a06e5;
    public static int view_tree_on_back_pressed_dispatcher_owner = 0x7f0a06e7;
    public static int view_tree_saved_state_registry_owner = 0x7f0a06e8;
    public static int view_tree_view_model_store_owner = 0x7f0a06e9;
    /**
     * visible, invisible and gone each hold their own value, 0x7f0a06ea, 0x7f0a0367 and
     * 0x7f0a0301.
     */
    public static int visible = 0x7f0a06ea;
    public static int visible_removing_fragment_view_tag = 0x7f0a06eb;
    public static int webview = 0x7f0a06f3;
    public static int webviewContainer = 0x7f0a06f4;
    public static int wide = 0x7f0a06f7;
    public static int withinBounds = 0x7f0a06fb;
    public static int wrap = 0x7f0a06fc;
    public static int wrap_content = 0x7f0a06fd;
    /**
     * wrapped_composition_tag closes the table with its largest value, 0x7f0a06ff; that is below
     * 0x80000000, so every value here is positive as a signed int.
     */
    public static int wrapped_composition_tag = 0x7f0a06ff;
}
