/*
 * Consumer for HomeViewModel callbacks: kind 0 copies a HomeResponse's banners, banner groups,
 * featured news, news, free area and social links into a new HomeState and posts it to home; any
 * other kind resolves a Throwable and posts it to the owner's error LiveData.
 */
package app.codes;

import analytics.ApiHelper;
import app.model2.WrapError;
import io.reactivex.functions.Consumer;
import app.model.Error;
import app.model.HomeState;
import app.api.HomeResponse;

public final class HomeConfigConsumer implements Consumer<Object> {
    // Selects which callback this instance performs.
    public final int kind;
    public final HomeViewModel owner;

    public HomeConfigConsumer(HomeViewModel owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void accept(Object obj) {
        // Unlike ErrorConsumer, success is kind 0 here and errors take the default branch, so kind
        // values mean different things in different consumer classes.
        switch (this.kind) {
            case 0:
                HomeViewModel homeViewModel = this.owner;
                HomeResponse homeResponse = (HomeResponse) obj;
                homeViewModel.home.postValue(new HomeState(homeResponse.getBanners(), homeResponse.getBannerGroups(), homeResponse.getFeaturedNews(), homeResponse.getNews(), homeResponse.getFreeArea(), homeResponse.getSnsLinks()));
                return;
            default:
                ErrorLoadingViewModel viewModel = this.owner;
                Throwable throwable = (Throwable) obj;
                Error err = ApiHelper.resolveError(throwable);
                WrapError wrapError = new WrapError(err, 1);
                viewModel.error.postValue(wrapError);
                return;
        }
    }
}
