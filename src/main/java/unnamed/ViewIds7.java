/*
 * Holds a flat table of 655 public static int fields, each a distinct positive integer reached by
 * name through the class. Values rise strictly down the list, from 2131361793 at the top to
 * 2131363588 at the bottom. Fields are ordered by the character codes of their names, so
 * uppercase-initial names come before lowercase ones, and digits and underscores sort by their
 * codes rather than by numeric value. There are no methods and no instance state. The fields are
 * not final, so they are not compile-time constants: they cannot be used as switch case labels,
 * and each read loads the field's current value.
 */
package unnamed;

/**
 * Declared abstract but has no abstract members, so it cannot be created with new, and every field
 * is read statically as ViewIds7.NAME.
 */
public abstract class ViewIds7 {
    /**
     * Lowest value in the table. The highest, zoom, is 2131363588, which is 1795 more, so the
     * range holds 1796 possible values. Only 655 are used, which leaves gaps between many
     * neighbouring fields.
     */
    public static int BOTTOM_CENTER = 2131361793;

    public static int BOTTOM_END = 2131361794;

    public static int BOTTOM_LEFT = 2131361795;

    public static int BOTTOM_RIGHT = 2131361796;

    public static int BOTTOM_START = 2131361797;

    /**
     * CENTER (2131361798) and center (2131362128) are separate fields with different values. Java
     * names are case-sensitive, so writing the wrong case silently picks the other value instead
     * of failing to compile.
     */
    public static int CENTER = 2131361798;

    public static int CENTER_LEFT = 2131361799;

    public static int CENTER_RIGHT = 2131361800;

    public static int CONTAIN = 2131361801;

    public static int COVER = 2131361802;

    /**
     * Canvas sorts after COVER because 'O' (79) comes before 'a' (97). Its value 2131361804 skips
     * 2131361803, so adjacent fields need not have adjacent values.
     */
    public static int Canvas = 2131361804;

    /**
     * FILL here is 2131361805, while fill further down is 2131362495. These are two distinct
     * fields, so letter case decides which value a caller gets.
     */
    public static int FILL = 2131361805;

    public static int FIT_HEIGHT = 2131361806;

    public static int FIT_WIDTH = 2131361807;

    /**
     * LAYOUT (2131361809) and layout (2131362679) differ only in case and map to different values.
     */
    public static int LAYOUT = 2131361809;

    public static int LOOP = 2131361810;

    /**
     * NONE (2131361812), None (2131361814) and none (2131362892) are three distinct fields with
     * three different values. Lookups must match the exact case.
     */
    public static int NONE = 2131361812;

    public static int NO_DEBUG = 2131361813;

    public static int None = 2131361814;

    public static int ONESHOT = 2131361815;

    public static int PINGPONG = 2131361816;

    public static int Rive = 2131361817;

    public static int SCALE_DOWN = 2131361818;

    public static int SHOW_ALL = 2131361820;

    public static int SHOW_PATH = 2131361821;

    public static int SHOW_PROGRESS = 2131361822;

    public static int TOP_CENTER = 2131361824;

    public static int TOP_END = 2131361825;

    public static int TOP_LEFT = 2131361826;

    public static int TOP_RIGHT = 2131361827;

    public static int TOP_START = 2131361828;

    /**
     * First lowercase-initial name. Every field above it starts with an uppercase letter, because
     * uppercase character codes (65–90) precede lowercase ones (97–122).
     */
    public static int accelerate = 2131361853;

    public static int accessibility_action_clickable_span = 2131361854;

    public static int accessibility_custom_action_0 = 2131361855;

    /**
     * Suffixes sort as text, so _1 (2131361856) is followed directly by _10 (2131361857), and _2
     * only comes at 2131361867. A field's value therefore cannot be computed as 2131361855 plus
     * its suffix number.
     */
    public static int accessibility_custom_action_1 = 2131361856;

    public static int accessibility_custom_action_10 = 2131361857;

    public static int accessibility_custom_action_11 = 2131361858;

    public static int accessibility_custom_action_12 = 2131361859;

    public static int accessibility_custom_action_13 = 2131361860;

    public static int accessibility_custom_action_14 = 2131361861;

    public static int accessibility_custom_action_15 = 2131361862;

    public static int accessibility_custom_action_16 = 2131361863;

    public static int accessibility_custom_action_17 = 2131361864;

    public static int accessibility_custom_action_18 = 2131361865;

    public static int accessibility_custom_action_19 = 2131361866;

    /**
     * Suffix 2 lands after 19 because '1' sorts before '2' character by character. Its value
     * 2131361867 is 12 above _0, not 2.
     */
    public static int accessibility_custom_action_2 = 2131361867;

