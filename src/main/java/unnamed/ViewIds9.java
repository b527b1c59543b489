/*
 * Holds a flat table of named int values, one public static field per name, with no methods,
 * lookups or other state. Callers read a field by name, such as ViewIds9.title, and get a value
 * between 0x7f0a0001 and 0x7f0a0704. The fields are declared in ASCII order of their names, and
 * the values rise strictly along that order, so each value appears only once in the class. The
 * fields are static but not final, so every caller shares them and reads them at run time. Several
 * names differ only by case, such as NONE, None and none, and each of these is a separate field
 * with its own value.
 */
package unnamed;

/** Resource mapping for ids */
public abstract class ViewIds9 {
  /**
   * BOTTOM_CENTER holds the smallest value in the class. In decimal, 0x7f0a0000 is 127 × 16777216
   * + 10 × 65536 = 2131361792, so 0x7f0a0001 is 2131361793. Every value here stays below
   * 0x80000000, so all of them are positive ints, and a signed comparison orders them the same way
   * their hex forms do.
   */
  public static int BOTTOM_CENTER = 0x7f0a0001;

  /**
   * Like every field here, BOTTOM_END is public static but not final, so it is not a compile-time
   * constant. It cannot be a switch case label, and javac does not inline it into other classes;
   * readers fetch it when the code runs. An assignment from any class changes the value for every
   * reader from then on.
   */
  public static int BOTTOM_END = 0x7f0a0002;

  public static int BOTTOM_LEFT = 0x7f0a0003;

  public static int BOTTOM_RIGHT = 0x7f0a0004;

  public static int BOTTOM_START = 0x7f0a0005;

  /**
   * CENTER and the lowercase center field (0x7f0a0150) are two separate values, because Java names
   * are case-sensitive. If a caller writes one where the other was meant, the code still compiles
   * but compares against a different number.
   */
  public static int CENTER = 0x7f0a0006;

  public static int CENTER_LEFT = 0x7f0a0007;

  public static int CENTER_RIGHT = 0x7f0a0008;

  public static int CONTAIN = 0x7f0a0009;

  public static int COVER = 0x7f0a000a;

  /**
   * Canvas comes after COVER because the names are sorted by ASCII code, and every uppercase
   * letter sorts before every lowercase one ('O' is 0x4F, 'a' is 0x61). Its value, 0x7f0a000c, is
   * still higher than COVER's 0x7f0a000a, so the values stay in step with the name order.
   */
  public static int Canvas = 0x7f0a000c;

  /**
   * FILL is spelled like the lowercase fill field (0x7f0a02bf), but the two ints are unrelated. A
   * comparison against FILL never matches fill, and the reverse also holds.
   */
  public static int FILL = 0x7f0a000d;

  public static int FIT_HEIGHT = 0x7f0a000e;

  public static int FIT_WIDTH = 0x7f0a000f;

  /**
   * LAYOUT is 0x7f0a0011, while the lowercase layout field is 0x7f0a0377. The two must not be
   * treated as the same name.
   */
  public static int LAYOUT = 0x7f0a0011;

  public static int LOOP = 0x7f0a0012;

  /**
   * Three fields differ only by case: NONE is 0x7f0a0014, None is 0x7f0a0016 and none is
   * 0x7f0a044c. A test such as id == ViewIds9.NONE is therefore false when id holds either of the
   * other two.
   */
  public static int NONE = 0x7f0a0014;

  /**
   * NO_DEBUG sits between NONE and None as a worked case of the ASCII order. Comparing NONE with
   * NO_DEBUG, the third character 'N' (0x4E) is below '_' (0x5F). Comparing NO_DEBUG with None,
   * the second character 'O' (0x4F) is below 'o' (0x6F). The values 0x14, 0x15 and 0x16 follow the
   * same order.
   */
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

  /**
   * TOP_START closes the uppercase block at 0x7f0a0024, and the next field, accelerate, is
   * 0x7f0a003d. Because the values are not dense, a field's value cannot be worked out from its
   * position in the list or from how many fields come before it.
   */
  public static int TOP_START = 0x7f0a0024;

  public static int accelerate = 0x7f0a003d;

  public static int accessibility_action_clickable_span = 0x7f0a003e;

  /**
   * The 32 numbered fields, with suffixes 0 to 31, hold the 32 consecutive values from 0x7f0a003f
   * to 0x7f0a005e. They follow the string order of the suffix, not its numeric order: _0 is 0x3f,
   * _1 is 0x40, _10 is 0x41 and _2 is 0x4b. Adding an index to the _0 value therefore gives the
   * wrong field for every index above 1.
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

  /**
   * As a worked case, suffix 2 maps to 0x7f0a004b. That is twelve steps above _0 (0x4b − 0x3f =
   * 12), because _10 through _19 take the ten values between _1 and _2.
   */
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

  /**
   * _3 is 0x7f0a0056. It is followed by _30 and _31 at 0x57 and 0x58, and only after those does _4
   * come, at 0x59. The same string ordering applies to each two-digit suffix.
   */
  public static int accessibility_custom_action_3 = 0x7f0a0056;

  public static int accessibility_custom_action_30 = 0x7f0a0057;

  public static int accessibility_custom_action_31 = 0x7f0a0058;

  public static int accessibility_custom_action_4 = 0x7f0a0059;

  public static int accessibility_custom_action_5 = 0x7f0a005a;

  public static int accessibility_custom_action_6 = 0x7f0a005b;

  public static int accessibility_custom_action_7 = 0x7f0a005c;

  public static int accessibility_custom_action_8 = 0x7f0a005d;

