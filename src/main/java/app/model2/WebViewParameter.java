/*
 * Parcelable wrapper around a single non-null URL string. The parcel carries only that string,
 * equality and hash depend on it alone, and toString formats it through ToStringHelper.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

import app.callbacks.ToStringHelper;

import kotlin.jvm.internal.Intrinsics;

public final class WebViewParameter implements Parcelable {
    public static final Parcelable.Creator<WebViewParameter> CREATOR = new WebViewParameterCreator();
    /**
     * url is not final, so it can be replaced after construction. hashCode follows the current
     * value, so changing url on a stored key changes its hash.
     */
    public String url;

    public WebViewParameter(String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        this.url = url;
    }

    public static final class WebViewParameterCreator implements Parcelable.Creator {
        @Override
        public Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // A null string read from the parcel fails the constructor's null check and throws.
            return new WebViewParameter(parcel.readString());
        }

        @Override
        public Object[] newArray(int size) {
            return new WebViewParameter[size];
        }
    }

    @Override
    
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WebViewParameter)) {
            return false;
        }
        WebViewParameter o = (WebViewParameter) other;
        return Intrinsics.areEqual(this.url, o.url);
    }

    @Override
    
    public int hashCode() {
        return this.url.hashCode();
    }

    @Override
    
    public String toString() {
        return ToStringHelper.formatString("WebViewParameter(url=", this.url, ")");
    }

    @Override
    public int describeContents() {
        // Zero, because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.url);
    }
}
