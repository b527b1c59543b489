/*
 * Holds a long table of public static int fields, each set to a fixed integer when the class
 * initializes and read by plain static access such as ConsentUiViewIds.title. Values rise as the
 * declarations go down, from 2131361792 to 2131363588. They mostly step by one, with some single
 * or double holes. The names are ordered by character code, so uppercase letters come before '_'
 * and '_' comes before lowercase letters. No field is final, so each read fetches the current
 * static slot rather than a constant folded in at compile time. No method or other state links the
 * fields to one another.
 */
package unnamed;

/**
 * Abstract but with no abstract methods and no declared constructor, so new ConsentUiViewIds()
 * does not compile, yet a subclass could still be written; every use goes through the static
 * fields and needs no instance. Because the fields are not final, none of them is a constant
 * expression, so none can serve as a switch case label or as an annotation element value; code
 * that needs one of these values in such a place has to use if/else comparisons instead.
 */
public abstract class ConsentUiViewIds {
    /**
     * Smallest value in the class, 2131361792. Every later field holds a strictly larger value, so
     * no two fields share a value and a reverse lookup from value to name has at most one answer.
     * A range test of 2131361792 <= v <= 2131363588 accepts every field but also accepts integers
     * that no field holds.
     */
    public static int ALT = 2131361792;

    /**
     * Names made only of uppercase letters and underscores come first because uppercase codes (65
     * to 90) sort below '_' (95) and all lowercase letters. BOTTOM_CENTER is 2131361793, while the
     * lowercase bottom is 2131362017, so the two spellings are unrelated slots.
     */
    public static int BOTTOM_CENTER = 2131361793;

    public static int BOTTOM_END = 2131361794;

    public static int BOTTOM_LEFT = 2131361795;

    public static int BOTTOM_RIGHT = 2131361796;

    public static int BOTTOM_START = 2131361797;

    /**
     * CENTER is 2131361798 and the lowercase center is 2131362128. Java names are case-sensitive,
     * so writing one spelling where the other was meant compiles without complaint and silently
     * yields a different integer; the same holds for CENTER_LEFT and CENTER_RIGHT against any
     * lowercase look-alike.
     */
    public static int CENTER = 2131361798;

    public static int CENTER_LEFT = 2131361799;

    public static int CENTER_RIGHT = 2131361800;

    public static int CONTAIN = 2131361801;

    public static int COVER = 2131361802;

    public static int CTRL = 2131361803;

    /**
     * Canvas sorts after CTRL and before FILL. At the second character, CTRL has 'T' (84) and
     * Canvas has 'a' (97), and FILL starts with 'F' (70), which is greater than 'C' (67). Its
     * value, 2131361804, is one above CTRL's 2131361803, matching that order.
     */
    public static int Canvas = 2131361804;

    /**
     * FILL is 2131361805 and is a separate field from the lowercase fill at 2131362495, which lies
     * 690 values higher; an assignment to either one leaves the other unchanged.
     */
    public static int FILL = 2131361805;

    public static int FIT_HEIGHT = 2131361806;

    public static int FIT_WIDTH = 2131361807;

    public static int FUNCTION = 2131361808;

    public static int LAYOUT = 2131361809;

    public static int LOOP = 2131361810;

    public static int META = 2131361811;

    /**
     * Three fields differ only by letter case: NONE is 2131361812, None is 2131361814 and none is
     * 2131362892. Each is its own static slot, so comparing a value against the wrong spelling
     * fails quietly rather than at compile time.
     */
    public static int NONE = 2131361812;

    /**
     * NO_DEBUG sits between NONE and None because, at the third character, '_' (95) falls between
     * 'N' (78) and 'o' (111). Its value, 2131361813, is therefore exactly one above NONE and one
     * below None.
     */
    public static int NO_DEBUG = 2131361813;

    public static int None = 2131361814;

    public static int ONESHOT = 2131361815;

    public static int PINGPONG = 2131361816;

    public static int Rive = 2131361817;

    public static int SCALE_DOWN = 2131361818;

    public static int SHIFT = 2131361819;

    public static int SHOW_ALL = 2131361820;

    public static int SHOW_PATH = 2131361821;

    public static int SHOW_PROGRESS = 2131361822;

    public static int SYM = 2131361823;

    public static int TOP_CENTER = 2131361824;

    public static int TOP_END = 2131361825;

    public static int TOP_LEFT = 2131361826;

    public static int TOP_RIGHT = 2131361827;

    /**
     * TOP_START, at 2131361828, is the last name written entirely in capitals. The mixed-case VD_
     * names that follow continue the count at 2131361829 with no hole.
     */
    public static int TOP_START = 2131361828;

    /**
     * The VD_ fields run from 2131361829 upward. Within them, VD_LIPurpose_title,
     * VD_LISwitch_title and VD_LI_switch take 2131361830 to 2131361832 in that order, since 'P'
     * (80) and 'S' (83) sort before '_' (95).
     */
    public static int VD_Feature_title = 2131361829;

    public static int VD_LIPurpose_title = 2131361830;

    public static int VD_LISwitch_title = 2131361831;

    public static int VD_LI_switch = 2131361832;

    public static int VD_SpFeature_title = 2131361833;

    public static int VD_SpPurpose_title = 2131361834;

    /**
     * VD_consent_switch is 2131361835, and the unprefixed consent_switch is 2131362284. The prefix
     * is part of the name, so code must reference the exact field it needs; the two values are
     * unrelated.
     */
    public static int VD_consent_switch = 2131361835;

    public static int VD_consent_title = 2131361836;

    public static int VD_declaration_title = 2131361837;

    public static int VD_disclosure_rv = 2131361838;

    public static int VD_disclosure_title = 2131361839;

    public static int VD_domain_used_title = 2131361840;

    public static int VD_domains_rv = 2131361841;

    public static int VD_lifespan_desc = 2131361842;

    public static int VD_lifespan_label = 2131361843;

    public static int VD_lifespan_value = 2131361844;

    public static int VD_page_title = 2131361845;

    public static int VD_purpose_title = 2131361846;

    public static int VD_retention_title = 2131361847;

    public static int VD_standard_retention_title = 2131361848;

    public static int VD_vendor_name = 2131361849;

    public static int VD_vendors_li_privacy_notice = 2131361850;

    public static int VD_vendors_privacy_notice = 2131361851;

    /**
     * VL_page_title, at 2131361852, is the last name that begins with an uppercase letter. The
     * lowercase run starts at accelerate with 2131361853, so there is no hole at the case
     * boundary.
     */
    public static int VL_page_title = 2131361852;

    public static int accelerate = 2131361853;

    /**
     * accessibility_action_clickable_span, at 2131361854, sorts before the numbered custom_action
     * fields because 'a' in action (97) is lower than 'c' in custom (99). That places it directly
     * ahead of accessibility_custom_action_0 at 2131361855.
     */
    public static int accessibility_action_clickable_span = 2131361854;

    /**
     * The numbered accessibility_custom_action fields, _0 through _31, are ordered as text, not as
     * numbers: _0, _1, then _10 to _19, then _2, _20 to _29, _3, _30, _31 and finally _4 to _9.
     * Their values follow that text order, so the field for index n is not _0 plus n. For example,
     * 2131361855 + 2 = 2131361857, which is _10, while _2 is 2131361867.
     */
    public static int accessibility_custom_action_0 = 2131361855;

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
     * Index 2 lands after the ten fields _10 to _19, which is why its value is 2131361867 and not
     * 2131361857. Mapping an index to one of these fields therefore needs an explicit list of the
     * fields written in index order, not arithmetic on the first value.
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

    /**
     * _9 closes the numbered run at 2131361886, after every two-digit index. The 32 fields _0 to
     * _31 fill the 32 consecutive integers from 2131361855 to 2131361886 with no hole, even though
     * their order is not numeric.
     */
    public static int accessibility_custom_action_9 = 2131361886;

    /**
     * action0, at 2131361887, precedes actionDown because the digit '0' (48) sorts below 'D' (68).
     * This is why it takes the first value after the accessibility run.
     */
    public static int action0 = 2131361887;

    public static int actionDown = 2131361888;

    public static int actionDownUp = 2131361889;

    public static int actionDrawable = 2131361890;

    public static int actionIcon = 2131361891;

    public static int actionSpinner = 2131361892;

    public static int actionText = 2131361893;

    /**
     * actionUp is 2131361894 and action_bar is 2131361895. 'U' (85) sorts below '_' (95), so all
     * the camel-case action names come before the underscore-separated ones, and the action_bar
     * group runs from 2131361895 to 2131361901.
     */
    public static int actionUp = 2131361894;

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

    /**
     * adSlotContainer, at 2131361914, comes before ad_background_image_view because 'S' (83) is
     * below '_' (95). It is also a separate field from googleAdSlotContainer at 2131362562; a
     * shared suffix implies nothing about the values.
     */
    public static int adSlotContainer = 2131361914;

    public static int ad_background_image_view = 2131361915;

    public static int ad_container = 2131361916;

    public static int ad_image_view = 2131361917;

    public static int ad_in_progress_label = 2131361918;

    public static int ad_label = 2131361919;

    public static int ad_skip_button = 2131361920;

    public static int ad_skip_text = 2131361921;

    public static int add = 2131361922;

    public static int adjacent = 2131361923;

    public static int adjust_height = 2131361924;

    public static int adjust_width = 2131361925;

    public static int age_gate_description = 2131361926;

    public static int age_gate_logo = 2131361927;

    public static int age_gate_parent_layout = 2131361928;

    public static int age_gate_title = 2131361929;

    public static int alertTitle = 2131361930;

    public static int alert_notice_text = 2131361931;

    /**
     * aligned is 2131361932, and the next field, allStates, is 2131361934, so no field here holds
     * 2131361933. Code that walks every integer from the first value to the last meets such holes
     * and must treat them as naming nothing in this class.
     */
    public static int aligned = 2131361932;

    public static int allStates = 2131361934;

    public static int all_consent_toggle = 2131361935;

    public static int all_leg_int_toggle = 2131361936;

    public static int allow_all_layout = 2131361937;

    public static int allow_all_toggle = 2131361938;

    public static int always = 2131361939;

    /**
     * alwaysActiveText, alwaysActiveTextChild, alwaysActiveTextSdk and alwaysActiveText_non_iab
     * hold 2131361940 to 2131361943. They are ordered C, S, then '_' by character code. The shared
     * stem does not make them interchangeable, and always_active_textview at 2131361947 is yet
     * another slot.
     */
    public static int alwaysActiveText = 2131361940;

    public static int alwaysActiveTextChild = 2131361941;

    public static int alwaysActiveTextSdk = 2131361942;

    public static int alwaysActiveText_non_iab = 2131361943;

    public static int alwaysAllow = 2131361944;

    public static int alwaysDisallow = 2131361945;

    public static int always_active_status_iab = 2131361946;

    public static int always_active_textview = 2131361947;

    public static int anchor = 2131361948;

    public static int androidx_compose_ui_view_composition_context = 2131361949;

    public static int androidx_window_activity_scope = 2131361950;

    public static int animateToEnd = 2131361951;

    public static int animateToStart = 2131361952;

    /**
     * antiClockwise (2131361953), clockwise (2131362147), counterclockwise (2131362310),
     * dragAnticlockwise (2131362370) and dragClockwise (2131362371) are five independent values.
     * Only the last two are adjacent, and that comes from sort order alone, not from any link
     * between them.
     */
    public static int antiClockwise = 2131361953;

    public static int anticipate = 2131361954;

    public static int appBar = 2131361955;

    public static int appLogoImageView = 2131361956;

    public static int applyFiltersBarrier = 2131361957;

    public static int applyFiltersButton = 2131361958;

    public static int arc = 2131361959;

    public static int articleTitleText = 2131361960;

    public static int asConfigured = 2131361961;

    public static int async = 2131361962;

    public static int audioControls = 2131361963;

    public static int audioPlayerContainer = 2131361964;

    public static int audio_list_view = 2131361965;

    public static int auto = 2131361966;

    public static int autoComplete = 2131361967;

