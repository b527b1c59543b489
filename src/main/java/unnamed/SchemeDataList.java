package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;

/**
 * DRM initialization data for one or more schemes.
 */
public final class SchemeDataList implements Comparator, Parcelable {

    public static final Creator<SchemeDataList> CREATOR = new joq();
    /**
     * The protection scheme type, or {@code null} if unspecified.
     */
    public final String schemeType;
    /**
     * The number of entries in {@link #schemeDatas}.
     */
    public final int schemeDataCount;
    /**
     * Scheme initialization data.
     */
    public final jtq[] schemeDatas;
    // Lazily initialized hashcode.
    public int hash;

    public SchemeDataList(Parcel in) {
        this.schemeType = in.readString();
        jtq[] schemeDatas = in.createTypedArray(jtq.CREATOR);
        int apiLevel = apw.a;
        this.schemeDatas = schemeDatas;
        this.schemeDataCount = this.schemeDatas.length;
    }

    public SchemeDataList(
            String schemeType,
            boolean cloneDatas,
            jtq... schemeDatas) {
        this.schemeType = schemeType;
        schemeDatas = (jtq[]) (cloneDatas ? schemeDatas.clone() : schemeDatas);
        this.schemeDatas = schemeDatas;
        this.schemeDataCount = schemeDatas.length;
        Arrays.sort(schemeDatas, this);

    }

    /**
     * @param drmInitData Drm initialization data to include in the list.
     */
    public SchemeDataList(String schemeType, jtq... drmInitData) {
        this(schemeType, /* cloneDatas= */ true, drmInitData);
    }

    /**
     * @param drmInitDatas Drm initialization data to include in the list.
     */
    public SchemeDataList(List drmInitDatas) {
        this(
                /* schemeType= */ null,
                /* cloneDatas= */ false,
                (jtq[]) drmInitDatas.toArray(new jtq[0]));
    }

    /**
     * Returns the scheme data at a given index less than {@link #schemeDataCount}.
     */
    public final jtq getSchemeData(int index) {
        return schemeDatas[index];
    }

    /**
     * Returns a copy with the given scheme type.
     *
     * @param schemeType A protection scheme type. May be {@code null}.
     * @return A copy with the given scheme type. The copy may be the same as the original if the
     *     scheme type is unchanged.
     */
    public final SchemeDataList withType(String schemeType) {
        if (apw.g(this.schemeType, schemeType)) {
            return this;
        }
        return new SchemeDataList(schemeType, /* cloneDatas= */ false, schemeDatas);
    }

    /**
     * Sorts by UUID, placing entries with the universal UUID after the others.
     */
    @Override
    public final int compare(Object first, Object second) {
        jtq firstData = (jtq) first;
        jtq secondData = (jtq) second;
        UUID universalUuid = efy.a;
        boolean firstIsUniversal = universalUuid.equals(firstData.b);
        if (firstIsUniversal) {
            if (!universalUuid.equals(secondData.b)) {
                return 1;
            } else {
                return 0;
            }
        } else {
            return firstData.b.compareTo(secondData.b);
        }
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj != null && SchemeDataList.class == obj.getClass()) {
            SchemeDataList that = (SchemeDataList) obj;
            return apw.g(this.schemeType, that.schemeType)
                    && Arrays.equals(this.schemeDatas, that.schemeDatas);
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        if (this.hash == 0) {
            String type = this.schemeType;
            int typeHash;
            if (type == null) {
                typeHash = 0;
            } else {
                typeHash = type.hashCode();
            }

            int result = typeHash * 31;
            int datasHash = Arrays.hashCode(this.schemeDatas);
            result = result + datasHash;
            this.hash = result;
        }

        return this.hash;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        out.writeString(schemeType);
        out.writeTypedArray(schemeDatas, 0);
    }
}
