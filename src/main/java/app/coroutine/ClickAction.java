package app.coroutine;

import android.Manifest;
import android.app.Activity;
import android.view.View;

/**
 * The click on the contacts-inaccessible result: asks for the contacts permission, with requestCode.
 */
public final class ClickAction implements View.OnClickListener {
    public final ContactSearchHost host;
    /**
     * Returned with the permission result, telling this request apart from others.
     */
    public final int requestCode;

    public ClickAction(ContactSearchHost host, int requestCode) {
        this.host = host;
        this.requestCode = requestCode;
    }

    /**
     * host.context must be an Activity; any other context fails the cast.
     */
    @Override
    public void onClick(View view) {
        ((Activity) this.host.context).requestPermissions(new String[] {Manifest.permission.READ_CONTACTS}, this.requestCode);
    }
}
