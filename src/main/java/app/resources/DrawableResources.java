/*
 * Maps drawable names to int identifiers, held as public static final fields on one final class
 * with no methods. Most fields get their value from a literal in the declaration. The rest are
 * declared blank and filled in by the static initializer at the end, which runs once when the
 * class is first initialized. Callers only read a field to get its int, so the class's one
 * contract is that each name keeps a stable value distinct from every other. Values rise strictly
 * in declaration order, which also follows the names' character order, with gaps between runs.
 */
package app.resources;

/**
 * Being final, the class cannot be subclassed. It holds only static state, so callers read every
 * field as DrawableResources.name and never need an instance.
 */
public final class DrawableResources {
    /**
     * A field with a literal initializer like this one is a compile-time constant. javac copies
     * its value into each class that reads it, so changing the number here has no effect on
     * already compiled callers until they are rebuilt. It also means the field can serve as a
     * switch case label.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230759;
    public static final int abc_action_bar_item_background_material = 2131230760;
    public static final int abc_btn_borderless_material = 2131230761;
    public static final int abc_btn_check_material = 2131230762;
    public static final int abc_btn_check_material_anim = 2131230763;
    /**
     * The _000 and _015 suffixes sort by character, so this pair gets consecutive values
     * 2131230764 and 2131230765, directly after abc_btn_check_material_anim at 2131230763.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230764;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230765;
    public static final int abc_btn_colored_material = 2131230766;
    public static final int abc_btn_default_mtrl_shape = 2131230767;
    public static final int abc_btn_radio_material = 2131230768;
    public static final int abc_btn_radio_material_anim = 2131230769;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230770;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230771;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230772;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230773;
    public static final int abc_cab_background_internal_bg = 2131230774;
    public static final int abc_cab_background_top_material = 2131230775;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230776;
    public static final int abc_control_background_material = 2131230777;
    public static final int abc_dialog_material_background = 2131230778;
    public static final int abc_edit_text_material = 2131230779;
    public static final int abc_ic_ab_back_material = 2131230780;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230781;
    public static final int abc_ic_clear_material = 2131230782;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230783;
    public static final int abc_ic_go_search_api_material = 2131230784;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230785;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230786;
    public static final int abc_ic_menu_overflow_material = 2131230787;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230788;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230789;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230790;
    public static final int abc_ic_search_api_material = 2131230791;
    public static final int abc_ic_voice_search_api_material = 2131230792;
    public static final int abc_item_background_holo_dark = 2131230793;
    public static final int abc_item_background_holo_light = 2131230794;
    public static final int abc_list_divider_material = 2131230795;
    public static final int abc_list_divider_mtrl_alpha = 2131230796;
    public static final int abc_list_focused_holo = 2131230797;
    public static final int abc_list_longpressed_holo = 2131230798;
    public static final int abc_list_pressed_holo_dark = 2131230799;
    public static final int abc_list_pressed_holo_light = 2131230800;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230801;
    public static final int abc_list_selector_background_transition_holo_light = 2131230802;
    public static final int abc_list_selector_disabled_holo_dark = 2131230803;
    public static final int abc_list_selector_disabled_holo_light = 2131230804;
    public static final int abc_list_selector_holo_dark = 2131230805;
    public static final int abc_list_selector_holo_light = 2131230806;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230807;
    public static final int abc_popup_background_mtrl_mult = 2131230808;
    public static final int abc_ratingbar_indicator_material = 2131230809;
    public static final int abc_ratingbar_material = 2131230810;
    public static final int abc_ratingbar_small_material = 2131230811;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230812;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230813;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230814;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230815;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230816;
    public static final int abc_seekbar_thumb_material = 2131230817;
    public static final int abc_seekbar_tick_mark_material = 2131230818;
    public static final int abc_seekbar_track_material = 2131230819;
    public static final int abc_spinner_mtrl_am_alpha = 2131230820;
    public static final int abc_spinner_textfield_background_material = 2131230821;
    public static final int abc_star_black_48dp = 2131230822;
    public static final int abc_star_half_black_48dp = 2131230823;
    public static final int abc_switch_thumb_material = 2131230824;
    public static final int abc_switch_track_mtrl_alpha = 2131230825;
    public static final int abc_tab_indicator_material = 2131230826;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230827;
    public static final int abc_text_cursor_material = 2131230828;
    public static final int abc_text_select_handle_left_mtrl = 2131230829;
    public static final int abc_text_select_handle_middle_mtrl = 2131230830;
    public static final int abc_text_select_handle_right_mtrl = 2131230831;
    public static final int abc_textfield_activated_mtrl_alpha = 2131230832;
    public static final int abc_textfield_default_mtrl_alpha = 2131230833;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230834;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230835;
    public static final int abc_textfield_search_material = 2131230836;
    /**
     * The run starting at 2131230759 is contiguous, each value one more than the previous. After
     * this field the next value jumps from 2131230837 to 2131230971, so no value in between is
     * taken by this class.
     */
    public static final int abc_vector_test = 2131230837;
    public static final int avd_hide_password = 2131230971;
    public static final int avd_show_password = 2131230972;
    public static final int bg_login_button = 2131230976;
    public static final int btn_checkbox_checked_mtrl = 2131230980;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230981;
    public static final int btn_checkbox_unchecked_mtrl = 2131230982;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230983;
    public static final int btn_radio_off_mtrl = 2131230984;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131230985;
    public static final int btn_radio_on_mtrl = 2131230986;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131230987;
    public static final int color_cursor = 2131230993;
    public static final int controller = 2131231013;
    public static final int design_fab_background = 2131231017;
    public static final int design_ic_visibility = 2131231018;
    public static final int design_ic_visibility_off = 2131231019;
    public static final int design_password_eye = 2131231020;
    public static final int design_snackbar_background = 2131231021;
    /**
     * Names sort by character rather than by numeric suffix, which is why gradient_10 through
     * gradient_19 sit between gradient_1 and gradient_2. gradient_1 is 2131231030, gradient_10 is
     * 2131231031, and gradient_2 only comes at 2131231041. An index n therefore cannot be turned
     * into gradient_n's value by adding n to gradient_1's value.
     */
    public static final int gradient_1 = 2131231030;
    public static final int gradient_10 = 2131231031;
    public static final int gradient_11 = 2131231032;
    public static final int gradient_12 = 2131231033;
    public static final int gradient_13 = 2131231034;
    public static final int gradient_14 = 2131231035;
    public static final int gradient_15 = 2131231036;
    public static final int gradient_16 = 2131231037;
    public static final int gradient_17 = 2131231038;
    public static final int gradient_18 = 2131231039;
    public static final int gradient_19 = 2131231040;
    public static final int gradient_2 = 2131231041;
    public static final int gradient_20 = 2131231042;
    public static final int gradient_21 = 2131231043;
    public static final int gradient_3 = 2131231044;
    public static final int gradient_4 = 2131231045;
    public static final int gradient_5 = 2131231046;
    public static final int gradient_6 = 2131231047;
    public static final int gradient_7 = 2131231048;
    public static final int gradient_8 = 2131231049;
    public static final int gradient_9 = 2131231050;
    public static final int ic_add = 2131231053;
    public static final int ic_arrow_drop_down = 2131231055;
    public static final int ic_arrow_drop_up = 2131231056;
    public static final int ic_back = 2131231059;
    public static final int ic_back_btn = 2131231060;
    public static final int ic_clock_black_24dp = 2131231071;
    public static final int ic_color = 2131231073;
    public static final int ic_crop = 2131231074;
    public static final int ic_done = 2131231078;
    public static final int ic_down = 2131231079;
    public static final int ic_edit = 2131231080;
    public static final int ic_filter = 2131231088;
    public static final int ic_flip_black_24dp = 2131231090;
    public static final int ic_font_style = 2131231091;
    public static final int ic_gradient = 2131231092;
    public static final int ic_keyboard_black_24dp = 2131231095;
    public static final int ic_loading_icon = 2131231098;
    /**
     * This field and the others declared without a value are blank finals. Java requires each to
     * be assigned exactly once, which happens in the static block below. A read from another class
     * is not inlined; it goes through the field at run time and first triggers this class's
     * initialization. Such fields cannot appear as switch case labels.
     */
    public static final int ic_more_down_arrow;
    public static final int ic_more_up_arrow;
    public static final int ic_mtrl_checked_circle = 2131231113;
    public static final int ic_mtrl_chip_checked_black = 2131231114;
    public static final int ic_mtrl_chip_checked_circle = 2131231115;
    public static final int ic_mtrl_chip_close_circle = 2131231116;
    public static final int ic_on_error = 2131231121;
    public static final int ic_paint_brush = 2131231122;
    public static final int ic_pause = 2131231123;
    /**
     * ic_play is set to 2131231130, one below ic_play_progress_seek, so it fits the ascending
     * order of its literal-initialized neighbours even though its value is assigned later.
     */
    public static final int ic_play;
    public static final int ic_play_progress_seek = 2131231131;
    public static final int ic_player_btn = 2131231132;
    public static final int ic_redo = 2131231142;
    public static final int ic_restore = 2131231144;
    public static final int ic_rotate_left = 2131231145;
    public static final int ic_rotate_right = 2131231146;
    public static final int ic_scale_btn;
    public static final int ic_shadow = 2131231150;
    public static final int ic_spinner_drawable;
    public static final int ic_spray = 2131231158;
    public static final int ic_sticker = 2131231163;
    public static final int ic_text = 2131231167;
    public static final int ic_texture = 2131231168;
    public static final int ic_tune = 2131231171;
    public static final int ic_undo = 2131231172;
    /**
     * This field and the next two are assigned 2131231178, 2131231181 and 2131231182 in the static
     * block. These values land between ic_undo at 2131231172 and material_cursor_drawable at
     * 2131231191, keeping the ascending order.
     */
    public static final int ic_zoom_in;
    public static final int jprogress_spinner;
    public static final int loading_dots_dot;
    public static final int material_cursor_drawable = 2131231191;
    public static final int material_ic_calendar_black_24dp = 2131231192;
    public static final int material_ic_clear_black_24dp = 2131231193;
    public static final int material_ic_edit_black_24dp = 2131231194;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231195;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 2131231196;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131231197;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231198;
    public static final int material_ic_menu_arrow_down_black_24dp = 2131231199;
    public static final int material_ic_menu_arrow_up_black_24dp = 2131231200;
    public static final int mtrl_dialog_background = 2131231201;
    public static final int mtrl_dropdown_arrow = 2131231202;
    public static final int mtrl_ic_arrow_drop_down = 2131231203;
    public static final int mtrl_ic_arrow_drop_up = 2131231204;
    public static final int mtrl_ic_cancel = 2131231205;
    public static final int mtrl_ic_error = 2131231206;
    public static final int mtrl_navigation_bar_item_background = 2131231207;
    public static final int mtrl_popupmenu_background = 2131231208;
    /**
     * This field takes 2131231210 and skips 2131231209, one of the gaps inside the otherwise
     * consecutive run from 2131231191 to 2131231224.
     */
    public static final int mtrl_tabs_default_indicator = 2131231210;
    public static final int navigation_empty_icon = 2131231212;
    public static final int notification_action_background = 2131231213;
    public static final int notification_bg = 2131231214;
    public static final int notification_bg_low = 2131231215;
    public static final int notification_bg_low_normal = 2131231216;
    public static final int notification_bg_low_pressed = 2131231217;
    public static final int notification_bg_normal = 2131231218;
    public static final int notification_bg_normal_pressed = 2131231219;
    public static final int notification_icon_background = 2131231220;
    public static final int notification_template_icon_bg = 2131231221;
    public static final int notification_template_icon_low_bg = 2131231222;
    public static final int notification_tile_bg = 2131231223;
    public static final int notify_panel_notification_icon_bg = 2131231224;
    public static final int pause_2 = 2131231226;
    public static final int placeholder_image = 2131231242;
    /**
     * play_2 sits between placeholder_image and progress_rotate both by name and by value. Its
     * 2131231243 falls between 2131231242 and 2131231245, and 2131231244 is not used by this
     * class.
     */
    public static final int play_2;
    public static final int progress_rotate = 2131231245;
    public static final int sample = 2131231256;
    public static final int sb_progress_drawable = 2131231257;
    public static final int search_cursor = 2131231258;
    public static final int selector_shape_square = 2131231260;
    public static final int shape_square_ring = 2131231261;
    public static final int shape_square_ring_selected = 2131231262;
    public static final int test_custom_background = 2131231267;
    public static final int tooltip_frame_dark = 2131231270;
    public static final int tooltip_frame_light = 2131231271;
    public static final int uvv_back_btn = 2131231273;
    public static final int uvv_common_ic_loading_icon = 2131231274;
    public static final int uvv_itv_player_play = 2131231275;
    public static final int uvv_on_error = 2131231276;
    public static final int uvv_play_vb_bg = 2131231277;
    public static final int uvv_play_vb_bg_progress = 2131231278;
    /**
     * The uvv_ fields from 2131231273 to 2131231286 form one unbroken run. Four of them are blank
     * finals that rely on the static block to fill the slots 2131231279, 2131231280, 2131231284
     * and 2131231285.
     */
    public static final int uvv_player_player_btn;
    public static final int uvv_player_scale_btn;
    public static final int uvv_progress_rotate = 2131231281;
    public static final int uvv_seek_dot = 2131231282;
    public static final int uvv_star_play_progress_seek = 2131231283;
    public static final int uvv_star_zoom_in;
    public static final int uvv_stop_btn;
    public static final int uvv_volume_btn = 2131231286;

    static {
        // These assignments run once, in textual order, during class initialization. Each blank
        // final declared above must receive exactly one assignment here, and Java rejects a
        // missing or repeated one at compile time. A new blank field therefore needs its line
        // here, with a value that keeps the ascending order so it cannot collide with a literal.
        ic_more_down_arrow = 2131231110;
        ic_more_up_arrow = 2131231111;
        ic_play = 2131231130;
        ic_scale_btn = 2131231147;
        ic_spinner_drawable = 2131231157;
        ic_zoom_in = 2131231178;
        jprogress_spinner = 2131231181;
        loading_dots_dot = 2131231182;
        // 2131231243 is the one slot left open between placeholder_image and pause_2's neighbours,
        // so play_2 shares no value with any literal field.
        play_2 = 2131231243;
        uvv_player_player_btn = 2131231279;
        uvv_player_scale_btn = 2131231280;
        uvv_star_zoom_in = 2131231284;
        // uvv_stop_btn gets 2131231285, one below uvv_volume_btn's literal 2131231286. With this,
        // the whole sequence of values stays strictly increasing and no two fields share a value.
        uvv_stop_btn = 2131231285;
    }
}
