/*
 * Bridges LiveData changes to a HomeView: kind 0 sends a HomeState to showHome and any other kind
 * sends a store list to showStores. Null values are dropped, so a field that was never set or was
 * restored as null leaves the view untouched.
 */
package app.codes;

import androidx.lifecycle.Observer;
import app.model.HomeState;

import java.util.List;

public final class HomeObserverAdapter implements Observer<Object> {
    // Selects which callback this instance performs.
    public final int kind;
    public final HomeViewModel.HomeView observer;

    public HomeObserverAdapter(HomeViewModel.HomeView observer, int kind) {
        this.kind = kind;
        this.observer = observer;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                HomeViewModel.HomeView homeView = this.observer;
                HomeState homeState = (HomeState) obj;
                if (homeState != null) {
                    homeView.showHome(homeState);
                    break;
                }
                break;
            default:
                HomeViewModel.HomeView homeView2 = this.observer;
                // A raw List is passed on; its elements are not checked here.
                List list = (List) obj;
                if (list != null) {
                    homeView2.showStores(list);
                    break;
                }
                break;
        }
    }
}
