package unnamed

import com.evtetec.data.analytics.util.VisionUtils

/**
 * Custom [PropertyBag] class containing user-related data
 */
class UserInfo2 : PropertyBag() {
    /**
     * Seeds the guest and subscription keys with empty collections of the types their getters cast
     * to, so those getters find a value before any setter runs.
     */
    init {
        name = "user_info"
        tag = "user_info"
        put(GUEST_IDS, LinkedHashSet<GuestIdProperties>())
        put(SUBSCRIPTION_IDS, ArrayList<SubscriptionIdProperties>())
    }

    /**
     * The user affiliate ID
     */
    fun getUserAffiliate():String ?{
        return get(AFFILIATE) as String?
    }
    /**
     * Store a user affiliate ID using the inputted String
     * @param value The user affiliate ID as a String
     */
    fun setAffiliate(value: String?): UserInfo2 {
        putValue(AFFILIATE, value)
        return this
    }


    /**
     * An array containing the stored DssIdProperties objects
     */
    fun getUserDssIds():ArrayList<DssIdProperties> {
        return try {
            // This literal is the same key as DSS_ID. A missing key or a value that fails the cast
            // gives a new empty list, which is not stored.
            if (contains("user_dss_id")) {
                get("user_dss_id") as ArrayList<DssIdProperties>
            } else {
                arrayListOf()
            }
        } catch (exception: Exception) {
            arrayListOf()
        }
    }
    /**
     * Store the user_dss_id in the user state using the inputted array of DssIdProperties objects.
     * @param arrayList The user's DSS IDs as an Array of DssIdProperties objects
     */
    fun setDssIds(arrayList: ArrayList<DssIdProperties>?): UserInfo2 {
        // Null or empty input is only logged; any value already stored under DSS_ID is left as it
        // was.
        if (arrayList.isNullOrEmpty()) {
            VisionUtils.logError("Attempted to store invalid ArrayList value (null or empty) as $DSS_ID")
        } else {
            // A single entry whose value holds commas is expanded: one entry with value "a,b"
            // becomes two entries, "a" and "b", both with the original type.
            putValue(DSS_ID, splitDssIds(arrayList))
        }
        return this
    }

    /**
     * A set containing all GuestIdProperties objects
     */
    fun getGuestIds():LinkedHashSet<GuestIdProperties> {
        // If the stored value fails the cast, a new empty set is returned and nothing is stored.
        return try {
            get(GUEST_IDS) as LinkedHashSet<GuestIdProperties>
        } catch (exception: Exception) {
            LinkedHashSet()
        }
    }
    /**
     * Store a user guest ID using the inputted value.
     * @param guestIds The user's guest IDs as a LinkedHashSet of GuestIdProperties objects
     */
    fun setGuestIds(guestIds: LinkedHashSet<GuestIdProperties>?):UserInfo2 {
        if (guestIds.isNullOrEmpty()) {
            VisionUtils.logError("Attempted to store invalid LinkedHashSet value (null or empty) as $GUEST_IDS")
        } else {
            // Entries are stored with duplicate ids removed; the first entry for each id is kept.
            putValue(GUEST_IDS, distinctGuestIds(guestIds))
        }
        return this
    }
    /**
     * Add a single GuestIdProperties object to the existing user_guest_id set in the user state. If there are no GuestIdProperties objects in the set,
     * it will add one. Use setGuestIds if you want to overwrite the entire set.
     * @param guestId GuestIdProperties object containing user guest ID information
     */
    fun addGuestId(guestId: GuestIdProperties?): UserInfo2 {
        // The set goes back through setGuestIds, so a guestId whose id is already present is
        // dropped in favour of the older entry.
        val currentDssIds = getGuestIds()
        if (guestId == null) {
            VisionUtils.logError("Attempted to store invalid UserGuestIdProperties object (null)")
            return this
        } else {
            currentDssIds.add(guestId)
            setGuestIds(currentDssIds)
        }
        return this
    }

    /**
     * Store a user guest ID using the inputted string value with the isActive parameter.
     * @param guestId The user's guest ID as a String
     * @param isActive whether the guest ID is active
     */
    fun addGuestWithFlag(guestId: String?, authToken:String?,  isActive: Boolean): UserInfo2 {
        // A null guestId string still makes a non-null object, so it is stored. Null counts as one
        // id when duplicates are removed.
        val guest = GuestIdProperties(guestId, authToken, isActive)
        addGuestId(guest)
        return this
    }

    /**
     * The user's MVPD name.
     */
    fun getUserMvpdName():String ?{
        return get(MVPD_NAME) as String?
    }


    /**
     * The user's MVPD short name.
     */
    fun getUserMvpdShortName():String ?{
        return get(MVPD_SHORT_NAME) as String?
    }

    /**
     * An array containing the stored SubscriptionIdProperties objects.
     */
    fun getSubscriptionIds():ArrayList<SubscriptionIdProperties>{
        return try {
            get(SUBSCRIPTION_IDS) as ArrayList<SubscriptionIdProperties>
        } catch (exception: Exception) {
            arrayListOf()
        }
    }

