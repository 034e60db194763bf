package velrerel.app.laoqianbao;

public final class R {

    public static final class anim {

        public static final int actionsheet_dialog_in = 0x7f040000;
        public static final int actionsheet_dialog_out = 0x7f040001;
        public static final int east_in = 0x7f040002;
        public static final int east_out = 0x7f040003;
        public static final int slide_in_from_bottom = 0x7f040004;
        public static final int slide_in_from_top = 0x7f040005;
        public static final int slide_out_to_bottom = 0x7f040006;
        public static final int slide_out_to_top = 0x7f040007;
        public static final int south_in = 0x7f040008;
        public static final int south_out = 0x7f040009;
        public static final int west_in = 0x7f04000a;
        public static final int west_out = 0x7f04000b;
    }

    public static final class array {

        public static final int smssdk_country_group_a = 0x7f060000;
        public static final int smssdk_country_group_b = 0x7f060001;
        public static final int smssdk_country_group_c = 0x7f060002;
        public static final int smssdk_country_group_d = 0x7f060003;
        public static final int smssdk_country_group_e = 0x7f060004;
        public static final int smssdk_country_group_f = 0x7f060005;
        public static final int smssdk_country_group_g = 0x7f060006;
        public static final int smssdk_country_group_h = 0x7f060007;
        public static final int smssdk_country_group_i = 0x7f060008;
        public static final int smssdk_country_group_j = 0x7f060009;
        public static final int smssdk_country_group_k = 0x7f06000a;
        public static final int smssdk_country_group_l = 0x7f06000b;
        public static final int smssdk_country_group_m = 0x7f06000c;
        public static final int smssdk_country_group_n = 0x7f06000d;
        public static final int smssdk_country_group_o = 0x7f06000e;
        public static final int smssdk_country_group_p = 0x7f06000f;
        public static final int smssdk_country_group_q = 0x7f060010;
        public static final int smssdk_country_group_r = 0x7f060011;
        public static final int smssdk_country_group_s = 0x7f060012;
        public static final int smssdk_country_group_t = 0x7f060013;
        public static final int smssdk_country_group_u = 0x7f060014;
        public static final int smssdk_country_group_v = 0x7f060015;
        public static final int smssdk_country_group_w = 0x7f060016;
        public static final int smssdk_country_group_x = 0x7f060017;
        public static final int smssdk_country_group_y = 0x7f060018;
        public static final int smssdk_country_group_z = 0x7f060019;
    }

    public static final class attr {

        public static final int border_color = 0x7f010001;
        public static final int border_width = 0x7f010000;
        public static final int hint = 0x7f010002;
        public static final int textSize = 0x7f010003;
        public static final int textColor = 0x7f010004;
        public static final int fab_colorDisabled = 0x7f010019;
        public static final int fab_colorDisabled_b = 0x7f010020;
        public static final int fab_colorNormal = 0x7f01001a;
        public static final int fab_colorNormal_b = 0x7f010021;
        public static final int fab_colorPressed = 0x7f010018;
        public static final int fab_colorPressed_b = 0x7f01001f;
        public static final int fab_icon = 0x7f01001b;
        public static final int fab_icon_b = 0x7f010022;
        public static final int fab_size = 0x7f01001c;
        public static final int fab_size_b = 0x7f010023;
        public static final int fab_stroke_visible = 0x7f01001e;
        public static final int fab_stroke_visible_b = 0x7f010025;
        public static final int fab_title = 0x7f01001d;
        public static final int fab_title_b = 0x7f010024;
        public static final int ptrAdapterViewBackground = 0x7f010015;
        public static final int ptrAnimationStyle = 0x7f010011;
        public static final int ptrDrawable = 0x7f01000b;
        public static final int ptrDrawableBottom = 0x7f010017;
        public static final int ptrDrawableEnd = 0x7f01000d;
        public static final int ptrDrawableStart = 0x7f01000c;
        public static final int ptrDrawableTop = 0x7f010016;
        public static final int ptrHeaderBackground = 0x7f010006;
        public static final int ptrHeaderSubTextColor = 0x7f010008;
        public static final int ptrHeaderTextAppearance = 0x7f01000f;
        public static final int ptrHeaderTextColor = 0x7f010007;
        public static final int ptrListViewExtrasEnabled = 0x7f010013;
        public static final int ptrMode = 0x7f010009;
        public static final int ptrOverScroll = 0x7f01000e;
        public static final int ptrRefreshableViewBackground = 0x7f010005;
        public static final int ptrRotateDrawableWhilePulling = 0x7f010014;
        public static final int ptrShowIndicator = 0x7f01000a;
        public static final int ptrSubHeaderTextAppearance = 0x7f010010;
        public static final int ptrScrollingWhileRefreshingEnabled = 0x7f010012;
    }

    public static final class color {

        public static final int black = 0x7f07000b;
        public static final int blue = 0x7f070013;
        public static final int green = 0x7f070014;
        public static final int grey = 0x7f07000f;
        public static final int had_do = 0x7f070010;
        public static final int jb = 0x7f070011;
        public static final int jing = 0x7f07000e;
        public static final int orange = 0x7f070015;
        public static final int red = 0x7f07000c;
        public static final int smssdk_black = 0x7f070007;
        public static final int smssdk_gray = 0x7f070008;
        public static final int smssdk_gray_press = 0x7f070001;
        public static final int smssdk_lv_item_divider = 0x7f070006;
        public static final int smssdk_lv_item_selector = 0x7f070005;
        public static final int smssdk_lv_title_color = 0x7f070004;
        public static final int smssdk_lv_tv_color = 0x7f070003;
        public static final int smssdk_transparent = 0x7f070002;
        public static final int smssdk_white = 0x7f070000;
        public static final int theme_color = 0x7f070009;
        public static final int white = 0x7f07000a;
        public static final int yb = 0x7f070012;
        public static final int ying = 0x7f07000d;
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 0x7f0b0019;
        public static final int fab_actions_spacing = 0x7f0b0017;
        public static final int fab_icon_size = 0x7f0b0011;
        public static final int fab_labels_margin = 0x7f0b0018;
        public static final int fab_plus_icon_size = 0x7f0b0012;
        public static final int fab_plus_icon_stroke = 0x7f0b0013;
        public static final int fab_shadow_offset = 0x7f0b0014;
        public static final int fab_shadow_radius = 0x7f0b0015;
        public static final int fab_size_mini = 0x7f0b0010;
        public static final int fab_size_normal = 0x7f0b000f;
        public static final int fab_stroke_width = 0x7f0b0016;
        public static final int head_height = 0x7f0b0009;
        public static final int header_footer_left_right_padding = 0x7f0b000d;
        public static final int header_footer_top_bottom_padding = 0x7f0b000e;
        public static final int indicator_corner_radius = 0x7f0b000b;
        public static final int indicator_internal_padding = 0x7f0b000c;
        public static final int indicator_right_padding = 0x7f0b000a;
        public static final int text_10 = 0x7f0b0000;
        public static final int text_12 = 0x7f0b0001;
        public static final int text_14 = 0x7f0b0002;
        public static final int text_16 = 0x7f0b0003;
        public static final int text_18 = 0x7f0b0004;
        public static final int text_20 = 0x7f0b0005;
        public static final int text_22 = 0x7f0b0006;
        public static final int text_24 = 0x7f0b0007;
        public static final int text_30 = 0x7f0b0008;
    }

    public static final class drawable {

