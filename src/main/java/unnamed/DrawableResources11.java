/*
 * Declares drawable resource identifiers as public static int fields, one per drawable name, for
 * code that refers to drawables by number. The class is abstract and has only static members, so
 * it is never instantiated and serves as a namespace for these values. The fields are not final,
 * so they are not compile-time constants: they cannot be used as switch case labels, and any
 * assignment elsewhere changes the value every reader sees. Values rise in declaration order but
 * with gaps, so no identifier can be derived from a neighbouring one.
 */
package unnamed;

public abstract class DrawableResources11 {
  /**
   * Each field keeps its decimal value and the same value in hexadecimal in the trailing comment,
   * for example 2131230846 and 0x7f08007e, so editing one value means editing both.
   */
  public static int abc_ab_share_pack_mtrl_alpha
      = 2131230846; // 0x7f08007e

  public static int abc_action_bar_item_background_material
      = 2131230847; // 0x7f08007f

  public static int abc_btn_borderless_material
      = 2131230848; // 0x7f080080

  public static int abc_btn_check_material
      = 2131230849; // 0x7f080081

  public static int abc_btn_check_material_anim
      = 2131230850; // 0x7f080082

  public static int abc_btn_check_to_on_mtrl_000
      = 2131230851; // 0x7f080083

  /**
   * The numeric suffixes are part of the names and not offsets: the 015 field is only one above
   * the 000 field, 2131230852 against 2131230851.
   */
  public static int abc_btn_check_to_on_mtrl_015
      = 2131230852; // 0x7f080084

  public static int abc_btn_colored_material
      = 2131230853; // 0x7f080085

  public static int abc_btn_default_mtrl_shape
      = 2131230854; // 0x7f080086

  public static int abc_btn_radio_material
      = 2131230855; // 0x7f080087

  public static int abc_btn_radio_material_anim
      = 2131230856; // 0x7f080088

  public static int abc_btn_radio_to_on_mtrl_000
      = 2131230857; // 0x7f080089

  public static int abc_btn_radio_to_on_mtrl_015
      = 2131230858; // 0x7f08008a

  /**
   * These two are also adjacent, 2131230859 and 2131230860, even though their name suffixes differ
   * by eleven.
   */
  public static int abc_btn_switch_to_on_mtrl_00001
      = 2131230859; // 0x7f08008b

  public static int abc_btn_switch_to_on_mtrl_00012
      = 2131230860; // 0x7f08008c

  public static int abc_cab_background_internal_bg
      = 2131230861; // 0x7f08008d

  public static int abc_cab_background_top_material
      = 2131230862; // 0x7f08008e

  public static int abc_cab_background_top_mtrl_alpha
      = 2131230863; // 0x7f08008f

  public static int abc_control_background_material
      = 2131230864; // 0x7f080090

  public static int abc_dialog_material_background
      = 2131230865; // 0x7f080091

  public static int abc_edit_text_material
      = 2131230866; // 0x7f080092

  public static int abc_ic_ab_back_material
      = 2131230867; // 0x7f080093

  public static int abc_ic_arrow_drop_right_black_24dp
      = 2131230868; // 0x7f080094

  public static int abc_ic_clear_material
      = 2131230869; // 0x7f080095

  public static int abc_ic_commit_search_api_mtrl_alpha
      = 2131230870; // 0x7f080096

  public static int abc_ic_go_search_api_material
      = 2131230871; // 0x7f080097

  public static int abc_ic_menu_copy_mtrl_am_alpha
      = 2131230872; // 0x7f080098

  public static int abc_ic_menu_cut_mtrl_alpha
      = 2131230873; // 0x7f080099

  public static int abc_ic_menu_overflow_material
      = 2131230874; // 0x7f08009a

  public static int abc_ic_menu_paste_mtrl_am_alpha
      = 2131230875; // 0x7f08009b

  public static int abc_ic_menu_selectall_mtrl_alpha
      = 2131230876; // 0x7f08009c

