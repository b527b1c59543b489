/*
 * Carries four launch settings as a value object that is compared, hashed and written to a Parcel
 * field by field: a relaunch flag, a language, a receiver-compatibility flag and optional
 * credentials. The static CREATOR rebuilds instances from a Parcel.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.Locale;

public class LaunchOptions extends ParcelableBase {
	@NonNull
	public static final Parcelable.Creator<LaunchOptions> CREATOR = new LaunchOptionsCreator();
	public boolean relaunchIfRunning;
	public String language;
	public boolean androidReceiverCompatible;
	public CredentialsData credentials;

	public LaunchOptions() {
		// The language is taken from Locale.getDefault at construction time, so two default
		// instances built under different default locales are not equal.
		this(false, CommonUtils.toLanguageTag(Locale.getDefault()), false, null);
	}

	public LaunchOptions(boolean relaunchIfRunning, String language, boolean androidReceiverCompatible, CredentialsData credentials) {
		this.relaunchIfRunning = relaunchIfRunning;
		this.language = language;
		this.androidReceiverCompatible = androidReceiverCompatible;
		this.credentials = credentials;
	}

	public boolean isAndroidReceiverCompatible() {
		return androidReceiverCompatible;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this) {
			return true;
		}
		if (!(obj instanceof LaunchOptions)) {
			return false;
		}
		LaunchOptions other = (LaunchOptions) obj;
		// equals compares the same four fields that hashCode hashes, which keeps equal instances
		// at equal hash codes.
		return relaunchIfRunning == other.relaunchIfRunning && CommonUtils.equal(language, other.language) && androidReceiverCompatible == other.androidReceiverCompatible && CommonUtils.equal(credentials, other.credentials);
	}

	public CredentialsData getCredentials() {
		return credentials;
	}

	public String getLanguage() {
		return language;
	}

	@Override
	public int hashCode() {
		return HashUtils.hash(relaunchIfRunning, language, androidReceiverCompatible, credentials);
	}

	public boolean isRelaunchIfRunning() {
		return relaunchIfRunning;
	}

	@Override
	public String toString() {
		// The credentials field is left out of this text.
		return String.format("LaunchOptions(relaunchIfRunning=%b, language=%s, androidReceiverCompatible: %b)", relaunchIfRunning, language, androidReceiverCompatible);
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		// Field ids 2 to 5 tag each value inside the block that begin opens and finish closes
		// using its start position, and reading must use the same ids. Values are taken through
		// the getters, so an override of a getter changes what is written.
		int startPos = ParcelWriter.begin(out);
		ParcelWriter.writeBoolean(out, 2, isRelaunchIfRunning());
		ParcelWriter.writeString(out, 3, getLanguage(), false);
		ParcelWriter.writeBoolean(out, 4, isAndroidReceiverCompatible());
		ParcelWriter.writeParcelable(out, 5, getCredentials(), flags, false);
		ParcelWriter.finish(out, startPos);
	}
}