    public static int accessibility_custom_action_20 = 2131361868;

    public static int accessibility_custom_action_21 = 2131361869;

    public static int accessibility_custom_action_22 = 2131361870;

    public static int accessibility_custom_action_23 = 2131361871;

    public static int accessibility_custom_action_24 = 2131361872;

    public static int accessibility_custom_action_25 = 2131361873;

    public static int accessibility_custom_action_26 = 2131361874;

    public static int accessibility_custom_action_27 = 2131361875;

    public static int accessibility_custom_action_28 = 2131361876;

    public static int accessibility_custom_action_29 = 2131361877;

    public static int accessibility_custom_action_3 = 2131361878;

    public static int accessibility_custom_action_30 = 2131361879;

    public static int accessibility_custom_action_31 = 2131361880;

    public static int accessibility_custom_action_4 = 2131361881;

    public static int accessibility_custom_action_5 = 2131361882;

    public static int accessibility_custom_action_6 = 2131361883;

    public static int accessibility_custom_action_7 = 2131361884;

    public static int accessibility_custom_action_8 = 2131361885;

    public static int accessibility_custom_action_9 = 2131361886;

    /**
     * action0 comes before actionDrawable because '0' (48) sorts before 'D' (68). The next value
     * is 2131361890, which skips two.
     */
    public static int action0 = 2131361887;

    public static int actionDrawable = 2131361890;

    public static int actionIcon = 2131361891;

    public static int actionSpinner = 2131361892;

    public static int actionText = 2131361893;

    /**
     * action_bar follows actionText because '_' (95) sorts after 'T' (84) but before lowercase
     * letters.
     */
    public static int action_bar = 2131361895;

    public static int action_bar_activity_content = 2131361896;

    public static int action_bar_container = 2131361897;

    public static int action_bar_root = 2131361898;

    public static int action_bar_spinner = 2131361899;

    public static int action_bar_subtitle = 2131361900;

    public static int action_bar_title = 2131361901;

    public static int action_container = 2131361902;

    public static int action_context_bar = 2131361903;

    public static int action_divider = 2131361904;

    public static int action_image = 2131361905;

    public static int action_menu_divider = 2131361906;

    public static int action_menu_presenter = 2131361907;

    public static int action_mode_bar = 2131361908;

    public static int action_mode_bar_stub = 2131361909;

    public static int action_mode_close_button = 2131361910;

    public static int action_text = 2131361911;

    public static int actions = 2131361912;

    public static int activity_chooser_view_content = 2131361913;

    public static int adSlotContainer = 2131361914;

    /**
     * add jumps to 2131361922 from adSlotContainer's 2131361914, a gap of 8, so value distance
     * says nothing about how close two names are.
     */
    public static int add = 2131361922;

    public static int adjacent = 2131361923;

    public static int adjust_height = 2131361924;

    public static int adjust_width = 2131361925;

    public static int alertTitle = 2131361930;

    public static int aligned = 2131361932;

    /**
     * always is 2131361939 and alwaysAllow is 2131361944. A name that is a prefix of another sorts
     * first, and their values are still 5 apart.
     */
    public static int always = 2131361939;

    public static int alwaysAllow = 2131361944;

    public static int alwaysDisallow = 2131361945;

    public static int anchor = 2131361948;

    public static int androidx_compose_ui_view_composition_context = 2131361949;

    public static int androidx_window_activity_scope = 2131361950;

    public static int animateToEnd = 2131361951;

    public static int animateToStart = 2131361952;

    public static int arc = 2131361959;

    public static int articleTitleText = 2131361960;

    public static int asConfigured = 2131361961;

    public static int async = 2131361962;

    public static int audioControls = 2131361963;

    public static int auto = 2131361966;

    public static int autoComplete = 2131361967;

    public static int autoCompleteToEnd = 2131361968;

    public static int autoCompleteToStart = 2131361969;

    public static int badge = 2131361978;

    public static int bannerCloseArea = 2131361980;

    public static int bannerExit = 2131361981;

    public static int bannerMessage = 2131361982;

    /**
     * barrier (2131362003) follows bannerMessage (2131361982) after a gap of 21 unused values.
     */
    public static int barrier = 2131362003;

    public static int baseline = 2131362005;

    public static int blocking = 2131362011;

    public static int body = 2131362013;

    public static int bodyTextView = 2131362014;

    public static int bottom = 2131362017;

    public static int bottomGuideline = 2131362020;

    public static int bottomSpace = 2131362021;