  /**
   * _9 is the last field of the group, at 0x7f0a005e. Together with _0 at 0x7f0a003f, the group
   * spans 0x5e − 0x3f + 1 = 32 values, one per suffix. A range test with these two values as
   * inclusive bounds matches exactly the numbered fields of this class.
   */
  public static int accessibility_custom_action_9 = 0x7f0a005e;

  /**
   * action0 comes before actionDrawable because the digit '0' (0x30) sorts before 'D' (0x44).
   * Further down, action_bar follows actionText because 'T' (0x54) sorts before '_' (0x5F). Each
   * value rises with that order.
   */
  public static int action0 = 0x7f0a005f;

  public static int actionDrawable = 0x7f0a0062;

  public static int actionIcon = 0x7f0a0063;

  public static int actionSpinner = 0x7f0a0064;

  /**
   * actionText (0x7f0a0065) and action_text (0x7f0a0077) differ only by an underscore and the case
   * of one letter, yet they are separate values, eighteen steps apart.
   */
  public static int actionText = 0x7f0a0065;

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
   * adSlotContainer (0x7a) comes before the ad_ fields because 'S' (0x53) is below '_' (0x5F). The
   * field add (0x82) comes after ad_skip_text (0x81) because '_' is below 'd' (0x64).
   */
  public static int adSlotContainer = 0x7f0a007a;

  public static int ad_background_image_view = 0x7f0a007b;

  public static int ad_container = 0x7f0a007c;

  public static int ad_image_view = 0x7f0a007d;

  public static int ad_in_progress_label = 0x7f0a007e;

  public static int ad_label = 0x7f0a007f;

  public static int ad_skip_button = 0x7f0a0080;

  public static int ad_skip_text = 0x7f0a0081;

  public static int add = 0x7f0a0082;

  public static int adjacent = 0x7f0a0083;

  public static int adjust_height = 0x7f0a0084;

  public static int adjust_width = 0x7f0a0085;

  public static int alertTitle = 0x7f0a008a;

  public static int aligned = 0x7f0a008c;

  public static int always = 0x7f0a0093;

  public static int alwaysAllow = 0x7f0a0098;

  public static int alwaysDisallow = 0x7f0a0099;

  public static int anchor = 0x7f0a009c;

  public static int androidx_compose_ui_view_composition_context = 0x7f0a009d;

  public static int androidx_window_activity_scope = 0x7f0a009e;

  public static int animateToEnd = 0x7f0a009f;

  public static int animateToStart = 0x7f0a00a0;

  public static int arc = 0x7f0a00a7;

  public static int articleTitleText = 0x7f0a00a8;

  public static int asConfigured = 0x7f0a00a9;

  public static int async = 0x7f0a00aa;

  public static int audioControls = 0x7f0a00ab;

  public static int audio_list_view = 0x7f0a00ad;

  public static int auto = 0x7f0a00ae;

  public static int autoComplete = 0x7f0a00af;

  public static int autoCompleteToEnd = 0x7f0a00b0;

  public static int autoCompleteToStart = 0x7f0a00b1;

  public static int background_image_view = 0x7f0a00b8;

  public static int background_place_holder_image_view = 0x7f0a00b9;

  public static int badge = 0x7f0a00ba;

  public static int bannerCloseArea = 0x7f0a00bc;

  public static int bannerExit = 0x7f0a00bd;

  public static int bannerMessage = 0x7f0a00be;

  public static int barrier = 0x7f0a00d3;

  public static int baseline = 0x7f0a00d5;

  public static int binding_reference = 0x7f0a00da;

  public static int blocking = 0x7f0a00db;

  public static int blurred_background_image_view = 0x7f0a00dc;

  public static int body = 0x7f0a00dd;

  public static int bodyTextView = 0x7f0a00de;

  public static int bottom = 0x7f0a00e1;

  public static int bottomGuideline = 0x7f0a00e4;

  public static int bottomSpace = 0x7f0a00e5;

  public static int bottomToTop = 0x7f0a00e6;

  public static int bottom_views = 0x7f0a00e7;

  public static int bounce = 0x7f0a00e8;

  public static int breakingNewsBanner = 0x7f0a00ee;

  public static int breakingNewsBannerTitle = 0x7f0a00ef;

  public static int browseCondensedText = 0x7f0a00f0;

  public static int browseHeaderText = 0x7f0a00f2;

  public static int browseImmersiveImage = 0x7f0a00f3;

  public static int browseImmersiveParent = 0x7f0a00f4;

  public static int browseImmersiveText = 0x7f0a00f5;

  public static int button = 0x7f0a010d;

  public static int buttonPanel = 0x7f0a010f;

  /**
   * button_0 to button_3 hold four consecutive values, 0x7f0a0111 to 0x7f0a0114, so button_0 + n
   * gives button_n for n from 0 to 3. Unlike the numbered accessibility_custom_action fields,
   * these single-digit suffixes keep their string order and numeric order the same.
   */
  public static int button_0 = 0x7f0a0111;

  public static int button_1 = 0x7f0a0112;

  public static int button_2 = 0x7f0a0113;

  public static int button_3 = 0x7f0a0114;

  public static int button_play_pause_toggle = 0x7f0a011a;

  public static int buttonsBarrier = 0x7f0a011c;

  public static int byline = 0x7f0a011d;

  public static int cancel_action = 0x7f0a0120;

  public static int cancel_button = 0x7f0a0121;

  public static int caption = 0x7f0a012f;

  public static int cardContainer = 0x7f0a0131;

  public static int cardErrorText = 0x7f0a0132;

  public static int cardGroup = 0x7f0a0133;

