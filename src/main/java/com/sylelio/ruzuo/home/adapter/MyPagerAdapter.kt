/*
 * Feeds a ViewPager2 from a SparseArray of fragments, using each page position as the key and the
 * array size as the page count.
 */
package com.sylelio.ruzuo.home.adapter

import android.util.SparseArray
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class MyPagerAdapter(fragment: Fragment, val fragments: SparseArray<Fragment>) :
    FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = fragments.size()

    override fun createFragment(position: Int): Fragment = fragments[position]
}
