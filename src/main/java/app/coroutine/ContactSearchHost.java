package app.coroutine;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;

import androidx.lifecycle.MutableLiveData;

import java.util.Collections;
import java.util.List;

/**
 * The contact search of the home screen: publishes its results, and whether it is enabled, for
 * the home screen to observe.
 */
public final class ContactSearchHost {
    public final Context context;
    public final Resources resources;
    public final MutableLiveData<List<Object>> results = new MutableLiveData<>();
    public final MutableLiveData<Boolean> enabled = new MutableLiveData<>();

    public ContactSearchHost(Context context) {
        this.context = context;
        this.resources = context.getResources();
        // LiveData.setValue must run on the main thread, so the host must be built there.
        this.enabled.setValue(true);
    }

    /**
     * Publishes the contacts result, or the missing-permission one while contacts can't be read.
     */
    public void search() {
        // Checked on every search, so a permission granted or revoked since the last search
        // counts.
        boolean granted = this.context.checkSelfPermission(Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED;
        // Granted gives 1 and not granted 0. The list always holds exactly one result and can't be
        // changed.
        this.results.setValue(Collections.singletonList(new ContactSearchSupplier(this, granted ? 1 : 0).produce()));
    }
}
