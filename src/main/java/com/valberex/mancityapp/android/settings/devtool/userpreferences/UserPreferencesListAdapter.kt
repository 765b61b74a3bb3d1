/*
 * Renders string key and value pairs as rows and copies a row's value to the clipboard on a long
 * press. submitMap wraps each map entry in an Item whose id is the key's hash code, and DiffUtil
 * uses that id to match rows across submissions. Each view holder shows the key as the summary and
 * the value as the title, and sets its two dividers from the row's position in the current list.
 */
package com.valberex.mancityapp.android.settings.devtool.userpreferences

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.valberex.mancityapp.android.settings.R as AppResourceIds
import com.valberex.mancityapp.android.settings.databinding.UserPreferencesItemViewBinding
import com.cyralin.ui.adapter.BaseListAdapter
import com.cyralin.ui.adapter.Identifiable

internal class UserPreferencesListAdapter(
    private val inflater: LayoutInflater,
) : BaseListAdapter<
    UserPreferencesListAdapter.Item,
    UserPreferencesListAdapter.UserDefaultsViewHolder,
    >(DiffCallback()) {

    /**
     * The id comes from the key's hash code, so two different keys with equal hashes would be
     * treated as the same row.
     */
    data class Item(
        override val id: Long,
        val data: Map.Entry<String, String>,
    ) : Identifiable

    private class DiffCallback : DiffUtil.ItemCallback<Item>() {

        override fun areItemsTheSame(oldItem: Item, newItem: Item): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: Item, newItem: Item): Boolean {
            // Data class equality covers the entry, and entries compare by key and value, so a
            // changed value for the same key causes a rebind.
            return oldItem == newItem
        }
    }

    override fun onBindViewHolder(holder: UserDefaultsViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserDefaultsViewHolder {
        return UserDefaultsViewHolder(
            binding = UserPreferencesItemViewBinding.inflate(inflater),
        )
    }

    @SuppressLint("SetTextI18n")
    inner class UserDefaultsViewHolder(
        private val binding: UserPreferencesItemViewBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * The clipboard service is looked up once per holder, not on every long press.
         */
        private val clipboardManager = itemView.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

        init {
            binding.root.setOnLongClickListener {
                copyTextToClipboard(it)
            }
        }

        private fun copyTextToClipboard(view: View): Boolean {
            val text = binding.titleLabel.text
            // Empty values and exact "true" or "false" values are not copied, which skips the
            // boolean rows. "True" is still copied because the check is case-sensitive. Returning
            // true consumes the long press either way.
            if (text.isEmpty() || text.toString().toBooleanStrictOrNull() != null) return true
            val clipData = ClipData.newPlainText("text", text)
            clipboardManager.setPrimaryClip(clipData)
            Toast.makeText(
                itemView.context,
                "$text ${itemView.context.getString(AppResourceIds.string.copied_to_clipboard)}",
                Toast.LENGTH_LONG,
            ).show()
            return true
        }

        fun bind(item: Item) {
            binding.summaryLabel.text = item.data.key
            binding.titleLabel.text = item.data.value
            // The first divider shows only on the last row: with 6 items, lastIndex is 5, so only
            // position 5 gets it. The second divider is hidden only on position 0.
            binding.firstDivider.visibility = if (currentList.lastIndex == adapterPosition) View.VISIBLE else View.GONE
            binding.secondDivider.visibility = if (adapterPosition == 0) View.GONE else View.VISIBLE
        }
    }

    fun submitMap(map: HashMap<String, String>) {
        val mappedItems = map.asIterable().mapTo(ArrayList(map.size)) {
            // The key's Int hash code is widened to Long to fit Identifiable's id.
            Item(it.key.hashCode().toLong(), it)
        }
        submitList(mappedItems)
    }
}