    public static int autoCompleteToEnd = 2131361968;

    public static int autoCompleteToStart = 2131361969;

    public static int auto_clear_focus_behavior_tag = 2131361970;

    public static int backButton = 2131361971;

    public static int back_cp = 2131361972;

    public static int back_from_sdklist = 2131361973;

    public static int back_from_vendorlist = 2131361974;

    public static int back_to_pc = 2131361975;

    public static int background_image_view = 2131361976;

    public static int background_place_holder_image_view = 2131361977;

    public static int badge = 2131361978;

    public static int bannerCard = 2131361979;

    public static int bannerCloseArea = 2131361980;

    public static int bannerExit = 2131361981;

    public static int bannerMessage = 2131361982;

    public static int bannerView = 2131361983;

    public static int banner_IAB_desc = 2131361984;

    public static int banner_IAB_title = 2131361985;

    public static int banner_ad_after_desc_tv = 2131361986;

    public static int banner_ad_after_dpd_tv = 2131361987;

    public static int banner_ad_after_title_tv = 2131361988;

    public static int banner_additional_desc_after_desc = 2131361989;

    public static int banner_additional_desc_after_dpd = 2131361990;

    public static int banner_additional_desc_after_title = 2131361991;

    public static int banner_desc_tv = 2131361992;

    public static int banner_detail_pane_tv = 2131361993;

    public static int banner_iab_desc_tv = 2131361994;

    public static int banner_iab_title_tv = 2131361995;

    public static int banner_layout = 2131361996;

    public static int banner_logo = 2131361997;

    public static int banner_title = 2131361998;

    public static int banner_title_tv = 2131361999;

    public static int banner_top_layout = 2131362000;

    public static int banner_tv_layout = 2131362001;

    public static int barTitle = 2131362002;

    public static int barrier = 2131362003;

    public static int barrierSortFilter = 2131362004;

    public static int baseline = 2131362005;

    public static int beginOnFirstDraw = 2131362006;

    public static int beginning = 2131362007;

    public static int bestChoice = 2131362008;

    public static int bg_main = 2131362009;

    public static int binding_reference = 2131362010;

    public static int blocking = 2131362011;

    public static int blurred_background_image_view = 2131362012;

    public static int body = 2131362013;

    public static int bodyTextView = 2131362014;

    public static int bopSubtitle = 2131362015;

    public static int bopTitle = 2131362016;

    /**
     * The lowercase bottom, at 2131362017, is unrelated to BOTTOM_CENTER and the other capitalised
     * BOTTOM_ fields 224 values lower. bottomDescription, which follows it, starts a camel-case
     * run that ends before bottom_views at 2131362023.
     */
    public static int bottom = 2131362017;

    public static int bottomDescription = 2131362018;

    public static int bottomFragmentContainer = 2131362019;

    public static int bottomGuideline = 2131362020;

    public static int bottomSpace = 2131362021;

    public static int bottomToTop = 2131362022;

    public static int bottom_views = 2131362023;

    public static int bounce = 2131362024;

    public static int bounceBoth = 2131362025;

    public static int bounceEnd = 2131362026;

    public static int bounceStart = 2131362027;

    public static int braze_content_cards_swipe_container = 2131362028;

    public static int braze_feed_swipe_container = 2131362029;

    public static int breakingNewsBanner = 2131362030;

    public static int breakingNewsBannerTitle = 2131362031;

    public static int browseCondensedText = 2131362032;

    public static int browseErrorView = 2131362033;

    public static int browseHeaderText = 2131362034;

    public static int browseImmersiveImage = 2131362035;

    public static int browseImmersiveParent = 2131362036;

    public static int browseImmersiveText = 2131362037;

    public static int browseLandingContentContainer = 2131362038;

    public static int browseLandingLoadingCards = 2131362039;

    public static int browseLandingRecyclerView = 2131362040;

    public static int browseLandingRoot = 2131362041;

    public static int browseLandingToolBar = 2131362042;

    public static int browser_actions_header_text = 2131362043;

    public static int browser_actions_menu_item_icon = 2131362044;

    public static int browser_actions_menu_item_text = 2131362045;

    public static int browser_actions_menu_items = 2131362046;

    public static int browser_actions_menu_view = 2131362047;

    public static int btn_VL_link_TV = 2131362048;

    public static int btn_accept = 2131362049;

    public static int btn_accept_TV = 2131362050;

    public static int btn_accept_cookies = 2131362051;

    public static int btn_allow_all = 2131362052;

    public static int btn_apply_filter = 2131362053;

    public static int btn_confirm_choices = 2131362054;

    public static int btn_mp_TV = 2131362055;

    public static int btn_not_now = 2131362056;

    public static int btn_reject_PC = 2131362057;

    public static int btn_reject_TV = 2131362058;

    public static int btn_reject_cookies = 2131362059;

    public static int btn_save_consent_preferences = 2131362060;

    /**
     * button is 2131362061. buttonLogIn, buttonPanel and buttonSet follow before button_0, because
     * capitals sort below '_'. buttonSet (2131362064) and button_set (2131362075) read alike but
     * are eleven apart.
     */
    public static int button = 2131362061;

    public static int buttonLogIn = 2131362062;

    public static int buttonPanel = 2131362063;

    public static int buttonSet = 2131362064;

    /**
     * button_0 to button_3 occupy 2131362065 to 2131362068 with no other name sorted between them,
     * so here button_0 + n does give button_n for n from 0 to 3. That holds only because the
     * indices have single digits; it is not a property of numbered names in general.
     */
    public static int button_0 = 2131362065;

    public static int button_1 = 2131362066;

    public static int button_2 = 2131362067;

    public static int button_3 = 2131362068;

    public static int button_general_vendors = 2131362069;

    public static int button_google_vendors = 2131362070;

    public static int button_iab_vendors = 2131362071;

    public static int button_layout = 2131362072;

    public static int button_layout_bottom = 2131362073;

    public static int button_play_pause_toggle = 2131362074;

    /**
     * button_set is 2131362075, and buttonsBarrier follows it at 2131362076 because 's' (115)
     * sorts after '_' (95). This sets the two names apart in value even though they share the
     * button stem.
     */
    public static int button_set = 2131362075;

    public static int buttonsBarrier = 2131362076;

    public static int byline = 2131362077;

    public static int cache_measures = 2131362078;

    public static int callMeasure = 2131362079;

    public static int cancel_action = 2131362080;

    public static int cancel_button = 2131362081;

    public static int cancel_divider = 2131362082;

    public static int candidate = 2131362083;

    public static int candidateData = 2131362084;

    public static int candidateImage = 2131362085;

    public static int candidateName = 2131362086;

    public static int candidateNameFallback = 2131362087;

    public static int candidateParty = 2131362088;

    public static int candidatePartyFallback = 2131362089;

    public static int candidatePercentage = 2131362090;

    public static int candidateProgressBar = 2131362091;

    public static int candidateVotes = 2131362092;

    public static int candidates = 2131362093;

    public static int candidatesResultContainer = 2131362094;

    public static int caption = 2131362095;

    public static int captionOverlayView = 2131362096;

    public static int cardContainer = 2131362097;

    public static int cardErrorText = 2131362098;

    public static int cardGroup = 2131362099;

    public static int cardGroupRoot = 2131362100;

    public static int cardHeader = 2131362101;

    public static int cardIcon = 2131362102;

    public static int cardTitle = 2131362103;

    public static int cardTitleDescription = 2131362104;

    public static int card_list_of_partners = 2131362105;

    public static int card_list_of_policy_link = 2131362106;

    public static int card_list_of_sdks = 2131362107;

    public static int card_list_of_sdks_sg = 2131362108;

    public static int carryVelocity = 2131362109;

    public static int castMiniControllerViewStub = 2131362110;

    public static int cast_button_type_closed_caption = 2131362111;

    public static int cast_button_type_custom = 2131362112;

    public static int cast_button_type_empty = 2131362113;

    public static int cast_button_type_forward_30_seconds = 2131362114;

    public static int cast_button_type_mute_toggle = 2131362115;

    public static int cast_button_type_play_pause_toggle = 2131362116;

    public static int cast_button_type_rewind_30_seconds = 2131362117;

    public static int cast_button_type_skip_next = 2131362118;

    public static int cast_button_type_skip_previous = 2131362119;

    public static int cast_featurehighlight_help_text_body_view = 2131362120;

    public static int cast_featurehighlight_help_text_header_view = 2131362121;

    public static int cast_featurehighlight_view = 2131362122;

    public static int cast_id = 2131362123;

    public static int cast_notification_id = 2131362124;

    public static int cast_seek_bar = 2131362125;

    public static int category_name = 2131362126;

    public static int category_select = 2131362127;

    /**
     * center is 2131362128, followed by centerCrop at 2131362129 and centerInside at 2131362130.
     * The next field, center_vertical, is 2131362132, so 2131362131 belongs to no field here.
     */
    public static int center = 2131362128;

    public static int centerCrop = 2131362129;

    public static int centerInside = 2131362130;

    public static int center_vertical = 2131362132;

    public static int chain = 2131362133;

    public static int chain2 = 2131362134;

    public static int chains = 2131362135;

    public static int characterImage = 2131362136;

    public static int characterName = 2131362137;

    public static int characterRootView = 2131362138;

    public static int checkbox = 2131362139;

    public static int checked = 2131362140;

    public static int chevron = 2131362141;

    public static int chronometer = 2131362142;

    public static int circle_center = 2131362143;

    public static int clear_text = 2131362144;

    /**
     * clear_text is 2131362144 and clockwise is 2131362147, so two integers, 2131362145 and
     * 2131362146, have no field. This is one of several places where the values skip by more than
     * one.
     */
    public static int clockwise = 2131362147;

    public static int closeButton = 2131362148;

    public static int close_banner = 2131362149;

    public static int close_banner_button = 2131362150;

    public static int close_banner_text = 2131362151;

    public static int close_cp = 2131362152;

    public static int close_pc = 2131362153;

    public static int close_pc_button = 2131362154;

    public static int close_pc_text = 2131362155;

    public static int closest = 2131362156;

    public static int coil3_request_manager = 2131362157;

    public static int collapseActionView = 2131362158;

    public static int com_braze_captioned_image_card_domain = 2131362159;

    public static int com_braze_captioned_image_card_image = 2131362160;

    public static int com_braze_captioned_image_card_imageview_stub = 2131362161;

    public static int com_braze_captioned_image_card_title_container = 2131362162;

    public static int com_braze_captioned_image_description = 2131362163;

    public static int com_braze_captioned_image_title = 2131362164;

    public static int com_braze_content_cards = 2131362165;

    public static int com_braze_content_cards_action_hint = 2131362166;

    public static int com_braze_content_cards_captioned_image_card_image = 2131362167;

    public static int com_braze_content_cards_captioned_image_card_image_container = 2131362168;

    public static int com_braze_content_cards_captioned_image_description = 2131362169;

    public static int com_braze_content_cards_captioned_image_title = 2131362170;

    public static int com_braze_content_cards_image_only_card_image = 2131362171;

    public static int com_braze_content_cards_network_unavailable = 2131362172;

    public static int com_braze_content_cards_pinned_icon = 2131362173;

    public static int com_braze_content_cards_recycler = 2131362174;

    public static int com_braze_content_cards_short_news_card_description = 2131362175;

    public static int com_braze_content_cards_short_news_card_image = 2131362176;

    public static int com_braze_content_cards_short_news_card_image_container = 2131362177;

    public static int com_braze_content_cards_short_news_card_title = 2131362178;

    public static int com_braze_content_cards_text_announcement_card_description = 2131362179;

    public static int com_braze_content_cards_text_announcement_card_title = 2131362180;

    public static int com_braze_content_cards_unread_bar = 2131362181;

    public static int com_braze_feed = 2131362182;

    public static int com_braze_feed_empty_feed = 2131362183;

    public static int com_braze_feed_loading_spinner = 2131362184;

    public static int com_braze_feed_network_error = 2131362185;

    public static int com_braze_feed_root = 2131362186;