        public static final int actionsheet_bottom_normal = 0x7f020000;
        public static final int actionsheet_bottom_pressed = 0x7f020001;
        public static final int actionsheet_bottom_selector = 0x7f020002;
        public static final int actionsheet_middle_normal = 0x7f020003;
        public static final int actionsheet_middle_pressed = 0x7f020004;
        public static final int actionsheet_middle_selector = 0x7f020005;
        public static final int actionsheet_single_normal = 0x7f020006;
        public static final int actionsheet_single_pressed = 0x7f020007;
        public static final int actionsheet_single_selector = 0x7f020008;
        public static final int actionsheet_top_normal = 0x7f020009;
        public static final int actionsheet_top_pressed = 0x7f02000a;
        public static final int actionsheet_top_selector = 0x7f02000b;
        public static final int auth_title_back = 0x7f02000c;
        public static final int bg_dscj = 0x7f02000d;
        public static final int black_sign_shape = 0x7f02000e;
        public static final int bottom = 0x7f02000f;
        public static final int btn_cancel_back = 0x7f020010;
        public static final int btn_shape_selector = 0x7f020011;
        public static final int cancle_shape = 0x7f020012;
        public static final int common_line_selector = 0x7f020013;
        public static final int common_white_bg = 0x7f020014;
        public static final int default_ptr_flip = 0x7f020015;
        public static final int default_ptr_rotate = 0x7f020016;
        public static final int dialog_bg = 0x7f020017;
        public static final int down_fail = 0x7f020018;
        public static final int downing = 0x7f020019;
        public static final int edittext_back = 0x7f02001a;
        public static final int fab_bg_mini = 0x7f02001b;
        public static final int fab_bg_normal = 0x7f02001c;
        public static final int grey_line_shape = 0x7f02001d;
        public static final int grey_shape = 0x7f02001e;
        public static final int head_selector = 0x7f02001f;
        public static final int ic_cancel_grey600_24dp = 0x7f020020;
        public static final int ico_add = 0x7f020021;
        public static final int ico_add2 = 0x7f020022;
        public static final int ico_arrow = 0x7f020023;
        public static final int ico_back = 0x7f020024;
        public static final int ico_checkbox = 0x7f020025;
        public static final int ico_checkbox_sel = 0x7f020026;
        public static final int ico_cjwt = 0x7f020027;
        public static final int ico_ds_btn = 0x7f020028;
        public static final int ico_ds_btn_click = 0x7f020029;
        public static final int ico_eye = 0x7f02002a;
        public static final int ico_eye2 = 0x7f02002b;
        public static final int ico_fx = 0x7f02002c;
        public static final int ico_grxx = 0x7f02002d;
        public static final int ico_jb = 0x7f02002e;
        public static final int ico_lqjg01 = 0x7f02002f;
        public static final int ico_lqjg02 = 0x7f020030;
        public static final int ico_lqjg03 = 0x7f020031;
        public static final int ico_pyq = 0x7f020032;
        public static final int ico_qq = 0x7f020033;
        public static final int ico_rq = 0x7f020034;
        public static final int ico_s1 = 0x7f020035;
        public static final int ico_s2 = 0x7f020036;
        public static final int ico_s3 = 0x7f020037;
        public static final int ico_s4 = 0x7f020038;
        public static final int ico_s5 = 0x7f020039;
        public static final int ico_s6 = 0x7f02003a;
        public static final int ico_share = 0x7f02003b;
        public static final int ico_sm = 0x7f02003c;
        public static final int ico_sz = 0x7f02003d;
        public static final int ico_tj = 0x7f02003e;
        public static final int ico_user = 0x7f02003f;
        public static final int ico_wb = 0x7f020040;
        public static final int ico_wdfx = 0x7f020041;
        public static final int ico_wdqd = 0x7f020042;
        public static final int ico_wx = 0x7f020043;
        public static final int ico_xxkf = 0x7f020044;
        public static final int ico_xxtz = 0x7f020045;
        public static final int ico_yb = 0x7f020046;
        public static final int ico_yzf = 0x7f020047;
        public static final int img_cancel = 0x7f020048;
        public static final int imgbg = 0x7f020049;
        public static final int indicator_arrow = 0x7f02004a;
        public static final int indicator_bg_bottom = 0x7f02004b;
        public static final int indicator_bg_top = 0x7f02004c;
        public static final int jing_back_shape = 0x7f02004d;
        public static final int laoing = 0x7f02004e;
        public static final int loading = 0x7f02004f;
        public static final int loading_bg = 0x7f020050;
        public static final int loading_default = 0x7f020051;
        public static final int logo = 0x7f020052;
        public static final int logo_no = 0x7f020053;
        public static final int logo_qq = 0x7f020054;
        public static final int logo_shortmessage = 0x7f020055;
        public static final int logo_sinaweibo = 0x7f020056;
        public static final int logo_wechat = 0x7f020057;
        public static final int logo_wechatmoments = 0x7f020058;
        public static final int lqdh_01 = 0x7f020059;
        public static final int lqdh_02 = 0x7f02005a;
        public static final int lqdh_03 = 0x7f02005b;
        public static final int my_l1 = 0x7f02005c;
        public static final int my_l2 = 0x7f02005d;
        public static final int my_l3 = 0x7f02005e;
        public static final int my_l4 = 0x7f02005f;
        public static final int my_l5 = 0x7f020060;
        public static final int my_l6 = 0x7f020061;
        public static final int my_l7 = 0x7f020062;
        public static final int my_l8 = 0x7f020063;
        public static final int pin = 0x7f020064;
        public static final int red_line_shape = 0x7f020065;
        public static final int red_white_left_line_shape = 0x7f020066;
        public static final int red_white_right_line_shape = 0x7f020067;
        public static final int select_shape = 0x7f020068;
        public static final int selector_cb_password = 0x7f020069;
        public static final int share_vp_back = 0x7f02006a;
        public static final int sign_selector = 0x7f02006b;
        public static final int smssdk_back_arrow = 0x7f02006c;
        public static final int smssdk_back_arrow2 = 0x7f02006d;
        public static final int smssdk_btn_disenable = 0x7f02006e;
        public static final int smssdk_btn_enable = 0x7f02006f;
        public static final int smssdk_cl_divider = 0x7f020070;
        public static final int smssdk_clear_search = 0x7f020071;
        public static final int smssdk_corners_bg = 0x7f020072;
        public static final int smssdk_corners_bg_nor = 0x7f020073;
        public static final int smssdk_corners_bg_pre = 0x7f020074;
        public static final int smssdk_country_bg_selector = 0x7f020075;
        public static final int smssdk_country_group_scroll_down = 0x7f020076;
        public static final int smssdk_country_group_scroll_up = 0x7f020077;
        public static final int smssdk_cp_default_avatar = 0x7f020078;
        public static final int smssdk_default_avatar = 0x7f020079;
        public static final int smssdk_dialog_back = 0x7f02007a;
        public static final int smssdk_dialog_bg = 0x7f02007b;
        public static final int smssdk_dialog_btn_back = 0x7f02007c;
        public static final int smssdk_dialog_btn_nor = 0x7f020091;
        public static final int smssdk_dialog_btn_pre = 0x7f020092;
        public static final int smssdk_edittext_bg_selector = 0x7f02007d;
        public static final int smssdk_input_bg_focus = 0x7f02007e;
        public static final int smssdk_input_bg_normal = 0x7f02007f;
        public static final int smssdk_input_bg_special_focus = 0x7f020080;
        public static final int smssdk_input_bg_special_normal = 0x7f020081;
        public static final int smssdk_search_icon = 0x7f020082;
        public static final int smssdk_sharesdk_icon = 0x7f020083;
        public static final int ssdk_auth_title_back = 0x7f020084;
        public static final int ssdk_back_arr = 0x7f020085;
        public static final int ssdk_title_div = 0x7f020086;
        public static final int tips1 = 0x7f020087;
        public static final int tips2 = 0x7f020088;
        public static final int tips3 = 0x7f020089;
        public static final int tips4 = 0x7f02008a;
        public static final int title_back = 0x7f02008b;
        public static final int white_red_left_line_shape = 0x7f02008c;
        public static final int white_red_right_line_shape = 0x7f02008d;
        public static final int white_shape = 0x7f02008e;
        public static final int white_sign_shape = 0x7f02008f;
        public static final int ying_back_shape = 0x7f020090;
    }

