/*
 * Reads and writes the Metadata JSON object with Moshi, mapping fifteen named keys to constructor
 * arguments and skipping any other key. fromJson fills one local per key. For each of five keys
 * whose absence the Metadata constructor can cover with a default, it also clears a bit in an Int
 * mask. When all five keys were seen, it calls the plain constructor; otherwise it calls the
 * default-argument constructor, found by reflection once and kept in a volatile field. toJson
 * writes every property in the same key order. Nested lists and Origin go to adapters fetched from
 * the Moshi instance at construction.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MetadataJsonAdapter(moshi: Moshi) : JsonAdapter<Metadata>() {

    /**
     * Key order fixes the index that selectName returns, so the when branches in fromJson must
     * stay aligned with this list; inserting a name shifts every later index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("accessibilityCaption", "canonicalUrl",
        "container", "contentPackages", "contributors", "created", "excerpt", "flags", "layoutUrl", "modified",
        "published", "taxonomy", "access", "shareTitle", "origin")

    /**
     * One nullable String adapter is reused for all seven string keys.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "accessibilityCaption")

    private val containerAdapter: JsonAdapter<List<Container>?> = moshi.adapter(Types.newParameterizedType(
        List::class.java, Container::class.java), emptySet(), "container")

    private val contentPackagesAdapter: JsonAdapter<List<ContentPackage>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ContentPackage::class.java), emptySet(),
            "contentPackages")

    private val contributorsAdapter: JsonAdapter<List<Contributor>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Contributor::class.java), emptySet(),
            "contributors")

    /**
     * Also used for "access", since both keys hold a List<String>.
     */
    private val flagsAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
        String::class.java), emptySet(), "flags")

    private val taxonomyAdapter: JsonAdapter<List<Taxonomy>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Taxonomy::class.java), emptySet(),
            "taxonomy")

    private val originAdapter: JsonAdapter<Origin?> = moshi.adapter(Origin::class.java, emptySet(), "origin")

    @Volatile
    private var cachedConstructor: Constructor<Metadata>? = null

    override fun fromJson(reader: JsonReader): Metadata {
        var accessibilityCaption: String? = null
        var canonicalUrl: String? = null
        var container: List<Container>? = null
        var contentPackages: List<ContentPackage>? = null
        var contributors: List<Contributor>? = null
        var created: String? = null
        var excerpt: String? = null
        var flags: List<String>? = null
        var layoutUrl: String? = null
        var modified: String? = null
        var published: String? = null
        var taxonomy: List<Taxonomy>? = null
        var access: List<String>? = null
        var shareTitle: String? = null
        var origin: Origin? = null
        // Starts with all 32 bits set. A set bit at a parameter's position tells Kotlin's
        // default-argument constructor to use that parameter's default, so each branch below
        // clears the bit for a key it actually saw.
        var mask = 0xffffffff.toInt()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> accessibilityCaption = stringAdapter.fromJson(reader)
                1 -> canonicalUrl = stringAdapter.fromJson(reader)
                2 -> container = containerAdapter.fromJson(reader)
                3 -> {
                    // An explicit JSON null is rejected here, whereas an absent key leaves bit 3
                    // set so the constructor default applies.
                    contentPackages = contentPackagesAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "contentPackages", "contentPackages", reader)
                    // Clears bit 3, the position of contentPackages among the constructor
                    // parameters.
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> contributors = contributorsAdapter.fromJson(reader)
                5 -> created = stringAdapter.fromJson(reader)
                6 -> excerpt = stringAdapter.fromJson(reader)
                7 -> {
                    flags = flagsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("flags", "flags",
                        reader)
                    // Clears bit 7, matching flags as the eighth parameter.
                    mask = mask and 0xffffff7f.toInt()
                }
                8 -> layoutUrl = stringAdapter.fromJson(reader)
                9 -> modified = stringAdapter.fromJson(reader)
                10 -> published = stringAdapter.fromJson(reader)
                11 -> taxonomy = taxonomyAdapter.fromJson(reader)
                12 -> {
                    access = flagsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("access", "access",
                        reader)
                    // Clears bit 12 for access, which, like flags, rejects a JSON null.
                    mask = mask and 0xffffefff.toInt()
                }
                13 -> {
                    shareTitle = stringAdapter.fromJson(reader)
                    // shareTitle and origin accept null yet still clear bits 13 and 14, so an
                    // explicit null replaces the default while an absent key keeps it.
                    mask = mask and 0xffffdfff.toInt()
                }
                14 -> {
                    origin = originAdapter.fromJson(reader)
                    mask = mask and 0xffffbfff.toInt()
                }
                -1 -> {
                    // Unknown keys are consumed together with their whole value, nested objects
                    // included, so the loop stays in step with the stream.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffff8f77 is all ones with bits 3, 7, 12, 13 and 14 cleared, meaning every defaultable
        // key appeared, so the three non-null lists are known to be set and !! cannot fail.
        // Example: a body missing only shareTitle leaves bit 13 set, giving 0xffffaf77, and the
        // reflective path runs.
        if (mask == 0xffff8f77.toInt()) {
            return Metadata(accessibilityCaption, canonicalUrl, container, contentPackages!!, contributors,
                created, excerpt, flags!!, layoutUrl, modified, published, taxonomy, access!!, shareTitle,
                origin)
        } else {
            val localConstructor = cachedConstructor
            // The parameter types mirror the constructor in order. They are followed by the Int
            // mask and the marker type Kotlin appends to default-argument constructors; any
            // mismatch makes getDeclaredConstructor throw NoSuchMethodException.
            val constructor: Constructor<Metadata> = localConstructor ?: Metadata::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, List::class.java, List::class.java, List::class.java,
                String::class.java, String::class.java, List::class.java, String::class.java, String::class.java,
                String::class.java, List::class.java, List::class.java, String::class.java, Origin::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.cachedConstructor = it }
            // Null fills the marker slot. Nulls passed for absent non-null lists are not used,
            // because their mask bits stay set and the defaults replace them.
            return constructor.newInstance(accessibilityCaption, canonicalUrl, container, contentPackages,
                contributors, created, excerpt, flags, layoutUrl, modified, published, taxonomy, access,
                shareTitle, origin, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: Metadata?) {
        // Writing a null Metadata throws; callers that want null output must wrap the adapter with
        // nullSafe().
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // Keys are written in the options order; null-valued ones are dropped by the writer unless
        // its serializeNulls setting is on.
        writer.name("accessibilityCaption")
        stringAdapter.toJson(writer, value_.accessibilityCaption)
        writer.name("canonicalUrl")
        stringAdapter.toJson(writer, value_.canonicalUrl)
        writer.name("container")
        containerAdapter.toJson(writer, value_.container)
        writer.name("contentPackages")
        contentPackagesAdapter.toJson(writer, value_.contentPackages)
        writer.name("contributors")
        contributorsAdapter.toJson(writer, value_.contributors)
        writer.name("created")
        stringAdapter.toJson(writer, value_.created)
        writer.name("excerpt")
        stringAdapter.toJson(writer, value_.excerpt)
        writer.name("flags")
        flagsAdapter.toJson(writer, value_.flags)
        writer.name("layoutUrl")
        stringAdapter.toJson(writer, value_.layoutUrl)
        writer.name("modified")
        stringAdapter.toJson(writer, value_.modified)
        writer.name("published")
        stringAdapter.toJson(writer, value_.published)
        writer.name("taxonomy")
        taxonomyAdapter.toJson(writer, value_.taxonomy)
        writer.name("access")
        flagsAdapter.toJson(writer, value_.access)
        writer.name("shareTitle")
        stringAdapter.toJson(writer, value_.shareTitle)
        writer.name("origin")
        originAdapter.toJson(writer, value_.origin)
        writer.endObject()
    }

    /**
     * Returns "GeneratedJsonAdapter(Metadata)", whose 30 characters match the capacity hint.
     */
    override fun toString(): String {
        return buildString(30) {
            append("GeneratedJsonAdapter(")
            append("Metadata")
            append(')')
        }
    }
}