    public static int bottomToTop = 2131362022;

    public static int bottom_views = 2131362023;

    public static int bounce = 2131362024;

    public static int breakingNewsBanner = 2131362030;

    public static int breakingNewsBannerTitle = 2131362031;

    public static int browseCondensedText = 2131362032;

    public static int browseHeaderText = 2131362034;

    public static int browseImmersiveImage = 2131362035;

    public static int browseImmersiveParent = 2131362036;

    public static int browseImmersiveText = 2131362037;

    public static int buttonPanel = 2131362063;

    public static int buttonsBarrier = 2131362076;

    public static int byline = 2131362077;

    public static int cancel_action = 2131362080;

    public static int cancel_button = 2131362081;

    public static int caption = 2131362095;

    public static int cardErrorText = 2131362098;

    public static int cardGroup = 2131362099;

    public static int cardGroupRoot = 2131362100;

    public static int cardHeader = 2131362101;

    public static int cardIcon = 2131362102;

    public static int cardTitle = 2131362103;

    public static int cardTitleDescription = 2131362104;

    public static int center = 2131362128;

    public static int chain = 2131362133;

    public static int checkbox = 2131362139;

    public static int checked = 2131362140;

    public static int chronometer = 2131362142;

    public static int circle_center = 2131362143;

    public static int clear_text = 2131362144;

    public static int clockwise = 2131362147;

    public static int closeButton = 2131362148;

    /**
     * componentFeedCardParent (2131362266) is 118 above closeButton (2131362148), one of the wider
     * gaps in the table.
     */
    public static int componentFeedCardParent = 2131362266;

    public static int componentFeedInnerCardViewParent = 2131362267;

    public static int componentFeedInnerRecyclerView = 2131362268;

    public static int compose_prefetch_scheduler = 2131362269;

    public static int compose_view_saveable_id_tag = 2131362270;

    public static int confirm_button = 2131362272;

    public static int confirmationContainer = 2131362273;

    public static int confirmationMessage = 2131362274;

    public static int confirmationTitle = 2131362275;

    public static int consume_window_insets_tag = 2131362290;

    public static int container = 2131362291;

    public static int content = 2131362294;

    public static int contentPanel = 2131362295;

    public static int contiguous = 2131362296;

    public static int coordinator = 2131362308;

    public static int cos = 2131362309;

    public static int counterclockwise = 2131362310;

    public static int coverImage = 2131362311;

    public static int credit = 2131362314;

    public static int custom = 2131362316;

    public static int customPanel = 2131362317;

    public static int cut = 2131362318;

    public static int dark = 2131362319;

    public static int date_picker_actions = 2131362320;

    public static int decelerate = 2131362323;

    public static int decelerateAndComplete = 2131362324;

    public static int decor_content_parent = 2131362325;

    public static int default_activity_button = 2131362326;

    public static int deltaRelative = 2131362327;

    public static int design_bottom_sheet = 2131362329;

    public static int design_menu_item_action_area = 2131362330;

    public static int design_menu_item_action_area_stub = 2131362331;

    public static int design_menu_item_text = 2131362332;

    public static int design_navigation_view = 2131362333;

    public static int detailTag = 2131362334;

    public static int dialog_button = 2131362336;

    public static int disjoint = 2131362362;

    public static int downloadIcon = 2131362368;

    public static int downloadStatus = 2131362369;

    public static int dragDown = 2131362372;

    public static int dragEnd = 2131362373;

    public static int dragLeft = 2131362374;

    public static int dragRight = 2131362375;

    public static int dragStart = 2131362376;

    public static int dragUp = 2131362377;

    public static int dropdown_menu = 2131362379;

    public static int durationBadge = 2131362384;

    public static int easeIn = 2131362385;

    public static int easeInOut = 2131362386;

    public static int easeOut = 2131362387;

    public static int edit_query = 2131362390;

    public static int edit_text_id = 2131362391;

    public static int elastic = 2131362392;

    public static int end = 2131362395;

    public static int endToStart = 2131362396;

    public static int end_padder = 2131362398;

    public static int enhanced_immersive_container = 2131362401;

    public static int enhanced_stacked_container = 2131362402;

    public static int entityBottomMetaData = 2131362406;

    public static int entityLeadBackgroundImage = 2131362412;

    public static int entityLeadTitle = 2131362414;

    public static int errorImageView = 2131362430;

    /**
     * From here through exo_vr, 50 fields take the 50 consecutive values 2131362440 to 2131362489
     * with no gap. Adding a name inside this run would require renumbering its neighbours to keep
     * the strict ordering.
     */
    public static int exo_ad_overlay = 2131362440;

