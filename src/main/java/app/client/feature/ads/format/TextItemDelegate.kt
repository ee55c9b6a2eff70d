/*
 * Binds each Record to a row inflated from item_text, writing the record's time into the row's
 * text_title view.
 */
package app.client.feature.ads.format

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.axh.mfsmxc.R
import com.drakeet.multitype.ItemViewBinder as ItemViewDelegate
import app.feature.work.data.local.log.Record

class TextItemDelegate : ItemViewDelegate<Record, TextItemDelegate.TextViewHolder>() {

    inner class TextViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val titleView: TextView = itemView.findViewById(R.id.text_title)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): TextViewHolder {
        val view = inflater.inflate(R.layout.item_text, parent, false)
        return TextViewHolder(view)
    }

    /**
     * Runs for every bound row, so a recycled holder shows the new record's time in place of its
     * old text.
     */
    override fun onBindViewHolder(holder: TextViewHolder, item: Record) {
        holder.titleView.text = item.time
    }
}
