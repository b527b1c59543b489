/*
 * Enum of seven wrapper kinds whose entries are also exposed as a Kotlin EnumEntries list through
 * getEntries.
 */
package com.mparticle;

import kotlin.enums.EnumEntries;

import unnamed.EnumEntriesFactory;

public enum WrapperSdk {
    WrapperNone(0, "None"),
    WrapperSdkUnity(1, "Unity"),
    WrapperSdkReactNative(2, "React Native"),
    WrapperSdkCordova(3, "Cordova"),
    WrapperXamarin(4, "Xamarin"),
    WrapperFlutter(5, "Flutter"),
    WrapperMaui(6, "Maui");

    WrapperSdk(int code, String displayName) {}

    public static EnumEntries<WrapperSdk> getEntries() {
        return ENTRIES;
    }

    /**
     * Declared after the constants, so values() already holds all seven when this runs at class
     * initialization.
     */
    private static final EnumEntries<WrapperSdk> ENTRIES = EnumEntriesFactory.enumEntries(values());
}
