package com.garrilix.common.model

/** The app config, as the app-level models reach it. */
object AppConfigHolder {
    val config get() = AdConfig.config
}
