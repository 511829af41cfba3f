/*
 * Fixed app identity strings, web page addresses for agreements and company pages, a contact
 * address, and the splash countdown length in seconds.
 */
package com.example.androidemptyproject.config

object AppConfig {
    const val PACKAGE_NAME = "com.fraudwatch.fishdiary"
    const val APP_NAME = "佳饵渔记"

    const val USER_AGREEMENT_URL = "https://app.example/agreement/APP_ID/user"
    const val PRIVACY_POLICY_URL = "https://app.example/agreement/APP_ID/privacy"
    const val BUSINESS_COOPERATION_URL = "https://app.example/business"
    const val ABOUT_US_URL = "https://app.example/about"
    const val CONTACT_EMAIL = "contact@mail.example"

    const val SPLASH_COUNTDOWN_SECONDS = 3
}