    public static final class id {
        public static final int MenuImage = 0x7f0a00ab;
        public static final int MenuText = 0x7f0a00ac;
        public static final int aboutusLl = 0x7f0a0072;
        public static final int activity_add_news = 0x7f0a0010;
        public static final int activity_find = 0x7f0a002d;
        public static final int addBt = 0x7f0a0015;
        public static final int addFb = 0x7f0a0030;
        public static final int address = 0x7f0a0084;
        public static final int addressRl = 0x7f0a0083;
        public static final int agreement = 0x7f0a0070;
        public static final int area_list = 0x7f0a00b5;
        public static final int background = 0x7f0a0096;
        public static final int bannerContainer = 0x7f0a0020;
        public static final int beiduoRl = 0x7f0a0046;
        public static final int bindBt = 0x7f0a001f;
        public static final int bindRl = 0x7f0a0024;
        public static final int both = 0x7f0a0003;
        public static final int bottom = 0x7f0a00c9;
        public static final int button3 = 0x7f0a00bf;
        public static final int cancle = 0x7f0a00a4;
        public static final int cancleBt = 0x7f0a00bb;
        public static final int cancleLl = 0x7f0a00c7;
        public static final int cashBt = 0x7f0a0025;
        public static final int cashRl = 0x7f0a005a;
        public static final int cb_password_edit_text = 0x7f0a00b8;
        public static final int checkBox1 = 0x7f0a00aa;
        public static final int cleanLl = 0x7f0a0075;
        public static final int codeBt = 0x7f0a001e;
        public static final int content = 0x7f0a002c;
        public static final int count = 0x7f0a0078;
        public static final int currentTv = 0x7f0a0074;
        public static final int detailRl = 0x7f0a005b;
        public static final int dianleRl = 0x7f0a0048;
        public static final int disabled = 0x7f0a0000;
        public static final int duomengRl = 0x7f0a0047;
        public static final int et_password_edit_text = 0x7f0a00b7;
        public static final int fab_label = 0x7f0a000f;
        public static final int faccount = 0x7f0a0039;
        public static final int fage = 0x7f0a0082;
        public static final int fageRl = 0x7f0a0081;
        public static final int fbank = 0x7f0a001a;
        public static final int fbnum = 0x7f0a001b;
        public static final int fcode = 0x7f0a001d;
        public static final int ffcount = 0x7f0a0066;
        public static final int fidcard = 0x7f0a007e;
        public static final int fidcardRl = 0x7f0a007d;
        public static final int filecount_textview = 0x7f0a00a7;
        public static final int filename_textview = 0x7f0a00a6;
        public static final int filephoto_imgview = 0x7f0a00a5;
        public static final int fimg = 0x7f0a007b;
        public static final int findRl = 0x7f0a0065;
        public static final int find_img = 0x7f0a00a1;
        public static final int find_list = 0x7f0a002f;
        public static final int finteger = 0x7f0a0059;
        public static final int finvite = 0x7f0a006d;
        public static final int fl_inner = 0x7f0a00c1;
        public static final int flip = 0x7f0a0008;
        public static final int fmoney = 0x7f0a0023;
        public static final int fname = 0x7f0a0011;
        public static final int fnameRl = 0x7f0a007c;
        public static final int fncount = 0x7f0a006a;
        public static final int fnewpass = 0x7f0a005f;
        public static final int forget = 0x7f0a0026;
        public static final int forgetTv = 0x7f0a0051;
        public static final int fpasswd = 0x7f0a004f;
        public static final int fpasswd2 = 0x7f0a001c;
        public static final int fpopular = 0x7f0a0032;
        public static final int frepass = 0x7f0a0060;
        public static final int friendRl = 0x7f0a0064;
        public static final int fscount = 0x7f0a0068;
        public static final int fsex = 0x7f0a0080;
        public static final int fsexRl = 0x7f0a007f;
        public static final int ftcount = 0x7f0a004c;
        public static final int ftext = 0x7f0a0012;
        public static final int gridLl = 0x7f0a00c6;
        public static final int gridView1 = 0x7f0a00bd;
        public static final int gridview = 0x7f0a000b;
        public static final int head = 0x7f0a0021;
        public static final int huafeiRl = 0x7f0a005c;
        public static final int imageView1 = 0x7f0a00a9;
        public static final int imageViewpager = 0x7f0a00c8;
        public static final int image_item = 0x7f0a009e;
        public static final int img = 0x7f0a00b3;
        public static final int imgRl = 0x7f0a00b9;
        public static final int img_grid = 0x7f0a0013;
        public static final int iname = 0x7f0a0088;
        public static final int indicator = 0x7f0a003c;
        public static final int infoRl = 0x7f0a0063;
        public static final int interestRl = 0x7f0a0087;
        public static final int jbIm = 0x7f0a0043;
        public static final int jbRl = 0x7f0a0041;
        public static final int jbTv = 0x7f0a0042;
        public static final int jingTv = 0x7f0a0029;
        public static final int jrtt_webview = 0x7f0a008c;
        public static final int lLayout_content = 0x7f0a00cd;
        public static final int languageRl = 0x7f0a0089;
        public static final int laoIv = 0x7f0a004b;
        public static final int laoRl = 0x7f0a004a;
        public static final int laoing = 0x7f0a0092;
        public static final int laoqian = 0x7f0a0091;
        public static final int leftIv = 0x7f0a0033;
        public static final int left_action = 0x7f0a0027;
        public static final int line = 0x7f0a0097;
        public static final int linear1 = 0x7f0a00af;
        public static final int linear2 = 0x7f0a00b1;
        public static final int lipingRl = 0x7f0a005e;
        public static final int list = 0x7f0a0022;
        public static final int listView1 = 0x7f0a00a8;
        public static final int lname = 0x7f0a008a;
        public static final int loadRelative = 0x7f0a008d;
        public static final int loadingIm = 0x7f0a008e;
        public static final int loadprogress = 0x7f0a008f;
        public static final int loginBt = 0x7f0a0050;
        public static final int logo = 0x7f0a004d;
        public static final int logoutBt = 0x7f0a0076;
        public static final int manualOnly = 0x7f0a0004;
        public static final int message = 0x7f0a0094;
        public static final int mini = 0x7f0a000a;
        public static final int money = 0x7f0a003b;
        public static final int moneyRl = 0x7f0a0062;
        public static final int name = 0x7f0a00b6;
        public static final int negativeTV = 0x7f0a0095;
        public static final int negativeView = 0x7f0a009a;
        public static final int news_img = 0x7f0a00ba;
        public static final int normal = 0x7f0a0009;
        public static final int noticeRl = 0x7f0a0069;
        public static final int pageNum = 0x7f0a009f;
        public static final int positiveTV = 0x7f0a0099;
        public static final int positiveView = 0x7f0a0098;
        public static final int positiveview = 0x7f0a009b;
        public static final int progressTv = 0x7f0a009d;
        public static final int progress_horizontal = 0x7f0a009c;
        public static final int pullDownFromTop = 0x7f0a0005;
        public static final int pullFromEnd = 0x7f0a0002;
        public static final int pullFromStart = 0x7f0a0001;
        public static final int pullUpFromBottom = 0x7f0a0006;
        public static final int pull_to_refresh_image = 0x7f0a00c2;
        public static final int pull_to_refresh_progress = 0x7f0a00c3;
        public static final int pull_to_refresh_sub_text = 0x7f0a00c5;
        public static final int pull_to_refresh_text = 0x7f0a00c4;
        public static final int qbRl = 0x7f0a005d;
        public static final int qiandaoBt = 0x7f0a0040;
        public static final int qqIm = 0x7f0a0054;
        public static final int qqloginBt = 0x7f0a0057;
        public static final int questionRl = 0x7f0a006b;
        public static final int readIv = 0x7f0a006e;
        public static final int read_t = 0x7f0a006f;
        public static final int realTabContent = 0x7f0a002b;
        public static final int registBt = 0x7f0a0071;
        public static final int registTv = 0x7f0a0052;
        public static final int relative = 0x7f0a00a0;
        public static final int relativeLayout2 = 0x7f0a00be;
        public static final int repeat = 0x7f0a0079;
        public static final int right = 0x7f0a0037;
        public static final int right_action = 0x7f0a0036;
        public static final int right_img = 0x7f0a0038;
        public static final int rotate = 0x7f0a0007;
        public static final int sLayout_content = 0x7f0a00cc;
        public static final int scrollView = 0x7f0a0049;
        public static final int scrollview = 0x7f0a000d;
        public static final int selectRl = 0x7f0a0019;
        public static final int select_img = 0x7f0a00a3;
        public static final int selected_image_layout = 0x7f0a00c0;
        public static final int selected_view = 0x7f0a000e;
        public static final int server = 0x7f0a0018;
        public static final int setBt = 0x7f0a0061;
        public static final int setRl = 0x7f0a006c;
        public static final int shareBt = 0x7f0a0056;
        public static final int shareFb = 0x7f0a0090;
        public static final int shareIv = 0x7f0a0017;
        public static final int shareLl = 0x7f0a0016;
        public static final int shareRl = 0x7f0a0067;
        public static final int sinaIm = 0x7f0a0055;
        public static final int smsBt = 0x7f0a0058;
        public static final int splash_container = 0x7f0a00ca;
        public static final int startIm = 0x7f0a007a;
        public static final int submitBt = 0x7f0a003a;
        public static final int tack_photo = 0x7f0a00a2;
        public static final int tag = 0x7f0a00ae;
        public static final int tagRl = 0x7f0a00bc;
        public static final int tag_grid = 0x7f0a0014;
        public static final int textview = 0x7f0a0093;
        public static final int time = 0x7f0a00ad;
        public static final int tip = 0x7f0a0031;
        public static final int tipRl = 0x7f0a0077;
        public static final int title = 0x7f0a0034;
        public static final int title1 = 0x7f0a00b0;
        public static final int title2 = 0x7f0a00b2;
        public static final int title_img = 0x7f0a0035;
        public static final int title_linear = 0x7f0a0028;
        public static final int tname = 0x7f0a0086;
        public static final int tnameRl = 0x7f0a0085;
        public static final int topLl = 0x7f0a002e;
        public static final int tuijianBt = 0x7f0a0044;
        public static final int txt_cancel = 0x7f0a00ce;
        public static final int txt_title = 0x7f0a00cb;
        public static final int typeLl = 0x7f0a00b4;
        public static final int updateLl = 0x7f0a0073;
        public static final int vcode = 0x7f0a004e;
        public static final int wap_activity = 0x7f0a008b;
        public static final int webview = 0x7f0a000c;
        public static final int wxIm = 0x7f0a0053;
        public static final int ybIm = 0x7f0a003f;
        public static final int ybRl = 0x7f0a003d;
        public static final int ybTv = 0x7f0a003e;
        public static final int yingTv = 0x7f0a002a;
        public static final int youmiRl = 0x7f0a0045;
    }

    public static final class layout {

