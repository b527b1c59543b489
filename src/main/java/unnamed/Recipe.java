/*
 * Holds insertion points, an ad session, allowed live interstitials and an insertion mode as final
 * fields set once in the constructor, with equality, hashing and text form computed from all four.
 */
package unnamed;

import com.jalvivik.androidmediaplugin.playio.AdSession;
import com.jalvivik.androidmediaplugin.playio.InsertionMode;

import java.util.List;

public final class Recipe {

public final List<DmpInsertionPoint> insertionPoints;
public final AdSession adSession;
public final List allowedLiveInterstitials;
public final InsertionMode mode;

public Recipe(List<DmpInsertionPoint> insertionPoints, AdSession adSession, List allowedLiveInterstitials, InsertionMode mode) {
    // getClass() throws NullPointerException for a null list or mode; adSession and
    // allowedLiveInterstitials may be null.
    insertionPoints.getClass();
    mode.getClass();
    this.insertionPoints = insertionPoints;
    this.adSession = adSession;
    this.allowedLiveInterstitials = allowedLiveInterstitials;
    this.mode = mode;
}

public List<DmpInsertionPoint> getInsertionPoints() {
  return insertionPoints;
}

public AdSession getAdSession() {
  return adSession;
}

public List getAllowedLiveInterstitials() {
  return allowedLiveInterstitials;
}

public InsertionMode getMode() {
  return mode;
}
@Override
public boolean equals(Object other) {
  if (this == other) {
    return true;
  }
  if (!(other instanceof Recipe)) {
    return false;
  }
  Recipe that = (Recipe)other;
  // The first three fields compare through ObjectEquality.areEqual, while mode is compared by
  // reference.
  if (!ObjectEquality.areEqual(this.insertionPoints, that.insertionPoints)) {
    return false;
  }
  if (!ObjectEquality.areEqual(this.adSession, that.adSession)) {
    return false;
  }
  if (!ObjectEquality.areEqual(this.allowedLiveInterstitials, that.allowedLiveInterstitials)) {
    return false;
  }
  if (this.mode != that.mode) {
    return false;
  }
  return true;
}

@Override
public int hashCode() {
  // insertionPoints and mode are dereferenced directly because the constructor rejects null for
  // them; the other two fields hash to 0 when null.
  int result = insertionPoints.hashCode();
  result = 31 * result + (adSession != null ? adSession.hashCode() : 0);
  result = 31 * result + (allowedLiveInterstitials != null ? allowedLiveInterstitials.hashCode() : 0);
  result = 31 * result + mode.hashCode();
  return result;
}
@Override
public String toString() {
  return "Recipe(insertionPoints=" + insertionPoints + ", adSession=" + adSession + ", allowedLiveInterstitials="
      + allowedLiveInterstitials + ", mode=" + mode + ")";
}

}
