/*
 * Immutable value object holding three int fields: nameRes, deepLinkRes and marketUrlRes. equals
 * compares all three ints. hashCode starts from nameRes times 31, passes it with deepLinkRes and
 * 31 to DialogType.combine, then adds the hash of marketUrlRes. toString builds "CashApp(...)"
 * text through ToStringHelper.
 */
package app.model2;

import app.callbacks.ToStringHelper;

public final class CashAppInfo {
    public final int nameRes;
    public final int deepLinkRes;
    public final int marketUrlRes;

    public CashAppInfo(int nameRes, int deepLinkRes, int marketUrlRes) {
        this.nameRes = nameRes;
        this.deepLinkRes = deepLinkRes;
        this.marketUrlRes = marketUrlRes;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CashAppInfo)) {
            return false;
        }
        CashAppInfo o = (CashAppInfo) other;
        // Fields are compared in the same order that hashCode folds them, and the first mismatch
        // ends the check.
        if (this.nameRes != o.nameRes) {
            return false;
        }
        if (this.deepLinkRes != o.deepLinkRes) {
            return false;
        }
        return this.marketUrlRes == o.marketUrlRes;
    }

    @Override
    public int hashCode() {
        int hash = Integer.hashCode(this.nameRes);
        return Integer.hashCode(this.marketUrlRes) + DialogType.combine(this.deepLinkRes, hash * 31, 31);
    }

    @Override
    public String toString() {
        int name = this.nameRes;
        int deepLink = this.deepLinkRes;
        int marketUrl = this.marketUrlRes;
        StringBuilder builder = ToStringHelper.startFields("CashApp(name=", name, ", deepLink=", deepLink, ", marketUrl=");
        return ToStringHelper.finishInt(builder, marketUrl, ")");
    }
}
