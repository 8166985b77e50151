/*
 * Holds three social profile URLs, for Facebook, Twitter and Instagram, each required. They are
 * read from JSON via the Gson names and parcelled as three strings in that order. equals compares
 * all three, and hashCode and toString are built from the same three values.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import app.callbacks.ToStringHelper;
import kotlin.jvm.internal.Intrinsics;
import app.model2.DialogType;

public final class SnsLinks implements Parcelable {
    public static final Parcelable.Creator<SnsLinks> CREATOR = new Creator();
    @SerializedName("facebook_url")
    private final String facebookUrl;
    @SerializedName("twitter_url")
    private final String twitterUrl;
    @SerializedName("instagram_url")
    private final String instagramUrl;

    /**
     * All three URLs must be non-null; a null from JSON or from a parcel string fails here.
     */
    public SnsLinks(String facebookUrl, String twitterUrl, String instagramUrl) {
        Intrinsics.checkNotNullParameter(facebookUrl, "facebookUrl");
        Intrinsics.checkNotNullParameter(twitterUrl, "twitterUrl");
        Intrinsics.checkNotNullParameter(instagramUrl, "instagramUrl");
        this.facebookUrl = facebookUrl;
        this.twitterUrl = twitterUrl;
        this.instagramUrl = instagramUrl;
    }

    public final String getFacebookUrl() {
        return this.facebookUrl;
    }

    public final String getInstagramUrl() {
        return this.instagramUrl;
    }

    public final String getTwitterUrl() {
        return this.twitterUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SnsLinks)) {
            return false;
        }
        SnsLinks other = (SnsLinks) obj;
        if (!Intrinsics.areEqual(this.facebookUrl, other.facebookUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.twitterUrl, other.twitterUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.instagramUrl, other.instagramUrl)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Starts from the Facebook hash times 31, folds in the Twitter URL through
        // DialogType.combine with 31, and adds the Instagram hash, covering the same fields that
        // equals checks.
        return this.instagramUrl.hashCode() + DialogType.combine(this.twitterUrl, this.facebookUrl.hashCode() * 31, 31);
    }

    @Override
    public String toString() {
        // The text is labelled "SNS(" rather than with the class name. The builder, the Instagram
        // value and the closing ")" are handed together to ToStringHelper.finishString.
        return ToStringHelper.finishString(new StringBuilder().append("SNS(facebookUrl=").append(this.facebookUrl).append(", twitterUrl=").append(this.twitterUrl).append(", instagramUrl="), this.instagramUrl, ")");
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.facebookUrl);
        out.writeString(this.twitterUrl);
        out.writeString(this.instagramUrl);
    }

    public static final class Creator implements Parcelable.Creator<SnsLinks> {
        @Override
        public final SnsLinks createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // The three readString calls run left to right, giving Facebook, Twitter and Instagram
            // in the order writeToParcel wrote them.
            return new SnsLinks(parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override
        public final SnsLinks[] newArray(int size) {
            return new SnsLinks[size];
        }
    }
}
