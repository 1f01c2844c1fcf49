package com.ixvilin.sanjab.feature.edit_profile

/**
 * Which part of the birthday a date button picks (EditProfileActivity.selectDate).
 */
object DateUtil {
    const val MODE_END_YEAR = 1
    const val MODE_END_MONTH = 2
    const val MODE_END_DAY = 3
}
