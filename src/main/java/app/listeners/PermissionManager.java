/*
 * Holds the Context that MainMenuClickListener uses for permission checks.
 */
package app.listeners;

import android.content.Context;

public final class PermissionManager {
    public final Context context;

    public PermissionManager(Context context) {
        this.context = context;
    }
}
