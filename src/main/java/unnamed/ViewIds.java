/*
 * Collects view and view-tag resource ids into one abstract class of public static int fields,
 * each named exactly like the R.id entry it copies, so callers can write ViewIds.name instead of
 * R.id.name. The class adds no methods and can't be instantiated, so it is only read statically.
 * Because no field is final, each value is read from R.id once, when ViewIds is first initialized,
 * and callers read the field at run time instead of inlining it as a constant. Fields run in
 * character-code order of their names, so upper-case names precede lower-case ones and digits and
 * capitals precede an underscore.
 */
package unnamed;

/**
 * Resource ids of the app's views and view tags.
 */
public abstract class ViewIds extends ConsentUiViewIds {
    /**
     * Initializers run top to bottom, exactly once, during class initialization, and
     * ConsentUiViewIds is initialized before them. Reading any field declared here triggers that.
     * Reading through ViewIds a field that only ConsentUiViewIds declares initializes just
     * ConsentUiViewIds. If ConsentUiViewIds declares a field with a name used here, this one hides
     * it for any access written as ViewIds.name.
     */
    public static int BOTTOM_CENTER = R.id.BOTTOM_CENTER;
    /**
     * These fields are not constant expressions, so none can be a switch case label. Code that
     * branches on an id compares against the field with if and else instead. Any code may also
     * assign a new value, and later reads through ViewIds see that value rather than R.id.
     */
    public static int BOTTOM_END = R.id.BOTTOM_END;
    public static int BOTTOM_LEFT = R.id.BOTTOM_LEFT;
    public static int BOTTOM_RIGHT = R.id.BOTTOM_RIGHT;
    public static int BOTTOM_START = R.id.BOTTOM_START;
    /**
     * CENTER and the lower-case center further down are separate fields copying separate R.id
     * names. Java names are case-sensitive, so picking one picks that exact resource name.
     */
    public static int CENTER = R.id.CENTER;
    public static int CENTER_LEFT = R.id.CENTER_LEFT;
    public static int CENTER_RIGHT = R.id.CENTER_RIGHT;
    public static int CONTAIN = R.id.CONTAIN;
    public static int COVER = R.id.COVER;
    /**
     * Canvas sorts after COVER because on the second character 'O' (79) precedes 'a' (97). It
     * sorts before FILL because 'C' precedes 'F'.
     */
    public static int Canvas = R.id.Canvas;
    /**
     * FILL and the lower-case fill further down are distinct fields, each bound to its own
     * same-spelled R.id entry.
     */
    public static int FILL = R.id.FILL;
    public static int FIT_HEIGHT = R.id.FIT_HEIGHT;
    public static int FIT_WIDTH = R.id.FIT_WIDTH;
    /**
     * LAYOUT and the lower-case layout below are separate fields, each tied to its own R.id name.
     */
    public static int LAYOUT = R.id.LAYOUT;
    public static int LOOP = R.id.LOOP;
    /**
     * NONE, None and the lower-case none further down are three distinct fields. NO_DEBUG sits
     * between the first two because 'N' (78) precedes '_' (95) on the third character, and 'O'
     * (79) precedes 'o' (111) on the second.
     */
    public static int NONE = R.id.NONE;
    public static int NO_DEBUG = R.id.NO_DEBUG;
    public static int None = R.id.None;
    public static int ONESHOT = R.id.ONESHOT;
    public static int PINGPONG = R.id.PINGPONG;
    /**
     * Rive keeps its R.id spelling. Its leading capital puts it among the upper-case names, after
     * PINGPONG and before SCALE_DOWN.
     */
    public static int Rive = R.id.Rive;
    public static int SCALE_DOWN = R.id.SCALE_DOWN;
    public static int SHOW_ALL = R.id.SHOW_ALL;
    public static int SHOW_PATH = R.id.SHOW_PATH;
    public static int SHOW_PROGRESS = R.id.SHOW_PROGRESS;
    public static int TOP_CENTER = R.id.TOP_CENTER;
    public static int TOP_END = R.id.TOP_END;
    public static int TOP_LEFT = R.id.TOP_LEFT;
    public static int TOP_RIGHT = R.id.TOP_RIGHT;
    public static int TOP_START = R.id.TOP_START;
    /**
     * First lower-case name; every name that starts with a capital letter comes before it.
     */
    public static int accelerate = R.id.accelerate;
    /**
     * The line break is only formatting; the field still copies the R.id entry of the same name.
     */
    public static int accessibility_action_clickable_span =
            R.id.accessibility_action_clickable_span;
    /**
     * The 32 numbered fields from 0 to 31 run in character order, not numeric order: 0, 1, 10
     * through 19, 2, 20 through 29, 3, 30, 31, then 4 through 9. No array of them exists here, so
     * code wanting them by number must name each field. A field numbered 32 would go after 31 and
     * before 4.
     */
    public static int accessibility_custom_action_0 = R.id.accessibility_custom_action_0;
    public static int accessibility_custom_action_1 = R.id.accessibility_custom_action_1;
    public static int accessibility_custom_action_10 = R.id.accessibility_custom_action_10;
    public static int accessibility_custom_action_11 = R.id.accessibility_custom_action_11;
    public static int accessibility_custom_action_12 = R.id.accessibility_custom_action_12;
    public static int accessibility_custom_action_13 = R.id.accessibility_custom_action_13;
    public static int accessibility_custom_action_14 = R.id.accessibility_custom_action_14;
    public static int accessibility_custom_action_15 = R.id.accessibility_custom_action_15;
    public static int accessibility_custom_action_16 = R.id.accessibility_custom_action_16;
    public static int accessibility_custom_action_17 = R.id.accessibility_custom_action_17;
    public static int accessibility_custom_action_18 = R.id.accessibility_custom_action_18;
    public static int accessibility_custom_action_19 = R.id.accessibility_custom_action_19;
    /**
     * The field numbered 2 follows 19 because the first differing character compares '1' with '2'.
     */
    public static int accessibility_custom_action_2 = R.id.accessibility_custom_action_2;
    public static int accessibility_custom_action_20 = R.id.accessibility_custom_action_20;
    public static int accessibility_custom_action_21 = R.id.accessibility_custom_action_21;
    public static int accessibility_custom_action_22 = R.id.accessibility_custom_action_22;
    public static int accessibility_custom_action_23 = R.id.accessibility_custom_action_23;
    public static int accessibility_custom_action_24 = R.id.accessibility_custom_action_24;
    public static int accessibility_custom_action_25 = R.id.accessibility_custom_action_25;
    public static int accessibility_custom_action_26 = R.id.accessibility_custom_action_26;
    public static int accessibility_custom_action_27 = R.id.accessibility_custom_action_27;
    public static int accessibility_custom_action_28 = R.id.accessibility_custom_action_28;
    public static int accessibility_custom_action_29 = R.id.accessibility_custom_action_29;
    public static int accessibility_custom_action_3 = R.id.accessibility_custom_action_3;
    public static int accessibility_custom_action_30 = R.id.accessibility_custom_action_30;
    public static int accessibility_custom_action_31 = R.id.accessibility_custom_action_31;
    public static int accessibility_custom_action_4 = R.id.accessibility_custom_action_4;
    public static int accessibility_custom_action_5 = R.id.accessibility_custom_action_5;
    public static int accessibility_custom_action_6 = R.id.accessibility_custom_action_6;
    public static int accessibility_custom_action_7 = R.id.accessibility_custom_action_7;
    public static int accessibility_custom_action_8 = R.id.accessibility_custom_action_8;
    public static int accessibility_custom_action_9 = R.id.accessibility_custom_action_9;
    /**
     * action0 precedes actionDrawable because the digit '0' (48) comes before 'D' (68).
     */
    public static int action0 = R.id.action0;
    public static int actionDrawable = R.id.actionDrawable;
    public static int actionIcon = R.id.actionIcon;
    public static int actionSpinner = R.id.actionSpinner;
    public static int actionText = R.id.actionText;
    /**
     * action_bar follows actionText because 'T' (84) precedes '_' (95), so camel-case names sort
     * ahead of underscore names with the same prefix.
     */
    public static int action_bar = R.id.action_bar;
    public static int action_bar_activity_content = R.id.action_bar_activity_content;
    public static int action_bar_container = R.id.action_bar_container;
    public static int action_bar_root = R.id.action_bar_root;
    public static int action_bar_spinner = R.id.action_bar_spinner;
    public static int action_bar_subtitle = R.id.action_bar_subtitle;
    public static int action_bar_title = R.id.action_bar_title;
    public static int action_container = R.id.action_container;
    public static int action_context_bar = R.id.action_context_bar;
    public static int action_divider = R.id.action_divider;
    public static int action_image = R.id.action_image;
    public static int action_menu_divider = R.id.action_menu_divider;
    public static int action_menu_presenter = R.id.action_menu_presenter;
    public static int action_mode_bar = R.id.action_mode_bar;
    public static int action_mode_bar_stub = R.id.action_mode_bar_stub;
    public static int action_mode_close_button = R.id.action_mode_close_button;
    /**
     * action_text and actionText above are different fields mapped to different R.id names.
     */
    public static int action_text = R.id.action_text;
    public static int actions = R.id.actions;
    public static int activity_chooser_view_content = R.id.activity_chooser_view_content;
    /**
     * The left-hand name is what callers use, and the right-hand name must exist in R.id. Renaming
     * the field breaks its callers. Renaming or removing the resource makes this initializer fail
     * to compile until the right-hand side is changed to match.
     */
    public static int adSlotContainer = R.id.adSlotContainer;
    public static int ad_background_image_view = R.id.ad_background_image_view;
    public static int ad_container = R.id.ad_container;
    public static int ad_image_view = R.id.ad_image_view;
    public static int ad_in_progress_label = R.id.ad_in_progress_label;
    public static int ad_label = R.id.ad_label;
    public static int ad_skip_button = R.id.ad_skip_button;
    public static int ad_skip_text = R.id.ad_skip_text;
    /**
     * add comes after ad_skip_text because on the third character '_' (95) precedes 'd' (100).
     */
    public static int add = R.id.add;
    public static int adjacent = R.id.adjacent;
    public static int adjust_height = R.id.adjust_height;
    public static int adjust_width = R.id.adjust_width;
    public static int alertTitle = R.id.alertTitle;
    public static int aligned = R.id.aligned;
    public static int always = R.id.always;
    public static int alwaysAllow = R.id.alwaysAllow;
    public static int alwaysDisallow = R.id.alwaysDisallow;
    public static int anchor = R.id.anchor;
    /**
     * Wrapped only for width; it still reads the R.id field of the same name.
     */
    public static int androidx_compose_ui_view_composition_context =
            R.id.androidx_compose_ui_view_composition_context;
    public static int androidx_window_activity_scope = R.id.androidx_window_activity_scope;
    public static int animateToEnd = R.id.animateToEnd;
    public static int animateToStart = R.id.animateToStart;
    public static int applyFiltersBarrier = R.id.applyFiltersBarrier;
    public static int applyFiltersButton = R.id.applyFiltersButton;
    public static int arc = R.id.arc;
    public static int articleTitleText = R.id.articleTitleText;
    public static int asConfigured = R.id.asConfigured;
    public static int async = R.id.async;
    public static int audioControls = R.id.audioControls;
    public static int audio_list_view = R.id.audio_list_view;
    /**
     * auto, autoComplete and its two suffixed forms follow the rule that a name sorts before any
     * longer name it is a prefix of.
     */
    public static int auto = R.id.auto;
    public static int autoComplete = R.id.autoComplete;
    public static int autoCompleteToEnd = R.id.autoCompleteToEnd;
    public static int autoCompleteToStart = R.id.autoCompleteToStart;
    public static int backButton = R.id.backButton;
    public static int background_image_view = R.id.background_image_view;
    public static int background_place_holder_image_view =
            R.id.background_place_holder_image_view;
    public static int badge = R.id.badge;
    public static int bannerCloseArea = R.id.bannerCloseArea;
    public static int bannerExit = R.id.bannerExit;
    public static int bannerMessage = R.id.bannerMessage;
    public static int barrier = R.id.barrier;
    public static int baseline = R.id.baseline;
    public static int blocking = R.id.blocking;
    public static int blurred_background_image_view = R.id.blurred_background_image_view;
    public static int body = R.id.body;
    public static int bodyTextView = R.id.bodyTextView;
    /**
     * bottom differs from the upper-case BOTTOM_ names at the top. Those sort ahead because every
     * capital precedes every lower-case letter.
     */
    public static int bottom = R.id.bottom;
    public static int bottomGuideline = R.id.bottomGuideline;
    public static int bottomSpace = R.id.bottomSpace;
    public static int bottomToTop = R.id.bottomToTop;
    public static int bottom_views = R.id.bottom_views;
    public static int bounce = R.id.bounce;
    public static int browseHeaderText = R.id.browseHeaderText;
    public static int browseImmersiveImage = R.id.browseImmersiveImage;
    public static int browseImmersiveParent = R.id.browseImmersiveParent;
    public static int browseImmersiveText = R.id.browseImmersiveText;
    /**
     * button, buttonPanel, then button_0 to button_3: 'P' (80) precedes '_' (95), which places the
     * numbered fields last.
     */
    public static int button = R.id.button;
    public static int buttonPanel = R.id.buttonPanel;
    public static int button_0 = R.id.button_0;
    public static int button_1 = R.id.button_1;
    public static int button_2 = R.id.button_2;
    public static int button_3 = R.id.button_3;
    public static int button_play_pause_toggle = R.id.button_play_pause_toggle;
    public static int buttonsBarrier = R.id.buttonsBarrier;
    public static int byline = R.id.byline;
    public static int cancel_action = R.id.cancel_action;
    public static int cancel_button = R.id.cancel_button;
    public static int caption = R.id.caption;
    public static int cardContainer = R.id.cardContainer;
    public static int cardErrorText = R.id.cardErrorText;
    public static int cardGroup = R.id.cardGroup;
    public static int cardGroupRoot = R.id.cardGroupRoot;
    public static int cardHeader = R.id.cardHeader;
    public static int cardIcon = R.id.cardIcon;
    public static int cardTitle = R.id.cardTitle;
    public static int cardTitleDescription = R.id.cardTitleDescription;
    /**
     * The cast_button_type group is ordered by the text after its shared prefix, so the name
     * holding a digit, forward_30_seconds, sorts by its letters before the digit.
     */
    public static int cast_button_type_closed_caption = R.id.cast_button_type_closed_caption;
    public static int cast_button_type_custom = R.id.cast_button_type_custom;
    public static int cast_button_type_empty = R.id.cast_button_type_empty;
    public static int cast_button_type_forward_30_seconds =
            R.id.cast_button_type_forward_30_seconds;
    public static int cast_button_type_mute_toggle = R.id.cast_button_type_mute_toggle;
    public static int cast_button_type_play_pause_toggle =
            R.id.cast_button_type_play_pause_toggle;
    public static int cast_button_type_rewind_30_seconds =
            R.id.cast_button_type_rewind_30_seconds;
    public static int cast_button_type_skip_next = R.id.cast_button_type_skip_next;
    public static int cast_button_type_skip_previous = R.id.cast_button_type_skip_previous;
    public static int cast_featurehighlight_help_text_body_view =
            R.id.cast_featurehighlight_help_text_body_view;
    public static int cast_featurehighlight_help_text_header_view =
            R.id.cast_featurehighlight_help_text_header_view;
    public static int cast_featurehighlight_view = R.id.cast_featurehighlight_view;
    public static int cast_notification_id = R.id.cast_notification_id;
    public static int cast_seek_bar = R.id.cast_seek_bar;
    /**
     * center is distinct from CENTER and from circle_center; each copies its own same-named entry.
     */
    public static int center = R.id.center;
    public static int chain = R.id.chain;
    public static int checkbox = R.id.checkbox;
    public static int checked = R.id.checked;
    public static int chronometer = R.id.chronometer;
    public static int circle_center = R.id.circle_center;
    public static int clear_text = R.id.clear_text;
    public static int clockwise = R.id.clockwise;
    public static int closeButton = R.id.closeButton;
    public static int coil3_request_manager = R.id.coil3_request_manager;
    public static int componentFeedCardParent = R.id.componentFeedCardParent;
    public static int componentFeedInnerCardViewParent = R.id.componentFeedInnerCardViewParent;
    public static int componentFeedInnerRecyclerView = R.id.componentFeedInnerRecyclerView;
    public static int compose_prefetch_scheduler = R.id.compose_prefetch_scheduler;
    public static int compose_view_saveable_id_tag = R.id.compose_view_saveable_id_tag;
    public static int confirm_button = R.id.confirm_button;
    public static int confirmationContainer = R.id.confirmationContainer;
    public static int confirmationMessage = R.id.confirmationMessage;
    public static int confirmationTitle = R.id.confirmationTitle;
    public static int consume_window_insets_tag = R.id.consume_window_insets_tag;
    public static int container = R.id.container;
    public static int container_all = R.id.container_all;
    public static int container_current = R.id.container_current;
    public static int content = R.id.content;
    public static int contentPanel = R.id.contentPanel;
    public static int contiguous = R.id.contiguous;
    public static int controllers = R.id.controllers;
    public static int coordinator = R.id.coordinator;
    public static int cos = R.id.cos;
    public static int counterclockwise = R.id.counterclockwise;
    public static int coverImage = R.id.coverImage;
    public static int credit = R.id.credit;
    public static int custom = R.id.custom;
    public static int customPanel = R.id.customPanel;
    public static int cut = R.id.cut;
    public static int dark = R.id.dark;
    public static int date_picker_actions = R.id.date_picker_actions;
    public static int date_pickers = R.id.date_pickers;
    public static int day_picker = R.id.day_picker;
    public static int decelerate = R.id.decelerate;
    public static int decelerateAndComplete = R.id.decelerateAndComplete;
    public static int decor_content_parent = R.id.decor_content_parent;
    public static int default_activity_button = R.id.default_activity_button;
    public static int deltaRelative = R.id.deltaRelative;
    public static int design_bottom_sheet = R.id.design_bottom_sheet;
    public static int design_menu_item_action_area = R.id.design_menu_item_action_area;
    public static int design_menu_item_action_area_stub =
            R.id.design_menu_item_action_area_stub;
    public static int design_menu_item_text = R.id.design_menu_item_text;
    public static int design_navigation_view = R.id.design_navigation_view;
    public static int detailTag = R.id.detailTag;
    public static int dialog_button = R.id.dialog_button;
    public static int dialog_title = R.id.dialog_title;
    public static int disjoint = R.id.disjoint;
    public static int displayOptionItemCheckmark = R.id.displayOptionItemCheckmark;
    public static int displayOptionItemTitle = R.id.displayOptionItemTitle;
    public static int divider = R.id.divider;
    public static int downloadIcon = R.id.downloadIcon;
    public static int downloadStatus = R.id.downloadStatus;
    public static int dragDown = R.id.dragDown;
    public static int dragEnd = R.id.dragEnd;
    public static int dragLeft = R.id.dragLeft;
    public static int dragRight = R.id.dragRight;
    public static int dragStart = R.id.dragStart;
    public static int dragUp = R.id.dragUp;
    public static int dropdown_menu = R.id.dropdown_menu;
    public static int durationBadge = R.id.durationBadge;
    public static int easeIn = R.id.easeIn;
    public static int easeInOut = R.id.easeInOut;
    public static int easeOut = R.id.easeOut;
    public static int edit_query = R.id.edit_query;
    public static int edit_text_id = R.id.edit_text_id;
    public static int elastic = R.id.elastic;
    /**
     * end, endToStart, end_padder, end_text: a capital after the prefix sorts before an underscore
     * after the same prefix.
     */
    public static int end = R.id.end;
    public static int endToStart = R.id.endToStart;
    public static int end_padder = R.id.end_padder;
    public static int end_text = R.id.end_text;
    public static int end_text_container = R.id.end_text_container;
    public static int enhanced_immersive_container = R.id.enhanced_immersive_container;
    public static int enhanced_stacked_container = R.id.enhanced_stacked_container;
    public static int entityBottomMetaData = R.id.entityBottomMetaData;
    public static int entityLeadBackgroundImage = R.id.entityLeadBackgroundImage;
    public static int entityLeadTitle = R.id.entityLeadTitle;
    public static int errorImageView = R.id.errorImageView;
    /**
     * The exo_ fields form a run only because of their shared prefix; ordering inside it follows
     * the same character rule, so exo_ffwd precedes exo_ffwd_with_amount, which precedes
     * exo_fullscreen.
     */
    public static int exo_ad_overlay = R.id.exo_ad_overlay;
    public static int exo_artwork = R.id.exo_artwork;
    public static int exo_audio_track = R.id.exo_audio_track;
    public static int exo_basic_controls = R.id.exo_basic_controls;
    public static int exo_bottom_bar = R.id.exo_bottom_bar;
    public static int exo_buffering = R.id.exo_buffering;
    public static int exo_center_controls = R.id.exo_center_controls;
    public static int exo_check = R.id.exo_check;
    public static int exo_content_frame = R.id.exo_content_frame;
    public static int exo_controller = R.id.exo_controller;
    public static int exo_controller_placeholder = R.id.exo_controller_placeholder;
    public static int exo_controls_background = R.id.exo_controls_background;
    public static int exo_duration = R.id.exo_duration;
    public static int exo_error_message = R.id.exo_error_message;
    public static int exo_extra_controls = R.id.exo_extra_controls;
    public static int exo_extra_controls_scroll_view = R.id.exo_extra_controls_scroll_view;
    public static int exo_ffwd = R.id.exo_ffwd;
    public static int exo_ffwd_with_amount = R.id.exo_ffwd_with_amount;
    public static int exo_fullscreen = R.id.exo_fullscreen;
    public static int exo_icon = R.id.exo_icon;
    public static int exo_image = R.id.exo_image;
    public static int exo_main_text = R.id.exo_main_text;
    public static int exo_minimal_controls = R.id.exo_minimal_controls;
    public static int exo_minimal_fullscreen = R.id.exo_minimal_fullscreen;
    public static int exo_next = R.id.exo_next;
    public static int exo_overflow_hide = R.id.exo_overflow_hide;
    public static int exo_overflow_show = R.id.exo_overflow_show;
    public static int exo_overlay = R.id.exo_overlay;
    public static int exo_pause = R.id.exo_pause;
    public static int exo_play = R.id.exo_play;
    public static int exo_play_pause = R.id.exo_play_pause;
    public static int exo_playback_speed = R.id.exo_playback_speed;
    public static int exo_position = R.id.exo_position;
    public static int exo_prev = R.id.exo_prev;
    public static int exo_progress = R.id.exo_progress;
    public static int exo_progress_placeholder = R.id.exo_progress_placeholder;
    public static int exo_repeat_toggle = R.id.exo_repeat_toggle;
    public static int exo_rew = R.id.exo_rew;
    public static int exo_rew_with_amount = R.id.exo_rew_with_amount;
    public static int exo_settings = R.id.exo_settings;
    public static int exo_settings_listview = R.id.exo_settings_listview;
    public static int exo_shuffle = R.id.exo_shuffle;
    public static int exo_shutter = R.id.exo_shutter;
    public static int exo_sub_text = R.id.exo_sub_text;
    public static int exo_subtitle = R.id.exo_subtitle;
    public static int exo_subtitles = R.id.exo_subtitles;
    public static int exo_text = R.id.exo_text;
    public static int exo_time = R.id.exo_time;
    public static int exo_track_selection_view = R.id.exo_track_selection_view;
    public static int exo_vr = R.id.exo_vr;
    public static int expand_activities_button = R.id.expand_activities_button;
    public static int expanded_controller_layout = R.id.expanded_controller_layout;
    public static int expanded_menu = R.id.expanded_menu;
    public static int fade = R.id.fade;
    /**
     * fill, filled and the filter names below are separate from the upper-case FILL near the top.
     */
    public static int fill = R.id.fill;
    public static int filled = R.id.filled;
    public static int filterCheckBox = R.id.filterCheckBox;
    public static int filterDateEndLabel = R.id.filterDateEndLabel;
    public static int filterDateEndSelection = R.id.filterDateEndSelection;
    public static int filterDateStartLabel = R.id.filterDateStartLabel;
    public static int filterDateStartSelection = R.id.filterDateStartSelection;
    public static int filterGroupChevron = R.id.filterGroupChevron;
    public static int filterGroupSelections = R.id.filterGroupSelections;
    public static int filterGroupTitle = R.id.filterGroupTitle;
    public static int filterHeader = R.id.filterHeader;
    public static int filterItemTitle = R.id.filterItemTitle;
    public static int filterPublicationDateLabel = R.id.filterPublicationDateLabel;
    public static int filterRecyclerView = R.id.filterRecyclerView;
    public static int filterSeparator = R.id.filterSeparator;
    public static int filterTitle = R.id.filterTitle;
    public static int filterYearEndLabel = R.id.filterYearEndLabel;
    public static int filterYearEndSelection = R.id.filterYearEndSelection;
    public static int filterYearStartLabel = R.id.filterYearStartLabel;
    public static int filterYearStartSelection = R.id.filterYearStartSelection;
    public static int fit = R.id.fit;
    public static int fiveSixthEndGuide = R.id.fiveSixthEndGuide;
    public static int fiveSixthStartGuide = R.id.fiveSixthStartGuide;
    public static int fixed = R.id.fixed;
    public static int fixed_height = R.id.fixed_height;
    public static int fixed_width = R.id.fixed_width;
    public static int flip = R.id.flip;
    public static int floating = R.id.floating;
    public static int footer = R.id.footer;
    public static int forever = R.id.forever;
    public static int fragment_container_view_tag = R.id.fragment_container_view_tag;
    public static int gallery = R.id.gallery;
    public static int ghost_view = R.id.ghost_view;
    public static int ghost_view_holder = R.id.ghost_view_holder;
    public static int glide_custom_view_target_tag = R.id.glide_custom_view_target_tag;
    public static int gone = R.id.gone;
    public static int gradient = R.id.gradient;
    public static int group_divider = R.id.group_divider;
    public static int guideline = R.id.guideline;
    /**
     * headerTitle and header_title are two fields reading two different R.id names.
     */
    public static int headerTitle = R.id.headerTitle;
    public static int header_title = R.id.header_title;
    public static int heading = R.id.heading;
    public static int heroAction = R.id.heroAction;
    /**
     * heroAction3Button sorts before heroActionButton because '3' precedes 'B'. heroActionText
     * then precedes heroActionText1 to heroActionText3, since a prefix sorts first.
     */
    public static int heroAction3Button = R.id.heroAction3Button;
    public static int heroActionButton = R.id.heroActionButton;
    public static int heroActionText = R.id.heroActionText;
    public static int heroActionText1 = R.id.heroActionText1;
    public static int heroActionText2 = R.id.heroActionText2;
    public static int heroActionText3 = R.id.heroActionText3;
    public static int heroBackgroundImage = R.id.heroBackgroundImage;
    public static int heroBottomMeta = R.id.heroBottomMeta;
    public static int heroCoverImage = R.id.heroCoverImage;
    public static int heroImage = R.id.heroImage;
    public static int heroTitle = R.id.heroTitle;
    public static int hide_graphics_layer_in_inspector_tag =
            R.id.hide_graphics_layer_in_inspector_tag;
    public static int hide_ime_id = R.id.hide_ime_id;
    public static int hide_in_inspector_tag = R.id.hide_in_inspector_tag;
    public static int highVisibleMediaIcon = R.id.highVisibleMediaIcon;
    public static int home = R.id.home;
    public static int honorRequest = R.id.honorRequest;
    public static int horizontalGroupHeaderView = R.id.horizontalGroupHeaderView;
    public static int hybrid = R.id.hybrid;
    public static int icon = R.id.icon;
    public static int icon_group = R.id.icon_group;
    public static int icon_only = R.id.icon_only;
    public static int icon_view = R.id.icon_view;
    public static int ignore = R.id.ignore;
    public static int ignoreRequest = R.id.ignoreRequest;
    public static int image = R.id.image;
    public static int imageTitleLogo = R.id.imageTitleLogo;
    public static int immersiveBadge = R.id.immersiveBadge;
    public static int immersiveCardParent = R.id.immersiveCardParent;
    public static int immersiveDetailTag = R.id.immersiveDetailTag;
    public static int immersiveHeadlineText = R.id.immersiveHeadlineText;
    public static int immersiveImageView = R.id.immersiveImageView;
    public static int immersiveLabelText = R.id.immersiveLabelText;
    public static int indicator = R.id.indicator;
    public static int info = R.id.info;
    public static int inline = R.id.inline;
    public static int inlineButton = R.id.inlineButton;
    public static int inlineProgressIndicator = R.id.inlineProgressIndicator;
    public static int inlineSpace = R.id.inlineSpace;
    public static int innerRecyclerView = R.id.innerRecyclerView;
    public static int inspection_slot_table_set = R.id.inspection_slot_table_set;
    public static int invisible = R.id.invisible;
    public static int inward = R.id.inward;
    public static int italic = R.id.italic;
    public static int item_touch_helper_previous_elevation =
            R.id.item_touch_helper_previous_elevation;
    public static int jumpToEnd = R.id.jumpToEnd;
    public static int jumpToStart = R.id.jumpToStart;
    public static int label = R.id.label;
    public static int labeled = R.id.labeled;
    public static int layout = R.id.layout;
    public static int left = R.id.left;
    public static int leftToRight = R.id.leftToRight;
    public static int light = R.id.light;
    /**
     * line1, line3 and linear run in that order because '1' and '3' both precede 'a'. No line2
     * field is declared here.
     */
    public static int line1 = R.id.line1;
    public static int line3 = R.id.line3;
    public static int linear = R.id.linear;
    public static int listMode = R.id.listMode;
    public static int list_item = R.id.list_item;
    public static int live_indicator_dot = R.id.live_indicator_dot;
    public static int live_indicator_text = R.id.live_indicator_text;
    public static int live_indicators = R.id.live_indicators;
    public static int loading_date = R.id.loading_date;
    public static int loading_description = R.id.loading_description;
    public static int loading_image = R.id.loading_image;
    public static int loading_indicator = R.id.loading_indicator;
    public static int loading_title = R.id.loading_title;
    public static int locale = R.id.locale;
    public static int ltr = R.id.ltr;
    public static int magazineCover = R.id.magazineCover;
    public static int magazineIssueDate = R.id.magazineIssueDate;
    public static int magazineIssueTitle = R.id.magazineIssueTitle;
    public static int magazineThumbnail = R.id.magazineThumbnail;
    public static int mainMessage = R.id.mainMessage;
    public static int masked = R.id.masked;
    public static int material_clock_display = R.id.material_clock_display;
    public static int material_clock_face = R.id.material_clock_face;
    public static int material_clock_hand = R.id.material_clock_hand;
    public static int material_clock_period_am_button =
            R.id.material_clock_period_am_button;
    public static int material_clock_period_pm_button =
            R.id.material_clock_period_pm_button;
    public static int material_clock_period_toggle = R.id.material_clock_period_toggle;
    public static int material_hour_text_input = R.id.material_hour_text_input;
    public static int material_hour_tv = R.id.material_hour_tv;
    public static int material_label = R.id.material_label;
    public static int material_minute_text_input = R.id.material_minute_text_input;
    public static int material_minute_tv = R.id.material_minute_tv;
    public static int material_textinput_timepicker = R.id.material_textinput_timepicker;
    public static int material_timepicker_cancel_button =
            R.id.material_timepicker_cancel_button;
    public static int material_timepicker_container = R.id.material_timepicker_container;
    public static int material_timepicker_mode_button = R.id.material_timepicker_mode_button;
    public static int material_timepicker_ok_button = R.id.material_timepicker_ok_button;
    public static int material_timepicker_view = R.id.material_timepicker_view;
    public static int material_value_index = R.id.material_value_index;
    public static int mediaIcon = R.id.mediaIcon;
    public static int mediaSection = R.id.mediaSection;
    public static int media_actions = R.id.media_actions;
    public static int media_controller_compat_view_tag = R.id.media_controller_compat_view_tag;
    public static int menuIcon = R.id.menuIcon;
    public static int menuProgressBar = R.id.menuProgressBar;
    public static int message = R.id.message;
    public static int messageSize = R.id.messageSize;
    public static int metaDataTag = R.id.metaDataTag;
    public static int middle = R.id.middle;
    public static int middleScreenGuideline = R.id.middleScreenGuideline;
    public static int mini = R.id.mini;
    public static int month_grid = R.id.month_grid;
    public static int month_navigation_bar = R.id.month_navigation_bar;
    public static int month_navigation_fragment_toggle = R.id.month_navigation_fragment_toggle;
    public static int month_navigation_next = R.id.month_navigation_next;
    public static int month_navigation_previous = R.id.month_navigation_previous;
    public static int month_picker = R.id.month_picker;
    public static int month_title = R.id.month_title;
    public static int motion_base = R.id.motion_base;
    /**
     * Every mr_ field is ordered by its suffix. mr_cast_ names precede mr_chooser_ names because
     * 'a' precedes 'h' on the fifth character.
     */
    public static int mr_art = R.id.mr_art;
    public static int mr_cast_checkbox = R.id.mr_cast_checkbox;
    public static int mr_cast_close_button = R.id.mr_cast_close_button;
    public static int mr_cast_divider = R.id.mr_cast_divider;
    public static int mr_cast_group_icon = R.id.mr_cast_group_icon;
    public static int mr_cast_group_name = R.id.mr_cast_group_name;
    public static int mr_cast_group_progress_bar = R.id.mr_cast_group_progress_bar;
    public static int mr_cast_header_name = R.id.mr_cast_header_name;
    public static int mr_cast_list = R.id.mr_cast_list;
    public static int mr_cast_meta_art = R.id.mr_cast_meta_art;
    public static int mr_cast_meta_background = R.id.mr_cast_meta_background;
    public static int mr_cast_meta_black_scrim = R.id.mr_cast_meta_black_scrim;
    public static int mr_cast_meta_subtitle = R.id.mr_cast_meta_subtitle;
    public static int mr_cast_meta_title = R.id.mr_cast_meta_title;
    public static int mr_cast_mute_button = R.id.mr_cast_mute_button;
    public static int mr_cast_route_icon = R.id.mr_cast_route_icon;
    public static int mr_cast_route_name = R.id.mr_cast_route_name;
    public static int mr_cast_route_progress_bar = R.id.mr_cast_route_progress_bar;
    public static int mr_cast_stop_button = R.id.mr_cast_stop_button;
    public static int mr_cast_volume_layout = R.id.mr_cast_volume_layout;
    public static int mr_cast_volume_slider = R.id.mr_cast_volume_slider;
    public static int mr_chooser_list = R.id.mr_chooser_list;
    public static int mr_chooser_ok_button = R.id.mr_chooser_ok_button;
    public static int mr_chooser_ok_button_container =
            R.id.mr_chooser_ok_button_container;
    public static int mr_chooser_route_desc = R.id.mr_chooser_route_desc;
    public static int mr_chooser_route_icon = R.id.mr_chooser_route_icon;
    public static int mr_chooser_route_name = R.id.mr_chooser_route_name;
    public static int mr_chooser_route_progress_bar = R.id.mr_chooser_route_progress_bar;
    public static int mr_chooser_search_progress_bar =
            R.id.mr_chooser_search_progress_bar;
    public static int mr_chooser_searching = R.id.mr_chooser_searching;
    public static int mr_chooser_title = R.id.mr_chooser_title;
    public static int mr_chooser_wifi_learn_more = R.id.mr_chooser_wifi_learn_more;
    public static int mr_chooser_wifi_warning = R.id.mr_chooser_wifi_warning;
    public static int mr_chooser_wifi_warning_container =
            R.id.mr_chooser_wifi_warning_container;
    public static int mr_chooser_wifi_warning_description =
            R.id.mr_chooser_wifi_warning_description;
    public static int mr_close = R.id.mr_close;
    public static int mr_control_divider = R.id.mr_control_divider;
    public static int mr_control_playback_ctrl = R.id.mr_control_playback_ctrl;
    public static int mr_control_subtitle = R.id.mr_control_subtitle;
    public static int mr_control_title = R.id.mr_control_title;
    public static int mr_control_title_container = R.id.mr_control_title_container;
    public static int mr_custom_control = R.id.mr_custom_control;
    public static int mr_default_control = R.id.mr_default_control;
    public static int mr_dialog_area = R.id.mr_dialog_area;
    public static int mr_expandable_area = R.id.mr_expandable_area;
    public static int mr_group_expand_collapse = R.id.mr_group_expand_collapse;
    public static int mr_group_volume_route_name = R.id.mr_group_volume_route_name;
    public static int mr_media_main_control = R.id.mr_media_main_control;
    public static int mr_name = R.id.mr_name;
    public static int mr_picker_close_button = R.id.mr_picker_close_button;
    public static int mr_picker_header_name = R.id.mr_picker_header_name;
    public static int mr_picker_list = R.id.mr_picker_list;
    public static int mr_picker_route_icon = R.id.mr_picker_route_icon;
    public static int mr_picker_route_name = R.id.mr_picker_route_name;
    public static int mr_picker_route_progress_bar = R.id.mr_picker_route_progress_bar;
    public static int mr_playback_control = R.id.mr_playback_control;
    public static int mr_title_bar = R.id.mr_title_bar;
    public static int mr_volume_control = R.id.mr_volume_control;
    public static int mr_volume_group_list = R.id.mr_volume_group_list;
    public static int mr_volume_item_icon = R.id.mr_volume_item_icon;
    public static int mr_volume_slider = R.id.mr_volume_slider;
    /**
     * The mtrl_ names sort after the mr_ names because 't' follows '_' on the third character.
     */
    public static int mtrl_anchor_parent = R.id.mtrl_anchor_parent;
    public static int mtrl_calendar_day_selector_frame = R.id.mtrl_calendar_day_selector_frame;
    public static int mtrl_calendar_days_of_week = R.id.mtrl_calendar_days_of_week;
    public static int mtrl_calendar_frame = R.id.mtrl_calendar_frame;
    public static int mtrl_calendar_main_pane = R.id.mtrl_calendar_main_pane;
    public static int mtrl_calendar_months = R.id.mtrl_calendar_months;
    public static int mtrl_calendar_selection_frame = R.id.mtrl_calendar_selection_frame;
    public static int mtrl_calendar_text_input_frame = R.id.mtrl_calendar_text_input_frame;
    public static int mtrl_calendar_year_selector_frame =
            R.id.mtrl_calendar_year_selector_frame;
    public static int mtrl_card_checked_layer_id = R.id.mtrl_card_checked_layer_id;
    public static int mtrl_child_content_container = R.id.mtrl_child_content_container;
    public static int mtrl_internal_children_alpha_tag =
            R.id.mtrl_internal_children_alpha_tag;
    public static int mtrl_motion_snapshot_view = R.id.mtrl_motion_snapshot_view;
    public static int mtrl_picker_fullscreen = R.id.mtrl_picker_fullscreen;
    public static int mtrl_picker_header = R.id.mtrl_picker_header;
    public static int mtrl_picker_header_selection_text =
            R.id.mtrl_picker_header_selection_text;
    public static int mtrl_picker_header_title_and_selection =
            R.id.mtrl_picker_header_title_and_selection;
    public static int mtrl_picker_header_toggle = R.id.mtrl_picker_header_toggle;
    public static int mtrl_picker_text_input_date = R.id.mtrl_picker_text_input_date;
    public static int mtrl_picker_text_input_range_end =
            R.id.mtrl_picker_text_input_range_end;
    public static int mtrl_picker_text_input_range_start =
            R.id.mtrl_picker_text_input_range_start;
    public static int mtrl_picker_title_text = R.id.mtrl_picker_title_text;
    public static int mtrl_view_tag_bottom_padding = R.id.mtrl_view_tag_bottom_padding;
    public static int multiply = R.id.multiply;
    public static int nav_controller_view_tag = R.id.nav_controller_view_tag;
    public static int navigation_bar_item_icon_view = R.id.navigation_bar_item_icon_view;
    public static int navigation_bar_item_labels_group =
            R.id.navigation_bar_item_labels_group;
    public static int navigation_bar_item_large_label_view =
            R.id.navigation_bar_item_large_label_view;
    public static int navigation_bar_item_small_label_view =
            R.id.navigation_bar_item_small_label_view;
    public static int navigation_header_container = R.id.navigation_header_container;
    public static int negativeButton = R.id.negativeButton;
    public static int nestedScrollableHost = R.id.nestedScrollableHost;
    public static int never = R.id.never;
    /**
     * none and the upper-case NONE and None are three separate fields. Code reading one does not
     * see the others.
     */
    public static int none = R.id.none;
    public static int normal = R.id.normal;
    public static int noteSeparator = R.id.noteSeparator;
    public static int noteText = R.id.noteText;
    public static int noteTitle = R.id.noteTitle;
    public static int notification_background = R.id.notification_background;
    public static int notification_main_column = R.id.notification_main_column;
    public static int notification_main_column_container =
            R.id.notification_main_column_container;
    public static int off = R.id.off;
    public static int ok_button = R.id.ok_button;
    public static int on = R.id.on;
    public static int outline = R.id.outline;
    public static int outward = R.id.outward;
    public static int overflowBarrier = R.id.overflowBarrier;
    public static int overflowButton = R.id.overflowButton;
    public static int overflowRecyclerView = R.id.overflowRecyclerView;
    public static int packed = R.id.packed;
    public static int parallax = R.id.parallax;
    public static int parent = R.id.parent;
    public static int parentConstraint = R.id.parentConstraint;
    public static int parentPanel = R.id.parentPanel;
    public static int parentRelative = R.id.parentRelative;
    public static int parent_matrix = R.id.parent_matrix;
    public static int password_toggle = R.id.password_toggle;
    public static int path = R.id.path;
    public static int pathRelative = R.id.pathRelative;
    public static int percent = R.id.percent;
    public static int photo = R.id.photo;
    public static int photoQuantity = R.id.photoQuantity;
    public static int pin = R.id.pin;
    public static int place_autocomplete_clear_button =
            R.id.place_autocomplete_clear_button;
    public static int place_autocomplete_powered_by_google =
            R.id.place_autocomplete_powered_by_google;
    public static int place_autocomplete_prediction_primary_text =
            R.id.place_autocomplete_prediction_primary_text;
    public static int place_autocomplete_prediction_secondary_text =
            R.id.place_autocomplete_prediction_secondary_text;
    public static int place_autocomplete_progress = R.id.place_autocomplete_progress;
    public static int place_autocomplete_search_button =
            R.id.place_autocomplete_search_button;
    public static int place_autocomplete_search_input =
            R.id.place_autocomplete_search_input;
    public static int place_autocomplete_separator = R.id.place_autocomplete_separator;
    public static int playIcon = R.id.playIcon;
    public static int position = R.id.position;
    public static int positiveButton = R.id.positiveButton;
    public static int postLayout = R.id.postLayout;
    public static int printReplicaDisclaimer = R.id.printReplicaDisclaimer;
    /**
     * progressBar, progressBarImageView, progressIndicator, then progress_bar: camel-case forms
     * precede the underscore form, and each reads its own R.id entry.
     */
    public static int progressBar = R.id.progressBar;
    public static int progressBarImageView = R.id.progressBarImageView;
    public static int progressIndicator = R.id.progressIndicator;
    public static int progress_bar = R.id.progress_bar;
    public static int progress_circular = R.id.progress_circular;
    public static int progress_horizontal = R.id.progress_horizontal;
    public static int quote = R.id.quote;
    public static int quoteAttribution = R.id.quoteAttribution;
    public static int quoteImage = R.id.quoteImage;
    public static int quoteOutline = R.id.quoteOutline;
    public static int radio = R.id.radio;
    public static int readBadge = R.id.readBadge;
    public static int readBadgeIcon = R.id.readBadgeIcon;
    public static int readBadgeLayout = R.id.readBadgeLayout;
    public static int readBadgeProgressIndicator = R.id.readBadgeProgressIndicator;
    public static int readBadgeText = R.id.readBadgeText;
    public static int rectangles = R.id.rectangles;
    public static int regular_stacked_container = R.id.regular_stacked_container;
    public static int report_drawn = R.id.report_drawn;
    public static int reset = R.id.reset;
    public static int retryButton = R.id.retryButton;
    public static int reverseSawtooth = R.id.reverseSawtooth;
    public static int right = R.id.right;
    public static int rightToLeft = R.id.rightToLeft;
    public static int right_icon = R.id.right_icon;
    public static int right_side = R.id.right_side;
    public static int root = R.id.root;
    public static int rootConstraint = R.id.rootConstraint;
    public static int rounded = R.id.rounded;
    public static int row_index_key = R.id.row_index_key;
    public static int rtl = R.id.rtl;
    public static int satellite = R.id.satellite;
    public static int save_non_transition_alpha = R.id.save_non_transition_alpha;
    public static int save_overlay_view = R.id.save_overlay_view;
    public static int sawtooth = R.id.sawtooth;
    public static int scale = R.id.scale;
    public static int screen = R.id.screen;
    public static int scrollIndicatorDown = R.id.scrollIndicatorDown;
    public static int scrollIndicatorUp = R.id.scrollIndicatorUp;
    public static int scrollView = R.id.scrollView;
    public static int scrollable = R.id.scrollable;
    public static int search_badge = R.id.search_badge;
    public static int search_bar = R.id.search_bar;
    public static int search_button = R.id.search_button;
    public static int search_close_btn = R.id.search_close_btn;
    public static int search_edit_frame = R.id.search_edit_frame;
    public static int search_go_btn = R.id.search_go_btn;
    public static int search_mag_icon = R.id.search_mag_icon;
    public static int search_plate = R.id.search_plate;
    public static int search_src_text = R.id.search_src_text;
    public static int search_voice_btn = R.id.search_voice_btn;
    public static int seek_bar = R.id.seek_bar;
    public static int seek_bar_indicators = R.id.seek_bar_indicators;
    public static int select_dialog_listview = R.id.select_dialog_listview;
    public static int selected = R.id.selected;
    public static int selection_type = R.id.selection_type;
    public static int settingsControlButton = R.id.settingsControlButton;
    public static int settingsControlLine = R.id.settingsControlLine;
    public static int settingsControlText = R.id.settingsControlText;
    public static int settingsControls = R.id.settingsControls;
    public static int settingsTitle = R.id.settingsTitle;
    public static int shortcut = R.id.shortcut;
    public static int simple_toolbar_layout_root = R.id.simple_toolbar_layout_root;
    public static int sin = R.id.sin;
    public static int slide = R.id.slide;
    public static int snackbar_action = R.id.snackbar_action;
    public static int snackbar_text = R.id.snackbar_text;
    public static int spacer = R.id.spacer;
    public static int special_effects_controller_view_tag =
            R.id.special_effects_controller_view_tag;
    public static int spherical_gl_surface_view = R.id.spherical_gl_surface_view;
    public static int splashscreen_icon_view = R.id.splashscreen_icon_view;
    public static int spline = R.id.spline;
    public static int split_action_bar = R.id.split_action_bar;
    public static int spread = R.id.spread;
    public static int spread_inside = R.id.spread_inside;
    public static int square = R.id.square;
    public static int src_atop = R.id.src_atop;
    public static int src_in = R.id.src_in;
    public static int src_over = R.id.src_over;
    public static int stackedCardParent = R.id.stackedCardParent;
    public static int stackedContentBottomGuideline = R.id.stackedContentBottomGuideline;
    public static int stackedContentLeftGuideline = R.id.stackedContentLeftGuideline;
    public static int stackedContentRightGuideline = R.id.stackedContentRightGuideline;
    public static int standard = R.id.standard;
    public static int start = R.id.start;
    public static int startHorizontal = R.id.startHorizontal;
    public static int startToEnd = R.id.startToEnd;
    public static int startVertical = R.id.startVertical;
    public static int start_text = R.id.start_text;
    public static int start_text_container = R.id.start_text_container;
    public static int stateBadge = R.id.stateBadge;
    public static int staticLayout = R.id.staticLayout;
    public static int staticPostLayout = R.id.staticPostLayout;
    public static int status_bar_latest_event_content = R.id.status_bar_latest_event_content;
    public static int status_text = R.id.status_text;
    public static int stop = R.id.stop;
    public static int stretch = R.id.stretch;
    public static int submenuarrow = R.id.submenuarrow;
    public static int submit_area = R.id.submit_area;
    public static int subscriberExclusiveBadge = R.id.subscriberExclusiveBadge;
    public static int subscriptionDisclaimer = R.id.subscriptionDisclaimer;
    public static int subtext = R.id.subtext;
    /**
     * subtitle1 to subtitle3 come before subtitleContainer and subtitleControls, and subtitle_view
     * comes last, following the digit, capital, underscore order.
     */
    public static int subtitle1 = R.id.subtitle1;
    public static int subtitle2 = R.id.subtitle2;
    public static int subtitle3 = R.id.subtitle3;
    public static int subtitleContainer = R.id.subtitleContainer;
    public static int subtitleControls = R.id.subtitleControls;
    public static int subtitle_view = R.id.subtitle_view;
    public static int summary = R.id.summary;
    public static int surface_view = R.id.surface_view;
    public static int tabMode = R.id.tabMode;
    public static int tab_host = R.id.tab_host;
    /**
     * The tag_ names are ordinary int fields like the rest. Nothing in this class ties them to
     * view tags beyond their R.id names.
     */
    public static int tag_accessibility_actions = R.id.tag_accessibility_actions;
    public static int tag_accessibility_clickable_spans =
            R.id.tag_accessibility_clickable_spans;
    public static int tag_accessibility_heading = R.id.tag_accessibility_heading;
    public static int tag_accessibility_pane_title = R.id.tag_accessibility_pane_title;
    public static int tag_compat_insets_dispatch = R.id.tag_compat_insets_dispatch;
    public static int tag_on_apply_window_listener = R.id.tag_on_apply_window_listener;
    public static int tag_on_receive_content_listener =
            R.id.tag_on_receive_content_listener;
    public static int tag_on_receive_content_mime_types =
            R.id.tag_on_receive_content_mime_types;
    public static int tag_screen_reader_focusable = R.id.tag_screen_reader_focusable;
    public static int tag_state_description = R.id.tag_state_description;
    public static int tag_system_bar_state_monitor = R.id.tag_system_bar_state_monitor;
    public static int tag_transition_group = R.id.tag_transition_group;
    public static int tag_unhandled_key_event_manager =
            R.id.tag_unhandled_key_event_manager;
    public static int tag_unhandled_key_listeners = R.id.tag_unhandled_key_listeners;
    public static int tag_window_insets_animation_callback =
            R.id.tag_window_insets_animation_callback;
    public static int terrain = R.id.terrain;
    public static int test_toolbar = R.id.test_toolbar;
    /**
     * text, text2, the textSpacer and textTitle names, the text_ names, then the textinput_ names.
     * textinput_counter follows text_list_view because '_' (95) precedes 'i' (105).
     */
    public static int text = R.id.text;
    public static int text2 = R.id.text2;
    public static int textSpacerNoButtons = R.id.textSpacerNoButtons;
    public static int textSpacerNoTitle = R.id.textSpacerNoTitle;
    public static int textTitle = R.id.textTitle;
    public static int text_input_end_icon = R.id.text_input_end_icon;
    public static int text_input_error_icon = R.id.text_input_error_icon;
    public static int text_input_start_icon = R.id.text_input_start_icon;
    public static int text_list_view = R.id.text_list_view;
    public static int textinput_counter = R.id.textinput_counter;
    public static int textinput_error = R.id.textinput_error;
    public static int textinput_helper_text = R.id.textinput_helper_text;
    public static int textinput_placeholder = R.id.textinput_placeholder;
    public static int textinput_prefix_text = R.id.textinput_prefix_text;
    public static int textinput_suffix_text = R.id.textinput_suffix_text;
    public static int texture_view = R.id.texture_view;
    public static int thumbnailImageView = R.id.thumbnailImageView;
    public static int time = R.id.time;
    /**
     * title and its camel-case extensions precede title_template and title_view, matching the
     * capital-before-underscore rule.
     */
    public static int title = R.id.title;
    public static int titleAvailabilityBadge = R.id.titleAvailabilityBadge;
    public static int titleDividerNoCustom = R.id.titleDividerNoCustom;
    public static int titleTextView = R.id.titleTextView;
    public static int title_template = R.id.title_template;
    public static int title_view = R.id.title_view;
    public static int toolbar = R.id.toolbar;
    public static int toolbar_id = R.id.toolbar_id;
    public static int tooltip = R.id.tooltip;
    public static int tooltip_container = R.id.tooltip_container;
    /**
     * top, topBar, topPanel and topToBottom precede touch_outside because 'p' precedes 'u' on the
     * third character.
     */
    public static int top = R.id.top;
    public static int topBar = R.id.topBar;
    public static int topPanel = R.id.topPanel;
    public static int topToBottom = R.id.topToBottom;
    public static int touch_outside = R.id.touch_outside;
    public static int transition_current_scene = R.id.transition_current_scene;
    public static int transition_layout_save = R.id.transition_layout_save;
    public static int transition_position = R.id.transition_position;
    public static int transition_scene_layoutid_cache =
            R.id.transition_scene_layoutid_cache;
    public static int transition_transform = R.id.transition_transform;
    public static int triangle = R.id.triangle;
    public static int unchecked = R.id.unchecked;
    public static int uniform = R.id.uniform;
    public static int unlabeled = R.id.unlabeled;
    public static int up = R.id.up;
    public static int video_decoder_gl_surface_view = R.id.video_decoder_gl_surface_view;
    public static int viewHandle = R.id.viewHandle;
    public static int viewItemCheckbox = R.id.viewItemCheckbox;
    public static int viewItemTitle = R.id.viewItemTitle;
    public static int viewMore = R.id.viewMore;
    public static int viewMoreGroup = R.id.viewMoreGroup;
    public static int viewRecyclerView = R.id.viewRecyclerView;
    public static int viewSeparator = R.id.viewSeparator;
    public static int viewTitle = R.id.viewTitle;
    public static int view_offset_helper = R.id.view_offset_helper;
    public static int view_tree_disjoint_parent = R.id.view_tree_disjoint_parent;
    /**
     * The view_tree_ fields differ only in their suffix, and each must match an R.id name spelled
     * the same way.
     */
    public static int view_tree_lifecycle_owner = R.id.view_tree_lifecycle_owner;
    public static int view_tree_on_back_pressed_dispatcher_owner =
            R.id.view_tree_on_back_pressed_dispatcher_owner;
    public static int view_tree_saved_state_registry_owner =
            R.id.view_tree_saved_state_registry_owner;
    public static int view_tree_view_model_store_owner =
            R.id.view_tree_view_model_store_owner;
    public static int visible = R.id.visible;
    public static int visible_removing_fragment_view_tag =
            R.id.visible_removing_fragment_view_tag;
    public static int volume_item_container = R.id.volume_item_container;
    public static int webView = R.id.webView;
    public static int webViewCardParent = R.id.webViewCardParent;
    public static int web_view_component = R.id.web_view_component;
    public static int when_playing = R.id.when_playing;
    public static int wide = R.id.wide;
    public static int withinBounds = R.id.withinBounds;
    /**
     * wrap, wrap_content, then wrapped_composition_tag: '_' (95) precedes 'p' (112) on the fifth
     * character.
     */
    public static int wrap = R.id.wrap;
    public static int wrap_content = R.id.wrap_content;
    public static int wrapped_composition_tag = R.id.wrapped_composition_tag;
    public static int year_picker = R.id.year_picker;
    public static int year_text = R.id.year_text;
    /**
     * Last field in character order. A new name that sorts after zoom goes below it, and any other
     * new name goes at its sorted position.
     */
    public static int zoom = R.id.zoom;

}
