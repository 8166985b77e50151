/*
 * Holds a bitmap in LiveData for a BitmapView; the view model keeps it over configuration changes,
 * but saveData writes nothing to the Bundle, so the marker from saveState is the only trace.
 */
package app.codes;

import android.graphics.Bitmap;
import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;

public final class BitmapViewModel extends ErrorLoadingViewModel<BitmapViewModel.BitmapView> {
    public final MutableLiveData<Bitmap> bitmap = new MutableLiveData<>();

    // The bitmap is not kept across process death.
    @Override
    public void restoreData(Bundle bundle) {
    }

    @Override
    public void saveData(Bundle bundle) {
    }

    public interface BitmapView extends ErrorLoadingViewModel.BaseObserver {
        void showBitmap(Bitmap bitmap);
    }
}
