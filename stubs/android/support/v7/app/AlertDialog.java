// Stand-in for the support library's AlertDialog under its shrunk member names: hands on to the
// framework's AlertDialog.Builder.
package android.support.v7.app;

import android.content.Context;
import android.content.DialogInterface.OnClickListener;

public class AlertDialog {
    public static class Builder extends android.app.AlertDialog.Builder {
        public Builder(Context context) {
            super(context);
        }

        public Builder a(int message) {
            setMessage(message);
            return this;
        }

        public Builder a(boolean cancelable) {
            setCancelable(cancelable);
            return this;
        }

        public Builder a(int text, OnClickListener listener) {
            setPositiveButton(text, listener);
            return this;
        }

        public Builder b(int text, OnClickListener listener) {
            setNegativeButton(text, listener);
            return this;
        }

        public android.app.AlertDialog c() {
            return show();
        }
    }
}