    public static int com_braze_feed_transparent_full_bounds_container_view = 2131362187;

    public static int com_braze_image_only_card_imageview_stub = 2131362188;

    public static int com_braze_inappmessage_button_background_ripple_internal_gradient = 2131362189;

    public static int com_braze_inappmessage_full = 2131362190;

    public static int com_braze_inappmessage_full_all_content_parent = 2131362191;

    public static int com_braze_inappmessage_full_button_dual_one = 2131362192;

    public static int com_braze_inappmessage_full_button_dual_two = 2131362193;

    public static int com_braze_inappmessage_full_button_layout_dual = 2131362194;

    public static int com_braze_inappmessage_full_button_layout_single = 2131362195;

    public static int com_braze_inappmessage_full_button_single_one = 2131362196;

    public static int com_braze_inappmessage_full_close_button = 2131362197;

    public static int com_braze_inappmessage_full_frame = 2131362198;

    public static int com_braze_inappmessage_full_header_text = 2131362199;

    public static int com_braze_inappmessage_full_imageview = 2131362200;

    public static int com_braze_inappmessage_full_message = 2131362201;

    public static int com_braze_inappmessage_full_scrollview = 2131362202;

    public static int com_braze_inappmessage_full_text_and_button_content_parent = 2131362203;

    public static int com_braze_inappmessage_full_text_layout = 2131362204;

    public static int com_braze_inappmessage_html = 2131362205;

    public static int com_braze_inappmessage_html_full = 2131362206;

    public static int com_braze_inappmessage_html_full_webview = 2131362207;

    public static int com_braze_inappmessage_html_webview = 2131362208;

    public static int com_braze_inappmessage_modal = 2131362209;

    public static int com_braze_inappmessage_modal_button_dual_one = 2131362210;

    public static int com_braze_inappmessage_modal_button_dual_two = 2131362211;

    public static int com_braze_inappmessage_modal_button_layout_dual = 2131362212;

    public static int com_braze_inappmessage_modal_button_layout_single = 2131362213;

    public static int com_braze_inappmessage_modal_button_single_one = 2131362214;

    public static int com_braze_inappmessage_modal_close_button = 2131362215;

    public static int com_braze_inappmessage_modal_container = 2131362216;

    public static int com_braze_inappmessage_modal_frame = 2131362217;

    public static int com_braze_inappmessage_modal_graphic_bound = 2131362218;

    public static int com_braze_inappmessage_modal_header_text = 2131362219;

    public static int com_braze_inappmessage_modal_icon = 2131362220;

    public static int com_braze_inappmessage_modal_image_layout = 2131362221;

    public static int com_braze_inappmessage_modal_imageview = 2131362222;

    public static int com_braze_inappmessage_modal_message = 2131362223;

    public static int com_braze_inappmessage_modal_scrollview = 2131362224;

    public static int com_braze_inappmessage_modal_text_and_button_layout = 2131362225;

    public static int com_braze_inappmessage_modal_text_layout = 2131362226;

    public static int com_braze_inappmessage_slideup = 2131362227;

    public static int com_braze_inappmessage_slideup_chevron = 2131362228;

    public static int com_braze_inappmessage_slideup_container = 2131362229;

    public static int com_braze_inappmessage_slideup_icon = 2131362230;

    public static int com_braze_inappmessage_slideup_image_layout = 2131362231;

    public static int com_braze_inappmessage_slideup_imageview = 2131362232;

    public static int com_braze_inappmessage_slideup_message = 2131362233;

    public static int com_braze_inline_image_push_app_icon = 2131362234;

    public static int com_braze_inline_image_push_app_name_text = 2131362235;

    public static int com_braze_inline_image_push_content_text = 2131362236;

    public static int com_braze_inline_image_push_header_text_divider = 2131362237;

    public static int com_braze_inline_image_push_layout = 2131362238;

    public static int com_braze_inline_image_push_side_image = 2131362239;

    public static int com_braze_inline_image_push_text_area = 2131362240;

    public static int com_braze_inline_image_push_text_area_header_layout = 2131362241;

    public static int com_braze_inline_image_push_time_text = 2131362242;

    public static int com_braze_inline_image_push_title_text = 2131362243;

    public static int com_braze_inline_image_title_content_layout = 2131362244;

    public static int com_braze_newsfeed_item_read_indicator_image_switcher = 2131362245;

    public static int com_braze_short_news_card_description = 2131362246;

    public static int com_braze_short_news_card_domain = 2131362247;

    public static int com_braze_short_news_card_image = 2131362248;

    public static int com_braze_short_news_card_imageview_stub = 2131362249;

    public static int com_braze_short_news_card_title = 2131362250;

    public static int com_braze_story_button_next = 2131362251;

    public static int com_braze_story_button_previous = 2131362252;

    public static int com_braze_story_full_layout = 2131362253;

    public static int com_braze_story_image_view = 2131362254;

    public static int com_braze_story_relative_layout = 2131362255;

    public static int com_braze_story_text_view = 2131362256;

    public static int com_braze_story_text_view_container = 2131362257;

    public static int com_braze_story_text_view_small = 2131362258;

    public static int com_braze_story_text_view_small_container = 2131362259;

    public static int com_braze_stubbed_feed_image_view = 2131362260;

    public static int com_braze_stubbed_feed_image_view_parent = 2131362261;

    public static int com_braze_text_announcement_card_description = 2131362262;

    public static int com_braze_text_announcement_card_domain = 2131362263;

    public static int com_braze_text_announcement_card_title = 2131362264;

    public static int com_braze_webview_activity_webview = 2131362265;

    public static int componentFeedCardParent = 2131362266;

    public static int componentFeedInnerCardViewParent = 2131362267;

    public static int componentFeedInnerRecyclerView = 2131362268;

    public static int compose_prefetch_scheduler = 2131362269;

    public static int compose_view_saveable_id_tag = 2131362270;

    public static int compress = 2131362271;

    public static int confirm_button = 2131362272;

    public static int confirmationContainer = 2131362273;

    public static int confirmationMessage = 2131362274;

    public static int confirmationTitle = 2131362275;

    public static int congressResultsContainer = 2131362276;

    public static int consent_divider = 2131362277;

    public static int consent_preferences_description = 2131362278;

    public static int consent_preferences_list = 2131362279;

    public static int consent_preferences_list_child = 2131362280;

    public static int consent_preferences_list_topic = 2131362281;

    public static int consent_preferences_selection_list = 2131362282;

    public static int consent_preferences_title = 2131362283;

    public static int consent_switch = 2131362284;

    public static int consent_text = 2131362285;

    public static int consent_title_view = 2131362286;

    public static int consent_toggle = 2131362287;

    public static int consent_toggle_non_iab = 2131362288;

    public static int constraint = 2131362289;

    public static int consume_window_insets_tag = 2131362290;

    /**
     * container, container_all and container_current hold the consecutive values 2131362291 to
     * 2131362293. The camel-case names elsewhere that end in Container, such as cardContainer at
     * 2131362097, are unrelated, so a similar name says nothing about how close the values are.
     */
    public static int container = 2131362291;

    public static int container_all = 2131362292;

    public static int container_current = 2131362293;

    public static int content = 2131362294;

    public static int contentPanel = 2131362295;

    public static int contiguous = 2131362296;

    public static int continueButton = 2131362297;

    public static int continuousVelocity = 2131362298;

    public static int contributor = 2131362299;

    public static int contributorIcon = 2131362300;

    public static int controllers = 2131362301;

    public static int cookie_duration_RL = 2131362302;

    public static int cookie_policy_banner = 2131362303;

    public static int cookie_policy_link = 2131362304;

    public static int cookies_setting = 2131362305;

    public static int cookies_setting_button = 2131362306;

    public static int cookies_text_layout = 2131362307;

    public static int coordinator = 2131362308;

    public static int cos = 2131362309;

    public static int counterclockwise = 2131362310;

    public static int coverImage = 2131362311;

    public static int cp_footer_layout = 2131362312;

    public static int cradle = 2131362313;

    public static int credit = 2131362314;

    public static int currentState = 2131362315;

    public static int custom = 2131362316;

    public static int customPanel = 2131362317;

    public static int cut = 2131362318;

    public static int dark = 2131362319;

    public static int date_picker_actions = 2131362320;

    public static int date_pickers = 2131362321;

    /**
     * day_picker is 2131362322, month_picker is 2131362786 and year_picker is 2131363586. These
     * three related names are scattered across the range by sort order, so no offset links them.
     */
    public static int day_picker = 2131362322;

    public static int decelerate = 2131362323;

    public static int decelerateAndComplete = 2131362324;

    public static int decor_content_parent = 2131362325;

    public static int default_activity_button = 2131362326;

    public static int deltaRelative = 2131362327;

    public static int dependency_ordering = 2131362328;

    public static int design_bottom_sheet = 2131362329;

    public static int design_menu_item_action_area = 2131362330;

    public static int design_menu_item_action_area_stub = 2131362331;

    public static int design_menu_item_text = 2131362332;

    public static int design_navigation_view = 2131362333;

    public static int detailTag = 2131362334;

    public static int details_container = 2131362335;

    public static int dialog_button = 2131362336;

    public static int dialog_content_view = 2131362337;

    public static int dialog_title = 2131362338;

    public static int dimensions = 2131362339;

    public static int direct = 2131362340;

    public static int disableHome = 2131362341;

    public static int disableIntraAutoTransition = 2131362342;

    public static int disablePostScroll = 2131362343;

    public static int disableScroll = 2131362344;

    public static int disclaimer = 2131362345;

    /**
     * disclosure_RL, at 2131362346, comes before the lowercase disclosure_ names because 'R' (82)
     * sorts below every lowercase letter. It directly precedes disclosure_domain_label at
     * 2131362347.
     */
    public static int disclosure_RL = 2131362346;

    /**
     * The disclosure_ domain, id and ls groups each take three consecutive values in label, lyt,
     * val order. domain runs from 2131362347 to 2131362349, id from 2131362350 to 2131362352, and
     * ls from 2131362353 to 2131362355. Within these three groups, the label value plus 2 gives
     * the val value.
     */
    public static int disclosure_domain_label = 2131362347;

    public static int disclosure_domain_lyt = 2131362348;

    public static int disclosure_domain_val = 2131362349;

    public static int disclosure_id_label = 2131362350;

    public static int disclosure_id_lyt = 2131362351;

    public static int disclosure_id_val = 2131362352;

    public static int disclosure_ls_label = 2131362353;

    public static int disclosure_ls_lyt = 2131362354;

    public static int disclosure_ls_val = 2131362355;

    public static int disclosure_purpose_label = 2131362356;

    /**
     * The purpose group breaks the label, lyt, val pattern: disclosure_purpose_label is
     * 2131362356, listview is 2131362357 and lyt is 2131362358, with no val. disclosure_type then
     * resumes the pattern at 2131362359 to 2131362361, so a fixed stride cannot step through all
     * the groups.
     */
    public static int disclosure_purpose_listview = 2131362357;

    public static int disclosure_purpose_lyt = 2131362358;

    public static int disclosure_type_label = 2131362359;

    public static int disclosure_type_lyt = 2131362360;

    public static int disclosure_type_val = 2131362361;

    public static int disjoint = 2131362362;

    public static int displayOptionItemCheckmark = 2131362363;

    public static int displayOptionItemTitle = 2131362364;

    public static int divider = 2131362365;

    public static int domain_label = 2131362366;

    public static int domain_value = 2131362367;

    public static int downloadIcon = 2131362368;

    public static int downloadStatus = 2131362369;

    public static int dragAnticlockwise = 2131362370;

    public static int dragClockwise = 2131362371;

    public static int dragDown = 2131362372;

    public static int dragEnd = 2131362373;

    public static int dragLeft = 2131362374;

    public static int dragRight = 2131362375;

    public static int dragStart = 2131362376;

    public static int dragUp = 2131362377;

    /**
     * dragUp is 2131362377 and dropdown_menu is 2131362379, leaving 2131362378 unused in this
     * class.
     */
    public static int dropdown_menu = 2131362379;

