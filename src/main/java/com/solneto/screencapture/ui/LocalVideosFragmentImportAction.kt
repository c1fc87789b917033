package com.solneto.screencapture.ui

/** The title bar's import, once logged in: storage permission, then the video picker. */
internal class LocalVideosFragmentImportAction(listener: LocalVideosFragmentMenuItemListener) :
    () -> Unit by ToolbarChooseVideoAction(listener.fragment)
