package com.solneto.screencapture.ui

/** The title bar's import, once logged in: storage permission, then the video picker. */
internal class InitToolbarImportAction(listener: InitToolbarMenuItemListener) :
    () -> Unit by ToolbarChooseVideoAction(listener.fragment)
