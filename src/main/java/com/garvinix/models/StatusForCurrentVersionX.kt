/*
 * Integer ad settings per ad type and screen, plus promoted entries and a show_promoted value.
 */
package com.garvinix.models

data class StatusForCurrentVersionX(
    val banner_ads: Int,
    val interstitial_ads: Int,
    val native_ads: Int,
    val native_ads_download_screen: Int,
    val native_ads_front_screen: Int,
    val native_ads_search_screen: Int,
    val promoted: List<Promoted>,
    val rewarded_ads: Int,
    val show_promoted: Int
)
