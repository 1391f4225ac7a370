package com.gallalor.feed.event

/** Where the app bar stands: fully open, fully closed, or in between. */
enum class AppBarLayoutState { EXPANDED, COLLAPSED, IDLE }
