// Stand-in for an internal list helper of the Play libraries (list of one element).
package com.google.android.gms.internal.measurement;

import java.util.Collections;
import java.util.List;

public final class z5_2 {
    public static List r(Object element) {
        return Collections.singletonList(element);
    }
}
