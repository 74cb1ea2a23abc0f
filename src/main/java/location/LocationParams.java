/*
 * Value object for a location request's accuracy, minimum distance and interval, with field-wise
 * equality, a matching hash and a readable text form.
 */
package location;

import hashing.FloatHashUtil;

import text.StringBuilders;

public final class LocationParams {
    public final LocationAccuracy accuracy;
    public float distance;
    public long interval;

    public LocationParams(LocationAccuracy accuracy, float distance, long interval) {
        this.accuracy = accuracy;
        this.distance = distance;
        this.interval = interval;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LocationParams)) {
            return false;
        }
        LocationParams locationParams = (LocationParams) other;
        if (this.accuracy != locationParams.accuracy) {
            return false;
        }
        // Float.compare treats NaN as equal to NaN and keeps 0.0f apart from -0.0f, unlike ==.
        if (Float.compare(this.distance, locationParams.distance) != 0) {
            return false;
        }
        return this.interval == locationParams.interval;
    }

    @Override
    public final int hashCode() {
        // The hash draws on the same three fields that equals compares, so objects that are equal
        // hash alike.
        int hash = FloatHashUtil.hash(this.distance, this.accuracy.hashCode() * 31, 31);
        long interval = this.interval;
        // Folds the 64-bit interval into 32 bits by XOR of its two halves, as Long.hashCode does.
        return ((int) (interval ^ (interval >>> 32))) + hash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("LocationParams(accuracy=");
        sb.append(this.accuracy);
        sb.append(", distance=");
        sb.append(this.distance);
        sb.append(", interval=");
        return StringBuilders.finish(this.interval, ")", sb);
    }
}
