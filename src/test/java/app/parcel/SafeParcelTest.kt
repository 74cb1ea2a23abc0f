/*
 * Checks the raw int layout that parcelables write and that each one reads back equal. roundTrip
 * writes the value, snapshots the bytes as ints, then rewinds so the creator rebuilds the object
 * from the same parcel.
 */
package app.parcel

import android.app.PendingIntent
import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SafeParcelTest {
    /**
     * The parcel is read twice, so the position goes back to 0 before the int snapshot and again
     * before createFromParcel, which would otherwise start after the last int read.
     */
    private fun <T> roundTrip(value: Parcelable, creator: Parcelable.Creator<T>): Pair<T, IntArray> {
        val parcel = Parcel.obtain()
        value.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        val ints = IntArray(parcel.dataSize() / 4) { parcel.readInt() }
        parcel.setDataPosition(0)
        return creator.createFromParcel(parcel) to ints
    }

    @Test
    fun fieldsTravelUnderTheirIdsInTheSafeParcelLayout() {
        val (boolInt, layout) = roundTrip(BoolIntParcelable(true, 7), BoolIntParcelable.CREATOR)
        // After the header word comes 16, the byte count of the four ints that follow. Each field
        // word holds 4 in its upper half and the field id in its lower half, then the value, so
        // true travels as 1 under id 1.
        assertEquals(listOf(0xFFFF0000.toInt() or 20293, 16, (4 shl 16) or 1, 1, (4 shl 16) or 2, 7), layout.toList())
        assertEquals(true to 7, boolInt.flag to boolInt.value)
        val (intBool, swapped) = roundTrip(IntBoolParcelable(7, true), IntBoolParcelable.CREATOR)
        assertEquals(listOf((4 shl 16) or 1, 7, (4 shl 16) or 2, 1), swapped.drop(2))
        assertEquals(7 to true, intBool.value to intBool.flag)
    }

    @Test
    fun pendingIntentIsWrittenAsAnObjectField() {
        val app = RuntimeEnvironment.getApplication()
        val intent = PendingIntent.getActivity(app, 3, Intent("open"), PendingIntent.FLAG_IMMUTABLE)
        val (read, layout) = roundTrip(PendingIntentParcelable(intent), PendingIntentParcelable.CREATOR)
        // Here the field word's upper half is all ones, and the word after it only has to be
        // positive.
        assertEquals(0xFFFF0000.toInt() or 1, layout[2])
        assertTrue(layout[3] > 0)
        assertEquals(intent, read.pendingIntent)
    }
}
