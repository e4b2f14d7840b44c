// Stand-in for the spots-dialog library (dmax.dialog, not on Maven Central): Builder.build() gives a
// plain android.app.AlertDialog holding an indeterminate ProgressBar instead of the animated spots.
package dmax.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.ProgressBar;

public class SpotsDialog {
    public static class Builder {
        private Context context;
        private boolean cancelable = true;

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public AlertDialog build() {
            ProgressBar bar = new ProgressBar(context);
            bar.setIndeterminate(true);
            int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
            bar.setPadding(pad, pad, pad, pad);
            return new AlertDialog.Builder(context).setView(bar).setCancelable(cancelable).create();
        }
    }
}