  public static int cardGroupRoot = 0x7f0a0134;

  public static int cardHeader = 0x7f0a0135;

  public static int cardIcon = 0x7f0a0136;

  public static int cardTitle = 0x7f0a0137;

  public static int cardTitleDescription = 0x7f0a0138;

  /**
   * The nine cast_button_type_ fields fill 0x7f0a013f to 0x7f0a0147 without a break, in
   * alphabetical order of their suffixes. The next field, at 0x148, no longer has that prefix, so
   * a range test must stop at cast_button_type_skip_previous.
   */
  public static int cast_button_type_closed_caption = 0x7f0a013f;

  public static int cast_button_type_custom = 0x7f0a0140;

  public static int cast_button_type_empty = 0x7f0a0141;

  public static int cast_button_type_forward_30_seconds = 0x7f0a0142;

  public static int cast_button_type_mute_toggle = 0x7f0a0143;

  public static int cast_button_type_play_pause_toggle = 0x7f0a0144;

  public static int cast_button_type_rewind_30_seconds = 0x7f0a0145;

  public static int cast_button_type_skip_next = 0x7f0a0146;

  public static int cast_button_type_skip_previous = 0x7f0a0147;

  public static int cast_featurehighlight_help_text_body_view = 0x7f0a0148;

  public static int cast_featurehighlight_help_text_header_view = 0x7f0a0149;

  public static int cast_featurehighlight_view = 0x7f0a014a;

  public static int cast_notification_id = 0x7f0a014c;

  public static int cast_seek_bar = 0x7f0a014d;

  public static int center = 0x7f0a0150;

  public static int chain = 0x7f0a0155;

  public static int checkbox = 0x7f0a015b;

  public static int checked = 0x7f0a015c;

  public static int chronometer = 0x7f0a015e;

  public static int circle_center = 0x7f0a015f;

  public static int clear_text = 0x7f0a0160;

  public static int clockwise = 0x7f0a0163;

  public static int closeButton = 0x7f0a0164;

  public static int coil3_request_manager = 0x7f0a016d;

  public static int componentFeedCardParent = 0x7f0a01da;

  public static int componentFeedInnerCardViewParent = 0x7f0a01db;

  public static int componentFeedInnerRecyclerView = 0x7f0a01dc;

  public static int compose_prefetch_scheduler = 0x7f0a01dd;

  public static int compose_view_saveable_id_tag = 0x7f0a01de;

  public static int confirm_button = 0x7f0a01e0;

  public static int confirmationContainer = 0x7f0a01e1;

  public static int confirmationMessage = 0x7f0a01e2;

  public static int confirmationTitle = 0x7f0a01e3;

  public static int consume_window_insets_tag = 0x7f0a01f2;

  public static int container = 0x7f0a01f3;

  public static int container_all = 0x7f0a01f4;

  public static int container_current = 0x7f0a01f5;

  public static int content = 0x7f0a01f6;

  public static int contentPanel = 0x7f0a01f7;

  public static int contiguous = 0x7f0a01f8;

  public static int controllers = 0x7f0a01fd;

  public static int coordinator = 0x7f0a0204;

  public static int cos = 0x7f0a0205;

  public static int counterclockwise = 0x7f0a0206;

  public static int coverImage = 0x7f0a0207;

  public static int credit = 0x7f0a020a;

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

  public static int detailTag = 0x7f0a021e;

  public static int dialog_button = 0x7f0a0220;

  public static int disjoint = 0x7f0a023a;

  public static int downloadIcon = 0x7f0a0240;

  public static int downloadStatus = 0x7f0a0241;

  /**
   * The six drag fields take the consecutive values 0x7f0a0244 to 0x7f0a0249 in alphabetical
   * order. Opposite directions are therefore not neighbours: dragDown and dragUp sit at the two
   * ends of the run, and dragLeft and dragRight sit together in the middle.
   */
  public static int dragDown = 0x7f0a0244;

  public static int dragEnd = 0x7f0a0245;

  public static int dragLeft = 0x7f0a0246;

  public static int dragRight = 0x7f0a0247;

  public static int dragStart = 0x7f0a0248;

  public static int dragUp = 0x7f0a0249;

  public static int dropdown_menu = 0x7f0a024b;

  public static int durationBadge = 0x7f0a0250;

  public static int easeIn = 0x7f0a0251;

  public static int easeInOut = 0x7f0a0252;

  public static int easeOut = 0x7f0a0253;

  public static int edit_query = 0x7f0a0256;

  public static int edit_text_id = 0x7f0a0257;

  public static int elastic = 0x7f0a0258;

  public static int end = 0x7f0a025b;

  public static int endToStart = 0x7f0a025c;

  public static int end_padder = 0x7f0a025e;

  public static int end_text = 0x7f0a025f;

  public static int end_text_container = 0x7f0a0260;

  public static int enhanced_immersive_container = 0x7f0a0261;

  public static int enhanced_stacked_container = 0x7f0a0262;

  public static int entityBottomMetaData = 0x7f0a0266;

  public static int entityLeadBackgroundImage = 0x7f0a026c;

  public static int entityLeadTitle = 0x7f0a026e;

  public static int errorImageView = 0x7f0a027e;

  /**
   * The 50 exo_ fields run without a break from 0x7f0a0288 here to 0x7f0a02b9 at exo_vr. A test of
   * the form lo <= id && id <= hi, with these two values as bounds, matches exactly the exo_
   * fields of this class.
   */
  public static int exo_ad_overlay = 0x7f0a0288;

  public static int exo_artwork = 0x7f0a0289;

  public static int exo_audio_track = 0x7f0a028a;

