/*
 * Shows a bottom sheet dialog listing CashAppAdapter rows in a vertical RecyclerView with gray
 * dividers. onCreateView inflates the data-bound layout, wires up the list and registers a
 * one-shot layout listener. Once the root view has a nonzero measured size, that listener sets the
 * sheet's peek height to the root's height, so the sheet opens showing all of its content.
 * onCreateDialog supplies a styled BottomSheetDialog, and the sheet dismisses itself whenever the
 * fragment pauses.
 */
package app.dialogs

import android.os.Bundle
import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver

import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import app.binding.RecyclerBindingBase
import app.ui.adapter.CashAppAdapter

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.toridoll.renviza.android.R

class CashAppBottomSheet: BottomSheetDialogFragment() {
    private lateinit var binding: RecyclerBindingBase

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_cash_app_bottom_sheet, container, false)

        val adapter = CashAppAdapter()
        binding.recyclerView.let {
            // The layout manager and divider are set only while the fragment has an activity; the
            // adapter is assigned either way.
            activity?.let { act ->
                val layoutManager = LinearLayoutManager(act)
                it.layoutManager = layoutManager
                it.addItemDecoration(
                    DividerItemDecoration(act, layoutManager.orientation).apply {
                        ResourcesCompat.getDrawable(it.resources, R.drawable.gray_divider, act.theme)?.let { drawable -> setDrawable(drawable) }
                    }
                )
            }
            it.adapter = adapter
        }

        binding.root.let {
            it.viewTreeObserver.addOnGlobalLayoutListener(SheetSizeListener(it))
        }

        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        BottomSheetDialog(requireContext(), R.style.BottomSheetDialog)

    override fun onPause() {
        super.onPause()
        // Dismissing on pause means the sheet is gone when the user comes back to the screen.
        dismiss()
    }

    class SheetSizeListener(private val view: View) : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // Layout passes can run before measuring, so zero sizes are skipped and the listener
            // stays registered until a real size arrives.
            if (view.measuredWidth > 0 && view.measuredHeight > 0) {
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                BottomSheetBehavior.from(view.parent as View)
                    .setPeekHeight(view.measuredHeight)
            }
        }
    }
}
