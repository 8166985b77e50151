/*
 * Runs three custom views under Robolectric and checks their results: a ratio image view measured
 * inside fixed padding, the invite-code field of the other-activity screen, and a page indicator
 * attached to a pager that has no adapter. Each test builds its own view or screen, so no state is
 * shared between tests.
 */
package app;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import com.renviza.ui.activity.OtherActivity;
import com.renviza.ui.view.HowToUseViewPagerIndicator;
import com.renviza.ui.view.RatioImageView;
import com.toridoll.renviza.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** J33: the custom views of com.renviza.ui.view. */
@RunWith(RobolectricTestRunner.class)
public class CustomViewsTest {

    @Test
    public void ratioImageHeightFollowsItsRatio() {
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.widthRatio, "16")
                .addAttribute(R.attr.heightRatio, "9")
                .build();
        RatioImageView image = new RatioImageView(RuntimeEnvironment.getApplication(), attrs);
        image.setPadding(10, 5, 10, 5);
        // The width is EXACTLY 340 and the height is UNSPECIFIED, so the 16:9 ratio alone decides
        // the measured height.
        image.measure(View.MeasureSpec.makeMeasureSpec(340, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

        assertEquals(340, image.getMeasuredWidth());
        // Worked numbers: 340 minus 10+10 of side padding leaves 320 of content width, and 320 × 9
        // / 16 = 180. Adding the 5+5 of top and bottom padding gives 190.
        assertEquals(5 + 180 + 5, image.getMeasuredHeight());
    }

    @Test
    public void codeFieldKeepsLettersAndDigitsInCapitalsUpToItsLength() {
        // The screen is opened through the activity's intent factory with the invite-code screen
        // type and a null extra, so the field under test comes from the real layout.
        Activity screen = AppDriver.start(OtherActivity.class, OtherActivity.FACTORY.createIntent(
                RuntimeEnvironment.getApplication(), OtherActivity.ScreenType.INPUT_INVITE_CODE, null));
        EditText code = screen.findViewById(R.id.input_invite_code_edit);
        code.setText("ab-12 cd!ef34gh");

        // Dropping the dash, space and '!' from "ab-12 cd!ef34gh" leaves 12 characters. These are
        // capitalised and cut to the first 10, which gives "AB12CDEF34".
        assertEquals("AB12CDEF34", code.getText().toString());
    }

    @Test
    public void pageDotsTakeAScrollOfAPagerWithoutPages() {
        ViewPager pager = new ViewPager(RuntimeEnvironment.getApplication());
        HowToUseViewPagerIndicator dots = new HowToUseViewPagerIndicator(RuntimeEnvironment.getApplication());
        // Attaches the indicator to the pager, so the pager's scroll calls reach the indicator.
        dots.setViewPager(pager);
        // A pager with no adapter reports a scroll at 0 (as its layout may do).
        ReflectionHelpers.callInstanceMethod(pager, "onPageScrolled", ClassParameter.from(int.class, 0),
                ClassParameter.from(float.class, 0f), ClassParameter.from(int.class, 0));

        // The scroll must leave the indicator at position 0 without throwing, even though the
        // pager has no pages.
        assertEquals(0, HowToUseViewPagerIndicator.getPosition(dots));
    }
}
