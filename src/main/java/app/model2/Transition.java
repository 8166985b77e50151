/*
 * Plain value pair of a title and a category, neither checked for null, so either may be absent.
 * equals compares both null-safely through Intrinsics.areEqual, and toString prints "null" for a
 * missing field.
 */
package app.model2;

import kotlin.jvm.internal.Intrinsics;

public final class Transition {
    public final String title;
    public final String category;

    /**
     * There are no null checks here, unlike in the Parcelable models of this package.
     */
    public Transition(String title, String category) {
        this.title = title;
        this.category = category;
    }

    @Override
    
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Transition)) {
            return false;
        }
        // Two Transitions with null titles and equal categories count as equal.
        Transition o = (Transition) other;
        if (!Intrinsics.areEqual(this.title, o.title)) {
            return false;
        }
        return Intrinsics.areEqual(this.category, o.category);
    }

    @Override
    
    public int hashCode() {
        // A null field hashes as 0, as equals compares them null-safely.
        int result = java.util.Objects.hashCode(this.title);
        return java.util.Objects.hashCode(this.category) + (result * 31);
    }

    @Override
    
    public String toString() {
        return "Transition(title=" + this.title + ", category=" + this.category + ")";
    }
}