    public static int exo_artwork = 2131362441;

    public static int exo_audio_track = 2131362442;

    public static int exo_basic_controls = 2131362443;

    public static int exo_bottom_bar = 2131362444;

    public static int exo_buffering = 2131362445;

    public static int exo_center_controls = 2131362446;

    public static int exo_check = 2131362447;

    public static int exo_content_frame = 2131362448;

    public static int exo_controller = 2131362449;

    public static int exo_controller_placeholder = 2131362450;

    public static int exo_controls_background = 2131362451;

    public static int exo_duration = 2131362452;

    public static int exo_error_message = 2131362453;

    public static int exo_extra_controls = 2131362454;

    public static int exo_extra_controls_scroll_view = 2131362455;

    public static int exo_ffwd = 2131362456;

    public static int exo_ffwd_with_amount = 2131362457;

    public static int exo_fullscreen = 2131362458;

    public static int exo_icon = 2131362459;

    public static int exo_image = 2131362460;

    public static int exo_main_text = 2131362461;

    public static int exo_minimal_controls = 2131362462;

    public static int exo_minimal_fullscreen = 2131362463;

    public static int exo_next = 2131362464;

    public static int exo_overflow_hide = 2131362465;

    public static int exo_overflow_show = 2131362466;

    public static int exo_overlay = 2131362467;

    public static int exo_pause = 2131362468;

    public static int exo_play = 2131362469;

    public static int exo_play_pause = 2131362470;

    public static int exo_playback_speed = 2131362471;

    public static int exo_position = 2131362472;

    public static int exo_prev = 2131362473;

    public static int exo_progress = 2131362474;

    public static int exo_progress_placeholder = 2131362475;

    public static int exo_repeat_toggle = 2131362476;

    public static int exo_rew = 2131362477;

    public static int exo_rew_with_amount = 2131362478;

    public static int exo_settings = 2131362479;

    public static int exo_settings_listview = 2131362480;

    public static int exo_shuffle = 2131362481;

    public static int exo_shutter = 2131362482;

    public static int exo_sub_text = 2131362483;

    public static int exo_subtitle = 2131362484;

    public static int exo_subtitles = 2131362485;

    public static int exo_text = 2131362486;

    public static int exo_time = 2131362487;

    public static int exo_track_selection_view = 2131362488;

    public static int exo_vr = 2131362489;

    public static int expand_activities_button = 2131362490;

    public static int expanded_menu = 2131362492;

    public static int fade = 2131362493;

    /**
     * fill is 2131362495 and filled is 2131362498; the shorter prefix name sorts first, with two
     * unused values between them.
     */
    public static int fill = 2131362495;

    public static int filled = 2131362498;

    public static int fit = 2131362521;

    public static int fiveSixthEndGuide = 2131362527;

    public static int fiveSixthStartGuide = 2131362528;

    public static int fixed = 2131362529;

    public static int fixed_height = 2131362530;

    public static int fixed_width = 2131362531;

    public static int flip = 2131362532;

    public static int floating = 2131362533;

    public static int footer = 2131362535;

    public static int forever = 2131362537;

    public static int fragment_container_view_tag = 2131362538;

    public static int gallery = 2131362541;

    public static int ghost_view = 2131362558;

    public static int ghost_view_holder = 2131362559;

    public static int glide_custom_view_target_tag = 2131362560;

    public static int gone = 2131362561;

    public static int gradient = 2131362563;

    public static int group_divider = 2131362570;

    public static int guideline = 2131362585;

    public static int header_title = 2131362593;

    public static int heading = 2131362594;

    public static int heroAction = 2131362595;

    /**
     * heroAction3Button comes before heroActionButton because '3' (51) sorts before 'B' (66).
     */
    public static int heroAction3Button = 2131362596;

    public static int heroActionButton = 2131362597;

    public static int heroActionText = 2131362598;

    /**
     * heroActionText1 to heroActionText3 take consecutive values 2131362599 to 2131362601,
     * directly after heroActionText at 2131362598.
     */
    public static int heroActionText1 = 2131362599;

    public static int heroActionText2 = 2131362600;

    public static int heroActionText3 = 2131362601;

    public static int heroBackgroundImage = 2131362602;

    public static int heroBottomMeta = 2131362603;

    public static int heroCoverImage = 2131362604;

    public static int heroImage = 2131362605;

    public static int heroTitle = 2131362606;

    public static int hide_graphics_layer_in_inspector_tag = 2131362607;

    public static int hide_ime_id = 2131362608;

    public static int hide_in_inspector_tag = 2131362609;