  public static int exo_basic_controls = 0x7f0a028b;

  public static int exo_bottom_bar = 0x7f0a028c;

  public static int exo_buffering = 0x7f0a028d;

  public static int exo_center_controls = 0x7f0a028e;

  public static int exo_check = 0x7f0a028f;

  public static int exo_content_frame = 0x7f0a0290;

  public static int exo_controller = 0x7f0a0291;

  public static int exo_controller_placeholder = 0x7f0a0292;

  public static int exo_controls_background = 0x7f0a0293;

  public static int exo_duration = 0x7f0a0294;

  public static int exo_error_message = 0x7f0a0295;

  public static int exo_extra_controls = 0x7f0a0296;

  public static int exo_extra_controls_scroll_view = 0x7f0a0297;

  public static int exo_ffwd = 0x7f0a0298;

  public static int exo_ffwd_with_amount = 0x7f0a0299;

  public static int exo_fullscreen = 0x7f0a029a;

  public static int exo_icon = 0x7f0a029b;

  public static int exo_image = 0x7f0a029c;

  public static int exo_main_text = 0x7f0a029d;

  public static int exo_minimal_controls = 0x7f0a029e;

  public static int exo_minimal_fullscreen = 0x7f0a029f;

  public static int exo_next = 0x7f0a02a0;

  public static int exo_overflow_hide = 0x7f0a02a1;

  public static int exo_overflow_show = 0x7f0a02a2;

  public static int exo_overlay = 0x7f0a02a3;

  public static int exo_pause = 0x7f0a02a4;

  public static int exo_play = 0x7f0a02a5;

  public static int exo_play_pause = 0x7f0a02a6;

  public static int exo_playback_speed = 0x7f0a02a7;

  public static int exo_position = 0x7f0a02a8;

  public static int exo_prev = 0x7f0a02a9;

  public static int exo_progress = 0x7f0a02aa;

  public static int exo_progress_placeholder = 0x7f0a02ab;

  public static int exo_repeat_toggle = 0x7f0a02ac;

  public static int exo_rew = 0x7f0a02ad;

  public static int exo_rew_with_amount = 0x7f0a02ae;

  public static int exo_settings = 0x7f0a02af;

  public static int exo_settings_listview = 0x7f0a02b0;

  public static int exo_shuffle = 0x7f0a02b1;

  public static int exo_shutter = 0x7f0a02b2;

  public static int exo_sub_text = 0x7f0a02b3;

  public static int exo_subtitle = 0x7f0a02b4;

  public static int exo_subtitles = 0x7f0a02b5;

  public static int exo_text = 0x7f0a02b6;

  public static int exo_time = 0x7f0a02b7;

  public static int exo_track_selection_view = 0x7f0a02b8;

  /**
   * exo_vr is the upper bound of the unbroken exo_ run; the next field, expand_activities_button,
   * takes 0x7f0a02ba. If a value is added or moved inside that range, a bounds test built on
   * exo_ad_overlay and exo_vr will accept it as well.
   */
  public static int exo_vr = 0x7f0a02b9;

  public static int expand_activities_button = 0x7f0a02ba;

  public static int expanded_controller_layout = 0x7f0a02bb;

  public static int expanded_menu = 0x7f0a02bc;

  public static int fade = 0x7f0a02bd;

  public static int fill = 0x7f0a02bf;

  public static int filled = 0x7f0a02c2;

  public static int fit = 0x7f0a02d9;

  public static int fiveSixthEndGuide = 0x7f0a02df;

  public static int fiveSixthStartGuide = 0x7f0a02e0;

  public static int fixed = 0x7f0a02e1;

  public static int fixed_height = 0x7f0a02e2;

  public static int fixed_width = 0x7f0a02e3;

  public static int flip = 0x7f0a02e4;

  public static int floating = 0x7f0a02e5;

  public static int footer = 0x7f0a02e7;

  public static int forever = 0x7f0a02e9;

  public static int fragment_container_view_tag = 0x7f0a02ea;

  public static int gallery = 0x7f0a02ed;

  public static int ghost_view = 0x7f0a02fe;

  public static int ghost_view_holder = 0x7f0a02ff;

  public static int glide_custom_view_target_tag = 0x7f0a0300;

  public static int gone = 0x7f0a0301;

  public static int gradient = 0x7f0a0303;

  public static int group_divider = 0x7f0a030a;

  public static int guideline = 0x7f0a0319;

  public static int header_title = 0x7f0a0321;

  public static int heading = 0x7f0a0322;

  /**
   * The twelve hero fields fill 0x7f0a0323 to 0x7f0a032e. heroAction3Button comes before
   * heroActionButton because '3' (0x33) sorts before 'B' (0x42), so the digit in a name does not
   * fix its position.
   */
  public static int heroAction = 0x7f0a0323;

  public static int heroAction3Button = 0x7f0a0324;

  public static int heroActionButton = 0x7f0a0325;

  /**
   * heroActionText at 0x326 is followed directly by heroActionText1 to heroActionText3 at 0x327 to
   * 0x329. So heroActionText + n gives heroActionTextn for n from 1 to 3; for example, 0x326 + 2 =
   * 0x328, which is heroActionText2.
   */
  public static int heroActionText = 0x7f0a0326;

  public static int heroActionText1 = 0x7f0a0327;

  public static int heroActionText2 = 0x7f0a0328;

  public static int heroActionText3 = 0x7f0a0329;

  public static int heroBackgroundImage = 0x7f0a032a;

  public static int heroBottomMeta = 0x7f0a032b;

  public static int heroCoverImage = 0x7f0a032c;

  public static int heroImage = 0x7f0a032d;

