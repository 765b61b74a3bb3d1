/*
 * Holds the string constants for the labels of the web view screen and the account screen, grouped
 * in one nested object per screen. Callers refer to a label through its nested object, as in
 * Label.MyAccount.Title, so a key has one name in one place. Changing a value changes which text
 * is looked up under that key, not the constant's name.
 */
package com.cyralin.myaccount.presentation.main

object Label {

    object WebView {
        const val Title = "label_screen_web_view_info_title"
    }

    object MyAccount {
        /**
         * Settings and Back are for the top bar controls. Title, the login and register buttons
         * and the welcome text follow.
         */
        const val Settings = "label_app_settings_button_csd"

        const val Back = "label_account_navigation_back_button"

        const val Title = "label_account_screen_title"

        const val LoginBtn = "label_account_login_button"
        const val RegisterBtn = "label_account_register_button"
        const val WelcomeText = "label_account_welcome_text"

        /**
         * These keys belong to the city seats card: its title, its description, a help text with a
         * call to action, and a sign-in and sign-up prompt with one link for each.
         */
        const val CitySeatsTitle = "label_account_card_manay_city_seats_title"
        const val CitySeatsDescription = "label_account_card_manay_city_seats_description"
        const val GalroTroHelpText = "label_account_card_manay_city_seats_go_to_galrotro_text"
        const val GalroTroHelpCta = "label_account_card_manay_city_seats_go_to_galrotro_button"
        const val SingInInfoText = "label_account_card_manay_city_seats_sing_in_signup_text"
        const val SingInLink = "label_account_card_manay_city_seats_sing_in_link"
        const val SingUpLink = "label_account_card_manay_city_seats_sing_up_link"

        /**
         * These keys belong to the Cityzens card: a title, a description and three numbered
         * benefit lines.
         */
        const val CityzensTitle = "label_account_card_cityzen_title"
        const val CityzensDescription = "label_account_card_cityzen_description"
        const val CityzensBenefit1 = "label_account_card_cityzen_benefit_1"
        const val CityzensBenefit2 = "label_account_card_cityzen_benefit_2"
        const val CityzensBenefit3 = "label_account_card_cityzen_benefit_3"
        /**
         * Password change and account deletion each pair a help text key with its matching
         * call-to-action key.
         */
        const val CityzensHelpTextPasswordChange = "label_account_card_cityzen_go_to_cityzen_text"
        const val CityzensHelpCtaPasswordChange = "label_account_card_cityzen_go_to_cityzen_button"
        const val CityzensHelpTextDeleteAccount = "label_account_card_cityzen_go_to_cityzen_delete_text"
        const val CityzensHelpCtaDeleteAccount = "label_account_card_cityzen_go_to_cityzen_delete_button"
    }
}
