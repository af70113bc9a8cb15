package d.b.k;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Alert dialogs: {@code new g_2.a(context)} collects the dialog's parts in its field {@code a}, and
 * {@code a()} builds the dialog from them for the caller to show.
 */
public class g_2 {

    public static class a {

        public final Params a;

        public a(Context context) {
            a = new Params(context);
        }

        public AlertDialog a() {
            return new AlertDialog.Builder(a.a)
                    .setIcon(a.c)
                    .setTitle(a.f)
                    .setMessage(a.h)
                    .setPositiveButton(a.i, a.j)
                    .setNegativeButton(a.k, a.l)
                    .create();
        }
    }

    /**
     * a: the context, c: the icon id, f: the title, h: the message, i / j: the positive button's
     * text and listener, k / l: the negative button's text and listener.
     */
    public static class Params {
        public final Context a;
        public int c;
        public CharSequence f, h, i, k;
        public DialogInterface.OnClickListener j, l;

        public Params(Context context) {
            a = context;
        }
    }
}
