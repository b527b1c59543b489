/*
 * Represents a date at one of three precisions (year, year and month, or full date) as values that
 * can be written into and restored from an Android Parcel. Each subtype writes its ints in field
 * order, and its creator reads them back in that same order, so the two must stay in step. Each
 * subtype is Comparable only to its own kind, ordering by year, then month, then day, so dates of
 * different precision cannot be compared with each other.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

sealed class DateValue : Parcelable {
    data class Year(val year: Int) : DateValue(), Comparable<Year> {
        /**
         * Compares only against another Year, by plain integer order of the year field.
         */
        override operator fun compareTo(year: Year): Int {
            return this.year.compareTo(year.year)
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, i: Int) {
            parcel.writeInt(year)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Year> = YearCreator()
        }

        class YearCreator : Parcelable.Creator<Year> {
            /**
             * Reads the single int that writeToParcel writes.
             */
            override fun createFromParcel(parcel: Parcel): Year = Year(parcel.readInt())

            override fun newArray(size: Int): Array<Year?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class YearMonth(val year: Int, val month: Int) : DateValue(), Comparable<YearMonth> {
        /**
         * Month decides only when years are equal: for (2020, 3) against (2020, 5) the year
         * compare gives 0, takeIf turns that into null, and the month compare returns a negative
         * value.
         */
        override operator fun compareTo(yearMonth: YearMonth): Int =
            year.compareTo(yearMonth.year).takeIf { it != 0 } ?: month.compareTo(yearMonth.month)

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, i: Int) {
            parcel.writeInt(year)
            parcel.writeInt(month)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<YearMonth> = YearMonthCreator()
        }

        class YearMonthCreator : Parcelable.Creator<YearMonth> {
            /**
             * Kotlin evaluates arguments left to right, so the first int read becomes year and the
             * second month, matching the write order.
             */
            override fun createFromParcel(parcel: Parcel): YearMonth = YearMonth(parcel.readInt(), parcel.readInt())

            override fun newArray(size: Int): Array<YearMonth?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class YearMonthDay(val year: Int, val month: Int, val day: Int) : DateValue(), Comparable<YearMonthDay> {
        /**
         * For (2021, 4, 9) against (2021, 4, 12), year and month both compare as 0 and fall
         * through, so the day compare decides and returns a negative value.
         */
        override operator fun compareTo(yearMonthDay: YearMonthDay): Int =
            year.compareTo(yearMonthDay.year).takeIf { it != 0 } ?: month.compareTo(yearMonthDay.month).takeIf { it != 0 } ?: day.compareTo(yearMonthDay.day)

        override fun describeContents(): Int {
            return 0
        }

        /**
         * The field order here must match the three reads in YearMonthDayCreator, or the values
         * come back shuffled.
         */
        override fun writeToParcel(parcel: Parcel, i: Int) {
            parcel.writeInt(year)
            parcel.writeInt(month)
            parcel.writeInt(day)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<YearMonthDay> = YearMonthDayCreator()
        }

        class YearMonthDayCreator : Parcelable.Creator<YearMonthDay> {
            override fun createFromParcel(parcel: Parcel): YearMonthDay = YearMonthDay(parcel.readInt(), parcel.readInt(), parcel.readInt())

            override fun newArray(size: Int): Array<YearMonthDay?> {
                return arrayOfNulls(size)
            }
        }
    }
}