  public static int abc_ic_menu_share_mtrl_alpha
      = 2131230877; // 0x7f08009d

  public static int abc_ic_search_api_material
      = 2131230878; // 0x7f08009e

  public static int abc_ic_voice_search_api_material
      = 2131230879; // 0x7f08009f

  public static int abc_item_background_holo_dark
      = 2131230880; // 0x7f0800a0

  public static int abc_item_background_holo_light
      = 2131230881; // 0x7f0800a1

  public static int abc_list_divider_material
      = 2131230882; // 0x7f0800a2

  public static int abc_list_divider_mtrl_alpha
      = 2131230883; // 0x7f0800a3

  public static int abc_list_focused_holo
      = 2131230884; // 0x7f0800a4

  public static int abc_list_longpressed_holo
      = 2131230885; // 0x7f0800a5

  public static int abc_list_pressed_holo_dark
      = 2131230886; // 0x7f0800a6

  public static int abc_list_pressed_holo_light
      = 2131230887; // 0x7f0800a7

  public static int abc_list_selector_background_transition_holo_dark
      = 2131230888; // 0x7f0800a8

  public static int abc_list_selector_background_transition_holo_light
      = 2131230889; // 0x7f0800a9

  public static int abc_list_selector_disabled_holo_dark
      = 2131230890; // 0x7f0800aa

  public static int abc_list_selector_disabled_holo_light
      = 2131230891; // 0x7f0800ab

  public static int abc_list_selector_holo_dark
      = 2131230892; // 0x7f0800ac

  public static int abc_list_selector_holo_light
      = 2131230893; // 0x7f0800ad

  /**
   * The sequence skips 2131230894 here, jumping from 2131230893 to 2131230895, so a lookup by
   * value in this class finds no field for the skipped number.
   */
  public static int abc_menu_hardkey_panel_mtrl_mult
      = 2131230895; // 0x7f0800af

  public static int abc_popup_background_mtrl_mult
      = 2131230896; // 0x7f0800b0

  public static int abc_ratingbar_indicator_material
      = 2131230897; // 0x7f0800b1

  public static int abc_ratingbar_material
      = 2131230898; // 0x7f0800b2

  public static int abc_ratingbar_small_material
      = 2131230899; // 0x7f0800b3

  public static int abc_scrubber_control_off_mtrl_alpha
      = 2131230900; // 0x7f0800b4

  public static int abc_scrubber_control_to_pressed_mtrl_000
      = 2131230901; // 0x7f0800b5

  public static int abc_scrubber_control_to_pressed_mtrl_005
      = 2131230902; // 0x7f0800b6

  public static int abc_scrubber_primary_mtrl_alpha
      = 2131230903; // 0x7f0800b7

  public static int abc_scrubber_track_mtrl_alpha
      = 2131230904; // 0x7f0800b8

  public static int abc_seekbar_thumb_material
      = 2131230905; // 0x7f0800b9

  public static int abc_seekbar_tick_mark_material
      = 2131230906; // 0x7f0800ba

  public static int abc_seekbar_track_material
      = 2131230907; // 0x7f0800bb

  public static int abc_spinner_mtrl_am_alpha
      = 2131230908; // 0x7f0800bc

  public static int abc_spinner_textfield_background_material
      = 2131230909; // 0x7f0800bd

  public static int abc_star_black_48dp
      = 2131230910; // 0x7f0800be

  public static int abc_star_half_black_48dp
      = 2131230911; // 0x7f0800bf

  public static int abc_switch_thumb_material
      = 2131230912; // 0x7f0800c0

  public static int abc_switch_track_mtrl_alpha
      = 2131230913; // 0x7f0800c1

  public static int abc_tab_indicator_material
      = 2131230914; // 0x7f0800c2

  public static int abc_tab_indicator_mtrl_alpha
      = 2131230915; // 0x7f0800c3