  public static int heroTitle = 0x7f0a032e;

  public static int hide_graphics_layer_in_inspector_tag = 0x7f0a032f;

  public static int hide_ime_id = 0x7f0a0330;

  public static int hide_in_inspector_tag = 0x7f0a0331;

  public static int highVisibleMediaIcon = 0x7f0a0333;

  public static int home = 0x7f0a0334;

  public static int home_bottom_navigation = 0x7f0a0336;

  public static int home_bottom_navigation_divider = 0x7f0a0337;

  public static int home_view_pager = 0x7f0a0338;

  public static int honorRequest = 0x7f0a0339;

  public static int horizontalGroupHeaderView = 0x7f0a033a;

  public static int hybrid = 0x7f0a033c;

  public static int icon = 0x7f0a0347;

  public static int icon_group = 0x7f0a0349;

  public static int icon_only = 0x7f0a034a;

  public static int icon_view = 0x7f0a034b;

  public static int ignore = 0x7f0a034d;

  public static int ignoreRequest = 0x7f0a034e;

  public static int image = 0x7f0a0350;

  public static int imageTitleLogo = 0x7f0a0351;

  public static int immersiveBadge = 0x7f0a0354;

  public static int immersiveCardParent = 0x7f0a0355;

  public static int immersiveDetailTag = 0x7f0a0356;

  public static int immersiveHeadlineText = 0x7f0a0357;

  public static int immersiveImageView = 0x7f0a0358;

  public static int immersiveLabelText = 0x7f0a0359;

  public static int indicator = 0x7f0a035d;

  public static int info = 0x7f0a035e;

  public static int inline = 0x7f0a035f;

  public static int inlineButton = 0x7f0a0360;

  public static int inlineProgressIndicator = 0x7f0a0361;

  public static int inlineSpace = 0x7f0a0362;

  public static int innerRecyclerView = 0x7f0a0363;

  public static int inspection_slot_table_set = 0x7f0a0364;

  public static int interestToggleButton = 0x7f0a0365;

  public static int invisible = 0x7f0a0367;

  public static int inward = 0x7f0a0368;

  public static int italic = 0x7f0a036a;

  public static int item_touch_helper_previous_elevation = 0x7f0a0370;

  public static int jumpToEnd = 0x7f0a0373;

  public static int jumpToStart = 0x7f0a0374;

  public static int label = 0x7f0a0375;

  public static int labeled = 0x7f0a0376;

  public static int layout = 0x7f0a0377;

  public static int left = 0x7f0a0378;

  public static int leftToRight = 0x7f0a0379;

  public static int light = 0x7f0a0381;

  public static int line1 = 0x7f0a0382;

  /**
   * line3 directly follows line1, at 0x7f0a0383, so the digit in the name is not an offset. line1
   * + 2 is 0x7f0a0384, which is the field linear.
   */
  public static int line3 = 0x7f0a0383;

  public static int linear = 0x7f0a0384;

  public static int listMode = 0x7f0a0385;

  public static int list_item = 0x7f0a0386;

  /**
   * live_indicator_dot, live_indicator_text and live_indicators hold 0x391 to 0x393 in that order.
   * live_indicators sorts last because its 's' (0x73) comes after the '_' (0x5F) in the other two
   * names.
   */
  public static int live_indicator_dot = 0x7f0a0391;

  public static int live_indicator_text = 0x7f0a0392;

  public static int live_indicators = 0x7f0a0393;

  public static int loading_date = 0x7f0a039d;

  public static int loading_description = 0x7f0a039e;

  public static int loading_image = 0x7f0a039f;

  public static int loading_indicator = 0x7f0a03a0;

  public static int loading_title = 0x7f0a03a2;

  public static int locale = 0x7f0a03a4;

  public static int ltr = 0x7f0a03a6;

  public static int magazineCover = 0x7f0a03a8;

  public static int magazineIssueDate = 0x7f0a03a9;

  public static int magazineIssueTitle = 0x7f0a03aa;

  public static int magazineThumbnail = 0x7f0a03ab;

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

  public static int mediaIcon = 0x7f0a03ca;

  public static int mediaSection = 0x7f0a03cb;

  public static int media_actions = 0x7f0a03cc;

  public static int media_controller_compat_view_tag = 0x7f0a03cd;

  public static int menuBookmark = 0x7f0a03ce;

  public static int menuDownload = 0x7f0a03cf;

  public static int menuIcon = 0x7f0a03d0;

  public static int menuProgressBar = 0x7f0a03d1;

  public static int menuShare = 0x7f0a03d2;

  public static int message = 0x7f0a03d3;

  public static int messageSize = 0x7f0a03d4;

  public static int metaDataTag = 0x7f0a03d5;

  public static int middle = 0x7f0a03d9;

  public static int middleScreenGuideline = 0x7f0a03da;

  public static int mini = 0x7f0a03db;

  public static int month_grid = 0x7f0a03dd;

  public static int month_navigation_bar = 0x7f0a03de;

  public static int month_navigation_fragment_toggle = 0x7f0a03df;

  public static int month_navigation_next = 0x7f0a03e0;

  public static int month_navigation_previous = 0x7f0a03e1;

  public static int month_title = 0x7f0a03e3;

  public static int motion_base = 0x7f0a03e4;

  /**
   * The mr_ fields, from mr_art to mr_volume_slider, form one unbroken run from 0x7f0a03e5 to
   * 0x7f0a0421. The value right after it, 0x7f0a0422, already belongs to mtrl_anchor_parent, so a
   * bounds test for mr_ must end at mr_volume_slider and not one higher.
   */
  public static int mr_art = 0x7f0a03e5;

