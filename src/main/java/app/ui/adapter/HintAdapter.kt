package app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

class HintAdapter<T>(@JvmField var hint: String = "") : BaseAdapter() {
    /**
     * Starts with one null item, so the count is 1 and only the hint row exists. Callers add and
     * clear items, so the list is mutable.
     */
    @JvmField
    val items: MutableList<T?> = mutableListOf(null)
    override fun getCount(): Int {
        return items.size
    }

    override fun getItem(position: Int): T? {
        return items[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view: TextView = if (convertView == null) {
            LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false) as TextView
        } else {
            convertView as TextView
        }
        // Recycled views may hold old text, so row 0 clears it to let the hint show.
        if (position == 0) {
            view.text = ""
            view.hint = hint
        } else {
            view.text = "${getItem(position)}"
        }
        return view
    }

    // Disable click of the first item
    override fun isEnabled(position: Int): Boolean {
        return position > 0
    }
}
