/*
 * Text span that runs the supplied callback when tapped and draws its text without an underline,
 * in the red primary colour resolved through the host BrightnessFragment's context.
 */
package app.profile;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.toridoll.renviza.android.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public final class ClickableLinkSpan extends ClickableSpan {

    public final Function0<Unit> onClickAction;
    public final BrightnessFragment host;

    public ClickableLinkSpan(final Function0<Unit> onClickAction,
                             final BrightnessFragment host) {
        super();
        this.onClickAction = onClickAction;
        this.host = host;
    }

    @Override
    public void onClick(@NotNull final View widget) {
        // The span does not use the tapped view; all behaviour comes from the callback given at
        // construction.
        onClickAction.invoke();
    }

    @Override
    public void updateDrawState(@NotNull final TextPaint textPaint) {
        final Context context = host.getContext();
        // With the host detached there is no context, so the paint keeps the default link styling
        // from the framework.
        if (context != null) {
            textPaint.setUnderlineText(false);
            textPaint.setColor(ContextCompat.getColor(context, R.color.redPrimary));
        }
    }
}
