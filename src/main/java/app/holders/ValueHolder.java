package app.holders;

import com.ixladex.imagecompressorwithads.App.AppController;

/** AppController's default config; its instance is the running application. */
public final class ValueHolder {
    public ValueHolder(int size, int flags) {
    }

    public final AppController getInstance() {
        return AppController.instance;
    }
}