    /**
     * dsId_divider, at 2131362380, precedes dsid at 2131362381 because uppercase 'I' (73) sorts
     * below lowercase 'i' (105). They are separate fields despite reading alike.
     */
    public static int dsId_divider = 2131362380;

    public static int dsid = 2131362381;

    public static int dsid_description = 2131362382;

    public static int dsid_title = 2131362383;

    public static int durationBadge = 2131362384;

    public static int easeIn = 2131362385;

    public static int easeInOut = 2131362386;

    public static int easeOut = 2131362387;

    public static int east = 2131362388;

    public static int edge = 2131362389;

    public static int edit_query = 2131362390;

    public static int edit_text_id = 2131362391;

    public static int elastic = 2131362392;

    public static int electionsLogo = 2131362393;

    public static int embed = 2131362394;

    public static int end = 2131362395;

    public static int endToStart = 2131362396;

    public static int endVerticalGuideline = 2131362397;

    public static int end_padder = 2131362398;

    public static int end_text = 2131362399;

    public static int end_text_container = 2131362400;

    public static int enhanced_immersive_container = 2131362401;

    public static int enhanced_stacked_container = 2131362402;

    /**
     * enhanced_stacked_container is 2131362402 and entitiesRecycler is 2131362405, so 2131362403
     * and 2131362404 have no field here.
     */
    public static int entitiesRecycler = 2131362405;

    public static int entityBottomMetaData = 2131362406;

    public static int entityCollapsingToolbar = 2131362407;

    public static int entityDivider = 2131362408;

    public static int entityErrorView = 2131362409;

    public static int entityFilterSortErrorView = 2131362410;

    public static int entityFilterText = 2131362411;

    public static int entityLeadBackgroundImage = 2131362412;

    public static int entityLeadCardView = 2131362413;

    public static int entityLeadTitle = 2131362414;

    public static int entityLoadingCards = 2131362415;

    public static int entityLoadingHero = 2131362416;

    public static int entityPagingProgressBar = 2131362417;

    public static int entityRecyclerView = 2131362418;

    public static int entityRoot = 2131362419;

    public static int entitySelectionSubtitle = 2131362420;

    public static int entitySelectionTitle = 2131362421;

    public static int entitySortText = 2131362422;

    public static int entityTabLayout = 2131362423;

    public static int entityToolBar = 2131362424;

    public static int entityToolBarTitle = 2131362425;

    public static int entity_layout_fragment_view = 2131362426;

    public static int epeContainer = 2131362427;

    public static int errorContainer = 2131362428;

    public static int errorDetailTextView = 2131362429;

    public static int errorImageView = 2131362430;

    public static int errorLayout = 2131362431;

    public static int errorLayoutId = 2131362432;

    public static int errorStateView = 2131362433;

    public static int errorTitleTextView = 2131362434;

    public static int errorViewButton = 2131362435;

    public static int errorViewPrimaryText = 2131362436;

    public static int errorViewSecondaryText = 2131362437;

    /**
     * errorViewSecondaryText is 2131362437 and exo_ad_overlay is 2131362440. The two integers
     * between them, 2131362438 and 2131362439, name nothing in this class.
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

    public static int expanded_controller_layout = 2131362491;

    public static int expanded_menu = 2131362492;

    public static int fade = 2131362493;

    public static int featureBar = 2131362494;

    /**
     * fill is 2131362495, far above FILL at 2131361805. The next field, filled, is 2131362498, so
     * 2131362496 and 2131362497 are unused here.
     */
    public static int fill = 2131362495;

    public static int filled = 2131362498;

    public static int filterCheckBox = 2131362499;

    /**
     * The date filter fields run End before Start because 'E' (69) sorts below 'S' (83).
     * filterDateEndLabel is 2131362500, filterDateEndSelection is 2131362501, filterDateStartLabel
     * is 2131362502 and filterDateStartSelection is 2131362503.
     */
    public static int filterDateEndLabel = 2131362500;

    public static int filterDateEndSelection = 2131362501;

    public static int filterDateStartLabel = 2131362502;

    public static int filterDateStartSelection = 2131362503;

    public static int filterGroupChevron = 2131362504;

    public static int filterGroupSelections = 2131362505;

    public static int filterGroupTitle = 2131362506;

    public static int filterHeader = 2131362507;

    public static int filterItemTitle = 2131362508;

    public static int filterPublicationDateLabel = 2131362509;

    public static int filterRecyclerView = 2131362510;

    public static int filterSeparator = 2131362511;

    public static int filterTitle = 2131362512;

    /**
     * The year filter fields repeat the same End-then-Start, Label-then-Selection order at
     * 2131362513 to 2131362516. Each year field is therefore exactly 13 above its date
     * counterpart: for example, 2131362500 + 13 = 2131362513. This equality comes from the sort
     * order of the names in between, not from any rule.
     */
    public static int filterYearEndLabel = 2131362513;

    public static int filterYearEndSelection = 2131362514;

    public static int filterYearStartLabel = 2131362515;

    public static int filterYearStartSelection = 2131362516;

    public static int filter_layout = 2131362517;

    public static int filter_list = 2131362518;

    public static int filter_sdk = 2131362519;

    public static int filter_vendors = 2131362520;

    public static int fit = 2131362521;

    public static int fitCenter = 2131362522;

    public static int fitEnd = 2131362523;

    public static int fitStart = 2131362524;

    /**
     * fitStart is 2131362524 and fitXY is 2131362526, so 2131362525 names no field.
     */
    public static int fitXY = 2131362526;

    public static int fiveSixthEndGuide = 2131362527;

    public static int fiveSixthStartGuide = 2131362528;

    public static int fixed = 2131362529;

    public static int fixed_height = 2131362530;

    public static int fixed_width = 2131362531;

    public static int flip = 2131362532;

    public static int floating = 2131362533;

    public static int floating_button_layout = 2131362534;

    public static int footer = 2131362535;

    public static int footer_layout = 2131362536;

    public static int forever = 2131362537;

    public static int fragment_container_view_tag = 2131362538;

    public static int frost = 2131362539;

    public static int fullscreen_header = 2131362540;

    public static int gallery = 2131362541;

    public static int galleryGridRecycler = 2131362542;

    public static int galleryMenuBookmark = 2131362543;

    public static int galleryMenuShare = 2131362544;

    public static int galleryProgressIndicator = 2131362545;

    public static int galleryProgressIndicatorView = 2131362546;

    public static int general_consent_switch = 2131362547;

    public static int general_consent_title = 2131362548;

    public static int general_vendor_description = 2131362549;

    public static int general_vendor_detail_RL = 2131362550;

    public static int general_vendor_detail_back = 2131362551;

    public static int general_vendor_detail_header = 2131362552;

    public static int general_vendor_name = 2131362553;

    public static int general_vendor_name_view = 2131362554;

    public static int general_vendor_sdk_list = 2131362555;

    public static int general_vendor_sdk_list_title = 2131362556;

    public static int general_vendors_privacy_notice = 2131362557;

    public static int ghost_view = 2131362558;

    public static int ghost_view_holder = 2131362559;

    public static int glide_custom_view_target_tag = 2131362560;

    /**
     * gone (2131362561), invisible (2131362663) and visible (2131363562) are plain fields with
     * these large values. Nothing in this class ties them to other constants with the same names,
     * so each one compares equal only to its own listed integer.
     */
    public static int gone = 2131362561;

    public static int googleAdSlotContainer = 2131362562;

    public static int gradient = 2131362563;

    public static int graph = 2131362564;

    public static int graph_wrap = 2131362565;

    public static int gridDivider = 2131362566;

    public static int gridTitle = 2131362567;

    public static int grid_images = 2131362568;

    public static int group_detail_header = 2131362569;

    public static int group_divider = 2131362570;

    public static int group_layout = 2131362571;

    public static int group_list_title = 2131362572;

    public static int group_name = 2131362573;

    public static int group_name_layout = 2131362574;

    public static int group_show_more = 2131362575;

    /**
     * group_status_off, group_status_off_tv, group_status_on and group_status_on_tv hold
     * 2131362576 to 2131362579. off sorts before on because 'f' (102) is below 'n' (110), and each
     * _tv field is one above its base.
     */
    public static int group_status_off = 2131362576;

    public static int group_status_off_tv = 2131362577;

    public static int group_status_on = 2131362578;

    public static int group_status_on_tv = 2131362579;

    public static int group_status_text = 2131362580;

    public static int group_vendor_count = 2131362581;

    public static int grouping = 2131362582;

    public static int groups = 2131362583;

    public static int grp_detail_scrollview = 2131362584;

    public static int guideline = 2131362585;

    public static int gv_page_title = 2131362586;

    public static int gv_show_more = 2131362587;

    public static int gvd_linearLyt = 2131362588;

    public static int handle = 2131362589;

    public static int headerTitle = 2131362590;

    public static int header_layout = 2131362591;

    public static int header_rv_divider = 2131362592;

    public static int header_title = 2131362593;

    public static int heading = 2131362594;

    /**
     * heroAction is 2131362595, then heroAction3Button at 2131362596 comes before heroActionButton
     * at 2131362597. This happens because the digit '3' (51) sorts below 'B' (66).
     */
    public static int heroAction = 2131362595;

    public static int heroAction3Button = 2131362596;

    public static int heroActionButton = 2131362597;

    public static int heroActionText = 2131362598;

    /**
     * heroActionText1 to heroActionText3 hold 2131362599 to 2131362601, right after the unnumbered
     * heroActionText at 2131362598. For this run, heroActionText plus n gives heroActionTextn.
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

    /**
     * hide_in_inspector_tag is 2131362609 and highVisibleMediaIcon is 2131362611, leaving
     * 2131362610 without a field.
     */
    public static int highVisibleMediaIcon = 2131362611;

    public static int home = 2131362612;

    public static int homeAsUp = 2131362613;

    public static int home_bottom_navigation = 2131362614;

    public static int home_bottom_navigation_divider = 2131362615;

    public static int home_view_pager = 2131362616;

    public static int honorRequest = 2131362617;

    public static int horizontalGroupHeaderView = 2131362618;

    public static int horizontal_only = 2131362619;

    public static int hybrid = 2131362620;

    public static int iab_group_name = 2131362621;

    public static int iab_illustration_detail_RL = 2131362622;

    public static int iab_illustration_detail_back = 2131362623;

    public static int iab_illustration_detail_header = 2131362624;

    public static int iab_illustration_details_list = 2131362625;

    public static int iab_illustration_item_header = 2131362626;

    public static int iab_illustration_linearLyt = 2131362627;

    public static int iab_illustration_purpose_item = 2131362628;

    public static int iab_illustration_purpose_item_divider = 2131362629;

    public static int iab_illustration_title = 2131362630;

    public static int icon = 2131362631;

    public static int icon_frame = 2131362632;

    public static int icon_group = 2131362633;

    public static int icon_only = 2131362634;

    public static int icon_view = 2131362635;

    public static int ifRoom = 2131362636;

    public static int ignore = 2131362637;

    public static int ignoreRequest = 2131362638;

    public static int illustration_link_parent = 2131362639;

    public static int image = 2131362640;

    public static int imageTitleLogo = 2131362641;

    public static int imgUnderline = 2131362642;

    public static int immediateStop = 2131362643;

    public static int immersiveBadge = 2131362644;

    public static int immersiveCardParent = 2131362645;

    public static int immersiveDetailTag = 2131362646;

    public static int immersiveHeadlineText = 2131362647;

    public static int immersiveImageView = 2131362648;

    public static int immersiveLabelText = 2131362649;

    public static int inbox = 2131362650;

    public static int included = 2131362651;

    public static int indeterminate = 2131362652;

    public static int indicator = 2131362653;

    public static int info = 2131362654;

    public static int inline = 2131362655;

    public static int inlineButton = 2131362656;

    public static int inlineProgressIndicator = 2131362657;

    public static int inlineSpace = 2131362658;

    public static int innerRecyclerView = 2131362659;

    public static int inspection_slot_table_set = 2131362660;

    public static int interestToggleButton = 2131362661;