  public static int mr_cast_checkbox = 0x7f0a03e6;

  public static int mr_cast_close_button = 0x7f0a03e7;

  public static int mr_cast_divider = 0x7f0a03e8;

  public static int mr_cast_group_icon = 0x7f0a03e9;

  public static int mr_cast_group_name = 0x7f0a03ea;

  public static int mr_cast_group_progress_bar = 0x7f0a03eb;

  public static int mr_cast_header_name = 0x7f0a03ec;

  public static int mr_cast_list = 0x7f0a03ed;

  public static int mr_cast_meta_art = 0x7f0a03ee;

  public static int mr_cast_meta_background = 0x7f0a03ef;

  public static int mr_cast_meta_black_scrim = 0x7f0a03f0;

  public static int mr_cast_meta_subtitle = 0x7f0a03f1;

  public static int mr_cast_meta_title = 0x7f0a03f2;

  public static int mr_cast_mute_button = 0x7f0a03f3;

  public static int mr_cast_route_icon = 0x7f0a03f4;

  public static int mr_cast_route_name = 0x7f0a03f5;

  public static int mr_cast_route_progress_bar = 0x7f0a03f6;

  public static int mr_cast_stop_button = 0x7f0a03f7;

  public static int mr_cast_volume_layout = 0x7f0a03f8;

  public static int mr_cast_volume_slider = 0x7f0a03f9;

  public static int mr_chooser_list = 0x7f0a03fa;

  public static int mr_chooser_ok_button = 0x7f0a03fb;

  public static int mr_chooser_ok_button_container = 0x7f0a03fc;

  public static int mr_chooser_route_desc = 0x7f0a03fd;

  public static int mr_chooser_route_icon = 0x7f0a03fe;

  public static int mr_chooser_route_name = 0x7f0a03ff;

  public static int mr_chooser_route_progress_bar = 0x7f0a0400;

  public static int mr_chooser_search_progress_bar = 0x7f0a0401;

  public static int mr_chooser_searching = 0x7f0a0402;

  public static int mr_chooser_title = 0x7f0a0403;

  public static int mr_chooser_wifi_learn_more = 0x7f0a0404;

  public static int mr_chooser_wifi_warning = 0x7f0a0405;

  public static int mr_chooser_wifi_warning_container = 0x7f0a0406;

  public static int mr_chooser_wifi_warning_description = 0x7f0a0407;

  public static int mr_close = 0x7f0a0408;

  public static int mr_control_divider = 0x7f0a0409;

  public static int mr_control_playback_ctrl = 0x7f0a040a;

  public static int mr_control_subtitle = 0x7f0a040b;

  public static int mr_control_title = 0x7f0a040c;

  public static int mr_control_title_container = 0x7f0a040d;

  public static int mr_custom_control = 0x7f0a040e;

  public static int mr_default_control = 0x7f0a040f;

  public static int mr_dialog_area = 0x7f0a0410;

  public static int mr_expandable_area = 0x7f0a0411;

  public static int mr_group_expand_collapse = 0x7f0a0412;

  public static int mr_group_volume_route_name = 0x7f0a0413;

  public static int mr_media_main_control = 0x7f0a0414;

  public static int mr_name = 0x7f0a0415;

  public static int mr_picker_close_button = 0x7f0a0416;

  public static int mr_picker_header_name = 0x7f0a0417;

  public static int mr_picker_list = 0x7f0a0418;

  public static int mr_picker_route_icon = 0x7f0a0419;

  public static int mr_picker_route_name = 0x7f0a041a;

  public static int mr_picker_route_progress_bar = 0x7f0a041b;

  public static int mr_playback_control = 0x7f0a041c;

  public static int mr_title_bar = 0x7f0a041d;

  public static int mr_volume_control = 0x7f0a041e;

  public static int mr_volume_group_list = 0x7f0a041f;

  public static int mr_volume_item_icon = 0x7f0a0420;

  public static int mr_volume_slider = 0x7f0a0421;

  /**
   * The 23 mtrl_ fields continue straight on from the mr_ run, from 0x7f0a0422 here to
   * mtrl_view_tag_bottom_padding at 0x7f0a0438 (0x438 − 0x422 + 1 = 23). The next field, multiply,
   * is 0x7f0a043a.
   */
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

  public static int nestedScrollableHost = 0x7f0a0446;

  public static int never = 0x7f0a0447;

  public static int none = 0x7f0a044c;

  public static int normal = 0x7f0a044d;

  public static int noteSeparator = 0x7f0a044f;

  public static int noteText = 0x7f0a0450;

  public static int noteTitle = 0x7f0a0451;

  public static int notification_background = 0x7f0a0452;

  public static int notification_main_column = 0x7f0a0453;

  public static int notification_main_column_container = 0x7f0a0454;

  public static int off = 0x7f0a0456;

  public static int on = 0x7f0a0461;

  public static int outline = 0x7f0a04b7;

  public static int outward = 0x7f0a04b8;

  public static int overflowBarrier = 0x7f0a04b9;

  public static int overflowButton = 0x7f0a04ba;

  public static int packed = 0x7f0a04be;

  public static int parallax = 0x7f0a04bf;

  public static int parent = 0x7f0a04c0;

  public static int parentConstraint = 0x7f0a04c1;

  public static int parentPanel = 0x7f0a04c2;

  public static int parentRelative = 0x7f0a04c3;

  public static int parent_matrix = 0x7f0a04ca;

  public static int password_toggle = 0x7f0a04d4;

  public static int path = 0x7f0a04d5;

  public static int pathRelative = 0x7f0a04d6;

