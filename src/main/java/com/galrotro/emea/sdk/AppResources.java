/*
 * Holds int identifiers for image, text and font resources, grouped into the nested holders
 * drawable, string and font, in the same layout Android uses for its generated R class. Nothing
 * here runs logic: callers read a constant by name, such as
 * AppResources.string.general_error_title, and pass it on. Within each group the values rise in
 * the same order as the names sort alphabetically, and no value appears twice in the file.
 */
package com.galrotro.emea.sdk;

/**
 * The class is final with a private constructor, so it acts only as a namespace. Every field is a
 * static final int set from a literal, so the compiler copies each value into the classes that use
 * it, and a changed number here reaches a caller only after that caller is recompiled.
 */
public final class AppResources {
    private AppResources() {
    }

    /**
     * Image identifiers, spanning 2131230852 to 2131231781. The lowercase class name follows the
     * resource-type naming of R classes rather than Java type naming, so references read like
     * drawable.header_back_button.
     */
    public static final class drawable {
        public static final int accessible_seat_icon = 2131230852;
        public static final int authorise_device_picture = 2131230859;
        public static final int close_event_details_icon = 2131230985;
        public static final int close_screen_icon = 2131230986;
        public static final int downloaded_icon = 2131231064;
        /**
         * This is a separate identifier from downloaded_icon, so the two can point to different
         * images. Because the names sort next to each other, their values are adjacent: 2131231064
         * and 2131231065.
         */
        public static final int event_details_header_downloaded_icon = 2131231065;
        public static final int expanded_ticket_downloaded_icon = 2131231148;
        public static final int expanded_ticket_info_icon = 2131231149;
        public static final int general_error_icon = 2131231152;
        public static final int header_back_button = 2131231156;
        public static final int no_upcoming_tickets_picture = 2131231661;
        public static final int not_available_barcode_background = 2131231662;
        public static final int ticket_info_icon = 2131231781;

        /**
         * The private constructor in each nested holder blocks instantiation; only the static
         * fields are read.
         */
        private drawable() {
        }
    }

    /**
     * Text identifiers, the largest group, spanning 2131951745 to 2131952801. Names share a prefix
     * for each screen or dialog, such as event_details_, request_user_consent_ and
     * withdraw_resale_request_, and because values follow name order, each such family sits in one
     * consecutive block of numbers.
     */
    public static final class string {
        public static final int buy_tickets_button = 2131951745;
        public static final int close_button_description = 2131951860;
        public static final int competition_logo_description = 2131951931;
        public static final int event_details_accessible_seat_icon_description = 2131952070;
        public static final int event_details_accessible_seat_title = 2131952071;
        public static final int event_details_barcode_image_description = 2131952072;
        public static final int event_details_distribute_button = 2131952073;
        public static final int event_details_donate_button = 2131952074;
        public static final int event_details_downloaded_to_app_title = 2131952075;
        public static final int event_details_entrance_title = 2131952076;
        public static final int event_details_forward_button = 2131952077;
        public static final int event_details_multiple_tickets_title = 2131952078;
        public static final int event_details_price_title = 2131952079;
        public static final int event_details_row_title = 2131952080;
        public static final int event_details_seat_title = 2131952081;
        public static final int event_details_section_title = 2131952082;
        public static final int event_details_sell_button = 2131952083;
        public static final int event_details_single_ticket_title = 2131952084;
        public static final int event_details_tariff_title = 2131952085;
        public static final int event_details_ticket_info_icon_description = 2131952086;
        public static final int event_details_ticket_owner_title = 2131952087;
        public static final int general_error_button = 2131952183;
        public static final int general_error_description = 2131952184;
        public static final int general_error_title = 2131952185;
        public static final int guest_team_logo_description = 2131952198;
        public static final int hiding_tickets_placeholder_first_description = 2131952203;
        public static final int hiding_tickets_placeholder_second_description = 2131952204;
        public static final int hiding_tickets_placeholder_title = 2131952205;
        public static final int home_team_logo_description = 2131952210;
        public static final int loading_indicator = 2131952251;
        public static final int my_events_screen_title = 2131952464;
        public static final int no_past_events_found = 2131952491;
        public static final int no_upcoming_tickets_description = 2131952494;
        public static final int no_upcoming_tickets_image_description = 2131952495;
        public static final int no_upcoming_tickets_title = 2131952496;
        public static final int past_events_button = 2131952607;
        public static final int past_events_screen_title = 2131952608;
        public static final int recall_distribution_request_button = 2131952638;
        public static final int recall_distribution_request_dialog_description = 2131952639;
        public static final int recall_distribution_request_dialog_title = 2131952640;
        public static final int recall_distribution_request_failed_message = 2131952641;
        public static final int request_user_consent_agreement = 2131952646;
        public static final int request_user_consent_cancel_button = 2131952647;
        public static final int request_user_consent_close_button_description = 2131952648;
        public static final int request_user_consent_confirm_button = 2131952649;
        public static final int request_user_consent_description = 2131952650;
        public static final int request_user_consent_picture_description = 2131952651;
        public static final int request_user_consent_title = 2131952652;
        public static final int resale_requested_header = 2131952653;
        public static final int unauthorised_description = 2131952773;
        public static final int unauthorised_picture_description = 2131952774;
        public static final int unauthorised_title = 2131952775;
        public static final int up_next_event_banner_title = 2131952778;
        public static final int withdraw_resale_request_button = 2131952795;
        public static final int withdraw_resale_request_dialog_cancel_button = 2131952796;
        public static final int withdraw_resale_request_dialog_confirm_button = 2131952797;
        public static final int withdraw_resale_request_dialog_description = 2131952798;
        /**
         * This entry and the plain dialog description above are two distinct entries with
         * consecutive values. Nothing in this class chooses between them; the caller picks which
         * identifier to use.
         */
        public static final int withdraw_resale_request_dialog_description_for = 2131952799;
        public static final int withdraw_resale_request_dialog_title = 2131952800;
        public static final int withdraw_resale_request_failed_message = 2131952801;

        private string() {
        }
    }

    /**
     * Typeface identifiers for six faces of one family, with consecutive values 2131296274 to
     * 2131296279. They are in name order (bold, heavy, light, medium, regular, semibold), which is
     * alphabetical rather than by weight, so a larger number does not mean a heavier face.
     */
    public static final class font {
        public static final int roobert_bold = 2131296274;
        public static final int roobert_heavy = 2131296275;
        public static final int roobert_light = 2131296276;
        public static final int roobert_medium = 2131296277;
        public static final int roobert_regular = 2131296278;
        public static final int roobert_semibold = 2131296279;

        private font() {
        }
    }
}
