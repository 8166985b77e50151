/*
 * Inflates the update-detail layout, bolds three fixed character ranges of the text the layout
 * already holds, and then, once the view exists, clears the action bar's custom view and gives the
 * action bar a fully transparent background.
 */
package app.profile

import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import app.binding.UpdateDetailBinding
import com.toridoll.renviza.android.R

class CheckUpdateFragment : BaseFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = UpdateDetailBinding.inflate(inflater, container, false)
        // The offsets index into the layout's current text, so a text shorter than 124 characters
        // makes setSpan throw IndexOutOfBoundsException; each span runs from start up to end minus
        // one, e.g. 0 to 6 bolds the first six characters.
        binding.detailText.text.toString().let { SpannableStringBuilder(it) }.let { ssb ->
            ssb.setSpan(StyleSpan(Typeface.BOLD), 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            ssb.setSpan(StyleSpan(Typeface.BOLD), 49, 56, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            ssb.setSpan(StyleSpan(Typeface.BOLD), 114, 124, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            binding.detailText.text = ssb
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val activity = activity as AppCompatActivity
        val actionBar = activity.supportActionBar
        actionBar?.setCustomView(null)

        val colorDrawable = ColorDrawable()
        colorDrawable.alpha = 0
        actionBar?.setBackgroundDrawable(colorDrawable)
    }
}
