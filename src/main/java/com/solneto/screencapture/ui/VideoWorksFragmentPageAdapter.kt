/*
 * Supplies the pages for the works screen: one each for screen recordings, screenshots and GIFs,
 * in that order. Each page fragment is built lazily through ScNavigations the first time it is
 * requested. It is then kept in a field so that this adapter returns the same instance for that
 * slot. Page titles follow the same position order as getItem.
 */
package com.solneto.screencapture.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.solneto.screencapture.ScNavigations

class VideoWorksFragmentPageAdapter(fragmentManager: FragmentManager) : FragmentPagerAdapter(fragmentManager) {

    /**
     * These hold page fragments built on first request; a slot stays null until its position is
     * asked for.
     */
    var recordVideoFragment: Fragment? = null
    var screenshotFragment: Fragment? = null
    var gifFragment: Fragment? = null
    var editedVideoFragment: Fragment? = null

    /**
     * FragmentPagerAdapter calls this only when its fragment manager has no fragment yet for a
     * position. Any other position falls back to the recordings page.
     */
    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> {
                if (recordVideoFragment == null) {
                    recordVideoFragment =
                        ScNavigations.goFragMyRecordVideos()
                }
                recordVideoFragment!!
            }
            1 -> {
                if (screenshotFragment == null) {
                    screenshotFragment =
                        ScNavigations.goFragScreenshot()
                }
                screenshotFragment!!
            }
            2 -> {
                if (gifFragment == null) {
                    gifFragment =
                        ScNavigations.goFragGifList()
                }
                gifFragment!!
            }
            3 -> {
                if (screenshotFragment == null) {
                    screenshotFragment =
                        ScNavigations.goFragScreenshot()
                }
                screenshotFragment!!
            }
            else -> {
                if (recordVideoFragment == null) {
                    recordVideoFragment =
                        ScNavigations.goFragMyRecordVideos()
                }
                recordVideoFragment!!
            }
        }
    }

    /**
     * There are three pages, so positions 0 to 2 are requested.
     */
    override fun getCount(): Int {
        return 3
    }

    /**
     * For example, position 2 gives the GIF title, and any position outside 0 to 2 gives the
     * recordings title.
     */
    override fun getPageTitle(position: Int): CharSequence {
        return when (position) {
            0 -> "我的录屏"
            1 -> "截屏"
            2 -> "GIF图片"
            else -> "我的录屏"
        }
    }
}