    public static int internalConstraintLayout = 2131362662;

    public static int invisible = 2131362663;

    public static int inward = 2131362664;

    /**
     * inward is 2131362664 and italic is 2131362666, so 2131362665 is unused here.
     */
    public static int italic = 2131362666;

    public static int item_divider = 2131362667;

    public static int item_layout = 2131362668;

    public static int item_status = 2131362669;

    public static int item_title = 2131362670;

    public static int item_top_layout = 2131362671;

    public static int item_touch_helper_previous_elevation = 2131362672;

    public static int items = 2131362673;

    /**
     * items is 2131362673 and jumpToEnd is 2131362675, so 2131362674 belongs to no field.
     */
    public static int jumpToEnd = 2131362675;

    public static int jumpToStart = 2131362676;

    public static int label = 2131362677;

    public static int labeled = 2131362678;

    public static int layout = 2131362679;

    public static int left = 2131362680;

    public static int leftToRight = 2131362681;

    public static int leg_int_text = 2131362682;

    public static int legacy = 2131362683;

    public static int legitInt_toggle = 2131362684;

    public static int legit_int_switchButton = 2131362685;

    public static int lifespan_desc_tv = 2131362686;

    public static int lifespan_detail_rl = 2131362687;

    public static int lifespan_label_tv = 2131362688;

    public static int light = 2131362689;

    /**
     * line1 is 2131362690 and line3 is 2131362691. There is no line2, so the digit in these names
     * does not match their position: line3 is only one above line1.
     */
    public static int line1 = 2131362690;

    public static int line3 = 2131362691;

    public static int linear = 2131362692;

    public static int listMode = 2131362693;

    public static int list_item = 2131362694;

    public static int list_of_partners_lyt = 2131362695;

    public static int list_of_partners_tv = 2131362696;

    public static int list_of_policy_link_layout = 2131362697;

    public static int list_of_policy_link_tv = 2131362698;

    public static int list_of_sdks_lyt = 2131362699;

    public static int list_of_sdks_lyt_sg = 2131362700;

    public static int list_of_sdks_sg_tv = 2131362701;

    public static int list_of_sdks_tv = 2131362702;

    public static int list_title = 2131362703;

    public static int listview_background_shape = 2131362704;

    public static int live_indicator_dot = 2131362705;

    public static int live_indicator_text = 2131362706;

    public static int live_indicators = 2131362707;

    public static int loadingLayout = 2131362708;

    public static int loadingResultsLayout = 2131362709;

    public static int loadingResultsText = 2131362710;

    public static int loadingSpinner = 2131362711;

    /**
     * loading_card_1 to loading_card_5 fill 2131362712 to 2131362716 consecutively, so
     * loading_card_1 + (n - 1) gives loading_card_n for n from 1 to 5.
     */
    public static int loading_card_1 = 2131362712;

    public static int loading_card_2 = 2131362713;

    public static int loading_card_3 = 2131362714;

    public static int loading_card_4 = 2131362715;

    public static int loading_card_5 = 2131362716;

    public static int loading_date = 2131362717;

    public static int loading_description = 2131362718;

    public static int loading_image = 2131362719;

    public static int loading_indicator = 2131362720;

    public static int loading_progress_bar = 2131362721;

    public static int loading_title = 2131362722;

    public static int loading_view_root = 2131362723;

    public static int locale = 2131362724;

    public static int login = 2131362725;

    public static int ltr = 2131362726;

    public static int m3_side_sheet = 2131362727;

    public static int magazineCover = 2131362728;

    public static int magazineIssueDate = 2131362729;

    public static int magazineIssueTitle = 2131362730;

    public static int magazineThumbnail = 2131362731;

    public static int mainMessage = 2131362732;

    public static int main_info_text = 2131362733;

    public static int main_layout = 2131362734;

    public static int main_sub_layout = 2131362735;

    public static int main_text = 2131362736;

    public static int marquee = 2131362737;

    public static int masked = 2131362738;

    public static int match_constraint = 2131362739;

    public static int match_parent = 2131362740;

    public static int material_clock_display = 2131362741;

    public static int material_clock_display_and_toggle = 2131362742;

    public static int material_clock_face = 2131362743;

    public static int material_clock_hand = 2131362744;

    public static int material_clock_level = 2131362745;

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

    public static int matrix = 2131362761;

    public static int mediaIcon = 2131362762;

    public static int mediaSection = 2131362763;

    public static int media_actions = 2131362764;

    public static int media_controller_compat_view_tag = 2131362765;

    public static int menuBookmark = 2131362766;

    public static int menuDownload = 2131362767;

    public static int menuIcon = 2131362768;

    public static int menuProgressBar = 2131362769;

    public static int menuShare = 2131362770;

    public static int message = 2131362771;

    public static int messageSize = 2131362772;

    public static int metaDataTag = 2131362773;

    public static int metadataContainer = 2131362774;

    /**
     * metadataContainer is 2131362774 and middle is 2131362777, so 2131362775 and 2131362776 have
     * no field.
     */
    public static int middle = 2131362777;

    public static int middleScreenGuideline = 2131362778;

    public static int mini = 2131362779;

    public static int miniControllerFragment = 2131362780;

    public static int month_grid = 2131362781;

    public static int month_navigation_bar = 2131362782;

    public static int month_navigation_fragment_toggle = 2131362783;

    public static int month_navigation_next = 2131362784;

    public static int month_navigation_previous = 2131362785;

    /**
     * month_picker, at 2131362786, sits inside the month_ run that ends with month_title at
     * 2131362787. It is unrelated in value to day_picker and year_picker.
     */
    public static int month_picker = 2131362786;

    public static int month_title = 2131362787;

    public static int motion_base = 2131362788;

    public static int mr_art = 2131362789;

    public static int mr_cast_checkbox = 2131362790;

    public static int mr_cast_close_button = 2131362791;

    public static int mr_cast_divider = 2131362792;

    public static int mr_cast_group_icon = 2131362793;

    public static int mr_cast_group_name = 2131362794;

    public static int mr_cast_group_progress_bar = 2131362795;

    public static int mr_cast_header_name = 2131362796;

    public static int mr_cast_list = 2131362797;

    public static int mr_cast_meta_art = 2131362798;

    public static int mr_cast_meta_background = 2131362799;

    public static int mr_cast_meta_black_scrim = 2131362800;

    public static int mr_cast_meta_subtitle = 2131362801;

    public static int mr_cast_meta_title = 2131362802;

    public static int mr_cast_mute_button = 2131362803;

    public static int mr_cast_route_icon = 2131362804;

    public static int mr_cast_route_name = 2131362805;

    public static int mr_cast_route_progress_bar = 2131362806;

    public static int mr_cast_stop_button = 2131362807;

    public static int mr_cast_volume_layout = 2131362808;

    public static int mr_cast_volume_slider = 2131362809;

    public static int mr_chooser_list = 2131362810;

    public static int mr_chooser_ok_button = 2131362811;

    public static int mr_chooser_ok_button_container = 2131362812;

    public static int mr_chooser_route_desc = 2131362813;

    public static int mr_chooser_route_icon = 2131362814;

    public static int mr_chooser_route_name = 2131362815;

    public static int mr_chooser_route_progress_bar = 2131362816;

    public static int mr_chooser_search_progress_bar = 2131362817;

    public static int mr_chooser_searching = 2131362818;

    public static int mr_chooser_title = 2131362819;

    public static int mr_chooser_wifi_learn_more = 2131362820;

    public static int mr_chooser_wifi_warning = 2131362821;

    public static int mr_chooser_wifi_warning_container = 2131362822;

    public static int mr_chooser_wifi_warning_description = 2131362823;

    public static int mr_close = 2131362824;

    public static int mr_control_divider = 2131362825;

    public static int mr_control_playback_ctrl = 2131362826;

    public static int mr_control_subtitle = 2131362827;

    public static int mr_control_title = 2131362828;

    public static int mr_control_title_container = 2131362829;

    public static int mr_custom_control = 2131362830;

    public static int mr_default_control = 2131362831;

    public static int mr_dialog_area = 2131362832;

    public static int mr_expandable_area = 2131362833;

    public static int mr_group_expand_collapse = 2131362834;

    public static int mr_group_volume_route_name = 2131362835;

    public static int mr_media_main_control = 2131362836;

    public static int mr_name = 2131362837;

    public static int mr_picker_close_button = 2131362838;

    public static int mr_picker_header_name = 2131362839;

    public static int mr_picker_list = 2131362840;

    public static int mr_picker_route_icon = 2131362841;

    public static int mr_picker_route_name = 2131362842;

    public static int mr_picker_route_progress_bar = 2131362843;

    public static int mr_playback_control = 2131362844;

    public static int mr_title_bar = 2131362845;

    public static int mr_volume_control = 2131362846;

    public static int mr_volume_group_list = 2131362847;

    public static int mr_volume_item_icon = 2131362848;

    public static int mr_volume_slider = 2131362849;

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

    public static int multi_selection = 2131362873;

    public static int multiply = 2131362874;

    public static int name_view = 2131362875;

    public static int nav_controller_view_tag = 2131362876;

    /**
     * nav_controller_view_tag is 2131362876 and navigation_bar_item_active_indicator_view is
     * 2131362878, leaving 2131362877 unused.
     */
    public static int navigation_bar_item_active_indicator_view = 2131362878;

    public static int navigation_bar_item_icon_container = 2131362879;

    public static int navigation_bar_item_icon_view = 2131362880;

    public static int navigation_bar_item_labels_group = 2131362881;

    public static int navigation_bar_item_large_label_view = 2131362882;

    public static int navigation_bar_item_small_label_view = 2131362883;

    public static int navigation_header_container = 2131362884;

    public static int negativeButton = 2131362885;

    public static int nestedScrollableHost = 2131362886;

    public static int never = 2131362887;

    public static int neverCompleteToEnd = 2131362888;

    public static int neverCompleteToStart = 2131362889;

    /**
     * neverCompleteToStart is 2131362889 and noState is 2131362891, so 2131362890 is not held
     * here. none follows at 2131362892.
     */
    public static int noState = 2131362891;

    /**
     * none, at 2131362892, is the lowercase one of the three case variants. It lies 1080 above
     * NONE and 1078 above None.
     */
    public static int none = 2131362892;

    public static int normal = 2131362893;

    public static int north = 2131362894;

    public static int noteSeparator = 2131362895;

    public static int noteText = 2131362896;

    public static int noteTitle = 2131362897;

    public static int notification_background = 2131362898;

    public static int notification_main_column = 2131362899;

    public static int notification_main_column_container = 2131362900;

    public static int notification_title = 2131362901;

    /**
     * off is 2131362902 and on is 2131362913. The offline names fall between them by sort order.
     * Neither holds 0 or 1, so treating these fields as boolean-like values would compare against
     * those large integers.
     */
    public static int off = 2131362902;

    public static int offlineActionButton = 2131362903;

    public static int offlineContainer = 2131362904;

    public static int offlineImageView = 2131362905;

    public static int offlineMessage = 2131362906;

    public static int offlineTitle = 2131362907;

    public static int offlineTopBar = 2131362908;

    public static int offline_dialog_advertiser_name = 2131362909;

    public static int offline_dialog_image = 2131362910;

    public static int offline_dialog_text = 2131362911;

    public static int ok_button = 2131362912;

    /**
     * on is 2131362913, and onInterceptTouchReturnSwipe follows at 2131362914 because 'I' (73)
     * sorts after the end of the shorter name. Together with off, it is one of the few very short
     * names in the lowercase range.
     */
    public static int on = 2131362913;

    public static int onInterceptTouchReturnSwipe = 2131362914;

    /**
     * onInterceptTouchReturnSwipe is 2131362914 and onlineContainer is 2131362916, so 2131362915
     * names no field.
     */
    public static int onlineContainer = 2131362916;

    public static int open_search_bar_text_view = 2131362917;

    public static int open_search_view_background = 2131362918;

    public static int open_search_view_clear_button = 2131362919;

    public static int open_search_view_content_container = 2131362920;

    public static int open_search_view_divider = 2131362921;

