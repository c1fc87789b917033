package com.solneto.xbqcore.base

/**
 * 不需要数据的界面使用的 ViewModel
 */
class EmptyViewModel : BaseViewModel()