        public static final int activity_add_news = 0x7f030000;
        public static final int activity_alipay = 0x7f030001;
        public static final int activity_banner = 0x7f030002;
        public static final int activity_baselist = 0x7f030003;
        public static final int activity_cash = 0x7f030004;
        public static final int activity_detail = 0x7f030005;
        public static final int activity_edit = 0x7f030006;
        public static final int activity_editline = 0x7f030007;
        public static final int activity_find = 0x7f030008;
        public static final int activity_friends = 0x7f030009;
        public static final int activity_head = 0x7f03000a;
        public static final int activity_huafei = 0x7f03000b;
        public static final int activity_index = 0x7f03000c;
        public static final int activity_invite = 0x7f03000d;
        public static final int activity_login = 0x7f03000e;
        public static final int activity_main = 0x7f03000f;
        public static final int activity_money = 0x7f030010;
        public static final int activity_pass = 0x7f030011;
        public static final int activity_personer = 0x7f030012;
        public static final int activity_regist = 0x7f030013;
        public static final int activity_server = 0x7f030014;
        public static final int activity_seting = 0x7f030015;
        public static final int activity_sign = 0x7f030016;
        public static final int activity_tag = 0x7f030017;
        public static final int activity_userinfo = 0x7f030018;
        public static final int activity_wap = 0x7f030019;
        public static final int animation_laoqian = 0x7f03001a;
        public static final int detail_tab_item_view = 0x7f03001b;
        public static final int dialog_laoqian = 0x7f03001c;
        public static final int dialog_laoqian_result = 0x7f03001d;
        public static final int dialog_normal_layout = 0x7f03001e;
        public static final int dialog_normal_layout_1 = 0x7f03001f;
        public static final int dialog_progress = 0x7f030020;
        public static final int fragment_jing = 0x7f030021;
        public static final int guide_1 = 0x7f030022;
        public static final int guide_2 = 0x7f030023;
        public static final int image_viewpager = 0x7f030024;
        public static final int img_item = 0x7f030025;
        public static final int img_select_popwindow = 0x7f030026;
        public static final int imgfileadapter = 0x7f030027;
        public static final int imgfilelist = 0x7f030028;
        public static final int imgsitem = 0x7f030029;
        public static final int invite_menu_item = 0x7f03002a;
        public static final int item_base1 = 0x7f03002b;
        public static final int item_base2 = 0x7f03002c;
        public static final int item_base3 = 0x7f03002d;
        public static final int item_base4 = 0x7f03002e;
        public static final int item_find = 0x7f03002f;
        public static final int label_list = 0x7f030030;
        public static final int layout_nodata = 0x7f030031;
        public static final int layout_password = 0x7f030032;
        public static final int loading_progress = 0x7f030033;
        public static final int news_img_item = 0x7f030034;
        public static final int news_tag_item = 0x7f030035;
        public static final int photogrally = 0x7f030036;
        public static final int pull_to_refresh_header_horizontal = 0x7f030037;
        public static final int pull_to_refresh_header_vertical = 0x7f030038;
        public static final int share_popwindow = 0x7f030039;
        public static final int show_big_pic = 0x7f03003a;
        public static final int splash = 0x7f03003b;
        public static final int view_actionsheet = 0x7f03003c;
    }

    public static final class raw {

        public static final int smssdk_pydb = 0x7f050000;
    }