    public static int open_search_view_dummy_toolbar = 2131362922;

    public static int open_search_view_edit_text = 2131362923;

    public static int open_search_view_header_container = 2131362924;

    public static int open_search_view_root = 2131362925;

    public static int open_search_view_scrim = 2131362926;

    public static int open_search_view_search_prefix = 2131362927;

    public static int open_search_view_status_bar_spacer = 2131362928;

    public static int open_search_view_toolbar = 2131362929;

    public static int open_search_view_toolbar_container = 2131362930;

    public static int option_main_layout = 2131362931;

    public static int ot_banner_logo_lyt = 2131362932;

    public static int ot_cancel_filter = 2131362933;

    public static int ot_filter_title = 2131362934;

    public static int ot_grp_dtl_sg_div = 2131362935;

    public static int ot_iab_legal_desc_tv = 2131362936;

    public static int ot_notif_button = 2131362937;

    public static int ot_notif_button_layout = 2131362938;

    public static int ot_notif_close = 2131362939;

    public static int ot_notif_desc = 2131362940;

    public static int ot_notif_main_layout = 2131362941;

    public static int ot_notif_progress_image = 2131362942;

    public static int ot_notif_secondary_layout = 2131362943;

    public static int ot_notif_title = 2131362944;

    public static int ot_pc_allow_all_layout_top_divider = 2131362945;

    public static int ot_pc_container = 2131362946;

    public static int ot_pc_detail_container = 2131362947;

    public static int ot_pc_detail_navigation_divider = 2131362948;

    public static int ot_pc_list_div_tv = 2131362949;

    public static int ot_pc_preferences_header_top_divider = 2131362950;

    public static int ot_pc_preferences_list_top_divider = 2131362951;

    public static int ot_pc_title = 2131362952;

    public static int ot_pc_vendor_list_line_break = 2131362953;

    public static int ot_pc_vendor_sdk_list_header_line_break = 2131362954;

    public static int ot_pc_vendor_sdk_list_section_divider = 2131362955;

    public static int ot_pc_vendor_sdk_list_section_header = 2131362956;

    public static int ot_qr_code_tv_div = 2131362957;

    public static int ot_sdk_back_tv = 2131362958;

    public static int ot_sdk_detail_container = 2131362959;

    public static int ot_sdk_list_div_tv = 2131362960;

    public static int ot_sdk_list_user_choice = 2131362961;

    public static int ot_sdk_logo_lyt = 2131362962;

    public static int ot_sdk_logo_tv = 2131362963;

    public static int ot_sdk_tv_filter = 2131362964;

    /**
     * The alphabet fields alternate plain and _sdk variants: a_f is 2131362965, a_f_sdk is
     * 2131362966, g_l is 2131362967 and so on up to s_z_sdk at 2131362972. The plain fields
     * therefore step by two, and each _sdk field is its plain field plus one.
     */
    public static int ot_tv_alphabet_a_f = 2131362965;

    public static int ot_tv_alphabet_a_f_sdk = 2131362966;

    public static int ot_tv_alphabet_g_l = 2131362967;

    public static int ot_tv_alphabet_g_l_sdk = 2131362968;

    public static int ot_tv_alphabet_m_r = 2131362969;

    public static int ot_tv_alphabet_m_r_sdk = 2131362970;

    public static int ot_tv_alphabet_s_z = 2131362971;

    public static int ot_tv_alphabet_s_z_sdk = 2131362972;

    public static int ot_tv_banner_logo = 2131362973;

    public static int ot_tv_button_divider = 2131362974;

    public static int ot_tv_filter_apply = 2131362975;

    public static int ot_tv_filter_button_lyt = 2131362976;

    public static int ot_tv_filter_clear = 2131362977;

    public static int ot_tv_filter_item_card = 2131362978;

    public static int ot_tv_filter_item_cb = 2131362979;

    public static int ot_tv_filter_item_layout = 2131362980;

    public static int ot_tv_filter_layout = 2131362981;

    public static int ot_tv_filter_list = 2131362982;

    public static int ot_tv_filter_purpose = 2131362983;

    public static int ot_tv_filter_title = 2131362984;

    public static int ot_tv_notif_close = 2131362985;

    public static int ot_tv_pc_close = 2131362986;

    public static int ot_tv_pc_close_button = 2131362987;

    public static int ot_tv_pc_detail_parent_lyt = 2131362988;

    public static int ot_tv_pc_logo = 2131362989;

    public static int ot_tv_powered_by_logo = 2131362990;

    public static int ot_tv_qr_code_vendor = 2131362991;

    public static int ot_tv_qr_code_vendor_title = 2131362992;

    public static int ot_vl_back = 2131362993;

    public static int ot_vl_detail_container = 2131362994;

    public static int ot_vl_list_div_tv = 2131362995;

    public static int ot_vl_logo = 2131362996;

    public static int ot_vl_logo_lyt = 2131362997;

    public static int ot_vl_tv_filter = 2131362998;

    public static int outline = 2131362999;

    public static int outward = 2131363000;

    public static int overflowBarrier = 2131363001;

    public static int overflowButton = 2131363002;

    public static int overflowRecyclerView = 2131363003;

    public static int overlay_container = 2131363004;

    public static int overshoot = 2131363005;

    public static int packed = 2131363006;

    public static int parallax = 2131363007;

    public static int parent = 2131363008;

    public static int parentConstraint = 2131363009;

    public static int parentPanel = 2131363010;

    public static int parentRelative = 2131363011;

    public static int parent_alwaysActiveText_non_iab = 2131363012;

    public static int parent_consent_toggle_non_iab = 2131363013;

    public static int parent_group_consent_toggle = 2131363014;

    public static int parent_group_desc = 2131363015;

    public static int parent_group_li_toggle = 2131363016;

    public static int parent_group_name = 2131363017;

    public static int parent_matrix = 2131363018;

    public static int parent_sdk_list = 2131363019;

    public static int parent_tv_consent = 2131363020;

    public static int parent_tv_legit_Int = 2131363021;

    public static int partyBadge = 2131363022;

    public static int partyInformationContainer = 2131363023;

    public static int partyName = 2131363024;

    public static int partyVotes = 2131363025;

    public static int partyWinningBadge = 2131363026;

    public static int party_details_container = 2131363027;

    public static int password_toggle = 2131363028;

    public static int path = 2131363029;

    public static int pathRelative = 2131363030;

    public static int pc_details_group_vendor_count = 2131363031;

    public static int pc_details_main_layout = 2131363032;

    public static int pc_layout = 2131363033;

    public static int pc_logo = 2131363034;

    public static int pc_title_divider = 2131363035;

    /**
     * pc_title_divider is 2131363035 and percent is 2131363037, leaving 2131363036 without a
     * field.
     */
    public static int percent = 2131363037;

    public static int phoneNumber = 2131363038;

    public static int phoneTitle = 2131363039;

    public static int photo = 2131363040;

    public static int photoQuantity = 2131363041;

    public static int photoTitle = 2131363042;

    public static int photoView = 2131363043;

    public static int pin = 2131363044;

    public static int place_autocomplete_clear_button = 2131363045;

    public static int place_autocomplete_powered_by_google = 2131363046;

    public static int place_autocomplete_prediction_primary_text = 2131363047;

    public static int place_autocomplete_prediction_secondary_text = 2131363048;

    public static int place_autocomplete_progress = 2131363049;

    public static int place_autocomplete_search_button = 2131363050;

    public static int place_autocomplete_search_input = 2131363051;

    public static int place_autocomplete_separator = 2131363052;

    public static int playIcon = 2131363053;

    public static int playbackControls = 2131363054;

    public static int playerBackplate = 2131363055;

    public static int playerDuration = 2131363056;

    public static int playerForward = 2131363057;

    public static int playerLoading = 2131363058;

    public static int playerPlayPause = 2131363059;

    public static int playerPosition = 2131363060;

    public static int playerReplay = 2131363061;

    public static int playerRewind = 2131363062;

    public static int playerSeekBar = 2131363063;

    public static int playerTrackingTime = 2131363064;

    /**
     * playerTrackingTime is 2131363064 and popup_center_tail is 2131363066, so 2131363065 is
     * unused.
     */
    public static int popup_center_tail = 2131363066;

    public static int popup_end_tail = 2131363067;

    public static int popup_start_tail = 2131363068;

    public static int popup_window_text = 2131363069;

    public static int position = 2131363070;

    public static int positiveButton = 2131363071;

    public static int postLayout = 2131363072;

    public static int preferences_header = 2131363073;

    public static int preferences_list = 2131363074;

    public static int pressed = 2131363075;

    public static int printReplicaDisclaimer = 2131363076;

    /**
     * progressBar (2131363077) and progress_bar (2131363080) differ only by case and an
     * underscore, yet they are three apart. progressBarImageView and progressIndicator sit between
     * them, because capitals sort below '_'.
     */
    public static int progressBar = 2131363077;

    public static int progressBarImageView = 2131363078;

    public static int progressIndicator = 2131363079;

    /**
     * progress_bar, progress_circular and progress_horizontal take 2131363080 to 2131363082. They
     * are underscore-separated names after the camel-case progress fields.
     */
    public static int progress_bar = 2131363080;

    public static int progress_circular = 2131363081;

    public static int progress_horizontal = 2131363082;

    public static int purpose_description = 2131363083;

    public static int purpose_divider = 2131363084;

    public static int purpose_name = 2131363085;

    public static int purpose_name_divider = 2131363086;

    public static int purpose_select = 2131363087;

    public static int purpose_toggle = 2131363088;

    public static int qrcode_img_tv = 2131363089;

    public static int qrcode_img_tv_banner = 2131363090;

    public static int quote = 2131363091;

    public static int quoteAttribution = 2131363092;

    public static int quoteImage = 2131363093;

    public static int quoteOutline = 2131363094;

    public static int radarMenuShare = 2131363095;

    public static int radarWebview = 2131363096;

    public static int radio = 2131363097;

    public static int radioButton = 2131363098;

    public static int radioGroup = 2131363099;

    public static int ratio = 2131363100;

    public static int readBadge = 2131363101;

    public static int readBadgeIcon = 2131363102;

    public static int readBadgeLayout = 2131363103;

    public static int readBadgeProgressIndicator = 2131363104;

    public static int readBadgeText = 2131363105;

    public static int recirculationBackground = 2131363106;

    public static int recirculationContainer = 2131363107;

    public static int rectangle_overlay_region_tv = 2131363108;

    public static int rectangle_overlay_relative_position_tv = 2131363109;

    public static int rectangles = 2131363110;

    public static int recycler_view = 2131363111;

    public static int register = 2131363112;

    public static int regular_stacked_container = 2131363113;

    public static int relativeLayout = 2131363114;

    public static int report_drawn = 2131363115;

    public static int reset = 2131363116;

    public static int resultDescription = 2131363117;

    public static int resultPartiesContainer = 2131363118;

    public static int resultSubtitle = 2131363119;

    public static int resultTitle = 2131363120;

    public static int resultsContainer = 2131363121;

    public static int retryButton = 2131363122;

    public static int reverseSawtooth = 2131363123;

    public static int right = 2131363124;

    public static int rightToLeft = 2131363125;

    public static int right_icon = 2131363126;

    public static int right_side = 2131363127;

    public static int root = 2131363128;

    public static int rootConstraint = 2131363129;

    public static int rootLayout = 2131363130;

    public static int rounded = 2131363131;

    public static int row_index_key = 2131363132;

    public static int rtl = 2131363133;

    public static int runoffBadge = 2131363134;

    public static int rv_main = 2131363135;

    public static int rv_pc_details = 2131363136;

    public static int rv_sdk_list = 2131363137;

    public static int rv_vendors_list = 2131363138;

    public static int satellite = 2131363139;

    public static int save_non_transition_alpha = 2131363140;

    public static int save_overlay_view = 2131363141;

    public static int sawtooth = 2131363142;

    public static int scale = 2131363143;

    public static int screen = 2131363144;

