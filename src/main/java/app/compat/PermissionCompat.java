package app.compat;

import androidx.core.app.ActivityCompat;

/** The app's permission calls: ContextCompat.checkSelfPermission and ActivityCompat.requestPermissions. */
public final class PermissionCompat extends ActivityCompat {
}