    public static final class string {
        public static final int aboutus = 0x7f080106;
        public static final int aboutus_info = 0x7f08010d;
        public static final int action_detail = 0x7f0800bb;
        public static final int add_news_tip1 = 0x7f0800dc;
        public static final int add_news_tip2 = 0x7f0800dd;
        public static final int add_news_tip3 = 0x7f0800de;
        public static final int add_success = 0x7f08009b;
        public static final int addfind_success = 0x7f08009a;
        public static final int agreement = 0x7f0800ce;
        public static final int app_downloading = 0x7f080139;
        public static final int app_name = 0x7f08007d;
        public static final int back = 0x7f080080;
        public static final int bank_not_null = 0x7f080092;
        public static final int beiduo = 0x7f0800b3;
        public static final int beiduo2 = 0x7f0800b4;
        public static final int beiduo_app_key = 0x7f0800a5;
        public static final int beiduo_app_secret = 0x7f0800a6;
        public static final int bind_alipay = 0x7f0800e9;
        public static final int bind_success = 0x7f080090;
        public static final int bind_tip = 0x7f0800ef;
        public static final int camera_not_used = 0x7f080088;
        public static final int can_cash = 0x7f0800e2;
        public static final int cancel = 0x7f08013a;
        public static final int cancle = 0x7f080084;
        public static final int cant_laoqian = 0x7f080095;
        public static final int card_not_null = 0x7f080091;
        public static final int cash = 0x7f0800be;
        public static final int cashalipay = 0x7f0800e4;
        public static final int cashpass = 0x7f0800e5;
        public static final int cashprice = 0x7f0800e3;
        public static final int cashsure = 0x7f0800e6;
        public static final int change_success = 0x7f08009c;
        public static final int clean = 0x7f080108;
        public static final int clean_success = 0x7f08010a;
        public static final int codetip = 0x7f08008d;
        public static final int delete_success = 0x7f08009f;
        public static final int dianle = 0x7f0800b9;
        public static final int dianle2 = 0x7f0800ba;
        public static final int dianle_app_key = 0x7f0800aa;
        public static final int dianru = 0x7f0800b7;
        public static final int dianru2 = 0x7f0800b8;
        public static final int douban = 0x7f080126;
        public static final int download_faield = 0x7f080138;
        public static final int dropbox = 0x7f080130;
        public static final int duomeng = 0x7f0800b5;
        public static final int duomeng2 = 0x7f0800b6;
        public static final int duomeng_app_key = 0x7f0800a9;
        public static final int email = 0x7f080121;
        public static final int evernote = 0x7f080128;
        public static final int faccount = 0x7f0800c6;
        public static final int faccount_not_null = 0x7f080085;
        public static final int facebook = 0x7f08011d;
        public static final int fage = 0x7f0800ff;
        public static final int failed_to_start_incentive_page = 0x7f080137;
        public static final int falipay = 0x7f0800eb;
        public static final int farea = 0x7f080100;
        public static final int faxian = 0x7f0800af;
        public static final int faxian2 = 0x7f0800b0;
        public static final int fcode = 0x7f0800cc;
        public static final int fidcard = 0x7f080102;
        public static final int finish = 0x7f08013b;
        public static final int finterest = 0x7f080103;
        public static final int finvite = 0x7f0800c8;
        public static final int flanguage = 0x7f080104;
        public static final int flickr = 0x7f08012e;
        public static final int fname = 0x7f0800fd;
        public static final int forget = 0x7f0800c9;
        public static final int forgetcashpasss = 0x7f0800e7;
        public static final int foursquare = 0x7f08012b;
        public static final int fpasswd = 0x7f0800c7;
        public static final int fpasswd_not_null = 0x7f080086;
        public static final int friends_tip = 0x7f080105;
        public static final int fsex = 0x7f0800fe;
        public static final int ftrade = 0x7f080101;
        public static final int get_code = 0x7f0800cf;
        public static final int google_plus_client_inavailable = 0x7f080112;
        public static final int googleplus = 0x7f08012a;
        public static final int has_read = 0x7f0800cd;
        public static final int help = 0x7f0800a4;
        public static final int huafei = 0x7f0800c0;
        public static final int huafei_count = 0x7f0800c3;
        public static final int huafei_tip = 0x7f0800c4;
        public static final int huafeiprice = 0x7f0800e8;
        public static final int img_too_large = 0x7f080089;
        public static final int incentive_title = 0x7f080136;
        public static final int input_cashpass = 0x7f0800ed;
        public static final int input_content = 0x7f080098;
        public static final int input_falipay = 0x7f0800ec;
        public static final int input_loginpass = 0x7f0800f2;
        public static final int input_news_content = 0x7f0800da;
        public static final int input_news_title = 0x7f0800d9;
        public static final int input_title = 0x7f080097;
        public static final int instagram = 0x7f080132;
        public static final int instagram_client_inavailable = 0x7f080115;
        public static final int invite_pyq = 0x7f0800d5;
        public static final int invite_qq = 0x7f0800d7;
        public static final int invite_wb = 0x7f0800d6;
        public static final int invite_wx = 0x7f0800d4;
        public static final int is_loading = 0x7f08008b;
        public static final int jb = 0x7f0800bc;
        public static final int jingbi = 0x7f0800ac;
        public static final int kaixin = 0x7f080120;
        public static final int linkedin = 0x7f080129;
        public static final int liping = 0x7f0800c2;
        public static final int list_friends = 0x7f080143;
        public static final int login = 0x7f0800c5;
        public static final int loginpass = 0x7f0800f1;
        public static final int logout = 0x7f080109;
        public static final int money_too_less = 0x7f080093;
        public static final int multi_share = 0x7f08013f;
        public static final int mx = 0x7f0800bf;
        public static final int myfind = 0x7f0800f7;
        public static final int myfriend = 0x7f0800f6;
        public static final int myinfo = 0x7f0800f5;
        public static final int mykf = 0x7f0800fb;
        public static final int mymoney = 0x7f0800f3;
        public static final int mynotice = 0x7f0800f9;
        public static final int myquestion = 0x7f0800fa;
        public static final int myshare = 0x7f0800f8;
        public static final int neteasemicroblog = 0x7f080125;
        public static final int newfpasswd = 0x7f0800d2;
        public static final int news_info = 0x7f0800a0;
        public static final int no_contacts_permission = 0x7f08007c;
        public static final int not_open = 0x7f08008a;
        public static final int note_info = 0x7f0800a1;
        public static final int passtip1 = 0x7f08008c;
        public static final int passwd_not_same = 0x7f08009d;
        public static final int personer = 0x7f0800f4;
        public static final int pinterest = 0x7f08012d;
        public static final int pinterest_client_inavailable = 0x7f080114;
        public static final int please_read_agreement = 0x7f08008e;
        public static final int pull_to_refresh = 0x7f080145;
        public static final int pull_to_refresh_from_bottom_pull_label = 0x7f08014c;
        public static final int pull_to_refresh_from_bottom_refreshing_label = 0x7f08014e;
        public static final int pull_to_refresh_from_bottom_release_label = 0x7f08014d;
        public static final int pull_to_refresh_pull_label = 0x7f080149;
        public static final int pull_to_refresh_refreshing_label = 0x7f08014b;
        public static final int pull_to_refresh_release_label = 0x7f08014a;
        public static final int qb = 0x7f0800c1;
        public static final int qiandao = 0x7f0800ad;
        public static final int qq = 0x7f08012c;
        public static final int qq_client_inavailable = 0x7f080113;
        public static final int qzone = 0x7f080119;
        public static final int refpasswd = 0x7f0800d3;
        public static final int refreshing = 0x7f080147;
        public static final int regist = 0x7f0800cb;
        public static final int regist_success = 0x7f0800d0;
        public static final int release_to_refresh = 0x7f080146;
        public static final int renren = 0x7f08011f;
        public static final int reset_passwd_success = 0x7f08009e;
        public static final int save = 0x7f080082;
        public static final int sdcard_not_used = 0x7f080087;
        public static final int select_bank = 0x7f0800ea;
        public static final int select_cashmoney = 0x7f080094;
        public static final int select_files = 0x7f0800e1;
        public static final int select_one_plat_at_least = 0x7f080142;
        public static final int select_photo = 0x7f0800e0;
        public static final int select_tag = 0x7f080096;
        public static final int server = 0x7f0800a3;
        public static final int server_info = 0x7f08010b;
        public static final int set_cashpass = 0x7f0800f0;
        public static final int set_pass = 0x7f0800d1;
        public static final int set_success = 0x7f08008f;
        public static final int seting = 0x7f0800fc;
        public static final int shake2share = 0x7f080148;
        public static final int share = 0x7f08013e;
        public static final int share_canceled = 0x7f080141;
        public static final int share_completed = 0x7f080140;
        public static final int share_failed = 0x7f080144;
        public static final int share_to = 0x7f08013d;
        public static final int share_to_qzone = 0x7f080135;
        public static final int share_wx = 0x7f0800df;
        public static final int sharing = 0x7f08013c;
        public static final int shortmessage = 0x7f080122;
        public static final int sign = 0x7f0800a2;
        public static final int sinaweibo = 0x7f080117;
        public static final int smssdk_add_contact = 0x7f080075;
        public static final int smssdk_back = 0x7f08004d;
        public static final int smssdk_cancel = 0x7f080053;
        public static final int smssdk_choice_invite_phones = 0x7f080071;
        public static final int smssdk_choose_country = 0x7f080061;
        public static final int smssdk_close_identify_page_dialog = 0x7f080073;
        public static final int smssdk_contacts_detail = 0x7f08006f;
        public static final int smssdk_contacts_in_app = 0x7f08006a;
        public static final int smssdk_contacts_out_app = 0x7f08006b;
        public static final int smssdk_contacts_phones = 0x7f080070;
        public static final int smssdk_country = 0x7f080050;
        public static final int smssdk_country_not_support_currently = 0x7f080063;
        public static final int smssdk_error_desc_400 = 0x7f080001;
        public static final int smssdk_error_desc_401 = 0x7f080002;
        public static final int smssdk_error_desc_402 = 0x7f080003;
        public static final int smssdk_error_desc_403 = 0x7f080004;
        public static final int smssdk_error_desc_404 = 0x7f080005;
        public static final int smssdk_error_desc_405 = 0x7f080006;
        public static final int smssdk_error_desc_406 = 0x7f080007;
        public static final int smssdk_error_desc_407 = 0x7f080008;
        public static final int smssdk_error_desc_408 = 0x7f080009;
        public static final int smssdk_error_desc_418 = 0x7f08000a;
        public static final int smssdk_error_desc_419 = 0x7f08000b;
        public static final int smssdk_error_desc_450 = 0x7f08000c;
        public static final int smssdk_error_desc_451 = 0x7f08000d;
        public static final int smssdk_error_desc_452 = 0x7f08000e;
        public static final int smssdk_error_desc_453 = 0x7f08000f;
        public static final int smssdk_error_desc_454 = 0x7f080010;
        public static final int smssdk_error_desc_455 = 0x7f080011;
        public static final int smssdk_error_desc_456 = 0x7f080012;
        public static final int smssdk_error_desc_457 = 0x7f080013;
        public static final int smssdk_error_desc_458 = 0x7f080014;
        public static final int smssdk_error_desc_459 = 0x7f080015;
        public static final int smssdk_error_desc_460 = 0x7f080016;
        public static final int smssdk_error_desc_461 = 0x7f080017;
        public static final int smssdk_error_desc_462 = 0x7f080018;
        public static final int smssdk_error_desc_463 = 0x7f080019;
        public static final int smssdk_error_desc_464 = 0x7f08001a;
        public static final int smssdk_error_desc_465 = 0x7f08001b;
        public static final int smssdk_error_desc_466 = 0x7f08001c;
        public static final int smssdk_error_desc_467 = 0x7f08001d;
        public static final int smssdk_error_desc_468 = 0x7f08001e;
        public static final int smssdk_error_desc_469 = 0x7f08001f;
        public static final int smssdk_error_desc_470 = 0x7f080020;
        public static final int smssdk_error_desc_471 = 0x7f080021;
        public static final int smssdk_error_desc_472 = 0x7f080022;
        public static final int smssdk_error_desc_473 = 0x7f080023;
        public static final int smssdk_error_desc_474 = 0x7f080024;
        public static final int smssdk_error_desc_475 = 0x7f080025;
        public static final int smssdk_error_desc_500 = 0x7f080026;
        public static final int smssdk_error_desc_server_busy = 0x7f080000;
        public static final int smssdk_error_detail_400 = 0x7f080027;
        public static final int smssdk_error_detail_401 = 0x7f080028;
        public static final int smssdk_error_detail_402 = 0x7f080029;
        public static final int smssdk_error_detail_403 = 0x7f08002a;
        public static final int smssdk_error_detail_404 = 0x7f08002b;
        public static final int smssdk_error_detail_405 = 0x7f08002c;
        public static final int smssdk_error_detail_406 = 0x7f08002d;
        public static final int smssdk_error_detail_407 = 0x7f08002e;
        public static final int smssdk_error_detail_408 = 0x7f08002f;
        public static final int smssdk_error_detail_418 = 0x7f080030;
        public static final int smssdk_error_detail_419 = 0x7f080031;
        public static final int smssdk_error_detail_450 = 0x7f080032;
        public static final int smssdk_error_detail_451 = 0x7f080033;
        public static final int smssdk_error_detail_452 = 0x7f080034;
        public static final int smssdk_error_detail_453 = 0x7f080035;
        public static final int smssdk_error_detail_454 = 0x7f080036;
        public static final int smssdk_error_detail_455 = 0x7f080037;
        public static final int smssdk_error_detail_456 = 0x7f080038;
        public static final int smssdk_error_detail_457 = 0x7f080039;
        public static final int smssdk_error_detail_458 = 0x7f08003a;
        public static final int smssdk_error_detail_459 = 0x7f08003b;
        public static final int smssdk_error_detail_460 = 0x7f08003c;
        public static final int smssdk_error_detail_461 = 0x7f08003d;
        public static final int smssdk_error_detail_462 = 0x7f08003e;
        public static final int smssdk_error_detail_463 = 0x7f08003f;
        public static final int smssdk_error_detail_464 = 0x7f080040;
        public static final int smssdk_error_detail_465 = 0x7f080041;
        public static final int smssdk_error_detail_466 = 0x7f080042;
        public static final int smssdk_error_detail_467 = 0x7f080043;
        public static final int smssdk_error_detail_468 = 0x7f080044;
        public static final int smssdk_error_detail_469 = 0x7f080045;
        public static final int smssdk_error_detail_470 = 0x7f080046;
        public static final int smssdk_error_detail_471 = 0x7f080047;
        public static final int smssdk_error_detail_472 = 0x7f080048;
        public static final int smssdk_error_detail_473 = 0x7f080049;
        public static final int smssdk_error_detail_474 = 0x7f08004a;
        public static final int smssdk_error_detail_475 = 0x7f08004b;
        public static final int smssdk_error_detail_500 = 0x7f08004c;
        public static final int smssdk_get_phone_verifycode_today_frequentlly = 0x7f080077;
        public static final int smssdk_get_verifycode_frequentlly = 0x7f080076;
        public static final int smssdk_identify_code = 0x7f08005e;
        public static final int smssdk_invite = 0x7f08006c;
        public static final int smssdk_invite_content = 0x7f080072;
        public static final int smssdk_make_sure_country_mobile = 0x7f08004f;
        public static final int smssdk_make_sure_mobile_detail = 0x7f080055;
        public static final int smssdk_make_sure_mobile_num = 0x7f080052;
        public static final int smssdk_make_sure_send_sounds = 0x7f080079;
        public static final int smssdk_network_error = 0x7f080062;
        public static final int smssdk_next = 0x7f080051;
        public static final int smssdk_not_invite = 0x7f08006e;
        public static final int smssdk_ok = 0x7f080054;
        public static final int smssdk_receive_msg = 0x7f08005f;
        public static final int smssdk_regist = 0x7f08004e;
        public static final int smssdk_resend_identify_code = 0x7f080060;
        public static final int smssdk_search = 0x7f080064;
        public static final int smssdk_search_contact = 0x7f080065;
        public static final int smssdk_send_invitation = 0x7f08006d;
        public static final int smssdk_send_mobile_detail = 0x7f080059;
        public static final int smssdk_send_sounds = 0x7f08007a;
        public static final int smssdk_send_sounds_identify_code = 0x7f080078;
        public static final int smssdk_send_sounds_success = 0x7f08007b;
        public static final int smssdk_smart_verify_already = 0x7f08005a;
        public static final int smssdk_smart_verify_tips = 0x7f08005b;
        public static final int smssdk_submit = 0x7f08005d;
        public static final int smssdk_unreceive_identify_code = 0x7f08005c;
        public static final int smssdk_user_info_submited = 0x7f080069;
        public static final int smssdk_virificaition_code_sent = 0x7f080066;
        public static final int smssdk_virificaition_code_wrong = 0x7f080067;
        public static final int smssdk_wait = 0x7f080074;
        public static final int smssdk_write_identify_code = 0x7f080058;
        public static final int smssdk_write_mobile_phone = 0x7f080056;
        public static final int smssdk_write_right_mobile_phone = 0x7f080057;
        public static final int smssdk_your_ccount_is_verified = 0x7f080068;
        public static final int sohumicroblog = 0x7f080123;
        public static final int sohusuishenkan = 0x7f080124;
        public static final int submit = 0x7f080083;
        public static final int sure = 0x7f080081;
        public static final int sure_bind = 0x7f0800ee;
        public static final int tag = 0x7f0800db;
        public static final int tag_select = 0x7f08007f;
        public static final int take_photos = 0x7f080099;
        public static final int taojing = 0x7f08007e;
        public static final int tencentweibo = 0x7f080118;
        public static final int title = 0x7f0800d8;
        public static final int to_regist = 0x7f0800ca;
        public static final int tuijian = 0x7f0800ae;
        public static final int tumblr = 0x7f08012f;
        public static final int twitter = 0x7f08011e;
        public static final int update = 0x7f080107;
        public static final int vkontakte = 0x7f080131;
        public static final int wanzhuan = 0x7f08010c;
        public static final int website = 0x7f08010f;
        public static final int wechat = 0x7f08011a;
        public static final int wechat_client_inavailable = 0x7f080111;
        public static final int wechatfavorite = 0x7f08011c;
        public static final int wechatmoments = 0x7f08011b;
        public static final int weibo_oauth_regiseter = 0x7f08010e;
        public static final int weibo_upload_content = 0x7f080110;
        public static final int yb = 0x7f0800bd;
        public static final int yingbi = 0x7f0800ab;
        public static final int yixin = 0x7f080133;
        public static final int yixin_client_inavailable = 0x7f080116;
        public static final int yixinmoments = 0x7f080134;
        public static final int youdao = 0x7f080127;
        public static final int youmi = 0x7f0800b1;
        public static final int youmi2 = 0x7f0800b2;
        public static final int youmi_app_key = 0x7f0800a7;
        public static final int youmi_app_secret = 0x7f0800a8;
    }

