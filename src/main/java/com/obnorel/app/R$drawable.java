package com.obnorel.app;

/**
 * Holds the integer ids of the app's drawable resources, one static final field per resource. Each
 * value has to match the compiled resource table packaged with the app. If it doesn't, lookups
 * such as Resources.getDrawable return another resource or throw Resources.NotFoundException.
 * Because these are compile-time constants, javac copies the numbers into every class that reads
 * them. Editing a value here without recompiling those classes leaves them using the old id.
 */
public final class R$drawable {
    /**
     * Ids follow the standard Android 0xPPTTEEEE layout: package byte, type byte, then a 16-bit
     * entry index. For example, 2131165191 is 0x7F070007, which is package 0x7F, type 0x07 and
     * entry 7. Every field in this class shares the 0x7F07 prefix, so only the low 16 bits tell
     * them apart.
     */
    public static final int abc_action_bar_item_background_material = 2131165191;
    /**
     * Declaration order carries no meaning here. Entry numbers follow the names sorted
     * alphabetically, not the line order. This field is entry 6 and sorts before the one above it,
     * which is entry 7. Reordering the lines changes nothing, but renaming a resource can shift
     * the numbers of its neighbours.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131165190;
    public static final int abc_btn_borderless_material = 2131165192;
    public static final int abc_btn_colored_material = 2131165196;
    public static final int abc_btn_check_material = 2131165193;
    /**
     * Numbered suffixes such as _000 and _015 are separate resources with separate ids. Adjacent
     * names get adjacent entries, here 0x7F07000A and 0x7F07000B.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131165194;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131165195;
    public static final int abc_btn_default_mtrl_shape = 2131165197;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131165199;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131165200;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131165201;
    public static final int abc_btn_radio_material = 2131165198;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131165202;
    public static final int abc_cab_background_top_material = 2131165204;
    public static final int abc_control_background_material = 2131165206;
    public static final int abc_dialog_material_background = 2131165207;
    public static final int abc_cab_background_top_mtrl_alpha = 2131165205;
    public static final int abc_edit_text_material = 2131165208;
    public static final int abc_cab_background_internal_bg = 2131165203;
    public static final int abc_ic_ab_back_material = 2131165209;
    public static final int abc_ic_clear_material = 2131165211;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131165210;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131165214;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131165212;
    public static final int abc_ic_go_search_api_material = 2131165213;
    public static final int abc_ic_menu_overflow_material = 2131165216;
    public static final int abc_ic_star_black_16dp = 2131165221;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131165217;
    public static final int abc_ic_star_black_36dp = 2131165222;
    public static final int abc_ic_star_black_48dp = 2131165223;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131165215;
    public static final int abc_ic_search_api_material = 2131165220;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131165218;
    public static final int abc_item_background_holo_light = 2131165229;
    public static final int abc_ic_star_half_black_16dp = 2131165224;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131165219;
    public static final int abc_ic_voice_search_api_material = 2131165227;
    public static final int abc_ic_star_half_black_36dp = 2131165225;
    public static final int abc_list_divider_material = 2131165230;
    public static final int abc_list_pressed_holo_dark = 2131165234;
    public static final int abc_ic_star_half_black_48dp = 2131165226;
    public static final int abc_item_background_holo_dark = 2131165228;
    public static final int abc_list_longpressed_holo = 2131165233;
    public static final int abc_list_focused_holo = 2131165232;
    public static final int abc_list_selector_disabled_holo_light = 2131165239;
    public static final int abc_list_divider_mtrl_alpha = 2131165231;
    public static final int abc_list_selector_background_transition_holo_dark = 2131165236;
    public static final int abc_list_selector_background_transition_holo_light = 2131165237;
    public static final int abc_popup_background_mtrl_mult = 2131165243;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131165248;
    public static final int abc_list_selector_disabled_holo_dark = 2131165238;
    public static final int abc_scrubber_track_mtrl_alpha = 2131165251;
    public static final int abc_seekbar_track_material = 2131165254;
    public static final int abc_spinner_mtrl_am_alpha = 2131165255;
    public static final int abc_list_selector_holo_dark = 2131165240;
    public static final int abc_list_selector_holo_light = 2131165241;
    public static final int abc_switch_track_mtrl_alpha = 2131165258;
    public static final int abc_text_cursor_material = 2131165261;
    public static final int abc_spinner_textfield_background_material = 2131165256;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131165242;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131165249;
    public static final int abc_seekbar_thumb_material = 2131165252;
    public static final int abc_seekbar_tick_mark_material = 2131165253;
    public static final int abc_text_select_handle_middle_mtrl_light = 2131165265;
    public static final int abc_text_select_handle_right_mtrl_light = 2131165267;
    public static final int abc_textfield_activated_mtrl_alpha = 2131165268;
    public static final int abc_text_select_handle_left_mtrl_dark = 2131165262;
    public static final int abc_text_select_handle_left_mtrl_light = 2131165263;
    public static final int abc_ratingbar_indicator_material = 2131165244;
    public static final int abc_text_select_handle_right_mtrl_dark = 2131165266;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131165270;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131165271;
    public static final int abc_ratingbar_material = 2131165245;
    public static final int abc_ratingbar_small_material = 2131165246;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131165247;
    public static final int abc_switch_thumb_material = 2131165257;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131165250;
    public static final int abc_text_select_handle_middle_mtrl_dark = 2131165264;
    public static final int abc_textfield_search_material = 2131165272;
    public static final int abc_vector_test = 2131165273;
    public static final int abc_list_pressed_holo_light = 2131165235;
    public static final int abc_tab_indicator_material = 2131165259;
    public static final int abc_tab_indicator_mtrl_alpha = 2131165260;
    public static final int abc_textfield_default_mtrl_alpha = 2131165269;
    /**
     * The numbering continues without restarting across name prefixes. This field is entry 0x5A,
     * one past the largest entry among the abc_ fields above.
     */
    public static final int album_abc_spinner_white = 2131165274;
    public static final int album_ic_add_photo_white = 2131165275;
    public static final int album_ic_back_white = 2131165276;
    public static final int album_ic_done_white = 2131165277;
    public static final int album_ic_eye_white = 2131165278;
    public static final int album_ic_image_camera_white = 2131165279;
    public static final int album_ic_video_camera_white = 2131165280;
    public static final int album_tag_video_white = 2131165281;
    public static final int avd_hide_password = 2131165282;
    public static final int avd_show_password = 2131165283;
    public static final int bg_dialogfragment_commonshape = 2131165284;
    public static final int bg_domiant_radius20 = 2131165285;
    public static final int bg_white_card_shape = 2131165286;
    public static final int brvah_sample_footer_loading = 2131165287;
    public static final int brvah_sample_footer_loading_progress = 2131165288;
    public static final int btn_left_shape = 2131165289;
    public static final int btn_right_shape = 2131165290;
    public static final int cancle_btn_shape = 2131165291;
    public static final int confirm_btn_shape = 2131165292;
    public static final int default_check_selector = 2131165293;
    public static final int design_bottom_navigation_item_background = 2131165294;
    public static final int design_fab_background = 2131165295;
    public static final int design_ic_visibility = 2131165296;
    public static final int design_ic_visibility_off = 2131165297;
    public static final int design_password_eye = 2131165298;
    public static final int design_snackbar_background = 2131165299;
    public static final int dialog_btnshadow = 2131165300;
    public static final int ic_arrow_back_white_24dp = 2131165301;
    public static final int ic_mtrl_chip_checked_black = 2131165302;
    public static final int ic_mtrl_chip_checked_circle = 2131165303;
    public static final int ic_mtrl_chip_close_circle = 2131165304;
    public static final int login_input_shape = 2131165305;
    public static final int mtrl_snackbar_background = 2131165306;
    public static final int mtrl_tabs_default_indicator = 2131165307;
    public static final int navigation_empty_icon = 2131165308;
    public static final int notification_action_background = 2131165309;
    public static final int notification_bg = 2131165310;
    public static final int notification_bg_low = 2131165311;
    public static final int notification_bg_low_normal = 2131165312;
    public static final int notification_bg_low_pressed = 2131165313;
    public static final int notification_bg_normal = 2131165314;
    public static final int notification_bg_normal_pressed = 2131165315;
    public static final int notification_icon_background = 2131165316;
    public static final int notification_template_icon_bg = 2131165317;
    public static final int notification_template_icon_low_bg = 2131165318;
    public static final int notification_tile_bg = 2131165319;
    public static final int notify_panel_notification_icon_bg = 2131165320;
    public static final int oppo_ad_bg = 2131165321;
    public static final int picbg_shape = 2131165322;
    public static final int progress_animbg = 2131165323;
    public static final int progressbar_layer = 2131165324;
    public static final int selector_pickerview_btn = 2131165325;
    public static final int sku_icon_shape = 2131165326;
    public static final int splash = 2131165327;
    public static final int splash_icon_top = 2131165328;
    public static final int splash_layout = 2131165329;
    public static final int tooltip_frame_dark = 2131165330;
    public static final int tooltip_frame_light = 2131165331;
    public static final int update_btn_shape = 2131165332;
    public static final int update_dialog_bg_shape = 2131165333;
    public static final int upsdk_btn_emphasis_normal_layer = 2131165334;
    public static final int upsdk_cancel_bg = 2131165335;
    public static final int upsdk_cancel_normal = 2131165336;
    public static final int upsdk_cancel_pressed_bg = 2131165337;
    public static final int upsdk_third_download_bg = 2131165338;
    /**
     * The shown values run from 2131165190 (entry 6) to 2131165339 (entry 155). That spans 150
     * ids, the same as the number of fields. Each id has to stay distinct, since a lookup by a
     * shared number can only return one resource.
     */
    public static final int upsdk_update_all_button = 2131165339;

    /**
     * Nothing here needs an instance, because all members are static. The constructor only exists
     * because Java supplies one.
     */
    public R$drawable() {
    }
}
