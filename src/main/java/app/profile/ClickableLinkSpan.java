package app.profile;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.toridoll.renviza.android.R;

import org.jetbrains.annotations.NotNull;

public final class ClickableLinkSpan extends ClickableSpan {

    public final dd.a_2<tc.g_2> onClickAction;
    public final BrightnessFragment host;

    public ClickableLinkSpan(final dd.a_2<tc.g_2> onClickAction,
                             final BrightnessFragment host) {
        super();
        this.onClickAction = onClickAction;
        this.host = host;
    }

    @Override
    public void onClick(@NotNull final View widget) {
        onClickAction.invoke();
    }

    @Override
    public void updateDrawState(@NotNull final TextPaint textPaint) {
        // The base styling is not applied. Without a context the paint is left untouched;
        // otherwise the link is drawn in redPrimary with no underline.
        final Context context = host.getContext();
        if (context != null) {
            textPaint.setUnderlineText(false);
            textPaint.setColor(y.a_2.c.a(context, R.color.redPrimary));
        }
    }
}