    /**
     * Store the user subscription IDs using the inputted array of SubscriptionIdProperties objects
     */
    fun setSubscriptionIds(arrayList: ArrayList<SubscriptionIdProperties>?):UserInfo2{
        if (arrayList.isNullOrEmpty()) {
            VisionUtils.logError("Attempted to store invalid ArrayList value (null or empty) as $SUBSCRIPTION_IDS")
        } else {
            putValue(SUBSCRIPTION_IDS, splitSubscriptionIds(arrayList))
        }
        return this
    }

    /**
     * The user's subscriber type
     */
    fun getUserSubscriberType():String?{
        return get(SUBSCRIBER_TYPE) as String?
    }


    /**
     * True if the user is a bundle subscriber
     */
    fun isBundleSubscriber():Boolean{
        // Only a stored Boolean true counts; a missing key, null or any other value gives false.
        return get(IS_BUNDLE) == true
    }

    /**
     * The user's access method
     */
    fun getUserAccessMethod():String? {
        return get(ACCESS_METHOD) as String?
    }

    /**
     * Method to split multiple SubscriptionIdProperties objects' values into their own objects when they are stored as a comma-separated list
     * @param list an ArrayList of [SubscriptionIdProperties] objects
     * @return an ArrayList of [SubscriptionIdProperties] objects
     */
    private fun splitSubscriptionIds(list: List<SubscriptionIdProperties>): List<SubscriptionIdProperties> {
        var list2 = list
        // Only a list of exactly one element is split. Longer lists, and a single value with no
        // comma, are returned as given.
        if (list.size == 1) {
            val subscriptionId = list.get(0)
            // dropLastWhile removes only trailing empty pieces: "a,b," gives ["a","b"], while
            // "a,,b" keeps the inner "" and gives ["a","","b"].
            val arrayOfStrings = subscriptionId.value.split(",".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()
            if (arrayOfStrings.size > 1) {
                list2 = arrayListOf<SubscriptionIdProperties>()
                for (s in arrayOfStrings) {
                    (list2 as ArrayList).add(SubscriptionIdProperties(subscriptionId.type, s))
                }
            }
        }
        return list2
    }

    /**
     * Method to split multiple DssIdProperties objects' values into their own objects when they are stored as a comma-separated list
     * @param list an ArrayList of [DssIdProperties] objects
     * @return an ArrayList of [DssIdProperties] objects
     */
    private fun splitDssIds(list: List<DssIdProperties>): List<DssIdProperties> {
        var list2 = list
        if (list.size == 1) {
            val dssId = list.get(0)
            // Splits the same way as splitSubscriptionIds: trailing empty pieces are dropped and
            // inner ones are kept.
            val arrayOfStrings = dssId.value.split(",".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()
            if (arrayOfStrings.size > 1) {
                list2 = arrayListOf<DssIdProperties>()
                for (s in arrayOfStrings) {
                    (list2 as ArrayList).add(DssIdProperties(dssId.type, s))
                }
            }
        }
        return list2
    }

    /**
     * Method to filter out duplicate objects in a LinkedHashSet of [GuestIdProperties] objects based on the id property.
     * @param set a LinkedHashSet of [GuestIdProperties] objects
     * @return a LinkedHashSet of [GuestIdProperties] objects
     */
    private fun distinctGuestIds(set: LinkedHashSet<GuestIdProperties>): LinkedHashSet<GuestIdProperties> {
        val guestIdProps = LinkedHashSet<GuestIdProperties>()
        // add returns false for an id already seen, so later duplicates are skipped. The
        // LinkedHashSet keeps the first-seen order.
        val guestIdStrings = HashSet<String?>()
        set.forEach { guestIdProp ->
            if (guestIdStrings.add(guestIdProp.id)) {
                guestIdProps.add(guestIdProp)
            }
        }
        return guestIdProps
    }

    /**
     * Store the inputted String as a value in user_info using the inputted label as a key.
     */
    override fun putString(label: String, value: String?):UserInfo2{
        putValue(label, value)
        return this
    }

    /**
     * Sets the custom name for user info if the given value is valid; otherwise logs an error and leaves it unchanged.
     */
    override fun setCustomName(name: String?): UserInfo2 {
        // An invalid name is logged, and the current custom name is kept.
        return if (name.isValidString()) {
            super.setCustomName(name) as UserInfo2
        } else {
            VisionUtils.logError("Attempted to store invalid String value (null) as customName")
            this
        }
    }

    companion object {
        /**
         * Constant String value for user guest ids
         */
        private const val GUEST_IDS = "user_guest_id"

        /**
         * Constant String value for user access method
         */
        private const val ACCESS_METHOD = "user_access_method"

        /**
         * Constant String value for user subscriber type
         */
        private const val SUBSCRIBER_TYPE = "user_subscriber_type"

        /**
         * Constant String value for user subscription ids
         */
        private const val SUBSCRIPTION_IDS = "user_subscription_id"

        /**
         * String value of affiliate
         */
        private const val AFFILIATE = "user_affiliate"

        /**
         * String value of dss_id
         */
        private const val DSS_ID = "user_dss_id"

        /**
         * String value of user_mvpd_name
         */
        private const val MVPD_NAME = "user_mvpd_name"

        /**
         * String value of user_mvpd_short_name
         */
        private const val MVPD_SHORT_NAME = "user_mvpd_short_name"

        /**
         * String value of the bundle subscriber flag key
         */
        private const val IS_BUNDLE = "user_disney_plus_bundle"
    }
}
