/*
 * Holds a table of named int style identifiers in one abstract class whose every member is a
 * public static int field, with no methods and no instance state. Callers read a field by class
 * name, for example StyleResourceIds2.Theme_AppCompat, and pass the number on. Nothing here looks
 * a value up by name or checks it. Values run from 2132017152 to 2132019055, a span of 1904
 * numbers for 1115 fields, so many numbers in that span belong to no field. Every field is
 * assigned during the class's static initialization, in declaration order, the first time any
 * field is read or written.
 */
package unnamed;

/** Style resource identifiers. */
public abstract class StyleResourceIds2 {
	
		
		/**
		 * Smallest value in the table, 2132017152. The field is public, static and not final, so
		 * it is not a constant variable. Other classes read it at run time instead of having the
		 * number copied in, and neither it nor any sibling can appear as a switch case label.
		 * Branch on these values with if chains or a map instead.
		 */
		public static int AlertDialog_AppCompat  = 2132017152;
		/**
		 * One above its predecessor. Neighbouring fields often differ by one, but no identifier
		 * should be derived from another by arithmetic. Adding 2 to AlertDialog_AppCompat gives
		 * Animation_AppCompat_Dialog here, yet the same step from
		 * Animation_Design_BottomSheetDialog, 2132017157 + 2 = 2132017159, lands on a number that
		 * no field holds.
		 */
		public static int AlertDialog_AppCompat_Light  = 2132017153;
		/**
		 * None of these fields is final, so any class can assign this one or any other a new
		 * number. After such a write, later reads on the same thread see the new value. A reader
		 * on another thread is guaranteed to see it only through synchronization or another
		 * happens-before edge.
		 */
		public static int Animation_AppCompat_Dialog  = 2132017154;
		/**
		 * The values set by these initializers are visible to every thread once class
		 * initialization completes, because the JVM's class initialization lock orders those
		 * writes before any use from another thread.
		 */
		public static int Animation_AppCompat_DropDownUp  = 2132017155;
		/**
		 * Reading any field, including this one, starts initialization of the whole class if it
		 * has not already run. The first read therefore assigns all 1115 fields in declaration
		 * order before it returns.
		 */
		public static int Animation_AppCompat_Tooltip  = 2132017156;
		/**
		 * Value 2132017157. The next field holds 2132017162, so the numbers 2132017158 to
		 * 2132017161 belong to no field in this class. Code that maps a number back to a name must
		 * treat such numbers as unknown, not as the nearest neighbour.
		 */
		public static int Animation_Design_BottomSheetDialog  = 2132017157;
		/**
		 * Differs from Animation_Design_BottomSheetDialog only in a middle word and holds a
		 * different number, 2132017162 against 2132017157. Callers must pick by the exact name.
		 */
		public static int Animation_MaterialComponents_BottomSheetDialog  = 2132017162;
		/**
		 * The AppThemeDtci fields run from here, 2132017163, to AppThemeDtci_WelcomeScreenActivity
		 * at 2132017205. Shared prefixes carry no meaning in the code: AppThemeDtci_Dark and
		 * AppThemeDtci_Dark_BrowseEntityLead are two independent ints, and changing one leaves the
		 * other untouched.
		 */
		public static int AppThemeDtci  = 2132017163;
		/**
		 * The class is abstract and declares no constructor, so it cannot be created with new. A
		 * subclass could be instantiated, and a subclass field with the same name would hide the
		 * field here rather than replace it.
		 */
		public static int AppThemeDtci_ArticleEntityActivity  = 2132017164;
		public static int AppThemeDtci_BlogLayoutActivity  = 2132017165;
		/**
		 * Reflection over these fields, for instance through Class.getFields, returns them in an
		 * order the Java API does not specify. A name-to-number map built that way must be keyed
		 * by name, not by position.
		 */
		public static int AppThemeDtci_Dark  = 2132017166;
		public static int AppThemeDtci_Dark_BrowseEntityLead  = 2132017167;
		public static int AppThemeDtci_EntityLayoutActivity  = 2132017168;
		/**
		 * Holds 2132017170 while the field above holds 2132017168, and no field here holds
		 * 2132017169. The count of fields between two names therefore does not equal the
		 * difference of their values.
		 */
		public static int AppThemeDtci_EntitySelectionActivity  = 2132017170;
		/**
		 * Two numbers, 2132017171 and 2132017172, are skipped before this 2132017173. Between
		 * AppThemeDtci_EntityLayoutActivity and this field the values differ by 5, though only one
		 * field sits between them.
		 */
		public static int AppThemeDtci_FullScreenAudioPlayerActivity  = 2132017173;
		public static int AppThemeDtci_FullyTransparent  = 2132017174;
		public static int AppThemeDtci_Home  = 2132017175;
		/**
		 * Skips 2132017176: AppThemeDtci_Home is 2132017175 and this field is 2132017177.
		 */
		public static int AppThemeDtci_HomeActivity  = 2132017177;
		public static int AppThemeDtci_HomeAlertsActivity  = 2132017178;
		public static int AppThemeDtci_InlineCard  = 2132017179;
		public static int AppThemeDtci_IssueArchiveActivity  = 2132017180;
		public static int AppThemeDtci_IssueViewerTableOfContents  = 2132017181;
		public static int AppThemeDtci_IssueViewerTheme  = 2132017182;
		public static int AppThemeDtci_LocationActivity  = 2132017183;
		public static int AppThemeDtci_ManageInterestsActivity  = 2132017184;
		/**
		 * Value 2132017187 follows 2132017184 on the line above, and neither 2132017185 nor
		 * 2132017186 has a field.
		 */
		public static int AppThemeDtci_PodcastEntityActivity  = 2132017187;
		public static int AppThemeDtci_RadarWebViewActivity  = 2132017188;
		/**
		 * Follows 2132017188 with 2132017190, so no field in this class uses 2132017189.
		 */
		public static int AppThemeDtci_SearchBrowseFragment  = 2132017190;
		public static int AppThemeDtci_SearchResultsActivity  = 2132017191;
		public static int AppThemeDtci_SettingsActivity  = 2132017192;
		public static int AppThemeDtci_SettingsButton  = 2132017193;
		public static int AppThemeDtci_ShowEntityActivity  = 2132017194;
		public static int AppThemeDtci_SoftwareLicenseStyle  = 2132017195;
		public static int AppThemeDtci_TopicEntityLayoutActivity  = 2132017197;
		/**
		 * AppThemeDtci_Transparent and the three fields below share a prefix and hold the
		 * consecutive values 2132017198 to 2132017201. Each is still read and reassigned
		 * separately.
		 */
		public static int AppThemeDtci_Transparent  = 2132017198;
		public static int AppThemeDtci_Transparent_Dark  = 2132017199;
		public static int AppThemeDtci_Transparent_ImageViewer  = 2132017200;
		public static int AppThemeDtci_Transparent_Viewer  = 2132017201;
		/**
		 * Jumps from 2132017201 to 2132017203, passing over 2132017202.
		 */
		public static int AppThemeDtci_WeatherLayoutFragment  = 2132017203;
		public static int AppThemeDtci_WeatherWebViewActivity  = 2132017204;
		public static int AppThemeDtci_WelcomeScreenActivity  = 2132017205;
		/**
		 * The AudioPlayer fields start here at 2132017206 and have gaps between them. 2132017207
		 * and 2132017208 fall between this field and AudioPlayerErrorTitleText, and 2132017212
		 * falls between the SecondaryTitleText and Thumbnail entries.
		 */
		public static int AudioPlayerErrorButton  = 2132017206;
		public static int AudioPlayerErrorTitleText  = 2132017209;
		public static int AudioPlayerScreen  = 2132017210;
		public static int AudioPlayerSecondaryTitleText  = 2132017211;
		public static int AudioPlayerThumbnail  = 2132017213;
		public static int AudioPlayerTimeText  = 2132017214;
		/**
		 * 2132017215 is skipped before this 2132017216, between AudioPlayerTimeText and
		 * Badge_Base.
		 */
		public static int Badge_Base  = 2132017216;
		public static int BannerCard  = 2132017217;
		/**
		 * The Base_ group begins here at 2132017218 and ends with
		 * Base_v27_Theme_SplashScreen_Light at 2132017502. Inside it, listing order and numeric
		 * order part ways in several places, so a binary search by value over the fields in
		 * listing order would give wrong answers.
		 */
		public static int Base_AlertDialog_AppCompat  = 2132017218;
		public static int Base_AlertDialog_AppCompat_Light  = 2132017219;
		public static int Base_Animation_AppCompat_Dialog  = 2132017220;
		public static int Base_Animation_AppCompat_DropDownUp  = 2132017221;
		public static int Base_Animation_AppCompat_Tooltip  = 2132017222;
		public static int Base_AppThemeDtci_SoftwareLicenseStyle  = 2132017223;
		public static int Base_CardView  = 2132017224;
		/**
		 * Listed before Base_DialogWindowTitle_AppCompat yet holds the larger number, 2132017226
		 * against 2132017225. The listing compares 'B' (code 66) with '_' (code 95) and puts this
		 * name first, while the values put the underscore name first.
		 */
		public static int Base_DialogWindowTitleBackground_AppCompat  = 2132017226;
		/**
		 * One below the field above. This is the only drop among the Base_ fields from
		 * Base_AlertDialog_AppCompat down to
		 * Base_MaterialAlertDialog_MaterialComponents_Title_Text.
		 */
		public static int Base_DialogWindowTitle_AppCompat  = 2132017225;
		public static int Base_IssueViewerTableOfContents  = 2132017227;
		public static int Base_MaterialAlertDialog_MaterialComponents_Title_Icon  = 2132017228;
		public static int Base_MaterialAlertDialog_MaterialComponents_Title_Panel  = 2132017229;
		public static int Base_MaterialAlertDialog_MaterialComponents_Title_Text  = 2132017230;
		/**
		 * The Base_TextAppearance_AppCompat fields hold a contiguous block, 2132017231 through
		 * 2132017275, rising by one per line in listing order: 45 fields for 45 numbers.
		 */
		public static int Base_TextAppearance_AppCompat  = 2132017231;
		public static int Base_TextAppearance_AppCompat_Body1  = 2132017232;
		public static int Base_TextAppearance_AppCompat_Body2  = 2132017233;
		public static int Base_TextAppearance_AppCompat_Button  = 2132017234;
		public static int Base_TextAppearance_AppCompat_Caption  = 2132017235;
		public static int Base_TextAppearance_AppCompat_Display1  = 2132017236;
		public static int Base_TextAppearance_AppCompat_Display2  = 2132017237;
		public static int Base_TextAppearance_AppCompat_Display3  = 2132017238;
		public static int Base_TextAppearance_AppCompat_Display4  = 2132017239;
		public static int Base_TextAppearance_AppCompat_Headline  = 2132017240;
		public static int Base_TextAppearance_AppCompat_Inverse  = 2132017241;
		public static int Base_TextAppearance_AppCompat_Large  = 2132017242;
		public static int Base_TextAppearance_AppCompat_Large_Inverse  = 2132017243;
		public static int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large  = 2132017244;
		public static int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small  = 2132017245;
		public static int Base_TextAppearance_AppCompat_Medium  = 2132017246;
		public static int Base_TextAppearance_AppCompat_Medium_Inverse  = 2132017247;
		public static int Base_TextAppearance_AppCompat_Menu  = 2132017248;
		public static int Base_TextAppearance_AppCompat_SearchResult  = 2132017249;
		public static int Base_TextAppearance_AppCompat_SearchResult_Subtitle  = 2132017250;
		public static int Base_TextAppearance_AppCompat_SearchResult_Title  = 2132017251;
		public static int Base_TextAppearance_AppCompat_Small  = 2132017252;
		public static int Base_TextAppearance_AppCompat_Small_Inverse  = 2132017253;
		public static int Base_TextAppearance_AppCompat_Subhead  = 2132017254;
		public static int Base_TextAppearance_AppCompat_Subhead_Inverse  = 2132017255;
		public static int Base_TextAppearance_AppCompat_Title  = 2132017256;
		public static int Base_TextAppearance_AppCompat_Title_Inverse  = 2132017257;
		public static int Base_TextAppearance_AppCompat_Tooltip  = 2132017258;
		public static int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu  = 2132017259;
		public static int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle  = 2132017260;
		public static int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse  = 2132017261;
		public static int Base_TextAppearance_AppCompat_Widget_ActionBar_Title  = 2132017262;
		public static int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse  = 2132017263;
		public static int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle  = 2132017264;
		public static int Base_TextAppearance_AppCompat_Widget_ActionMode_Title  = 2132017265;
		public static int Base_TextAppearance_AppCompat_Widget_Button  = 2132017266;
		public static int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored  = 2132017267;
		public static int Base_TextAppearance_AppCompat_Widget_Button_Colored  = 2132017268;
		public static int Base_TextAppearance_AppCompat_Widget_Button_Inverse  = 2132017269;
		public static int Base_TextAppearance_AppCompat_Widget_DropDownItem  = 2132017270;
		public static int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header  = 2132017271;
		public static int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large  = 2132017272;
		public static int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small  = 2132017273;
		public static int Base_TextAppearance_AppCompat_Widget_Switch  = 2132017274;
		public static int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem  = 2132017275;
		/**
		 * Base_TextAppearance_MaterialComponents_Badge is 2132017277, so 2132017276 is skipped
		 * after the AppCompat text appearance block.
		 */
		public static int Base_TextAppearance_MaterialComponents_Badge  = 2132017277;
		public static int Base_TextAppearance_MaterialComponents_Button  = 2132017278;
		public static int Base_TextAppearance_MaterialComponents_Headline6  = 2132017279;
		public static int Base_TextAppearance_MaterialComponents_Subtitle2  = 2132017280;
		/**
		 * The Base_TextAppearance_Widget fields close this numeric run at 2132017283. The next
		 * numbers, from 2132017284, belong to the Base_Theme_ fields listed lower down, not to the
		 * ThemeOverlay fields directly below.
		 */
		public static int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item  = 2132017281;
		public static int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle  = 2132017282;
		public static int Base_TextAppearance_Widget_AppCompat_Toolbar_Title  = 2132017283;
		/**
		 * Base_ThemeOverlay_ names are listed before Base_Theme_ names because 'O' (code 79) is
		 * below '_' (code 95). Their values, from 2132017332 up, are still higher than every
		 * Base_Theme_ value, which runs from 2132017284 to 2132017331.
		 */
		public static int Base_ThemeOverlay_AppCompat  = 2132017332;
		public static int Base_ThemeOverlay_AppCompat_ActionBar  = 2132017333;
		public static int Base_ThemeOverlay_AppCompat_Dark  = 2132017334;
		public static int Base_ThemeOverlay_AppCompat_Dark_ActionBar  = 2132017335;
		public static int Base_ThemeOverlay_AppCompat_Dialog  = 2132017336;
		public static int Base_ThemeOverlay_AppCompat_Dialog_Alert  = 2132017337;
		/**
		 * Last of the AppCompat overlays, at 2132017338. The MaterialComponents overlays that
		 * follow start at 2132017344, leaving 2132017339 to 2132017343 without a field.
		 */
		public static int Base_ThemeOverlay_AppCompat_Light  = 2132017338;
		public static int Base_ThemeOverlay_MaterialComponents_Dialog  = 2132017344;
		public static int Base_ThemeOverlay_MaterialComponents_Dialog_Alert  = 2132017345;
		public static int Base_ThemeOverlay_MaterialComponents_Dialog_Alert_Framework  = 2132017346;
		public static int Base_ThemeOverlay_MaterialComponents_Light_Dialog_Alert_Framework  = 2132017347;
		public static int Base_ThemeOverlay_MaterialComponents_MaterialAlertDialog  = 2132017348;
		/**
		 * Lowest Base_Theme_ value, 2132017284. That is exactly one past
		 * Base_TextAppearance_Widget_AppCompat_Toolbar_Title, which is listed above the
		 * ThemeOverlay block.
		 */
		public static int Base_Theme_AppCompat  = 2132017284;
		public static int Base_Theme_AppCompat_CompactMenu  = 2132017285;
		public static int Base_Theme_AppCompat_Dialog  = 2132017286;
		/**
		 * DialogWhenLarge is listed before the Dialog_ variants but holds 2132017290, the highest
		 * of the five Base_Theme_AppCompat_Dialog fields. The Alert, FixedSize and MinWidth
		 * entries below hold 2132017287 to 2132017289.
		 */
		public static int Base_Theme_AppCompat_DialogWhenLarge  = 2132017290;
		public static int Base_Theme_AppCompat_Dialog_Alert  = 2132017287;
		public static int Base_Theme_AppCompat_Dialog_FixedSize  = 2132017288;
		public static int Base_Theme_AppCompat_Dialog_MinWidth  = 2132017289;
		public static int Base_Theme_AppCompat_Light  = 2132017291;
		public static int Base_Theme_AppCompat_Light_DarkActionBar  = 2132017292;
		public static int Base_Theme_AppCompat_Light_Dialog  = 2132017293;
		/**
		 * Same split as in the non-Light block: 2132017297 here, then 2132017294 to 2132017296 for
		 * the Light Dialog_ variants below.
		 */
		public static int Base_Theme_AppCompat_Light_DialogWhenLarge  = 2132017297;
		public static int Base_Theme_AppCompat_Light_Dialog_Alert  = 2132017294;
		public static int Base_Theme_AppCompat_Light_Dialog_FixedSize  = 2132017295;
		public static int Base_Theme_AppCompat_Light_Dialog_MinWidth  = 2132017296;
		/**
		 * Base_Theme_MaterialComponents starts at 2132017310. The twelve numbers 2132017298 to
		 * 2132017309 lie between the last Light AppCompat dialog value and this one, and no field
		 * here holds them.
		 */
		public static int Base_Theme_MaterialComponents  = 2132017310;
		public static int Base_Theme_MaterialComponents_Bridge  = 2132017311;
		public static int Base_Theme_MaterialComponents_CompactMenu  = 2132017312;
		public static int Base_Theme_MaterialComponents_Dialog  = 2132017313;
		/**
		 * Holds 2132017318, above the four Dialog_ entries below it (2132017314 to 2132017317), so
		 * the listed values drop by four on the next line.
		 */
		public static int Base_Theme_MaterialComponents_DialogWhenLarge  = 2132017318;
		public static int Base_Theme_MaterialComponents_Dialog_Alert  = 2132017314;
		public static int Base_Theme_MaterialComponents_Dialog_Bridge  = 2132017315;
		public static int Base_Theme_MaterialComponents_Dialog_FixedSize  = 2132017316;
		public static int Base_Theme_MaterialComponents_Dialog_MinWidth  = 2132017317;
		public static int Base_Theme_MaterialComponents_Light  = 2132017319;
		public static int Base_Theme_MaterialComponents_Light_Bridge  = 2132017320;
		public static int Base_Theme_MaterialComponents_Light_DarkActionBar  = 2132017321;
		public static int Base_Theme_MaterialComponents_Light_DarkActionBar_Bridge  = 2132017322;
		public static int Base_Theme_MaterialComponents_Light_Dialog  = 2132017323;
		/**
		 * 2132017328 here, then 2132017324 to 2132017327 for the Light Dialog_ variants. Like the
		 * other DialogWhenLarge entries, it is listed early but numbered last within its family.
		 */
		public static int Base_Theme_MaterialComponents_Light_DialogWhenLarge  = 2132017328;
		public static int Base_Theme_MaterialComponents_Light_Dialog_Alert  = 2132017324;
		public static int Base_Theme_MaterialComponents_Light_Dialog_Bridge  = 2132017325;
		public static int Base_Theme_MaterialComponents_Light_Dialog_FixedSize  = 2132017326;
		public static int Base_Theme_MaterialComponents_Light_Dialog_MinWidth  = 2132017327;
		/**
		 * The three Base_Theme_SplashScreen fields hold 2132017329 to 2132017331, the top of the
		 * Base_Theme_ range. The next number, 2132017332, is Base_ThemeOverlay_AppCompat, listed
		 * well above.
		 */
		public static int Base_Theme_SplashScreen  = 2132017329;
		public static int Base_Theme_SplashScreen_DayNight  = 2132017330;
		public static int Base_Theme_SplashScreen_Light  = 2132017331;
		/**
		 * The Base_V14_ThemeOverlay_ fields, 2132017368 to 2132017371, are listed before the
		 * Base_V14_Theme_ fields but numbered after them. 2132017366 and 2132017367 lie between
		 * the two groups with no field.
		 */
		public static int Base_V14_ThemeOverlay_MaterialComponents_BottomSheetDialog  = 2132017368;
		public static int Base_V14_ThemeOverlay_MaterialComponents_Dialog  = 2132017369;
		public static int Base_V14_ThemeOverlay_MaterialComponents_Dialog_Alert  = 2132017370;
		public static int Base_V14_ThemeOverlay_MaterialComponents_MaterialAlertDialog  = 2132017371;
		/**
		 * Base_V14_Theme_ values run from 2132017357 to 2132017365. The eight numbers 2132017349
		 * to 2132017356, just past the last Base_ThemeOverlay value, have no field here.
		 */
		public static int Base_V14_Theme_MaterialComponents  = 2132017357;
		public static int Base_V14_Theme_MaterialComponents_Bridge  = 2132017358;
		public static int Base_V14_Theme_MaterialComponents_Dialog  = 2132017359;
		public static int Base_V14_Theme_MaterialComponents_Dialog_Bridge  = 2132017360;
		public static int Base_V14_Theme_MaterialComponents_Light  = 2132017361;
		public static int Base_V14_Theme_MaterialComponents_Light_Bridge  = 2132017362;
		public static int Base_V14_Theme_MaterialComponents_Light_DarkActionBar_Bridge  = 2132017363;
		public static int Base_V14_Theme_MaterialComponents_Light_Dialog  = 2132017364;
		public static int Base_V14_Theme_MaterialComponents_Light_Dialog_Bridge  = 2132017365;
		/**
		 * Listed first among the V21 fields but numbered 2132017381, after all eight
		 * Base_V21_Theme_ fields (2132017373 to 2132017380). 2132017372 sits before them with no
		 * field.
		 */
		public static int Base_V21_ThemeOverlay_AppCompat_Dialog  = 2132017381;
		/**
		 * 2132017384 follows 2132017381 in value, and 2132017382 and 2132017383 have no field.
		 */
		public static int Base_V21_ThemeOverlay_MaterialComponents_BottomSheetDialog  = 2132017384;
		public static int Base_V21_Theme_AppCompat  = 2132017373;
		public static int Base_V21_Theme_AppCompat_Dialog  = 2132017374;
		public static int Base_V21_Theme_AppCompat_Light  = 2132017375;
		public static int Base_V21_Theme_AppCompat_Light_Dialog  = 2132017376;
		public static int Base_V21_Theme_MaterialComponents  = 2132017377;
		public static int Base_V21_Theme_MaterialComponents_Dialog  = 2132017378;
		public static int Base_V21_Theme_MaterialComponents_Light  = 2132017379;
		public static int Base_V21_Theme_MaterialComponents_Light_Dialog  = 2132017380;
		/**
		 * The V22 and V23 fields hold 2132017385 to 2132017388 consecutively. The next used value,
		 * 2132017393 for the V26 theme, leaves four numbers unused.
		 */
		public static int Base_V22_Theme_AppCompat  = 2132017385;
		public static int Base_V22_Theme_AppCompat_Light  = 2132017386;
		public static int Base_V23_Theme_AppCompat  = 2132017387;
		public static int Base_V23_Theme_AppCompat_Light  = 2132017388;
		/**
		 * The V26 and V28 fields run from 2132017393 to 2132017397 without gaps, and the V7 group
		 * continues at 2132017398.
		 */
		public static int Base_V26_Theme_AppCompat  = 2132017393;
		public static int Base_V26_Theme_AppCompat_Light  = 2132017394;
		public static int Base_V26_Widget_AppCompat_Toolbar  = 2132017395;
		public static int Base_V28_Theme_AppCompat  = 2132017396;
		public static int Base_V28_Theme_AppCompat_Light  = 2132017397;
		/**
		 * As with V14 and V21, the V7 ThemeOverlay entry (2132017402) is listed before the V7
		 * Theme_ entries but numbered after them (2132017398 to 2132017401).
		 */
		public static int Base_V7_ThemeOverlay_AppCompat_Dialog  = 2132017402;
		public static int Base_V7_Theme_AppCompat  = 2132017398;
		public static int Base_V7_Theme_AppCompat_Dialog  = 2132017399;
		public static int Base_V7_Theme_AppCompat_Light  = 2132017400;
		public static int Base_V7_Theme_AppCompat_Light_Dialog  = 2132017401;
		/**
		 * The Base_V7_Widget fields, 2132017403 to 2132017405, lead straight into
		 * Base_Widget_AppCompat_ActionBar at 2132017406.
		 */
		public static int Base_V7_Widget_AppCompat_AutoCompleteTextView  = 2132017403;
		public static int Base_V7_Widget_AppCompat_EditText  = 2132017404;
		public static int Base_V7_Widget_AppCompat_Toolbar  = 2132017405;
		/**
		 * The Base_Widget_AppCompat_ fields and Base_Widget_Design_TabLayout fill 2132017406 to
		 * 2132017464 with no unused number: 59 fields for 59 numbers. The ButtonBar entries below
		 * still break listing order.
		 */
		public static int Base_Widget_AppCompat_ActionBar  = 2132017406;
		public static int Base_Widget_AppCompat_ActionBar_Solid  = 2132017407;
		public static int Base_Widget_AppCompat_ActionBar_TabBar  = 2132017408;
		public static int Base_Widget_AppCompat_ActionBar_TabText  = 2132017409;
		public static int Base_Widget_AppCompat_ActionBar_TabView  = 2132017410;
		public static int Base_Widget_AppCompat_ActionButton  = 2132017411;
		public static int Base_Widget_AppCompat_ActionButton_CloseMode  = 2132017412;
		public static int Base_Widget_AppCompat_ActionButton_Overflow  = 2132017413;
		public static int Base_Widget_AppCompat_ActionMode  = 2132017414;
		public static int Base_Widget_AppCompat_ActivityChooserView  = 2132017415;
		public static int Base_Widget_AppCompat_AutoCompleteTextView  = 2132017416;
		public static int Base_Widget_AppCompat_Button  = 2132017417;
		/**
		 * ButtonBar is listed before Button_Borderless because 'B' (code 66) is below '_' (code
		 * 95). It holds 2132017423, after the five Button_ variants at 2132017418 to 2132017422.
		 */
		public static int Base_Widget_AppCompat_ButtonBar  = 2132017423;
		public static int Base_Widget_AppCompat_ButtonBar_AlertDialog  = 2132017424;
		/**
		 * The value drops from 2132017424 on the line above to 2132017418 here, a step of minus
		 * six. It is the only drop inside the Base_Widget_AppCompat block.
		 */
		public static int Base_Widget_AppCompat_Button_Borderless  = 2132017418;
		public static int Base_Widget_AppCompat_Button_Borderless_Colored  = 2132017419;
		public static int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog  = 2132017420;
		public static int Base_Widget_AppCompat_Button_Colored  = 2132017421;
		public static int Base_Widget_AppCompat_Button_Small  = 2132017422;
		/**
		 * Listing and numeric order agree again from here: 2132017425 is one past
		 * Base_Widget_AppCompat_ButtonBar_AlertDialog.
		 */
		public static int Base_Widget_AppCompat_CompoundButton_CheckBox  = 2132017425;
		public static int Base_Widget_AppCompat_CompoundButton_RadioButton  = 2132017426;
		public static int Base_Widget_AppCompat_CompoundButton_Switch  = 2132017427;
		public static int Base_Widget_AppCompat_DrawerArrowToggle  = 2132017428;
		public static int Base_Widget_AppCompat_DrawerArrowToggle_Common  = 2132017429;
		public static int Base_Widget_AppCompat_DropDownItem_Spinner  = 2132017430;
		public static int Base_Widget_AppCompat_EditText  = 2132017431;
		public static int Base_Widget_AppCompat_ImageButton  = 2132017432;
		public static int Base_Widget_AppCompat_Light_ActionBar  = 2132017433;
		public static int Base_Widget_AppCompat_Light_ActionBar_Solid  = 2132017434;
		public static int Base_Widget_AppCompat_Light_ActionBar_TabBar  = 2132017435;
		public static int Base_Widget_AppCompat_Light_ActionBar_TabText  = 2132017436;
		public static int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse  = 2132017437;
		public static int Base_Widget_AppCompat_Light_ActionBar_TabView  = 2132017438;
		public static int Base_Widget_AppCompat_Light_PopupMenu  = 2132017439;
		public static int Base_Widget_AppCompat_Light_PopupMenu_Overflow  = 2132017440;
		public static int Base_Widget_AppCompat_ListMenuView  = 2132017441;
		public static int Base_Widget_AppCompat_ListPopupWindow  = 2132017442;
		public static int Base_Widget_AppCompat_ListView  = 2132017443;
		public static int Base_Widget_AppCompat_ListView_DropDown  = 2132017444;
		public static int Base_Widget_AppCompat_ListView_Menu  = 2132017445;
		public static int Base_Widget_AppCompat_PopupMenu  = 2132017446;
		public static int Base_Widget_AppCompat_PopupMenu_Overflow  = 2132017447;
		public static int Base_Widget_AppCompat_PopupWindow  = 2132017448;
		public static int Base_Widget_AppCompat_ProgressBar  = 2132017449;
		public static int Base_Widget_AppCompat_ProgressBar_Horizontal  = 2132017450;
		public static int Base_Widget_AppCompat_RatingBar  = 2132017451;
		public static int Base_Widget_AppCompat_RatingBar_Indicator  = 2132017452;
		public static int Base_Widget_AppCompat_RatingBar_Small  = 2132017453;
		public static int Base_Widget_AppCompat_SearchView  = 2132017454;
		public static int Base_Widget_AppCompat_SearchView_ActionBar  = 2132017455;
		public static int Base_Widget_AppCompat_SeekBar  = 2132017456;
		public static int Base_Widget_AppCompat_SeekBar_Discrete  = 2132017457;
		public static int Base_Widget_AppCompat_Spinner  = 2132017458;
		public static int Base_Widget_AppCompat_Spinner_Underlined  = 2132017459;
		public static int Base_Widget_AppCompat_TextView  = 2132017460;
		public static int Base_Widget_AppCompat_TextView_SpinnerItem  = 2132017461;
		public static int Base_Widget_AppCompat_Toolbar  = 2132017462;
		public static int Base_Widget_AppCompat_Toolbar_Button_Navigation  = 2132017463;
		public static int Base_Widget_Design_TabLayout  = 2132017464;
		/**
		 * Base_Widget_MaterialComponents_ starts at 2132017485. The twenty numbers 2132017465 to
		 * 2132017484, between Base_Widget_Design_TabLayout and this field, have no field here.
		 */
		public static int Base_Widget_MaterialComponents_AutoCompleteTextView  = 2132017485;
		public static int Base_Widget_MaterialComponents_CheckedTextView  = 2132017486;
		public static int Base_Widget_MaterialComponents_Chip  = 2132017487;
		/**
		 * 2132017488 is skipped between the Chip and MaterialCalendar_NavigationButton entries.
		 */
		public static int Base_Widget_MaterialComponents_MaterialCalendar_NavigationButton  = 2132017489;
		public static int Base_Widget_MaterialComponents_PopupMenu  = 2132017490;
		public static int Base_Widget_MaterialComponents_PopupMenu_ContextMenu  = 2132017491;
		public static int Base_Widget_MaterialComponents_PopupMenu_ListPopupWindow  = 2132017492;
		public static int Base_Widget_MaterialComponents_PopupMenu_Overflow  = 2132017493;
		public static int Base_Widget_MaterialComponents_Slider  = 2132017494;
		public static int Base_Widget_MaterialComponents_Snackbar  = 2132017495;
		public static int Base_Widget_MaterialComponents_TextInputEditText  = 2132017496;
		public static int Base_Widget_MaterialComponents_TextInputLayout  = 2132017497;
		public static int Base_Widget_MaterialComponents_TextView  = 2132017498;
		/**
		 * The Base_v21 and Base_v27 names start with a lowercase v (code 118), which puts them
		 * after every Base_W name in the listing. Here the numbers agree, running on from
		 * 2132017498 through 2132017499 to 2132017502.
		 */
		public static int Base_v21_Theme_SplashScreen  = 2132017499;
		public static int Base_v21_Theme_SplashScreen_Light  = 2132017500;
		public static int Base_v27_Theme_SplashScreen  = 2132017501;
		public static int Base_v27_Theme_SplashScreen_Light  = 2132017502;
		/**
		 * BottomNavigation holds 2132017503. The entries from here on have no Base_ prefix, and
		 * the first step after this one skips 2132017504.
		 */
		public static int BottomNavigation  = 2132017503;
		public static int BottomSheetShapeAppearanceOverlay  = 2132017505;
		public static int BottomTabNavTextAppearance  = 2132017506;
		/**
		 * The largest gap in the table sits before this field. BottomTabNavTextAppearance is
		 * 2132017506 and BrowseLandingCard is 2132017693, so the 186 numbers 2132017507 to
		 * 2132017692 have no field in this class. An array indexed from the lowest to the highest
		 * value would spend slots on all of them.
		 */
		public static int BrowseLandingCard  = 2132017693;
		public static int Button  = 2132017694;
		public static int Button_Blue  = 2132017695;
		public static int Button_Blue_Onboarding  = 2132017696;
		public static int Button_BottomButton  = 2132017697;
		/**
		 * CardView, CardView_Dark and CardView_Light hold 2132017698 to 2132017700. Base_CardView,
		 * further up, is a different field with its own value, 2132017224.
		 */
		public static int CardView  = 2132017698;
		public static int CardView_Dark  = 2132017699;
		public static int CardView_Light  = 2132017700;
		/**
		 * 2132017705 follows CardView_Light at 2132017700, skipping four numbers.
		 */
		public static int CastingDisplayName  = 2132017705;
		/**
		 * The ComponentFeed fields span 2132017706 to 2132017756 with scattered gaps. For example,
		 * 2132017707 is skipped before ComponentFeed_CardGroupTransparentContainer, and 2132017715
		 * to 2132017717 before ComponentFeed_FilterSortBarText.
		 */
		public static int ComponentFeed  = 2132017706;
		public static int ComponentFeed_CardGroupTransparentContainer  = 2132017708;
		public static int ComponentFeed_CondensedArticle  = 2132017709;
		public static int ComponentFeed_CondensedArticle_Headline  = 2132017710;
		public static int ComponentFeed_CondensedArticle_Icon  = 2132017711;
		public static int ComponentFeed_ContentDivider  = 2132017712;
		public static int ComponentFeed_EmptyResultsDescription  = 2132017713;
		public static int ComponentFeed_EmptyResultsTitle  = 2132017714;
		public static int ComponentFeed_FilterSortBarText  = 2132017718;
		public static int ComponentFeed_GalleryCard_HeadlineText  = 2132017719;
		public static int ComponentFeed_Header  = 2132017720;
		public static int ComponentFeed_ImmersiveCard  = 2132017721;
		public static int ComponentFeed_ImmersiveCard_Badge  = 2132017722;
		public static int ComponentFeed_ImmersiveCard_DetailTag  = 2132017723;
		public static int ComponentFeed_ImmersiveCard_Headline  = 2132017724;
		public static int ComponentFeed_ImmersiveCard_LabelText  = 2132017725;
		public static int ComponentFeed_ImmersiveCard_Parent  = 2132017726;
		public static int ComponentFeed_InlineCard  = 2132017727;
		public static int ComponentFeed_InlineCard_Badge  = 2132017728;
		public static int ComponentFeed_InlineCard_Logo  = 2132017729;
		public static int ComponentFeed_InlineCard_MediaIcon  = 2132017730;
		public static int ComponentFeed_InnerCard  = 2132017731;
		public static int ComponentFeed_InnerCard_NatGeo  = 2132017732;
		public static int ComponentFeed_InnerCard_Parent  = 2132017733;
		/**
		 * The MagazineCoverLeadCard and MagazineEntityLeadCard entries run from 2132017734 to
		 * 2132017740 without a break. Each suffix, such as _Cover_NoMargin, names its own field
		 * and value.
		 */
		public static int ComponentFeed_MagazineCoverLeadCard  = 2132017734;
		public static int ComponentFeed_MagazineCoverLeadCard_Cover  = 2132017735;
		public static int ComponentFeed_MagazineCoverLeadCard_Cover_NoMargin  = 2132017736;
		public static int ComponentFeed_MagazineEntityLeadCard  = 2132017737;
		public static int ComponentFeed_MagazineEntityLeadCard_Action  = 2132017738;
		public static int ComponentFeed_MagazineEntityLeadCard_Action_Item  = 2132017739;
		public static int ComponentFeed_MagazineEntityLeadCard_Title  = 2132017740;
		/**
		 * Jumps from 2132017740 to 2132017748, so the seven numbers between the
		 * MagazineEntityLeadCard title and this reset button have no field.
		 */
		public static int ComponentFeed_ResetFiltersButton  = 2132017748;
		public static int ComponentFeed_RoundedTopCornersContainer  = 2132017749;
		/**
		 * 2132017750 is skipped between RoundedTopCornersContainer and this SortLabel.
		 */
		public static int ComponentFeed_SortLabel  = 2132017751;
		public static int ComponentFeed_StandaloneArticle  = 2132017752;
		public static int ComponentFeed_StandaloneArticle_Description  = 2132017753;
		public static int ComponentFeed_StandaloneArticle_Description_mini  = 2132017754;
		public static int ComponentFeed_StandaloneArticle_Metadata  = 2132017755;
		public static int ComponentFeed_Text  = 2132017756;
		/**
		 * The Confirmation fields hold 2132017764 to 2132017772 consecutively, after a
		 * seven-number gap following ComponentFeed_Text (2132017756).
		 */
		public static int ConfirmationContainer  = 2132017764;
		public static int ConfirmationModalMessage_Base  = 2132017765;
		public static int ConfirmationModalMessage_Base_Branded  = 2132017766;
		public static int ConfirmationModalMessage_Base_Branded_Multiselect  = 2132017767;
		public static int ConfirmationModalNegativeButton_Base  = 2132017768;
		public static int ConfirmationModalNegativeButton_Theme  = 2132017769;
		public static int ConfirmationModalPositiveButton_Base  = 2132017770;
		public static int ConfirmationModalPositiveButton_Theme  = 2132017771;
		public static int ConfirmationModalTitle  = 2132017772;
		/**
		 * DefaultPrism is 2132017777, five above ConfirmationModalTitle. Its value has no numeric
		 * link to the Prism and PrismCard fields listed much lower.
		 */
		public static int DefaultPrism  = 2132017777;
		/**
		 * DialogWindowTheme, at 2132017780, skips 2132017778 and 2132017779.
		 */
		public static int DialogWindowTheme  = 2132017780;
		/**
		 * The Download fields run from 2132017782 to 2132017788 consecutively. 2132017781, just
		 * before them, has no field.
		 */
		public static int DownloadCheckboxTextStyle  = 2132017782;
		public static int DownloadHeadlineStyle  = 2132017783;
		public static int DownloadMessageStyle  = 2132017784;
		public static int DownloadModalNegativeBtn  = 2132017785;
		public static int DownloadModalPositiveBtn  = 2132017786;
		public static int DownloadModalPositiveBtnTheme  = 2132017787;
		public static int DownloadSubtextStyle  = 2132017788;
		/**
		 * The two EdgeToEdge dialog themes hold 2132017791 and 2132017792, and 2132017789 and
		 * 2132017790 have no field.
		 */
		public static int EdgeToEdgeFloatingDialogTheme  = 2132017791;
		public static int EdgeToEdgeFloatingDialogWindowTheme  = 2132017792;
		/**
		 * The EntitySelection fields hold 2132017799 to 2132017803, after a six-number gap from
		 * 2132017793 to 2132017798.
		 */
		public static int EntitySelectionContinueButton  = 2132017799;
		public static int EntitySelectionSkipButton  = 2132017800;
		public static int EntitySelectionSubTitle  = 2132017801;
		public static int EntitySelectionTitle  = 2132017802;
		public static int EntitySelectionTopBanner  = 2132017803;
		public static int ErrorControlsContainer  = 2132017804;
		/**
		 * ErrorViewButton is 2132017808, and 2132017805 to 2132017807 lie between it and
		 * ErrorControlsContainer.
		 */
		public static int ErrorViewButton  = 2132017808;
		/**
		 * ExoMediaButton and its seven suffixed variants hold 2132017809 to 2132017816 in listing
		 * order. Each suffix names a separate field.
		 */
		public static int ExoMediaButton  = 2132017809;
		public static int ExoMediaButton_FastForward  = 2132017810;
		public static int ExoMediaButton_Next  = 2132017811;
		public static int ExoMediaButton_Pause  = 2132017812;
		public static int ExoMediaButton_Play  = 2132017813;
		public static int ExoMediaButton_Previous  = 2132017814;
		public static int ExoMediaButton_Rewind  = 2132017815;
		public static int ExoMediaButton_VR  = 2132017816;
		/**
		 * ExoStyledControls and every field listed under it, down to
		 * ExoStyledControls_TimeText_Separator, form one unbroken run from 2132017817 to
		 * 2132017840: 24 numbers for 24 fields.
		 */
		public static int ExoStyledControls  = 2132017817;
		public static int ExoStyledControls_Button  = 2132017818;
		public static int ExoStyledControls_Button_Bottom  = 2132017819;
		public static int ExoStyledControls_Button_Bottom_AudioTrack  = 2132017820;
		public static int ExoStyledControls_Button_Bottom_CC  = 2132017821;
		public static int ExoStyledControls_Button_Bottom_FullScreen  = 2132017822;
		public static int ExoStyledControls_Button_Bottom_OverflowHide  = 2132017823;
		public static int ExoStyledControls_Button_Bottom_OverflowShow  = 2132017824;
		public static int ExoStyledControls_Button_Bottom_PlaybackSpeed  = 2132017825;
		public static int ExoStyledControls_Button_Bottom_RepeatToggle  = 2132017826;
		public static int ExoStyledControls_Button_Bottom_Settings  = 2132017827;
		public static int ExoStyledControls_Button_Bottom_Shuffle  = 2132017828;
		public static int ExoStyledControls_Button_Bottom_VR  = 2132017829;
		public static int ExoStyledControls_Button_Center  = 2132017830;
		public static int ExoStyledControls_Button_Center_FfwdWithAmount  = 2132017831;
		public static int ExoStyledControls_Button_Center_Next  = 2132017832;
		public static int ExoStyledControls_Button_Center_PlayPause  = 2132017833;
		public static int ExoStyledControls_Button_Center_Previous  = 2132017834;
		public static int ExoStyledControls_Button_Center_RewWithAmount  = 2132017835;
		public static int ExoStyledControls_TimeBar  = 2132017836;
		public static int ExoStyledControls_TimeText  = 2132017837;
		public static int ExoStyledControls_TimeText_Duration  = 2132017838;
		public static int ExoStyledControls_TimeText_Position  = 2132017839;
		public static int ExoStyledControls_TimeText_Separator  = 2132017840;
		/**
		 * The Filter fields begin at 2132017844, after 2132017841 to 2132017843. They skip again
		 * at 2132017847 to 2132017849, before FilterItemTitleTextAppearance.
		 */
		public static int FilterApplyButtonStyle  = 2132017844;
		public static int FilterCloseButtonStyle  = 2132017845;
		public static int FilterDividerStyle  = 2132017846;
		public static int FilterItemTitleTextAppearance  = 2132017850;
		public static int FilterListStyle  = 2132017851;
		public static int FilterMenuCardView  = 2132017852;
		public static int FilterMenuTheme  = 2132017853;
		public static int FilterResetButtonTextAppearance  = 2132017854;
		/**
		 * 2132017855 is skipped between FilterResetButtonTextAppearance and
		 * FilterTitleTextAppearance.
		 */
		public static int FilterTitleTextAppearance  = 2132017856;
		public static int FitWidthWrapHeight  = 2132017857;
		public static int FloatingDialogWindowTheme  = 2132017858;
		public static int FullscreenAudioPlayerLoading  = 2132017860;
		/**
		 * The Gallery fields hold 2132017863 to 2132017869. 2132017861 and 2132017862, before
		 * them, have no field.
		 */
		public static int GalleryAppBar  = 2132017863;
		public static int GalleryErrorButton  = 2132017864;
		public static int GalleryErrorPrimaryText  = 2132017865;
		public static int GalleryErrorSecondaryText  = 2132017866;
		public static int GalleryProgressIndicator  = 2132017867;
		public static int GalleryProgressIndicatorView  = 2132017868;
		public static int GalleryToolbar  = 2132017869;
		/**
		 * 2132017875 comes six numbers after GalleryToolbar (2132017869), and no field here holds
		 * 2132017870 to 2132017874.
		 */
		public static int GridGalleryTitleTextAppearance  = 2132017875;
		public static int InterestTagItem  = 2132017877;
		public static int IssueViewerToolbar_ActionButtonStyle  = 2132017878;
		/**
		 * Library is 2132017879, and 2132017880 and 2132017881 have no field. Its
		 * underscore-suffixed names are listed after LibraryAppBarStyle_SortLabel and
		 * LibraryToolbarStyle, because '_' sorts after capital letters, but they are numbered
		 * before them: Library_SortLabelStyle is 2132017882 and Library_ToolbarHeight is
		 * 2132017883, then 2132017884 and 2132017885 go to the two names listed above them.
		 */
		public static int Library  = 2132017879;
		public static int LibraryAppBarStyle_SortLabel  = 2132017884;
		public static int LibraryToolbarStyle  = 2132017885;
		/**
		 * Value 2132017882, three below LibraryToolbarStyle on the line above. The listing drops
		 * here, so read values by name, never by position.
		 */
		public static int Library_SortLabelStyle  = 2132017882;
		public static int Library_ToolbarHeight  = 2132017883;
		public static int LiveBug  = 2132017886;
		/**
		 * MagazineIssueInlineCard holds 2132017890, one above Magazine_Lead_Disclaimer
		 * (2132017889) on the next line. 2132017887 and 2132017888, between LiveBug and these two,
		 * have no field.
		 */
		public static int MagazineIssueInlineCard  = 2132017890;
		public static int Magazine_Lead_Disclaimer  = 2132017889;
		public static int MatchConstraints  = 2132017891;
		public static int MatchParent  = 2132017892;
		public static int MatchWidthConstraintHeight  = 2132017893;
		/**
		 * MaterialAlertDialog_MaterialComponents starts at 2132017904, after ten unused numbers,
		 * 2132017894 to 2132017903. It and Base_MaterialAlertDialog_MaterialComponents_Title_Icon,
		 * at 2132017228, are unrelated fields despite the shared words.
		 */
		public static int MaterialAlertDialog_MaterialComponents  = 2132017904;
		public static int MaterialAlertDialog_MaterialComponents_Body_Text  = 2132017905;
		public static int MaterialAlertDialog_MaterialComponents_Picker_Date_Calendar  = 2132017906;
		public static int MaterialAlertDialog_MaterialComponents_Picker_Date_Spinner  = 2132017907;
		public static int MaterialAlertDialog_MaterialComponents_Title_Icon  = 2132017908;
		public static int MaterialAlertDialog_MaterialComponents_Title_Icon_CenterStacked  = 2132017909;
		public static int MaterialAlertDialog_MaterialComponents_Title_Panel  = 2132017910;
		public static int MaterialAlertDialog_MaterialComponents_Title_Panel_CenterStacked  = 2132017911;
		public static int MaterialAlertDialog_MaterialComponents_Title_Text  = 2132017912;
		public static int MaterialAlertDialog_MaterialComponents_Title_Text_CenterStacked  = 2132017913;
		/**
		 * The MaterialCalendar_ fields run from 2132017914 to 2132017920, with the two Year
		 * entries in opposite order in the listing and in value.
		 */
		public static int MaterialCalendar_CalendarWidget  = 2132017914;
		public static int MaterialCalendar_Day_Selected  = 2132017915;
		public static int MaterialCalendar_HeaderLayout  = 2132017916;
		public static int MaterialCalendar_MonthNavigationButton  = 2132017917;
		public static int MaterialCalendar_Title  = 2132017918;
		/**
		 * YearNavigationButton is listed first, since 'N' (code 78) is below '_' (code 95). It
		 * holds 2132017920, one more than MaterialCalendar_Year_Selected below it.
		 */
		public static int MaterialCalendar_YearNavigationButton  = 2132017920;
		public static int MaterialCalendar_Year_Selected  = 2132017919;
		/**
		 * The two NoHeader app bar styles hold 2132017921 and 2132017922, directly after the
		 * calendar block.
		 */
		public static int NoHeaderLayoutAppBarStyle  = 2132017921;
		public static int NoHeaderNoShadowLayoutAppBarStyle  = 2132017922;
		/**
		 * The Onboarding buttons, 2132017925 to 2132017927, follow a gap at 2132017923 and
		 * 2132017924.
		 */
		public static int OnboardingButton  = 2132017925;
		public static int OnboardingButton_Continue  = 2132017926;
		public static int OnboardingButton_Skip  = 2132017927;
		/**
		 * The four OneLineEllipsized fields hold 2132017928 to 2132017931. Names that differ only
		 * by a suffix such as FitWidth are separate ints.
		 */
		public static int OneLineEllipsizedTextView  = 2132017928;
		public static int OneLineEllipsizedTextViewFitWidth  = 2132017929;
		public static int OneLineEllipsizedTextViewMatchParent  = 2132017930;
		public static int OneLineEllipsizedWrapHeightTextView  = 2132017931;
		public static int OverflowButtonStyle  = 2132017932;
		public static int OverflowButtonStyle_Stacked  = 2132017933;
		/**
		 * The Platform_ fields fill 2132017934 to 2132017947 with no gap and in listing order:
		 * fourteen numbers for fourteen fields.
		 */
		public static int Platform_AppCompat  = 2132017934;
		public static int Platform_AppCompat_Light  = 2132017935;
		public static int Platform_MaterialComponents  = 2132017936;
		public static int Platform_MaterialComponents_Dialog  = 2132017937;
		public static int Platform_MaterialComponents_Light  = 2132017938;
		public static int Platform_MaterialComponents_Light_Dialog  = 2132017939;
		public static int Platform_ThemeOverlay_AppCompat  = 2132017940;
		public static int Platform_ThemeOverlay_AppCompat_Dark  = 2132017941;
		public static int Platform_ThemeOverlay_AppCompat_Light  = 2132017942;
		public static int Platform_V21_AppCompat  = 2132017943;
		public static int Platform_V21_AppCompat_Light  = 2132017944;
		public static int Platform_V25_AppCompat  = 2132017945;
		public static int Platform_V25_AppCompat_Light  = 2132017946;
		public static int Platform_Widget_AppCompat_Spinner  = 2132017947;
		/**
		 * PlayerSeekBarCommon is 2132017948. The next value in numeric order, Prism at 2132017980,
		 * leaves the 31 numbers 2132017949 to 2132017979 without a field.
		 */
		public static int PlayerSeekBarCommon  = 2132017948;
		/**
		 * Prism is listed before every PrismCard field, yet the Prism_ fields listed after them
		 * hold lower values. Prism is 2132017980, the Prism_ entries are 2132017981 to 2132018027,
		 * and the PrismCard entries are 2132018028 to 2132018073. PrismCard is listed first
		 * because 'C' (code 67) is below '_' (code 95).
		 */
		public static int Prism  = 2132017980;
		/**
		 * PrismCard begins its run at 2132018028, one past Prism_TextAppearance_T90, which is
		 * listed at the end of the Prism_ block below.
		 */
		public static int PrismCard  = 2132018028;
		public static int PrismCard_ByLineComponent  = 2132018029;
		public static int PrismCard_CardGroup  = 2132018030;
		public static int PrismCard_CardGroup_Container  = 2132018031;
		public static int PrismCard_CardGroup_TitleTextView  = 2132018032;
		public static int PrismCard_CardGroup_ViewMoreButton  = 2132018033;
		public static int PrismCard_ContentAvailabilityIndicator  = 2132018034;
		public static int PrismCard_ContentStateIndicator  = 2132018035;
		public static int PrismCard_ContentTypeIndicator_Large  = 2132018036;
		public static int PrismCard_ContentTypeIndicator_Small  = 2132018037;
		public static int PrismCard_ContentTypeIndicator_Small_Play  = 2132018038;
		/**
		 * EnhancedStackedCardMetadata (2132018040) and EnhancedStackedCardSubtitle (2132018041)
		 * are listed before PrismCard_Enhanced_Inline_Action (2132018039). At the first differing
		 * position the listing puts the letter 'S' before '_', while the numbers put the
		 * underscore name first.
		 */
		public static int PrismCard_EnhancedStackedCardMetadata  = 2132018040;
		public static int PrismCard_EnhancedStackedCardSubtitle  = 2132018041;
		public static int PrismCard_Enhanced_Inline_Action  = 2132018039;
		/**
		 * FooterAction holds 2132018043 though it is listed ahead of PrismCard_Footer_ActionButton
		 * at 2132018042. The listing again puts a letter before the underscore.
		 */
		public static int PrismCard_FooterAction  = 2132018043;
		public static int PrismCard_Footer_ActionButton  = 2132018042;
		public static int PrismCard_ImageMediaItem  = 2132018044;
		public static int PrismCard_ImmersiveCard  = 2132018045;
		public static int PrismCard_ImmersiveCard_Container  = 2132018046;
		public static int PrismCard_ImmersiveCard_DetailTag  = 2132018047;
		public static int PrismCard_ImmersiveCard_Headline  = 2132018048;
		public static int PrismCard_ImmersiveCard_LabelText  = 2132018049;
		public static int PrismCard_Inline  = 2132018050;
		/**
		 * InlineMediaBadge (2132018054) and InlineThumbnail (2132018055) are listed before the
		 * three Inline_ fields, which hold 2132018051 to 2132018053. The listing drops by four
		 * after InlineThumbnail.
		 */
		public static int PrismCard_InlineMediaBadge  = 2132018054;
		public static int PrismCard_InlineThumbnail  = 2132018055;
		public static int PrismCard_Inline_Action  = 2132018051;
		public static int PrismCard_Inline_Container  = 2132018052;
		public static int PrismCard_Inline_Indicator  = 2132018053;
		/**
		 * From PrismCard_NoRoundedCorners to PrismCard_WebViewComponent the values rise by one per
		 * line, from 2132018056 to 2132018073.
		 */
		public static int PrismCard_NoRoundedCorners  = 2132018056;
		public static int PrismCard_NoRoundedCorners_ElevatedOnly  = 2132018057;
		public static int PrismCard_NoteComponent  = 2132018058;
		public static int PrismCard_ReadBadgeIcon  = 2132018059;
		public static int PrismCard_ReadBadgeText  = 2132018060;
		public static int PrismCard_RegularStackedCardMetadata  = 2132018061;
		public static int PrismCard_RegularStackedCardSubtitle  = 2132018062;
		public static int PrismCard_RegularStackedCardTextContainer  = 2132018063;
		public static int PrismCard_RegularStackedCardTitle  = 2132018064;
		public static int PrismCard_RoundedCorners  = 2132018065;
		public static int PrismCard_RoundedCorners_BorderOnly  = 2132018066;
		public static int PrismCard_Separator  = 2132018067;
		public static int PrismCard_StackedCard_Container  = 2132018068;
		public static int PrismCard_StackedSubtitleContainer  = 2132018069;
		public static int PrismCard_StackedThumbnail  = 2132018070;
		public static int PrismCard_TitleAvailabilityBadge  = 2132018071;
		public static int PrismCard_TitleComponent  = 2132018072;
		public static int PrismCard_WebViewComponent  = 2132018073;
		/**
		 * Prism_Button is 2132017981, lower than every PrismCard value listed above it. The
		 * Prism_Button family runs through Prism_Button_VideoIcon at 2132017993.
		 */
		public static int Prism_Button  = 2132017981;
		public static int Prism_Button_Demoted  = 2132017982;
		public static int Prism_Button_Demoted_Constraint  = 2132017983;
		public static int Prism_Button_Demoted_Icon  = 2132017984;
		public static int Prism_Button_Promoted  = 2132017985;
		public static int Prism_Button_Promoted_Brand  = 2132017986;
		public static int Prism_Button_Promoted_Icon  = 2132017987;
		public static int Prism_Button_Promoted_Inverse  = 2132017988;
		public static int Prism_Button_Regular  = 2132017989;
		public static int Prism_Button_Regular_Icon  = 2132017990;
		public static int Prism_Button_Stateful  = 2132017991;
		public static int Prism_Button_Stateful_Inverse  = 2132017992;
		public static int Prism_Button_VideoIcon  = 2132017993;
		/**
		 * Prism_CollapsingLeadCard through Prism_LabelSmallBook hold 2132017994 to 2132018002 in
		 * order.
		 */
		public static int Prism_CollapsingLeadCard  = 2132017994;
		public static int Prism_DeterminateIndicator  = 2132017995;
		public static int Prism_DisplayExtraSmall  = 2132017996;
		public static int Prism_DisplaySmall  = 2132017997;
		public static int Prism_HeadlineSmall  = 2132017998;
		public static int Prism_LabelLargeBold  = 2132017999;
		public static int Prism_LabelLargeBook  = 2132018000;
		public static int Prism_LabelLargeMed  = 2132018001;
		public static int Prism_LabelSmallBook  = 2132018002;
		/**
		 * Prism_ShapeAppearance and its six variants hold 2132018003 to 2132018009.
		 */
		public static int Prism_ShapeAppearance  = 2132018003;
		public static int Prism_ShapeAppearance_Rectangle  = 2132018004;
		public static int Prism_ShapeAppearance_Rounded  = 2132018005;
		public static int Prism_ShapeAppearance_Rounded_Full  = 2132018006;
		public static int Prism_ShapeAppearance_Rounded_Small  = 2132018007;
		public static int Prism_ShapeAppearance_TopRounded  = 2132018008;
		public static int Prism_ShapeAppearance_TopRounded_Small  = 2132018009;
		/**
		 * Prism_TextAppearance and its variants hold 2132018010 to 2132018027 in listing order.
		 * Each two-digit T suffix, from T05 to T90, names its own field.
		 */
		public static int Prism_TextAppearance  = 2132018010;
		public static int Prism_TextAppearance_BottomNavigation  = 2132018011;
		public static int Prism_TextAppearance_T05  = 2132018012;
		public static int Prism_TextAppearance_T05_Alternative  = 2132018013;
		public static int Prism_TextAppearance_T10  = 2132018014;
		public static int Prism_TextAppearance_T15  = 2132018015;
		public static int Prism_TextAppearance_T15_Search  = 2132018016;
		public static int Prism_TextAppearance_T20  = 2132018017;
		public static int Prism_TextAppearance_T20_Alternative  = 2132018018;
		public static int Prism_TextAppearance_T20_Search  = 2132018019;
		public static int Prism_TextAppearance_T30  = 2132018020;
		public static int Prism_TextAppearance_T40  = 2132018021;
		public static int Prism_TextAppearance_T40_Alternative  = 2132018022;
		public static int Prism_TextAppearance_T50  = 2132018023;
		public static int Prism_TextAppearance_T60  = 2132018024;
		public static int Prism_TextAppearance_T70  = 2132018025;
		public static int Prism_TextAppearance_T80  = 2132018026;
		public static int Prism_TextAppearance_T90  = 2132018027;
		/**
		 * The RtlOverlay_ fields begin at 2132018083, ten above PrismCard_WebViewComponent
		 * (2132018073). No field here holds 2132018074 to 2132018082.
		 */
		public static int RtlOverlay_DialogWindowTitle_AppCompat  = 2132018083;
		public static int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem  = 2132018084;
		public static int RtlOverlay_Widget_AppCompat_DialogTitle_Icon  = 2132018085;
		public static int RtlOverlay_Widget_AppCompat_PopupMenuItem  = 2132018086;
		public static int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup  = 2132018087;
		public static int RtlOverlay_Widget_AppCompat_PopupMenuItem_Shortcut  = 2132018088;
		public static int RtlOverlay_Widget_AppCompat_PopupMenuItem_SubmenuArrow  = 2132018089;
		public static int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text  = 2132018090;
		public static int RtlOverlay_Widget_AppCompat_PopupMenuItem_Title  = 2132018091;
		/**
		 * SearchView_MagIcon is listed before the Search_DropDown fields, because 'V' (code 86) is
		 * below '_' (code 95), but it holds 2132018097, after them. Search_DropDown and its four
		 * variants hold 2132018092 to 2132018096.
		 */
		public static int RtlOverlay_Widget_AppCompat_SearchView_MagIcon  = 2132018097;
		public static int RtlOverlay_Widget_AppCompat_Search_DropDown  = 2132018092;
		public static int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1  = 2132018093;
		public static int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2  = 2132018094;
		public static int RtlOverlay_Widget_AppCompat_Search_DropDown_Query  = 2132018095;
		public static int RtlOverlay_Widget_AppCompat_Search_DropDown_Text  = 2132018096;
		/**
		 * The two RtlUnderlay fields hold 2132018098 and 2132018099. They continue from
		 * SearchView_MagIcon, not from the line above.
		 */
		public static int RtlUnderlay_Widget_AppCompat_ActionButton  = 2132018098;
		public static int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow  = 2132018099;
		/**
		 * SelectableItemBackgroundStyle is 2132018106, after six unused numbers, 2132018100 to
		 * 2132018105.
		 */
		public static int SelectableItemBackgroundStyle  = 2132018106;
		/**
		 * 2132018120 follows 2132018106, and the thirteen numbers 2132018107 to 2132018119 have no
		 * field.
		 */
		public static int SettingsRecyclerViewStyle  = 2132018120;
		/**
		 * ShapeAppearanceOverlay_ names are listed before ShapeAppearance_ names, 'O' before '_',
		 * but numbered after them. This group holds 2132018180 to 2132018188, while
		 * ShapeAppearance_MaterialComponents and its variants hold 2132018163 to 2132018168.
		 */
		public static int ShapeAppearanceOverlay_MaterialAlertDialog_Rounded  = 2132018180;
		public static int ShapeAppearanceOverlay_MaterialComponents_BottomSheet  = 2132018181;
		public static int ShapeAppearanceOverlay_MaterialComponents_Chip  = 2132018182;
		public static int ShapeAppearanceOverlay_MaterialComponents_ExtendedFloatingActionButton  = 2132018183;
		public static int ShapeAppearanceOverlay_MaterialComponents_FloatingActionButton  = 2132018184;
		public static int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Day  = 2132018185;
		public static int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Window_Fullscreen  = 2132018186;
		public static int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Year  = 2132018187;
		public static int ShapeAppearanceOverlay_MaterialComponents_TextInputLayout_FilledBox  = 2132018188;
		/**
		 * Lowest ShapeAppearance_ value, 2132018163. 2132018164 is skipped before the
		 * LargeComponent entry, and 2132018169 to 2132018179, between Tooltip and the first
		 * overlay, have no field.
		 */
		public static int ShapeAppearance_MaterialComponents  = 2132018163;
		public static int ShapeAppearance_MaterialComponents_LargeComponent  = 2132018165;
		public static int ShapeAppearance_MaterialComponents_MediumComponent  = 2132018166;
		public static int ShapeAppearance_MaterialComponents_SmallComponent  = 2132018167;
		public static int ShapeAppearance_MaterialComponents_Tooltip  = 2132018168;
		/**
		 * StandardProgressBar, 2132018189, continues from the last ShapeAppearanceOverlay value,
		 * not from ShapeAppearance_MaterialComponents_Tooltip on the line above.
		 */
		public static int StandardProgressBar  = 2132018189;
		/**
		 * TextAppearance_AppCompat and every TextAppearance_AppCompat_ field listed below it hold
		 * 2132018190 to 2132018237, one per line: 48 numbers for 48 fields. They are separate from
		 * Base_TextAppearance_AppCompat at 2132017231, so code must name the exact one it needs.
		 */
		public static int TextAppearance_AppCompat  = 2132018190;
		public static int TextAppearance_AppCompat_Body1  = 2132018191;
		public static int TextAppearance_AppCompat_Body2  = 2132018192;
		public static int TextAppearance_AppCompat_Button  = 2132018193;
		public static int TextAppearance_AppCompat_Caption  = 2132018194;
		public static int TextAppearance_AppCompat_Display1  = 2132018195;
		public static int TextAppearance_AppCompat_Display2  = 2132018196;
		public static int TextAppearance_AppCompat_Display3  = 2132018197;
		public static int TextAppearance_AppCompat_Display4  = 2132018198;
		public static int TextAppearance_AppCompat_Headline  = 2132018199;
		public static int TextAppearance_AppCompat_Inverse  = 2132018200;
		public static int TextAppearance_AppCompat_Large  = 2132018201;
		public static int TextAppearance_AppCompat_Large_Inverse  = 2132018202;
		public static int TextAppearance_AppCompat_Light_SearchResult_Subtitle  = 2132018203;
		public static int TextAppearance_AppCompat_Light_SearchResult_Title  = 2132018204;
		public static int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large  = 2132018205;
		public static int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small  = 2132018206;
		public static int TextAppearance_AppCompat_Medium  = 2132018207;
		public static int TextAppearance_AppCompat_Medium_Inverse  = 2132018208;
		public static int TextAppearance_AppCompat_Menu  = 2132018209;
		public static int TextAppearance_AppCompat_SearchResult_Subtitle  = 2132018210;
		public static int TextAppearance_AppCompat_SearchResult_Title  = 2132018211;
		public static int TextAppearance_AppCompat_Small  = 2132018212;
		public static int TextAppearance_AppCompat_Small_Inverse  = 2132018213;
		public static int TextAppearance_AppCompat_Subhead  = 2132018214;
		public static int TextAppearance_AppCompat_Subhead_Inverse  = 2132018215;
		public static int TextAppearance_AppCompat_Title  = 2132018216;
		public static int TextAppearance_AppCompat_Title_Inverse  = 2132018217;
		public static int TextAppearance_AppCompat_Tooltip  = 2132018218;
		public static int TextAppearance_AppCompat_Widget_ActionBar_Menu  = 2132018219;
		public static int TextAppearance_AppCompat_Widget_ActionBar_Subtitle  = 2132018220;
		public static int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse  = 2132018221;
		public static int TextAppearance_AppCompat_Widget_ActionBar_Title  = 2132018222;
		public static int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse  = 2132018223;
		public static int TextAppearance_AppCompat_Widget_ActionMode_Subtitle  = 2132018224;
		public static int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse  = 2132018225;
		public static int TextAppearance_AppCompat_Widget_ActionMode_Title  = 2132018226;
		public static int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse  = 2132018227;
		public static int TextAppearance_AppCompat_Widget_Button  = 2132018228;
		public static int TextAppearance_AppCompat_Widget_Button_Borderless_Colored  = 2132018229;
		public static int TextAppearance_AppCompat_Widget_Button_Colored  = 2132018230;
		public static int TextAppearance_AppCompat_Widget_Button_Inverse  = 2132018231;
		public static int TextAppearance_AppCompat_Widget_DropDownItem  = 2132018232;
		public static int TextAppearance_AppCompat_Widget_PopupMenu_Header  = 2132018233;
		public static int TextAppearance_AppCompat_Widget_PopupMenu_Large  = 2132018234;
		public static int TextAppearance_AppCompat_Widget_PopupMenu_Small  = 2132018235;
		public static int TextAppearance_AppCompat_Widget_Switch  = 2132018236;
		public static int TextAppearance_AppCompat_Widget_TextView_SpinnerItem  = 2132018237;
		/**
		 * The TextAppearance_Compat_Notification fields start at 2132018244, after six unused
		 * numbers (2132018238 to 2132018243), and run to 2132018253.
		 */
		public static int TextAppearance_Compat_Notification  = 2132018244;
		public static int TextAppearance_Compat_Notification_Info  = 2132018245;
		public static int TextAppearance_Compat_Notification_Info_Media  = 2132018246;
		public static int TextAppearance_Compat_Notification_Line2  = 2132018247;
		public static int TextAppearance_Compat_Notification_Line2_Media  = 2132018248;
		public static int TextAppearance_Compat_Notification_Media  = 2132018249;
		public static int TextAppearance_Compat_Notification_Time  = 2132018250;
		public static int TextAppearance_Compat_Notification_Time_Media  = 2132018251;
		public static int TextAppearance_Compat_Notification_Title  = 2132018252;
		public static int TextAppearance_Compat_Notification_Title_Media  = 2132018253;
		/**
		 * The TextAppearance_Design_ fields hold 2132018254 to 2132018264, directly after the
		 * notification block.
		 */
		public static int TextAppearance_Design_CollapsingToolbar_Expanded  = 2132018254;
		public static int TextAppearance_Design_Counter  = 2132018255;
		public static int TextAppearance_Design_Counter_Overflow  = 2132018256;
		public static int TextAppearance_Design_Error  = 2132018257;
		public static int TextAppearance_Design_HelperText  = 2132018258;
		public static int TextAppearance_Design_Hint  = 2132018259;
		public static int TextAppearance_Design_Placeholder  = 2132018260;
		public static int TextAppearance_Design_Prefix  = 2132018261;
		public static int TextAppearance_Design_Snackbar_Message  = 2132018262;
		public static int TextAppearance_Design_Suffix  = 2132018263;
		public static int TextAppearance_Design_Tab  = 2132018264;
		/**
		 * The TextAppearance_MaterialComponents_ fields start at 2132018301. The 36 numbers
		 * 2132018265 to 2132018300, between the last Design entry and this one, have no field
		 * here.
		 */
		public static int TextAppearance_MaterialComponents_Badge  = 2132018301;
		public static int TextAppearance_MaterialComponents_Body1  = 2132018302;
		public static int TextAppearance_MaterialComponents_Body2  = 2132018303;
		public static int TextAppearance_MaterialComponents_Button  = 2132018304;
		public static int TextAppearance_MaterialComponents_Caption  = 2132018305;
		public static int TextAppearance_MaterialComponents_Chip  = 2132018306;
		public static int TextAppearance_MaterialComponents_Headline1  = 2132018307;
		public static int TextAppearance_MaterialComponents_Headline2  = 2132018308;
		public static int TextAppearance_MaterialComponents_Headline3  = 2132018309;
		public static int TextAppearance_MaterialComponents_Headline4  = 2132018310;
		public static int TextAppearance_MaterialComponents_Headline5  = 2132018311;
		public static int TextAppearance_MaterialComponents_Headline6  = 2132018312;
		public static int TextAppearance_MaterialComponents_Overline  = 2132018313;
		public static int TextAppearance_MaterialComponents_Subtitle1  = 2132018314;
		public static int TextAppearance_MaterialComponents_Subtitle2  = 2132018315;
		public static int TextAppearance_MaterialComponents_TimePicker_Title  = 2132018316;
		public static int TextAppearance_MaterialComponents_Tooltip  = 2132018317;
		/**
		 * The Widget text appearances hold 2132018327 to 2132018329, after nine unused numbers,
		 * 2132018318 to 2132018326.
		 */
		public static int TextAppearance_Widget_AppCompat_ExpandedMenu_Item  = 2132018327;
		public static int TextAppearance_Widget_AppCompat_Toolbar_Subtitle  = 2132018328;
		public static int TextAppearance_Widget_AppCompat_Toolbar_Title  = 2132018329;
		/**
		 * TextButton_Dialog is 2132018330. The next field in listing order is
		 * ThemeDtci_AlertButtonStyle at 2132018447, while 2132018332 belongs to Theme_AppCompat,
		 * listed much lower.
		 */
		public static int TextButton_Dialog  = 2132018330;
		/**
		 * The ThemeDtci_ fields hold 2132018447 to 2132018465 in listing order. They are listed
		 * before the ThemeOverlay and Theme_ names because 'D' (code 68) is below both 'O' and
		 * '_'. They are numbered after every Theme_ field, which ends at 2132018446.
		 */
		public static int ThemeDtci_AlertButtonStyle  = 2132018447;
		public static int ThemeDtci_AlertButtonStyle_Dark  = 2132018448;
		public static int ThemeDtci_AlertDialogTheme  = 2132018449;
		public static int ThemeDtci_AlertDialogTheme_Dark  = 2132018450;
		public static int ThemeDtci_AppBarLayout  = 2132018451;
		public static int ThemeDtci_BottomNavigation  = 2132018452;
		public static int ThemeDtci_Checkbox  = 2132018453;
		public static int ThemeDtci_CollapsingToolbar  = 2132018454;
		public static int ThemeDtci_DefaultCardView  = 2132018455;
		public static int ThemeDtci_SearchTabLayout  = 2132018456;
		public static int ThemeDtci_SearchView  = 2132018457;
		public static int ThemeDtci_Snackbar  = 2132018458;
		public static int ThemeDtci_Snackbar_TextStyle  = 2132018459;
		public static int ThemeDtci_TabIndicator  = 2132018460;
		public static int ThemeDtci_TabLayout  = 2132018461;
		public static int ThemeDtci_Toolbar  = 2132018462;
		public static int ThemeDtci_Toolbar_Entity  = 2132018463;
		public static int ThemeDtci_Toolbar_Gradient  = 2132018464;
		public static int ThemeDtci_Toolbar_Reader  = 2132018465;
		/**
		 * The ThemeOverlayDtci fields, 2132018586 to 2132018619, are listed before the
		 * ThemeOverlay_ fields because 'D' comes before '_'. They are numbered after all of them,
		 * and the ThemeOverlay_ values end at 2132018585.
		 */
		public static int ThemeOverlayDtci  = 2132018586;
		public static int ThemeOverlayDtci_AlertDialogTheme  = 2132018587;
		public static int ThemeOverlayDtci_BottomNavigation  = 2132018588;
		public static int ThemeOverlayDtci_BottomNavigation_Dark  = 2132018589;
		public static int ThemeOverlayDtci_Button  = 2132018590;
		public static int ThemeOverlayDtci_Button_ContentTypeBadge  = 2132018591;
		public static int ThemeOverlayDtci_Button_Filled  = 2132018592;
		public static int ThemeOverlayDtci_Button_Filled_Brand  = 2132018593;
		public static int ThemeOverlayDtci_Button_Filled_Brand_Inverse  = 2132018594;
		public static int ThemeOverlayDtci_Button_Filled_Inverse  = 2132018595;
		public static int ThemeOverlayDtci_Button_Stateful  = 2132018596;
		public static int ThemeOverlayDtci_Button_Stateful_Inverse  = 2132018597;
		public static int ThemeOverlayDtci_CardGroup  = 2132018598;
		public static int ThemeOverlayDtci_ContentAvailabilityIndicator  = 2132018599;
		public static int ThemeOverlayDtci_ContentCardGroup  = 2132018600;
		public static int ThemeOverlayDtci_ContentStateBadge  = 2132018601;
		public static int ThemeOverlayDtci_DigitalMagazineLead_Background  = 2132018602;
		public static int ThemeOverlayDtci_ErrorViewBody  = 2132018603;
		public static int ThemeOverlayDtci_ImageComponent  = 2132018604;
		public static int ThemeOverlayDtci_ImageFallback  = 2132018605;
		public static int ThemeOverlayDtci_ImageViewFallback  = 2132018606;
		public static int ThemeOverlayDtci_Inline_MediaIcon  = 2132018607;
		public static int ThemeOverlayDtci_LibraryThumbnailFallback  = 2132018608;
		public static int ThemeOverlayDtci_LoadingShimmer  = 2132018609;
		public static int ThemeOverlayDtci_MaterialCalendar  = 2132018610;
		public static int ThemeOverlayDtci_MultipleChoiceDialogTheme  = 2132018611;
		public static int ThemeOverlayDtci_NoteComponent  = 2132018612;
		public static int ThemeOverlayDtci_PlaceHolder  = 2132018613;
		public static int ThemeOverlayDtci_SearchView  = 2132018614;
		public static int ThemeOverlayDtci_SearchView_Landing  = 2132018615;
		public static int ThemeOverlayDtci_StatefulTextView  = 2132018616;
		public static int ThemeOverlayDtci_SubscriberExclusive  = 2132018617;
		public static int ThemeOverlayDtci_TabLayout  = 2132018618;
		public static int ThemeOverlayDtci_Toolbar  = 2132018619;
		/**
		 * ThemeOverlay_AppCompat starts the ThemeOverlay_ run at 2132018466, one past
		 * ThemeDtci_Toolbar_Reader, which is listed above the ThemeOverlayDtci block.
		 */
		public static int ThemeOverlay_AppCompat  = 2132018466;
		public static int ThemeOverlay_AppCompat_ActionBar  = 2132018467;
		public static int ThemeOverlay_AppCompat_Dark  = 2132018468;
		public static int ThemeOverlay_AppCompat_Dark_ActionBar  = 2132018469;
		public static int ThemeOverlay_AppCompat_DayNight  = 2132018470;
		public static int ThemeOverlay_AppCompat_DayNight_ActionBar  = 2132018471;
		public static int ThemeOverlay_AppCompat_Dialog  = 2132018472;
		public static int ThemeOverlay_AppCompat_Dialog_Alert  = 2132018473;
		public static int ThemeOverlay_AppCompat_Light  = 2132018474;
		/**
		 * ThemeOverlay_Design_TextInputEditText is 2132018476, and 2132018475 before it has no
		 * field.
		 */
		public static int ThemeOverlay_Design_TextInputEditText  = 2132018476;
		/**
		 * ThemeOverlay_MaterialComponents starts at 2132018541, after a 64-number gap from
		 * 2132018477 to 2132018540. It and its variants run without a break to 2132018576.
		 */
		public static int ThemeOverlay_MaterialComponents  = 2132018541;
		public static int ThemeOverlay_MaterialComponents_ActionBar  = 2132018542;
		public static int ThemeOverlay_MaterialComponents_ActionBar_Primary  = 2132018543;
		public static int ThemeOverlay_MaterialComponents_ActionBar_Surface  = 2132018544;
		public static int ThemeOverlay_MaterialComponents_AutoCompleteTextView  = 2132018545;
		public static int ThemeOverlay_MaterialComponents_AutoCompleteTextView_FilledBox  = 2132018546;
		public static int ThemeOverlay_MaterialComponents_AutoCompleteTextView_FilledBox_Dense  = 2132018547;
		public static int ThemeOverlay_MaterialComponents_AutoCompleteTextView_OutlinedBox  = 2132018548;
		public static int ThemeOverlay_MaterialComponents_AutoCompleteTextView_OutlinedBox_Dense  = 2132018549;
		public static int ThemeOverlay_MaterialComponents_BottomAppBar_Primary  = 2132018550;
		public static int ThemeOverlay_MaterialComponents_BottomAppBar_Surface  = 2132018551;
		public static int ThemeOverlay_MaterialComponents_BottomSheetDialog  = 2132018552;
		public static int ThemeOverlay_MaterialComponents_Dark  = 2132018553;
		public static int ThemeOverlay_MaterialComponents_Dark_ActionBar  = 2132018554;
		public static int ThemeOverlay_MaterialComponents_DayNight_BottomSheetDialog  = 2132018555;
		public static int ThemeOverlay_MaterialComponents_Dialog  = 2132018556;
		public static int ThemeOverlay_MaterialComponents_Dialog_Alert  = 2132018557;
		public static int ThemeOverlay_MaterialComponents_Dialog_Alert_Framework  = 2132018558;
		public static int ThemeOverlay_MaterialComponents_Light  = 2132018559;
		public static int ThemeOverlay_MaterialComponents_Light_Dialog_Alert_Framework  = 2132018560;
		public static int ThemeOverlay_MaterialComponents_MaterialAlertDialog  = 2132018561;
		public static int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Centered  = 2132018562;
		public static int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date  = 2132018563;
		public static int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Calendar  = 2132018564;
		public static int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text  = 2132018565;
		public static int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text_Day  = 2132018566;
		public static int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Spinner  = 2132018567;
		public static int ThemeOverlay_MaterialComponents_MaterialCalendar  = 2132018568;
		public static int ThemeOverlay_MaterialComponents_MaterialCalendar_Fullscreen  = 2132018569;
		public static int ThemeOverlay_MaterialComponents_TextInputEditText  = 2132018570;
		public static int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox  = 2132018571;
		public static int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox_Dense  = 2132018572;
		public static int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox  = 2132018573;
		public static int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox_Dense  = 2132018574;
		public static int ThemeOverlay_MaterialComponents_TimePicker  = 2132018575;
		public static int ThemeOverlay_MaterialComponents_TimePicker_Display  = 2132018576;
		/**
		 * The two Toolbar overlays hold 2132018579 and 2132018580, and 2132018577 and 2132018578
		 * have no field.
		 */
		public static int ThemeOverlay_MaterialComponents_Toolbar_Primary  = 2132018579;
		public static int ThemeOverlay_MaterialComponents_Toolbar_Surface  = 2132018580;
		/**
		 * 2132018583 here and 2132018585 on the next line. No field in this class holds
		 * 2132018581, 2132018582 or 2132018584.
		 */
		public static int ThemeOverlay_RoundedBottomSheetDialog  = 2132018583;
		public static int ThemeOverlay_ViewMenu  = 2132018585;
		/**
		 * Theme_AppCompat starts the Theme_ run at 2132018332, far below the ThemeDtci and
		 * ThemeOverlay values listed above it. 2132018331, between TextButton_Dialog and this
		 * field, has no field.
		 */
		public static int Theme_AppCompat  = 2132018332;
		public static int Theme_AppCompat_CompactMenu  = 2132018333;
		public static int Theme_AppCompat_DayNight  = 2132018334;
		public static int Theme_AppCompat_DayNight_DarkActionBar  = 2132018335;
		public static int Theme_AppCompat_DayNight_Dialog  = 2132018336;
		/**
		 * DayNight_DialogWhenLarge holds 2132018339, above the Dialog_Alert (2132018337) and
		 * Dialog_MinWidth (2132018338) entries listed after it.
		 */
		public static int Theme_AppCompat_DayNight_DialogWhenLarge  = 2132018339;
		public static int Theme_AppCompat_DayNight_Dialog_Alert  = 2132018337;
		public static int Theme_AppCompat_DayNight_Dialog_MinWidth  = 2132018338;
		public static int Theme_AppCompat_DayNight_NoActionBar  = 2132018340;
		public static int Theme_AppCompat_Dialog  = 2132018341;
		/**
		 * The same split outside DayNight: 2132018344 here, then 2132018342 and 2132018343 for the
		 * two Dialog_ variants below.
		 */
		public static int Theme_AppCompat_DialogWhenLarge  = 2132018344;
		public static int Theme_AppCompat_Dialog_Alert  = 2132018342;
		public static int Theme_AppCompat_Dialog_MinWidth  = 2132018343;
		public static int Theme_AppCompat_Empty  = 2132018345;
		public static int Theme_AppCompat_Light  = 2132018346;
		public static int Theme_AppCompat_Light_DarkActionBar  = 2132018347;
		public static int Theme_AppCompat_Light_Dialog  = 2132018348;
		/**
		 * 2132018351 here, then 2132018349 and 2132018350 below, the same pattern as the other
		 * DialogWhenLarge entries.
		 */
		public static int Theme_AppCompat_Light_DialogWhenLarge  = 2132018351;
		public static int Theme_AppCompat_Light_Dialog_Alert  = 2132018349;
		public static int Theme_AppCompat_Light_Dialog_MinWidth  = 2132018350;
		public static int Theme_AppCompat_Light_NoActionBar  = 2132018352;
		public static int Theme_AppCompat_NoActionBar  = 2132018353;
		/**
		 * Theme_Design and its five variants hold 2132018354 to 2132018359. The
		 * Theme_MaterialComponents run below starts at 2132018392, leaving the 32 numbers
		 * 2132018360 to 2132018391 without a field.
		 */
		public static int Theme_Design  = 2132018354;
		public static int Theme_Design_BottomSheetDialog  = 2132018355;
		public static int Theme_Design_Light  = 2132018356;
		public static int Theme_Design_Light_BottomSheetDialog  = 2132018357;
		public static int Theme_Design_Light_NoActionBar  = 2132018358;
		public static int Theme_Design_NoActionBar  = 2132018359;
		/**
		 * The Theme_MaterialComponents fields span 2132018392 to 2132018438. Each _Bridge name is
		 * a separate int with its own value: for example, Theme_MaterialComponents_Bridge is
		 * 2132018394 and Theme_MaterialComponents is 2132018392.
		 */
		public static int Theme_MaterialComponents  = 2132018392;
		public static int Theme_MaterialComponents_BottomSheetDialog  = 2132018393;
		public static int Theme_MaterialComponents_Bridge  = 2132018394;
		public static int Theme_MaterialComponents_CompactMenu  = 2132018395;
		public static int Theme_MaterialComponents_DayNight  = 2132018396;
		public static int Theme_MaterialComponents_DayNight_BottomSheetDialog  = 2132018397;
		public static int Theme_MaterialComponents_DayNight_Bridge  = 2132018398;
		public static int Theme_MaterialComponents_DayNight_DarkActionBar  = 2132018399;
		public static int Theme_MaterialComponents_DayNight_DarkActionBar_Bridge  = 2132018400;
		public static int Theme_MaterialComponents_DayNight_Dialog  = 2132018401;
		/**
		 * DayNight_DialogWhenLarge holds 2132018409, after all seven DayNight_Dialog_ entries
		 * listed below it, which hold 2132018402 to 2132018408.
		 */
		public static int Theme_MaterialComponents_DayNight_DialogWhenLarge  = 2132018409;
		public static int Theme_MaterialComponents_DayNight_Dialog_Alert  = 2132018402;
		public static int Theme_MaterialComponents_DayNight_Dialog_Alert_Bridge  = 2132018403;
		public static int Theme_MaterialComponents_DayNight_Dialog_Bridge  = 2132018404;
		public static int Theme_MaterialComponents_DayNight_Dialog_FixedSize  = 2132018405;
		public static int Theme_MaterialComponents_DayNight_Dialog_FixedSize_Bridge  = 2132018406;
		public static int Theme_MaterialComponents_DayNight_Dialog_MinWidth  = 2132018407;
		public static int Theme_MaterialComponents_DayNight_Dialog_MinWidth_Bridge  = 2132018408;
		public static int Theme_MaterialComponents_DayNight_NoActionBar  = 2132018410;
		public static int Theme_MaterialComponents_DayNight_NoActionBar_Bridge  = 2132018411;
		public static int Theme_MaterialComponents_Dialog  = 2132018412;
		/**
		 * 2132018420 here, while the seven Dialog_ variants below hold 2132018413 to 2132018419.
		 */
		public static int Theme_MaterialComponents_DialogWhenLarge  = 2132018420;
		public static int Theme_MaterialComponents_Dialog_Alert  = 2132018413;
		public static int Theme_MaterialComponents_Dialog_Alert_Bridge  = 2132018414;
		public static int Theme_MaterialComponents_Dialog_Bridge  = 2132018415;
		public static int Theme_MaterialComponents_Dialog_FixedSize  = 2132018416;
		public static int Theme_MaterialComponents_Dialog_FixedSize_Bridge  = 2132018417;
		public static int Theme_MaterialComponents_Dialog_MinWidth  = 2132018418;
		public static int Theme_MaterialComponents_Dialog_MinWidth_Bridge  = 2132018419;
		public static int Theme_MaterialComponents_Light  = 2132018421;
		public static int Theme_MaterialComponents_Light_BottomSheetDialog  = 2132018422;
		public static int Theme_MaterialComponents_Light_Bridge  = 2132018423;
		public static int Theme_MaterialComponents_Light_DarkActionBar  = 2132018424;
		public static int Theme_MaterialComponents_Light_DarkActionBar_Bridge  = 2132018425;
		public static int Theme_MaterialComponents_Light_Dialog  = 2132018426;
		/**
		 * 2132018434 here. The seven Light_Dialog_ variants below hold 2132018427 to 2132018433,
		 * and the listing then returns to 2132018435 for Light_NoActionBar.
		 */
		public static int Theme_MaterialComponents_Light_DialogWhenLarge  = 2132018434;
		public static int Theme_MaterialComponents_Light_Dialog_Alert  = 2132018427;
		public static int Theme_MaterialComponents_Light_Dialog_Alert_Bridge  = 2132018428;
		public static int Theme_MaterialComponents_Light_Dialog_Bridge  = 2132018429;
		public static int Theme_MaterialComponents_Light_Dialog_FixedSize  = 2132018430;
		public static int Theme_MaterialComponents_Light_Dialog_FixedSize_Bridge  = 2132018431;
		public static int Theme_MaterialComponents_Light_Dialog_MinWidth  = 2132018432;
		public static int Theme_MaterialComponents_Light_Dialog_MinWidth_Bridge  = 2132018433;
		public static int Theme_MaterialComponents_Light_NoActionBar  = 2132018435;
		public static int Theme_MaterialComponents_Light_NoActionBar_Bridge  = 2132018436;
		public static int Theme_MaterialComponents_NoActionBar  = 2132018437;
		public static int Theme_MaterialComponents_NoActionBar_Bridge  = 2132018438;
		public static int Theme_PlayCore_Transparent  = 2132018443;
		/**
		 * Theme_SplashScreen and its two variants hold 2132018444 to 2132018446, the top of the
		 * Theme_ range. 2132018439 to 2132018442, between the last Theme_MaterialComponents value
		 * and the entry above, have no field.
		 */
		public static int Theme_SplashScreen  = 2132018444;
		public static int Theme_SplashScreen_Common  = 2132018445;
		public static int Theme_SplashScreen_IconBackground  = 2132018446;
		/**
		 * ThreeLineMiddleEllipsizedTextView is 2132018620, one past ThemeOverlayDtci_Toolbar,
		 * which is listed well above.
		 */
		public static int ThreeLineMiddleEllipsizedTextView  = 2132018620;
		public static int TwoLineEllipsizedTextView  = 2132018621;
		public static int TwoLineEllipsizedTextViewFitWidth  = 2132018622;
		/**
		 * The two UnfollowButtonStyle fields hold 2132018623 and 2132018624, and 2132018625 is
		 * skipped before the VideoPlayer run.
		 */
		public static int UnfollowButtonStyle  = 2132018623;
		public static int UnfollowButtonStyle_Stacked  = 2132018624;
		/**
		 * The VideoPlayer fields run from 2132018626 to 2132018650 in listing order: 25 numbers
		 * for 25 fields.
		 */
		public static int VideoPlayerAdMarker  = 2132018626;
		public static int VideoPlayerAdMarkerCountdownTimer  = 2132018627;
		public static int VideoPlayerChannelLogo  = 2132018628;
		public static int VideoPlayerErrorButton  = 2132018629;
		public static int VideoPlayerErrorCodeText  = 2132018630;
		public static int VideoPlayerErrorSecondaryTitleText  = 2132018631;
		public static int VideoPlayerErrorTitleText  = 2132018632;
		public static int VideoPlayerForwardRewindButton  = 2132018633;
		public static int VideoPlayerLearnMoreButton  = 2132018634;
		public static int VideoPlayerLiveIndicator  = 2132018635;
		public static int VideoPlayerLiveText  = 2132018636;
		public static int VideoPlayerLoadingProgressBar  = 2132018637;
		public static int VideoPlayerOverFlow  = 2132018638;
		public static int VideoPlayerOverflowMenuItemIcon  = 2132018639;
		public static int VideoPlayerOverflowMenuItemTitle  = 2132018640;
		public static int VideoPlayerOverflowTags  = 2132018641;
		public static int VideoPlayerOverflowTitle  = 2132018642;
		public static int VideoPlayerPlayPauseButton  = 2132018643;
		public static int VideoPlayerReplayButton  = 2132018644;
		public static int VideoPlayerSeekBar  = 2132018645;
		public static int VideoPlayerSettings  = 2132018646;
		public static int VideoPlayerSkipButton  = 2132018647;
		public static int VideoPlayerTags  = 2132018648;
		public static int VideoPlayerTimeText  = 2132018649;
		public static int VideoPlayerTitle  = 2132018650;
		/**
		 * View and its four variants hold 2132018651 to 2132018655.
		 */
		public static int View  = 2132018651;
		public static int View_LoadingProgressBar  = 2132018652;
		public static int View_ProgressBar  = 2132018653;
		public static int View_SubscriberExclusive  = 2132018654;
		public static int View_SubscriberExclusive_NoBackground  = 2132018655;
		/**
		 * The two WelcomeScreen fields hold 2132018660 and 2132018661, and 2132018656 to
		 * 2132018659 have no field.
		 */
		public static int WelcomeScreenButtonLogIn  = 2132018660;
		public static int WelcomeScreenTextViewDescription  = 2132018661;
		/**
		 * The Widget_AppCompat_ fields start at 2132018662. Together with Widget_BottomSheet and
		 * the Compat and Design entries they run to 2132018748 with no unused number. The listing
		 * keeps the ButtonBar-before-Button_ order seen in the Base_ block.
		 */
		public static int Widget_AppCompat_ActionBar  = 2132018662;
		public static int Widget_AppCompat_ActionBar_Solid  = 2132018663;
		public static int Widget_AppCompat_ActionBar_TabBar  = 2132018664;
		public static int Widget_AppCompat_ActionBar_TabText  = 2132018665;
		public static int Widget_AppCompat_ActionBar_TabView  = 2132018666;
		public static int Widget_AppCompat_ActionButton  = 2132018667;
		public static int Widget_AppCompat_ActionButton_CloseMode  = 2132018668;
		public static int Widget_AppCompat_ActionButton_Overflow  = 2132018669;
		public static int Widget_AppCompat_ActionMode  = 2132018670;
		public static int Widget_AppCompat_ActivityChooserView  = 2132018671;
		public static int Widget_AppCompat_AutoCompleteTextView  = 2132018672;
		public static int Widget_AppCompat_Button  = 2132018673;
		/**
		 * ButtonBar holds 2132018679, after the five Button_ variants listed below it (2132018674
		 * to 2132018678), so the values drop by six on the line after ButtonBar_AlertDialog.
		 */
		public static int Widget_AppCompat_ButtonBar  = 2132018679;
		public static int Widget_AppCompat_ButtonBar_AlertDialog  = 2132018680;
		public static int Widget_AppCompat_Button_Borderless  = 2132018674;
		public static int Widget_AppCompat_Button_Borderless_Colored  = 2132018675;
		public static int Widget_AppCompat_Button_ButtonBar_AlertDialog  = 2132018676;
		public static int Widget_AppCompat_Button_Colored  = 2132018677;
		public static int Widget_AppCompat_Button_Small  = 2132018678;
		/**
		 * From CompoundButton_CheckBox on, listing and numeric order agree again, starting at
		 * 2132018681.
		 */
		public static int Widget_AppCompat_CompoundButton_CheckBox  = 2132018681;
		public static int Widget_AppCompat_CompoundButton_RadioButton  = 2132018682;
		public static int Widget_AppCompat_CompoundButton_Switch  = 2132018683;
		public static int Widget_AppCompat_DrawerArrowToggle  = 2132018684;
		public static int Widget_AppCompat_DropDownItem_Spinner  = 2132018685;
		public static int Widget_AppCompat_EditText  = 2132018686;
		public static int Widget_AppCompat_ImageButton  = 2132018687;
		public static int Widget_AppCompat_Light_ActionBar  = 2132018688;
		public static int Widget_AppCompat_Light_ActionBar_Solid  = 2132018689;
		public static int Widget_AppCompat_Light_ActionBar_Solid_Inverse  = 2132018690;
		public static int Widget_AppCompat_Light_ActionBar_TabBar  = 2132018691;
		public static int Widget_AppCompat_Light_ActionBar_TabBar_Inverse  = 2132018692;
		public static int Widget_AppCompat_Light_ActionBar_TabText  = 2132018693;
		public static int Widget_AppCompat_Light_ActionBar_TabText_Inverse  = 2132018694;
		public static int Widget_AppCompat_Light_ActionBar_TabView  = 2132018695;
		public static int Widget_AppCompat_Light_ActionBar_TabView_Inverse  = 2132018696;
		public static int Widget_AppCompat_Light_ActionButton  = 2132018697;
		public static int Widget_AppCompat_Light_ActionButton_CloseMode  = 2132018698;
		public static int Widget_AppCompat_Light_ActionButton_Overflow  = 2132018699;
		public static int Widget_AppCompat_Light_ActionMode_Inverse  = 2132018700;
		public static int Widget_AppCompat_Light_ActivityChooserView  = 2132018701;
		public static int Widget_AppCompat_Light_AutoCompleteTextView  = 2132018702;
		public static int Widget_AppCompat_Light_DropDownItem_Spinner  = 2132018703;
		public static int Widget_AppCompat_Light_ListPopupWindow  = 2132018704;
		public static int Widget_AppCompat_Light_ListView_DropDown  = 2132018705;
		public static int Widget_AppCompat_Light_PopupMenu  = 2132018706;
		public static int Widget_AppCompat_Light_PopupMenu_Overflow  = 2132018707;
		public static int Widget_AppCompat_Light_SearchView  = 2132018708;
		public static int Widget_AppCompat_Light_Spinner_DropDown_ActionBar  = 2132018709;
		public static int Widget_AppCompat_ListMenuView  = 2132018710;
		public static int Widget_AppCompat_ListPopupWindow  = 2132018711;
		public static int Widget_AppCompat_ListView  = 2132018712;
		public static int Widget_AppCompat_ListView_DropDown  = 2132018713;
		public static int Widget_AppCompat_ListView_Menu  = 2132018714;
		public static int Widget_AppCompat_PopupMenu  = 2132018715;
		public static int Widget_AppCompat_PopupMenu_Overflow  = 2132018716;
		public static int Widget_AppCompat_PopupWindow  = 2132018717;
		public static int Widget_AppCompat_ProgressBar  = 2132018718;
		public static int Widget_AppCompat_ProgressBar_Horizontal  = 2132018719;
		public static int Widget_AppCompat_RatingBar  = 2132018720;
		public static int Widget_AppCompat_RatingBar_Indicator  = 2132018721;
		public static int Widget_AppCompat_RatingBar_Small  = 2132018722;
		public static int Widget_AppCompat_SearchView  = 2132018723;
		public static int Widget_AppCompat_SearchView_ActionBar  = 2132018724;
		public static int Widget_AppCompat_SeekBar  = 2132018725;
		public static int Widget_AppCompat_SeekBar_Discrete  = 2132018726;
		public static int Widget_AppCompat_Spinner  = 2132018727;
		public static int Widget_AppCompat_Spinner_DropDown  = 2132018728;
		public static int Widget_AppCompat_Spinner_DropDown_ActionBar  = 2132018729;
		public static int Widget_AppCompat_Spinner_Underlined  = 2132018730;
		public static int Widget_AppCompat_TextView  = 2132018731;
		public static int Widget_AppCompat_TextView_SpinnerItem  = 2132018732;
		public static int Widget_AppCompat_Toolbar  = 2132018733;
		public static int Widget_AppCompat_Toolbar_Button_Navigation  = 2132018734;
		public static int Widget_BottomSheet  = 2132018735;
		public static int Widget_Compat_NotificationActionContainer  = 2132018736;
		public static int Widget_Compat_NotificationActionText  = 2132018737;
		public static int Widget_Design_AppBarLayout  = 2132018738;
		public static int Widget_Design_BottomNavigationView  = 2132018739;
		public static int Widget_Design_BottomSheet_Modal  = 2132018740;
		public static int Widget_Design_CollapsingToolbar  = 2132018741;
		public static int Widget_Design_FloatingActionButton  = 2132018742;
		public static int Widget_Design_NavigationView  = 2132018743;
		public static int Widget_Design_ScrimInsetsFrameLayout  = 2132018744;
		public static int Widget_Design_Snackbar  = 2132018745;
		public static int Widget_Design_TabLayout  = 2132018746;
		public static int Widget_Design_TextInputEditText  = 2132018747;
		public static int Widget_Design_TextInputLayout  = 2132018748;
		/**
		 * The Widget_MaterialComponents_ fields start at 2132018920, after the second-largest gap
		 * in the table: the 171 numbers 2132018749 to 2132018919 have no field here.
		 */
		public static int Widget_MaterialComponents_ActionBar_Primary  = 2132018920;
		public static int Widget_MaterialComponents_ActionBar_PrimarySurface  = 2132018921;
		public static int Widget_MaterialComponents_ActionBar_Solid  = 2132018922;
		public static int Widget_MaterialComponents_ActionBar_Surface  = 2132018923;
		/**
		 * 2132018924 is skipped between ActionBar_Surface and this AppBarLayout_Primary.
		 */
		public static int Widget_MaterialComponents_AppBarLayout_Primary  = 2132018925;
		public static int Widget_MaterialComponents_AppBarLayout_PrimarySurface  = 2132018926;
		public static int Widget_MaterialComponents_AppBarLayout_Surface  = 2132018927;
		public static int Widget_MaterialComponents_AutoCompleteTextView_FilledBox  = 2132018928;
		public static int Widget_MaterialComponents_AutoCompleteTextView_FilledBox_Dense  = 2132018929;
		public static int Widget_MaterialComponents_AutoCompleteTextView_OutlinedBox  = 2132018930;
		public static int Widget_MaterialComponents_AutoCompleteTextView_OutlinedBox_Dense  = 2132018931;
		public static int Widget_MaterialComponents_Badge  = 2132018932;
		public static int Widget_MaterialComponents_BottomAppBar  = 2132018933;
		public static int Widget_MaterialComponents_BottomAppBar_Colored  = 2132018934;
		public static int Widget_MaterialComponents_BottomAppBar_PrimarySurface  = 2132018935;
		public static int Widget_MaterialComponents_BottomNavigationView  = 2132018936;
		public static int Widget_MaterialComponents_BottomNavigationView_Colored  = 2132018937;
		public static int Widget_MaterialComponents_BottomNavigationView_PrimarySurface  = 2132018938;
		public static int Widget_MaterialComponents_BottomSheet  = 2132018939;
		public static int Widget_MaterialComponents_BottomSheet_Modal  = 2132018940;
		public static int Widget_MaterialComponents_Button  = 2132018941;
		public static int Widget_MaterialComponents_Button_Icon  = 2132018942;
		public static int Widget_MaterialComponents_Button_OutlinedButton  = 2132018943;
		public static int Widget_MaterialComponents_Button_OutlinedButton_Icon  = 2132018944;
		public static int Widget_MaterialComponents_Button_TextButton  = 2132018945;
		public static int Widget_MaterialComponents_Button_TextButton_Dialog  = 2132018946;
		public static int Widget_MaterialComponents_Button_TextButton_Dialog_Flush  = 2132018947;
		public static int Widget_MaterialComponents_Button_TextButton_Dialog_Icon  = 2132018948;
		public static int Widget_MaterialComponents_Button_TextButton_Icon  = 2132018949;
		public static int Widget_MaterialComponents_Button_TextButton_Snackbar  = 2132018950;
		public static int Widget_MaterialComponents_Button_UnelevatedButton  = 2132018951;
		public static int Widget_MaterialComponents_Button_UnelevatedButton_Icon  = 2132018952;
		public static int Widget_MaterialComponents_CardView  = 2132018953;
		public static int Widget_MaterialComponents_CheckedTextView  = 2132018954;
		/**
		 * ChipGroup is listed before the four Chip_ fields, 'G' before '_', yet holds 2132018959,
		 * after their 2132018955 to 2132018958.
		 */
		public static int Widget_MaterialComponents_ChipGroup  = 2132018959;
		public static int Widget_MaterialComponents_Chip_Action  = 2132018955;
		public static int Widget_MaterialComponents_Chip_Choice  = 2132018956;
		public static int Widget_MaterialComponents_Chip_Entry  = 2132018957;
		public static int Widget_MaterialComponents_Chip_Filter  = 2132018958;
		/**
		 * CircularProgressIndicator and its three suffixed variants hold 2132018960 to 2132018963.
		 * They pick up after ChipGroup, not after the Chip_Filter line above.
		 */
		public static int Widget_MaterialComponents_CircularProgressIndicator  = 2132018960;
		public static int Widget_MaterialComponents_CircularProgressIndicator_ExtraSmall  = 2132018961;
		public static int Widget_MaterialComponents_CircularProgressIndicator_Medium  = 2132018962;
		public static int Widget_MaterialComponents_CircularProgressIndicator_Small  = 2132018963;
		public static int Widget_MaterialComponents_CollapsingToolbar  = 2132018964;
		public static int Widget_MaterialComponents_CompoundButton_CheckBox  = 2132018965;
		public static int Widget_MaterialComponents_CompoundButton_RadioButton  = 2132018966;
		public static int Widget_MaterialComponents_CompoundButton_Switch  = 2132018967;
		public static int Widget_MaterialComponents_ExtendedFloatingActionButton  = 2132018968;
		public static int Widget_MaterialComponents_ExtendedFloatingActionButton_Icon  = 2132018969;
		public static int Widget_MaterialComponents_FloatingActionButton  = 2132018970;
		public static int Widget_MaterialComponents_Light_ActionBar_Solid  = 2132018971;
		public static int Widget_MaterialComponents_LinearProgressIndicator  = 2132018972;
		public static int Widget_MaterialComponents_MaterialButtonToggleGroup  = 2132018973;
		public static int Widget_MaterialComponents_MaterialCalendar  = 2132018974;
		public static int Widget_MaterialComponents_MaterialCalendar_Day  = 2132018975;
		/**
		 * DayTextView holds 2132018980 though it is listed before the Day_ variants at 2132018976
		 * to 2132018978. 2132018979 has no field.
		 */
		public static int Widget_MaterialComponents_MaterialCalendar_DayTextView  = 2132018980;
		public static int Widget_MaterialComponents_MaterialCalendar_Day_Invalid  = 2132018976;
		public static int Widget_MaterialComponents_MaterialCalendar_Day_Selected  = 2132018977;
		public static int Widget_MaterialComponents_MaterialCalendar_Day_Today  = 2132018978;
		/**
		 * Fullscreen continues at 2132018981, one past DayTextView, which is listed above the Day_
		 * variants.
		 */
		public static int Widget_MaterialComponents_MaterialCalendar_Fullscreen  = 2132018981;
		public static int Widget_MaterialComponents_MaterialCalendar_HeaderCancelButton  = 2132018982;
		public static int Widget_MaterialComponents_MaterialCalendar_HeaderConfirmButton  = 2132018983;
		public static int Widget_MaterialComponents_MaterialCalendar_HeaderDivider  = 2132018984;
		public static int Widget_MaterialComponents_MaterialCalendar_HeaderLayout  = 2132018985;
		/**
		 * 2132018986 is skipped between HeaderLayout and HeaderSelection.
		 */
		public static int Widget_MaterialComponents_MaterialCalendar_HeaderSelection  = 2132018987;
		public static int Widget_MaterialComponents_MaterialCalendar_HeaderSelection_Fullscreen  = 2132018988;
		public static int Widget_MaterialComponents_MaterialCalendar_HeaderTitle  = 2132018989;
		public static int Widget_MaterialComponents_MaterialCalendar_HeaderToggleButton  = 2132018990;
		public static int Widget_MaterialComponents_MaterialCalendar_Item  = 2132018991;
		public static int Widget_MaterialComponents_MaterialCalendar_MonthNavigationButton  = 2132018992;
		public static int Widget_MaterialComponents_MaterialCalendar_MonthTextView  = 2132018993;
		public static int Widget_MaterialComponents_MaterialCalendar_Year  = 2132018994;
		/**
		 * YearNavigationButton holds 2132018997, after Year_Selected (2132018995) and Year_Today
		 * (2132018996), which are listed below it.
		 */
		public static int Widget_MaterialComponents_MaterialCalendar_YearNavigationButton  = 2132018997;
		public static int Widget_MaterialComponents_MaterialCalendar_Year_Selected  = 2132018995;
		public static int Widget_MaterialComponents_MaterialCalendar_Year_Today  = 2132018996;
		/**
		 * The NavigationRailView fields start at 2132018999, and 2132018998 has no field.
		 */
		public static int Widget_MaterialComponents_NavigationRailView  = 2132018999;
		public static int Widget_MaterialComponents_NavigationRailView_Colored  = 2132019000;
		public static int Widget_MaterialComponents_NavigationRailView_Colored_Compact  = 2132019001;
		public static int Widget_MaterialComponents_NavigationRailView_Compact  = 2132019002;
		public static int Widget_MaterialComponents_NavigationRailView_PrimarySurface  = 2132019003;
		public static int Widget_MaterialComponents_NavigationView  = 2132019004;
		public static int Widget_MaterialComponents_PopupMenu  = 2132019005;
		public static int Widget_MaterialComponents_PopupMenu_ContextMenu  = 2132019006;
		public static int Widget_MaterialComponents_PopupMenu_ListPopupWindow  = 2132019007;
		public static int Widget_MaterialComponents_PopupMenu_Overflow  = 2132019008;
		public static int Widget_MaterialComponents_ProgressIndicator  = 2132019009;
		public static int Widget_MaterialComponents_ShapeableImageView  = 2132019010;
		public static int Widget_MaterialComponents_Slider  = 2132019011;
		public static int Widget_MaterialComponents_Snackbar  = 2132019012;
		public static int Widget_MaterialComponents_Snackbar_FullWidth  = 2132019013;
		public static int Widget_MaterialComponents_Snackbar_TextView  = 2132019014;
		public static int Widget_MaterialComponents_TabLayout  = 2132019015;
		public static int Widget_MaterialComponents_TabLayout_Colored  = 2132019016;
		public static int Widget_MaterialComponents_TabLayout_PrimarySurface  = 2132019017;
		public static int Widget_MaterialComponents_TextInputEditText_FilledBox  = 2132019018;
		public static int Widget_MaterialComponents_TextInputEditText_FilledBox_Dense  = 2132019019;
		public static int Widget_MaterialComponents_TextInputEditText_OutlinedBox  = 2132019020;
		public static int Widget_MaterialComponents_TextInputEditText_OutlinedBox_Dense  = 2132019021;
		/**
		 * The TextInputLayout fields hold 2132019022 to 2132019029 in listing order. Each box
		 * style has four separate names, covering its Dense and ExposedDropdownMenu combinations.
		 */
		public static int Widget_MaterialComponents_TextInputLayout_FilledBox  = 2132019022;
		public static int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense  = 2132019023;
		public static int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense_ExposedDropdownMenu  = 2132019024;
		public static int Widget_MaterialComponents_TextInputLayout_FilledBox_ExposedDropdownMenu  = 2132019025;
		public static int Widget_MaterialComponents_TextInputLayout_OutlinedBox  = 2132019026;
		public static int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense  = 2132019027;
		public static int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense_ExposedDropdownMenu  = 2132019028;
		public static int Widget_MaterialComponents_TextInputLayout_OutlinedBox_ExposedDropdownMenu  = 2132019029;
		public static int Widget_MaterialComponents_TextView  = 2132019030;
		public static int Widget_MaterialComponents_TimePicker  = 2132019031;
		public static int Widget_MaterialComponents_TimePicker_Button  = 2132019032;
		public static int Widget_MaterialComponents_TimePicker_Clock  = 2132019033;
		public static int Widget_MaterialComponents_TimePicker_Display  = 2132019034;
		/**
		 * Display_TextInputEditText is 2132019037, and 2132019035 and 2132019036 have no field.
		 */
		public static int Widget_MaterialComponents_TimePicker_Display_TextInputEditText  = 2132019037;
		/**
		 * ImageButton is 2132019039, skipping 2132019038.
		 */
		public static int Widget_MaterialComponents_TimePicker_ImageButton  = 2132019039;
		public static int Widget_MaterialComponents_TimePicker_ImageButton_ShapeAppearance  = 2132019040;
		public static int Widget_MaterialComponents_Toolbar  = 2132019041;
		public static int Widget_MaterialComponents_Toolbar_Primary  = 2132019042;
		public static int Widget_MaterialComponents_Toolbar_PrimarySurface  = 2132019043;
		public static int Widget_MaterialComponents_Toolbar_Surface  = 2132019044;
		public static int Widget_MaterialComponents_Tooltip  = 2132019045;
		/**
		 * Widget_Support_CoordinatorLayout is 2132019048, and 2132019046 and 2132019047, after
		 * Tooltip, have no field.
		 */
		public static int Widget_Support_CoordinatorLayout  = 2132019048;
		/**
		 * WrapAppBarLayout through WrapWidth hold 2132019049 to 2132019054.
		 */
		public static int WrapAppBarLayout  = 2132019049;
		public static int WrapContent  = 2132019050;
		public static int WrapHeight  = 2132019051;
		public static int WrapHeightConstraintWidth  = 2132019052;
		public static int WrapToolbarHeight  = 2132019053;
		public static int WrapWidth  = 2132019054;
		/**
		 * Highest value, 2132019055, and last in the listing because its lowercase first letter
		 * (code 99) sorts after every capital. The int headroom above it is 2147483647 −
		 * 2132019055 = 15464592, so adding a larger offset to this value overflows to a negative
		 * number.
		 */
		public static int cardThumbnailElapsedTimePill  = 2132019055;
	
}
