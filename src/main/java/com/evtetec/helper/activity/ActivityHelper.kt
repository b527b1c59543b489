package com.evtetec.helper.activity

/** The screen's handle on its activity; see [unnamed.ActivityHelper]. */
typealias ActivityHelper = unnamed.ActivityHelper