    public static final class style {

        public static final int ActionSheetDialogAnimation = 0x7f090006;
        public static final int ActionSheetDialogStyle = 0x7f090005;
        public static final int AppBaseTheme = 0x7f090002;
        public static final int AppTheme = 0x7f090000;
        public static final int BottomToTopAnim = 0x7f090008;
        public static final int BottomViewTheme_Defalut = 0x7f090007;
        public static final int CheckBoxPassword = 0x7f090003;
        public static final int CommonDialog = 0x7f090001;
        public static final int CustomDialog = 0x7f090004;
        public static final int black_10 = 0x7f090012;
        public static final int black_12 = 0x7f090013;
        public static final int black_14 = 0x7f090014;
        public static final int black_16 = 0x7f090015;
        public static final int black_18 = 0x7f090016;
        public static final int black_22 = 0x7f090017;
        public static final int jing_10 = 0x7f09001d;
        public static final int jing_12 = 0x7f09001e;
        public static final int jing_14 = 0x7f09001f;
        public static final int jing_22 = 0x7f090020;
        public static final int match_all = 0x7f090009;
        public static final int red_14 = 0x7f090024;
        public static final int red_16 = 0x7f090025;
        public static final int red_20 = 0x7f090026;
        public static final int red_24 = 0x7f090027;
        public static final int theme_10 = 0x7f090021;
        public static final int theme_12 = 0x7f090022;
        public static final int theme_16 = 0x7f090023;
        public static final int white_10 = 0x7f09000d;
        public static final int white_12 = 0x7f09000e;
        public static final int white_16 = 0x7f09000f;
        public static final int white_20 = 0x7f090010;
        public static final int white_30 = 0x7f090011;
        public static final int wrap_all = 0x7f09000a;
        public static final int wrap_height = 0x7f09000b;
        public static final int wrap_width = 0x7f09000c;
        public static final int ying_10 = 0x7f090018;
        public static final int ying_12 = 0x7f090019;
        public static final int ying_14 = 0x7f09001a;
        public static final int ying_16 = 0x7f09001b;
        public static final int ying_22 = 0x7f09001c;
    }

    public static final class styleable {

        /**
         * Attributes that can be used with a CircleImageView.
         * <p>
         * <p>Includes the following attributes:</p>
         * <p>
         * <table>
         * <colgroup align="left" />
         * <colgroup align="left" />
         * <tr><th>Attribute</th><th>Description</th></tr>
         * <tr><td><code>{@link #CircleImageView_border_color velrerel.app.laoqianbao:border_color}</code></td><td></td></tr>
         * <tr><td><code>{@link #CircleImageView_border_width velrerel.app.laoqianbao:border_width}</code></td><td></td></tr>
         * </table>
         *
         * @see #CircleImageView_border_color
         * @see #CircleImageView_border_width
         */
        public static final int[] CircleImageView = {0x7f010000, 0x7f010001};
        /**
         * <p>This symbol is the offset where the {@link R.attr#border_color}
         * attribute's value can be found in the {@link #CircleImageView} array.
         *
         * @attr name velrerel.app.laoqianbao:border_color
         */
        public static final int CircleImageView_border_color = 1;

        /**
         * <p>This symbol is the offset where the {@link R.attr#border_width}
         * attribute's value can be found in the {@link #CircleImageView} array.
         * <p>
         *
         * @attr name velrerel.app.laoqianbao:border_width
         */
        public static final int CircleImageView_border_width = 0;

        /**
         * Attributes that can be used with a FloatingActionButton.
         * <p>
         * <p>Includes the following attributes:</p>
         * <p>
         * <table>
         * <colgroup align="left" />
         * <colgroup align="left" />
         * <tr><th>Attribute</th><th>Description</th></tr>
         * <tr><td><code>{@link #FloatingActionButton_fab_colorDisabled_b velrerel.app.laoqianbao:fab_colorDisabled_b}</code></td><td></td></tr>
         * <tr><td><code>{@link #FloatingActionButton_fab_colorNormal_b velrerel.app.laoqianbao:fab_colorNormal_b}</code></td><td></td></tr>
         * <tr><td><code>{@link #FloatingActionButton_fab_colorPressed_b velrerel.app.laoqianbao:fab_colorPressed_b}</code></td><td></td></tr>
         * <tr><td><code>{@link #FloatingActionButton_fab_icon_b velrerel.app.laoqianbao:fab_icon_b}</code></td><td></td></tr>
         * <tr><td><code>{@link #FloatingActionButton_fab_size_b velrerel.app.laoqianbao:fab_size_b}</code></td><td></td></tr>
         * <tr><td><code>{@link #FloatingActionButton_fab_stroke_visible_b velrerel.app.laoqianbao:fab_stroke_visible_b}</code></td><td></td></tr>
         * <tr><td><code>{@link #FloatingActionButton_fab_title_b velrerel.app.laoqianbao:fab_title_b}</code></td><td></td></tr>
         * </table>
         *
         * @see #FloatingActionButton_fab_colorDisabled_b
         * @see #FloatingActionButton_fab_colorNormal_b
         * @see #FloatingActionButton_fab_colorPressed_b
         * @see #FloatingActionButton_fab_icon_b
         * @see #FloatingActionButton_fab_size_b
         * @see #FloatingActionButton_fab_stroke_visible_b
         * @see #FloatingActionButton_fab_title_b
         */
        public static final int[] FloatingActionButton = {
                0x7f01001f, 0x7f010020, 0x7f010021, 0x7f010022,
                0x7f010023, 0x7f010024, 0x7f010025
        };
        /**
         * <p>This symbol is the offset where the {@link R.attr#fab_colorDisabled_b}
         * attribute's value can be found in the {@link #FloatingActionButton} array.
         *
         * @attr name velrerel.app.laoqianbao:fab_colorDisabled_b
         */
        public static final int FloatingActionButton_fab_colorDisabled_b = 1;
        /**
         * <p>This symbol is the offset where the {@link R.attr#fab_colorNormal_b}
         * attribute's value can be found in the {@link #FloatingActionButton} array.
         *
         * @attr name velrerel.app.laoqianbao:fab_colorNormal_b
         */
        public static final int FloatingActionButton_fab_colorNormal_b = 2;
        /**
         * <p>This symbol is the offset where the {@link R.attr#fab_colorPressed_b}
         * attribute's value can be found in the {@link #FloatingActionButton} array.
         *
         * @attr name velrerel.app.laoqianbao:fab_colorPressed_b
         */
        public static final int FloatingActionButton_fab_colorPressed_b = 0;
        /**
         * <p>This symbol is the offset where the {@link R.attr#fab_icon_b}
         * attribute's value can be found in the {@link #FloatingActionButton} array.
         *
         * @attr name velrerel.app.laoqianbao:fab_icon_b
         */
        public static final int FloatingActionButton_fab_icon_b = 3;
        /**
         * <p>This symbol is the offset where the {@link R.attr#fab_size_b}
         * attribute's value can be found in the {@link #FloatingActionButton} array.
         *
         * @attr name velrerel.app.laoqianbao:fab_size_b
         */
        public static final int FloatingActionButton_fab_size_b = 4;
        /**
         * <p>This symbol is the offset where the {@link R.attr#fab_stroke_visible_b}
         * attribute's value can be found in the {@link #FloatingActionButton} array.
         *
         * @attr name velrerel.app.laoqianbao:fab_stroke_visible_b
         */
        public static final int FloatingActionButton_fab_stroke_visible_b = 6;
        /**
         * <p>This symbol is the offset where the {@link R.attr#fab_title_b}
         * attribute's value can be found in the {@link #FloatingActionButton} array.
         *
         * @attr name velrerel.app.laoqianbao:fab_title_b
         */
        public static final int FloatingActionButton_fab_title_b = 5;