  public static int percent = 0x7f0a04dd;

  public static int photo = 0x7f0a04e0;

  public static int photoQuantity = 0x7f0a04e1;

  public static int pin = 0x7f0a04e4;

  public static int place_autocomplete_clear_button = 0x7f0a04e5;

  public static int place_autocomplete_powered_by_google = 0x7f0a04e6;

  public static int place_autocomplete_prediction_primary_text = 0x7f0a04e7;

  public static int place_autocomplete_prediction_secondary_text = 0x7f0a04e8;

  public static int place_autocomplete_progress = 0x7f0a04e9;

  public static int place_autocomplete_search_button = 0x7f0a04ea;

  public static int place_autocomplete_search_input = 0x7f0a04eb;

  public static int place_autocomplete_separator = 0x7f0a04ec;

  public static int playIcon = 0x7f0a04ed;

  public static int popup_center_tail = 0x7f0a04fa;

  public static int popup_end_tail = 0x7f0a04fb;

  public static int popup_start_tail = 0x7f0a04fc;

  public static int popup_window_text = 0x7f0a04fd;

  public static int position = 0x7f0a04fe;

  public static int positiveButton = 0x7f0a04ff;

  public static int postLayout = 0x7f0a0500;

  public static int printReplicaDisclaimer = 0x7f0a0504;

  /**
   * progressBar (0x505) and progress_bar (0x508) are separate values. progressIndicator falls
   * between them at 0x507, because 'B' and 'I' both sort before '_'.
   */
  public static int progressBar = 0x7f0a0505;

  public static int progressIndicator = 0x7f0a0507;

  public static int progress_bar = 0x7f0a0508;

  public static int progress_circular = 0x7f0a0509;

  public static int progress_horizontal = 0x7f0a050a;

  public static int quote = 0x7f0a0513;

  public static int quoteAttribution = 0x7f0a0514;

  public static int quoteImage = 0x7f0a0515;

  public static int quoteOutline = 0x7f0a0516;

  public static int radio = 0x7f0a0519;

  public static int readBadge = 0x7f0a051d;

  public static int readBadgeIcon = 0x7f0a051e;

  public static int readBadgeLayout = 0x7f0a051f;

  public static int readBadgeProgressIndicator = 0x7f0a0520;

  public static int readBadgeText = 0x7f0a0521;

  public static int rectangles = 0x7f0a0526;

  public static int regular_stacked_container = 0x7f0a0529;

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

  public static int seek_bar = 0x7f0a057f;

  public static int seek_bar_indicators = 0x7f0a0580;

  public static int select_dialog_listview = 0x7f0a0583;

  public static int selected = 0x7f0a0584;

  public static int selection_type = 0x7f0a0587;

  public static int settingsControlButton = 0x7f0a058b;

  public static int settingsControlLine = 0x7f0a058c;

  public static int settingsControlText = 0x7f0a058d;

  public static int settingsControls = 0x7f0a058e;

  public static int settingsTitle = 0x7f0a0590;

  public static int shortcut = 0x7f0a0594;

  public static int simple_toolbar_layout_root = 0x7f0a059a;

  public static int sin = 0x7f0a059b;

  public static int slide = 0x7f0a05a5;

  public static int snackbar_action = 0x7f0a05ac;

  public static int snackbar_text = 0x7f0a05ad;

  public static int spacer = 0x7f0a05b6;

  public static int special_effects_controller_view_tag = 0x7f0a05b8;

  public static int spherical_gl_surface_view = 0x7f0a05b9;

  public static int splashscreen_icon_view = 0x7f0a05be;

  public static int spline = 0x7f0a05bf;

  public static int split_action_bar = 0x7f0a05c0;

  public static int spread = 0x7f0a05c1;

  public static int spread_inside = 0x7f0a05c2;

  public static int square = 0x7f0a05c4;

  public static int src_atop = 0x7f0a05c5;

  public static int src_in = 0x7f0a05c6;

  public static int src_over = 0x7f0a05c7;

  public static int stackedCardParent = 0x7f0a05c8;

  public static int stackedContentBottomGuideline = 0x7f0a05c9;

  public static int stackedContentLeftGuideline = 0x7f0a05ca;

  public static int stackedContentRightGuideline = 0x7f0a05cb;

  public static int standard = 0x7f0a05cc;

  public static int start = 0x7f0a05cd;

  public static int startHorizontal = 0x7f0a05ce;

  public static int startToEnd = 0x7f0a05cf;

  public static int startVertical = 0x7f0a05d0;

  public static int start_text = 0x7f0a05d2;

  public static int start_text_container = 0x7f0a05d3;

  public static int stateBadge = 0x7f0a05d4;

  public static int staticLayout = 0x7f0a05d5;

  public static int staticPostLayout = 0x7f0a05d6;

  public static int status_bar_latest_event_content = 0x7f0a05d7;

  public static int status_text = 0x7f0a05d8;

  public static int stop = 0x7f0a05d9;

  public static int stretch = 0x7f0a05da;

  public static int submenuarrow = 0x7f0a05e2;

  public static int submit_area = 0x7f0a05e3;

  public static int subscriberExclusiveBadge = 0x7f0a05e4;

  public static int subscriptionDisclaimer = 0x7f0a05e5;

  public static int subtext = 0x7f0a05e6;

  /**
   * subtitle1 to subtitle3 are consecutive, 0x5e8 to 0x5ea. subtitleContainer takes the next
   * value, 0x5eb, so subtitle1 + 3 is already a different field, not a fourth subtitle.
   */
  public static int subtitle1 = 0x7f0a05e8;