  public static int abc_text_cursor_material
      = 2131230916; // 0x7f0800c4

  public static int abc_text_select_handle_left_mtrl
      = 2131230917; // 0x7f0800c5

  public static int abc_text_select_handle_middle_mtrl
      = 2131230918; // 0x7f0800c6

  public static int abc_text_select_handle_right_mtrl
      = 2131230919; // 0x7f0800c7

  public static int abc_textfield_activated_mtrl_alpha
      = 2131230920; // 0x7f0800c8

  public static int abc_textfield_default_mtrl_alpha
      = 2131230921; // 0x7f0800c9

  public static int abc_textfield_search_activated_mtrl_alpha
      = 2131230922; // 0x7f0800ca

  public static int abc_textfield_search_default_mtrl_alpha
      = 2131230923; // 0x7f0800cb

  public static int abc_textfield_search_material
      = 2131230924; // 0x7f0800cc

  /**
   * Last field in the contiguous run that starts at 2131230895; the next field jumps ahead by
   * five, to 2131230930.
   */
  public static int abc_vector_test
      = 2131230925; // 0x7f0800cd

  public static int appbar_icon_search
      = 2131230930; // 0x7f0800d2

  /**
   * The show and hide pair below is adjacent, 2131230933 and 2131230934.
   */
  public static int avd_hide_password
      = 2131230933; // 0x7f0800d5

  public static int avd_show_password
      = 2131230934; // 0x7f0800d6

  /**
   * Jumps nine values, from 2131230934 to 2131230943.
   */
  public static int black_gradient
      = 2131230943; // 0x7f0800df

  /**
   * The four checkbox fields run contiguously from 2131230951 to 2131230954, followed by the four
   * radio fields from 2131230955 to 2131230958.
   */
  public static int btn_checkbox_checked_mtrl
      = 2131230951; // 0x7f0800e7

  public static int btn_checkbox_checked_to_unchecked_mtrl_animation
      = 2131230952; // 0x7f0800e8

  public static int btn_checkbox_unchecked_mtrl
      = 2131230953; // 0x7f0800e9

  public static int btn_checkbox_unchecked_to_checked_mtrl_animation
      = 2131230954; // 0x7f0800ea

  public static int btn_radio_off_mtrl
      = 2131230955; // 0x7f0800eb

  public static int btn_radio_off_to_on_mtrl_animation
      = 2131230956; // 0x7f0800ec

  public static int btn_radio_on_mtrl
      = 2131230957; // 0x7f0800ed

  public static int btn_radio_on_to_off_mtrl_animation
      = 2131230958; // 0x7f0800ee

  public static int bug_view_background
      = 2131230959; // 0x7f0800ef

  public static int button_round_border_clear
      = 2131230960; // 0x7f0800f0

  public static int button_round_border_filled
      = 2131230961; // 0x7f0800f1

  /**
   * Last of the run that ends at 2131230962; the next field is 80 higher, at 2131231042.
   */
  public static int card_fallback_image
      = 2131230962; // 0x7f0800f2

  /**
   * The eighteen fields from here through the text light normal background one form one contiguous
   * run, 2131231043 through 2131231060, after this field at 2131231042.
   */
  public static int common_full_open_on_phone
      = 2131231042; // 0x7f080142

  public static int common_google_signin_btn_icon_dark
      = 2131231043; // 0x7f080143

  public static int common_google_signin_btn_icon_dark_focused
      = 2131231044; // 0x7f080144

  public static int common_google_signin_btn_icon_dark_normal
      = 2131231045; // 0x7f080145

  public static int common_google_signin_btn_icon_dark_normal_background
      = 2131231046; // 0x7f080146

  public static int common_google_signin_btn_icon_disabled
      = 2131231047; // 0x7f080147

  public static int common_google_signin_btn_icon_light
      = 2131231048; // 0x7f080148

  public static int common_google_signin_btn_icon_light_focused
      = 2131231049; // 0x7f080149