    public static int highVisibleMediaIcon = 2131362611;

    public static int home = 2131362612;

    public static int honorRequest = 2131362617;

    public static int horizontalGroupHeaderView = 2131362618;

    public static int hybrid = 2131362620;

    public static int icon = 2131362631;

    public static int icon_group = 2131362633;

    public static int icon_only = 2131362634;

    public static int ignore = 2131362637;

    public static int ignoreRequest = 2131362638;

    public static int image = 2131362640;

    public static int imageTitleLogo = 2131362641;

    public static int immersiveBadge = 2131362644;

    public static int immersiveCardParent = 2131362645;

    public static int immersiveDetailTag = 2131362646;

    public static int immersiveHeadlineText = 2131362647;

    public static int immersiveImageView = 2131362648;

    public static int immersiveLabelText = 2131362649;

    public static int indicator = 2131362653;

    public static int info = 2131362654;

    public static int inline = 2131362655;

    public static int inlineButton = 2131362656;

    public static int inlineProgressIndicator = 2131362657;

    public static int inlineSpace = 2131362658;

    public static int innerRecyclerView = 2131362659;

    public static int inspection_slot_table_set = 2131362660;

    public static int interestToggleButton = 2131362661;

    public static int invisible = 2131362663;

    public static int inward = 2131362664;

    public static int italic = 2131362666;

    public static int item_touch_helper_previous_elevation = 2131362672;

    public static int jumpToEnd = 2131362675;

    public static int jumpToStart = 2131362676;

    public static int label = 2131362677;

    public static int labeled = 2131362678;

    public static int layout = 2131362679;

    public static int left = 2131362680;

    public static int leftToRight = 2131362681;

    public static int light = 2131362689;

    /**
     * line1 (2131362690) and line3 (2131362691) have consecutive values, so gaps in name suffixes
     * are not reflected in the numbers.
     */
    public static int line1 = 2131362690;

    public static int line3 = 2131362691;

    public static int linear = 2131362692;

    public static int listMode = 2131362693;

    public static int list_item = 2131362694;

    public static int loading_date = 2131362717;

    public static int loading_description = 2131362718;

    public static int loading_image = 2131362719;

    public static int loading_title = 2131362722;

    public static int locale = 2131362724;

    public static int ltr = 2131362726;

    public static int magazineCover = 2131362728;

    public static int magazineIssueDate = 2131362729;

    public static int magazineIssueTitle = 2131362730;

    public static int magazineThumbnail = 2131362731;

    public static int mainMessage = 2131362732;

    public static int masked = 2131362738;

    /**
     * material_clock_display is 2131362741 and material_clock_face is 2131362743, so 2131362742 is
     * unused even within one name prefix.
     */
    public static int material_clock_display = 2131362741;

    public static int material_clock_face = 2131362743;

    public static int material_clock_hand = 2131362744;

    public static int material_clock_period_am_button = 2131362746;

    public static int material_clock_period_pm_button = 2131362747;

    public static int material_clock_period_toggle = 2131362748;

    public static int material_hour_text_input = 2131362749;

    public static int material_hour_tv = 2131362750;

    public static int material_label = 2131362751;

    public static int material_minute_text_input = 2131362752;

    public static int material_minute_tv = 2131362753;

    public static int material_textinput_timepicker = 2131362754;

    public static int material_timepicker_cancel_button = 2131362755;

    public static int material_timepicker_container = 2131362756;

    public static int material_timepicker_mode_button = 2131362757;

    public static int material_timepicker_ok_button = 2131362758;

    public static int material_timepicker_view = 2131362759;

    public static int material_value_index = 2131362760;

    public static int mediaIcon = 2131362762;

    public static int mediaSection = 2131362763;

    public static int media_actions = 2131362764;

    public static int media_controller_compat_view_tag = 2131362765;

    public static int menuIcon = 2131362768;

    public static int menuProgressBar = 2131362769;

    public static int message = 2131362771;

    public static int messageSize = 2131362772;

    public static int metaDataTag = 2131362773;

    public static int middle = 2131362777;

    public static int middleScreenGuideline = 2131362778;

    public static int mini = 2131362779;

    public static int month_grid = 2131362781;

    public static int month_navigation_bar = 2131362782;

    public static int month_navigation_fragment_toggle = 2131362783;

    public static int month_navigation_next = 2131362784;

    public static int month_navigation_previous = 2131362785;

    public static int month_title = 2131362787;

    public static int motion_base = 2131362788;

