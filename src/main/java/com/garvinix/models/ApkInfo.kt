/*
 * Immutable value holder for one APK build: package, version, API level, architecture, density,
 * size and checksums.
 */
package com.garvinix.models

data class ApkInfo(
    val api_level: Int,
    val architecture: String,
    val date_updated: String,
    val dpi_info: String,
    val file_md5: String,
    val file_sha1: String,
    val file_size: Int,
    val packagename: String,
    val version_code: Int,
    val version_name: String
)
