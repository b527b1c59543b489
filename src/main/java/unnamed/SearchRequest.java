/*
 * Protocol buffer lite message holding a name string, a payload ByteString and a source enum
 * stored as its number. One default instance is registered in the static block and backs
 * newBuilder, parseFrom and dynamicMethod, while the static setters write the fields of a given
 * message directly.
 */
package unnamed;

public final class SearchRequest extends GeneratedMessageLite implements MessageLiteOrBuilder {

    private static final SearchRequest DEFAULT_INSTANCE = new SearchRequest();
    // Field names are looked up reflectively by the message schema.
    private int zzf;
    /**
     * Unset name and payload read back as an empty string and ByteString.EMPTY.
     */
    private String zzd = "";
    private ByteString zze = ByteString.EMPTY;

    static {
        GeneratedMessageLite.registerDefaultInstance(SearchRequest.class, DEFAULT_INSTANCE);
    }

    public static SearchRequestBuilder newBuilder() {
        return (SearchRequestBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static SearchRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static SearchRequest defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static SearchRequest parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) {
        return (SearchRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
    }

    public static void setName(SearchRequest searchRequest, String name) {
        searchRequest.zzd = name;
    }

    public static void setPayload(SearchRequest searchRequest, ByteString byteString) {
        searchRequest.zze = byteString;
    }

    public static void setSource(SearchRequest searchRequest, StatusEnum statusEnum) {
        // Only the enum's number is stored, which getSource maps back to a constant.
        searchRequest.zzf = statusEnum.getNumber();
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // Case 1 returns 1, case 3 builds the message info from the default instance, case 4 a new
        // empty message, case 5 a new builder and case 6 the default instance; any other value
        // returns null.
        switch (method) {
            case 1:
                return Byte.valueOf((byte) 1);
            case 3:
                Object[] objArr = {"", "", ""};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 4:
                return new SearchRequest();
            case 5:
                return new SearchRequestBuilder(null);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public final StatusEnum getSource() {
        // A stored number with no StatusEnum constant maps to UNRECOGNIZED instead of null.
        StatusEnum statusEnumForNumber = StatusEnum.forNumber(this.zzf);
        return statusEnumForNumber == null ? StatusEnum.UNRECOGNIZED : statusEnumForNumber;
    }

    public final ByteString getPayload() {
        return this.zze;
    }

    public final String getName() {
        return this.zzd;
    }
}
