/*
 * Stand-in for the support library's alert dialog, under the shrunk name that AppUtil calls. It
 * hands on to the framework's AlertDialog that the builder (v) created.
 */
package android.support.v7.a;

import android.app.AlertDialog;
import android.view.View;

public class u {

    private final AlertDialog dialog;

    u(AlertDialog dialog) {
        this.dialog = dialog;
    }

    public void show() {
        dialog.show();
    }

    public View findViewById(int id) {
        return dialog.findViewById(id);
    }
}