    /**
     * This field and the next 22 share the mtrl_ prefix and occupy the 23 consecutive values
     * 2131362850 to 2131362872.
     */
    public static int mtrl_anchor_parent = 2131362850;

    public static int mtrl_calendar_day_selector_frame = 2131362851;

    public static int mtrl_calendar_days_of_week = 2131362852;

    public static int mtrl_calendar_frame = 2131362853;

    public static int mtrl_calendar_main_pane = 2131362854;

    public static int mtrl_calendar_months = 2131362855;

    public static int mtrl_calendar_selection_frame = 2131362856;

    public static int mtrl_calendar_text_input_frame = 2131362857;

    public static int mtrl_calendar_year_selector_frame = 2131362858;

    public static int mtrl_card_checked_layer_id = 2131362859;

    public static int mtrl_child_content_container = 2131362860;

    public static int mtrl_internal_children_alpha_tag = 2131362861;

    public static int mtrl_motion_snapshot_view = 2131362862;

    public static int mtrl_picker_fullscreen = 2131362863;

    public static int mtrl_picker_header = 2131362864;

    public static int mtrl_picker_header_selection_text = 2131362865;

    public static int mtrl_picker_header_title_and_selection = 2131362866;

    public static int mtrl_picker_header_toggle = 2131362867;

    public static int mtrl_picker_text_input_date = 2131362868;

    public static int mtrl_picker_text_input_range_end = 2131362869;

    public static int mtrl_picker_text_input_range_start = 2131362870;

    public static int mtrl_picker_title_text = 2131362871;

    public static int mtrl_view_tag_bottom_padding = 2131362872;

    public static int multiply = 2131362874;

    public static int nav_controller_view_tag = 2131362876;

    public static int navigation_bar_item_icon_view = 2131362880;

    public static int navigation_bar_item_labels_group = 2131362881;

    public static int navigation_bar_item_large_label_view = 2131362882;

    public static int navigation_bar_item_small_label_view = 2131362883;

    public static int navigation_header_container = 2131362884;

    public static int negativeButton = 2131362885;

    public static int nestedScrollableHost = 2131362886;

    public static int never = 2131362887;

    /**
     * Lowercase none (2131362892) is the third case variant after NONE and None. All three values
     * differ.
     */
    public static int none = 2131362892;

    public static int normal = 2131362893;

    public static int noteSeparator = 2131362895;

    public static int noteText = 2131362896;

    public static int noteTitle = 2131362897;

    public static int notification_background = 2131362898;

    public static int notification_main_column = 2131362899;

    public static int notification_main_column_container = 2131362900;

    public static int off = 2131362902;

    public static int on = 2131362913;

    /**
     * outline jumps to 2131362999 from on's 2131362913, a gap of 86 values.
     */
    public static int outline = 2131362999;

    public static int outward = 2131363000;

    public static int overflowBarrier = 2131363001;

    public static int overflowButton = 2131363002;

    public static int packed = 2131363006;

    public static int parallax = 2131363007;

    public static int parent = 2131363008;

    public static int parentConstraint = 2131363009;

    public static int parentPanel = 2131363010;

    public static int parentRelative = 2131363011;

    public static int parent_matrix = 2131363018;

    public static int password_toggle = 2131363028;

    public static int path = 2131363029;

    public static int pathRelative = 2131363030;

    public static int percent = 2131363037;

    public static int photo = 2131363040;

    public static int photoQuantity = 2131363041;

    public static int pin = 2131363044;

    /**
     * place_autocomplete_ fields run contiguously from 2131363045 to 2131363052, eight fields on
     * eight values, right after pin at 2131363044.
     */
    public static int place_autocomplete_clear_button = 2131363045;

    public static int place_autocomplete_powered_by_google = 2131363046;

    public static int place_autocomplete_prediction_primary_text = 2131363047;

    public static int place_autocomplete_prediction_secondary_text = 2131363048;

    public static int place_autocomplete_progress = 2131363049;

    public static int place_autocomplete_search_button = 2131363050;

    public static int place_autocomplete_search_input = 2131363051;

    public static int place_autocomplete_separator = 2131363052;

    public static int playIcon = 2131363053;

    public static int position = 2131363070;

    public static int positiveButton = 2131363071;

    public static int postLayout = 2131363072;

    public static int printReplicaDisclaimer = 2131363076;

    public static int progressBar = 2131363077;

    public static int progressIndicator = 2131363079;

    public static int progress_bar = 2131363080;

    public static int progress_circular = 2131363081;

    public static int progress_horizontal = 2131363082;

    public static int quote = 2131363091;

    public static int quoteAttribution = 2131363092;

    public static int quoteImage = 2131363093;

