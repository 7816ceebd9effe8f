/*
 * Stand-in for the support library's alert dialog builder, under the shrunk name that AppUtil
 * calls. It hands on to the framework's AlertDialog.Builder, which does the work.
 */
package android.support.v7.a;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class v {

    private final AlertDialog.Builder builder;

    public v(Context context) {
        builder = new AlertDialog.Builder(context);
    }

    /** Cancelable. */
    public v a(boolean cancelable) {
        builder.setCancelable(cancelable);
        return this;
    }

    /** Title. */
    public v a(CharSequence title) {
        builder.setTitle(title);
        return this;
    }

    /** Message. */
    public v b(CharSequence message) {
        builder.setMessage(message);
        return this;
    }

    /** Positive button. */
    public v a(CharSequence text, DialogInterface.OnClickListener listener) {
        builder.setPositiveButton(text, listener);
        return this;
    }

    /** Negative button. */
    public v b(CharSequence text, DialogInterface.OnClickListener listener) {
        builder.setNegativeButton(text, listener);
        return this;
    }

    /** Creates the dialog. */
    public u b() {
        return new u(builder.create());
    }
}