        /**
         * Attributes that can be used with a FloatingActionImageButton.
         * <p>
         * <p>Includes the following attributes:</p>
         * <p>
         * <table>
         * <colgroup align="left" />
         * <colgroup align="left" />
         * <tr><th>Attribute</th><th>Description</th></tr>
         * <tr><td><code>{@link #FloatingActionImageButton_fab_colorDisabled velrerel.app.laoqianbao:fab_colorDisabled}</code></td><td></td></tr>
         * <tr><td><code>{@link #FloatingActionImageButton_fab_colorNormal velrerel.app.laoqianbao:fab_colorNormal}</code></td><td></td></tr>
         * <tr><td><code>{@link #FloatingActionImageButton_fab_colorPressed velrerel.app.laoqianbao:fab_colorPressed}</code></td><td></td></tr>
         * <tr><td><code>{@link #FloatingActionImageButton_fab_icon velrerel.app.laoqianbao:fab_icon}</code></td><td></td></tr>
         * <tr><td><code>{@link #FloatingActionImageButton_fab_size velrerel.app.laoqianbao:fab_size}</code></td><td></td></tr>
         * <tr><td><code>{@link #FloatingActionImageButton_fab_stroke_visible velrerel.app.laoqianbao:fab_stroke_visible}</code></td><td></td></tr>
         * <tr><td><code>{@link #FloatingActionImageButton_fab_title velrerel.app.laoqianbao:fab_title}</code></td><td></td></tr>
         * </table>
         *
         * @see #FloatingActionImageButton_fab_colorDisabled
         * @see #FloatingActionImageButton_fab_colorNormal
         * @see #FloatingActionImageButton_fab_colorPressed
         * @see #FloatingActionImageButton_fab_icon
         * @see #FloatingActionImageButton_fab_size
         * @see #FloatingActionImageButton_fab_stroke_visible
         * @see #FloatingActionImageButton_fab_title
         */
        public static final int[] FloatingActionImageButton = {
                0x7f010018, 0x7f010019, 0x7f01001a, 0x7f01001b,
                0x7f01001c, 0x7f01001d, 0x7f01001e
        };
        /**
         * <p>This symbol is the offset where the {@link R.attr#fab_colorDisabled}
         * attribute's value can be found in the {@link #FloatingActionImageButton} array.
         *
         * @attr name velrerel.app.laoqianbao:fab_colorDisabled
         */
        public static final int FloatingActionImageButton_fab_colorDisabled = 1;
        /**
         * <p>This symbol is the offset where the {@link R.attr#fab_colorNormal}
         * attribute's value can be found in the {@link #FloatingActionImageButton} array.
         *
         * @attr name velrerel.app.laoqianbao:fab_colorNormal
         */
        public static final int FloatingActionImageButton_fab_colorNormal = 2;
        /**
         * <p>This symbol is the offset where the {@link R.attr#fab_colorPressed}
         * attribute's value can be found in the {@link #FloatingActionImageButton} array.
         *
         * @attr name velrerel.app.laoqianbao:fab_colorPressed
         */
        public static final int FloatingActionImageButton_fab_colorPressed = 0;
        /**
         * <p>This symbol is the offset where the {@link R.attr#fab_icon}
         * attribute's value can be found in the {@link #FloatingActionImageButton} array.
         *
         * @attr name velrerel.app.laoqianbao:fab_icon
         */
        public static final int FloatingActionImageButton_fab_icon = 3;
        /**
         * <p>This symbol is the offset where the {@link R.attr#fab_size}
         * attribute's value can be found in the {@link #FloatingActionImageButton} array.
         * <p>
         *
         * @attr name velrerel.app.laoqianbao:fab_size
         */
        public static final int FloatingActionImageButton_fab_size = 4;
        /**
         * <p>This symbol is the offset where the {@link R.attr#fab_stroke_visible}
         * attribute's value can be found in the {@link #FloatingActionImageButton} array.
         * <p>
         *
         * @attr name velrerel.app.laoqianbao:fab_stroke_visible
         */
        public static final int FloatingActionImageButton_fab_stroke_visible = 6;
        /**
         * <p>This symbol is the offset where the {@link R.attr#fab_title}
         * attribute's value can be found in the {@link #FloatingActionImageButton} array.
         *
         * @attr name velrerel.app.laoqianbao:fab_title
         */
        public static final int FloatingActionImageButton_fab_title = 5;

