package com.belnevio

object MMEConstants {
    /** What the user agreed to disclose in logs. */
    enum class DISCLOSURES { INSTALLED_APPS, LOCATION, PHONE_STATE }
}