    public static int quoteOutline = 2131363094;

    public static int radio = 2131363097;

    public static int readBadge = 2131363101;

    public static int readBadgeIcon = 2131363102;

    public static int readBadgeLayout = 2131363103;

    public static int readBadgeProgressIndicator = 2131363104;

    public static int readBadgeText = 2131363105;

    public static int rectangles = 2131363110;

    public static int regular_stacked_container = 2131363113;

    public static int report_drawn = 2131363115;

    public static int retryButton = 2131363122;

    public static int reverseSawtooth = 2131363123;

    public static int right = 2131363124;

    public static int rightToLeft = 2131363125;

    public static int right_icon = 2131363126;

    public static int right_side = 2131363127;

    public static int rounded = 2131363131;

    public static int row_index_key = 2131363132;

    public static int rtl = 2131363133;

    public static int satellite = 2131363139;

    public static int save_non_transition_alpha = 2131363140;

    public static int save_overlay_view = 2131363141;

    public static int sawtooth = 2131363142;

    public static int scale = 2131363143;

    public static int screen = 2131363144;

    public static int scrollIndicatorDown = 2131363146;

    public static int scrollIndicatorUp = 2131363147;

    public static int scrollView = 2131363148;

    public static int scrollable = 2131363149;

    /**
     * search_badge (2131363183) is 34 above scrollable (2131363149). Within this prefix,
     * 2131363185, 2131363192 and 2131363194 are skipped.
     */
    public static int search_badge = 2131363183;

    public static int search_bar = 2131363184;

    public static int search_button = 2131363186;

    public static int search_close_btn = 2131363187;

    public static int search_edit_frame = 2131363188;

    public static int search_go_btn = 2131363189;

    public static int search_mag_icon = 2131363190;

    public static int search_plate = 2131363191;

    public static int search_src_text = 2131363193;

    public static int search_voice_btn = 2131363195;

    public static int select_dialog_listview = 2131363203;

    public static int selected = 2131363204;

    public static int selection_type = 2131363207;

    public static int settingsControlButton = 2131363211;

    public static int settingsControlLine = 2131363212;

    public static int settingsControlText = 2131363213;

    public static int settingsControls = 2131363214;

    public static int settingsTitle = 2131363216;

    public static int shortcut = 2131363220;

    public static int simple_toolbar_layout_root = 2131363226;

    public static int sin = 2131363227;

    public static int slide = 2131363237;

    public static int snackbar_action = 2131363244;

    public static int snackbar_text = 2131363245;

    public static int spacer = 2131363254;

    public static int special_effects_controller_view_tag = 2131363256;

    public static int spherical_gl_surface_view = 2131363257;

    public static int splashscreen_icon_view = 2131363262;

    public static int spline = 2131363263;

    public static int split_action_bar = 2131363264;

    public static int spread = 2131363265;

    public static int spread_inside = 2131363266;

    public static int square = 2131363268;

    public static int src_atop = 2131363269;

    public static int src_in = 2131363270;

    public static int src_over = 2131363271;

    public static int stackedCardParent = 2131363272;

    public static int stackedContentBottomGuideline = 2131363273;

    public static int stackedContentLeftGuideline = 2131363274;

    public static int stackedContentRightGuideline = 2131363275;

    public static int standard = 2131363276;

    public static int start = 2131363277;

    public static int startHorizontal = 2131363278;

    public static int startToEnd = 2131363279;

    public static int startVertical = 2131363280;

    public static int stateBadge = 2131363284;

    public static int staticLayout = 2131363285;

    public static int staticPostLayout = 2131363286;

    public static int status_bar_latest_event_content = 2131363287;

    public static int stop = 2131363289;

    public static int stretch = 2131363290;

    public static int submenuarrow = 2131363298;

    public static int submit_area = 2131363299;

    public static int subscriberExclusiveBadge = 2131363300;

    public static int subscriptionDisclaimer = 2131363301;

    public static int subtext = 2131363302;

    /**
     * subtitle1 to subtitle3 take consecutive values 2131363304 to 2131363306. The value just
     * before them, 2131363303, is unused.
     */
    public static int subtitle1 = 2131363304;

    public static int subtitle2 = 2131363305;

    public static int subtitle3 = 2131363306;

    public static int subtitleContainer = 2131363307;

    public static int subtitleControls = 2131363308;

    public static int summary = 2131363310;

    public static int surface_view = 2131363314;

    public static int tabMode = 2131363320;

    /**
     * The tag_ fields from here through tag_window_insets_animation_callback fill the 15
     * consecutive values 2131363324 to 2131363338 with no gap.
     */
    public static int tag_accessibility_actions = 2131363324;

