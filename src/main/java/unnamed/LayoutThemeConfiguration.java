/*
 * Immutable value object holding light and dark color schemes and compact and regular styles, with
 * copy helpers and value-based equality, hashing and text form. Every field is checked non-null on
 * construction and on copy, so the getters and hashCode never see null.
 */
package unnamed;

import java.util.Objects;

public final class LayoutThemeConfiguration {
    public final ModuleUiState lightColorScheme;
    public final ModuleUiState darkColorScheme;
    public final ComponentProvider3 compactStyle;
    public final ComponentProvider3 regularStyle;

    /**
     * Each Objects.requireNonNull throws NullPointerException before any field is set, so a failed
     * call returns no object.
     */
    public LayoutThemeConfiguration(ModuleUiState lightColorScheme, ModuleUiState darkColorScheme, ComponentProvider3 compactStyle, ComponentProvider3 regularStyle) {
        Objects.requireNonNull(lightColorScheme);
        Objects.requireNonNull(darkColorScheme);
        Objects.requireNonNull(compactStyle);
        Objects.requireNonNull(regularStyle);
        this.lightColorScheme = lightColorScheme;
        this.darkColorScheme = darkColorScheme;
        this.compactStyle = compactStyle;
        this.regularStyle = regularStyle;
    }

    /**
     * A set bit in mask keeps the existing field and ignores that argument: bit 1 is light, 2
     * dark, 4 compact and 8 regular. For example, mask 5 keeps light and compact from
     * configuration and takes dark and regular from the arguments.
     */
    public static LayoutThemeConfiguration copy(LayoutThemeConfiguration configuration, ModuleUiState lightColorScheme, ModuleUiState darkColorScheme, ComponentProvider3 compactStyle, ComponentProvider3 regularStyle, int mask, Object o) {
        return configuration.copy((mask & 1) != 0 ? configuration.lightColorScheme : lightColorScheme, (mask & 2) != 0 ? configuration.darkColorScheme : darkColorScheme, (mask & 4) != 0 ? configuration.compactStyle : compactStyle, (mask & 8) != 0 ? configuration.regularStyle : regularStyle);
    }

    /**
     * Builds a new instance and leaves this one unchanged; nulls are rejected before construction.
     */
    public final LayoutThemeConfiguration copy(ModuleUiState lightColorScheme, ModuleUiState darkColorScheme, ComponentProvider3 compactStyle, ComponentProvider3 regularStyle) {
        Objects.requireNonNull(lightColorScheme);
        Objects.requireNonNull(darkColorScheme);
        Objects.requireNonNull(compactStyle);
        Objects.requireNonNull(regularStyle);
        return new LayoutThemeConfiguration(lightColorScheme, darkColorScheme, compactStyle, regularStyle);
    }

    public final ComponentProvider3 getCompactStyle() {
        return this.compactStyle;
    }

    public final ModuleUiState getDarkColorScheme() {
        return this.darkColorScheme;
    }

    public final ModuleUiState getLightColorScheme() {
        return this.lightColorScheme;
    }

    public final ComponentProvider3 getRegularStyle() {
        return this.regularStyle;
    }

    /**
     * Two configurations are equal when all four fields compare equal, checked in the order light,
     * dark, compact, regular; the first mismatch returns false.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LayoutThemeConfiguration)) {
            return false;
        }
        LayoutThemeConfiguration other = (LayoutThemeConfiguration) o;
        if (!ObjectEquality.nullSafeEquals(this.lightColorScheme, other.lightColorScheme)) {
            return false;
        }
        if (!ObjectEquality.nullSafeEquals(this.darkColorScheme, other.darkColorScheme)) {
            return false;
        }
        if (!ObjectEquality.nullSafeEquals(this.compactStyle, other.compactStyle)) {
            return false;
        }
        return ObjectEquality.nullSafeEquals(this.regularStyle, other.regularStyle);
    }

    @Override
    public int hashCode() {
        // Combines the four field hashes with multiplier 31, wrapping on int overflow; field
        // hashes 1, 2, 3 and 4 give ((1*31+2)*31+3)*31+4 = 31810.
        return ((((this.lightColorScheme.hashCode() * 31) + this.darkColorScheme.hashCode()) * 31) + this.compactStyle.hashCode()) * 31 + this.regularStyle.hashCode();
    }

    /**
     * Produces, for example, LayoutThemeConfiguration(lightColorScheme=a, darkColorScheme=b,
     * compactStyle=c, regularStyle=d), using each field's own toString.
     */
    public String toString() {
        ModuleUiState moduleUiState = this.lightColorScheme;
        ModuleUiState moduleUiState2 = this.darkColorScheme;
        ComponentProvider3 componentProvider3 = this.compactStyle;
        ComponentProvider3 componentProvider32 = this.regularStyle;
        StringBuilder sb = new StringBuilder();
        sb.append("LayoutThemeConfiguration(lightColorScheme=");
        sb.append(moduleUiState);
        sb.append(", darkColorScheme=");
        sb.append(moduleUiState2);
        sb.append(", compactStyle=");
        sb.append(componentProvider3);
        sb.append(", regularStyle=");
        sb.append(componentProvider32);
        sb.append(")");
        return sb.toString();
    }
}
