/*
 * Immutable value holder for the inputs of a display ad request: an id, an ad system, an optional
 * path suffix, a parameter map and an ad style. The constructor rejects null for four of the five
 * fields. The getters expose all but id through MaybeRequestParams. equals, hashCode and toString
 * all use all five fields, so two requests built from equal values can stand in for each other as
 * map keys.
 */
package unnamed;

import java.util.Map;

public final class DefaultDisplayAdBinderRequest implements MaybeRequest.MaybeRequestParams {
    public final String adStyle;
    public final String adSystem;
    public final String id;
    public final String pathSuffix;
    public final Map parameters;

    public DefaultDisplayAdBinderRequest(String id, String adSystem, String pathSuffix, Map parameters, String adStyle) {
        // Each getClass() call throws NullPointerException on a null argument; pathSuffix is not
        // checked and may be null.
        id.getClass();
        adSystem.getClass();
        parameters.getClass();
        adStyle.getClass();
        this.id = id;
        this.adSystem = adSystem;
        this.pathSuffix = pathSuffix;
        this.parameters = parameters;
        this.adStyle = adStyle;
    }

    @Override
    public String getAdStyle() {
        return this.adStyle;
    }

    @Override
    public String getAdSystem() {
        return this.adSystem;
    }

    @Override
    public String getPathSuffix() {
        return this.pathSuffix;
    }

    @Override
    public Map getParameters() {
        return this.parameters;
    }

    @Override  // java.lang.Object
    public String toString() {
        String id = this.id;
        String adSystem = this.adSystem;
        String pathSuffix = this.pathSuffix;
        Map parameters = this.parameters;
        String adStyle = this.adStyle;
        return "DefaultDisplayAdBinderRequest(id=" + id + ", adSystem=" + adSystem + ", pathSuffix=" + pathSuffix + ", parameters=" + parameters + ", adStyle=" + adStyle + ")";
    }

    @Override  // java.lang.Object
    public int hashCode() {
        // Standard 31-multiplier combination of all five fields, with a null pathSuffix counting
        // as 0; if every other field hashed to 1 and the suffix were null, the result would be
        // (((1*31+1)*31+0)*31+1)*31+1 = 953344.
        return (((this.id.hashCode() * 0x1F + this.adSystem.hashCode()) * 0x1F + (this.pathSuffix == null ? 0 : this.pathSuffix.hashCode())) * 0x1F + this.parameters.hashCode()) * 0x1F + this.adStyle.hashCode();
    }

    @Override  // java.lang.Object
    public boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof DefaultDisplayAdBinderRequest)) {
            return false;
        }
        // Fields are compared one at a time, and the method returns false at the first mismatch.
        if(!Equality.areEqual(this.id, ((DefaultDisplayAdBinderRequest)other).id)) {
            return false;
        }
        if(!Equality.areEqual(this.adSystem, ((DefaultDisplayAdBinderRequest)other).adSystem)) {
            return false;
        }
        if(!Equality.areEqual(this.pathSuffix, ((DefaultDisplayAdBinderRequest)other).pathSuffix)) {
            return false;
        }
        if(!Equality.areEqual(this.parameters, ((DefaultDisplayAdBinderRequest)other).parameters)) {
            return false;
        }
        return Equality.areEqual(this.adStyle, ((DefaultDisplayAdBinderRequest)other).adStyle);
    }
}
