// Stand-in for kotlinx-coroutines' EMPTY_ACTIVE job state (h): active, with no node list.
package com.google.android.gms.internal.measurement;

public final class j4_2 {
    public static final j4_2 h = new j4_2(true);

    public final boolean isActive;

    public j4_2(boolean isActive) {
        this.isActive = isActive;
    }

    @Override
    public String toString() {
        return "Empty{" + (isActive ? "Active" : "New") + "}";
    }
}
