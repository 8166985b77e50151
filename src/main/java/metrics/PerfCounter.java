/*
 * A named counter whose value lives in an AtomicLong. It can be written to a Parcel as the name
 * plus a snapshot of the count.
 */
package metrics;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.concurrent.atomic.AtomicLong;

public class PerfCounter implements Parcelable {

	public final String name;
	public final AtomicLong count;

	public long getCount() { return count.get(); }

	@Override
	public int describeContents() { return 0; }

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Written as name then count; the Parcel constructor must read them in the same order.
		dest.writeString(name);
		dest.writeLong(count.get());
	}

	public static final Parcelable.Creator<PerfCounter> CREATOR =
			new Parcelable.Creator<PerfCounter>() {
				@Override
				public PerfCounter createFromParcel(Parcel in) {
					return new PerfCounter(in);
				}

				@Override
				public PerfCounter[] newArray(int size) {
					return new PerfCounter[size];
				}
			};

	private PerfCounter(Parcel in) {
		name = in.readString();
		// The rebuilt counter starts from the written value but is a separate AtomicLong, so later
		// changes on either side are not shared.
		count = new AtomicLong(in.readLong());
	}

	public PerfCounter(String name) {
		this.name = name;
		this.count = new AtomicLong(0);
	}
}