  public static int common_google_signin_btn_icon_light_normal
      = 2131231050; // 0x7f08014a

  public static int common_google_signin_btn_icon_light_normal_background
      = 2131231051; // 0x7f08014b

  public static int common_google_signin_btn_text_dark
      = 2131231052; // 0x7f08014c

  public static int common_google_signin_btn_text_dark_focused
      = 2131231053; // 0x7f08014d

  public static int common_google_signin_btn_text_dark_normal
      = 2131231054; // 0x7f08014e

  public static int common_google_signin_btn_text_dark_normal_background
      = 2131231055; // 0x7f08014f

  public static int common_google_signin_btn_text_disabled
      = 2131231056; // 0x7f080150

  public static int common_google_signin_btn_text_light
      = 2131231057; // 0x7f080151

  public static int common_google_signin_btn_text_light_focused
      = 2131231058; // 0x7f080152

  public static int common_google_signin_btn_text_light_normal
      = 2131231059; // 0x7f080153

  public static int common_google_signin_btn_text_light_normal_background
      = 2131231060; // 0x7f080154

  /**
   * The run stops at 2131231060 and resumes at 2131231065, skipping four values.
   */
  public static int default_dot
      = 2131231065; // 0x7f080159

  public static int design_fab_background
      = 2131231069; // 0x7f08015d

  public static int design_ic_visibility
      = 2131231070; // 0x7f08015e

  public static int design_ic_visibility_off
      = 2131231071; // 0x7f08015f

  public static int design_password_eye
      = 2131231072; // 0x7f080160

  public static int design_snackbar_background
      = 2131231073; // 0x7f080161

  /**
   * An 86-value jump from 2131231073 to 2131231159; the two fields here are adjacent, 2131231159
   * and 2131231160.
   */
  public static int family_bundle_exclusive_center
      = 2131231159; // 0x7f0801b7

  public static int family_bundle_exclusive_left_aligned
      = 2131231160; // 0x7f0801b8

  public static int gallery_card_indicator
      = 2131231167; // 0x7f0801bf

  public static int googleg_disabled_color_18
      = 2131231168; // 0x7f0801c0

  public static int googleg_standard_color_18
      = 2131231169; // 0x7f0801c1

  public static int gradient_black_3_points
      = 2131231170; // 0x7f0801c2

  /**
   * Skips 2131231171, so the grey gradient is two above the black one, 2131231172 against
   * 2131231170.
   */
  public static int gradient_grey_3_points
      = 2131231172; // 0x7f0801c4

  public static int gradient_horizontal_black_3_points
      = 2131231173; // 0x7f0801c5

  /**
   * The six call fields are contiguous, 2131231184 to 2131231189, with each low variant one above
   * its plain variant in this table only.
   */
  public static int ic_call_answer
      = 2131231184; // 0x7f0801d0

  public static int ic_call_answer_low
      = 2131231185; // 0x7f0801d1

  public static int ic_call_answer_video
      = 2131231186; // 0x7f0801d2

  public static int ic_call_answer_video_low
      = 2131231187; // 0x7f0801d3

  public static int ic_call_decline
      = 2131231188; // 0x7f0801d4

  public static int ic_call_decline_low
      = 2131231189; // 0x7f0801d5

  public static int ic_chevron_right
      = 2131231192; // 0x7f0801d8

  public static int ic_clock_black_24dp
      = 2131231194; // 0x7f0801da

  public static int ic_close_small
      = 2131231195; // 0x7f0801db

  /**
   * Sits alone between two large jumps, 38 above 2131231195 and 143 below the next field.
   */
  public static int ic_keyboard_black_24dp
      = 2131231233; // 0x7f080201

  /**
   * The largest jump in the table, from 2131231233 to 2131231376, 143 values.
   */
  public static int ic_mtrl_checked_circle
      = 2131231376; // 0x7f080290

