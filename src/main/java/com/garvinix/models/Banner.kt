/*
 * Gson maps the JSON keys "id" and "image" here; both stay null when absent.
 */
package com.garvinix.models

import com.google.gson.annotations.SerializedName

class Banner(
    @SerializedName("id")
    var id: String? = null,

    @SerializedName("image")
    var image: String? = null
)