  public static int subtitle2 = 0x7f0a05e9;

  public static int subtitle3 = 0x7f0a05ea;

  public static int subtitleContainer = 0x7f0a05eb;

  public static int subtitleControls = 0x7f0a05ec;

  public static int subtitle_view = 0x7f0a05ed;

  public static int summary = 0x7f0a05ee;

  public static int surface_view = 0x7f0a05f2;

  public static int tabMode = 0x7f0a05f8;

  public static int tab_host = 0x7f0a05f9;

  /**
   * The fifteen tag_ fields hold the unbroken run 0x7f0a05fc to 0x7f0a060a. takeoverBannerImage
   * takes the very next value, 0x7f0a060b, so a range test for the tag_ fields must stop at
   * tag_window_insets_animation_callback.
   */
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

  public static int takeoverBannerImage = 0x7f0a060b;

  public static int takeoverFooter = 0x7f0a060c;

  public static int terrain = 0x7f0a060d;

  public static int test_toolbar = 0x7f0a060e;

  public static int text = 0x7f0a060f;

  public static int text2 = 0x7f0a0610;

  public static int textSpacerNoButtons = 0x7f0a0614;

  public static int textSpacerNoTitle = 0x7f0a0615;

  public static int textTitle = 0x7f0a0617;

  /**
   * text_input_end_icon to text_input_start_icon are 0x61b to 0x61d, and the textinput_ fields are
   * 0x61f to 0x624. text_list_view falls between the two groups at 0x61e, since 'i' sorts below
   * 'l' after "text_", and '_' (0x5F) sorts below 'i' (0x69) after "text".
   */
  public static int text_input_end_icon = 0x7f0a061b;

  public static int text_input_error_icon = 0x7f0a061c;

  public static int text_input_start_icon = 0x7f0a061d;

  public static int text_list_view = 0x7f0a061e;

  public static int textinput_counter = 0x7f0a061f;

  public static int textinput_error = 0x7f0a0620;

  public static int textinput_helper_text = 0x7f0a0621;

  public static int textinput_placeholder = 0x7f0a0622;

  public static int textinput_prefix_text = 0x7f0a0623;

  public static int textinput_suffix_text = 0x7f0a0624;

  public static int texture_view = 0x7f0a0625;

  public static int thumbnailImageView = 0x7f0a0626;

  public static int time = 0x7f0a0627;

  /**
   * title (0x7f0a062a), titleTextView (0x7f0a062f) and title_view (0x7f0a0632) are three distinct
   * values. Code that reads one of them is not reading the others.
   */
  public static int title = 0x7f0a062a;

  public static int titleAvailabilityBadge = 0x7f0a062b;

  public static int titleBottomSpace = 0x7f0a062c;

  public static int titleDividerNoCustom = 0x7f0a062d;

  public static int titleTextView = 0x7f0a062f;

  public static int title_template = 0x7f0a0631;

  public static int title_view = 0x7f0a0632;

  public static int toolbar = 0x7f0a0638;

  public static int toolbar_id = 0x7f0a063a;

  public static int tooltip = 0x7f0a063b;

  public static int tooltip_container = 0x7f0a063c;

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
   * checked is 0x7f0a015c and unchecked is 0x7f0a06a7. They sit far apart because only the first
   * letter decides where each one sorts. Callers can compare them only by equality; neither value
   * is 0 or 1.
   */
  public static int unchecked = 0x7f0a06a7;

  public static int uniform = 0x7f0a06a8;

  public static int unlabeled = 0x7f0a06a9;

  public static int up = 0x7f0a06aa;

  public static int video_decoder_gl_surface_view = 0x7f0a06cd;

  public static int viewMore = 0x7f0a06d4;

  public static int viewMoreGroup = 0x7f0a06d5;

  public static int view_offset_helper = 0x7f0a06e1;

  public static int view_tree_disjoint_parent = 0x7f0a06e4;

  public static int view_tree_lifecycle_owner = 0x7f0a06e5;

  public static int view_tree_on_back_pressed_dispatcher_owner = 0x7f0a06e7;

  public static int view_tree_saved_state_registry_owner = 0x7f0a06e8;

  public static int view_tree_view_model_store_owner = 0x7f0a06e9;

  public static int visible = 0x7f0a06ea;

  public static int visible_removing_fragment_view_tag = 0x7f0a06eb;

  public static int volume_item_container = 0x7f0a06ef;

  /**
   * webView (0x6f0), webViewCardParent (0x6f1) and web_view_component (0x6f2) are three separate
   * values. The camel-case pair comes first because 'V' (0x56) is below '_' (0x5F).
   */
  public static int webView = 0x7f0a06f0;

  public static int webViewCardParent = 0x7f0a06f1;

  public static int web_view_component = 0x7f0a06f2;

  public static int when_playing = 0x7f0a06f6;

  public static int wide = 0x7f0a06f7;

  public static int withinBounds = 0x7f0a06fb;

  /**
   * wrap (0x6fc) comes before wrap_content (0x6fd) because a name always sorts before any longer
   * name that starts with it. wrap_content comes before wrapped_composition_tag (0x6ff) because
   * '_' (0x5F) is below 'p' (0x70).
   */
  public static int wrap = 0x7f0a06fc;

  public static int wrap_content = 0x7f0a06fd;

  public static int wrapped_composition_tag = 0x7f0a06ff;

  /**
   * zoom is the last field and holds the largest value: 0x7f0a0704 is 2131361792 + 1796 =
   * 2131363588. So every value in the class lies between 2131361793 and 2131363588 inclusive.
   */
  public static int zoom = 0x7f0a0704;
}
