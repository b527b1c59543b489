package com.evtetec.helper.app

/** The screen's handle on its activity; see [unnamed.ActivityHelper]. */
typealias ActivityHelper = unnamed.ActivityHelper