  public static int ic_mtrl_chip_checked_black
      = 2131231377; // 0x7f080291

  public static int ic_mtrl_chip_checked_circle
      = 2131231378; // 0x7f080292

  public static int ic_mtrl_chip_close_circle
      = 2131231379; // 0x7f080293

  /**
   * The backward and forward pair is adjacent, 2131231388 and 2131231389.
   */
  public static int ic_single_backward
      = 2131231388; // 0x7f08029c

  public static int ic_single_forward
      = 2131231389; // 0x7f08029d

  public static int icon_add
      = 2131231409; // 0x7f0802b1

  public static int icon_arrow_back
      = 2131231413; // 0x7f0802b5

  public static int icon_arrow_back_with_background
      = 2131231414; // 0x7f0802b6

  public static int icon_arrow_down
      = 2131231415; // 0x7f0802b7

  public static int icon_arrow_forward
      = 2131231416; // 0x7f0802b8

  public static int icon_arrow_right
      = 2131231417; // 0x7f0802b9

  public static int icon_arrow_up
      = 2131231418; // 0x7f0802ba

  public static int icon_article
      = 2131231419; // 0x7f0802bb

  public static int icon_bookmark
      = 2131231422; // 0x7f0802be

  public static int icon_bookmark_verts
      = 2131231425; // 0x7f0802c1

  public static int icon_bookmarked
      = 2131231426; // 0x7f0802c2

  public static int icon_bookmarked_verts
      = 2131231427; // 0x7f0802c3

  public static int icon_camera
      = 2131231429; // 0x7f0802c5

  public static int icon_check
      = 2131231431; // 0x7f0802c7

  public static int icon_check_circle
      = 2131231432; // 0x7f0802c8

  public static int icon_check_circle_v2
      = 2131231433; // 0x7f0802c9

  public static int icon_checkbox_active
      = 2131231435; // 0x7f0802cb

  public static int icon_checkbox_resting
      = 2131231436; // 0x7f0802cc

  public static int icon_chevron
      = 2131231437; // 0x7f0802cd

  public static int icon_chevron_down
      = 2131231438; // 0x7f0802ce

  /**
   * Not adjacent to the other chevron fields: 2131231441 against 2131231437 and 2131231438.
   */
  public static int icon_chevron_right
      = 2131231441; // 0x7f0802d1

  public static int icon_close
      = 2131231447; // 0x7f0802d7

  public static int icon_closed_captioning_filled
      = 2131231451; // 0x7f0802db

  public static int icon_closed_captioning_outlined
      = 2131231454; // 0x7f0802de

  public static int icon_delete
      = 2131231461; // 0x7f0802e5

  public static int icon_disney_logo_2024
      = 2131231464; // 0x7f0802e8

  public static int icon_download
      = 2131231466; // 0x7f0802ea

  public static int icon_download_cancel
      = 2131231467; // 0x7f0802eb

  public static int icon_download_progress
      = 2131231470; // 0x7f0802ee

  public static int icon_download_success
      = 2131231471; // 0x7f0802ef

  public static int icon_downloaded
      = 2131231472; // 0x7f0802f0

  public static int icon_election_party
      = 2131231474; // 0x7f0802f2

  public static int icon_ellipsis
      = 2131231475; // 0x7f0802f3

  public static int icon_enter_pip
      = 2131231476; // 0x7f0802f4

  public static int icon_envelop
      = 2131231477; // 0x7f0802f5

  public static int icon_error
      = 2131231478; // 0x7f0802f6

  public static int icon_filter
      = 2131231479; // 0x7f0802f7

  public static int icon_follow_selected
      = 2131231481; // 0x7f0802f9

  public static int icon_follow_unselected
      = 2131231482; // 0x7f0802fa

  public static int icon_fullscreen_enter
      = 2131231484; // 0x7f0802fc

  public static int icon_fullscreen_exit
      = 2131231485; // 0x7f0802fd

