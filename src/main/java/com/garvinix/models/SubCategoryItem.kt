/*
 * Wraps one subcategory name string; data class equality compares only that name.
 */
package com.garvinix.models

data class SubCategoryItem(
    val sub_cat: String
)
