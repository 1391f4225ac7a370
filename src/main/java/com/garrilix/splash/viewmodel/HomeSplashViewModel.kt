package com.garrilix.splash.viewmodel

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/** The splash screen's view model: the splash keeps its state itself. */
class HomeSplashViewModel : BaseViewModel()
