/*
 * Holds an interstitial ad frequency, a status and a current-version status.
 */
package com.garvinix.models

data class AdsDataItem(
    val android_app_interstitial_ad_frequency: Int,
    val status: Int,
    val status_for_current_version: StatusForCurrentVersionX
)
