/*
 * Pairs an app developer id with an integer promoted location value.
 */
package com.garvinix.models

data class Promoted(
    val app_dev_id: Int,
    val promoted_location: Int
)
