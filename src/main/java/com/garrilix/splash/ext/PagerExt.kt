package com.garrilix.splash.ext

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

/** Shows [fragments] as the pages of the main screen; the bottom bar, not a swipe, turns them. */
fun ViewPager2.setupPager(activity: FragmentActivity, fragments: List<Fragment>) {
    isUserInputEnabled = false
    adapter = object : FragmentStateAdapter(activity) {
        override fun getItemCount() = fragments.size

        override fun createFragment(position: Int) = fragments[position]
    }
}
