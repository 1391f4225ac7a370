/*
 * Keeps two view models that are each created on first access and then shared by every caller.
 */
package com.gallalor.feed.ext

import com.gallalor.feed.viewmodel.FeedAppViewModel
import com.gallalor.feed.viewmodel.SettingViewModel

val feedAppViewModel: FeedAppViewModel by lazy { FeedAppViewModel() }

/**
 * JvmName is needed because the property's own JVM getter is already named getFeedAppViewModel, so
 * the two would clash.
 */
@JvmName("feedApp")
fun getFeedAppViewModel() = feedAppViewModel

val feedSettingViewModel: SettingViewModel by lazy { SettingViewModel() }

@JvmName("feedSetting")
fun getFeedSettingViewModel() = feedSettingViewModel
