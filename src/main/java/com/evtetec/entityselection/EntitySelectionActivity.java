/*
 * Activity built on MviActivity2 that exposes a public layoutId constant set to 0.
 */
package com.evtetec.entityselection;

import unnamed.MviActivity2;

public final class EntitySelectionActivity extends MviActivity2 {
    public static final int layoutId = 0;
}
