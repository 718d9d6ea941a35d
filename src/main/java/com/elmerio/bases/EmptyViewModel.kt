package com.elmerio.bases

/** The view model of screens that load nothing themselves: only the base states. */
class EmptyViewModel : BaseViewModel()
