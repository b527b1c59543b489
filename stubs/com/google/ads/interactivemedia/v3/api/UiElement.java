// Stands in for the IMA SDK's UiElement (the IMA SDK is not served here): the ad UI elements a
// loader may draw. The app asks for none, so none is listed.
package com.google.ads.interactivemedia.v3.api;

public enum UiElement {
}
