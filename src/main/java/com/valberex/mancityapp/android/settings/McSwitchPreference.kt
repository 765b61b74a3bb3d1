package com.valberex.mancityapp.android.settings

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.preference.PreferenceViewHolder
import androidx.preference.SwitchPreferenceCompat

/**
 * Switch preference whose switch is displayed as checked only while it is enabled
 * through [setSwitchState], and whose row view is shown or hidden depending on
 * [setShouldDisableView].
 */
class McSwitchPreference @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : SwitchPreferenceCompat(context, attrs, defStyle) {

    private var viewHolder: PreferenceViewHolder? = null
    private var enabled = false
    private var checked = false

    /**
     * Returns the first SwitchCompat directly inside the widget layout, the view inflated into the
     * widget frame. The cast throws if that view is not a ConstraintLayout.
     */
    private fun findSwitch(viewHolder: PreferenceViewHolder?): SwitchCompat? = viewHolder
        ?.let { (it.findViewById(android.R.id.widget_frame) as ViewGroup).getChildAt(0) as ConstraintLayout }
        ?.children
        ?.filterIsInstance<SwitchCompat>()
        ?.firstOrNull()

    private fun setRowVisibility(viewHolder: PreferenceViewHolder?, show: Boolean) = viewHolder
        ?.findViewById(R.id.disabled_row)
        ?.let {
            it.visibility = if (show) View.VISIBLE else View.GONE
        }

    override fun setChecked(checked: Boolean) {
        // The switch shows as checked only while enabled. Before the first bind there is no
        // holder, so only the stored preference value changes.
        findSwitch(viewHolder)?.isChecked = checked && enabled
        super.setChecked(checked)
    }

    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)
        this.viewHolder = holder
        // An enabled switch hides this view. A disabled switch shows it.
        holder.findViewById(R.id.disabled_row).let {
            it.visibility = if (this.enabled) View.GONE else View.VISIBLE
        }
        findSwitch(holder)?.isChecked = this.checked && this.enabled
    }

    /**
     * Only stores the state. The views pick it up on the next bind.
     */
    fun setSwitchState(isEnabled: Boolean, isChecked: Boolean) {
        enabled = isEnabled
        checked = isChecked
    }

    override fun setShouldDisableView(shouldDisableView: Boolean) {
        // Here a true flag shows the row and false hides it.
        setRowVisibility(viewHolder, shouldDisableView)
        super.setShouldDisableView(shouldDisableView)
    }
}