    public static int tag_accessibility_clickable_spans = 2131363325;

    public static int tag_accessibility_heading = 2131363326;

    public static int tag_accessibility_pane_title = 2131363327;

    public static int tag_compat_insets_dispatch = 2131363328;

    public static int tag_on_apply_window_listener = 2131363329;

    public static int tag_on_receive_content_listener = 2131363330;

    public static int tag_on_receive_content_mime_types = 2131363331;

    public static int tag_screen_reader_focusable = 2131363332;

    public static int tag_state_description = 2131363333;

    public static int tag_system_bar_state_monitor = 2131363334;

    public static int tag_transition_group = 2131363335;

    public static int tag_unhandled_key_event_manager = 2131363336;

    public static int tag_unhandled_key_listeners = 2131363337;

    public static int tag_window_insets_animation_callback = 2131363338;

    public static int takeoverBannerImage = 2131363339;

    public static int takeoverFooter = 2131363340;

    public static int terrain = 2131363341;

    public static int test_toolbar = 2131363342;

    public static int text = 2131363343;

    public static int text2 = 2131363344;

    public static int textSpacerNoButtons = 2131363348;

    public static int textSpacerNoTitle = 2131363349;

    public static int text_input_end_icon = 2131363355;

    public static int text_input_error_icon = 2131363356;

    public static int text_input_start_icon = 2131363357;

    public static int textinput_counter = 2131363359;

    public static int textinput_error = 2131363360;

    public static int textinput_helper_text = 2131363361;

    public static int textinput_placeholder = 2131363362;

    public static int textinput_prefix_text = 2131363363;

    public static int textinput_suffix_text = 2131363364;

    public static int texture_view = 2131363365;

    public static int thumbnailImageView = 2131363366;

    public static int time = 2131363367;

    public static int title = 2131363370;

    public static int titleAvailabilityBadge = 2131363371;

    public static int titleBottomSpace = 2131363372;

    public static int titleDividerNoCustom = 2131363373;

    public static int titleTextView = 2131363375;

    public static int title_template = 2131363377;

    public static int toolbar_id = 2131363386;

    public static int top = 2131363389;

    public static int topPanel = 2131363393;

    public static int topToBottom = 2131363394;

    public static int touch_outside = 2131363395;

    /**
     * The transition_ fields skip values, taking 2131363400, 2131363402, 2131363404, 2131363405
     * and 2131363406, so a shared prefix does not imply a contiguous block.
     */
    public static int transition_current_scene = 2131363400;

    public static int transition_layout_save = 2131363402;

    public static int transition_position = 2131363404;

    public static int transition_scene_layoutid_cache = 2131363405;

    public static int transition_transform = 2131363406;

    public static int triangle = 2131363407;

    /**
     * unchecked (2131363495) is 88 above triangle (2131363407).
     */
    public static int unchecked = 2131363495;

    public static int uniform = 2131363496;

    public static int unlabeled = 2131363497;

    public static int up = 2131363498;

    /**
     * video_decoder_gl_surface_view (2131363533) is 35 above up (2131363498).
     */
    public static int video_decoder_gl_surface_view = 2131363533;

    public static int viewMore = 2131363540;

    public static int viewMoreGroup = 2131363541;

    public static int view_offset_helper = 2131363553;

    public static int view_tree_disjoint_parent = 2131363556;

    public static int view_tree_lifecycle_owner = 2131363557;

    public static int view_tree_on_back_pressed_dispatcher_owner = 2131363559;

    public static int view_tree_saved_state_registry_owner = 2131363560;

    public static int view_tree_view_model_store_owner = 2131363561;

    public static int visible = 2131363562;

    public static int visible_removing_fragment_view_tag = 2131363563;

    public static int webView = 2131363568;

    public static int webViewCardParent = 2131363569;

    public static int web_view_component = 2131363570;

    public static int when_playing = 2131363574;

    public static int wide = 2131363575;

    public static int withinBounds = 2131363579;

    /**
     * wrap (2131363580) precedes wrap_content (2131363581) because a name that is a prefix of
     * another sorts first.
     */
    public static int wrap = 2131363580;

    public static int wrap_content = 2131363581;

    public static int wrapped_composition_tag = 2131363583;

    /**
     * Highest value in the table, 16120059 below Integer.MAX_VALUE, so every field fits in an int.
     * The difference between any two fields is at most 1795, but adding two fields overflows int,
     * because 2 × 2131361793 exceeds 2147483647.
     */
    public static int zoom = 2131363588;
}
