/*
 * Carries one flag telling whether an ad is shown.
 */
package com.gallalor.feed.bean

class HomeListDramaAdBean (
    val showAd : Int = 0, //1: show;
)