    /**
     * screen is 2131363144 and scrollIndicatorDown is 2131363146, leaving 2131363145 without a
     * field.
     */
    public static int scrollIndicatorDown = 2131363146;

    public static int scrollIndicatorUp = 2131363147;

    public static int scrollView = 2131363148;

    public static int scrollable = 2131363149;

    public static int scrollableCaptionArea = 2131363150;

    public static int scrollable_content = 2131363151;

    public static int sdk_allow_all_title = 2131363152;

    public static int sdk_allow_all_toggle = 2131363153;

    public static int sdk_consent_label_tv = 2131363154;

    public static int sdk_consent_lyt = 2131363155;

    public static int sdk_desc_tv = 2131363156;

    public static int sdk_description = 2131363157;

    public static int sdk_header_layout_tv = 2131363158;

    public static int sdk_linearLyt_tv = 2131363159;

    public static int sdk_list_allow_all_layout = 2131363160;

    public static int sdk_list_item_layout = 2131363161;

    /**
     * sdk_list_link runs link 2131363162, link_below 2131363163, link_child 2131363164,
     * link_child_below 2131363165 and link_parent_below_combined 2131363166. The suffixes differ
     * from the vendors_list_link set, so the two sets do not line up by offset.
     */
    public static int sdk_list_link = 2131363162;

    public static int sdk_list_link_below = 2131363163;

    public static int sdk_list_link_child = 2131363164;

    public static int sdk_list_link_child_below = 2131363165;

    public static int sdk_list_link_parent_below_combined = 2131363166;

    public static int sdk_list_page_title = 2131363167;

    public static int sdk_logo_div_tv = 2131363168;

    public static int sdk_name = 2131363169;

    public static int sdk_name_divider = 2131363170;

    public static int sdk_name_tv = 2131363171;

    public static int sdk_off_cb = 2131363172;

    public static int sdk_off_label_tv = 2131363173;

    public static int sdk_off_lyt = 2131363174;

    public static int sdk_parent_layout = 2131363175;

    public static int sdk_title = 2131363176;

    public static int searchErrorView = 2131363177;

    public static int searchPagingProgressBar = 2131363178;

    public static int searchRecyclerView = 2131363179;

    public static int searchToolBar = 2131363180;

    public static int searchView = 2131363181;

    public static int searchViewEdit = 2131363182;

    public static int search_badge = 2131363183;

    public static int search_bar = 2131363184;

    public static int search_bar_layout = 2131363185;

    public static int search_button = 2131363186;

    public static int search_close_btn = 2131363187;

    public static int search_edit_frame = 2131363188;

    public static int search_go_btn = 2131363189;

    public static int search_mag_icon = 2131363190;

    public static int search_plate = 2131363191;

    public static int search_sdk = 2131363192;

    public static int search_src_text = 2131363193;

    public static int search_vendor = 2131363194;

    public static int search_voice_btn = 2131363195;

    public static int secondaryName = 2131363196;

    public static int secondaryTitleLoading = 2131363197;

    public static int secondaryTitleTextView = 2131363198;

    public static int seek_bar = 2131363199;

    public static int seek_bar_indicators = 2131363200;

    public static int seekbar = 2131363201;

    public static int seekbar_value = 2131363202;

    public static int select_dialog_listview = 2131363203;

    public static int selected = 2131363204;

    public static int selected_item_description = 2131363205;

    public static int selected_item_title = 2131363206;

    public static int selection_type = 2131363207;

    public static int separator = 2131363208;

    public static int settingsAppBar = 2131363209;

    public static int settingsContainer = 2131363210;

    public static int settingsControlButton = 2131363211;

    public static int settingsControlLine = 2131363212;

    public static int settingsControlText = 2131363213;

    public static int settingsControls = 2131363214;

    public static int settingsRecyclerView = 2131363215;

    public static int settingsTitle = 2131363216;

    public static int shadowTop = 2131363217;

    public static int sharedValueSet = 2131363218;

    public static int sharedValueUnset = 2131363219;

    public static int shortcut = 2131363220;

    public static int showCustom = 2131363221;

    public static int showHome = 2131363222;

    public static int showTitle = 2131363223;

    public static int show_more = 2131363224;

    public static int show_vendors_list = 2131363225;

    public static int simple_toolbar_layout_root = 2131363226;

    public static int sin = 2131363227;

    public static int single_selection = 2131363228;

    /**
     * skeleton_card_1 to skeleton_card_4 hold 2131363229 to 2131363232 consecutively. This set has
     * four cards, while the loading_card set has five.
     */
    public static int skeleton_card_1 = 2131363229;

    public static int skeleton_card_2 = 2131363230;

    public static int skeleton_card_3 = 2131363231;

    public static int skeleton_card_4 = 2131363232;

    public static int skeleton_text = 2131363233;

    public static int skipButton = 2131363234;

    /**
     * skipButton is 2131363234 and skipped is 2131363236, so 2131363235 names no field.
     */
    public static int skipped = 2131363236;

    public static int slide = 2131363237;

    /**
     * slide is 2131363237 and small_banner_close is 2131363240, leaving 2131363238 and 2131363239
     * unused.
     */
    public static int small_banner_close = 2131363240;

    public static int small_banner_title = 2131363241;

    public static int small_banner_top_layout = 2131363242;

    public static int snackContainer = 2131363243;

    public static int snackbar_action = 2131363244;

    public static int snackbar_text = 2131363245;

    /**
     * snackbar_text is 2131363245 and sortItemDivider is 2131363248, so 2131363246 and 2131363247
     * have no field.
     */
    public static int sortItemDivider = 2131363248;

    public static int sortItemList = 2131363249;

    public static int sortItemTitle = 2131363250;

    public static int sortLabel = 2131363251;

    public static int sortTitle = 2131363252;

    public static int south = 2131363253;

    public static int spacer = 2131363254;

    public static int spacing = 2131363255;

    public static int special_effects_controller_view_tag = 2131363256;

    public static int spherical_gl_surface_view = 2131363257;

    public static int spinner = 2131363258;

    public static int splashAnimationImageView = 2131363259;

    public static int splashBackgroundImageView = 2131363260;

    public static int splashParent = 2131363261;

    public static int splashscreen_icon_view = 2131363262;

    public static int spline = 2131363263;

    public static int split_action_bar = 2131363264;

    public static int spread = 2131363265;

    public static int spread_inside = 2131363266;

    public static int spring = 2131363267;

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

    public static int startVerticalGuideline = 2131363281;

    public static int start_text = 2131363282;

    public static int start_text_container = 2131363283;

    public static int stateBadge = 2131363284;

    public static int staticLayout = 2131363285;

    public static int staticPostLayout = 2131363286;

    public static int status_bar_latest_event_content = 2131363287;

    public static int status_text = 2131363288;

    public static int stop = 2131363289;

    public static int stretch = 2131363290;

    /**
     * subTitle, at 2131363291, and subtitle, at 2131363303, differ only by case. They are twelve
     * apart, with the sub_ and submenu names sorted between them.
     */
    public static int subTitle = 2131363291;

    public static int sub_consent_switch = 2131363292;

    public static int sub_group_desc = 2131363293;

    public static int sub_group_description = 2131363294;

    public static int sub_group_name = 2131363295;

    public static int sub_legit_int_switch = 2131363296;

    public static int subgroup_list_title = 2131363297;

    public static int submenuarrow = 2131363298;

    public static int submit_area = 2131363299;

    public static int subscriberExclusiveBadge = 2131363300;

    public static int subscriptionDisclaimer = 2131363301;

    public static int subtext = 2131363302;

    public static int subtitle = 2131363303;

    /**
     * subtitle1 to subtitle3 hold 2131363304 to 2131363306, directly after subtitle at 2131363303.
     * For this run, subtitle plus n gives subtitlen.
     */
    public static int subtitle1 = 2131363304;

    public static int subtitle2 = 2131363305;

    public static int subtitle3 = 2131363306;

    public static int subtitleContainer = 2131363307;

    public static int subtitleControls = 2131363308;

    public static int subtitle_view = 2131363309;

    public static int summary = 2131363310;

    public static int supportLink = 2131363311;

    public static int supportLinkTitle = 2131363312;

    public static int supportScrollUp = 2131363313;

    public static int surface_view = 2131363314;

    public static int swipeRefresh = 2131363315;

    public static int switchButton = 2131363316;

    public static int switchWidget = 2131363317;

    /**
     * switchWidget is 2131363317 and tabLayout is 2131363319, leaving 2131363318 unused. tabLayout
     * is also a separate field from tab_layout.
     */
    public static int tabLayout = 2131363319;

    public static int tabMode = 2131363320;

    public static int tab_host = 2131363321;

    /**
     * tab_layout is 2131363322, three above tabLayout at 2131363319. tabMode and tab_host sit
     * between them.
     */
    public static int tab_layout = 2131363322;

    public static int tag = 2131363323;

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

    /**
     * text is 2131363343 and text2 is 2131363344, but there is no text1 field. The numeral in the
     * name is therefore not an offset from text.
     */
    public static int text = 2131363343;

    public static int text2 = 2131363344;

    /**
     * textInput is 2131363346, so 2131363345, the value after text2, belongs to no field.
     */
    public static int textInput = 2131363346;

    public static int textInputLayout = 2131363347;

    public static int textSpacerNoButtons = 2131363348;

    public static int textSpacerNoTitle = 2131363349;

    /**
     * textTitle is 2131363351, with holes on both sides: textSpacerNoTitle is 2131363349 and
     * textViewDescription is 2131363353. That leaves 2131363350 and 2131363352 unused.
     */
    public static int textTitle = 2131363351;

    public static int textViewDescription = 2131363353;

    public static int text_copy = 2131363354;

    public static int text_input_end_icon = 2131363355;

    public static int text_input_error_icon = 2131363356;

    public static int text_input_start_icon = 2131363357;

    public static int text_list_view = 2131363358;

    public static int textinput_counter = 2131363359;

    public static int textinput_error = 2131363360;

    public static int textinput_helper_text = 2131363361;

    public static int textinput_placeholder = 2131363362;

    public static int textinput_prefix_text = 2131363363;

    public static int textinput_suffix_text = 2131363364;

    public static int texture_view = 2131363365;

    public static int thumbnailImageView = 2131363366;

    public static int time = 2131363367;

    public static int time_stamp = 2131363368;

    public static int time_stamp_title = 2131363369;

    /**
     * title is 2131363370. It is distinct from title_view at 2131363378 and from camel-case names
     * that end in Title, such as cardTitle at 2131362103, so each name resolves only to its own
     * value.
     */
    public static int title = 2131363370;

    public static int titleAvailabilityBadge = 2131363371;

    public static int titleBottomSpace = 2131363372;

    public static int titleDividerNoCustom = 2131363373;

    public static int titleLoading = 2131363374;

    public static int titleTextView = 2131363375;

    public static int title_layout = 2131363376;

    public static int title_template = 2131363377;

    public static int title_view = 2131363378;

    public static int toggle = 2131363379;

    public static int toggleSwitch = 2131363380;

    public static int toggle_frame = 2131363381;

    /**
     * toolBar (2131363382), toolBarTitle (2131363383) and toolbar (2131363384) follow one another
     * because 'B' (66) sorts below 'b' (98). Mixing up toolBar and toolbar picks a value two
     * apart.
     */
    public static int toolBar = 2131363382;

    public static int toolBarTitle = 2131363383;

    public static int toolbar = 2131363384;

    /**
     * toolbar_id is 2131363386, so 2131363385, the value after toolbar, is not held by any field.
     */
    public static int toolbar_id = 2131363386;

    public static int tooltip = 2131363387;

    public static int tooltip_container = 2131363388;

    public static int top = 2131363389;

    public static int topBanner = 2131363390;

    public static int topBar = 2131363391;

    public static int topFragmentContainer = 2131363392;

    public static int topPanel = 2131363393;

    public static int topToBottom = 2131363394;

    public static int touch_outside = 2131363395;

    public static int trailing = 2131363396;

    public static int transitionToEnd = 2131363397;

    public static int transitionToStart = 2131363398;