  public static int icon_gallery
      = 2131231486; // 0x7f0802fe

  public static int icon_gallery_feed
      = 2131231487; // 0x7f0802ff

  public static int icon_gallery_unavailable
      = 2131231488; // 0x7f080300

  public static int icon_gallery_unavailable_sized
      = 2131231489; // 0x7f080301

  public static int icon_grid
      = 2131231490; // 0x7f080302

  public static int icon_grid_active
      = 2131231491; // 0x7f080303

  public static int icon_handle
      = 2131231492; // 0x7f080304

  /**
   * The home group is uneven: the selected field is one above the plain field, 2131231494, while
   * the unselected field is at 2131231498.
   */
  public static int icon_home
      = 2131231493; // 0x7f080305

  public static int icon_home_selected
      = 2131231494; // 0x7f080306

  public static int icon_home_unselected
      = 2131231498; // 0x7f08030a

  public static int icon_info_circle
      = 2131231501; // 0x7f08030d

  public static int icon_library
      = 2131231503; // 0x7f08030f

  /**
   * Unlike home, these selected and unselected fields are adjacent, 2131231504 and 2131231505, as
   * are the magazine and search pairs below.
   */
  public static int icon_library_selected
      = 2131231504; // 0x7f080310

  public static int icon_library_unselected
      = 2131231505; // 0x7f080311

  public static int icon_list_active
      = 2131231506; // 0x7f080312

  public static int icon_live_badge
      = 2131231512; // 0x7f080318

  public static int icon_live_badge_v2
      = 2131231513; // 0x7f080319

  public static int icon_live_ellipse
      = 2131231514; // 0x7f08031a

  public static int icon_live_player
      = 2131231515; // 0x7f08031b

  public static int icon_live_pulse
      = 2131231516; // 0x7f08031c

  public static int icon_live_pulse_dark
      = 2131231517; // 0x7f08031d

  public static int icon_loading
      = 2131231518; // 0x7f08031e

  public static int icon_magazine
      = 2131231520; // 0x7f080320

  public static int icon_magazine_selected
      = 2131231521; // 0x7f080321

  public static int icon_magazine_unselected
      = 2131231522; // 0x7f080322

  public static int icon_media_unavailable
      = 2131231525; // 0x7f080325

  public static int icon_minus_circle
      = 2131231526; // 0x7f080326

  public static int icon_more
      = 2131231527; // 0x7f080327

  public static int icon_mute
      = 2131231528; // 0x7f080328

  public static int icon_muted
      = 2131231530; // 0x7f08032a

  public static int icon_notch
      = 2131231534; // 0x7f08032e

  public static int icon_offline
      = 2131231536; // 0x7f080330

  /**
   * Pause and its sharp variant differ by two, 2131231544 and 2131231546, while play and its sharp
   * variant below differ by three, 2131231557 and 2131231560.
   */
  public static int icon_pause
      = 2131231544; // 0x7f080338

  public static int icon_pause_sharp
      = 2131231546; // 0x7f08033a

  public static int icon_photo
      = 2131231548; // 0x7f08033c

  public static int icon_photo_feed
      = 2131231550; // 0x7f08033e

  public static int icon_photo_unavailable
      = 2131231551; // 0x7f08033f

  public static int icon_photo_unavailable_sized
      = 2131231552; // 0x7f080340

  public static int icon_play
      = 2131231557; // 0x7f080345

  public static int icon_play_sharp
      = 2131231560; // 0x7f080348

  public static int icon_play_unavailable
      = 2131231561; // 0x7f080349

  public static int icon_print_edition
      = 2131231567; // 0x7f08034f

  public static int icon_radio_button_checked
      = 2131231572; // 0x7f080354

  public static int icon_radio_button_unchecked
      = 2131231573; // 0x7f080355

  public static int icon_reader_fullpage
      = 2131231575; // 0x7f080357