        /**
         * Attributes that can be used with a PullToRefresh.
         * <p>
         * <p>Includes the following attributes:</p>
         * <p>
         * <table>
         * <colgroup align="left" />
         * <colgroup align="left" />
         * <tr><th>Attribute</th><th>Description</th></tr>
         * <tr><td><code>{@link #PullToRefresh_ptrAdapterViewBackground velrerel.app.laoqianbao:ptrAdapterViewBackground}</code></td><td></td></tr>
         * <tr><td><code>{@link #PullToRefresh_ptrAnimationStyle velrerel.app.laoqianbao:ptrAnimationStyle}</code></td><td></td></tr>
         * <tr><td><code>{@link #PullToRefresh_ptrDrawable velrerel.app.laoqianbao:ptrDrawable}</code></td><td></td></tr>
         * <tr><td><code>{@link #PullToRefresh_ptrDrawableBottom velrerel.app.laoqianbao:ptrDrawableBottom}</code></td><td></td></tr>
         * <tr><td><code>{@link #PullToRefresh_ptrDrawableEnd velrerel.app.laoqianbao:ptrDrawableEnd}</code></td><td></td></tr>
         * <tr><td><code>{@link #PullToRefresh_ptrDrawableStart velrerel.app.laoqianbao:ptrDrawableStart}</code></td><td></td></tr>
         * <tr><td><code>{@link #PullToRefresh_ptrDrawableTop velrerel.app.laoqianbao:ptrDrawableTop}</code></td><td></td></tr>
         * <tr><td><code>{@link #PullToRefresh_ptrHeaderBackground velrerel.app.laoqianbao:ptrHeaderBackground}</code></td><td></td></tr>
         * <tr><td><code>{@link #PullToRefresh_ptrHeaderSubTextColor velrerel.app.laoqianbao:ptrHeaderSubTextColor}</code></td><td></td></tr>
         * <tr><td><code>{@link #PullToRefresh_ptrHeaderTextAppearance velrerel.app.laoqianbao:ptrHeaderTextAppearance}</code></td><td></td></tr>
         * <tr><td><code>{@link #PullToRefresh_ptrHeaderTextColor velrerel.app.laoqianbao:ptrHeaderTextColor}</code></td><td></td></tr>
         * <tr><td><code>{@link #PullToRefresh_ptrListViewExtrasEnabled velrerel.app.laoqianbao:ptrListViewExtrasEnabled}</code></td><td></td></tr>
         * <tr><td><code>{@link #PullToRefresh_ptrMode velrerel.app.laoqianbao:ptrMode}</code></td><td></td></tr>
         * <tr><td><code>{@link #PullToRefresh_ptrOverScroll velrerel.app.laoqianbao:ptrOverScroll}</code></td><td></td></tr>
         * <tr><td><code>{@link #PullToRefresh_ptrRefreshableViewBackground velrerel.app.laoqianbao:ptrRefreshableViewBackground}</code></td><td></td></tr>
         * <tr><td><code>{@link #PullToRefresh_ptrRotateDrawableWhilePulling velrerel.app.laoqianbao:ptrRotateDrawableWhilePulling}</code></td><td></td></tr>
         * <tr><td><code>{@link #PullToRefresh_ptrScrollingWhileRefreshingEnabled velrerel.app.laoqianbao:ptrScrollingWhileRefreshingEnabled}</code></td><td></td></tr>
         * <tr><td><code>{@link #PullToRefresh_ptrShowIndicator velrerel.app.laoqianbao:ptrShowIndicator}</code></td><td></td></tr>
         * <tr><td><code>{@link #PullToRefresh_ptrSubHeaderTextAppearance velrerel.app.laoqianbao:ptrSubHeaderTextAppearance}</code></td><td></td></tr>
         * </table>
         *
         * @see #PullToRefresh_ptrAdapterViewBackground
         * @see #PullToRefresh_ptrAnimationStyle
         * @see #PullToRefresh_ptrDrawable
         * @see #PullToRefresh_ptrDrawableBottom
         * @see #PullToRefresh_ptrDrawableEnd
         * @see #PullToRefresh_ptrDrawableStart
         * @see #PullToRefresh_ptrDrawableTop
         * @see #PullToRefresh_ptrHeaderBackground
         * @see #PullToRefresh_ptrHeaderSubTextColor
         * @see #PullToRefresh_ptrHeaderTextAppearance
         * @see #PullToRefresh_ptrHeaderTextColor
         * @see #PullToRefresh_ptrListViewExtrasEnabled
         * @see #PullToRefresh_ptrMode
         * @see #PullToRefresh_ptrOverScroll
         * @see #PullToRefresh_ptrRefreshableViewBackground
         * @see #PullToRefresh_ptrRotateDrawableWhilePulling
         * @see #PullToRefresh_ptrScrollingWhileRefreshingEnabled
         * @see #PullToRefresh_ptrShowIndicator
         * @see #PullToRefresh_ptrSubHeaderTextAppearance
         */
        public static final int[] PullToRefresh = {
                0x7f010005, 0x7f010006, 0x7f010007, 0x7f010008,
                0x7f010009, 0x7f01000a, 0x7f01000b, 0x7f01000c, 0x7f01000d,
                0x7f01000e, 0x7f01000f, 0x7f010010, 0x7f010011, 0x7f010012,
                0x7f010013, 0x7f010014, 0x7f010015, 0x7f010016, 0x7f010017
        };
        /**
         * <p>This symbol is the offset where the {@link R.attr#ptrAdapterViewBackground}
         * attribute's value can be found in the {@link #PullToRefresh} array.
         *
         * @attr name velrerel.app.laoqianbao:ptrAdapterViewBackground
         */
        public static final int PullToRefresh_ptrAdapterViewBackground = 16;
        /**
         * <p>This symbol is the offset where the {@link R.attr#ptrAnimationStyle}
         * attribute's value can be found in the {@link #PullToRefresh} array.
         *
         * @attr name velrerel.app.laoqianbao:ptrAnimationStyle
         */
        public static final int PullToRefresh_ptrAnimationStyle = 12;
        /**
         * <p>This symbol is the offset where the {@link R.attr#ptrDrawable}
         * attribute's value can be found in the {@link #PullToRefresh} array.
         *
         * @attr name velrerel.app.laoqianbao:ptrDrawable
         */
        public static final int PullToRefresh_ptrDrawable = 6;
        /**
         * <p>This symbol is the offset where the {@link R.attr#ptrDrawableBottom}
         * attribute's value can be found in the {@link #PullToRefresh} array.
         *
         * @attr name velrerel.app.laoqianbao:ptrDrawableBottom
         */
        public static final int PullToRefresh_ptrDrawableBottom = 18;
        /**
         * <p>This symbol is the offset where the {@link R.attr#ptrDrawableEnd}
         * attribute's value can be found in the {@link #PullToRefresh} array.
         *
         * @attr name velrerel.app.laoqianbao:ptrDrawableEnd
         */
        public static final int PullToRefresh_ptrDrawableEnd = 8;
        /**
         * <p>This symbol is the offset where the {@link R.attr#ptrDrawableStart}
         * attribute's value can be found in the {@link #PullToRefresh} array.
         *
         * @attr name velrerel.app.laoqianbao:ptrDrawableStart
         */
        public static final int PullToRefresh_ptrDrawableStart = 7;
        /**
         * <p>This symbol is the offset where the {@link R.attr#ptrDrawableTop}
         * attribute's value can be found in the {@link #PullToRefresh} array.
         *
         * @attr name velrerel.app.laoqianbao:ptrDrawableTop
         */
        public static final int PullToRefresh_ptrDrawableTop = 17;
        /**
         * <p>This symbol is the offset where the {@link R.attr#ptrHeaderBackground}
         * attribute's value can be found in the {@link #PullToRefresh} array.
         *
         * @attr name velrerel.app.laoqianbao:ptrHeaderBackground
         */
        public static final int PullToRefresh_ptrHeaderBackground = 1;
        /**
         * <p>This symbol is the offset where the {@link R.attr#ptrHeaderSubTextColor}
         * attribute's value can be found in the {@link #PullToRefresh} array.
         * <p>
         *
         * @attr name velrerel.app.laoqianbao:ptrHeaderSubTextColor
         */
        public static final int PullToRefresh_ptrHeaderSubTextColor = 3;
        /**
         * <p>This symbol is the offset where the {@link R.attr#ptrHeaderTextAppearance}
         * attribute's value can be found in the {@link #PullToRefresh} array.
         * <p>
         *
         * @attr name velrerel.app.laoqianbao:ptrHeaderTextAppearance
         */
        public static final int PullToRefresh_ptrHeaderTextAppearance = 10;
        /**
         * <p>This symbol is the offset where the {@link R.attr#ptrHeaderTextColor}
         * attribute's value can be found in the {@link #PullToRefresh} array.
         *
         * @attr name velrerel.app.laoqianbao:ptrHeaderTextColor
         */
        public static final int PullToRefresh_ptrHeaderTextColor = 2;
        /**
         * <p>This symbol is the offset where the {@link R.attr#ptrListViewExtrasEnabled}
         * attribute's value can be found in the {@link #PullToRefresh} array.
         *
         * @attr name velrerel.app.laoqianbao:ptrListViewExtrasEnabled
         */
        public static final int PullToRefresh_ptrListViewExtrasEnabled = 14;
        /**
         * <p>This symbol is the offset where the {@link R.attr#ptrMode}
         * attribute's value can be found in the {@link #PullToRefresh} array.
         *
         * @attr name velrerel.app.laoqianbao:ptrMode
         */
        public static final int PullToRefresh_ptrMode = 4;
        /**
         * <p>This symbol is the offset where the {@link R.attr#ptrOverScroll}
         * attribute's value can be found in the {@link #PullToRefresh} array.
         *
         * @attr name velrerel.app.laoqianbao:ptrOverScroll
         */
        public static final int PullToRefresh_ptrOverScroll = 9;
        /**
         * <p>This symbol is the offset where the {@link R.attr#ptrRefreshableViewBackground}
         * attribute's value can be found in the {@link #PullToRefresh} array.
         *
         * @attr name velrerel.app.laoqianbao:ptrRefreshableViewBackground
         */
        public static final int PullToRefresh_ptrRefreshableViewBackground = 0;
        /**
         * <p>This symbol is the offset where the {@link R.attr#ptrRotateDrawableWhilePulling}
         * attribute's value can be found in the {@link #PullToRefresh} array.
         *
         * @attr name velrerel.app.laoqianbao:ptrRotateDrawableWhilePulling
         */
        public static final int PullToRefresh_ptrRotateDrawableWhilePulling = 15;
        /**
         * <p>This symbol is the offset where the {@link R.attr#ptrScrollingWhileRefreshingEnabled}
         * attribute's value can be found in the {@link #PullToRefresh} array.
         *
         * @attr name velrerel.app.laoqianbao:ptrScrollingWhileRefreshingEnabled
         */
        public static final int PullToRefresh_ptrScrollingWhileRefreshingEnabled = 13;
        /**
         * <p>This symbol is the offset where the {@link R.attr#ptrShowIndicator}
         * attribute's value can be found in the {@link #PullToRefresh} array.
         *
         * @attr name velrerel.app.laoqianbao:ptrShowIndicator
         */
        public static final int PullToRefresh_ptrShowIndicator = 5;
        /**
         * <p>This symbol is the offset where the {@link R.attr#ptrSubHeaderTextAppearance}
         * attribute's value can be found in the {@link #PullToRefresh} array.
         * <p>
         *
         * @attr name velrerel.app.laoqianbao:ptrSubHeaderTextAppearance
         */
        public static final int PullToRefresh_ptrSubHeaderTextAppearance = 11;
        /**
         * Attributes that can be used with a pswdet.
         * <p>
         * <p>Includes the following attributes:</p>
         * <p>
         * <table>
         * <colgroup align="left" />
         * <colgroup align="left" />
         * <tr><th>Attribute</th><th>Description</th></tr>
         * <tr><td><code>{@link #pswdet_hint velrerel.app.laoqianbao:hint}</code></td><td></td></tr>
         * <tr><td><code>{@link #pswdet_textColor velrerel.app.laoqianbao:textColor}</code></td><td></td></tr>
         * <tr><td><code>{@link #pswdet_textSize velrerel.app.laoqianbao:textSize}</code></td><td></td></tr>
         * </table>
         *
         * @see #pswdet_hint
         * @see #pswdet_textColor
         * @see #pswdet_textSize
         */
        public static final int[] pswdet = {
                0x7f010002, 0x7f010003, 0x7f010004
        };
        public static final int pswdet_hint = 0;
        public static final int pswdet_textColor = 2;
        public static final int pswdet_textSize = 1;
    }
}