    /**
     * From transitionToStart at 2131363398, the transition_ fields step by two:
     * transition_current_scene is 2131363400, transition_layout_save is 2131363402 and
     * transition_position is 2131363404. transition_scene_layoutid_cache then resumes single steps
     * at 2131363405, leaving 2131363399, 2131363401 and 2131363403 unused.
     */
    public static int transition_current_scene = 2131363400;

    public static int transition_layout_save = 2131363402;

    public static int transition_position = 2131363404;

    public static int transition_scene_layoutid_cache = 2131363405;

    public static int transition_transform = 2131363406;

    public static int triangle = 2131363407;

    /**
     * tvCompleted, tvGoFurther and tvTitle take 2131363408 to 2131363410. They precede every tv_
     * name because uppercase letters sort below '_'.
     */
    public static int tvCompleted = 2131363408;

    public static int tvGoFurther = 2131363409;

    public static int tvTitle = 2131363410;

    public static int tv_back = 2131363411;

    public static int tv_btn_accept_pc = 2131363412;

    public static int tv_btn_confirm = 2131363413;

    public static int tv_btn_google_vendor = 2131363414;

    public static int tv_btn_iab_vendor = 2131363415;

    public static int tv_btn_layout = 2131363416;

    public static int tv_btn_reject_pc = 2131363417;

    /**
     * tv_btn_sdk_accept, confirm, layout and reject hold 2131363418 to 2131363421, in alphabetical
     * suffix order.
     */
    public static int tv_btn_sdk_accept = 2131363418;

    public static int tv_btn_sdk_confirm = 2131363419;

    public static int tv_btn_sdk_layout = 2131363420;

    public static int tv_btn_sdk_reject = 2131363421;

    /**
     * The tv_btn_vl_ set repeats the accept, confirm, layout, reject order at 2131363422 to
     * 2131363425. Each vl field is therefore its sdk counterpart plus 4; for example, 2131363418 +
     * 4 = 2131363422. This holds only because no other name sorts between the two sets.
     */
    public static int tv_btn_vl_accept = 2131363422;

    public static int tv_btn_vl_confirm = 2131363423;

    public static int tv_btn_vl_layout = 2131363424;

    public static int tv_btn_vl_reject = 2131363425;

    public static int tv_category_desc = 2131363426;

    public static int tv_category_title = 2131363427;

    public static int tv_close = 2131363428;

    public static int tv_close_banner = 2131363429;

    public static int tv_close_banner_text = 2131363430;

    /**
     * tv_consent is 2131363431, then tv_consent_cb, tv_consent_off_cb, tv_consent_off_sg_cb,
     * tv_consent_on_cb and tv_consent_on_sg_cb follow at 2131363432 to 2131363436. off precedes on
     * because 'f' sorts below 'n'.
     */
    public static int tv_consent = 2131363431;

    public static int tv_consent_cb = 2131363432;

    public static int tv_consent_off_cb = 2131363433;

    public static int tv_consent_off_sg_cb = 2131363434;

    public static int tv_consent_on_cb = 2131363435;

    public static int tv_consent_on_sg_cb = 2131363436;

    public static int tv_dsid = 2131363437;

    public static int tv_dsid_description = 2131363438;

    public static int tv_dsid_divider = 2131363439;

    public static int tv_dsid_layout = 2131363440;

    public static int tv_dsid_title = 2131363441;

    public static int tv_google_tab = 2131363442;

    public static int tv_group_vendor_count = 2131363443;

    public static int tv_grp_detail_lyt = 2131363444;

    public static int tv_grp_layout = 2131363445;

    public static int tv_grp_list = 2131363446;

    public static int tv_grp_name = 2131363447;

    public static int tv_iab_tab = 2131363448;

    public static int tv_legit_Int = 2131363449;

    public static int tv_li_cb = 2131363450;

    public static int tv_list_layout = 2131363451;

    public static int tv_main_lyt = 2131363452;

    public static int tv_main_scrollable_lyt = 2131363453;

    public static int tv_partners_layout = 2131363454;

    public static int tv_pc_desc = 2131363455;

    public static int tv_pc_desc_scrollview = 2131363456;

    public static int tv_pc_lyt = 2131363457;

    public static int tv_pc_title = 2131363458;

    public static int tv_qr_code = 2131363459;

    public static int tv_qr_code_banner = 2131363460;

    public static int tv_qr_code_text = 2131363461;

    public static int tv_qr_code_text_banner = 2131363462;

    public static int tv_sdk_always_active = 2131363463;

    public static int tv_sdk_card_consent = 2131363464;

    public static int tv_sdk_card_off = 2131363465;

    public static int tv_sdk_consent_cb = 2131363466;

    public static int tv_sdk_list = 2131363467;

    public static int tv_sdk_main_lyt = 2131363468;

    public static int tv_sdk_on_cb = 2131363469;

    public static int tv_sdk_title = 2131363470;

    public static int tv_sg_card_off = 2131363471;

    public static int tv_sg_card_on = 2131363472;

    public static int tv_sub_group_vendor_count = 2131363473;

    public static int tv_sub_grp_back = 2131363474;

    public static int tv_subgroup_list = 2131363475;

    public static int tv_timestamp = 2131363476;

    public static int tv_timestamp_title = 2131363477;

    public static int tv_vd_card_consent = 2131363478;

    public static int tv_vd_card_li = 2131363479;

    public static int tv_vd_cb_div = 2131363480;

    public static int tv_vd_consent_cb = 2131363481;

    public static int tv_vd_li_cb = 2131363482;

    public static int tv_vd_purpose_item = 2131363483;

    public static int tv_vd_purpose_title = 2131363484;

    public static int tv_vl_desc = 2131363485;

    public static int tv_vl_main_lyt = 2131363486;

    public static int tv_vl_tab_lyt = 2131363487;

    public static int tv_vl_title = 2131363488;

    public static int txtDeviceTextContent1 = 2131363489;

    public static int txtDeviceTextContent2 = 2131363490;

    public static int txtDeviceTextContentNote = 2131363491;

    public static int txtDeviceTextGotoSettings = 2131363492;

    public static int txtDeviceTextItem = 2131363493;

    public static int uc_purpose_layout = 2131363494;

    public static int unchecked = 2131363495;

    public static int uniform = 2131363496;

    public static int unlabeled = 2131363497;

    public static int up = 2131363498;

    public static int useLogo = 2131363499;

    public static int used_label = 2131363500;

    public static int used_val = 2131363501;

    public static int vd_SpPurpose_rv = 2131363502;

    public static int vd_consent_label_tv = 2131363503;

    public static int vd_consent_lyt = 2131363504;

    public static int vd_declaration_rv = 2131363505;

    public static int vd_feature_rv = 2131363506;

    public static int vd_liPurpose_rv = 2131363507;

    public static int vd_li_label_tv = 2131363508;

    public static int vd_li_lyt = 2131363509;

    public static int vd_linearLyt = 2131363510;

    public static int vd_linearLyt_tv = 2131363511;

    public static int vd_purpose_item = 2131363512;

    public static int vd_purpose_rv = 2131363513;

    public static int vd_spFeature_rv = 2131363514;

    public static int vendor_allow_all_title = 2131363515;

    public static int vendor_detail_RL = 2131363516;

    public static int vendor_detail_back = 2131363517;

    public static int vendor_detail_header = 2131363518;

    public static int vendor_name = 2131363519;

    public static int vendor_name_tv = 2131363520;

    public static int vendor_qrcode_tv_layout = 2131363521;

    public static int vendors_confirm_choices_btn = 2131363522;

    /**
     * vendors_list_link runs link 2131363523, link_below 2131363524, link_parent 2131363525,
     * link_parent_below 2131363526 and link_parent_below_combined 2131363527. These are five
     * consecutive values with the same suffix set as view_legal_text.
     */
    public static int vendors_list_link = 2131363523;

    public static int vendors_list_link_below = 2131363524;

    public static int vendors_list_link_parent = 2131363525;

    public static int vendors_list_link_parent_below = 2131363526;

    public static int vendors_list_link_parent_below_combined = 2131363527;

    public static int vendors_parent_layout = 2131363528;

    public static int vendors_privacy_li_notice_tv = 2131363529;

    public static int vendors_privacy_notice = 2131363530;

    public static int vendors_privacy_notice_tv = 2131363531;

    public static int vertical_only = 2131363532;

    public static int video_decoder_gl_surface_view = 2131363533;

    /**
     * view1 to view3 hold 2131363534 to 2131363536 consecutively. viewHandle follows at 2131363537
     * because 'H' sorts after the digits.
     */
    public static int view1 = 2131363534;

    public static int view2 = 2131363535;

    public static int view3 = 2131363536;

    public static int viewHandle = 2131363537;

    public static int viewItemCheckbox = 2131363538;

    public static int viewItemTitle = 2131363539;

    public static int viewMore = 2131363540;

    public static int viewMoreGroup = 2131363541;

    public static int viewRecyclerView = 2131363542;

    public static int viewSeparator = 2131363543;

    public static int viewTitle = 2131363544;

    public static int view_all_sdks = 2131363545;

    public static int view_all_vendors = 2131363546;

    public static int view_iab_illustration = 2131363547;

    /**
     * view_legal_text uses the same five suffixes as vendors_list_link, at 2131363548 to
     * 2131363552. Each one is its vendors_list_link counterpart plus 25, but only because of the
     * names that happen to sort between the two sets.
     */
    public static int view_legal_text = 2131363548;

    public static int view_legal_text_below = 2131363549;

    public static int view_legal_text_parent = 2131363550;

    public static int view_legal_text_parent_below = 2131363551;

    public static int view_legal_text_parent_below_combined = 2131363552;

    public static int view_offset_helper = 2131363553;

    public static int view_powered_by_logo = 2131363554;

    public static int view_transition = 2131363555;

    public static int view_tree_disjoint_parent = 2131363556;

    public static int view_tree_lifecycle_owner = 2131363557;

    public static int view_tree_navigation_event_dispatcher_owner = 2131363558;

    public static int view_tree_on_back_pressed_dispatcher_owner = 2131363559;

    public static int view_tree_saved_state_registry_owner = 2131363560;

    public static int view_tree_view_model_store_owner = 2131363561;

    public static int visible = 2131363562;

    public static int visible_removing_fragment_view_tag = 2131363563;

    public static int vl_header_layout = 2131363564;

    public static int vl_items = 2131363565;

    public static int vl_logo_div = 2131363566;

    public static int volume_item_container = 2131363567;

    /**
     * webView is 2131363568 and webview is 2131363571. webViewCardParent and web_view_component
     * lie between them, so the two case variants are three apart.
     */
    public static int webView = 2131363568;

    public static int webViewCardParent = 2131363569;

    public static int web_view_component = 2131363570;

    /**
     * webview, at 2131363571, sorts after web_view_component because 'v' (118) is above '_' (95).
     * webviewContainer follows at 2131363572.
     */
    public static int webview = 2131363571;

    public static int webviewContainer = 2131363572;

    public static int west = 2131363573;

    public static int when_playing = 2131363574;

    public static int wide = 2131363575;

    public static int winCheck = 2131363576;

    public static int withText = 2131363577;

    public static int with_icon = 2131363578;

    public static int withinBounds = 2131363579;

    public static int wrap = 2131363580;

    public static int wrap_content = 2131363581;

    public static int wrap_content_constrained = 2131363582;

    public static int wrapped_composition_tag = 2131363583;

    /**
     * x_left is 2131363584 and x_right is 2131363585. They are adjacent because nothing sorts
     * between the suffixes left and right.
     */
    public static int x_left = 2131363584;

    public static int x_right = 2131363585;

    /**
     * year_picker is 2131363586 and year_text is 2131363587. This is far from day_picker at
     * 2131362322 and month_picker at 2131362786.
     */
    public static int year_picker = 2131363586;

    public static int year_text = 2131363587;

    /**
     * zoom holds the largest value, 2131363588. From ALT to zoom the range covers 1797 integers;
     * those not held by any field are the holes where the values skip, so a range test also admits
     * integers that name nothing here.
     */
    public static int zoom = 2131363588;
}
