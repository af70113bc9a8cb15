package customtabs;

import android.os.IInterface;

/**
 * The callback a Custom Tabs session hands to the service; its binder lets the service call back.
 */
public interface ICustomTabsCallback extends IInterface {
}
