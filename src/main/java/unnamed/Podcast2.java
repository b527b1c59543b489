/*
 * Immutable podcast value holding an id, title, text, three lists and an optional tap Uri,
 * exposing its id through Identifiable. equals and hashCode both cover all seven fields, so
 * instances with equal contents compare equal and hash alike.
 */
package unnamed;

import android.net.Uri;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class Podcast2 implements Identifiable {
	public final List behaviors;
	public final String id;
	public final List links;
	public final List styles;
	public final Uri tapAction;
	public final String text;
	public final String title;

	public Podcast2(String str, String str2, String str3, List list, List list2, List list3, Uri uri) {
		// Every argument except the Uri must be non-null; the lists are stored as passed without a
		// copy, so later changes by the caller show through.
		Intrinsics.checkNotNullParameter(str, "id");
		Intrinsics.checkNotNullParameter(str2, "title");
		Intrinsics.checkNotNullParameter(str3, "text");
		Intrinsics.checkNotNullParameter(list, "behaviors");
		Intrinsics.checkNotNullParameter(list2, "links");
		Intrinsics.checkNotNullParameter(list3, "styles");
		this.id = str;
		this.title = str2;
		this.text = str3;
		this.behaviors = list;
		this.links = list2;
		this.styles = list3;
		this.tapAction = uri;
	}

	public final List getBehaviors() {
		return this.behaviors;
	}

	public final Uri getTapAction() {
		return this.tapAction;
	}

	public final String getText() {
		return this.text;
	}

	public final String getTitle() {
		return this.title;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof Podcast2)) {
			return false;
		}
		Podcast2 podcast = (Podcast2) other;
		// Fields are compared in declaration order with ObjectEquality.areEqual, and the first
		// mismatch returns false.
		if (!ObjectEquality.areEqual(this.id, podcast.id)) {
			return false;
		}
		if (!ObjectEquality.areEqual(this.title, podcast.title)) {
			return false;
		}
		if (!ObjectEquality.areEqual(this.text, podcast.text)) {
			return false;
		}
		if (!ObjectEquality.areEqual(this.behaviors, podcast.behaviors)) {
			return false;
		}
		if (!ObjectEquality.areEqual(this.links, podcast.links)) {
			return false;
		}
		if (!ObjectEquality.areEqual(this.styles, podcast.styles)) {
			return false;
		}
		if (!ObjectEquality.areEqual(this.tapAction, podcast.tapAction)) {
			return false;
		}
		return true;
	}

	@Override
	public String getId() {
		return this.id;
	}

	@Override
	public int hashCode() {
		// Each field folds in as h * 31 + hash, and a null tapAction adds 0. If all six other
		// hashes were 1, h runs 1, 32, 993, 30784, 954305, 29583456, then 917087136 after the
		// final multiply; larger values wrap around in int.
		int iHashCode = ((((((((((this.id.hashCode() * 31) + this.title.hashCode()) * 31) + this.text.hashCode()) * 31) + this.behaviors.hashCode()) * 31) + this.links.hashCode()) * 31) + this.styles.hashCode()) * 31;
		Uri uri = this.tapAction;
		return iHashCode + (uri == null ? 0 : uri.hashCode());
	}

	public String toString() {
		// The label reads Podcast, not the class name.
		return "Podcast(id=" + this.id + ", title=" + this.title + ", text=" + this.text + ", behaviors=" + this.behaviors + ", links=" + this.links + ", styles=" + this.styles + ", tapAction=" + this.tapAction + ')';
	}
}
