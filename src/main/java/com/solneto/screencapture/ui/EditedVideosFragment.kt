/*
 * Shows the edited-videos layout through BaseFragment with an EmptyViewModel. It does not use the
 * event bus, and initView and initObservers add nothing.
 */
package com.solneto.screencapture.ui

import com.solneto.screencapture.R
import com.solneto.screencapture.databinding.ScFragmentEditedVideosBinding
import com.solneto.xbqcore.base.BaseFragment
import com.solneto.xbqcore.base.EmptyViewModel

class EditedVideosFragment : BaseFragment<ScFragmentEditedVideosBinding, EmptyViewModel>() {


    override fun getLayoutId() = R.layout.sc_fragment_edited_videos

    override fun useEventBus() = false

    override fun initView() {
    }

    override fun initObservers() {
    }

}
