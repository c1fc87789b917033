/*
 * Hosts a view pager whose pages come from VideoWorksFragmentPageAdapter; it needs no view model
 * and observes nothing.
 */
package com.solneto.screencapture.ui

import com.solneto.screencapture.R
import com.solneto.screencapture.databinding.ScFragmentVideoWorksBinding
import com.solneto.xbqcore.base.BaseFragment
import com.solneto.xbqcore.base.EmptyViewModel

class VideoWorksFragment : BaseFragment<ScFragmentVideoWorksBinding, EmptyViewModel>() {

    override fun initView() {
        // The child fragment manager is used so the page fragments belong to this fragment and not
        // to its activity.
        viewBinding.viewPager.adapter = VideoWorksFragmentPageAdapter(childFragmentManager)
    }

    override fun initObservers() {
    }

    override fun getLayoutId(): Int {
        return R.layout.sc_fragment_video_works
    }
}
