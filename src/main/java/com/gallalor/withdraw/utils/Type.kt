package com.gallalor.withdraw.utils

/** The account a withdrawal is paid to. */
enum class Type { WX, ZFB }