  public static int icon_reader_smart_panel
      = 2131231576; // 0x7f080358

  public static int icon_reader_toc_indicator
      = 2131231577; // 0x7f080359

  public static int icon_replay
      = 2131231578; // 0x7f08035a

  public static int icon_report_issue
      = 2131231580; // 0x7f08035c

  public static int icon_retry
      = 2131231581; // 0x7f08035d

  public static int icon_retry_inverse
      = 2131231582; // 0x7f08035e

  public static int icon_search
      = 2131231587; // 0x7f080363

  public static int icon_search_selected
      = 2131231588; // 0x7f080364

  public static int icon_search_unselected
      = 2131231589; // 0x7f080365

  public static int icon_settings
      = 2131231590; // 0x7f080366

  public static int icon_share
      = 2131231592; // 0x7f080368

  public static int icon_share_verts
      = 2131231593; // 0x7f080369

  public static int icon_share_with_background
      = 2131231594; // 0x7f08036a

  public static int icon_skip_backward
      = 2131231595; // 0x7f08036b

  public static int icon_skip_backward_30s
      = 2131231596; // 0x7f08036c

  public static int icon_skip_forward
      = 2131231597; // 0x7f08036d

  public static int icon_skip_forward_30s
      = 2131231598; // 0x7f08036e

  public static int icon_skip_next
      = 2131231599; // 0x7f08036f

  public static int icon_skip_previous
      = 2131231600; // 0x7f080370

  public static int icon_sort
      = 2131231602; // 0x7f080372

  public static int icon_stop
      = 2131231606; // 0x7f080376

  public static int icon_success_active
      = 2131231607; // 0x7f080377

  public static int icon_success_resting
      = 2131231608; // 0x7f080378

  public static int icon_sync
      = 2131231609; // 0x7f080379

  public static int icon_unified_add
      = 2131231610; // 0x7f08037a

  public static int icon_unified_check
      = 2131231611; // 0x7f08037b

  /**
   * Unmuted is at 2131231612, while muted is far below at 2131231530, so the two states are not
   * paired by value.
   */
  public static int icon_unmuted
      = 2131231612; // 0x7f08037c

  public static int icon_verts
      = 2131231615; // 0x7f08037f

  public static int icon_video_camera
      = 2131231617; // 0x7f080381

  public static int icon_view_by
      = 2131231618; // 0x7f080382

  public static int image_fallback
      = 2131231630; // 0x7f08038e

  public static int image_placeholder
      = 2131231632; // 0x7f080390

  public static int loading_shimmer
      = 2131231646; // 0x7f08039e

  /**
   * The ten fields from here through the menu arrow up one run contiguously, 2131231661 to
   * 2131231670.
   */
  public static int material_cursor_drawable
      = 2131231661; // 0x7f0803ad

  public static int material_ic_calendar_black_24dp
      = 2131231662; // 0x7f0803ae

  public static int material_ic_clear_black_24dp
      = 2131231663; // 0x7f0803af

  public static int material_ic_edit_black_24dp
      = 2131231664; // 0x7f0803b0

  public static int material_ic_keyboard_arrow_left_black_24dp
      = 2131231665; // 0x7f0803b1

  public static int material_ic_keyboard_arrow_next_black_24dp
      = 2131231666; // 0x7f0803b2

  public static int material_ic_keyboard_arrow_previous_black_24dp
      = 2131231667; // 0x7f0803b3

  public static int material_ic_keyboard_arrow_right_black_24dp
      = 2131231668; // 0x7f0803b4

  public static int material_ic_menu_arrow_down_black_24dp
      = 2131231669; // 0x7f0803b5

  public static int material_ic_menu_arrow_up_black_24dp
      = 2131231670; // 0x7f0803b6

  /**
   * Jumps 42 values, from 2131231670 to 2131231712.
   */
  public static int mtrl_dialog_background
      = 2131231712; // 0x7f0803e0

