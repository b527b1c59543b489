package com.evtetec.helper.activity

/** The screen's permission requests; see [unnamed.PermissionRequester]. */
typealias PermissionsHelper = unnamed.PermissionRequester
