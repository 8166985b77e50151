/*
 * Guards against stale results with a view tag. The newest URL is written on the view first, the
 * download runs on a two-thread pool, and the bitmap is posted back to the main looper. It is
 * applied only if the tag still holds the same URL.
 */
package util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.ImageView;

import com.toridoll.renviza.android.R;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's "imageUrl" binding adapter: loads the image at a URL into an ImageView. The download
 * runs off the main thread; a view that has since been given another URL keeps that one.
 */
public final class ImageBindingAdapter {
  /**
   * At most two downloads run at once; further ones wait in the pool's queue.
   */
  private static final ExecutorService LOADER = Executors.newFixedThreadPool(2);
  private static final Handler MAIN = new Handler(Looper.getMainLooper());

  private ImageBindingAdapter() {
  }

  public static void setImageUrl(ImageView view, String url) {
    // The tag is written before anything else, so an older download still running for this view
    // fails the later equality check.
    view.setTag(R.id.imageUrl, url);
    // The old picture goes at once, so a reused view never shows a previous image while the new
    // one loads.
    view.setImageDrawable(null);
    if (url == null || url.isEmpty()) {
      return;
    }
    LOADER.execute(() -> {
      Bitmap bitmap = null;
      try (InputStream in = new URL(url).openStream()) {
        bitmap = BitmapFactory.decodeStream(in);
      } catch (IOException e) {
        Log.w("ImageBindingAdapter", "cannot load " + url, e);
      }
      Bitmap loaded = bitmap;
      MAIN.post(() -> {
        // A failed download or decode leaves the view empty.
        if (loaded != null && url.equals(view.getTag(R.id.imageUrl))) {
          view.setImageBitmap(loaded);
        }
      });
    });
  }
}