  public static int mtrl_dropdown_arrow
      = 2131231713; // 0x7f0803e1

  public static int mtrl_ic_arrow_drop_down
      = 2131231714; // 0x7f0803e2

  public static int mtrl_ic_arrow_drop_up
      = 2131231715; // 0x7f0803e3

  public static int mtrl_ic_cancel
      = 2131231716; // 0x7f0803e4

  public static int mtrl_ic_error
      = 2131231720; // 0x7f0803e8

  public static int mtrl_navigation_bar_item_background
      = 2131231722; // 0x7f0803ea

  public static int mtrl_popupmenu_background
      = 2131231723; // 0x7f0803eb

  public static int mtrl_tabs_default_indicator
      = 2131231737; // 0x7f0803f9

  public static int navigation_empty_icon
      = 2131231744; // 0x7f080400

  public static int notification_action_background
      = 2131231746; // 0x7f080402

  public static int notification_bg
      = 2131231747; // 0x7f080403

  public static int notification_bg_low
      = 2131231748; // 0x7f080404

  public static int notification_bg_low_normal
      = 2131231749; // 0x7f080405

  public static int notification_bg_low_pressed
      = 2131231750; // 0x7f080406

  public static int notification_bg_normal
      = 2131231751; // 0x7f080407

  public static int notification_bg_normal_pressed
      = 2131231752; // 0x7f080408

  public static int notification_icon_background
      = 2131231754; // 0x7f08040a

  /**
   * The four notification icon fields are contiguous, 2131231755 to 2131231758.
   */
  public static int notification_icon_pause
      = 2131231755; // 0x7f08040b

  public static int notification_icon_play
      = 2131231756; // 0x7f08040c

  public static int notification_icon_skip_backward_30s
      = 2131231757; // 0x7f08040d

  public static int notification_icon_skip_forward_30s
      = 2131231758; // 0x7f08040e

  public static int notification_oversize_large_icon_bg
      = 2131231759; // 0x7f08040f

  public static int notification_small_icon
      = 2131231760; // 0x7f080410

  public static int notification_template_icon_bg
      = 2131231761; // 0x7f080411

  public static int notification_template_icon_low_bg
      = 2131231762; // 0x7f080412

  public static int notification_tile_bg
      = 2131231763; // 0x7f080413

  public static int notify_panel_notification_icon_bg
      = 2131231765; // 0x7f080415

  public static int placeholder_animation
      = 2131231803; // 0x7f08043b

  public static int places_ic_clear
      = 2131231805; // 0x7f08043d

  public static int places_ic_search
      = 2131231806; // 0x7f08043e

  public static int powered_by_google_dark
      = 2131231812; // 0x7f080444

  public static int powered_by_google_light
      = 2131231813; // 0x7f080445

  /**
   * This pair is adjacent, 2131231816 and 2131231817, like the pair at 2131231159 and 2131231160.
   */
  public static int premium_exclusive_center
      = 2131231816; // 0x7f080448

  public static int premium_exclusive_left_aligned
      = 2131231817; // 0x7f080449

  /**
   * A 67-value jump, from 2131231817 to 2131231884.
   */
  public static int selected_dot
      = 2131231884; // 0x7f08048c

  public static int subscriber_exclusive_badge_background
      = 2131231896; // 0x7f080498

  public static int subscriber_exclusive_center
      = 2131231897; // 0x7f080499

  /**
   * Two above the center field, 2131231899 against 2131231897, unlike the other center and
   * left-aligned pairs, which are adjacent.
   */
  public static int subscriber_exclusive_left_aligned
      = 2131231899; // 0x7f08049b

  public static int tooltip_frame_dark
      = 2131231904; // 0x7f0804a0

  /**
   * Last field. The table spans 2131230846 to 2131231905, 1060 values, but holds only 314 fields,
   * so 746 values in that span have no field here.
   */
  public static int tooltip_frame_light
      = 2131231905; // 0x7f0804a1
}
