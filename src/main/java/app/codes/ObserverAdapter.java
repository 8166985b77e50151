/*
 * Bridges LiveData changes to a ProfileView: kind 0 passes a non-null city list to showCities, and
 * any other kind takes a non-null Unit as the signal to call onProfileSaved. Null values are
 * ignored in both branches.
 */
package app.codes;

import androidx.lifecycle.Observer;
import kotlin.Unit;

import java.util.List;

public final class ObserverAdapter implements Observer<Object> {
    // Selects which callback this instance performs.
    public final int kind;
    public final ProfileCitiesViewModel.ProfileView observer;

    public ObserverAdapter(ProfileCitiesViewModel.ProfileView observer, int kind) {
        this.kind = kind;
        this.observer = observer;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                ProfileCitiesViewModel.ProfileView profileView = this.observer;
                List list = (List) obj;
                if (list != null) {
                    profileView.showCities(list);
                    return;
                }
                return;
            default:
                ProfileCitiesViewModel.ProfileView profileView2 = this.observer;
                // The Unit carries no data; a non-null value only marks that the event fired, like
                // the Unit fields of ProfileCitiesViewModel.
                Unit unit = (Unit) obj;
                if (unit != null) {
                    profileView2.onProfileSaved();
                    return;
                }
                return;
        }
    }
}
