package d.b.k;

import android.app.Activity;

/**
 * The base of every screen.
 */
public class h_2 extends Activity {
}
